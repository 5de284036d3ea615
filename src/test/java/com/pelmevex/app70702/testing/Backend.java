/*
 * A JUnit rule that gives each test a fresh backend: before the test it resets static state left
 * by earlier tests, starts Fresco for the test's application and points HostManager.HOST at a
 * newly started LocalServer. After the test it closes every screen opened through open, runs the
 * main looper's pending work, stops the server and restores the host. Its helpers open a module
 * page as the main screen would, sign a user in, and wait on the main looper for work answered on
 * other threads.
 */
package com.pelmevex.app70702.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.pelmevex.app70702.base.retrofit.HostManager;
import com.pelmevex.app70702.util.LoginManager;
import com.pelmevex.app70702.wedgit.ModuleFragmentFactory;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ClickUtil;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

/**
 * A test's backend: the local stand-in server, started before each test with the host setting
 * pointed at it, and stopped after; the image pipeline (Fresco) started anew for the test's application.
 */
public class Backend extends ExternalResource {
    /**
     * Public so tests can put users, settings and boards on it before opening screens.
     */
    public final LocalServer server = new LocalServer();
    /**
     * Every controller passed to open, closed in after.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private String savedHost;

    @Override
    protected void before() throws Throwable {
        // the last tap's time outlives a test while each test's clock starts anew: a tap of this
        // test must not count as a repeat of the last test's
        Field lastClick = ClickUtil.class.getDeclaredField("lastClick");
        lastClick.setAccessible(true);
        // Half of Long.MIN_VALUE puts the last tap far in the past while the current time minus it
        // still fits in a long, which Long.MIN_VALUE itself would overflow.
        lastClick.setLong(null, Long.MIN_VALUE / 2);
        // ButterKnife's tap switch is static too: a switch left off by an earlier test drops this test's taps
        Field tapsOn = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        tapsOn.setAccessible(true);
        // The class is reached by name; setting the switch on lets this test's taps through.
        tapsOn.setBoolean(null, true);
        // the view models' factory keeps the first test's application: this test's view models get this test's
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        // Clearing the cached factory makes the next ViewModelProvider build one for the current
        // application.
        factory.set(null, null);
        SoLoader.setInTestMode();
        Fresco.initialize(RuntimeEnvironment.getApplication());
        savedHost = HostManager.HOST;
        HostManager.HOST = server.start(0);
    }

    @Override
    protected void after() {
        // a live screen would stay in the app's activity list for later tests
        for (ActivityController<?> screen : screens) {
            screen.close();
        }
        // the steps the test's last taps posted run now (ButterKnife takes taps again only then,
        // and its switch outlives the test)
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        HostManager.HOST = savedHost;
    }

    /** The screen, set up; it is closed after the test. */
    public <T extends Activity> T open(ActivityController<T> screen) {
        screens.add(screen);
        // setup runs the screen through create, start, resume and visible, so the returned
        // activity is on show.
        return screen.setup().get();
    }

    /**
     * The page that ModuleFragmentFactory makes for a layout module of this type, as MainTabActivity
     * makes a tab's (the module stays out of the site's layout), on show in a screen of its own.
     */
    public Fragment openTab(String type) {
        // The module is added to the list the config provider returns and found below by its
        // index, the list's last.
        List<Module> modules = ConfigProvider.getInstance(RuntimeEnvironment.getApplication()).getConfig().getLayout_setting().getModules();
        Module module = new Module();
        module.setType(type);
        modules.add(module);
        FragmentActivity screen = open(Robolectric.buildActivity(FragmentActivity.class));
        Fragment page;
        try {
            // The new module is last, so with four modules in the list the position given is 3.
            page = ModuleFragmentFactory.createModuleFragment(screen, modules.size() - 1);
        } finally {
            // Removed even if the factory throws, so later calls and tests see the layout as
            // served.
            modules.remove(module);
        }
        // commitNow attaches the page at once, so its views exist when openTab returns.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.setUserVisibleHint(true);
        return page;
    }

    /** A user of the site, signed in on the device as a sign-in would leave it; returns the user. */
    public UserDataEntity signIn(String username, String phone, String password) {
        // putUser's result is passed to the server's signIn, whose JSON answer is parsed into the
        // user entity.
        UserDataEntity user = JSON.parseObject(server.signIn(server.putUser(username, phone, password)), UserDataEntity.class);
        // afterLogin stores the user on the device as a real sign-in does.
        LoginManager.afterLogin(user);
        return user;
    }

    /** Runs the main looper until the condition holds (requests answer on other threads); false after 15 s. */
    public static boolean waitFor(BooleanSupplier condition) {
        // 300 rounds of 50 ms make the 15 s limit.
        for (int i = 0; i < 300; i++) {
            // Idling before the check lets a condition met by already pending work pass without
            // any sleep.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The interrupt flag is set again for the caller, and the wait ends as failed.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}
