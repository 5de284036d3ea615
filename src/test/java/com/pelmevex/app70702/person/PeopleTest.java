/*
 * Robolectric tests that drive the person page, the dating profile and its editor, the wallet, red
 * packets, gifts and rewards through real activities. Each test seeds the Backend rule's server
 * with users, gifts, balances, settings or dating info before the screen is built, and the screen
 * then loads that data. Screens are read by their text: texts flattens the visible view tree into
 * newline-joined strings and shows polls it through Backend.waitFor. Fields are reached by their
 * hint through type, and buttons by their label through tap. Flows that cross screens take the
 * Intent one activity started from its shadow and build the next activity from it, so each step
 * runs the code a real tap would.
 */
package com.pelmevex.app70702.person;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.DatingGiftActivity;
import com.pelmevex.app70702.activity.DatingHomeActivity;
import com.pelmevex.app70702.activity.Forum.RankListActivity;
import com.pelmevex.app70702.activity.GiftListActivity;
import com.pelmevex.app70702.activity.Pai.RewardActivity;
import com.pelmevex.app70702.entity.reward.RewardDataEntity;
import com.pelmevex.app70702.activity.My.EditDatingNameActivity;
import com.pelmevex.app70702.activity.My.CharacterTagsActivity;
import com.pelmevex.app70702.activity.My.DatingalbumActivity;
import com.pelmevex.app70702.activity.My.DeclarationActivity;
import com.pelmevex.app70702.activity.adapter.PhotosAdapter;
import com.pelmevex.app70702.activity.My.EditPersonInfoActivity;
import com.pelmevex.app70702.activity.My.PersonDetailActivity;
import com.pelmevex.app70702.activity.My.wallet.AddressProvinceActivity;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app70702.activity.My.AnonymousPersonHomeActivity;
import com.pelmevex.app70702.activity.My.PersonHomeActivity;
import com.pelmevex.app70702.fragment.person.AlbumFragment;
import com.pelmevex.app70702.fragment.person.BlendFragment;
import com.pelmevex.app70702.activity.DatingGiftPopularityActivity;
import com.pelmevex.app70702.activity.My.RedPacketListActivity;
import com.pelmevex.app70702.activity.My.wallet.MyAssetBalanceDetailActivity;
import com.pelmevex.app70702.activity.My.wallet.MyAssetDetailActivity;
import com.pelmevex.app70702.activity.My.wallet.MyRewardDetailActivity;
import com.pelmevex.app70702.activity.My.SetBakNameActivity;
import com.pelmevex.app70702.activity.photo.MakeFriendPhotoActivity;
import com.pelmevex.app70702.activity.photo.PhotoSeeAndSaveActivity;
import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.cyrofen.base.entity.photo.FileEntity;
import com.pelmevex.app70702.entity.AttachesEntity;
import com.pelmevex.app70702.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app70702.activity.My.wallet.MyWalletPurchaseActivity;
import com.pelmevex.app70702.activity.My.wallet.MyWalletRechargeActivity;
import com.pelmevex.app70702.activity.My.wallet.MyWalletWithdrawalActivity;
import com.pelmevex.app70702.activity.My.wallet.PayActivity;
import com.pelmevex.app70702.activity.VerifySetPayPwdActivity;
import com.pelmevex.app70702.activity.redpacket.SendRedPacketActivity;
import com.cyrofen.base.entity.packet.SendPacketEntity;
import com.pelmevex.app70702.activity.photo.refactor.NewPhotoActivity;
import com.pelmevex.app70702.service.UpLoadService;
import com.pelmevex.app70702.testing.Backend;
import com.pelmevex.app70702.testing.Views;
import com.pelmevex.app70702.util.LinkOpener;
import com.pelmevex.app70702.wedgit.dialog.ShareDialog;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import event.ProfileRefreshEvent;
import photo.DataManager;
import user.UserManager;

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

/** The person page, the dating profile, the wallet, red packets and gifts, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest {
    /**
     * JUnit builds a new instance of the class for each test method, so every test gets its own
     * Backend. setUp signs in through it, and tests seed data through backend.server before
     * building a screen.
     */
    @Rule
    public Backend backend = new Backend();
    /**
     * Context for the Intents built here. Through its shadow it also reads activities and services
     * started outside an activity, and it grants permissions.
     */
    private Application app;
    /**
     * The signed-in viewer. Its user id is the sender or receiver in the seeded gifts, balances,
     * rewards, photos and dating info.
     */
    private UserDataEntity me;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Signs in before any activity is built, so every screen loads as lina with phone
        // 13800000001. The detail test compares its name and phone rows against these values.
        me = backend.signIn("lina", "13800000001", "pw123456");
    }

    /** The texts the screen shows, in view order, one per line. */
    private static String texts(View view) {
        // Pre-order walk: a view's own text comes before its children's, so an expected string
        // such as "wang\n玫瑰 x3\n" follows layout order.
        StringBuilder out = new StringBuilder();
        // Only VISIBLE views count. Through the check on the group below, an INVISIBLE or GONE
        // container is skipped together with its whole subtree, so hidden texts never match.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            // Every text gets a trailing newline, empty ones too. That is why the infos tab check
            // collapses runs of newlines before comparing.
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static boolean shows(Activity activity, String text) {
        // Polls instead of checking once, because the screens fill from requests that answer
        // later.
        boolean shown = Backend.waitFor(() -> texts(activity.getWindow().getDecorView()).contains(text));
        // When the wait runs out, the current screen text is printed, so a failing assertion shows
        // what was there instead.
        if (!shown) System.out.println("the screen shows:\n" + texts(activity.getWindow().getDecorView()));
        return shown;
    }

    /** Lets the clock pass ClickUtil's window after the last click, so a save tap is not dropped as a repeat. */
    private static void pastTheFastClickWindow() {
        // Advances the main looper's clock by a second and runs everything that falls due, so both
        // the click-time gap and any delayed posts pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The screen a link opens, from a screen of the app as a tap on it would. */
    private Intent openLink(String link) {
        // A bare, fully set-up Activity serves as the origin, so LinkOpener gets an activity
        // context and the Intent it starts is recorded on that activity's shadow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The scheme is the app_name_pinyin string, so "mymeetgift" becomes that string followed
        // by "://mymeetgift". The third argument is false for every link opened here.
        LinkOpener.open(from, app.getString(R.string.app_name_pinyin) + "://" + link, false);
        // Consumes the recorded Intent. It is null if the link started no activity.
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void giftPagesListTheGiftsReceivedAndSent() {
        // putUser returns the new user's id, which then serves as the gift's sender or receiver.
        int wang = backend.server.putUser("wang", "13800000002", "pw");
        backend.server.putGift(wang, me.getUser_id(), "玫瑰", 3);
        backend.server.putGift(me.getUser_id(), wang, "蛋糕", 1);
        // Opened through the mymeetgift link, so the link routing to DatingGiftActivity is covered
        // along with the lists. Each row shows the other party's name, then the gift and its
        // count.
        try (ActivityController<DatingGiftActivity> gifts = Robolectric.buildActivity(DatingGiftActivity.class, openLink("mymeetgift")).setup()) {
            assertTrue(shows(gifts.get(), "wang\n玫瑰 x3\n"));
            // The count check after this relies on split leaving one more piece than there are
            // matches. The screen text holds "玫瑰 x3" once, so it splits into 2 pieces, and 2 − 1 =
            // 1.
            assertTrue(shows(gifts.get(), "wang\n蛋糕 x1\n"));
            // each on its own tab only
            assertEquals(1, texts(gifts.get().getWindow().getDecorView()).split("玫瑰").length - 1);
        }
    }

    @Test
    public void redPacketTabsListTheirRecords() {
        int wang = backend.server.putUser("wang", "13800000002", "pw");
        // lina's own envelope of 8.88 and a packet of 5.00 that wang sent her are both expected on
        // the list opened with type 1.
        backend.server.putEnvelope(me.getUser_id(), "新春红包", "8.88");
        backend.server.putRedPacket(wang, me.getUser_id(), "5.00", "恭喜发财");
        Intent intent = new Intent(app, RedPacketListActivity.class).putExtra("type", 1);
        try (ActivityController<RedPacketListActivity> list = Robolectric.buildActivity(RedPacketListActivity.class, intent).setup()) {
            // The amount shows with 元 on the line after the envelope's title.
            assertTrue(shows(list.get(), "新春红包\n8.88元"));
            // The packet's row holds the sender's name, two spaces and the amount, followed by the
            // wish on the next line.
            assertTrue(shows(list.get(), "wang  5.00元\n恭喜发财"));
        }
    }

    @Test
    public void giftPopularityRanksTheUsersByGiftsReceived() {
        int wang = backend.server.putUser("wang", "13800000002", "pw");
        int zhao = backend.server.putUser("zhao", "13800000003", "pw");
        // wang receives 1 rose and zhao 5, so zhao ranks first and wang second.
        backend.server.putGift(me.getUser_id(), wang, "玫瑰", 1);
        backend.server.putGift(me.getUser_id(), zhao, "玫瑰", 5);
        // Opened for wang's uid. tvRank then shows that user's place, 2, while the list holds both
        // ranks.
        Intent intent = new Intent(app, DatingGiftPopularityActivity.class).putExtra("uid", String.valueOf(wang));
        try (ActivityController<DatingGiftPopularityActivity> rank = Robolectric.buildActivity(DatingGiftPopularityActivity.class, intent).setup()) {
            assertTrue(shows(rank.get(), "1\nzhao\n2\nwang\n"));
            assertEquals("2", rank.get().getBinding().tvRank.getText().toString());
        }
    }

    /** The wallet: the balance, the gold's name, the top-up, withdrawal and gold buttons that the site's settings open, and the pay key tip while none is set. */
    @Test
    public void walletShowsTheBalance() {
        // The balance is a decimal string. The wallet shows it with 元 appended.
        backend.server.putBalance(me.getUser_id(), "12.50");
        // The settings that, by the assertions below, make the top-up, withdrawal and gold buttons
        // visible and name the gold 積分 here as 积分. gold_ratio 10 is set as well.
        for (Object[] setting : new Object[][]{{"charge", 1}, {"cash", 1}, {"gold_ratio", 10}, {"gold_name", "积分"}}) {
            backend.server.putSetting((String) setting[0], setting[1]);
        }
        Intent intent = new Intent(app, MyWalletDetailActivity.class);
        try (ActivityController<MyWalletDetailActivity> wallet = Robolectric.buildActivity(MyWalletDetailActivity.class, intent).setup()) {
            assertTrue(shows(wallet.get(), "12.50元"));
            // The newlines on both sides make this match only a text view holding exactly 积分.
            assertTrue(shows(wallet.get(), "\n积分\n"));
            for (int button : new int[]{R.id.btn_recharge, R.id.btn_withdrawal, R.id.btn_purchase}) {
                assertEquals(View.VISIBLE, wallet.get().findViewById(button).getVisibility());
            }
            // No pay key is set for lina, so the tip row asks for one. fromWallet(R.id.ll_tips)
            // later taps this same row.
            assertTrue(shows(wallet.get(), "请设置提现密码，去设置"));
            for (String link : List.of("资产明细", "消费记录", "奖励明细")) {
                // Views.find looks a view up by its text. The link name becomes the assertion
                // message, so a missing entry is named.
                assertTrue(link, Views.find(wallet.get().getWindow().getDecorView(), link) != null);
            }
        }
    }

    /** A follow finishes task 2: its reward (site setting encourage_task_reward) shows as the wallet's reward coins, with 转换 to the site's transfer page. */
    @Test
    public void followEarnsTheTaskRewardShownInTheWallet() {
        // Task 2's reward is 0.50, keyed by the task number as a string.
        backend.server.putSetting("encourage_task_reward", Map.of("2", "0.50"));
        // With a transfer URL set, the reward button reads 转换, as checked at the end.
        backend.server.putSetting("encourage_transfer_url", "https://example.com/transfer");
        int wang = backend.server.putUser("wang", "13800000002", "pw");
        try (ActivityController<PersonHomeActivity> page = Robolectric.buildActivity(PersonHomeActivity.class,
                new Intent(app, PersonHomeActivity.class).putExtra("uid", "" + wang)).setup()) {
            // 资料 is a tab title. Seeing it means the page has loaded before the follow is made.
            assertTrue(shows(page.get(), "资料"));
            // The activity's own follow handler, called directly as the title bar's 关注 would call
            // it.
            page.get().followClick();
            // Waiting for followDialog to close makes sure the follow has been answered before the
            // wallet loads the reward.
            assertTrue(Backend.waitFor(() -> !page.get().followDialog.isShowing()));
        }
        // A new wallet, opened after the page is closed, loads the balance that includes the
        // reward.
        Activity wallet = backend.open(Robolectric.buildActivity(MyWalletDetailActivity.class));
        // Task 2's reward, 0.50, shows as the wallet's reward amount in 元.
        assertTrue(shows(wallet, "0.50元"));
        TextView transfer = wallet.findViewById(R.id.btn_tixian);
        assertEquals(View.VISIBLE, transfer.getVisibility());
        assertEquals("转换", transfer.getText().toString());
    }

    /** The wallet page, loaded, and the screen its entry (by id) starts. */
    private Intent fromWallet(int entry) {
        // The wallet is not closed here. The Intent its entry started is returned, or null if
        // none.
        ActivityController<MyWalletDetailActivity> wallet = Robolectric.buildActivity(MyWalletDetailActivity.class);
        // Any 元 on screen means the balance has loaded, so entries such as btn_recharge are ready
        // before the click.
        assertTrue(shows(backend.open(wallet), "元"));
        // The click is what the wallet does for that entry, so the Intent returned is the one the
        // wallet itself builds.
        wallet.get().findViewById(entry).performClick();
        return shadowOf(wallet.get()).getNextStartedActivity();
    }

    /** Types into the form field with this hint. */
    private static void type(Activity screen, String hint, String text) {
        // Fails with the hint in the message when no field carries it, so a changed layout names
        // the missing field.
        assertTrue("no field " + hint, type(screen.getWindow().getDecorView(), hint, text));
    }

    private static boolean type(View view, String hint, String text) {
        // String.valueOf turns a missing hint into "null", so fields without a hint raise no
        // exception and do not match.
        if (view instanceof EditText && hint.equals(String.valueOf(((EditText) view).getHint()))) {
            ((EditText) view).setText(text);
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first, the first matching field wins. A later field with the same hint is
                // never filled.
                if (type(((ViewGroup) view).getChildAt(i), hint, text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void tap(Activity screen, String text) {
        // Clicks the view that Views.clickable gives for the first view showing this text.
        Views.clickable(Views.find(screen.getWindow().getDecorView(), text)).performClick();
    }

    @Test
    public void goldBoughtThroughTheLinkShowsInTheBills() {
        backend.server.putBalance(me.getUser_id(), "20.00");
        backend.server.putSetting("gold_ratio", 10);
        // Opened through the gold_recharge link. No gold was put, so the screen starts at 持有 0金币.
        Activity purchase = backend.open(Robolectric.buildActivity(MyWalletPurchaseActivity.class, openLink("gold_recharge")));
        assertTrue(shows(purchase, "持有 0金币"));
        type(purchase, "购买数量", "30");
        // At gold_ratio 10, 30 gold costs 30 / 10 = 3.00.
        tap(purchase, "确认购买");
        // The balance goes from 20.00 to 20.00 − 3.00 = 17.00, and the gold held goes from 0 to
        // 30.
        assertTrue(shows(purchase, "余额 17.00元"));
        assertTrue(shows(purchase, "持有 30金币"));
        // The bill list comes from the wallet's tv_asset_detail entry, so its Intent is the one
        // the wallet really starts.
        Activity bills = backend.open(Robolectric.buildActivity(MyAssetDetailActivity.class, fromWallet(R.id.tv_asset_detail)));
        // The purchase is listed as a debit of 3.00.
        assertTrue(shows(bills, "购买金币\n-3.00\n"));
        tap(bills, "购买金币");
        // The bill's detail screen is built from the Intent that the tap on the bill row started.
        Activity bill = backend.open(Robolectric.buildActivity(MyAssetBalanceDetailActivity.class, shadowOf(bills).getNextStartedActivity()));
        assertTrue(shows(bill, "购买金币\n-3.00\n"));
        // The detail also shows the balance left after the purchase, 17.00.
        assertTrue(shows(bill, "余额 17.00"));
    }

    @Test
    public void rewardRecordsListTheRewardsGot() {
        int wang = backend.server.putUser("wang", "13800000002", "pw");
        // A reward from wang to lina on target 7, of 2.00 with a message. The record list shows
        // the giver's name and the message.
        backend.server.putReward(wang, me.getUser_id(), 7, "2.00", "打赏了你的帖子");
        Activity rewards = backend.open(Robolectric.buildActivity(MyRewardDetailActivity.class, fromWallet(R.id.tv_reward_detail)));
        assertTrue(shows(rewards, "wang\n"));
        assertTrue(shows(rewards, "打赏了你的帖子"));
    }

    @Test
    public void rechargeIsPaidInPayActivityAndStaysUnpaid() {
        backend.server.putBalance(me.getUser_id(), "5.00");
        Activity recharge = backend.open(Robolectric.buildActivity(MyWalletRechargeActivity.class, fromWallet(R.id.btn_recharge)));
        assertTrue(shows(recharge, "余额 5.00元"));
        // A top-up of 10 against a balance of 5.00.
        type(recharge, "充值金额", "10");
        tap(recharge, "确认充值");
        // peekNextStartedActivity leaves the Intent in place, so the next line can still take it
        // with getNextStartedActivity.
        assertTrue(Backend.waitFor(() -> shadowOf(recharge).peekNextStartedActivity() != null));
        Activity pay = backend.open(Robolectric.buildActivity(PayActivity.class, shadowOf(recharge).getNextStartedActivity()));
        // The payment screen names the order 余额充值 and shows the 10 typed as ¥10.00.
        assertTrue(shows(pay, "余额充值\n¥10.00\n"));
        tap(pay, "确认支付");
        // No payment is made here, so confirming leaves the order marked 未支付.
        assertTrue(shows(pay, "未支付"));
    }

    @Test
    public void withdrawalAboveTheBalanceIsRefused() {
        backend.server.putBalance(me.getUser_id(), "5.00");
        Activity withdrawal = backend.open(Robolectric.buildActivity(MyWalletWithdrawalActivity.class, fromWallet(R.id.btn_withdrawal)));
        assertTrue(shows(withdrawal, "可提现余额 5.00元"));
        // 8 is above the 5.00 that can be withdrawn.
        type(withdrawal, "提现金额", "8");
        tap(withdrawal, "申请提现");
        // The refusal arrives as a toast, and the screen stays open.
        assertTrue(Backend.waitFor(() -> "提现金额不能大于余额".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(withdrawal.isFinishing());
    }

    /** The wallet's tip leads (no carrier network here for the one-click check) to the SMS check that sets the payment key. */
    @Test
    public void paymentKeySetAfterTheSmsCheckLetsAWithdrawalThrough() {
        backend.server.putBalance(me.getUser_id(), "5.00");
        // The tip row's Intent is checked to lead to VerifySetPayPwdActivity before it is used.
        Intent tip = fromWallet(R.id.ll_tips);
        assertEquals(VerifySetPayPwdActivity.class.getName(), tip.getComponent().getClassName());
        Activity verify = backend.open(Robolectric.buildActivity(VerifySetPayPwdActivity.class, tip));
        tap(verify, "获取验证码");
        // The code is read from the server's last SMS to lina's number, once one has been sent.
        assertTrue(Backend.waitFor(() -> backend.server.lastSmsCode("13800000001") != null));
        type(verify, "验证码", backend.server.lastSmsCode("13800000001"));
        // The six-digit pay key 246810, used again for the withdrawal below.
        type(verify, "6位提现密码", "246810");
        tap(verify, "确定");
        assertTrue(Backend.waitFor(verify::isFinishing));
        // The verify screen finishes with RESULT_OK once the key is set.
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        // A new withdrawal screen, started from the wallet again, now takes the key.
        Activity withdrawal = backend.open(Robolectric.buildActivity(MyWalletWithdrawalActivity.class, fromWallet(R.id.btn_withdrawal)));
        type(withdrawal, "提现金额", "3");
        type(withdrawal, "提现密码", "246810");
        tap(withdrawal, "申请提现");
        assertTrue(Backend.waitFor(withdrawal::isFinishing));
        // A newly loaded withdrawal screen shows 5.00 − 3 = 2.00, so the withdrawal reached the
        // server.
        assertTrue(shows(backend.open(Robolectric.buildActivity(MyWalletWithdrawalActivity.class)), "可提现余额 2.00元"));
    }

    /** The red-packet sender for the target, as a chat or a share opens it, with its form shown. */
    private Activity redPacketSender(SendPacketEntity.RedPacketTargetType target, int targetId) {
        // SendPacketEntity carries the target type and id under the red_packet_entity extra.
        Intent intent = new Intent(app, SendRedPacketActivity.class).putExtra("red_packet_entity", new SendPacketEntity(target, targetId));
        Activity sender = backend.open(Robolectric.buildActivity(SendRedPacketActivity.class, intent));
        // The trailing space matches the label in front of the range, as in 红包金额 0.01-100元.
        assertTrue(shows(sender, "红包金额 "));
        return sender;
    }

    @Test
    public void redPacketToAPersonIsPaidInPayActivity() {
        int wang = backend.server.putUser("wang", "13800000002", "pw");
        Activity sender = redPacketSender(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT, wang);
        // 6.66 goes into the field hinted 金额. PayActivity then shows it as ¥6.66 under 红包.
        type(sender, "金额", "6.66");
        tap(sender, "塞钱进红包");
        assertTrue(Backend.waitFor(() -> shadowOf(sender).peekNextStartedActivity() != null));
        Activity pay = backend.open(Robolectric.buildActivity(PayActivity.class, shadowOf(sender).getNextStartedActivity()));
        assertTrue(shows(pay, "红包\n¥6.66\n"));
        tap(pay, "确认支付");
        // No payment is made, so the order stays 未支付.
        assertTrue(shows(pay, "未支付"));
        assertFalse("unpaid: the sender stays", sender.isFinishing());
    }

    @Test
    public void datingVipOfferFromThePayTipIsOrderedAndPaidInPayActivity() {
        // Three offers. The per-month and per-use texts asserted below come from these prices and
        // counts.
        backend.server.putSetting("meet_vip", List.of(Map.of("type", 1, "num", 30, "name", "月卡", "price", "30.00"),
                Map.of("type", 1, "num", 365, "name", "年卡", "price", "240.00"), Map.of("type", 2, "num", 5, "name", "5次卡", "price", "10.00")));
        // as the dating home's pay tip starts it
        Activity vip = backend.open(Robolectric.buildActivity(PayMakeFriendsActivity.class, new Intent(app, PayMakeFriendsActivity.class)));
        // 19.73 is the year card's 240.00 spread over its 365 days, times 30: 240 / 365 × 30 =
        // 19.726.
        assertTrue(shows(vip, "年卡\n¥19.73/月\n¥240.00\n"));
        // The 5-use card shows 10.00 / 5 = 2.00 per use.
        assertTrue(shows(vip, "5次卡\n¥2.00/次\n¥10.00\n"));
        // Tapping the year card orders it and starts PayActivity with its name and price.
        tap(vip, "年卡");
        assertTrue(Backend.waitFor(() -> shadowOf(vip).peekNextStartedActivity() != null));
        Activity pay = backend.open(Robolectric.buildActivity(PayActivity.class, shadowOf(vip).getNextStartedActivity()));
        assertTrue(shows(pay, "年卡\n¥240.00\n"));
        tap(pay, "确认支付");
        assertTrue(shows(pay, "未支付"));
    }

    @Test
    public void redPacketEmptyOrAboveTheConfigIsRefused() {
        // red_packet_max 100 sets the top of the range that is both shown and checked.
        backend.server.putSetting("red_packet_max", "100");
        Activity sender = redPacketSender(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI, 3);
        assertTrue(shows(sender, "红包金额 0.01-100元"));
        tap(sender, "塞钱进红包");
        // The empty amount is refused at once, so the toast is read without waiting.
        assertEquals("请输入红包金额", ShadowToast.getTextOfLatestToast());
        type(sender, "总金额", "150");
        type(sender, "红包个数", "3");
        // 150 is above 100. The count of 3 leaves the total as the only value out of range.
        tap(sender, "塞钱进红包");
        assertEquals("红包金额为0.01-100元", ShadowToast.getTextOfLatestToast());
        // Neither refusal started an activity.
        assertEquals(null, shadowOf(sender).getNextStartedActivity());
    }

    @Test
    public void datingNameIsSavedAndAnEmptyOneRefused() throws Exception {
        // Starts with an empty name and two names in list.
        Intent intent = new Intent(app, EditDatingNameActivity.class).putExtra("name", "")
                .putStringArrayListExtra("list", new ArrayList<>(List.of("小鹿", "晚风")));
        try (ActivityController<EditDatingNameActivity> edit = Robolectric.buildActivity(EditDatingNameActivity.class, intent).setup()) {
            // Without this, the first tap could be dropped as a repeat, and the empty-name check
            // would never run.
            pastTheFastClickWindow();
            edit.get().findViewById(R.id.tv_save).performClick();
            // waitFor runs to its timeout here and is expected to return false.
            assertFalse("an empty name is refused: the screen stays", Backend.waitFor(() -> edit.get().isFinishing()));
            // A second more passes, so the next save tap is not dropped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            ((TextView) edit.get().findViewById(R.id.et_nickname)).setText("小鹿");
            edit.get().findViewById(R.id.tv_save).performClick();
            assertTrue(Backend.waitFor(() -> edit.get().isFinishing()));
        }
        // lina's own dating home, opened through the meetprofile link, shows the saved name.
        try (ActivityController<DatingHomeActivity> home = Robolectric.buildActivity(DatingHomeActivity.class, openLink("meetprofile?uid=" + me.getUser_id())).setup()) {
            assertTrue(shows(home.get(), "小鹿"));
        }
    }

    @Test
    public void datingHomeShowsThePerson() {
        int wang = backend.server.putUser("wang", "13800000002", "pw");
        try (ActivityController<DatingHomeActivity> home = Robolectric.buildActivity(DatingHomeActivity.class, openLink("meetprofile?uid=" + wang)).setup()) {
            assertTrue(shows(home.get(), "wang"));
            assertEquals("wang", ((TextView) home.get().findViewById(R.id.dating_home_title)).getText().toString());
            // On another user's dating home, the bottom bar is visible.
            assertEquals(View.VISIBLE, home.get().findViewById(R.id.dating_home_bottom).getVisibility());
        }
        // Uid 999 was never put, so the page shows 用户不存在.
        try (ActivityController<DatingHomeActivity> home = Robolectric.buildActivity(DatingHomeActivity.class, openLink("meetprofile?uid=999")).setup()) {
            assertTrue(shows(home.get(), "用户不存在"));
        }
    }

    @Test
    public void giftIsSentFromTheDatingHomeAndOneBeyondTheGoldRefused() {
        int wang = backend.server.putUser("wang", "13800000002", "pw");
        backend.server.putSiteGift("玫瑰", 10);
        // A rose costs 10 and lina holds 15. The first send leaves 15 − 10 = 5, and the second
        // then needs 10 > 5.
        backend.server.putGold(me.getUser_id(), 15);
        try (ActivityController<DatingHomeActivity> home = Robolectric.buildActivity(DatingHomeActivity.class, openLink("meetprofile?uid=" + wang)).setup()) {
            assertTrue(shows(home.get(), "wang"));
            // the site's gift and the user's gold; a second one costs more gold than is left
            for (String[] turn : new String[][]{{"余额：15金币", "赠送成功"}, {"余额：5金币", "金币不足"}}) {
                // Each turn reopens the gift dialog. The wait below sees the gold after the
                // previous turn.
                home.get().findViewById(R.id.dating_home_gift).performClick();
                assertTrue(Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("玫瑰\n10金币")
                        && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(turn[0])));
                // btn_vip_give gives the gift shown. The toast then reads 赠送成功 or 金币不足.
                ShadowDialog.getLatestDialog().findViewById(R.id.btn_vip_give).performClick();
                assertTrue(Backend.waitFor(() -> turn[1].equals(ShadowToast.getTextOfLatestToast())));
            }
        }
        // the one sent is in the gifts sent
        try (ActivityController<DatingGiftActivity> gifts = Robolectric.buildActivity(DatingGiftActivity.class, openLink("mymeetgift")).setup()) {
            // Only the first gift went through, so the sent list shows x1.
            assertTrue(shows(gifts.get(), "wang\n玫瑰 x1\n"));
        }
    }

    @Test
    public void personHomeMenuOpensTheShareMenu() {
        int wang = backend.server.putUser("wang", "13800000002", "pw");
        Intent intent = new Intent(app, PersonHomeActivity.class).putExtra("uid", "" + wang);
        try (ActivityController<PersonHomeActivity> home = Robolectric.buildActivity(PersonHomeActivity.class, intent).setup()) {
            assertTrue(shows(home.get(), "资料"));
            home.get().findViewById(R.id.rl_share).performClick();
            // Checked right away without waiting: the tap on rl_share shows a ShareDialog at once.
            assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void personHomeShowsTheNameTabsAndData() {
        int wang = backend.server.putUser("wang", "13800000002", "pw");
        // gender 1 shows as 男 on tv_gender.
        backend.server.putDatingInfo(wang, "gender", "1");
        backend.server.putDatingInfo(wang, "declaration", "喜欢爬山");
        Intent intent = new Intent(app, PersonHomeActivity.class).putExtra("uid", "" + wang);
        try (ActivityController<PersonHomeActivity> home = Robolectric.buildActivity(PersonHomeActivity.class, intent).setup()) {
            // The declaration appears once the dating info has loaded.
            assertTrue(shows(home.get(), "喜欢爬山"));
            assertEquals("wang", ((TextView) home.get().findViewById(R.id.tv_title_username)).getText().toString());
            assertTrue(shows(home.get(), "资料"));
            assertEquals("男", ((TextView) home.get().findViewById(R.id.tv_gender)).getText().toString());
        }
    }

    /** The person page's content tabs (link user): the user's threads and posts, classified infos (paged, each once) and authentication, each a module list. */
    @Test
    public void personHomeContentTabsShowTheUsersPostsInfosAndAuthentication() {
        int wang = backend.server.putUser("wang", "13800000002", "pw");
        backend.server.putForum(1, "Hiking");
        backend.server.putThread(1, "Spring trail", "Ten miles", wang);
        backend.server.putPai("Sunny summit", wang);
        // Eleven numbered infos plus one more makes twelve, enough for the infos tab to page.
        for (int i = 1; i <= 11; i++) {
            backend.server.putUserInfo(wang, "Info " + i);
        }
        backend.server.putUserInfo(wang, "Tent for sale");
        backend.server.putAuth(1, "Mountain guide", "", wang);
        // Opened through the user/?uid= link.
        PersonHomeActivity home = backend.open(Robolectric.buildActivity(PersonHomeActivity.class, openLink("user/?uid=" + wang)));
        // The four tab titles, in order.
        assertTrue(shows(home, "资料\n动态\n分类信息\n认证"));
        for (String content : List.of("Sunny summit", "Spring trail", "Tent for sale", "Mountain guide")) {
            assertTrue(shows(home, content));
        }
        // the infos tab, laid out whole, loads a page more at its end until one comes empty: each info once
        RecyclerView infos = (RecyclerView) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BlendFragment && ((BlendFragment) f).type == 4).findFirst().get().getView();
        // The infos tab is the BlendFragment with type 4, and its root view is the RecyclerView.
        assertTrue(Backend.waitFor(() -> {
            // Plain ints used as measure specs carry the UNSPECIFIED mode. The layout then gives
            // the list a frame 100000 pixels tall, so every row and the footer are laid out and
            // the list's end is reached.
            infos.measure(1000, 100000);
            infos.layout(0, 0, 1000, 100000);
            // The footer's load-more view turns GONE once a page comes back empty, which ends the
            // paging.
            return infos.findViewById(R.id.tv_footer_loadmore).getVisibility() == View.GONE;
        }));
        // Newest first: Tent for sale was put last, then Info 11 down to Info 1, then the end text
        // 没有更多了.
        StringBuilder all = new StringBuilder("Tent for sale\n");
        for (int i = 11; i >= 1; i--) {
            all.append("Info ").append(i).append('\n');
        }
        all.append("没有更多了\n");
        // Runs of newlines left by empty texts collapse to one. An info listed twice would break
        // the equality.
        assertEquals(all.toString(), texts(infos).replaceAll("\n+", "\n"));
    }

    @Test
    public void profileEditorLoadsTheDatingDataAndShowsASavedNameOnTheNextLoad() throws Exception {
        // open_meet_app 1 is set before the editor is built. type 2 is the extra the editor is
        // opened with throughout these tests.
        backend.server.putSetting("open_meet_app", 1);
        Intent intent = new Intent(app, EditPersonInfoActivity.class).putExtra("type", 2);
        try (ActivityController<EditPersonInfoActivity> editor = Robolectric.buildActivity(EditPersonInfoActivity.class, intent).setup()) {
            // loaded: the empty birthday asks for one
            assertTrue(shows(editor.get(), "请选择"));
            editor.get().findViewById(R.id.rl_nick).performClick();
            // The Intent the nick row started is used as is, so whatever extras the editor passes
            // reach the name screen.
            Intent next = shadowOf(editor.get()).getNextStartedActivity();
            try (ActivityController<EditDatingNameActivity> name = Robolectric.buildActivity(EditDatingNameActivity.class, next).setup()) {
                ((TextView) name.get().findViewById(R.id.et_nickname)).setText("晚风");
                pastTheFastClickWindow();
                name.get().findViewById(R.id.tv_save).performClick();
                assertTrue(Backend.waitFor(() -> name.get().isFinishing()));
            }
            // The editor's tv_name shows the saved name without a reload.
            assertEquals("晚风", ((TextView) editor.get().findViewById(R.id.tv_name)).getText().toString());
        }
        try (ActivityController<EditPersonInfoActivity> editor = Robolectric.buildActivity(EditPersonInfoActivity.class, intent).setup()) {
            // A second editor built from the same Intent loads 晚风 from the server.
            assertTrue(Backend.waitFor(() -> "晚风".equals(((TextView) editor.get().findViewById(R.id.tv_name)).getText().toString())));
        }
    }

    /** The entry of the page's panel (rl_share) with this text, its row scrolled to it; null if the panel has none. */
    private static View panelEntry(PersonHomeActivity page, String text) {
        // Each call opens the panel anew and reads the most recent dialog.
        page.findViewById(R.id.rl_share).performClick();
        // The sheet is the first child of the dialog's content view.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // The second child of the sheet is the list of actions.
        RecyclerView actions = (RecyclerView) sheet.getChildAt(1);
        for (int i = 0; i < actions.getAdapter().getItemCount(); i++) {
            // Scrolling to each position and running the looper lays that row out, so an entry
            // that starts off screen is found too.
            actions.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            if (Views.find(actions, text) != null) {
                return Views.clickable(Views.find(actions, text));
            }
        }
        // Every position was checked without a match.
        return null;
    }

    @Test
    public void personPageFollowsAndItsPanelUnfollows() {
        int wang = backend.server.putUser("wang", "13800000002", "pw");
        Intent home = new Intent(app, PersonHomeActivity.class).putExtra("uid", "" + wang);
        try (ActivityController<PersonHomeActivity> page = Robolectric.buildActivity(PersonHomeActivity.class, home).setup()) {
            assertTrue(shows(page.get(), "资料"));
            // the head: the person's name and no fans yet
            View head = page.get().findViewById(R.id.rv_header);
            // The head's text starts with the name, then counts of 0 with 粉丝, 关注 and 人气.
            assertTrue(texts(head).startsWith("wang\n0\n粉丝\n0\n关注\n0\n人气\n"));
            // as the title bar's 关注 follows: one fan more
            page.get().followClick();
            assertTrue(Backend.waitFor(() -> !page.get().followDialog.isShowing()));
            // The fan count rises to 1 once the follow answers.
            assertTrue(Backend.waitFor(() -> texts(head).startsWith("wang\n1\n粉丝\n")));
        }
        try (ActivityController<PersonHomeActivity> page = Robolectric.buildActivity(PersonHomeActivity.class, home).setup()) {
            assertTrue(shows(page.get(), "资料"));
            // the follow kept: followed, one fan
            assertTrue(texts(page.get().findViewById(R.id.rv_header)).startsWith("已关注\nwang\n1\n粉丝\n"));
            // 取消关注 opens unfollowPopup.
            panelEntry(page.get(), "取消关注").performClick();
            assertTrue(Backend.waitFor(() -> page.get().unfollowPopup.isShowing()));
            // A click on the popup's content view confirms the unfollow. followDialog closes when
            // the request answers.
            page.get().unfollowPopup.getContentView().performClick();
            assertTrue(Backend.waitFor(() -> !page.get().followDialog.isShowing()));
        }
        try (ActivityController<PersonHomeActivity> page = Robolectric.buildActivity(PersonHomeActivity.class, home).setup()) {
            assertTrue(shows(page.get(), "资料"));
            // After the unfollow the panel has no 取消关注 entry, so panelEntry returns null.
            assertTrue(panelEntry(page.get(), "取消关注") == null);
        }
    }

    @Test
    public void anonymousPersonPageHeadShowsTheNameItsLinkGives() {
        // The privacyuser link gives the name and avatar as query parameters. No user is put on
        // the server.
        AnonymousPersonHomeActivity page = backend.open(Robolectric.buildActivity(AnonymousPersonHomeActivity.class, openLink("privacyuser?username=Ann&avatar=a.png")));
        // The head shows the linked name Ann and 0 fans.
        assertTrue(Backend.waitFor(() -> texts(page.findViewById(R.id.rv_header)).startsWith("Ann\n0\n粉丝\n")));
    }

    @Test
    public void noteNameIsSetAndThePersonPageShowsIt() {
        int wang = backend.server.putUser("wang", "13800000002", "pw");
        Intent home = new Intent(app, PersonHomeActivity.class).putExtra("uid", "" + wang);
        try (ActivityController<PersonHomeActivity> page = Robolectric.buildActivity(PersonHomeActivity.class, home).setup()) {
            assertTrue(shows(page.get(), "资料"));
            // the panel's 设置备注 entry: no note yet, the user's name
            panelEntry(page.get(), "设置备注").performClick();
            // The note screen's Intent is read from the application's shadow, not the page's.
            Intent intent = shadowOf(app).getNextStartedActivity();
            try (ActivityController<SetBakNameActivity> note = Robolectric.buildActivity(SetBakNameActivity.class, intent).setup()) {
                TextView input = note.get().findViewById(R.id.et_bak_name);
                // With no note set yet, the field's hint is the user's name.
                assertEquals("wang", input.getHint().toString());
                input.setText("老王");
                note.get().findViewById(R.id.tv_save).performClick();
                assertTrue(Backend.waitFor(() -> note.get().isFinishing()));
            }
            // The title shows the note in full-width parentheses.
            assertEquals("（老王）", ((TextView) page.get().findViewById(R.id.tv_title_bakname)).getText().toString());
        }
        try (ActivityController<PersonHomeActivity> page = Robolectric.buildActivity(PersonHomeActivity.class, home).setup()) {
            // A reloaded page still shows the note, so the server stored it.
            assertTrue(shows(page.get(), "（老王）"));
        }
    }

    @Test
    public void dataTabPicturesPageFromTheTappedOne() {
        ArrayList<AttachesEntity> list = new ArrayList<>();
        for (String name : List.of("a.png", "b.png")) {
            AttachesEntity attach = new AttachesEntity();
            // putFile returns the file's address, which becomes the attach's url.
            attach.setUrl(backend.server.putFile(name, new byte[]{1}));
            list.add(attach);
        }
        // as the data tab's picture starts it (DataListFragment)
        Intent intent = new Intent(app, PhotoSeeAndSaveActivity.class).putExtra("photo_list", list).putExtra("position", 1);
        try (ActivityController<PhotoSeeAndSaveActivity> viewer = Robolectric.buildActivity(PhotoSeeAndSaveActivity.class, intent).setup()) {
            ViewPager pager = (ViewPager) Views.find(viewer.get().getWindow().getDecorView(), ViewPager.class);
            // Two pages, with position 1 (the second) current.
            assertEquals(2, pager.getAdapter().getCount());
            assertEquals(1, pager.getCurrentItem());
        }
    }

    @Test
    public void albumTabShowsTheUsersPicturesAndOpensTheTappedOne() {
        int wang = backend.server.putUser("wang", "13800000002", "pw");
        // a.png is put before b.png.
        backend.server.putGalleryPhoto(wang, "a.png", new byte[]{1});
        backend.server.putGalleryPhoto(wang, "b.png", new byte[]{1});
        Intent intent = new Intent(app, PersonHomeActivity.class).putExtra("uid", "" + wang);
        try (ActivityController<PersonHomeActivity> home = Robolectric.buildActivity(PersonHomeActivity.class, intent).setup()) {
            assertTrue(shows(home.get(), "相册"));
            ((ViewPager) home.get().findViewById(R.id.viewpager)).setCurrentItem(1);
            // The album tab is page 1 of the viewpager. This waits until an AlbumFragment's
            // adapter holds both photos.
            assertTrue(Backend.waitFor(() -> home.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AlbumFragment
                    && ((RecyclerView) f.getView()).getAdapter().getItemCount() == 2)));
            RecyclerView album = (RecyclerView) home.get().getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof AlbumFragment).findFirst().get().getView();
            // Measured and laid out in a 1000-pixel square, so the list creates its children and
            // getChildAt finds them.
            album.measure(1000, 1000);
            album.layout(0, 0, 1000, 1000);
            // Tapping the second child opens the viewer at position 1.
            album.getChildAt(1).performClick();
            Intent viewer = shadowOf(home.get()).getNextStartedActivity();
            assertEquals(PhotoSeeAndSaveActivity.class.getName(), viewer.getComponent().getClassName());
            assertEquals(1, viewer.getIntExtra("position", -1));
            // Item 1 of the list is a.png, the first one put, so the album lists the later photo
            // first.
            assertTrue(((AttachesEntity) ((List<?>) viewer.getSerializableExtra("photo_list")).get(1)).getUrl().endsWith("a.png"));
        }
    }

    @Test
    public void detailRowsShowTheUsersDetailsAndSaveTheSignature() {
        // as the profile editor's name row starts it when the dating market is off
        Intent intent = new Intent(app, PersonDetailActivity.class).putExtra("detail", 2);
        try (ActivityController<PersonDetailActivity> detail = Robolectric.buildActivity(PersonDetailActivity.class, intent).setup()) {
            // The rows show the signed-in name lina and her phone.
            assertEquals("lina", ((TextView) detail.get().findViewById(R.id.tv_username)).getText().toString());
            assertEquals("13800000001", ((TextView) detail.get().findViewById(R.id.tv_phone_num)).getText().toString());
            detail.get().findViewById(R.id.signature_view).performClick();
            // The signature row opens an AppCompat AlertDialog with one EditText.
            androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) Views.find(dialog.getWindow().getDecorView(), EditText.class)).setText("爱爬山");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The signature row's text changes once the save answers.
            assertTrue(Backend.waitFor(() -> "爱爬山".equals(((TextView) detail.get().findViewById(R.id.tv_signature)).getText().toString())));
        }
        // The server's sign-in data for lina now holds the sign field, so the signature was stored
        // and not only shown.
        assertTrue(backend.server.signIn(me.getUser_id()).contains("\"sign\":\"爱爬山\""));
    }

    /** The avatar row: a picture picked in the album is uploaded and becomes the avatar that the page shows. */
    @Test
    public void avatarRowSetsAnAlbumPictureAsTheAvatar() throws Exception {
        // Views.picked gives a FileEntity for me.jpg in the cache directory, which is added to the
        // album's selection below.
        FileEntity picked = Views.picked(app.getCacheDir(), "me.jpg");
        Intent intent = new Intent(app, PersonDetailActivity.class).putExtra("detail", 2);
        try (ActivityController<PersonDetailActivity> detail = Robolectric.buildActivity(PersonDetailActivity.class, intent).setup()) {
            detail.get().findViewById(R.id.avatar_view).performClick();
            // Granted before the album activity is built from the Intent the avatar row started.
            shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
            Activity album = backend.open(Robolectric.buildActivity(NewPhotoActivity.class, shadowOf(detail.get()).getNextStartedActivity()));
            DataManager.getInstance().selectedFiles.add(picked); // as the album's grid picks it
            // btn_commit hands the selection back to the detail screen, which uploads it.
            album.findViewById(R.id.btn_commit).performClick();
            // A BitmapDrawable in img_head means the new avatar has loaded.
            assertTrue(Backend.waitFor(() -> ((ImageView) detail.get().findViewById(R.id.img_head)).getDrawable() instanceof BitmapDrawable));
        }
        // Fetches the avatar address that UserManager now holds.
        try (InputStream in = new URL(UserManager.getInstance().getAvatar()).openStream()) {
            // The fetched bytes match the compressed file, so the compressed version is the one
            // uploaded.
            assertArrayEquals(Files.readAllBytes(new File(picked.getCompressPath()).toPath()), in.readAllBytes()); // the uploaded picture
        }
    }

    @Test
    public void dataTabPhotosShowTheUnmaskedAndMaskTheRest() {
        ArrayList<PhotoInfoEntity> photos = new ArrayList<>();
        // Two photos, 3.png and 1.png, with mask statuses 3 and 1.
        for (int mask : new int[]{3, 1}) {
            PhotoInfoEntity photo = new PhotoInfoEntity();
            photo.setUrl(backend.server.putFile(mask + ".png", new byte[]{1}));
            photo.setMaskStatus(mask);
            photos.add(photo);
        }
        // as the data tab's photo row starts it (DataListFragment)
        Intent intent = new Intent(app, MakeFriendPhotoActivity.class).putExtra("PHOTO_DETAIL", photos)
                .putExtra("MASK_STATUS", 2).putExtra("TIPS_STATUS", 3).putExtra("review_status_me", 1);
        try (ActivityController<MakeFriendPhotoActivity> album = Robolectric.buildActivity(MakeFriendPhotoActivity.class, intent).setup()) {
            String shown = texts(album.get().getWindow().getDecorView());
            // The tip 完善资料后可见 shows.
            assertTrue(shown.contains("完善资料后可见"));
            // split with limit -1 keeps trailing empty pieces, so the count stays right even when
            // the text ends with the match. Exactly one photo shows as masked.
            assertEquals(1, shown.split("照片已遮罩", -1).length - 1);
        }
    }

    /** Puts these pictures (PNGs) as the user's dating photos, approved, each keyed by its address. */
    private void putDatingPhotos(int uid, String... names) {
        List<Map<String, Object>> photos = new ArrayList<>();
        for (String name : names) {
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            // Each picture is an 8×8 ARGB_8888 bitmap compressed to PNG at quality 100, so it
            // decodes as a real image.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
            String url = backend.server.putFile(name, png.toByteArray());
            // photos.size() + 1 is read before the add, so the ids run 1, 2, 3. key and url both
            // hold the file's address, and status is 1.
            photos.add(Map.of("id", photos.size() + 1, "key", url, "url", url, "status", 1));
        }
        // The whole list goes in as one fastjson string under photos.
        // dataTabRefreshedTwiceKeepsEachPhotoOnce calls this again and expects the new count, so
        // the list from the latest call is the one shown.
        backend.server.putDatingInfo(uid, "photos", com.alibaba.fastjson.JSON.toJSONString(photos));
    }

    /** The data tab of someone in the dating market, seen by one who is in it too: the dating photos, counted and unmasked. */
    @Test
    public void dataTabCountsAndShowsTheDatingPhotosToAViewerInTheDatingMarket() {
        int wang = backend.server.putUser("wang", "13800000002", "pw");
        putDatingPhotos(wang, "a.png", "b.png");
        // A dating nickname for lina is what places the viewer in the dating market here.
        backend.server.putDatingInfo(me.getUser_id(), "nickname", "lina");
        Intent intent = new Intent(app, PersonHomeActivity.class).putExtra("uid", "" + wang);
        try (ActivityController<PersonHomeActivity> home = Robolectric.buildActivity(PersonHomeActivity.class, intent).setup()) {
            // 共2张 is the data tab's photo count.
            assertTrue(shows(home.get(), "共2张"));
            home.get().findViewById(R.id.rl_photo).performClick();
            Activity album = backend.open(Robolectric.buildActivity(MakeFriendPhotoActivity.class, shadowOf(home.get()).getNextStartedActivity()));
            // None of the two photos shows 照片已遮罩.
            assertFalse(texts(album.getWindow().getDecorView()).contains("照片已遮罩"));
        }
    }

    /** Each profile refresh (as the profile editor's save posts it) reloads the data tab, whose photo viewer gets each photo once. */
    @Test
    public void dataTabRefreshedTwiceKeepsEachPhotoOnce() {
        // lina's own page, with two dating photos to begin with.
        putDatingPhotos(me.getUser_id(), "a.png", "b.png");
        Intent intent = new Intent(app, PersonHomeActivity.class).putExtra("uid", "" + me.getUser_id());
        try (ActivityController<PersonHomeActivity> home = Robolectric.buildActivity(PersonHomeActivity.class, intent).setup()) {
            assertTrue(shows(home.get(), "共2张"));
            // Two refreshes, which grow the list to 3 and then 4 photos.
            for (String[] photos : new String[][]{{"a.png", "b.png", "c.png"}, {"a.png", "b.png", "c.png", "d.png"}}) {
                putDatingPhotos(me.getUser_id(), photos); // an edit each time: its count shows when this refresh's answer is in
                // Posting ProfileRefreshEvent on the app bus is what reloads the data tab.
                MyApplication.getBus().post(new ProfileRefreshEvent());
                // Waiting for this refresh's count keeps the next edit from landing before its
                // answer.
                assertTrue(shows(home.get(), "共" + photos.length + "张"));
            }
            RecyclerView row = home.get().findViewById(R.id.rv_jiaoyou_photo);
            // Laid out in a 1000-pixel square so the row has children to tap.
            row.measure(1000, 1000);
            row.layout(0, 0, 1000, 1000);
            row.getChildAt(1).performClick();
            // 4 photos after the second refresh. Keeping the lists of earlier reloads would give
            // more.
            assertEquals(4, ((List<?>) shadowOf(home.get()).getNextStartedActivity().getSerializableExtra("photo_list")).size());
        }
    }

    /** The dating avatar picked in the editor's dating album is kept, and the dating home shows it. */
    @Test
    public void datingAvatarPickedInTheAlbumShowsOnTheDatingHome() {
        putDatingPhotos(me.getUser_id(), "a.png", "b.png");
        for (String[] field : new String[][]{{"gender", "1"}, {"birthday", "631152000"}, {"height", "170"}}) {
            backend.server.putDatingInfo(me.getUser_id(), field[0], field[1]);
        }
        // img_head in the editor opens the dating album.
        try (ActivityController<EditPersonInfoActivity> editor = editorRow(R.id.img_head)) {
            Activity album = backend.open(Robolectric.buildActivity(DatingalbumActivity.class, shadowOf(editor.get()).getNextStartedActivity()));
            // 选择 in the album picks a photo as the dating avatar.
            tap(album, "选择");
            pastTheFastClickWindow();
            editor.get().findViewById(R.id.ll_save).performClick();
            // The save's progress dialog closes once the save is answered.
            assertTrue(Backend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        }
        try (ActivityController<DatingHomeActivity> home = Robolectric.buildActivity(DatingHomeActivity.class, openLink("meetprofile?uid=" + me.getUser_id())).setup()) {
            // The first RecyclerView on the dating home.
            RecyclerView list = (RecyclerView) Views.find(home.get().getWindow().getDecorView(), RecyclerView.class);
            // The first child of its first row gets a BitmapDrawable once the avatar image has
            // loaded.
            assertTrue(Backend.waitFor(() -> list.getChildCount() > 0
                    && ((ImageView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getDrawable() instanceof BitmapDrawable));
        }
    }

    @Test
    public void profileEditorSavesThePhotoBirthdayAndOptionsThatTheNextLoadShows() throws Exception {
        backend.server.putSetting("open_meet_app", 1);
        // meet_options gives the education choices 本科 and 硕士.
        backend.server.putSetting("meet_options", Map.of("education", List.of("本科", "硕士")));
        Intent intent = new Intent(app, EditPersonInfoActivity.class).putExtra("type", 2);
        try (ActivityController<EditPersonInfoActivity> editor = Robolectric.buildActivity(EditPersonInfoActivity.class, intent).setup()) {
            EditPersonInfoActivity screen = editor.get();
            assertTrue(shows(screen, "请选择"));
            // the add tile opens the album; the picture picked there joins the photos
            RecyclerView photos = screen.findViewById(R.id.rv_content);
            // A down and an up at (1, 1), 10 ms apart, tap the top-left tile of rv_content. That
            // tile is the add tile.
            photos.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            photos.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
            shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
            // The album is built from the Intent the add tile started.
            Activity album = backend.open(Robolectric.buildActivity(NewPhotoActivity.class, shadowOf(screen).getNextStartedActivity()));
            DataManager.getInstance().selectedFiles.add(Views.picked(app.getCacheDir(), "me.jpg"));
            album.findViewById(R.id.btn_commit).performClick();
            pastTheFastClickWindow(); // the editor takes the picked photo after a moment
            // Two items: the add tile and the picked photo.
            assertTrue(Backend.waitFor(() -> photos.getAdapter().getItemCount() == 2));
            // Each choose opens the row's list and picks the option.
            choose(screen, R.id.rl_gender, "男");
            choose(screen, R.id.rl_stature, "170CM");
            choose(screen, R.id.rl_education, "本科");
            shadowOf(Looper.getMainLooper()).idle();
            screen.findViewById(R.id.rl_birthday).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // updateDate takes a zero-based month, so (1990, 0, 1) is 1 January 1990, shown after
            // the reload as 1990-01-01.
            picker.updateDate(1990, 0, 1);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Again past the click window, so ll_save is not dropped after the dialog's button.
            pastTheFastClickWindow();
            screen.findViewById(R.id.ll_save).performClick();
            // the photo goes up through the upload service, then the profile is saved
            Intent upload = shadowOf(app).getNextStartedService();
            // Reads started services until the UpLoadService one. If none is found, the loop
            // reaches null and fails on getComponent.
            while (!UpLoadService.class.getName().equals(upload.getComponent().getClassName())) {
                upload = shadowOf(app).getNextStartedService();
            }
            // (started as it is, without running the editor's queue, which asks again until the upload is in)
            Robolectric.buildService(UpLoadService.class, upload).get().onStartCommand(upload, 0, 1);
            assertTrue(Backend.waitFor(screen::isFinishing));
        }
        try (ActivityController<EditPersonInfoActivity> editor = Robolectric.buildActivity(EditPersonInfoActivity.class, intent).setup()) {
            assertTrue(shows(editor.get(), "1990-01-01"));
            // The trailing newline makes the match exact.
            assertTrue(shows(editor.get(), "170CM\n"));
            assertTrue(shows(editor.get(), "本科\n"));
            // Two items again after the reload: the add tile and the saved photo.
            assertEquals(2, ((RecyclerView) editor.get().findViewById(R.id.rv_content)).getAdapter().getItemCount());
            assertEquals("35%", ((TextView) editor.get().findViewById(R.id.tv_value_profile_percent)).getText().toString());
        }
    }

    @Test
    public void declarationRowWritesTheDeclarationTheEditorShows() {
        try (ActivityController<EditPersonInfoActivity> editor = editorRow(R.id.rl_declaration)) {
            Intent next = shadowOf(editor.get()).getNextStartedActivity();
            try (ActivityController<DeclarationActivity> declaration = Robolectric.buildActivity(DeclarationActivity.class, next).setup()) {
                ((EditText) Views.find(declaration.get().getWindow().getDecorView(), EditText.class)).setText("周末爬山");
                // 保存 finishes the screen at once, so this is checked without waiting.
                Views.find(declaration.get().getWindow().getDecorView(), "保存").performClick();
                assertTrue(declaration.get().isFinishing());
            }
            // The editor's description row shows the text as soon as the screen closes.
            assertEquals("周末爬山", ((TextView) editor.get().findViewById(R.id.tv_description_content)).getText().toString());
        }
    }

    @Test
    public void tagsRowSetsTheCheckedSiteTagsTheEditorShows() {
        // Two site tags: 旅行 at index 0 and 吃货 at index 1.
        backend.server.putSetting("meet_tags", List.of("旅行", "吃货"));
        // MyApplication.mTags is static. It is emptied so the row begins at 添加标签, as the first
        // check expects.
        MyApplication.mTags.clear();
        try (ActivityController<EditPersonInfoActivity> editor = editorRow(R.id.tv_label)) {
            assertEquals("添加标签", ((TextView) editor.get().findViewById(R.id.tv_label)).getText().toString());
            Intent next = shadowOf(editor.get()).getNextStartedActivity();
            try (ActivityController<CharacterTagsActivity> tags = Robolectric.buildActivity(CharacterTagsActivity.class, next).setup()) {
                ListView list = (ListView) Views.find(tags.get().getWindow().getDecorView(), ListView.class);
                // The list fills from the server, so both tags must be in before one is checked.
                assertTrue(Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
                // Index 1 is 吃货.
                list.setItemChecked(1, true);
                Views.find(tags.get().getWindow().getDecorView(), "保存").performClick();
                assertTrue(Backend.waitFor(() -> tags.get().isFinishing()));
            }
            // The editor is paused and resumed before the tag is looked for.
            editor.pause().resume();
            assertTrue(shows(editor.get(), "吃货"));
        }
    }

    @Test
    public void homeRowPicksTheProvinceThenCityTheEditorShows() {
        // One province with two cities.
        backend.server.putSetting("provinces", Map.of("广东省", List.of("广州市", "深圳市")));
        try (ActivityController<EditPersonInfoActivity> editor = editorRow(R.id.rl_settlements)) {
            Intent next = shadowOf(editor.get()).getNextStartedActivity();
            try (ActivityController<AddressProvinceActivity> area = Robolectric.buildActivity(AddressProvinceActivity.class, next).setup()) {
                ListView areas = (ListView) Views.find(area.get().getWindow().getDecorView(), ListView.class);
                // Index 0 is 广东省.
                assertTrue(Backend.waitFor(() -> areas.getAdapter() != null && "广东省".equals(areas.getAdapter().getItem(0))));
                // A tap on the province turns the same ListView into its cities.
                areas.performItemClick(null, 0, 0);
                assertTrue(Backend.waitFor(() -> areas.getAdapter().getCount() == 2 && "深圳市".equals(areas.getAdapter().getItem(1))));
                // Index 1 is 深圳市. The screen finishes right after this tap, so that is checked
                // without waiting.
                areas.performItemClick(null, 1, 1);
                assertTrue(area.get().isFinishing());
            }
            // The province and the city, joined by a space.
            assertEquals("广东省 深圳市", ((TextView) editor.get().findViewById(R.id.tv_settlements)).getText().toString());
        }
    }

    @Test
    public void albumRowRemovesAndOrdersThePhotosTheEditorSaves() {
        // Three files with different bytes, each at its own address.
        String a = backend.server.putFile("a.png", new byte[]{1}), b = backend.server.putFile("b.png", new byte[]{2}), c = backend.server.putFile("c.png", new byte[]{3});
        for (String[] field : new String[][]{{"gender", "1"}, {"birthday", "631152000"}, {"height", "170"}}) {
            backend.server.putDatingInfo(me.getUser_id(), field[0], field[1]);
        }
        List<Map<String, Object>> photos = new ArrayList<>();
        for (String url : List.of(a, b, c)) {
            // Photos without a status field, ids 1 to 3 in the order a, b, c.
            photos.add(Map.of("id", photos.size() + 1, "key", url, "url", url));
        }
        backend.server.putDatingInfo(me.getUser_id(), "photos", com.alibaba.fastjson.JSON.toJSONString(photos));
        try (ActivityController<EditPersonInfoActivity> editor = editorRow(R.id.tv_preview_ablum)) {
            Intent next = shadowOf(editor.get()).getNextStartedActivity();
            try (ActivityController<DatingalbumActivity> album = Robolectric.buildActivity(DatingalbumActivity.class, next).setup()) {
                View rows = album.get().findViewById(android.R.id.content);
                // Views.find takes the first view with each label. The saved order checked below
                // is c, then b.
                for (String action : List.of("删除", "上移", "保存")) {
                    Views.find(rows, action).performClick();
                }
                assertTrue(album.get().isFinishing());
            }
            pastTheFastClickWindow();
            // ll_save stores what the album changed.
            editor.get().findViewById(R.id.ll_save).performClick();
            // saved: the editor's progress closes
            assertTrue(Backend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        }
        Intent intent = new Intent(app, EditPersonInfoActivity.class).putExtra("type", 2);
        try (ActivityController<EditPersonInfoActivity> editor = Robolectric.buildActivity(EditPersonInfoActivity.class, intent).setup()) {
            assertTrue(shows(editor.get(), "请选择"));
            // getPhotoList starts with the add tile, whose url is ADD.
            List<String> urls = new ArrayList<>();
            ((PhotosAdapter) ((RecyclerView) editor.get().findViewById(R.id.rv_content)).getAdapter()).getPhotoList().forEach(photo -> urls.add(photo.getUrl()));
            // a is gone, and c comes before b.
            assertEquals(List.of("ADD", c, b), urls);
        }
    }

    /** The profile editor, loaded, after a tap on its row. */
    private ActivityController<EditPersonInfoActivity> editorRow(int row) {
        // Set on every call, so callers need not set open_meet_app themselves.
        backend.server.putSetting("open_meet_app", 1);
        Intent intent = new Intent(app, EditPersonInfoActivity.class).putExtra("type", 2);
        ActivityController<EditPersonInfoActivity> editor = Robolectric.buildActivity(EditPersonInfoActivity.class, intent).setup();
        assertTrue(shows(editor.get(), "请选择"));
        // Without this, the tap on the row could be dropped as a repeat of an earlier click.
        pastTheFastClickWindow();
        editor.get().findViewById(row).performClick();
        // The caller owns the controller and closes it.
        return editor;
    }

    /** Taps the editor's row and picks the option in the list it opens. */
    private static void choose(Activity screen, int row, String option) {
        // Runs pending main-thread work first, so the row is ready before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(row).performClick();
        // The option list is in the most recent dialog.
        ListView list = (ListView) Views.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every item equal to the option is clicked. With no match nothing is clicked and no
            // error is raised.
            if (option.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
            }
        }
    }

    /** A video row's reward (as NewDetailVideoAdapter starts it): whom it goes to, paid in gold; more than the gold held is refused. */
    @Test
    public void videoRowsRewardIsPaidInGoldAndTooLittleGoldIsRefused() {
        int wang = backend.server.putUser("wang", "13800000002", "pw");
        // lina holds 5 gold.
        backend.server.putGold(me.getUser_id(), 5);
        RewardDataEntity data = new RewardDataEntity();
        // The fields the row sets: receiver wang, target type 2, tid 3, source 0, an empty link
        // and needUrl true.
        data.setToUid(wang);
        data.setTargetType(2);
        data.setTargetLink("");
        data.setTargetTid(3);
        data.setTargetSource(0);
        data.setNeedUrl(true);
        Activity reward = backend.open(Robolectric.buildActivity(RewardActivity.class, new Intent(app, RewardActivity.class).putExtra("data", data)));
        // 打赏给 is followed by the receiver's name.
        assertTrue(shows(reward, "打赏给 wang"));
        // 8 is more than the 5 gold held.
        type(reward, "打赏金币", "8");
        tap(reward, "确认打赏");
        assertTrue(Backend.waitFor(() -> "金币不足".equals(ShadowToast.getTextOfLatestToast())));
        // After the refusal the screen stays open for another try.
        assertFalse(reward.isFinishing());
        // 5 equals the gold held, so this reward goes through with the message 好看.
        type(reward, "打赏金币", "5");
        type(reward, "说点什么", "好看");
        tap(reward, "确认打赏");
        assertTrue(Backend.waitFor(reward::isFinishing));
        // The screen closes, and the last toast reads 打赏成功.
        assertEquals("打赏成功", ShadowToast.getTextOfLatestToast());
    }

    /** The video row's reward list (RankListActivity, as the row starts it): who rewarded the post, with how much and what they said. */
    @Test
    public void videoRowsRewardListShowsWhoRewarded() {
        int wang = backend.server.putUser("wang", "13800000002", "pw");
        // A reward on target 3 with amount 6 and the message 好看. The list is opened for tid 3.
        backend.server.putReward(wang, me.getUser_id(), 3, "6", "好看");
        Intent intent = new Intent(app, RankListActivity.class).putExtra("tid", 3).putExtra("type", 1);
        Activity rank = backend.open(Robolectric.buildActivity(RankListActivity.class, intent));
        // The row holds the name, two spaces and the amount, with the message on the next line.
        assertTrue(shows(rank, "wang  6\n好看"));
    }

    /** The video row's gift list (GiftListActivity, as the row starts it): the gifts given to the post; 送礼物 goes back to the caller's gift panel. */
    @Test
    public void videoRowsGiftListShowsThePostsGifts() {
        int wang = backend.server.putUser("wang", "13800000002", "pw");
        // Two gifts from wang with 9 and 2 as the second and third arguments, matching the
        // intent's author_id and from_type. The rose pair is on target 3 and the cake on target 4.
        backend.server.putGift(wang, 9, 2, 3, "玫瑰", 2);
        backend.server.putGift(wang, 9, 2, 4, "蛋糕", 1);
        Intent intent = new Intent(app, GiftListActivity.class).putExtra("target_id", 3).putExtra("author_id", 9).putExtra("from_type", 2);
        Activity gifts = backend.open(Robolectric.buildActivity(GiftListActivity.class, intent));
        assertTrue(shows(gifts, "wang\n玫瑰 x2"));
        // Only target 3's gifts appear, so the cake on target 4 is absent.
        assertFalse(texts(gifts.getWindow().getDecorView()).contains("蛋糕"));
        tap(gifts, "送礼物");
        // The result code is read from the list's shadow after the tap.
        assertEquals(Activity.RESULT_OK, shadowOf(gifts).getResultCode());
    }
}
