/*
 * Runs one Robolectric case per row, and each row pairs a link handler with a link of the app's
 * scheme and the outcome that opening it must have. rows builds the table and gives each case a
 * name. setUp signs out, resets the base settings, registers a viewer app for the scheme and
 * builds the screen the link is opened from. hostOpensItsTarget opens the link either through the
 * registry and LinkOpener or by calling the handler directly, then hands whatever started to the
 * row's Outcome. tearDown destroys that screen and removes any kept mini-program link, so later
 * rows start clean.
 */
package com.pelmevex.app70702.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.ChannelActivity;
import com.pelmevex.app70702.activity.DatingHomeActivity;
import com.pelmevex.app70702.activity.DatingRadarActivity;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.activity.MiPushActivity;
import com.pelmevex.app70702.activity.PayVideoListActivity;
import com.pelmevex.app70702.activity.TagDetailActivity;
import com.pelmevex.app70702.activity.Forum.Forum_AllActivity;
import com.pelmevex.app70702.activity.Forum.SystemPostActivity;
import com.pelmevex.app70702.activity.My.AnonymousPersonHomeActivity;
import com.pelmevex.app70702.activity.My.BlackListActivity;
import com.pelmevex.app70702.activity.My.JoinBoardActivity;
import com.pelmevex.app70702.activity.My.PersonArticleActivity;
import com.pelmevex.app70702.activity.Pai.PaiDetailActivity;
import com.pelmevex.app70702.activity.Pai.PaiMyTopicActivity;
import com.pelmevex.app70702.activity.Pai.PaiPublishActivity;
import com.pelmevex.app70702.activity.Pai.VideoDetailActivity;
import com.pelmevex.app70702.activity.coupon.CouponDesActivity;
import com.pelmevex.app70702.activity.live.LookLiveActivity;
import com.pelmevex.app70702.activity.login.RegistUserInfoActivity;
import com.pelmevex.app70702.activity.pangolin.ArticleActivity;
import com.pelmevex.app70702.activity.pangolin.CloudGameActivity;
import com.pelmevex.app70702.activity.pangolin.NovelActivity;
import com.pelmevex.app70702.activity.pangolin.NovelReadRecordActivity;
import com.pelmevex.app70702.activity.pangolin.PangolinFullVideoActivity;
import com.pelmevex.app70702.activity.pangolin.PangolinGridVideoActivity;
import com.pelmevex.app70702.activity.pangolin.UserCollectVideoActivity;
import com.pelmevex.app70702.fragment.video.PayContentVideoDetailActivity;
import com.pelmevex.app70702.util.BaseSettingUtils;
import com.pelmevex.app70702.util.LinkOpener;
import com.pelmevex.app70702.util.LoginManager;
import com.pelmevex.app70702.webviewlibrary.SystemWebviewActivity;
import com.tencent.mmkv.MMKV;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.route.handler.AllForumHandler;
import app.route.handler.BlackListHandler;
import app.route.handler.CcbHandler;
import app.route.handler.CcbRouteHandler;
import app.route.handler.ChannelHandler;
import app.route.handler.ChatHandler;
import app.route.handler.ClearChatRecordsHandler;
import app.route.handler.CollectVideoHandler;
import app.route.handler.ContentWorksHandler;
import app.route.handler.CouponDetailHandler;
import app.route.handler.CreateLiveHandler;
import app.route.handler.DatingHomeUrlHandler;
import app.route.handler.EchuzhouCcbHandler;
import app.route.handler.EncounterHandler;
import app.route.handler.FaceAuthUrlHandler;
import app.route.handler.ForumPublishRouteHandler;
import app.route.handler.ForumSearchRouteHandler;
import app.route.handler.GoldRechargeRouteHandler;
import app.route.handler.HotGamesRouteHandler;
import app.route.handler.JoinForumRouteHandler;
import app.route.handler.LiveUrlHandler;
import app.route.handler.MatchmakerUrlHandler;
import app.route.handler.MeetCharmRankUrlHandler;
import app.route.handler.MeetRadarHandler;
import app.route.handler.MeetVisitorHandler;
import app.route.handler.MiniProgramRouteHandler;
import app.route.handler.MiniVideoHandler;
import app.route.handler.MyCouponHandler;
import app.route.handler.MyEncounterHandler;
import app.route.handler.MyGroupListHandler;
import app.route.handler.MyMeetGiftHandler;
import app.route.handler.NewGroupHandler;
import app.route.handler.NovelHandler;
import app.route.handler.NovelReadRouteHandler;
import app.route.handler.PaiMyTopicHandler;
import app.route.handler.PaiPublishHandler;
import app.route.handler.PaiPublishVideoHandler;
import app.route.handler.PayVideoDetailHandler;
import app.route.handler.PlayedGamesHandler;
import app.route.handler.PowerfulSearchHandler;
import app.route.handler.PrivacyUserHandler;
import app.route.handler.RegisterRouteHandler;
import app.route.handler.SideRouteHandler;
import app.route.handler.SmallVideoRouteHandler;
import app.route.handler.TabsYunInfoRouteHandler;
import app.route.handler.TagFeedRouteHandler;
import app.route.handler.TakeoutRouteHandler;
import app.route.handler.ThreadUrlHandler;
import app.route.handler.VideoListHandler;
import app.route.handler.VideoListHandler2;
import app.route.handler.WebViewHandler;
import app.route.handler.YunInfoHandler;
import localserver.LocalServer;
import prefs.PreferenceStore;
import router.UrlHandler;
import router.UrlHandlerRegistry;
import user.UserManager;

/**
 * One short test per link handler of app/route/handler: a link with the handler's own host (and the
 * parameters it reads) reaches that handler and opens its own target, seen through the app's own code.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class UrlHandlersTest {

    /**
     * The {0} pattern labels each case with the first element of its parameter array, the name
     * built below, so a failing case shows its handler.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> rows() {
        // Expected extras keep the boxed type the target screen stores: CouponDetailHandler's
        // coupon_id is compared as the Integer 12, while ContentWorksHandler's uid is the String
        // "7". assertEquals on Objects fails across these types.
        List<Row> rows = Arrays.asList(
                row(AllForumHandler.class, "allforum?pagettitle=Boards", opens(Forum_AllActivity.class, "pagettitle", "Boards")),
                row(BlackListHandler.class, "blackList", opens(BlackListActivity.class)),
                row(CcbHandler.class, "ccb", login()),
                row(EchuzhouCcbHandler.class, "echuzhou_ccb", login()),
                // only a live main screen can take it: without one, a notice
                row(CcbRouteHandler.class, "ccb_route?type=2", toast("暂不支持在此处跳转")),
                // goes on as the channel link, which the router opens as the channel screen
                row(ChannelHandler.class, "usercenter", opens(ChannelActivity.class, "cid", "4")),
                row(ChatHandler.class, "chat?uid=5", login()),
                row(ClearChatRecordsHandler.class, "clearallrecords", login()),
                row(CollectVideoHandler.class, "collect_video", opens(UserCollectVideoActivity.class)),
                row(ContentWorksHandler.class, "contentWorks?uid=7", opens(PersonArticleActivity.class, "uid", "7")),
                row(CouponDetailHandler.class, "coupondetail?user_coupon_id=12", opens(CouponDesActivity.class, "coupon_id", 12)),
                row(CreateLiveHandler.class, "create_live", login()),
                row(DatingHomeUrlHandler.class, "meetprofile?uid=5", opens(DatingHomeActivity.class, "user_id", "5")),
                // not an enterprise build (setting is_enterprise unset): the link goes on to the fallback path
                row(EncounterHandler.class, "encounter?uid=5", handsOut("encounter?uid=5")),
                row(FaceAuthUrlHandler.class, "user_face_authentication", login()),
                row(ForumPublishRouteHandler.class, "forumpublish?fid=3", login()),
                // search_type unset (neither 2 nor 3): the fallback path
                row(ForumSearchRouteHandler.class, "forumsearch?keyword=abc", handsOut("forumsearch?keyword=abc")),
                row(GoldRechargeRouteHandler.class, "gold_recharge", login()),
                row(HotGamesRouteHandler.class, "hot_games?type=2", opens(CloudGameActivity.class, "show_type", 2)),
                row(JoinForumRouteHandler.class, "joinForum?uid=7", opens(JoinBoardActivity.class, "uid", "7")),
                row(LiveUrlHandler.class, "live?id=8&live_id=3", opens(LookLiveActivity.class, "roomId", "8")),
                // matchmaker_mode unset (not 1): the chat with the matchmaker, which needs login
                row(MatchmakerUrlHandler.class, "meetmatchmaker", login()),
                row(MeetCharmRankUrlHandler.class, "meetcharmrank", login()),
                row(MeetRadarHandler.class, "meetradar", opens(DatingRadarActivity.class)),
                row(MeetVisitorHandler.class, "meet_visitor?type=1", login()),
                // opened while the push screen is on top: the link is kept for after start-up
                row(MiniProgramRouteHandler.class, "gominiprogram?pid=gh_1&path=pages/a", keptForLater()).from(MiPushActivity.class),
                // from any other screen the mini program is asked of WeChat (not installed here): nothing opens
                row(MiniProgramRouteHandler.class, "gominiprogram?pid=gh_1", nothing()),
                row(MiniVideoHandler.class, "mini_video", opens(PangolinFullVideoActivity.class)),
                row(MyCouponHandler.class, "mycoupon", login()),
                row(MyEncounterHandler.class, "myencounter?type=1", login()),
                row(MyGroupListHandler.class, "chatgrouplist", login()),
                row(MyMeetGiftHandler.class, "mymeetgift", login()),
                // the screen waits for the server's answer; the loading dialog shows at once
                row(NewGroupHandler.class, "newgroup", loadingDialog("正在加载中")),
                row(NovelHandler.class, "novel", opens(NovelActivity.class)),
                row(NovelReadRouteHandler.class, "read_novels", opens(NovelReadRecordActivity.class)),
                row(PaiMyTopicHandler.class, "paimytopic?uid=7", opens(PaiMyTopicActivity.class, "uid", 7)),
                row(PaiPublishHandler.class, "paipublish", login()),
                row(PaiPublishVideoHandler.class, "paipublishvideo?type=0", login()),
                // a video link without a type: the publisher, with the link's text
                row(PaiPublishVideoHandler.class, "paipublishvideo?video=http://127.0.0.1/files/clip.mp4&content=Hello", opens(PaiPublishActivity.class, "content", "Hello")).signedIn(),
                row(PayVideoDetailHandler.class, "videoDetail?videoId=3", opens(PayContentVideoDetailActivity.class, "videoId", "3")),
                row(PlayedGamesHandler.class, "played_games", opens(CloudGameActivity.class, "history", 1)),
                // search_type unset (neither 1 nor 3): the fallback path
                row(PowerfulSearchHandler.class, "powerfulsearch", handsOut("powerfulsearch")),
                row(PrivacyUserHandler.class, "privacyuser?username=Ann&avatar=a.png&gender=1", opens(AnonymousPersonHomeActivity.class, "username", "Ann")),
                // register_mode unset (neither 1 nor 2): the user-info step
                row(RegisterRouteHandler.class, "register", opens(RegistUserInfoActivity.class, "canStPrivacy", true)),
                row(SideRouteHandler.class, "side?sid=9", opens(PaiDetailActivity.class, "id", "9")),
                row(SmallVideoRouteHandler.class, "smallvideos?mode=2", opens(VideoDetailActivity.class, "mode", 2)),
                row(TabsYunInfoRouteHandler.class, "tabs_yun_info", opens(ArticleActivity.class, "type", ArticleActivity.TabType.MULTI_TAB)),
                row(TagFeedRouteHandler.class, "tagFeed?tag_id=5&type=1", opens(TagDetailActivity.class, "tag_id", "5")),
                // it only sends a request (answered later, on the main looper), so it is asked directly
                direct(TakeoutRouteHandler.class, "tbk-takeout?platform=mt", nothing()),
                row(ThreadUrlHandler.class, "thread?tid=42", opens(SystemPostActivity.class, "tid", "42")),
                row(VideoListHandler.class, "video_list", opens(PangolinGridVideoActivity.class)),
                row(VideoListHandler2.class, "videoList", opens(PayVideoListActivity.class)),
                row(WebViewHandler.class, "webview?url=http://127.0.0.1/a.html", opens(SystemWebviewActivity.class, "url", "http://127.0.0.1/a.html")),
                row(YunInfoHandler.class, "yun_info", opens(ArticleActivity.class, "type", ArticleActivity.TabType.SINGLE_TAB)));
        List<Object[]> parameters = new ArrayList<>();
        // Holds the handlers already named; add returns false on a handler's second and later
        // rows.
        Set<Class<?>> named = new HashSet<>();
        // For example, the first MiniProgramRouteHandler row is named MiniProgramRouteHandler and
        // the second MiniProgramRouteHandler gominiprogram?pid=gh_1, so the two cases never share
        // a name.
        for (Row r : rows) {
            // a handler's further rows are told apart by their link
            String name = named.add(r.handler) ? r.handler.getSimpleName() : r.handler.getSimpleName() + " " + r.link;
            // The runner passes these two elements to the constructor as name and row, in this
            // order.
            parameters.add(new Object[]{name, r});
        }
        return parameters;
    }

    /**
     * The row under test; the runner makes one test instance per row.
     */
    private final Row row;
    private Application app;
    /**
     * Kept so tearDown can destroy the screen that setUp built.
     */
    private ActivityController<? extends Activity> fromController;
    /**
     * The screen the link is opened from, and the context given to LinkOpener and createIntent.
     */
    private Activity from;

    public UrlHandlersTest(String name, Row row) {
        this.row = row;
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // what the application does at start-up for the settings store and the activity stack
        MMKV.initialize(app);
        ActivityUtil.init(app);
        // Every row starts signed out, so handlers that need a user send the link to the login
        // screen, as the login() outcomes expect.
        UserManager.getInstance().logout();
        // Clears the settings held by BaseSettingUtils, so each row sees them unset, as the
        // table's notes assume.
        BaseSettingUtils.getInstance().reset();
        // Gives the fallback's VIEW Intent a taker, so handsOut rows see it as a started activity.
        installLinkViewer(app.getString(R.string.app_name_pinyin));
        // Only the PaiPublishVideoHandler video row sets this; the sign-in happens before the
        // screen is built.
        if (row.signedIn) {
            // a user of the site, signed in on the device as a sign-in would leave it
            LocalServer site = new LocalServer();
            // Creates a user on the local server and signs in there. The returned JSON is parsed
            // as a UserDataEntity and passed to afterLogin, leaving the device as a real sign-in
            // would.
            LoginManager.afterLogin(JSON.parseObject(site.signIn(site.putUser("ann", "13800000001", "secret1")), UserDataEntity.class));
        }
        // Links are opened from a screen: many handlers start their screen with the context they
        // are given, which the application context can't do without FLAG_ACTIVITY_NEW_TASK.
        fromController = Robolectric.buildActivity(row.fromScreen).create();
        // The screen is created but not resumed, which is enough to start activities from it.
        from = fromController.get();
        // The call in the condition removes one entry per pass, so this loop drains the queue.
        // Later reads then see only what the link opened.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // leave out whatever the start-up opened
        }
    }

    @After
    public void tearDown() {
        // Ends this row's screen before the next row builds its own.
        fromController.destroy();
        // the next start-up would open a kept mini-program link
        PreferenceStore.getInstance().remove("gominiprogram");
        PreferenceStore.getInstance().remove("miniprogram");
    }

    @Test
    public void hostOpensItsTarget() throws Exception {
        String url = app.getString(R.string.app_name_pinyin) + "://" + row.link;
        String host = Uri.parse(url).getHost();
        Intent opened;
        if (row.direct) {
            // Direct rows need a no-argument constructor on the handler, or reflection throws and
            // the case fails.
            UrlHandler handler = row.handler.getDeclaredConstructor().newInstance();
            // The handler must claim the host itself, with no registry order involved.
            assertTrue(handler.canHandle(app, host));
            // createIntent may return an Intent or start something itself; either way the result
            // ends up in opened.
            Intent built = handler.createIntent(from, url, null);
            opened = built != null ? built : shadowOf(app).getNextStartedActivity();
        } else {
            // The first handler the registry finds must be exactly the row's class. A subclass, or
            // another handler listed earlier for the same host, fails assertSame.
            UrlHandler first = UrlHandlerRegistry.find(app, host);
            assertNotNull("no handler takes " + host, first);
            assertSame(row.handler, first.getClass());
            // Every registry row must report RESULT_OPENED, including rows whose outcome starts
            // nothing, such as the toast, loading-dialog and kept-for-later rows.
            assertEquals(LinkOpener.RESULT_OPENED, LinkOpener.open(from, url, false));
            // Read from the application's shadow, which under Robolectric also records starts made
            // by the from screen.
            opened = shadowOf(app).getNextStartedActivity();
        }
        row.expected.verify(opened, url);
        // The first start was consumed above, so a handler that starts two screens fails here.
        assertNull("a second screen opened", shadowOf(app).getNextStartedActivity());
    }

    /**
     * Another app that takes every link of the app's scheme, as the system would offer it: a link
     * handed to the fallback path (fallback.DefaultUrlHandler) shows as the VIEW Intent it starts.
     */
    private void installLinkViewer(String scheme) throws Exception {
        // Robolectric's package manager, so the viewer below exists only within this test.
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        ComponentName viewer = new ComponentName("org.example.linkviewer", "org.example.linkviewer.ViewActivity");
        // The component must be known to the package manager before an intent filter can be
        // attached to it.
        packageManager.addActivityIfNotPresent(viewer);
        // Matches VIEW Intents of the default category whose data has the app's scheme. No
        // authority is added, so every host matches.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        packageManager.addIntentFilterForActivity(viewer, filter);
    }

    // ---- the rows ----

    /** A handler, a link to it (host and parameters, without the scheme) and what opening it must do. */
    static final class Row {
        /**
         * The class the registry must return for the link's host, or the class a direct row
         * instantiates.
         */
        final Class<? extends UrlHandler> handler;
        /**
         * Host and query only; the test adds the scheme.
         */
        final String link;
        final Outcome expected;
        /** Asked directly (canHandle + createIntent) rather than through LinkOpener and the registry. */
        final boolean direct;
        /** The screen the link is opened from. */
        Class<? extends Activity> fromScreen = Activity.class;
        /** Someone is signed in when the link is opened. */
        boolean signedIn;

        /**
         * Only row and direct call this, fixing whether the link is resolved or called directly.
         */
        Row(Class<? extends UrlHandler> handler, String link, Outcome expected, boolean direct) {
            this.handler = handler;
            this.link = link;
            this.expected = expected;
            this.direct = direct;
        }

        /**
         * Returns this, so it chains after row(...) in the table; the mini-program row uses it to
         * open from MiPushActivity.
         */
        Row from(Class<? extends Activity> screen) {
            fromScreen = screen;
            return this;
        }

        /**
         * Chains like from; when set, setUp signs a user in before building the screen.
         */
        Row signedIn() {
            signedIn = true;
            return this;
        }
    }

    /**
     * A registry row: the handler is found by host and the link is opened through LinkOpener.
     */
    static Row row(Class<? extends UrlHandler> handler, String link, Outcome expected) {
        return new Row(handler, link, expected, false);
    }

    /**
     * A direct row: the handler is instantiated and called itself, skipping the registry and
     * LinkOpener.
     */
    static Row direct(Class<? extends UrlHandler> handler, String link, Outcome expected) {
        return new Row(handler, link, expected, true);
    }

    // ---- the outcomes ----

    /** What opening the link must have done; opened is the screen started (or the Intent built), or null. */
    interface Outcome {
        /**
         * opened is null when nothing started. url is the full link with its scheme, for outcomes
         * that compare against it. verify may throw, since loadingDialog sleeps.
         */
        void verify(Intent opened, String url) throws Exception;
    }

    /**
     * Checks only the target screen, with no extra.
     */
    static Outcome opens(Class<? extends Activity> screen) {
        return opens(screen, null, null);
    }

    /** That screen, with that extra from the link's parameters. */
    static Outcome opens(Class<? extends Activity> screen, String extra, Object value) {
        // Compares component class names, so the Intent must name its target explicitly; an Intent
        // without a component fails with a NullPointerException.
        return (opened, url) -> {
            assertNotNull("nothing opened", opened);
            assertEquals(screen.getName(), opened.getComponent().getClassName());
            if (extra != null) {
                assertNotNull("no extras", opened.getExtras());
                // Bundle.get returns the boxed value, so its type must match too: the Integer 12
                // is not equal to the String "12".
                assertEquals(value, opened.getExtras().get(extra));
            }
        };
    }

    /** Nobody is signed in: the login screen. */
    static Outcome login() {
        // Only the component is checked, not where the login screen leads afterwards.
        return opens(LoginActivity.class);
    }

    /** The fallback path: this link (of the app's scheme) offered to the system, and taken by the viewer. */
    static Outcome handsOut(String link) {
        // Checks the Intent the registered viewer took.
        return (opened, url) -> {
            assertNotNull("nothing opened", opened);
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(Uri.parse(url).getScheme() + "://" + link, String.valueOf(opened.getData()));
        };
    }

    /**
     * Nothing may open, and the latest toast from anywhere in the process must carry exactly this
     * text.
     */
    static Outcome toast(String text) {
        return (opened, url) -> {
            assertNull(opened);
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        };
    }

    /**
     * Nothing may open; a ProgressDialog with this message must be showing.
     */
    static Outcome loadingDialog(String message) {
        return (opened, url) -> {
            assertNull(opened);
            // The latest dialog shown anywhere in the process; the instanceof check fails if the
            // handler showed some other kind.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue("no progress dialog", dialog instanceof ProgressDialog);
            assertTrue(dialog.isShowing());
            assertEquals(message, String.valueOf(shadowOf((ProgressDialog) dialog).getMessage()));
            // the request ends (nothing serves it here) and closes the dialog; wait for that, so its
            // callback does not land in the next row
            for (int i = 0; i < 600 && dialog.isShowing(); i++) {
                // Polls for at most 600 passes of 25 ms, about 15 seconds. Each pass lets the
                // request thread progress and runs queued main-looper work, where the dialog is
                // dismissed.
                Thread.sleep(25);
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            // Fails if the dialog is still up when the wait ends.
            assertFalse(dialog.isShowing());
        };
    }

    /** Nothing opens; the link is kept in the settings store, to be opened after start-up. */
    static Outcome keptForLater() {
        // Nothing may open, and the link must be found in the settings store.
        return (opened, url) -> {
            assertNull(opened);
            // The flag marks a pending link, and the second key holds the full link with its
            // scheme; tearDown removes both.
            assertTrue(PreferenceStore.getInstance().getBoolean("gominiprogram", false));
            assertEquals(url, PreferenceStore.getInstance().getString("miniprogram", null));
        };
    }

    static Outcome nothing() {
        // Nothing was started and no Intent was built.
        return (opened, url) -> assertNull(opened);
    }
}
