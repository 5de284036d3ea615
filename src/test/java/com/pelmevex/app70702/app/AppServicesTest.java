/*
 * Exercises application-wide services through real screens, with the Backend rule serving as the
 * server side. It covers the launcher's privacy dialog and what agreeing starts, commands the IM
 * client receives from an admin sender and how they change the signed-in user, and the crash
 * handler writing a log that the debug screen lists. Consent lives in PrefsStore, so it is reset
 * after each test. The IM tests call initImClient themselves, because without consent nothing else
 * has started the client.
 */
package com.pelmevex.app70702.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelmevex.app70702.MainTabActivity;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.DebugInfoActivity;
import com.pelmevex.app70702.activity.StartActivity;
import com.pelmevex.app70702.testing.Backend;
import com.pelmevex.app70702.util.LoginManager;
import com.pelmevex.app70702.util.crash.CrashListActivity;
import com.pelmevex.app70702.util.crash.CrashManager;
import com.pelmevex.app70702.wedgit.dialog.PrivacyDialog;
import com.qianfan.qfim.core.QfImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import config.AppConfig;
import prefs.PrefsStore;
import user.UserManager;

/** Privacy consent, the IM server's commands and the crash records. */
@RunWith(RobolectricTestRunner.class)
public class AppServicesTest {
    /**
     * JUnit runs this rule around every test; the tests sign in and seed data through it.
     */
    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * This runs after every test, so each launcher test again starts with consent not given.
     */
    @After
    public void forgetConsent() {
        // the settings store outlives the test's application
        PrefsStore.getInstance().putBoolean("checkIsAgreePrivacyPolicy", false);
    }

    @Test
    public void launcherAsksForConsentAndAgreeingRunsLateInit() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try (ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class, launch).setup()) {
            // The latest dialog shown during setup must be the privacy dialog; the cast fails if
            // the launcher showed any other kind.
            PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // Every queued main-looper task runs first, which shows that the launcher does not
            // move on by itself while consent is pending: no next activity has been started.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(start.get()).getNextStartedActivity());

            // The right button agrees. After the click the dialog must be closed and LoginManager
            // must report consent as accepted.
            dialog.getRightButton().performClick();
            assertFalse(dialog.isShowing());
            assertTrue(LoginManager.isPrivacyAccepted(app));
            // lateInit: the statistics and the IM client
            assertTrue(BuryPointManager.getInstance().isInitialized());
            // The IM client's host must equal the first entry of the chat_api string array.
            assertEquals(app.getResources().getStringArray(R.array.chat_api)[0], QfImClient.INSTANCE.getHost());
            Intent[] next = new Intent[1];
            // The move to the main tab may follow background work, so the started activity is
            // polled. The one-cell array carries the intent out of the lambda.
            assertTrue(Backend.waitFor(() -> (next[0] = shadowOf(start.get()).getNextStartedActivity()) != null));
            assertEquals(MainTabActivity.class.getName(), next[0].getComponent().getClassName());
        }
    }

    @Test
    public void userinfoCommandUpdatesTheUserWhoStaysSignedIn() {
        ((MyApplication) app).initImClient(); // lateInit's IM step, once consent is given
        UserDataEntity user = backend.signIn("ann", "13800000001", "secret1");
        // The command is a message whose body is JSON with an action field. "userinfo" carries new
        // profile values for the user who is already signed in.
        QfMessage command = new QfMessage("c1", 1, "admin", "ann", 0, 2, 1, System.currentTimeMillis(), "",
                "{\"action\":\"userinfo\",\"username\":\"Ann Lee\",\"phone\":\"13800000001\",\"gender\":2}", 0);
        QfImClient.INSTANCE.receive(command);
        assertTrue(UserManager.getInstance().isLogin());
        // The uid and token are the ones the sign-in set, so the command changes profile fields
        // without a new sign-in.
        assertEquals(user.getUser_id(), UserManager.getInstance().getUid());
        assertEquals(user.getToken(), UserManager.getInstance().getToken());
        assertEquals("Ann Lee", UserManager.getInstance().getUsername());
        assertEquals(2, UserManager.getInstance().getUserDataEntity().getGender());
        // An unread count of 0 shows that the command was not stored as a chat message.
        assertEquals(0, QfImClient.INSTANCE.getUnreadCount());
    }

    @Test
    public void logoutCommandWithNoScreenOpenSignsTheUserOut() {
        ((MyApplication) app).initImClient();
        backend.signIn("ann", "13800000001", "secret1");
        // no screen is open: the logout runs on the main looper
        QfMessage command = new QfMessage("c2", 1, "admin", "ann", 0, 2, 1, System.currentTimeMillis(), "",
                "{\"action\":\"logout\"}", 0);
        QfImClient.INSTANCE.receive(command);
        // The logout is posted to the main looper. Without this idle it would not have run yet,
        // and the user would still count as signed in.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void crashRecordIsListed() throws Exception {
        assertSame(CrashManager.getInstance(), Thread.getDefaultUncaughtExceptionHandler()); // MyApplication started it
        // the platform's own handler (on a device it ends the process), under the app's, as at a process start
        Thread.UncaughtExceptionHandler platform = (t, e) -> { };
        // After the swap, init is called again so that CrashManager is the default handler once
        // more, installed over the no-op handler.
        Thread.setDefaultUncaughtExceptionHandler(platform);
        CrashManager.getInstance().init(app);
        // A log left by an earlier run is removed, so a listed file can only come from this crash.
        new File(AppConfig.LOG_TEXT, "error_log.txt").delete();
        try (ActivityController<DebugInfoActivity> debug = Robolectric.buildActivity(DebugInfoActivity.class).setup()) {
            Thread crashing = new Thread(() -> {
                throw new IllegalStateException("boom");
            });
            crashing.start();
            // join returns once the thread has died, which is after its uncaught-exception handler
            // has run, so the log exists before the list is opened.
            crashing.join();
            debug.get().findViewById(R.id.rl_error_log).performClick();
            Intent list = shadowOf(debug.get()).getNextStartedActivity();
            try (ActivityController<CrashListActivity> crashes = Robolectric.buildActivity(CrashListActivity.class, list).setup()) {
                ViewGroup content = crashes.get().findViewById(android.R.id.content);
                // The crash list's content is a ScrollView holding one TextView. The failure
                // message prints the whole text.
                TextView text = (TextView) ((ScrollView) content.getChildAt(0)).getChildAt(0);
                assertTrue(text.getText().toString(), text.getText().toString().contains("error_log.txt"));
            }
        }
    }
}
