/*
 * Robolectric tests drive the app's account and "my" screens through their real views, then check
 * what each screen stores, shows, starts or posts. A Backend rule supplies a fake server: a test
 * signs a user in, seeds records on backend.server, then polls with Backend.waitFor until
 * asynchronous loads reach the views. The next screen in a flow is taken from the Intent that the
 * previous screen's shadow recorded as started, then built from that Intent, so each step runs in
 * the order the app would run it. Fragments are hosted in a plain FragmentActivity and committed
 * with commitNow, so their views exist before any assertion reads them.
 */
package com.pelmevex.app70702.my;

import static com.pelmevex.app70702.testing.Views.find;
import static com.pelmevex.app70702.testing.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.activity.My.AuthApplyListActivity;
import com.pelmevex.app70702.activity.My.PrivateProtectActivity;
import com.pelmevex.app70702.activity.My.identification.IdentificationFinishActivity;
import com.pelmevex.app70702.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app70702.activity.My.identification.VerifiedResultActivity;
import com.pelmevex.app70702.util.LinkOpener;
import com.pelmevex.app70702.testing.Backend;
import com.tencent.mmkv.MMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import android.Manifest;

import com.cyrofen.base.entity.my.AudioInfoEntity;
import com.cyrofen.base.util.LoginModeUtil;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.activity.My.BindPhoneActivity;
import com.pelmevex.app70702.activity.My.RecordAudioActivity;
import com.pelmevex.app70702.activity.login.FindPasswordByPhoneActivity;
import com.pelmevex.app70702.activity.login.OneClickLoginUserInfoActivity;
import com.pelmevex.app70702.activity.login.PswUpdateSuccessActivity;
import com.pelmevex.app70702.util.ForgetPassWordUtils;
import org.robolectric.shadows.ShadowToast;
import events.ListSelectEvent;
import prefs.PrefsStore;
import user.UserManager;

/** The "my" screens: privacy, the authentication centre, the real-name form and the identity check's result. */
@RunWith(RobolectricTestRunner.class)
public class MyScreensTest {
    /**
     * JUnit applies this rule around every test method. Tests reach its fake server through
     * backend.server and sign users in through it.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Builds an explicit Intent against the Robolectric application context, so a screen can be
     * launched without a calling activity.
     */
    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void privacySwitchesAreKeptAndPermissionsListed() {
        PrivateProtectActivity screen = Robolectric.buildActivity(PrivateProtectActivity.class, intent(PrivateProtectActivity.class)).setup().get();
        // The check uses a default of false, so it passes only if the tap actually stored true
        // under that key.
        screen.getBinding().toggleSearchHistory.performClick();
        assertTrue(MMKV.defaultMMKV().getBoolean("not_save_search_history", false));
        // The permission rows load asynchronously. The wait's result is not asserted here; the
        // next assertion fails if the rows never arrive.
        Backend.waitFor(() -> screen.getBinding().recyclerView.getChildCount() == 4);
        assertTrue(texts(screen.getBinding().recyclerView).contains("存储空间信息"));

        // opened again, the switch shows the kept state: a tap turns it off
        PrivateProtectActivity again = Robolectric.buildActivity(PrivateProtectActivity.class, intent(PrivateProtectActivity.class)).setup().get();
        // A fresh instance reads the stored true, so this tap flips the switch back.
        again.getBinding().toggleSearchHistory.performClick();
        // With a default of true, this passes only if false was actually written.
        assertFalse(MMKV.defaultMMKV().getBoolean("not_save_search_history", true));
    }

    @Test
    @SuppressWarnings("removal")
    public void withdrawingConsentClearsItAndExits() {
        // Agreement is set first so the test can see the withdraw path clear it.
        PrefsStore.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
        PrivateProtectActivity screen = Robolectric.buildActivity(PrivateProtectActivity.class, intent(PrivateProtectActivity.class)).setup().get();
        screen.getBinding().revokePrivacy.performClick();
        // The confirmation is the most recently shown dialog. The cast fails if a dialog of
        // another type was shown last.
        Custom2btnDialog dialog = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        assertEquals("撤回并退出", dialog.getPositiveButton().getText().toString());
        // the app ends its process here: the test's JVM must not
        SecurityManager saved = System.getSecurityManager();
        // While this manager is installed, System.exit throws instead of stopping the JVM.
        // checkPermission is left empty so that other permission checks, and restoring the saved
        // manager, are not refused. The API is deprecated for removal, which is why the method
        // carries its SuppressWarnings.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        boolean exited = false;
        try {
            // The click runs the withdraw steps and then reaches the exit. The thrown
            // SecurityException is the evidence that the exit was reached.
            dialog.getPositiveButton().performClick();
        } catch (SecurityException e) {
            exited = true;
        } finally {
            // Restoring in finally keeps the exit guard from outliving this test, even when the
            // click throws something else.
            System.setSecurityManager(saved);
        }
        assertTrue(exited);
        // With a default of true, only a stored false passes, which shows the withdraw cleared the
        // flag rather than leaving it unset.
        assertFalse(PrefsStore.getInstance().getBoolean("checkIsAgreePrivacyPolicy", true));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void authCentreListsTheSiteGroupsAndTheUsersOwn() {
        // Sign-in comes first because the third record is tied to this uid.
        int uid = backend.signIn("ann", "13800000001", "pw").getUser_id();
        // The two group-1 records go on page 0 in insertion order; only the one carrying uid shows
        // on page 1. The group-3 record appears on neither of the checked pages.
        backend.server.putAuth(1, "美食达人", "发布美食内容");
        backend.server.putAuth(1, "摄影达人", "发布摄影作品", uid);
        backend.server.putAuth(3, "商家认证", "本地商家");
        // TYPE 1 gives the personal title checked below.
        AuthApplyListActivity screen = Robolectric.buildActivity(AuthApplyListActivity.class, intent(AuthApplyListActivity.class).putExtra("TYPE", 1)).setup().get();
        assertEquals("个人认证中心", ((TextView) screen.findViewById(R.id.pai_participate_title)).getText().toString());
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // Casting to the screen's own adapter exposes its fragments list, so the test can read
        // each page's view.
        AuthApplyListActivity.SectionsPagerAdapter pages = (AuthApplyListActivity.SectionsPagerAdapter) pager.getAdapter();
        // each page loads on its own
        assertTrue(Backend.waitFor(() -> texts(pages.fragments.get(1).getView()).equals("摄影达人\n发布摄影作品\n")
                && !texts(pages.fragments.get(0).getView()).isEmpty()));
        assertEquals("美食达人\n发布美食内容\n摄影达人\n发布摄影作品\n", texts(pages.fragments.get(0).getView()));
    }

    @Test
    public void authCentreAsksForSignIn() {
        // Signing out first makes the screen redirect to LoginActivity and finish itself.
        UserManager.getInstance().logout();
        AuthApplyListActivity screen = Robolectric.buildActivity(AuthApplyListActivity.class, intent(AuthApplyListActivity.class)).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void identityCheckDoneCountsDownAndCloses() {
        IdentificationFinishActivity screen = Robolectric.buildActivity(IdentificationFinishActivity.class, intent(IdentificationFinishActivity.class)).setup().get();
        // After 1.1 s of fake main-looper time the countdown label has ticked. A further 6 s (7.1
        // s in total) runs the countdown out, and the screen finishes.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(screen.getBinding().tvCountdown.getText().toString().endsWith("s后自动返回"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void realNameFormSendsTheIdentityAndFaceVideoAndTheResultShowsTheReview() throws Exception {
        // The uid is kept because decideFaceAuth later rules on this user's submission.
        int uid = backend.signIn("ann", "13800000001", "pw").getUser_id();
        // Any running activity can host the link; its shadow records where the link routed.
        Activity host = backend.open(Robolectric.buildActivity(PrivateProtectActivity.class, intent(PrivateProtectActivity.class)));
        LinkOpener.open(host, "shequ://user_face_authentication", false);
        // A one-element array lets the polled lambda hand the Intent out, since a lambda may only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        assertTrue(Backend.waitFor(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null));
        IdentificationInfoActivity form = backend.open(Robolectric.buildActivity(IdentificationInfoActivity.class, next[0]));
        View screen = form.getWindow().getDecorView();
        // With the form empty, the name prompt appears at once as a toast.
        find(screen, "下一步").performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        EditText name = (EditText) find(screen, EditText.class);
        // The number field is taken as the next sibling of the name field in the same parent, so
        // this lookup depends on the layout order.
        EditText number = (EditText) ((ViewGroup) name.getParent()).getChildAt(((ViewGroup) name.getParent()).indexOfChild(name) + 1);
        name.setText("张三");
        number.setText("110105194912310021");
        find(screen, "下一步").performClick();
        // The refusal arrives asynchronously, so the toast text is polled rather than read once.
        assertTrue(Backend.waitFor(() -> "身份证号不正确".equals(ShadowToast.getTextOfLatestToast())));

        // This number differs from the refused one only in its last character.
        number.setText("11010519491231002X");
        find(screen, "下一步").performClick();
        assertTrue(Backend.waitFor(() -> (next[0] = shadowOf(form).getNextStartedActivity()) != null));
        // An accepted identity leads straight to the system's video-capture intent.
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, next[0].getAction());
        File video = new File(host.getCacheDir(), "face.mp4");
        // Three bytes are written to a file in the host's cache, and that file is returned to the
        // form through receiveResult, just as a camera would return its recording.
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        shadowOf(form).receiveResult(next[0], Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        assertTrue(Backend.waitFor(() -> (next[0] = shadowOf(form).getNextStartedActivity()) != null));
        // The uploaded video opens the finish screen. Its button makes the form finish, and the
        // form then starts the result screen, which is read from the form's shadow.
        IdentificationFinishActivity done = backend.open(Robolectric.buildActivity(IdentificationFinishActivity.class, next[0]));
        done.getBinding().btnFinish.performClick();
        assertTrue(Backend.waitFor(form::isFinishing));
        // A fresh submission shows as under review on the result screen.
        Activity result = backend.open(Robolectric.buildActivity(VerifiedResultActivity.class, shadowOf(form).getNextStartedActivity()));
        assertTrue(Backend.waitFor(() -> texts(result.getWindow().getDecorView()).contains("审核中")));

        // the staff refuse the review: the link leads to the result; passed later, the result says so
        backend.server.decideFaceAuth(uid, false);
        // Once the server holds a decision, the same link routes to VerifiedResultActivity instead
        // of the form.
        LinkOpener.open(host, "shequ://user_face_authentication", false);
        assertTrue(Backend.waitFor(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null));
        assertEquals(VerifiedResultActivity.class.getName(), next[0].getComponent().getClassName());
        Activity refused = backend.open(Robolectric.buildActivity(VerifiedResultActivity.class, next[0]));
        assertTrue(Backend.waitFor(() -> texts(refused.getWindow().getDecorView()).contains("实名认证未通过")));
        backend.server.decideFaceAuth(uid, true);
        // The same Intent is reused after the decision changes, which shows that the result screen
        // reflects the server's state at the time it loads.
        Activity passed = backend.open(Robolectric.buildActivity(VerifiedResultActivity.class, next[0]));
        assertTrue(Backend.waitFor(() -> texts(passed.getWindow().getDecorView()).contains("已通过实名认证")));
    }

    @Test
    public void passwordChangedScreenLeadsBack() {
        PswUpdateSuccessActivity screen = Robolectric.buildActivity(PswUpdateSuccessActivity.class, intent(PswUpdateSuccessActivity.class)).setup().get();
        // Confirming closes the screen.
        screen.findViewById(R.id.btn_confirm).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void oneClickProfileTakesGenderAndRefusesAnEmptyName() {
        OneClickLoginUserInfoActivity screen = Robolectric.buildActivity(OneClickLoginUserInfoActivity.class,
                intent(OneClickLoginUserInfoActivity.class).putExtra("phone", "13800000001").putExtra("carrierName", "中国移动认证服务")).setup().get();
        // The phone and carrier are shown together: the phone, a space, then only the leading part
        // of the carrier extra.
        assertEquals("13800000001 中国移动", ((TextView) screen.findViewById(R.id.tv_phone_oneclick_userinfo)).getText().toString());
        screen.findViewById(R.id.tv_female_label_oneclick_userinfo).performClick();
        // The female label sets gender to 2.
        assertEquals(2, screen.gender);
        ((TextView) screen.findViewById(R.id.et_username_oneclick_userinfo)).setText("  ");
        screen.findViewById(R.id.btn_next_oneclick_userinfo).performClick();
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneFormsRefuseAnEmptyPhone() {
        Activity host = Robolectric.buildActivity(PrivateProtectActivity.class, intent(PrivateProtectActivity.class)).setup().get();
        // Both helpers start their screen from the host, and each screen is built from the
        // recorded Intent. The reset form reports the missing phone in its warning view, while the
        // bind form reports it as a toast.
        LoginModeUtil.openForgetPwd(host);
        Intent opened = shadowOf(host).getNextStartedActivity();
        FindPasswordByPhoneActivity find = Robolectric.buildActivity(FindPasswordByPhoneActivity.class, opened).setup().get();
        find.findViewById(R.id.tv_get_message).performClick();
        assertEquals("请输入手机号", ((TextView) find.findViewById(R.id.warningview)).getText().toString());

        ForgetPassWordUtils.jumpBindPhoneActivity(host);
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        bind.findViewById(R.id.btn_bind).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }

    /** Takes what the voice recorder hands to the profile editor. */
    public static class Editor {
        /**
         * Holds the last event received, or null if nothing has arrived yet.
         */
        public ListSelectEvent got;

        /**
         * Once this object is registered on the app bus, the recorder's ListSelectEvent is
         * delivered here.
         */
        public void onEvent(ListSelectEvent event) {
            got = event;
        }
    }

    @Test
    public void voiceIntroIsRecordedAndHandedToTheEditor() {
        // The permission is granted first so recording starts without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Editor editor = new Editor();
        // Unregistering in finally stops later tests' events from reaching this editor.
        MyApplication.getBus().register(editor);
        try {
            RecordAudioActivity screen = Robolectric.buildActivity(RecordAudioActivity.class,
                    intent(RecordAudioActivity.class).putExtra("audio", new AudioInfoEntity())).setup().get();
            // The clip bar stays hidden until a recording exists.
            assertEquals(View.GONE, screen.findViewById(R.id.ll_yuyintiao).getVisibility());
            View record = screen.findViewById(R.id.btn_record);
            record.performClick();
            // Three seconds of main-looper time between start and stop makes the duration label
            // read 3".
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            record.performClick();
            assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_yuyintiao).getVisibility());
            assertEquals("3\"", ((TextView) screen.findViewById(R.id.tv_yuyin_time)).getText().toString());
            screen.findViewById(R.id.rl_finish).performClick();
            // ButterKnife's click debouncing is lifted by a post to the main looper
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // The event carries type 15, and its audio URL is the path of the recorded file.
            assertEquals(15, editor.got.getType());
            assertEquals(screen.recordFile.getAbsolutePath(), editor.got.getAudio().getUrl());
            assertTrue(screen.isFinishing());
        } finally {
            MyApplication.getBus().unregister(editor);
        }
    }

    @Test
    public void favouriteFoldersListOpenAndDelete() {
        int uid = backend.signIn("ann", "13800000001", "pw").getUser_id();
        // The final flag marks the default folder, which is the only row that shows the default
        // icon.
        backend.server.putCollectFolder(uid, "默认收藏夹", 3, true);
        backend.server.putCollectFolder(uid, "美食", 2, false);
        // This folder belongs to another user and must not be listed.
        backend.server.putCollectFolder(uid + 1, "别人的", 1, false);
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.pelmevex.app70702.activity.My.fragment.CollectFolderFragment page = new com.pelmevex.app70702.activity.My.fragment.CollectFolderFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        androidx.recyclerview.widget.RecyclerView list = page.binding.recyclerView;
        // Each row adds its name and then its count, so two folders give four lines.
        assertTrue(Backend.waitFor(() -> texts(list).equals("默认收藏夹\n3\n美食\n2\n")));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.imv_default).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.imv_default).getVisibility());

        list.getChildAt(1).performClick();
        // Tapping a row starts the folder's screen with the folder name as the favorite_name
        // extra.
        assertEquals("美食", shadowOf(host).getNextStartedActivity().getStringExtra("favorite_name"));

        list.getChildAt(0).findViewById(R.id.fl_collect_menu).performClick();
        // The row menu opens as a child DialogFragment. The test waits until exactly one exists
        // before reaching into its view.
        Backend.waitFor(() -> page.getChildFragmentManager().getFragments().size() == 1);
        ((androidx.fragment.app.DialogFragment) page.getChildFragmentManager().getFragments().get(0)).requireView().findViewById(R.id.tv_delete).performClick();
        // Deleting the default folder is refused with a toast.
        assertTrue(Backend.waitFor(() -> "默认收藏夹不能删除".equals(ShadowToast.getTextOfLatestToast())));

        list.getChildAt(1).findViewById(R.id.fl_collect_menu).performClick();
        Backend.waitFor(() -> page.getChildFragmentManager().getFragments().size() == 1);
        ((androidx.fragment.app.DialogFragment) page.getChildFragmentManager().getFragments().get(0)).requireView().findViewById(R.id.tv_delete).performClick();
        // Deleting a non-default folder removes its row, leaving only the default folder.
        assertTrue(Backend.waitFor(() -> texts(list).equals("默认收藏夹\n3\n")));
    }

    @Test
    public void favouriteFolderMenuShownAcrossARotationStillDeletesItsFolder() {
        int uid = backend.signIn("ann", "13800000001", "pw").getUser_id();
        backend.server.putCollectFolder(uid, "默认收藏夹", 3, true);
        backend.server.putCollectFolder(uid, "美食", 2, false);
        org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> screen =
                Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        com.pelmevex.app70702.activity.My.fragment.CollectFolderFragment page = new com.pelmevex.app70702.activity.My.fragment.CollectFolderFragment();
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertTrue(Backend.waitFor(() -> texts(page.binding.recyclerView).equals("默认收藏夹\n3\n美食\n2\n")));
        page.binding.recyclerView.getChildAt(1).findViewById(R.id.fl_collect_menu).performClick();
        Backend.waitFor(() -> page.getChildFragmentManager().getFragments().size() == 1);
        // Recreating the activity destroys and restores the fragment and its child dialog. The
        // test therefore fetches the restored instances rather than using the old references.
        screen.recreate();
        com.pelmevex.app70702.activity.My.fragment.CollectFolderFragment again =
                (com.pelmevex.app70702.activity.My.fragment.CollectFolderFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
        ((androidx.fragment.app.DialogFragment) again.getChildFragmentManager().getFragments().get(0)).requireView().findViewById(R.id.tv_delete).performClick();
        // The test waits for the dialog to close before loading the list anew.
        Backend.waitFor(() -> again.getChildFragmentManager().getFragments().isEmpty());
        com.pelmevex.app70702.activity.My.fragment.CollectFolderFragment reopened = new com.pelmevex.app70702.activity.My.fragment.CollectFolderFragment();
        Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get()
                .getSupportFragmentManager().beginTransaction().add(android.R.id.content, reopened).commitNow();
        // A new page in a new activity reloads the list from the server, so its text shows what
        // the server still holds.
        assertTrue(Backend.waitFor(() -> texts(reopened.binding.recyclerView).equals("默认收藏夹\n3\n")));
    }

    @Test
    public void uploadQueueListsATaskAndCancelsIt() {
        // A task with one file and one upload job is put straight into the manager's shared task
        // list, which the page reads.
        com.cyrofen.base.entity.pai.PaiPublishPageData data = new com.cyrofen.base.entity.pai.PaiPublishPageData();
        com.cyrofen.base.entity.photo.FileEntity file = new com.cyrofen.base.entity.photo.FileEntity();
        file.setPath("/sdcard/pic.jpg");
        data.fileEntityList.add(file);
        com.pelmevex.app70702.entity.pai.PaiPublishTask task = new com.pelmevex.app70702.entity.pai.PaiPublishTask(data);
        task.fileUploadTasks.add(new upload.FileUploadTask(file));
        publish.PublishTaskManager.getInstance().tasks.add(task);
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.pelmevex.app70702.activity.My.fragment.PublishUploadingFragment page = new com.pelmevex.app70702.activity.My.fragment.PublishUploadingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The page is marked visible before the test waits for its list to fill.
        page.setUserVisibleHint(true);
        androidx.recyclerview.widget.RecyclerView list = ((com.cyrofen.qfui.recycleview.PullRefreshRecycleView) page.requireView().findViewById(R.id.pull_recyclerView)).getRecycleView();
        // The row reads as zero of one files uploaded, followed by its cancel control.
        assertTrue(Backend.waitFor(() -> texts(list).equals("正在上传中（0/1)\n取消\n")));

        list.getChildAt(0).findViewById(R.id.cancel).performClick();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getCancelButton().performClick();
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.cancel).performClick();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        assertTrue(Backend.waitFor(() -> list.getChildCount() == 0));
        assertTrue(task.fileUploadTasks.get(0).cancelled);
        // Because the manager is a shared singleton, its emptied list also shows that this task no
        // longer lingers for any later use.
        assertTrue(publish.PublishTaskManager.getInstance().tasks.isEmpty());
    }
}
