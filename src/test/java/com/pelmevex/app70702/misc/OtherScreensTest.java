/*
 * Drives a set of secondary screens under Robolectric against the fake server held by the Backend
 * rule. Each test seeds data through backend.server, builds an activity from an Intent, clicks its
 * views and asserts on what the screen shows, the toasts it raises and the next activity it
 * starts. Data that arrives from the server is awaited with Backend.waitFor, whose boolean result
 * is asserted, so a condition that never comes true fails the test. Several tests chain screens by
 * building the next activity from the very Intent the previous one recorded, so what one screen
 * passes on is what the next one reads.
 */
package com.pelmevex.app70702.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.WeatherView.Weather15DayView;
import com.pelmevex.app70702.MainTabActivity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.AboutUsActivity;
import com.pelmevex.app70702.activity.GuideActivity;
import com.pelmevex.app70702.activity.TestActivity;
import com.pelmevex.app70702.activity.VLayoutDisplayActivity;
import com.pelmevex.app70702.activity.infoflowmodule.SmartCloudAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app70702.activity.Setting.AccountLogoutActivity;
import com.pelmevex.app70702.activity.coupon.CouponActivity;
import com.pelmevex.app70702.activity.coupon.CouponHistoryActivity;
import com.pelmevex.app70702.activity.live.LiveFinishActivity;
import com.pelmevex.app70702.activity.live.LiveLookFinishActivity;
import com.pelmevex.app70702.activity.live.LookLiveActivity;
import com.pelmevex.app70702.activity.live.StartLiveActivity;
import com.pelmevex.app70702.activity.weather.SearchCityActivity;
import com.pelmevex.app70702.activity.weather.Weather15DayActivity;
import com.pelmevex.app70702.activity.weather.WeatherDetailActivity;
import com.pelmevex.app70702.testing.Backend;
import com.pelmevex.app70702.testing.Views;
import com.pelmevex.app70702.util.LinkOpener;
import com.pelmevex.app70702.webviewlibrary.SystemWebviewActivity;

import java.util.Collections;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.wangjing.utilslibrary.sharedpreferences.SpUtils;

import user.UserManager;

/** About us, the guide, the 15-day weather, coupon history, the live-ended pages and the test screens. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    /**
     * JUnit needs a rule field to be public and non-static, and it makes a new test class instance
     * for every test, so each test gets its own Backend and seeds the server state it relies on.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Builds an explicit Intent against the Robolectric application, the plain launch a screen
     * gets from an in-app start; extras are chained onto the returned Intent.
     */
    private static Intent intentFor(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void aboutUsShowsTheAppAndItsLinksEachOpeningItsPage() {
        // Two links are seeded but only the second is clicked, and its Intent must carry that
        // link's own url, which shows each entry is bound to its own page and not to the first
        // one.
        backend.server.putAboutLink("用户协议", "https://example.com/agreement");
        backend.server.putAboutLink("隐私政策", "https://example.com/privacy");
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, intentFor(AboutUsActivity.class)).setup().get();
        View root = about.getWindow().getDecorView();
        // The header is the app name and the version name joined by a single space, both read from
        // resources, so the assertion follows whatever values the build carries.
        String appInfo = about.getString(R.string.app_name) + " " + about.getString(R.string.versionName);
        assertEquals(appInfo, ((TextView) about.findViewById(R.id.tv_app_info)).getText().toString());
        // The links only appear once the server has answered after setup, so the entry is awaited
        // before it is clicked.
        assertTrue(Backend.waitFor(() -> Views.find(root, "隐私政策") != null));
        Views.clickable(Views.find(root, "隐私政策")).performClick();
        // getNextStartedActivity removes the recorded Intent from the shadow's queue, so each
        // start can be read only once.
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(SystemWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.com/privacy", page.getStringExtra("url"));
    }

    @Test
    public void aboutUsUpdateCheckOpensTheNewerVersionsDownload() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, intentFor(AboutUsActivity.class)).setup().get();
        // The first check runs before any new_version setting exists, so the page answers with its
        // up-to-date toast; the second runs after one with version_code 2 is put, and the download
        // is opened instead.
        about.findViewById(R.id.check).performClick();
        assertTrue(Backend.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast())));
        backend.server.putSetting("new_version", Map.of("version_code", "2", "version_name", "1.1.0", "url", "https://example.com/app.apk"));
        about.findViewById(R.id.check).performClick();
        // The download Intent is recorded on the application's shadow, not the activity's;
        // peekNextStartedActivity waits on it without removing it, and getNextStartedActivity then
        // takes it.
        assertTrue(Backend.waitFor(() -> shadowOf(about.getApplication()).peekNextStartedActivity() != null));
        Intent download = shadowOf(about.getApplication()).getNextStartedActivity();
        // An ACTION_VIEW Intent whose data string is the setting's url hands the apk link to
        // whatever handles it.
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://example.com/app.apk", download.getDataString());
    }

    @Test
    public void aboutUsDeletionOpensTheAccountDeletionScreen() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, intentFor(AboutUsActivity.class)).setup().get();
        // no phone or mail address comes with the page's data
        assertEquals(View.GONE, about.findViewById(R.id.call).getVisibility());
        assertEquals(View.GONE, about.findViewById(R.id.email).getVisibility());
        // The deletion entry starts the account-logout screen, again read from the application's
        // shadow.
        about.findViewById(R.id.logout).performClick();
        assertEquals(AccountLogoutActivity.class.getName(), shadowOf(about.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** With the site down the about page's data fails, and its loading view goes. */
    @Test
    public void aboutUsWhoseDataFailsDropsItsLoadingView() {
        // Stopping the server before the activity is built makes the very first data request fail,
        // which is the path under test.
        backend.server.stop();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, intentFor(AboutUsActivity.class)).setup().get();
        LoadingView loading = (LoadingView) Views.find(about.getWindow().getDecorView(), LoadingView.class);
        // Only the loading view ceasing to show is required; whether it shows a failed state is
        // not checked here.
        assertTrue(Backend.waitFor(() -> !loading.isShowing()));
    }

    @Test
    public void theGuideSwipesToItsLastPageWhichLeadsToTheMainScreen() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intentFor(GuideActivity.class)).setup().get();
        // The pager holds exactly two pages, so index 1 is the last one.
        assertEquals(2, guide.viewPager.getAdapter().getCount());
        guide.viewPager.setCurrentItem(1);
        // Idling the main looper runs the page change and anything it posted before the last
        // page's view is searched for.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The last page is recognised by its SurfaceView; clicking it must both start the main
        // screen and finish the guide.
        View last = Views.find(guide.getWindow().getDecorView(), SurfaceView.class);
        assertNotNull(last);
        last.performClick();
        assertEquals(MainTabActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void weather15DayShowsTheCityDaysAndFailsForAnUnknownCity() {
        // Two days are seeded for one city, so the 15-day view is expected to hold one child per
        // day, in the order they were put.
        backend.server.putWeatherDay("滁州", "12-14", "周一", "晴", 3, 12);
        backend.server.putWeatherDay("滁州", "12-15", "周二", "小雨", 5, 9);
        Weather15DayActivity weather = Robolectric.buildActivity(Weather15DayActivity.class,
                intentFor(Weather15DayActivity.class).putExtra("city_name", "滁州")).setup().get();
        Weather15DayView days = weather.findViewById(R.id.weather15DayView);
        assertTrue(Backend.waitFor(() -> days.getChildCount() == 2));
        // Each row reads date, weekday and weather, then low~high with ℃, joined by spaces; for
        // the second day 5 and 9 become 5~9℃.
        assertEquals("12-15 周二 小雨 5~9℃", ((TextView) days.getChildAt(1)).getText().toString());

        // A city with no seeded days is expected to end in the loading view's failed state rather
        // than in an empty list.
        Weather15DayActivity unknown = Robolectric.buildActivity(Weather15DayActivity.class,
                intentFor(Weather15DayActivity.class).putExtra("city_name", "无此城")).setup().get();
        LoadingView loading = (LoadingView) Views.find(unknown.getWindow().getDecorView(), LoadingView.class);
        assertTrue(Backend.waitFor(loading::isShowFailed));
    }

    @Test
    public void weatherRowOpensTheCitysWeather() {
        backend.server.putWeatherDay("杭州", "12-14", "周一", "晴", 12, 20);
        // as the weather row starts it
        WeatherDetailActivity weather = Robolectric.buildActivity(WeatherDetailActivity.class,
                intentFor(WeatherDetailActivity.class).putExtra("city_name", "杭州")).setup().get();
        // The detail screen uses the same weather15DayView id, so one seeded day gives exactly one
        // row, with 12 and 20 shown as 12~20℃.
        Weather15DayView days = weather.findViewById(R.id.weather15DayView);
        assertTrue(Backend.waitFor(() -> days.getChildCount() == 1));
        assertEquals("12-14 周一 晴 12~20℃", ((TextView) days.getChildAt(0)).getText().toString());
    }

    @Test
    public void searchCityGivesTheRowAKnownCityAndRefusesAnUnknownOne() {
        backend.server.putWeatherDay("杭州", "12-14", "周一", "晴", 12, 20);
        // The screen is opened with LOCATION_FAIL set to -1 and typed into through its only
        // EditText.
        SearchCityActivity search = Robolectric.buildActivity(SearchCityActivity.class,
                intentFor(SearchCityActivity.class).putExtra("LOCATION_FAIL", -1)).setup().get();
        View root = search.getWindow().getDecorView();
        EditText city = (EditText) Views.find(root, EditText.class);
        city.setText("无此城");
        // The confirm button is found by the text of R.string.ok, so a change to that string needs
        // no change here.
        Views.clickable(Views.find(root, search.getString(R.string.ok))).performClick();
        assertTrue(Backend.waitFor(() -> "暂无该城市的天气".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, ShadowToast.shownToastCount()); // the refusal's text shows once
        // A refused city keeps the screen open, so another name can be typed into the same field.
        assertFalse(search.isFinishing());
        city.setText("杭州");
        Views.clickable(Views.find(root, search.getString(R.string.ok))).performClick();
        // A known city finishes the screen and stores its name under select_name in SpUtils, read
        // back with an empty default.
        assertTrue(Backend.waitFor(search::isFinishing));
        assertEquals("杭州", SpUtils.getInstance().getString("select_name", ""));
    }

    @Test
    public void theTestScreensOpenAsTheyAre() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class, intentFor(TestActivity.class)).setup().get();
        // assertSame demands that TestActivity's input field is the very EditText the expression
        // view holds, not just an equal one.
        assertSame(test.input, test.expressionView.getEditText());
        VLayoutDisplayActivity vlayout = Robolectric.buildActivity(VLayoutDisplayActivity.class, intentFor(VLayoutDisplayActivity.class)).setup().get();
        RecyclerView list = vlayout.recyclerView;
        // The display screen starts with an InfoFlowDelegateAdapter holding no sub-adapters, since
        // no feed data has been added yet.
        assertTrue(list.getAdapter() instanceof InfoFlowDelegateAdapter);
        assertTrue(((InfoFlowDelegateAdapter) list.getAdapter()).getAdapters().isEmpty());
    }

    @Test
    public void couponHistoryListsTheUsersUsedAndExpiredCoupons() {
        // Both coupons are stored under the id the sign-in returns, each with its own status
        // number.
        int uid = backend.signIn("lin", "13900000001", "pw123456").getUser_id();
        backend.server.putCoupon(uid, "满50减10", "10", 2, "2026-12-01");
        backend.server.putCoupon(uid, "满100减20", "20", 4, "2026-11-30");
        CouponHistoryActivity history = Robolectric.buildActivity(CouponHistoryActivity.class, intentFor(CouponHistoryActivity.class)).setup().get();
        View root = history.getWindow().getDecorView();
        // each tab loads on its own
        assertTrue(Backend.waitFor(() -> Views.find(root, "满50减10 ¥10 2026-12-01") != null));
        // A row reads title, then ¥ and amount, then the date the coupon was put with, so amount
        // 20 shows as ¥20.
        assertTrue(Backend.waitFor(() -> Views.find(root, "满100减20 ¥20 2026-11-30") != null));
    }

    @Test
    public void myCouponsLeadOnToTheHistory() {
        backend.signIn("lin", "13900000001", "pw123456");
        // A bare Activity serves only as the context LinkOpener starts from; the coupon screen is
        // then built from the Intent it recorded.
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).create().get();
        LinkOpener.open(from, "shequ://mycoupon", false);
        Intent coupons = shadowOf(from).getNextStartedActivity();
        CouponActivity screen = Robolectric.buildActivity(CouponActivity.class, coupons).setup().get();
        Views.clickable(Views.find(screen.getWindow().getDecorView(), "历史优惠券")).performClick();
        assertEquals(CouponHistoryActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void couponHistoryIsRefusedWithoutASignIn() {
        // Logging out first leaves UserManager with no user, so the history is expected to show
        // its sign-in prompt instead of coupons.
        UserManager.getInstance().logout();
        CouponHistoryActivity history = Robolectric.buildActivity(CouponHistoryActivity.class, intentFor(CouponHistoryActivity.class)).setup().get();
        assertTrue(Backend.waitFor(() -> Views.find(history.getWindow().getDecorView(), "请先登录") != null));
    }

    @Test
    public void theHostEndsTheLiveAndSeesItsFigures() {
        int uid = backend.signIn("host", "13900000002", "pw123456").getUser_id();
        // The host's figures are seeded as hot 88, look 12 and gift 5; the look figure also feeds
        // the top bar's watch count, 12 becoming 12观看.
        backend.server.putLiveFigures(uid, "88", "12", "5");
        StartLiveActivity live = Robolectric.buildActivity(StartLiveActivity.class, intentFor(StartLiveActivity.class)).setup().get();
        live.binding().etTitle.setText("晚间闲聊");
        // Confirming the start panel with a title must bring up the live panel, which is awaited
        // rather than checked at once.
        live.binding().startPanel.btnConfirm.performClick();
        assertTrue(Backend.waitFor(() -> live.binding().livePanel.getRoot().getVisibility() == View.VISIBLE));
        assertEquals("12观看", live.binding().topBar.tvWatchNum.getText().toString());
        // Cancelling on the live panel opens a two-button dialog, and its OK button is what ends
        // the live, finishes the activity and starts LiveFinishActivity.
        live.binding().livePanel.btnCancel.performClick();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        assertTrue(Backend.waitFor(live::isFinishing));
        Intent ended = shadowOf(live).getNextStartedActivity();
        assertEquals(LiveFinishActivity.class.getName(), ended.getComponent().getClassName());
        // The finish page is built from the very Intent the live screen started, so its figures
        // reach it through that Intent's extras.
        LiveFinishActivity finish = Robolectric.buildActivity(LiveFinishActivity.class, ended).setup().get();
        assertEquals("88", finish.getBinding().tvHotLivefinish.getText().toString());
        assertEquals("12", finish.getBinding().tvLookLivefinish.getText().toString());
        assertEquals("5", finish.getBinding().tvGiftLivefinish.getText().toString());
        // This host has no earlier lives, so the count line reads as the first one.
        assertEquals("这是您的第1次直播", finish.getBinding().tvCountLivefinish.getText().toString());
    }

    /** The live-ended page of a host without an avatar still shows the figures, and its back button closes it. */
    @Test
    public void theLiveEndedPageWithoutAnAvatarShowsItsFiguresAndGoesBack() {
        // as LiveFinishCallback starts it when the live's host has no avatar
        LiveFinishActivity finish = Robolectric.buildActivity(LiveFinishActivity.class, intentFor(LiveFinishActivity.class)
                .putExtra("duration", "00:10:00").putExtra("hot", "88").putExtra("look", "12").putExtra("gift", "5").putExtra("num", "1")).setup().get();
        // All figures come in as String extras, and num 1 is what the count line turns into the
        // first live.
        assertEquals("88", finish.getBinding().tvHotLivefinish.getText().toString());
        assertEquals("这是您的第1次直播", finish.getBinding().tvCountLivefinish.getText().toString());
        // The back button alone must finish the page, with no dialog in between.
        finish.getBinding().btnBackLivefinish.performClick();
        assertTrue(finish.isFinishing());
    }

    @Test
    public void anEndTheServerRefusesClosesTheLiveWithoutItsFigures() {
        backend.signIn("host", "13900000002", "pw123456");
        StartLiveActivity live = Robolectric.buildActivity(StartLiveActivity.class, intentFor(StartLiveActivity.class)).setup().get();
        live.binding().etTitle.setText("晚间闲聊");
        live.binding().startPanel.btnConfirm.performClick();
        assertTrue(Backend.waitFor(() -> live.binding().livePanel.getRoot().getVisibility() == View.VISIBLE));
        // Logging out after the live has started makes the end request fail, so the screen still
        // closes but starts no figures page.
        UserManager.getInstance().logout();
        // finishLive is called directly with false, bypassing the cancel dialog.
        live.finishLive(false);
        assertTrue(Backend.waitFor(live::isFinishing));
        assertNull(shadowOf(live).getNextStartedActivity());
    }

    @Test
    public void theViewerOfAnEndedLiveSeesItsPageAndFollowsItsHost() {
        // The host is created straight on the server without signing in, because the signed-in
        // user here must be the viewer.
        int host = backend.server.putUser("host", "13900000002", "pw123456");
        backend.server.putLiveFigures(host, "0", "30", "0");
        // The last argument false stores the live as not running, unlike the true used for the
        // running room below, so opening the room ends at once.
        int room = backend.server.putLive(host, "晚间闲聊", false);
        backend.signIn("viewer", "13900000003", "pw123456");
        LookLiveActivity look = Robolectric.buildActivity(LookLiveActivity.class,
                intentFor(LookLiveActivity.class).putExtra("roomId", "" + room).putExtra("liveId", "" + room)).setup().get();
        assertTrue(Backend.waitFor(look::isFinishing));
        Intent ended = shadowOf(look).getNextStartedActivity();
        LiveLookFinishActivity page = Robolectric.buildActivity(LiveLookFinishActivity.class, ended).setup().get();
        assertEquals("host", page.getBinding().tvNameLivelookfinish.getText().toString());
        // The look figure 30 shows with its 人看过 suffix, and the replay button carries the host's
        // name.
        assertEquals("30人看过", page.getBinding().tvNumLivelookfinish.getText().toString());
        assertEquals("host的回放列表", page.getBinding().btnGoReservetlist.getText().toString());
        page.getBinding().btnFollowLivelookfinish.performClick();
        // A successful follow hides the follow button and raises a toast; the button turning GONE
        // is awaited before the toast text is read.
        assertTrue(Backend.waitFor(() -> page.getBinding().btnFollowLivelookfinish.getVisibility() == View.GONE));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theViewerOfARunningLiveCountsOnceSeesTheRoomFollowsCommentsLikesAndLeaves() {
        int host = backend.server.putUser("host", "13900000002", "pw123456");
        backend.server.putLiveFigures(host, "0", "30", "0");
        int room = backend.server.putLive(host, "晚间闲聊", true);
        // One goods item is linked to the room; its row reads name and price, and clicking it
        // starts a page carrying the goods url.
        backend.server.putLiveGoods(room, backend.server.putGoods("保温杯", "59.00", "https://example.com/cup"));
        backend.signIn("viewer", "13900000003", "pw123456");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The room is entered through a deep link whose scheme is the app_name_pinyin string, with
        // id and live_id both set to the room number.
        LinkOpener.open(from, from.getString(R.string.app_name_pinyin) + "://live?id=" + room + "&live_id=" + room, false);
        LookLiveActivity look = backend.open(Robolectric.buildActivity(LookLiveActivity.class, shadowOf(from).getNextStartedActivity()));
        View screen = look.getWindow().getDecorView();
        assertTrue(Backend.waitFor(() -> Views.find(screen, "保温杯 59.00") != null));
        assertEquals("host", look.top.nameText.getText().toString());
        // The seeded look figure is 30, and this viewer's entry makes it 31.
        assertEquals("31", look.top.lookerCountText.getText().toString());
        Views.clickable(Views.find(screen, "保温杯 59.00")).performClick();
        assertEquals("https://example.com/cup", shadowOf(look).getNextStartedActivity().getStringExtra("url"));

        look.top.addIcon.performClick();
        // The add icon hides once the follow has gone through.
        assertTrue(Backend.waitFor(() -> look.top.addIcon.getVisibility() == View.GONE));
        ((EditText) Views.find(screen, EditText.class)).setText("你好");
        Views.find(screen, "发送").performClick();
        // A sent comment shows as the sender's name, a full-width colon and the text.
        assertTrue(Backend.waitFor(() -> Views.find(screen, "viewer：你好") != null));
        Views.find(screen, "点赞").performClick();
        // One like makes the hot layout show 1.
        assertTrue(Backend.waitFor(() -> Views.find(look.top.hotLayout, "1") != null));
        look.top.finishIcon.performClick();
        assertTrue(Backend.waitFor(look::isFinishing));

        // back in the room, the viewer is not counted again
        LinkOpener.open(from, from.getString(R.string.app_name_pinyin) + "://live?id=" + room + "&live_id=" + room, false);
        LookLiveActivity again = backend.open(Robolectric.buildActivity(LookLiveActivity.class, shadowOf(from).getNextStartedActivity()));
        // The host's name is awaited first so the count is only read after the room's data has
        // loaded; it must still be 31, not 32.
        assertTrue(Backend.waitFor(() -> "host".equals(again.top.nameText.getText().toString())));
        assertEquals("31", again.top.lookerCountText.getText().toString());
    }

    @Test
    public void anUnknownLiveRoomIsRefused() {
        // Room 99 was never put and liveId is -1, so the screen is expected to raise its refusal
        // toast and finish.
        LookLiveActivity look = Robolectric.buildActivity(LookLiveActivity.class,
                intentFor(LookLiveActivity.class).putExtra("roomId", "99").putExtra("liveId", "-1")).setup().get();
        assertTrue(Backend.waitFor(look::isFinishing));
        assertEquals("直播间不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCloudAdSlotOfAFeedShowsNoAd() {
        VLayoutDisplayActivity feed = Robolectric.buildActivity(VLayoutDisplayActivity.class, intentFor(VLayoutDisplayActivity.class)).setup().get();
        // The row count is taken before the slot is added, since the empty feed's count is the
        // baseline.
        int rowsBefore = feed.adapter.getItemCount();
        ModuleItemEntity slot = new ModuleItemEntity();
        slot.setType(510);
        // The slot's data is set as a parsed JSON object holding position_type 1, the form the
        // feed's adapter reads.
        slot.setData(JSON.parseObject("{\"position_type\":1}"));
        feed.adapter.addData(Collections.singletonList(slot));
        // Type 510 is mapped to a SmartCloudAdapter placed first, yet the item count is unchanged,
        // so the ad slot adds no visible row.
        assertTrue(feed.adapter.getAdapters().get(0) instanceof SmartCloudAdapter);
        assertEquals(rowsBefore, feed.adapter.getItemCount());
    }
}
