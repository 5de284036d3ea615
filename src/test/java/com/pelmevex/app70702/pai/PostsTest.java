/*
 * Robolectric tests of short posts: the topic screen's newest and hot tabs, the reply composer and
 * reply sheet, my topics, the short-video feed and its tab, the paihot tab, post detail and the
 * publisher. Each test seeds posts, topics, replies, likes, videos or settings through
 * backend.server and opens the screen either with a direct intent or through a LinkOpener link
 * under the app_name_pinyin scheme. Backend.waitFor then polls for the result of each asynchronous
 * load. The helpers openPost, openVideos, openLink, openMyTopics and openPublisher build screens,
 * newTab reads the topic screen's first page, and sendReply writes in and sends the composer
 * dialog. Lily, created in setUp, is the author of seeded content, and tests that act sign in as
 * Me under another phone number.
 */
package com.pelmevex.app70702.pai;

import static com.pelmevex.app70702.testing.Views.clickable;
import static com.pelmevex.app70702.testing.Views.find;
import static com.pelmevex.app70702.testing.Views.picked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.My.PersonHomeActivity;
import com.pelmevex.app70702.activity.Pai.PaiDetailActivity;
import com.pelmevex.app70702.activity.Pai.PaiPublishActivity;
import com.pelmevex.app70702.activity.photo.refactor.NewPhotoActivity;
import photo.DataManager;
import com.pelmevex.app70702.activity.Pai.PaiMyTopicActivity;
import com.pelmevex.app70702.activity.Pai.PaiTagActivity;
import com.pelmevex.app70702.activity.Pai.RewardActivity;
import com.pelmevex.app70702.entity.reward.RewardDataEntity;
import com.pelmevex.app70702.activity.Pai.VideoDetailActivity;
import com.pelmevex.app70702.util.LinkOpener;
import com.aliyun.player.IPlayer;

import player.PlayerController;
import com.pelmevex.app70702.testing.Backend;
import com.pelmevex.app70702.testing.Views;
import com.pelmevex.app70702.wedgit.PaiNewReplyView;
import com.pelmevex.app70702.wedgit.PaiReplyListView.PaiReplyListView;
import com.pelmevex.app70702.wedgit.dialog.PaiReplyDialog;
import com.pelmevex.app70702.wedgit.dialog.ShareDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Short posts ("pai"): a topic's newest and hot posts, a post's replies, the short-video feed. */
@RunWith(RobolectricTestRunner.class)
public class PostsTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets a new Backend rule
     * and its own server data.
     */
    @Rule
    public Backend backend = new Backend();
    private Application app;
    private int lily;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Lily is recreated for every test, so her uid comes from this test's server.
        lily = backend.server.putUser("Lily", "13800000001", "pw");
    }

    /** The topic screen as the recommended topics' row opens it: newest first, then the hot tab, most liked first. */
    @Test
    public void topicShowsItsNewestAndHotPosts() {
        // Older gets the one like, so it leads the hot tab, while Newer, created later, leads the
        // newest tab. The third post is kept out of the topic.
        int older = backend.server.putPai("Older post", lily);
        int newer = backend.server.putPai("Newer post", lily);
        backend.server.putPai("Not in the topic", lily);
        backend.server.putSideLike(String.valueOf(older), lily);
        int topic = backend.server.putTopic("Spring", older, newer);
        Intent intent = new Intent(app, PaiTagActivity.class).putExtra("tag_id", "" + topic);
        try (ActivityController<PaiTagActivity> screen = Robolectric.buildActivity(PaiTagActivity.class, intent).setup()) {
            // Fragment 0 of the activity's manager is taken as the newest tab.
            View newTab = screen.get().getSupportFragmentManager().getFragments().get(0).getView();
            // The wait is on Older, the second row, so once it shows the whole list has loaded and
            // child 0 can be checked for Newer.
            assertTrue(Backend.waitFor(() -> find(newTab, "Older post") != null));
            RecyclerView newList = (RecyclerView) find(newTab, RecyclerView.class);
            assertNotNull(find(newList.getChildAt(0), "Newer post"));
            assertNull(find(newTab, "Not in the topic"));

            ((ViewPager) screen.get().findViewById(R.id.viewpager)).setCurrentItem(1);
            // Fragment 1 is taken as the hot tab after the pager moves to item 1 above.
            View hotTab = screen.get().getSupportFragmentManager().getFragments().get(1).getView();
            assertTrue(Backend.waitFor(() -> find(hotTab, "Newer post") != null));
            RecyclerView hotList = (RecyclerView) find(hotTab, RecyclerView.class);
            // In the hot tab the single like puts Older above Newer.
            assertNotNull(find(hotList.getChildAt(0), "Older post"));
        }
    }

    /** An unknown topic: the newest tab shows the failed view. */
    @Test
    public void unknownTopicFails() {
        // No topic is seeded in this test, so tag 99 is unknown to the server.
        Intent intent = new Intent(app, PaiTagActivity.class).putExtra("tag_id", "99");
        try (ActivityController<PaiTagActivity> screen = Robolectric.buildActivity(PaiTagActivity.class, intent).setup()) {
            View newTab = screen.get().getSupportFragmentManager().getFragments().get(0).getView();
            assertTrue(Backend.waitFor(() -> find(newTab, app.getString(R.string.loading_view_failed, 1)) != null));
        }
    }

    /** The topic screen with one post of Lily's in it; waits for its row. */
    private ActivityController<PaiTagActivity> openPost(int sideId) {
        // A topic holding only the given post. The wait below looks for the text "Lily's post", so
        // callers must seed a post with exactly that text.
        int topic = backend.server.putTopic("Spring", sideId);
        Intent intent = new Intent(app, PaiTagActivity.class).putExtra("tag_id", "" + topic);
        ActivityController<PaiTagActivity> screen = Robolectric.buildActivity(PaiTagActivity.class, intent).setup();
        assertTrue(Backend.waitFor(() -> find(newTab(screen), "Lily's post") != null));
        return screen;
    }

    private static View newTab(ActivityController<PaiTagActivity> screen) {
        // Fragment 0 is the newest tab. Tests call this again after each action instead of keeping
        // the first view.
        return screen.get().getSupportFragmentManager().getFragments().get(0).getView();
    }

    /** Writes text in the reply composer that is open on the screen (or in one of its pages) and sends it. */
    private static void sendReply(androidx.fragment.app.FragmentActivity screen, String text) {
        // Idling first lets the composer opened by the previous click finish showing before the
        // search.
        shadowOf(Looper.getMainLooper()).idle();
        PaiNewReplyView composer = null;
        // The composer is searched among the screen's fragments and one level of their child
        // fragments. The last match found is kept, so one open composer is assumed.
        for (androidx.fragment.app.Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            composer = fragment instanceof PaiNewReplyView ? (PaiNewReplyView) fragment : composer;
            for (androidx.fragment.app.Fragment child : fragment.getChildFragmentManager().getFragments()) {
                composer = child instanceof PaiNewReplyView ? (PaiNewReplyView) child : composer;
            }
        }
        Dialog dialog = composer.getDialog();
        ((EditText) dialog.findViewById(R.id.et_reply)).setText(text);
        // Clicking ll_send sends whatever et_reply holds, including an empty text.
        dialog.findViewById(R.id.ll_send).performClick();
    }

    /** A post's row: like it, reply to it through the composer (an empty one is refused; the reply shows under it), share it, open it. */
    @Test
    public void postRowLikesRepliesAndShares() {
        // Liking and replying act as the signed-in user, whose name then prefixes the reply.
        backend.signIn("Me", "13800000002", "pw");
        int sideId = backend.server.putPai("Lily's post", lily);
        try (ActivityController<PaiTagActivity> screen = openPost(sideId)) {
            View tab = newTab(screen);
            clickable(find(tab, "赞 0")).performClick();
            // Idling a second lets the like request and its label update run before polling for "赞
            // 1".
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(Backend.waitFor(() -> find(newTab(screen), "赞 1") != null));

            clickable(find(tab, "评论 0")).performClick();
            sendReply(screen.get(), "");
            // The empty reply is refused with this toast, and the counts below show nothing was
            // added.
            assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
            // Two seconds pass on the main looper before the composer is used again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            sendReply(screen.get(), "Nice one");
            // The reply appears under the row as the author's name, a full-width colon and the
            // text, and the count label becomes 评论 1.
            assertTrue(Backend.waitFor(() -> find(newTab(screen), "Me：Nice one") != null));
            assertNotNull(find(newTab(screen), "评论 1"));

            clickable(find(newTab(screen), "分享")).performClick();
            assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());

            // A click on the post text opens the detail screen, whose id extra is the post id as a
            // String.
            clickable(find(newTab(screen), "Lily's post")).performClick();
            Intent detail = shadowOf(screen.get()).getNextStartedActivity();
            assertEquals(PaiDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("" + sideId, detail.getStringExtra("id"));
        }
    }

    /** The reply sheet of a post: its count, ten replies a page, newest first. */
    @Test
    public void replySheetPagesThroughTheReplies() {
        backend.signIn("Me", "13800000002", "pw");
        int sideId = backend.server.putPai("Lily's post", lily);
        // Eleven replies at ten a page, newest first: the sheet starts with Reply 11, and Reply 1
        // arrives only with the second page.
        for (int i = 1; i <= 11; i++) {
            backend.server.putSideReply(sideId, lily, "Reply " + i);
        }
        try (ActivityController<PaiTagActivity> screen = openPost(sideId)) {
            // The row's link names the total, 11, and opens the reply sheet as a dialog.
            clickable(find(newTab(screen), "查看全部11条评论")).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet instanceof PaiReplyListView);
            View content = sheet.getWindow().getDecorView();
            assertNotNull(find(content, "11条评论"));
            assertTrue(Backend.waitFor(() -> find(content, "Reply 11") != null));
            // another's reply: its menu copies, reports or cancels
            find(content, "Reply 11").performLongClick();
            View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertNotNull(find(menu, "复制"));
            assertNotNull(find(menu, "举报"));
            find(menu, "取消").performClick();
            RecyclerView list = (RecyclerView) find(content, RecyclerView.class);
            assertTrue(Backend.waitFor(() -> {
                // The list scrolls 2000 pixels on every poll, so it reaches the end and loads the
                // next page, which holds Reply 1.
                list.scrollBy(0, 2000);
                return find(content, "Reply 1") != null;
            }));
        }
    }

    /** In the reply sheet: a new reply through its composer shows at once; one's own reply deletes. */
    @Test
    public void replySheetAddsAndDeletesOwnReply() {
        backend.signIn("Me", "13800000002", "pw");
        int sideId = backend.server.putPai("Lily's post", lily);
        backend.server.putSideReply(sideId, lily, "First!");
        try (ActivityController<PaiTagActivity> screen = openPost(sideId)) {
            clickable(find(newTab(screen), "查看全部1条评论")).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            View content = sheet.getWindow().getDecorView();
            assertTrue(Backend.waitFor(() -> find(content, "First!") != null));

            // ll_reply in the sheet opens the composer, and sendReply then finds it among the
            // screen's fragments.
            content.findViewById(R.id.ll_reply).performClick();
            sendReply(screen.get(), "Mine");
            assertTrue(Backend.waitFor(() -> find(content, "Mine") != null));
            // One seeded reply plus Mine makes 2.
            assertNotNull(find(content, "2条评论"));

            find(content, "Mine").performLongClick();
            PaiReplyDialog menu = (PaiReplyDialog) ShadowDialog.getLatestDialog();
            // For one's own reply, clicking the menu's getTx_report view deletes it, as the checks
            // below show: Mine goes, the count drops to 1 and First! stays.
            menu.getTx_report().performClick();
            assertTrue(Backend.waitFor(() -> find(content, "Mine") == null));
            assertNotNull(find(content, "1条评论"));
            assertNotNull(find(content, "First!"));
        }
    }

    /** My topics (the paimytopic link): those the user made and follows (a follow adds one); a row opens its topic. */
    @Test
    public void myTopicsListsTheTopicsMadeAndFollowedAndARowOpensIt() {
        int me = backend.signIn("Me", "13800000002", "pw").getUser_id();
        // A topic that Me made, so it already appears in my topics.
        int mine = backend.server.putUserTopic(me, "My topic");
        View screen = openMyTopics(me).getWindow().getDecorView();
        assertTrue(Backend.waitFor(() -> find(screen, "My topic") != null));
        // Following the listed topic adds it to the followed topics as well.
        clickable(find(screen, "关注")).performClick();
        assertTrue(Backend.waitFor(() -> find(screen, "已关注") != null));
        // The screen is reopened so the list is loaded fresh after the follow.
        PaiMyTopicActivity topics = openMyTopics(me);
        View again = topics.getWindow().getDecorView();
        // Splitting with limit -1 keeps trailing empty parts, so a length of 3 means "My topic"
        // appears exactly twice: once as made and once as followed.
        assertTrue(Backend.waitFor(() -> Views.texts(again).split("My topic", -1).length == 3));
        clickable(find(again, "My topic")).performClick();
        Intent tag = shadowOf(topics).getNextStartedActivity();
        assertEquals(PaiTagActivity.class.getName(), tag.getComponent().getClassName());
        // The row opens the topic screen with tag_id set to the topic's id as a String.
        assertEquals(String.valueOf(mine), tag.getStringExtra("tag_id"));
    }

    private PaiMyTopicActivity openMyTopics(int uid) {
        // A bare Activity receives the start intent that the link records, and backend.open builds
        // the target screen from that intent.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LinkOpener.open(from, app.getString(R.string.app_name_pinyin) + "://paimytopic?uid=" + uid, false);
        return backend.open(Robolectric.buildActivity(PaiMyTopicActivity.class, shadowOf(from).getNextStartedActivity()));
    }

    /** The short-video feed as the smallvideos link opens it, from the video the link names. */
    private ActivityController<VideoDetailActivity> openVideos(int firstId) {
        // The link names the first video, and the test builds VideoDetailActivity itself from the
        // recorded intent.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LinkOpener.open(from, app.getString(R.string.app_name_pinyin) + "://smallvideos?target_id=" + firstId, false);
        return Robolectric.buildActivity(VideoDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup();
    }

    /** The short-video feed: the videos the backend holds, the first playing; like it, reply to it. */
    @Test
    public void videoFeedPlaysLikesAndReplies() {
        backend.signIn("Me", "13800000002", "pw");
        int sunset = backend.server.putVideo("Sunset", "");
        backend.server.putVideo("Harbour", "");
        try (ActivityController<VideoDetailActivity> screen = openVideos(sunset)) {
            View feed = screen.get().findViewById(R.id.fl_content);
            // The wait also requires the PlayerController singleton to have a video view in
            // IPlayer.started, so the first video has started playing.
            assertTrue(Backend.waitFor(() -> find(feed, "Sunset") != null && PlayerController.INSTANCE.getVideoView() != null
                    && PlayerController.INSTANCE.getVideoView().getPlayerState() == IPlayer.started));
            // The data source URI carries the id the link named, which shows that the playing
            // video is Sunset.
            assertEquals("video/" + sunset, PlayerController.INSTANCE.getVideoView().getDataSource().getUri());
            RecyclerView list = (RecyclerView) find(feed, RecyclerView.class);
            // Both seeded videos are in the feed.
            assertEquals(2, list.getAdapter().getItemCount());

            View row = list.getChildAt(0);
            row.findViewById(R.id.imv_like).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Done once the count text "1" shows in the row and the like button is enabled again.
            assertTrue(Backend.waitFor(() -> find(row, "1") != null && row.findViewById(R.id.imv_like).isEnabled()));

            row.findViewById(R.id.imv_reply).performClick();
            // The reply icon opens the reply sheet, which is the latest dialog.
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet instanceof PaiReplyListView);
            View content = sheet.getWindow().getDecorView();
            content.findViewById(R.id.ll_reply).performClick();
            sendReply(screen.get(), "Wow");
            assertTrue(Backend.waitFor(() -> find(content, "Wow") != null));
            // The reply count on the feed row changes as well, not just the sheet.
            assertEquals("1", ((android.widget.TextView) row.findViewById(R.id.tv_reply_num)).getText().toString());
        }
    }

    /** A video row's author: the name opens their page, the follow button follows them; the reward button, as the site's reward mode sets it, rewards them. */
    @Test
    public void videoRowOpensFollowsAndRewardsItsAuthor() {
        backend.signIn("Me", "13800000002", "pw");
        // A reward_mode setting of 1 is the mode under which the gift button shows, as the
        // visibility check below requires.
        backend.server.putSetting("reward_mode", 1);
        int sunset = backend.server.putVideo(lily, "Sunset", "");
        try (ActivityController<VideoDetailActivity> screen = openVideos(sunset)) {
            View feed = screen.get().findViewById(R.id.fl_content);
            assertTrue(Backend.waitFor(() -> find(feed, "Sunset") != null));
            View row = ((RecyclerView) find(feed, RecyclerView.class)).getChildAt(0);
            // The author's name shows with an @ prefix and opens their page, with uid as a String
            // extra.
            find(row, "@Lily").performClick();
            Intent page = shadowOf(screen.get()).getNextStartedActivity();
            assertEquals(PersonHomeActivity.class.getName(), page.getComponent().getClassName());
            assertEquals("" + lily, page.getStringExtra("uid"));
            View follow = row.findViewById(R.id.btn_follow);
            assertEquals(View.VISIBLE, follow.getVisibility());
            follow.performClick();
            // Success of the follow is read from the toast.
            assertTrue(Backend.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast())));

            View reward = row.findViewById(R.id.imv_gift);
            assertEquals(View.VISIBLE, reward.getVisibility());
            reward.performClick();
            Intent intent = shadowOf(screen.get()).getNextStartedActivity();
            assertEquals(RewardActivity.class.getName(), intent.getComponent().getClassName());
            // The reward screen receives a serialized RewardDataEntity whose getToUid is the
            // video's author.
            assertEquals(lily, ((RewardDataEntity) intent.getSerializableExtra("data")).getToUid());
        }
    }

    /** A landscape video goes full screen (the video over the whole screen) and back into its row. */
    @Test
    public void videoGoesFullScreenAndBack() {
        int sunset = backend.server.putVideo("Sunset", "");
        try (ActivityController<VideoDetailActivity> screen = openVideos(sunset)) {
            View feed = screen.get().findViewById(R.id.fl_content);
            assertTrue(Backend.waitFor(() -> find(feed, "Sunset") != null));
            View row = ((RecyclerView) find(feed, RecyclerView.class)).getChildAt(0);
            View body = row.findViewById(R.id.body);
            // Going full screen moves the row's body view under the activity's content root and
            // requests landscape orientation.
            row.findViewById(R.id.iv_full_look).performClick();
            assertEquals(screen.get().findViewById(android.R.id.content), body.getParent());
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.get().getRequestedOrientation());

            // Two seconds are idled before iv_tiny is pressed to go back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            body.findViewById(R.id.iv_tiny).performClick();
            // Going back returns body to the row's out_parent and requests portrait.
            assertEquals(row.findViewById(R.id.out_parent), body.getParent());
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.get().getRequestedOrientation());
        }
    }

    /** The tiny_video tab lists the short videos; a row opens the video feed from it. */
    @Test
    public void shortVideoTabListsTheVideosAndARowOpensTheFeed() {
        backend.server.putVideo("Sunset", "");
        int harbour = backend.server.putVideo("Harbour", "");
        // backend.openTab opens the tab that tiny_video names and returns its fragment.
        Fragment tab = backend.openTab("tiny_video");
        assertTrue(Backend.waitFor(() -> find(tab.getView(), "Harbour") != null));
        assertNotNull(find(tab.getView(), "Sunset"));
        clickable(find(tab.getView(), "Harbour")).performClick();
        Intent feed = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), feed.getComponent().getClassName());
        // The feed starts from the clicked video, whose id arrives as the first_target_id String
        // extra.
        assertEquals("" + harbour, feed.getStringExtra("first_target_id"));
    }

    /** The paihot tab opens on the month's posts, most liked first; 本周 shows the week's. */
    @Test
    public void hotTabListsTheMonthsOrTheWeeksPostsMostLikedFirst() {
        int tom = backend.server.putUser("Tom", "13800000002", "pw");
        // Each of the three posts is given a different third argument to putPai. This week gets
        // one like and Three weeks ago gets two, from Lily and Tom.
        backend.server.putSideLike("" + backend.server.putPai("This week", lily, 3), lily);
        int older = backend.server.putPai("Three weeks ago", lily, 20);
        backend.server.putSideLike("" + older, lily);
        backend.server.putSideLike("" + older, tom);
        backend.server.putPai("Last season", lily, 60);
        View tab = backend.openTab("paihot").getView();
        RecyclerView list = (RecyclerView) find(tab, RecyclerView.class);
        assertTrue(Backend.waitFor(() -> find(list, "This week") != null));
        // The month view puts Three weeks ago, with 2 likes, at child 0 above This week, with 1,
        // and leaves Last season out.
        assertNotNull(find(list.getChildAt(0), "Three weeks ago"));
        assertNull(find(list, "Last season"));
        clickable(find(tab, "本周")).performClick();
        // Under 本周 only This week remains.
        assertTrue(Backend.waitFor(() -> find(list, "Three weeks ago") == null));
        assertNotNull(find(list, "This week"));
    }

    /** A link to a video the backend does not hold: the feed shows the refusal. */
    @Test
    public void unknownVideoIsRefused() {
        // Id 99 is not seeded, so the feed shows 视频不存在.
        try (ActivityController<VideoDetailActivity> screen = openVideos(99)) {
            assertTrue(Backend.waitFor(() -> find(screen.get().findViewById(R.id.fl_content), "视频不存在") != null));
        }
    }

    /** The screen a link of the app opens (through its router), started as the app starts it. */
    private <T extends Activity> ActivityController<T> openLink(Class<T> screen, String link) {
        // Works like openVideos for any screen: the link's recorded start intent builds the given
        // activity.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LinkOpener.open(from, app.getString(R.string.app_name_pinyin) + "://" + link, false);
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup();
    }

    /** A post as the side link opens it: its row (liked as in the feeds), its replies, and the reply input toComment opens or the row's 评论. */
    @Test
    public void postDetailShowsThePostAndItsReplies() {
        backend.signIn("Me", "13800000002", "pw");
        int sideId = backend.server.putPai("Lily's post", lily);
        backend.server.putSideReply(sideId, lily, "First!");
        // toComment=1 makes the screen open the reply input at once, so sendReply needs no click
        // first.
        try (ActivityController<PaiDetailActivity> screen = openLink(PaiDetailActivity.class, "side?sid=" + sideId + "&toComment=1")) {
            View content = screen.get().getWindow().getDecorView();
            assertTrue(Backend.waitFor(() -> find(content, "Lily's post") != null && find(content, "First!") != null));
            sendReply(screen.get(), "Mine");
            assertTrue(Backend.waitFor(() -> find(content, "Mine") != null));
            // First! plus Mine gives 评论 2.
            assertNotNull(find(content, "评论 2"));
            clickable(find(content, "赞 0")).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(Backend.waitFor(() -> find(content, "赞 1") != null));
            // the row's own 评论: its reply joins the list too
            clickable(find(content, "评论 2")).performClick();
            sendReply(screen.get(), "Again");
            assertTrue(Backend.waitFor(() -> find(content, "Again") != null));
            assertNotNull(find(content, "评论 3"));
        }
    }

    /** A link to a post the backend does not hold: the screen shows the refusal. */
    @Test
    public void unknownPostIsRefused() {
        // Post 99 is not seeded, so the screen shows 动态不存在.
        try (ActivityController<PaiDetailActivity> screen = openLink(PaiDetailActivity.class, "side?sid=99")) {
            assertTrue(Backend.waitFor(() -> find(screen.get().getWindow().getDecorView(), "动态不存在") != null));
        }
    }

    /** The publisher as the paipublish link starts it: the album first (these pictures picked there), or, text only, at once. */
    private PaiPublishActivity openPublisher(String query, String... pictures) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The image-read permission is granted before the link, so the album can open without a
        // permission prompt.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        LinkOpener.open(from, app.getString(R.string.app_name_pinyin) + "://paipublish" + query, false);
        // When pictures are given, the link starts the album first. The files are added to
        // DataManager's selectedFiles directly, and btn_commit then starts the publisher.
        if (pictures.length > 0) {
            Activity album = backend.open(Robolectric.buildActivity(NewPhotoActivity.class, shadowOf(from).getNextStartedActivity()));
            for (String name : pictures) {
                DataManager.getInstance().selectedFiles.add(picked(app.getCacheDir(), name)); // as the album's grid picks them
            }
            album.findViewById(R.id.btn_commit).performClick();
        }
        // The next recorded start intent is the publisher's: either started by the album commit,
        // or, with no pictures, directly by the link.
        return backend.open(Robolectric.buildActivity(PaiPublishActivity.class, shadowOf(from).getNextStartedActivity()));
    }

    /** A new post: its text, a picture picked in the album (uploaded), a topic; it then stands in the topic. */
    @Test
    public void publishedPostStandsInItsTopic() throws Exception {
        backend.signIn("Me", "13800000002", "pw");
        // The topic is made with no posts, so a post the topic screen shows later can only be the
        // one published here.
        int topic = backend.server.putTopic("Spring");
        PaiPublishActivity publisher = openPublisher("", "one.jpg");
        View content = publisher.getWindow().getDecorView();
        assertTrue(Backend.waitFor(() -> find(content, "Spring") != null));
        // Tapping the topic's name in the publisher picks it for the post.
        find(content, "Spring").performClick();
        ((EditText) publisher.findViewById(R.id.et_content)).setText("My spring day");
        publisher.findViewById(R.id.btn_publish).performClick();
        // The publisher finishing is taken as the sign that publishing succeeded.
        assertTrue(Backend.waitFor(publisher::isFinishing));
        Intent intent = new Intent(app, PaiTagActivity.class).putExtra("tag_id", "" + topic);
        try (ActivityController<PaiTagActivity> screen = Robolectric.buildActivity(PaiTagActivity.class, intent).setup()) {
            assertTrue(Backend.waitFor(() -> find(newTab(screen), "My spring day") != null));
        }
    }

    /** A post with neither text nor pictures is refused. */
    @Test
    public void emptyPostIsRefused() throws Exception {
        backend.signIn("Me", "13800000002", "pw");
        // is_text_only=true and no pictures, so the link opens the publisher at once, and
        // publishing runs with no text either.
        PaiPublishActivity publisher = openPublisher("?is_text_only=true");
        publisher.findViewById(R.id.btn_publish).performClick();
        assertTrue(Backend.waitFor(() -> "请输入内容".equals(ShadowToast.getTextOfLatestToast())));
        // The publisher stays open after the refusal.
        assertTrue(!publisher.isFinishing());
    }
}
