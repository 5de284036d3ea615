/*
 * Drives the settings screens under Robolectric as a user would, with the Backend rule answering
 * network calls. Clicks and typed digits make a screen start an Intent; next checks that Intent's
 * target and builds the following screen from it, so each test walks a whole flow. Young-mode
 * state lives in the default MMKV store and in YoungModeAttempts: youngModeOff clears it before
 * each test, and youngModeOn presets it. Password change, account deletion and the licences page
 * wait for server answers through Backend.waitFor. The dark-mode and licence tests restore global
 * state in finally blocks.
 */
package com.pelmevex.app70702.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.util.NightModeUtil;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.qfui.recycleview.PullRefreshRecycleView;
import com.pelmevex.app70702.MainTabActivity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Setting.AccountLogoutActivity;
import com.pelmevex.app70702.activity.Setting.ChangePasswordActivity;
import com.pelmevex.app70702.activity.Setting.CredentialsImageActivity;
import com.pelmevex.app70702.activity.Setting.DarkThemeActivity;
import com.pelmevex.app70702.activity.Setting.ExplainActivity;
import com.pelmevex.app70702.activity.Setting.young.ConfirmYoungModePasswordActivity;
import com.pelmevex.app70702.activity.Setting.young.GuardianInfoActivity;
import com.pelmevex.app70702.activity.Setting.young.ResetConfirmYoungModePasswordActivity;
import com.pelmevex.app70702.activity.Setting.young.ResetYoungModePasswordActivity;
import com.pelmevex.app70702.activity.Setting.young.SetYoungModePasswordActivity;
import com.pelmevex.app70702.activity.Setting.young.VerifyGuardianInfoActivity;
import com.pelmevex.app70702.activity.Setting.young.VerifyYoungModePasswordActivity;
import com.pelmevex.app70702.activity.Setting.young.YoungModeActivity;
import com.pelmevex.app70702.activity.StartActivity;
import com.pelmevex.app70702.activity.basefunction.BaseFunctionActivity;
import com.pelmevex.app70702.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app70702.testing.Backend;
import com.pelmevex.app70702.util.BaseSettingUtils;
import com.pelmevex.app70702.util.LoginManager;
import com.pelmevex.app70702.util.YoungModeAttempts;
import com.pelmevex.app70702.wedgit.PasswordGroupView;
import com.tencent.mmkv.MMKV;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import user.UserManager;
import util.MessageDialog;

/** The settings screens, each started by an Intent for its manifest entry, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * A JUnit rule, so it wraps every test; tests use backend.signIn and backend.server to shape
     * what the screens receive.
     */
    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup creates, starts, resumes and shows the screen, so views are bound and click listeners
     * attached before the test touches them.
     */
    private <T extends Activity> ActivityController<T> start(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(app, screen)).setup();
    }

    /** The screen that the given one started, built from the Intent it started it with. */
    private <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
        // Takes the next Intent the screen started. If nothing started it is null, and
        // getComponent then fails with a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the started Intent keeps its extras, such as the password handed to the
        // confirm step.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /**
     * Every digit is set into child 0, one setText per keystroke, so the view itself must move
     * each entry along. After four digits, the flows below see the next screen started.
     */
    private static void type(PasswordGroupView view, String digits) {
        for (char c : digits.toCharArray()) {
            ((EditText) view.getChildAt(0)).setText(String.valueOf(c));
        }
    }

    @Before
    public void youngModeOff() {
        // Removes every young-mode key and the base-function flag, so each test starts with young
        // mode off.
        for (String key : Arrays.asList("is_open_young_mode", "young_mode_password", "guardian_name", "guardian_idcard", "useBaseFunctionMode")) {
            MMKV.defaultMMKV().removeValueForKey(key);
        }
        // The try counter is a shared singleton and would otherwise carry used tries into the next
        // test.
        YoungModeAttempts.INSTANCE.reset();
    }

    /**
     * Writes the state the app keeps once young mode is on, without going through the screens.
     */
    private static void youngModeOn(String password, String guardian, String idCard) {
        MMKV.defaultMMKV().putBoolean("is_open_young_mode", true);
        MMKV.defaultMMKV().putString("young_mode_password", password);
        MMKV.defaultMMKV().putString("guardian_name", guardian);
        MMKV.defaultMMKV().putString("guardian_idcard", idCard);
    }

    @Test
    public void youngModeTurnsOnWithAPasswordTypedTwiceAndTheGuardiansInfo() {
        // try-with-resources closes the controller at the end, which destroys the screen.
        try (ActivityController<YoungModeActivity> young = start(YoungModeActivity.class)) {
            // The switch text shows the mode state; it is read again after the flow completes and
            // the screen resumes.
            assertEquals("开启", young.get().binding.tvModeSwitch.getText().toString());
            young.get().binding.btnPassword.performClick();
            ActivityController<SetYoungModePasswordActivity> set = next(young.get(), SetYoungModePasswordActivity.class);
            type(set.get().binding.passwordView, "1234");
            ActivityController<ConfirmYoungModePasswordActivity> confirm = next(set.get(), ConfirmYoungModePasswordActivity.class);
            // A mismatch shows the wrong line and stores nothing; typing again into the same view
            // starts a fresh entry.
            type(confirm.get().binding.passwordView, "1243"); // differs
            assertEquals(View.VISIBLE, confirm.get().binding.tvWrong.getVisibility());
            assertFalse(MMKV.defaultMMKV().contains("young_mode_password"));
            type(confirm.get().binding.passwordView, "1234");
            ActivityController<GuardianInfoActivity> guardian = next(confirm.get(), GuardianInfoActivity.class);
            guardian.get().binding.etName.setText("李华");
            guardian.get().binding.etIdCard.setText("110105198001011238");
            guardian.get().binding.confirmButton.performClick();
            // Confirming the guardian info starts the base-function screen, and only then is the
            // password stored.
            next(guardian.get(), BaseFunctionActivity.class);
            assertEquals("1234", MMKV.defaultMMKV().getString("young_mode_password", ""));
            // Resuming makes the screen read the stored mode again, which changes its switch text.
            young.resume();
            assertEquals("关闭青少年模式", young.get().binding.tvModeSwitch.getText().toString());
        }
    }

    /** A box the soft keyboard's delete clears (its text set empty, no key event) drops its digit, and typing goes on. */
    @Test
    public void youngModePasswordGoesOnAfterABoxIsClearedWithoutAKeyEvent() {
        try (ActivityController<SetYoungModePasswordActivity> set = start(SetYoungModePasswordActivity.class)) {
            // Worked example: 1 and 2 are typed, the second box is cleared, then 3, 4 and 5 are
            // typed. The password extra becomes 1345, and the cleared 2 is gone.
            type(set.get().binding.passwordView, "12");
            ((EditText) set.get().binding.passwordView.getChildAt(1)).setText("");
            type(set.get().binding.passwordView, "345");
            assertEquals("1345", next(set.get(), ConfirmYoungModePasswordActivity.class).get().getIntent().getStringExtra("password"));
        }
    }

    @Test
    public void youngModeTurnsOffWithItsPasswordOnly() {
        youngModeOn("1234", "李华", "110105198001011238");
        try (ActivityController<YoungModeActivity> young = start(YoungModeActivity.class)) {
            young.get().binding.btnPassword.performClick();
            ActivityController<VerifyYoungModePasswordActivity> verify = next(young.get(), VerifyYoungModePasswordActivity.class);
            // A wrong password shows the error line and leaves the mode on.
            type(verify.get().binding.inputPasWord, "4321"); // wrong
            assertEquals(View.VISIBLE, verify.get().binding.tvWrong.getVisibility());
            assertTrue(MMKV.defaultMMKV().getBoolean("is_open_young_mode", false));
            type(verify.get().binding.inputPasWord, "1234");
            // The right password turns the mode off and restarts the app at StartActivity.
            next(verify.get(), StartActivity.class);
            assertFalse(MMKV.defaultMMKV().getBoolean("is_open_young_mode", true));
        }
    }

    @Test
    public void forgottenYoungModePasswordIsResetThroughTheGuardiansInfo() {
        youngModeOn("1234", "李华", "110105198001011238");
        // Three used tries send the next attempt to a dialog instead of the password screen, as
        // the click below shows.
        for (int i = 0; i < 3; i++) {
            YoungModeAttempts.INSTANCE.increment();
        }
        try (ActivityController<YoungModeActivity> young = start(YoungModeActivity.class)) {
            young.get().binding.btnPassword.performClick(); // no tries left today
            ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getConfirmView().performClick();
            // Confirming that dialog leads to the guardian check.
            ActivityController<VerifyGuardianInfoActivity> check = next(young.get(), VerifyGuardianInfoActivity.class);
            check.get().binding.etName.setText("李华");
            // The right name with a different ID number is refused, and the error line shows.
            check.get().binding.etIdCard.setText("320102199003074560");
            check.get().binding.confirmButton.performClick();
            assertEquals(View.VISIBLE, check.get().binding.tvError.getVisibility());
            check.get().binding.etIdCard.setText("110105198001011238");
            check.get().binding.confirmButton.performClick();
            ActivityController<ResetYoungModePasswordActivity> reset = next(check.get(), ResetYoungModePasswordActivity.class);
            type(reset.get().binding.passwordView, "5678");
            ActivityController<ResetConfirmYoungModePasswordActivity> confirm = next(reset.get(), ResetConfirmYoungModePasswordActivity.class);
            type(confirm.get().binding.passwordView, "5678");
            // Confirming the new password finishes the reset screen.
            assertTrue(confirm.get().isFinishing());
            assertEquals("5678", MMKV.defaultMMKV().getString("young_mode_password", ""));
            // A successful reset sets the try counter back to zero.
            assertEquals(0, YoungModeAttempts.INSTANCE.count());
        }
    }

    /** Types the three passwords, submits, and returns the warning line's text once the answer is in. */
    private String changePassword(String oldPassword, String newPassword, String again) {
        // Each call builds a fresh screen and destroys it on return, so calls do not share field
        // state.
        try (ActivityController<ChangePasswordActivity> controller = start(ChangePasswordActivity.class)) {
            ChangePasswordActivity screen = controller.get();
            screen.oldPasswordEt.setText(oldPassword);
            screen.newPasswordEt.setText(newPassword);
            screen.confirmPasswordEt.setText(again);
            screen.nextButton.performClick();
            // Waits until either the warning line has text or a MessageDialog shows, the two ways
            // a submission ends. On success the dialog shows and the warning stays empty, which is
            // why the checks below expect "".
            Backend.waitFor(() -> screen.warningView.getText().length() > 0 || ShadowDialog.getLatestDialog() instanceof MessageDialog);
            return screen.warningView.getText().toString();
        }
    }

    @Test
    public void changePasswordRefusesAMismatchAndAWrongOldPassword() {
        backend.signIn("ann", "13800000001", "abc123");
        // The first call has the right old password, so only the mismatch can cause its warning.
        // In the second call the new passwords match, so only the old password can cause its
        // warning.
        assertEquals("两次密码输入不一致", changePassword("abc123", "new456", "new789"));
        assertEquals("原密码错误", changePassword("wrong1", "new456", "new456"));
    }

    @Test
    public void changedPasswordReplacesTheOldOne() {
        UserDataEntity ann = backend.signIn("ann", "13800000001", "abc123");
        // A successful change signs the user out, as the dialog's text and the login check show.
        assertEquals("", changePassword("abc123", "new456", "new456"));
        MessageDialog done = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals("修改登录密码成功之后,需要重新登录哟~", done.getContentView().getText().toString());
        assertFalse(UserManager.getInstance().isLogin());
        // Restores the same sign-in data, so the old password can be tried against the server
        // again.
        LoginManager.afterLogin(ann); // signed in again
        assertEquals("原密码错误", changePassword("abc123", "xyz789", "xyz789"));
        // Clears the recorded dialogs, so the last check sees only the dialog from the final
        // change.
        ShadowDialog.reset();
        assertEquals("", changePassword("new456", "xyz789", "xyz789"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof MessageDialog);
    }

    @Test
    public void deletedAccountIsSignedOutAndGone() {
        // The agreement is stored as HTML; the wait below expects its text with the tags removed.
        backend.server.putSetting("delete_user_agreement", "<b>注销须知</b>：账号注销后无法恢复");
        UserDataEntity ann = backend.signIn("ann", "13800000001", "abc123");
        try (ActivityController<AccountLogoutActivity> controller = start(AccountLogoutActivity.class)) {
            AccountLogoutActivity screen = controller.get();
            TextView agreement = screen.findViewById(R.id.tv_con);
            assertTrue(Backend.waitFor(() -> "注销须知：账号注销后无法恢复".contentEquals(agreement.getText().toString())));
            View apply = screen.findViewById(R.id.applyBtn_logout);
            // The apply button stays disabled until the check box is ticked.
            assertFalse(apply.isEnabled());
            screen.findViewById(R.id.iv_check).performClick(); // confirms
            apply.performClick();
            assertTrue(Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog));
            ((MessageDialog) ShadowDialog.getLatestDialog()).getPositiveButton().performClick();
            // Confirming the dialog signs the user out and closes the screen.
            assertFalse(UserManager.getInstance().isLogin());
            assertTrue(screen.isFinishing());
        }
        // Reuses the deleted account's sign-in data; the server no longer recognises it, so the
        // change is refused with the warning checked below.
        LoginManager.afterLogin(ann); // the old sign-in no longer answers for anyone
        assertEquals("请先登录", changePassword("abc123", "new456", "new456"));
    }

    @Test
    public void darkModeChoiceIsStoredAndApplied() {
        try (ActivityController<DarkThemeActivity> controller = start(DarkThemeActivity.class)) {
            DarkThemeActivity screen = controller.get();
            assertEquals(View.GONE, screen.findViewById(R.id.ll_choose).getVisibility()); // follows the system
            // Turning off follow-system reveals the choice row; night is picked, saved and
            // confirmed in the dialog.
            screen.findViewById(R.id.tlb_follow_system).performClick();
            screen.findViewById(R.id.tv_night).performClick();
            screen.findViewById(R.id.btn_sure).performClick();
            ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
            // Applying the choice restarts the app at MainTabActivity. Building that screen from
            // the Intent checks that it starts under the new mode, and close destroys it.
            Intent restart = shadowOf(screen).getNextStartedActivity();
            assertEquals(MainTabActivity.class.getName(), restart.getComponent().getClassName());
            Robolectric.buildActivity(MainTabActivity.class, restart).setup().close();
        }
        // The night mode is process-wide state in AppCompatDelegate, so the finally block restores
        // follow-system even when an assertion fails.
        try {
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
            try (ActivityController<DarkThemeActivity> again = start(DarkThemeActivity.class)) {
                assertEquals(View.VISIBLE, again.get().findViewById(R.id.ll_choose).getVisibility());
                // Index 2 of getCompoundDrawables is the right-hand drawable; its presence on the
                // night option marks the stored choice.
                assertNotNull(((TextView) again.get().findViewById(R.id.tv_night)).getCompoundDrawables()[2]);
            }
        } finally {
            NightModeUtil.setNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    @Test
    public void legalPageListsTheLicencesAndOpensOneLarge() {
        backend.server.putSetting("credential_list", Arrays.asList("营业执照", "ICP许可证"));
        backend.server.putSetting("credential_images", Arrays.asList("http://127.0.0.1:1/licence1.png", "http://127.0.0.1:1/licence2.png"));
        // A reset followed by a request forces a fresh load, which picks up the two settings just
        // put on the server.
        BaseSettingUtils.getInstance().reset();
        BaseSettingUtils.getInstance().requestBaseSetting(null);
        assertTrue(Backend.waitFor(() -> BaseSettingUtils.getInstance().isLoaded()));
        try (ActivityController<ExplainActivity> explain = start(ExplainActivity.class)) {
            View credentials = explain.get().findViewById(R.id.explain_credentials);
            assertEquals(View.VISIBLE, credentials.getVisibility());
            credentials.performClick();
            Intent open = shadowOf(explain.get()).getNextStartedActivity();
            try (ActivityController<CredentialsImageActivity> images = Robolectric.buildActivity(CredentialsImageActivity.class, open).setup()) {
                RecyclerView list = ((PullRefreshRecycleView) images.get().findViewById(R.id.recyclerView)).getRecycleView();
                // Nothing lays out the list in this test, so it is measured and laid out by hand
                // at 1080 by 1920; without this it has no children to click.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                assertEquals(2, list.getAdapter().getItemCount());
                // Clicking the second image opens the photo viewer at position 1, the zero-based
                // index of that item.
                list.getChildAt(1).findViewById(R.id.iv_image).performClick();
                Intent large = shadowOf(images.get()).getNextStartedActivity();
                assertEquals(PhotoSeeAndSaveChatActivity.class.getName(), large.getComponent().getClassName());
                assertEquals(1, large.getIntExtra("position", -1));
            }
        } finally {
            // Clears the loaded settings, so the licence lists do not reach later tests.
            BaseSettingUtils.getInstance().reset();
        }
    }
}
