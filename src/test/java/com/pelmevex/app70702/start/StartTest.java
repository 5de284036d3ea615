/*
 * Drives the app's start path under Robolectric against a LocalServer: the launcher loads the
 * site's settings and hands over to the main tab screen, an old load is refreshed when the main
 * screen comes back, a refresh with the server down keeps what was loaded, and the main screen
 * builds its tab bar and reports a removed account. Each test first points HostManager.HOST at a
 * newly started server and clears BaseSettingUtils. Tests that touch the consent flag or
 * MyApplication's static config fields put them back in a finally block.
 */
package com.pelmevex.app70702.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.CursorWindow;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app70702.MainTabActivity;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.StartActivity;
import com.pelmevex.app70702.base.retrofit.HostManager;
import com.pelmevex.app70702.testing.Backend;
import com.pelmevex.app70702.util.BaseSettingUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import config.AppConfig;
import localserver.LocalServer;
import prefs.PrefsStore;

/** The launcher leads to the main screen, whose tabs come from the site's layout settings. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a server of its own.
     */
    private final LocalServer server = new LocalServer();
    private String savedHost;

    @Before
    public void startServer() throws Exception {
        // The host is static and shared by every test, so its old value is kept here and put back
        // in stopServer.
        savedHost = HostManager.HOST;
        HostManager.HOST = server.start(0);
        // Without this, a load made by an earlier test in the same process would leave isLoaded
        // true before the launcher has asked this test's server.
        BaseSettingUtils.getInstance().reset();
    }

    @After
    public void stopServer() {
        server.stop();
        HostManager.HOST = savedHost;
    }

    @Test
    public void applicationStartUpRunsToItsLastStep() throws Exception {
        // The Robolectric application must be the app's own class, or the app's onCreate never
        // ran.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // the last step of onCreate's resource block widens the cursor window; a missing resource
        // would have skipped it
        Field size = CursorWindow.class.getDeclaredField("sCursorWindowSize");
        // sCursorWindowSize is a private static of CursorWindow, so it is read by reflection with
        // a null receiver.
        size.setAccessible(true);
        // 100 * 1024 * 1024 is 104857600 bytes, the window size the app's onCreate sets.
        assertEquals(100 * 1024 * 1024, size.getInt(null));
    }

    @Test
    public void launcherLoadsTheSiteSettingsAndLeadsToTheMainScreen() throws Exception {
        // The 2 served here is what getSearchMode must report once the launcher has loaded the
        // settings.
        server.putSetting("search_mode", 2);
        PrefsStore.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true); // consent given before
        // The launch intent comes from the manifest's launcher entry, so this also checks which
        // screen the app declares as its start.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launch);
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        try (ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class, launch).setup()) {
            Intent next = null;
            // Up to 300 rounds of 50 ms, about 15 s: the request answers on another thread, so
            // each round idles the main looper to run the posted reply, and the loop ends at the
            // first started activity.
            for (int i = 0; i < 300 && next == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(start.get()).getNextStartedActivity();
            }
            assertNotNull("the launcher opened nothing", next);
            assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(start.get().isFinishing());
            assertTrue(BaseSettingUtils.getInstance().isLoaded());
            assertEquals(2, BaseSettingUtils.getInstance().getSearchMode());
        } finally {
            // The consent flag lives in PrefsStore beyond this test, so it is set back to false
            // whatever the outcome.
            PrefsStore.getInstance().putBoolean("checkIsAgreePrivacyPolicy", false);
        }
    }

    /** Settings loaded over three hours ago are loaded anew when the app comes back to the foreground. */
    @Test
    public void oldSettingsAreRefreshedWhenTheAppComesBack() {
        // mIsConfigFirstConfig and mConfigLastUpdateTime are static on MyApplication and this test
        // changes both, so their old values are kept for the finally block.
        boolean firstConfig = MyApplication.mIsConfigFirstConfig;
        long updated = MyApplication.mConfigLastUpdateTime;
        PrefsStore.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
        try {
            ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
            // waitFor idles the main looper for up to 15 s until the launcher has finished.
            assertTrue(Backend.waitFor(() -> start.get().isFinishing()));
            // The intent that opened the main screen, used again below to rebuild that screen.
            Intent main = shadowOf(start.get()).getNextStartedActivity();
            assertFalse(MyApplication.mIsConfigFirstConfig);
            start.close(); // the app goes to the background
            // Moving the last update back 4 * 60 * 60 * 1000 = 14400000 ms puts it past the
            // three-hour limit of 10800000 ms.
            MyApplication.mConfigLastUpdateTime -= 4 * 60 * 60 * 1000L; // four hours pass
            // A new value on the server shows whether the settings were really loaded again.
            server.putSetting("search_mode", 3);
            try (ActivityController<MainTabActivity> back = Robolectric.buildActivity(MainTabActivity.class, main).setup()) {
                // On setup the main screen starts an activity whose intent carries update_config
                // true; that intent opens the launcher below.
                Intent refresh = shadowOf(back.get()).getNextStartedActivity();
                assertTrue(refresh.getBooleanExtra("update_config", false));
                try (ActivityController<StartActivity> again = Robolectric.buildActivity(StartActivity.class, refresh).setup()) {
                    assertTrue(Backend.waitFor(() -> again.get().isFinishing()));
                    assertEquals(3, BaseSettingUtils.getInstance().getSearchMode());
                    // On a refresh the launcher finishes without starting anything.
                    assertNull(shadowOf(again.get()).getNextStartedActivity()); // back on the main screen
                }
            }
        } finally {
            PrefsStore.getInstance().putBoolean("checkIsAgreePrivacyPolicy", false);
            MyApplication.mIsConfigFirstConfig = firstConfig;
            MyApplication.mConfigLastUpdateTime = updated;
        }
    }

    /** A refresh while the site is down keeps the settings that were loaded. */
    @Test
    public void aFailedRefreshKeepsTheLoadedSettings() {
        boolean firstConfig = MyApplication.mIsConfigFirstConfig;
        long updated = MyApplication.mConfigLastUpdateTime;
        server.putSetting("search_mode", 2);
        PrefsStore.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
        try {
            try (ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup()) {
                assertTrue(Backend.waitFor(() -> start.get().isFinishing()));
            }
            // With the server stopped, the refresh request fails.
            server.stop(); // the site is down when the app comes back
            // The same update_config intent the main screen sends, built by hand so no clock
            // change is needed.
            Intent refresh = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class).putExtra("update_config", true);
            try (ActivityController<StartActivity> again = Robolectric.buildActivity(StartActivity.class, refresh).setup()) {
                assertTrue(Backend.waitFor(() -> again.get().isFinishing()));
                // The failed request leaves both the loaded flag and the 2 from the first load.
                assertTrue(BaseSettingUtils.getInstance().isLoaded());
                assertEquals(2, BaseSettingUtils.getInstance().getSearchMode());
            }
        } finally {
            PrefsStore.getInstance().putBoolean("checkIsAgreePrivacyPolicy", false);
            MyApplication.mIsConfigFirstConfig = firstConfig;
            MyApplication.mConfigLastUpdateTime = updated;
        }
    }

    @Test
    public void mainScreenShowsOneTabPerModuleAndTellsOfARemovedAccount() {
        // Board 1 gets a title, which the first tab is expected to show.
        server.putForum(1, "论坛"); // the first tab's board
        // The conflict flag is set so the test can see the main screen clear it.
        AppConfig.setConflict(true);
        // account_removed is the extra the main screen answers with the removed-account toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class)
                .putExtra("account_removed", true);
        try (ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class, intent).setup()) {
            LinearLayout bar = main.get().findViewById(R.id.ll_tab_bar);
            // Five tab views are expected in the bar, one per module of the served layout.
            assertEquals(5, bar.getChildCount());
            assertEquals("论坛", ((TextView) bar.getChildAt(0).findViewById(R.id.tv_tab_title)).getText().toString());
            assertEquals(0, main.get().getCurrentTab());
            // Tapping the fourth tab view makes index 3 the current tab.
            bar.getChildAt(3).performClick();
            assertEquals(3, main.get().getCurrentTab());
            assertEquals(main.get().getString(R.string.main_tab_account_removed), ShadowToast.getTextOfLatestToast());
            // The main screen has cleared the conflict flag set above.
            assertTrue(!AppConfig.isConflict());
        }
    }
}
