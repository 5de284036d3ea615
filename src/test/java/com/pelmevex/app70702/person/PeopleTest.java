package com.pelmevex.app70702.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.DatingGiftActivity;
import com.pelmevex.app70702.activity.DatingHomeActivity;
import com.pelmevex.app70702.activity.My.EditDatingNameActivity;
import com.pelmevex.app70702.activity.My.EditPersonInfoActivity;
import com.pelmevex.app70702.activity.My.PersonHomeActivity;
import com.pelmevex.app70702.activity.DatingGiftPopularityActivity;
import com.pelmevex.app70702.activity.My.RedPacketListActivity;
import com.pelmevex.app70702.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app70702.activity.photo.refactor.NewPhotoActivity;
import com.pelmevex.app70702.service.UpLoadService;
import com.pelmevex.app70702.testing.Backend;
import com.pelmevex.app70702.testing.Views;
import com.pelmevex.app70702.util.LinkOpener;
import com.pelmevex.app70702.wedgit.dialog.ShareDialog;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import photo.DataManager;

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
    @Rule
    public Backend backend = new Backend();
    private Application app;
    private UserDataEntity me;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        me = backend.signIn("lina", "13800000001", "pw123456");
    }

    /** The texts the screen shows, in view order, one per line. */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static boolean shows(Activity activity, String text) {
        boolean shown = Backend.waitFor(() -> texts(activity.getWindow().getDecorView()).contains(text));
        if (!shown) System.out.println("the screen shows:\n" + texts(activity.getWindow().getDecorView()));
        return shown;
    }

    /** Lets the clock pass ClickUtil's window after the last click, so a save tap is not dropped as a repeat. */
    private static void pastTheFastClickWindow() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The screen a link opens, from a screen of the app as a tap on it would. */
    private Intent openLink(String link) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LinkOpener.open(from, app.getString(R.string.app_name_pinyin) + "://" + link, false);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void giftPagesListTheGiftsReceivedAndSent() {
        int wang = backend.server.putUser("wang", "13800000002", "pw");
        backend.server.putGift(wang, me.getUser_id(), "玫瑰", 3);
        backend.server.putGift(me.getUser_id(), wang, "蛋糕", 1);
        try (ActivityController<DatingGiftActivity> gifts = Robolectric.buildActivity(DatingGiftActivity.class, openLink("mymeetgift")).setup()) {
            assertTrue(shows(gifts.get(), "wang\n玫瑰 x3\n"));
            assertTrue(shows(gifts.get(), "wang\n蛋糕 x1\n"));
            // each on its own tab only
            assertEquals(1, texts(gifts.get().getWindow().getDecorView()).split("玫瑰").length - 1);
        }
    }

    @Test
    public void redPacketTabsListTheirRecords() {
        int wang = backend.server.putUser("wang", "13800000002", "pw");
        backend.server.putEnvelope(me.getUser_id(), "新春红包", "8.88");
        backend.server.putRedPacket(wang, me.getUser_id(), "5.00", "恭喜发财");
        Intent intent = new Intent(app, RedPacketListActivity.class).putExtra("type", 1);
        try (ActivityController<RedPacketListActivity> list = Robolectric.buildActivity(RedPacketListActivity.class, intent).setup()) {
            assertTrue(shows(list.get(), "新春红包\n8.88元"));
            assertTrue(shows(list.get(), "wang  5.00元\n恭喜发财"));
        }
    }

    @Test
    public void giftPopularityRanksTheUsersByGiftsReceived() {
        int wang = backend.server.putUser("wang", "13800000002", "pw");
        int zhao = backend.server.putUser("zhao", "13800000003", "pw");
        backend.server.putGift(me.getUser_id(), wang, "玫瑰", 1);
        backend.server.putGift(me.getUser_id(), zhao, "玫瑰", 5);
        Intent intent = new Intent(app, DatingGiftPopularityActivity.class).putExtra("uid", String.valueOf(wang));
        try (ActivityController<DatingGiftPopularityActivity> rank = Robolectric.buildActivity(DatingGiftPopularityActivity.class, intent).setup()) {
            assertTrue(shows(rank.get(), "1\nzhao\n2\nwang\n"));
            assertEquals("2", rank.get().getBinding().tvRank.getText().toString());
        }
    }

    @Test
    public void walletShowsTheBalance() {
        backend.server.putBalance(me.getUser_id(), "12.50");
        Intent intent = new Intent(app, MyWalletDetailActivity.class);
        try (ActivityController<MyWalletDetailActivity> wallet = Robolectric.buildActivity(MyWalletDetailActivity.class, intent).setup()) {
            assertTrue(shows(wallet.get(), "12.50元"));
        }
    }

    @Test
    public void datingNameIsSavedAndAnEmptyOneRefused() throws Exception {
        Intent intent = new Intent(app, EditDatingNameActivity.class).putExtra("name", "")
                .putStringArrayListExtra("list", new ArrayList<>(List.of("小鹿", "晚风")));
        try (ActivityController<EditDatingNameActivity> edit = Robolectric.buildActivity(EditDatingNameActivity.class, intent).setup()) {
            pastTheFastClickWindow();
            edit.get().findViewById(R.id.tv_save).performClick();
            assertFalse("an empty name is refused: the screen stays", Backend.waitFor(() -> edit.get().isFinishing()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            ((TextView) edit.get().findViewById(R.id.et_nickname)).setText("小鹿");
            edit.get().findViewById(R.id.tv_save).performClick();
            assertTrue(Backend.waitFor(() -> edit.get().isFinishing()));
        }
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
            assertEquals(View.VISIBLE, home.get().findViewById(R.id.dating_home_bottom).getVisibility());
        }
        try (ActivityController<DatingHomeActivity> home = Robolectric.buildActivity(DatingHomeActivity.class, openLink("meetprofile?uid=999")).setup()) {
            assertTrue(shows(home.get(), "用户不存在"));
        }
    }

    @Test
    public void giftIsSentFromTheDatingHomeAndOneBeyondTheGoldRefused() {
        int wang = backend.server.putUser("wang", "13800000002", "pw");
        backend.server.putSiteGift("玫瑰", 10);
        backend.server.putGold(me.getUser_id(), 15);
        try (ActivityController<DatingHomeActivity> home = Robolectric.buildActivity(DatingHomeActivity.class, openLink("meetprofile?uid=" + wang)).setup()) {
            assertTrue(shows(home.get(), "wang"));
            // the site's gift and the user's gold; a second one costs more gold than is left
            for (String[] turn : new String[][]{{"余额：15金币", "赠送成功"}, {"余额：5金币", "金币不足"}}) {
                home.get().findViewById(R.id.dating_home_gift).performClick();
                assertTrue(Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("玫瑰\n10金币")
                        && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(turn[0])));
                ShadowDialog.getLatestDialog().findViewById(R.id.btn_vip_give).performClick();
                assertTrue(Backend.waitFor(() -> turn[1].equals(ShadowToast.getTextOfLatestToast())));
            }
        }
        // the one sent is in the gifts sent
        try (ActivityController<DatingGiftActivity> gifts = Robolectric.buildActivity(DatingGiftActivity.class, openLink("mymeetgift")).setup()) {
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
            assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void personHomeShowsTheNameTabsAndData() {
        int wang = backend.server.putUser("wang", "13800000002", "pw");
        backend.server.putDatingInfo(wang, "gender", "1");
        backend.server.putDatingInfo(wang, "declaration", "喜欢爬山");
        Intent intent = new Intent(app, PersonHomeActivity.class).putExtra("uid", "" + wang);
        try (ActivityController<PersonHomeActivity> home = Robolectric.buildActivity(PersonHomeActivity.class, intent).setup()) {
            assertTrue(shows(home.get(), "喜欢爬山"));
            assertEquals("wang", ((TextView) home.get().findViewById(R.id.tv_title_username)).getText().toString());
            assertTrue(shows(home.get(), "资料"));
            assertEquals("男", ((TextView) home.get().findViewById(R.id.tv_gender)).getText().toString());
        }
    }

    @Test
    public void profileEditorLoadsTheDatingDataAndShowsASavedNameOnTheNextLoad() throws Exception {
        backend.server.putSetting("open_meet_app", 1);
        Intent intent = new Intent(app, EditPersonInfoActivity.class).putExtra("type", 2);
        try (ActivityController<EditPersonInfoActivity> editor = Robolectric.buildActivity(EditPersonInfoActivity.class, intent).setup()) {
            // loaded: the empty birthday asks for one
            assertTrue(shows(editor.get(), "请选择"));
            editor.get().findViewById(R.id.rl_nick).performClick();
            Intent next = shadowOf(editor.get()).getNextStartedActivity();
            try (ActivityController<EditDatingNameActivity> name = Robolectric.buildActivity(EditDatingNameActivity.class, next).setup()) {
                ((TextView) name.get().findViewById(R.id.et_nickname)).setText("晚风");
                pastTheFastClickWindow();
                name.get().findViewById(R.id.tv_save).performClick();
                assertTrue(Backend.waitFor(() -> name.get().isFinishing()));
            }
            assertEquals("晚风", ((TextView) editor.get().findViewById(R.id.tv_name)).getText().toString());
        }
        try (ActivityController<EditPersonInfoActivity> editor = Robolectric.buildActivity(EditPersonInfoActivity.class, intent).setup()) {
            assertTrue(Backend.waitFor(() -> "晚风".equals(((TextView) editor.get().findViewById(R.id.tv_name)).getText().toString())));
        }
    }

    @Test
    public void profileEditorSavesThePhotoBirthdayAndOptionsThatTheNextLoadShows() throws Exception {
        backend.server.putSetting("open_meet_app", 1);
        backend.server.putSetting("meet_options", Map.of("education", List.of("本科", "硕士")));
        Intent intent = new Intent(app, EditPersonInfoActivity.class).putExtra("type", 2);
        try (ActivityController<EditPersonInfoActivity> editor = Robolectric.buildActivity(EditPersonInfoActivity.class, intent).setup()) {
            EditPersonInfoActivity screen = editor.get();
            assertTrue(shows(screen, "请选择"));
            // the add tile opens the album; the picture picked there joins the photos
            RecyclerView photos = screen.findViewById(R.id.rv_content);
            photos.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            photos.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
            shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
            Activity album = backend.open(Robolectric.buildActivity(NewPhotoActivity.class, shadowOf(screen).getNextStartedActivity()));
            DataManager.getInstance().selectedFiles.add(Views.picked(app.getCacheDir(), "me.jpg"));
            album.findViewById(R.id.btn_commit).performClick();
            pastTheFastClickWindow(); // the editor takes the picked photo after a moment
            assertTrue(Backend.waitFor(() -> photos.getAdapter().getItemCount() == 2));
            choose(screen, R.id.rl_gender, "男");
            choose(screen, R.id.rl_stature, "170CM");
            choose(screen, R.id.rl_education, "本科");
            shadowOf(Looper.getMainLooper()).idle();
            screen.findViewById(R.id.rl_birthday).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(1990, 0, 1);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            pastTheFastClickWindow();
            screen.findViewById(R.id.ll_save).performClick();
            // the photo goes up through the upload service, then the profile is saved
            Intent upload = shadowOf(app).getNextStartedService();
            while (!UpLoadService.class.getName().equals(upload.getComponent().getClassName())) {
                upload = shadowOf(app).getNextStartedService();
            }
            // (started as it is, without running the editor's queue, which asks again until the upload is in)
            Robolectric.buildService(UpLoadService.class, upload).get().onStartCommand(upload, 0, 1);
            assertTrue(Backend.waitFor(screen::isFinishing));
        }
        try (ActivityController<EditPersonInfoActivity> editor = Robolectric.buildActivity(EditPersonInfoActivity.class, intent).setup()) {
            assertTrue(shows(editor.get(), "1990-01-01"));
            assertTrue(shows(editor.get(), "170CM\n"));
            assertTrue(shows(editor.get(), "本科\n"));
            assertEquals(2, ((RecyclerView) editor.get().findViewById(R.id.rv_content)).getAdapter().getItemCount());
            assertEquals("35%", ((TextView) editor.get().findViewById(R.id.tv_value_profile_percent)).getText().toString());
        }
    }

    /** Taps the editor's row and picks the option in the list it opens. */
    private static void choose(Activity screen, int row, String option) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(row).performClick();
        ListView list = (ListView) Views.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (option.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
            }
        }
    }
}
