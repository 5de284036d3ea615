/*
 * Robolectric tests of the forum against the Backend rule's server. They cover the board on the
 * main screen's tab and its type filter, and the thread page SystemPostActivity: its loaded HTML,
 * reply composer, page menu, script bridge calls, likes, share panel, retry state and screenshot
 * observer. They also cover the forum, all-forum and forum-search links. setUp places board 1 and
 * a thread by Lily whose id is kept in tid. Most thread tests go through openThread, which opens
 * the page by its shequ link and waits until loadState leaves 0. Assertions then read what the
 * page gave its WebView through the shadow: the last HTML loaded with a base URL, the last
 * evaluated script, or the last loaded URL.
 */
package com.pelmevex.app70702.forum;

import static com.pelmevex.app70702.testing.Views.clickable;
import static com.pelmevex.app70702.testing.Views.find;
import static com.pelmevex.app70702.testing.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.MainTabActivity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.ChannelActivity;
import com.pelmevex.app70702.activity.Forum.ForumPlateActivity;
import com.pelmevex.app70702.activity.Forum.Forum_AllActivity;
import com.pelmevex.app70702.activity.Forum.ForumSearchActivity;
import com.pelmevex.app70702.activity.Forum.SystemPostActivity;
import com.pelmevex.app70702.activity.basefunction.BaseFunctionPostActivity;
import com.pelmevex.app70702.activity.Pai.PaiLikeListActivity;
import com.pelmevex.app70702.base.retrofit.HostManager;
import com.pelmevex.app70702.powerfusearch.activity.PowerfulSearchActivity;
import com.pelmevex.app70702.testing.Backend;
import com.pelmevex.app70702.util.BaseSettingUtils;
import com.pelmevex.app70702.util.LinkOpener;

import config.AppConfig;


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

import java.util.Map;

/** The forum: the board on the main screen's forum tab, the thread page, its bridge, likes and share. */
@RunWith(RobolectricTestRunner.class)
public class ForumTest {
    /**
     * Provides the server that tests fill, plus the signIn, open and waitFor helpers.
     */
    @Rule
    public Backend backend = new Backend();
    /**
     * The application serves as the context for links, and its shadow gives the latest popup
     * window, started intents and content observers.
     */
    private Application app;
    /**
     * Id of the thread placed in setUp, used by openThread and by the extras checked after a tap.
     */
    private int tid;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the board that the main screen's forum module names (assets/config.json: forum 1)
        backend.server.putForum(1, "本地论坛");
        // The thread's body, "The first thread", is what the page's loaded HTML is checked for.
        tid = backend.server.putThread(1, "Hello board", "The first thread",
                backend.server.putUser("Lily", "13800000001", "pw"));
    }

    @Test
    public void forumTabShowsTheBoardsThreadsAndARowOpensTheThread() {
        backend.server.putThread(1, "Second thread", "More", backend.server.putUser("Tom", "13800000002", "pw"));
        // The main screen's forum tab must list both threads of board 1.
        Activity main = backend.open(Robolectric.buildActivity(MainTabActivity.class));
        assertTrue(Backend.waitFor(() -> find(main.getWindow().getDecorView(), "Hello board") != null));
        assertNotNull(find(main.getWindow().getDecorView(), "Second thread"));
        clickable(find(main.getWindow().getDecorView(), "Hello board")).performClick();
        // A tap on a thread row starts SystemPostActivity, passing the thread id as a string
        // extra.
        Intent thread = shadowOf(main).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("" + tid, thread.getStringExtra("tid"));
    }

    @Test
    public void boardsTypeFilterListsThatTypesThreads() {
        // Board 1 gets types 5 and 6, and each new thread below belongs to one of them.
        backend.server.putThreadType(1, 5, "求助");
        backend.server.putThreadType(1, 6, "分享");
        int tom = backend.server.putUser("Tom", "13800000002", "pw");
        backend.server.putThread(1, 5, "Need help", "How?", tom);
        backend.server.putThread(1, 6, "Sharing", "Look", tom);
        Activity main = backend.open(Robolectric.buildActivity(MainTabActivity.class));
        View root = main.getWindow().getDecorView();
        assertTrue(Backend.waitFor(() -> find(root, "Sharing") != null));
        main.findViewById(R.id.tv_forum_name).performClick(); // the title's popup of the board's types
        // The type list opens in a popup window, reached through the application's shadow.
        find(shadowOf(app).getLatestPopupWindow().getContentView(), "求助").performClick();
        // After picking type 5, only its thread stays. Sharing of type 6 goes away, and Hello
        // board, placed without a type, goes too.
        assertTrue(Backend.waitFor(() -> find(root, "Need help") != null && find(root, "Sharing") == null));
        assertNull(find(root, "Hello board"));
    }

    @Test
    public void threadPageLoadsAndSendsAReply() {
        backend.signIn("Ann", "13900000001", "pw");
        SystemPostActivity page = openThread(tid);
        WebView web = (WebView) page.webContainer.getChildAt(0);
        // The HTML is loaded against the host's v5_0/ base URL, so relative links in it resolve
        // there.
        assertEquals(HostManager.HOST + "v5_0/", shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("The first thread"));

        page.findViewById(R.id.ll_say_post).performClick();
        assertTrue(Backend.waitFor(() -> page.jsReplyView != null && page.jsReplyView.getDialog() != null));
        Dialog composer = page.jsReplyView.getDialog();
        clickable(find(composer.getWindow().getDecorView(), "发送")).performClick();
        // Sending with an empty field only toasts and sends nothing.
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        ((EditText) find(composer.getWindow().getDecorView(), EditText.class)).setText("Nice \"thread\", isn't it");
        clickable(find(composer.getWindow().getDecorView(), "发送")).performClick();
        // The reply count rising to 1 shows the server took the reply.
        assertTrue(Backend.waitFor(() -> "1".equals(((TextView) page.findViewById(R.id.tv_reply_num)).getText().toString())));
        // the reply's text reaches the page's script as one string
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains(",\"Nice \\\"thread\\\", isn't it\","));
    }

    @Test
    public void replyComposerOffersAnonymityWhereTheBoardAllowsIt() {
        // The anonymous setting is turned on for board 1 only. The composer must then show its
        // anonymity option.
        backend.server.putForumSetting(1, "anonymous", 1);
        backend.signIn("Ann", "13900000001", "pw");
        SystemPostActivity page = openThread(tid);
        page.findViewById(R.id.ll_say_post).performClick();
        assertTrue(Backend.waitFor(() -> page.jsReplyView != null && page.jsReplyView.getDialog() != null));
        assertEquals(View.VISIBLE, find(page.jsReplyView.getDialog().getWindow().getDecorView(), "匿名").getVisibility());
    }

    @Test
    public void pageMenuLoadsTheRepliesOfThePageChosen() {
        for (int i = 1; i <= 11; i++) {
            // Eleven replies make the thread longer than one page.
            backend.server.putReply(tid, "reply no." + i);
        }
        SystemPostActivity page = openThread(tid);
        page.findViewById(R.id.tv_page).performClick();
        find(shadowOf(app).getLatestPopupWindow().getContentView(), "第2页").performClick();
        // Page 2 must hold reply no.11. The angle brackets make the check match whole texts only.
        assertTrue(Backend.waitFor(() -> html(page).contains(">reply no.11<")));
        // The brackets matter here: without them "reply no.1" would also match inside "reply
        // no.11".
        assertFalse(html(page).contains(">reply no.1<"));
    }

    private static String html(SystemPostActivity page) {
        // The page's WebView is the first child of webContainer. This returns the last HTML loaded
        // into it with a base URL.
        return shadowOf((WebView) page.webContainer.getChildAt(0)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void replyToAUserKeepsItsTarget() {
        // This reply gets pid 1, which the bridge call below names as the post answered.
        backend.server.putReply(tid, "First reply");
        backend.signIn("Ann", "13900000001", "pw");
        SystemPostActivity page = openThread(tid);
        // the page's "reply" link under the first reply (pid 1)
        page.wapAppInterface.client_comment_user("1", "1", "Lily", "", "");
        assertTrue(Backend.waitFor(() -> page.jsReplyView != null && page.jsReplyView.getDialog() != null));
        Dialog composer = page.jsReplyView.getDialog();
        ((EditText) find(composer.getWindow().getDecorView(), EditText.class)).setText("Agreed");
        clickable(find(composer.getWindow().getDecorView(), "发送")).performClick();
        WebView web = (WebView) page.webContainer.getChildAt(0);
        // String.valueOf keeps the wait working while no script has been evaluated yet and the
        // shadow returns null.
        assertTrue(Backend.waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("Agreed")));
        // the page's script is told whom the reply answers (no avatar is known)
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\"Agreed\",\"Lily\",\"\","));
        // and which post it answers
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().endsWith(",\"1\")"));
        // Reopened from the server, the saved reply shows the answered reply quoted in a
        // blockquote before its own text.
        WebView again = (WebView) openThread(tid).webContainer.getChildAt(0);
        assertTrue(shadowOf(again).getLastLoadDataWithBaseURL().data.contains("<blockquote>First reply</blockquote>Agreed"));
    }

    @Test
    public void threadLinkCommentButtonScrollsItsOwnPageToTheComments() {
        SystemPostActivity page = openThread(tid);
        // The comment button starts no activity and instead runs client_view_reply in this page's
        // own WebView.
        page.findViewById(R.id.post_comment).performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals("javascript:client_view_reply();", shadowOf((WebView) page.webContainer.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void pageFollowsTheThreadsAuthor() {
        backend.signIn("Ann", "13900000001", "pw");
        SystemPostActivity page = openThread(tid);
        // the page's follow button, as its script calls the bridge
        page.wapAppInterface.client_follow_user(0, "followed");
        // The follow request is asynchronous, so the test waits for its success toast.
        assertTrue(Backend.waitFor(() -> "关注用户成功".equals(ShadowToast.getTextOfLatestToast())));
        // The callback name given as the second argument is evaluated with 1 once the follow
        // succeeds.
        assertEquals("followed(1);", shadowOf((WebView) page.webContainer.getChildAt(0)).getLastEvaluatedJavascript());
    }

    @Test
    public void pageBridgeAnswersTheScreenThatShowsIt() {
        backend.signIn("Ann", "13900000001", "pw");
        SystemPostActivity page = openThread(tid);
        // the page's "reply to this user" link, as its script calls the bridge
        page.wapAppInterface.client_comment_user("7", "1", "Lily", "", "");
        assertTrue(Backend.waitFor(() -> page.jsReplyView != null && page.jsReplyView.getDialog() != null));
        // The composer opens in this page's own dialog, addressed to the user named in the call.
        assertNotNull(find(page.jsReplyView.getDialog().getWindow().getDecorView(), "回复Lily"));
    }

    @Test
    public void likedThreadListsItsLikers() {
        backend.signIn("Ann", "13900000001", "pw");
        SystemPostActivity page = openThread(tid);
        page.findViewById(R.id.rl_forum_detail_like).performClick();
        // The first tap likes the thread, and the like count rises to 1.
        assertTrue(Backend.waitFor(() -> "1".equals(((TextView) page.findViewById(R.id.post_zan_num)).getText().toString())));
        // a second tap takes the like back
        page.findViewById(R.id.rl_forum_detail_like).performClick();
        // Taking the like back hides the count instead of showing 0.
        assertTrue(Backend.waitFor(() -> page.likeStatus == 0 && !page.findViewById(R.id.post_zan_num).isShown()));
        page.findViewById(R.id.rl_forum_detail_like).performClick();
        assertTrue(Backend.waitFor(() -> page.likeStatus == 1));

        // TYPE_FORUM with the thread id as side_id lists the thread's likers, so Ann appears.
        Intent likes = new Intent(app, PaiLikeListActivity.class)
                .putExtra(PaiLikeListActivity.LIST_TYPE, PaiLikeListActivity.TYPE_FORUM).putExtra("side_id", "" + tid);
        Activity list = backend.open(Robolectric.buildActivity(PaiLikeListActivity.class, likes));
        assertTrue(Backend.waitFor(() -> find(list.getWindow().getDecorView(), "Ann") != null));

        // a short post's likers come from its own list (list type 1)
        backend.server.putSideLike("7", backend.server.putUser("Bob", "13900000002", "pw"));
        Activity side = backend.open(Robolectric.buildActivity(PaiLikeListActivity.class,
                new Intent(app, PaiLikeListActivity.class).putExtra("side_id", "7")));
        assertTrue(Backend.waitFor(() -> find(side.getWindow().getDecorView(), "Bob") != null));
        // a liker's row opens the liker's page
        clickable(find(side.getWindow().getDecorView(), "Bob")).performClick();
        // A tap on a liker's row starts PersonHomeActivity.
        assertEquals(com.pelmevex.app70702.activity.My.PersonHomeActivity.class.getName(), shadowOf(side).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void sharePanelSendsTheThreadToAPlatform() {
        // The share button opens the panel as a dialog, whose platform entries load before the
        // checks.
        SystemPostActivity page = openThread(tid);
        page.findViewById(R.id.post_share).performClick();
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(Backend.waitFor(() -> find(panel.getWindow().getDecorView(), "微信好友") != null));
        // the thread's own entries (refresh, copy link, report) stay beside the ones the page sets;
        // the action row (it scrolls) binds each of its entries
        RecyclerView actions = (RecyclerView) find(panel.getWindow().getDecorView(), page.getString(R.string.forum_refresh)).getParent().getParent();
        // Each entry is created and bound through the adapter itself, so entries scrolled out of
        // view are read as well.
        RecyclerView.Adapter adapter = actions.getAdapter();
        StringBuilder entries = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(actions, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            entries.append(texts(holder.itemView));
        }
        // Each label is followed by a newline in the joined texts, which keeps a match to a whole
        // entry label.
        assertTrue(entries.toString().contains(page.getString(R.string.forum_copy_url) + "\n"));
        assertTrue(entries.toString().contains(page.getString(R.string.forum_report) + "\n"));
        clickable(find(panel.getWindow().getDecorView(), "微信好友")).performClick();
        // the share stand-in reports the share at once; the panel closes
        assertTrue(Backend.waitFor(() -> !panel.isShowing()));
        // A tap on a platform entry closes the panel and toasts success.
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownThreadIsRefusedAndItsPageOffersARetry() {
        backend.signIn("Ann", "13900000001", "pw");
        // No thread 999 exists, so the server refuses the load.
        LinkOpener.open(app, "shequ://thread?tid=999", false);
        SystemPostActivity page = backend.open(Robolectric.buildActivity(SystemPostActivity.class, shadowOf(app).getNextStartedActivity()));
        String retry = page.getString(R.string.loading_view_retry);
        // The retry view must exist and actually be shown, not just be present in the tree.
        assertTrue(Backend.waitFor(() -> find(page.getWindow().getDecorView(), retry) != null
                && find(page.getWindow().getDecorView(), retry).isShown()));
        page.findViewById(R.id.ll_say_post).performClick();
        // While the page has no thread, the reply button only toasts a wait message and opens no
        // composer.
        assertEquals("加载中，请稍后操作...", ShadowToast.getTextOfLatestToast());
    }

    /** A thread link without a thread id opens the page, which offers a retry, instead of crashing. */
    @Test
    public void threadLinkWithoutAnIdOffersARetry() {
        // The link carries no tid at all, and the page must still open and show its retry view.
        LinkOpener.open(app, "shequ://thread", false);
        SystemPostActivity page = backend.open(Robolectric.buildActivity(SystemPostActivity.class, shadowOf(app).getNextStartedActivity()));
        String retry = page.getString(R.string.loading_view_retry);
        assertTrue(Backend.waitFor(() -> find(page.getWindow().getDecorView(), retry) != null
                && find(page.getWindow().getDecorView(), retry).isShown()));
    }

    /** A thread opened at its comments (toComment), then scrolled back to its top, takes a like. */
    @Test
    public void threadOpenedAtItsCommentsTakesALike() {
        backend.signIn("Ann", "13900000001", "pw");
        // toComment=1 opens the thread at its comments.
        LinkOpener.open(app, "shequ://thread?tid=" + tid + "&toComment=1", false);
        SystemPostActivity page = backend.open(Robolectric.buildActivity(SystemPostActivity.class, shadowOf(app).getNextStartedActivity()));
        // A loadState other than 0 means the load has ended, so the like button can respond.
        assertTrue(Backend.waitFor(() -> page.loadState != 0));
        WebView web = (WebView) page.webContainer.getChildAt(0);
        // Scrolling down and then back to 0 returns the page to its top before the like.
        web.scrollTo(0, 300);
        web.scrollTo(0, 0);
        page.findViewById(R.id.rl_forum_detail_like).performClick();
        // The like must go through after the scrolling, raising the count to 1.
        assertTrue(Backend.waitFor(() -> "1".equals(((TextView) page.findViewById(R.id.post_zan_num)).getText().toString())));
    }

    @Test
    public void threadPageListensForScreenshotsWhileOpen() {
        LinkOpener.open(app, "shequ://thread?tid=" + tid, false);
        ActivityController<SystemPostActivity> screen = Robolectric.buildActivity(SystemPostActivity.class, shadowOf(app).getNextStartedActivity());
        SystemPostActivity page = backend.open(screen);
        assertTrue(Backend.waitFor(() -> page.loadState != 0));
        // While open, the page registers exactly one observer on the external images store.
        assertEquals(1, shadowOf(app.getContentResolver()).getContentObservers(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).size());
        // Taking the screen through pause, stop and destroy must unregister that observer and
        // leave none behind.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(app.getContentResolver()).getContentObservers(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).isEmpty());
    }

    @Test
    public void forumLinkOpensTheForumChannel() {
        // Channel 5 has a tab whose module of type 111 carries fid 1, so the channel shows board
        // 1's threads.
        backend.server.putChannel("5", "论坛", "推荐");
        backend.server.putTabModule("5", "推荐", 111, Map.of("fid", 1));
        // ChannelHandler hands "forum" on as channel?cid=5
        LinkOpener.open(app, "shequ://forum", false);
        // The forum link starts ChannelActivity, not a board screen.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ChannelActivity.class.getName(), intent.getComponent().getClassName());
        Activity channel = backend.open(Robolectric.buildActivity(ChannelActivity.class, intent));
        assertTrue(Backend.waitFor(() -> find(channel.getWindow().getDecorView(), "Hello board") != null));
    }

    @Test
    public void allForumLinkListsTheBoardsByGroupAndABoardOpens() {
        // Board 2 is placed in group 10, and board 1 in group 11.
        backend.server.putForum(2, "二手市场");
        backend.server.putForumGroup(10, "生活", 2);
        backend.server.putForumGroup(11, "本地", 1);
        // The pagettitle parameter becomes the screen's title, checked as "Boards" below.
        LinkOpener.open(app, "shequ://allforum?pagettitle=Boards", false);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity all = backend.open(Robolectric.buildActivity(Forum_AllActivity.class, intent));
        View root = all.getWindow().getDecorView();
        assertTrue(Backend.waitFor(() -> find(root, "二手市场") != null));
        assertNotNull(find(root, "Boards"));
        // Each group name comes right before its boards, in the order the groups were placed.
        assertTrue(texts(root).contains("生活\n二手市场\n本地\n本地论坛\n"));
        clickable(find(root, "本地论坛")).performClick();
        Intent board = shadowOf(all).getNextStartedActivity();
        assertEquals(ForumPlateActivity.class.getName(), board.getComponent().getClassName());
        // A tap on a board starts ForumPlateActivity with the board id as a string extra.
        assertEquals("1", board.getStringExtra("fid"));
    }

    @Test
    public void threadLinkInBaseFunctionModeShowsTheThread() {
        // The flag is static, so the finally block resets it, and later tests in the same process
        // route links normally.
        AppConfig.useBaseFunction = true; // as the start screen sets it when the privacy consent is declined
        try {
            LinkOpener.open(app, "shequ://thread?tid=" + tid, false);
            Intent intent = shadowOf(app).getNextStartedActivity();
            // With the flag set, the thread link routes to BaseFunctionPostActivity instead of
            // SystemPostActivity.
            assertEquals(BaseFunctionPostActivity.class.getName(), intent.getComponent().getClassName());
            BaseFunctionPostActivity page = backend.open(Robolectric.buildActivity(BaseFunctionPostActivity.class, intent));
            assertTrue(Backend.waitFor(() -> page.loadState != 0));
            assertTrue(shadowOf((WebView) page.webContainer.getChildAt(0)).getLastLoadDataWithBaseURL().data.contains("The first thread"));
        } finally {
            AppConfig.useBaseFunction = false;
        }
    }

    /** The thread page, opened by its link as the app opens links, once its load has ended. */
    /** The forumsearch link (search mode 2) searches its keyword, a thread found opens it; the search then stands in the hot list. */
    @Test
    public void searchLinkFindsTheThreadsAndTheHotList() {
        backend.server.putThread(1, "Other news", "Nothing", backend.server.putUser("Tom", "13800000002", "pw"));
        // Search mode 2 is set on the server. The base settings are then reset and requested
        // again, and the test waits until they are loaded, so the new mode is in force before the
        // link opens.
        backend.server.putSetting("search_mode", 2);
        BaseSettingUtils.getInstance().reset();
        BaseSettingUtils.getInstance().requestBaseSetting(null);
        assertTrue(Backend.waitFor(() -> BaseSettingUtils.getInstance().isLoaded()));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LinkOpener.open(from, "shequ://forumsearch?keyword=Hello", false);
        Activity search = backend.open(Robolectric.buildActivity(PowerfulSearchActivity.class, shadowOf(from).getNextStartedActivity()));
        View root = search.getWindow().getDecorView();
        assertTrue(Backend.waitFor(() -> find(root, "Hello board") != null));
        // Only threads matching the keyword are listed, so Other news is absent.
        assertNull(find(root, "Other news"));
        clickable(find(root, "Hello board")).performClick();
        // A tap on a found thread starts the thread page with its id.
        assertEquals("" + tid, shadowOf(search).getNextStartedActivity().getStringExtra("tid"));

        Activity again = backend.open(Robolectric.buildActivity(ForumSearchActivity.class, new Intent(app, ForumSearchActivity.class)));
        View hot = again.getWindow().getDecorView();
        // The keyword searched earlier appears in the search screen's hot list.
        assertTrue(Backend.waitFor(() -> find(hot, "Hello") != null));
        clickable(find(hot, "Hello")).performClick();
        // A tap on that hot entry runs the search again and finds Hello board.
        assertTrue(Backend.waitFor(() -> find(hot, "Hello board") != null));
    }

    private SystemPostActivity openThread(int tid) {
        // Opens the page by its link, as the app does, and first checks that the link routed to
        // SystemPostActivity.
        LinkOpener.open(app, "shequ://thread?tid=" + tid, false);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), intent.getComponent().getClassName());
        SystemPostActivity page = backend.open(Robolectric.buildActivity(SystemPostActivity.class, intent));
        // Waits until loadState leaves 0, which happens after both a loaded thread and a failed
        // load, so callers check the outcome themselves.
        assertTrue(Backend.waitFor(() -> page.loadState != 0));
        return page;
    }
}
