/*
 * Boots the app under Robolectric against a LocalServer on a free port. It walks from the launcher
 * Intent through each activity that hands off to another and prints the final screen's visible
 * view tree. If the app.link property is set, it then opens that link from the final screen and
 * follows it the same way. follow() accepts a showing PrivacyDialog and uses waitForStart() to
 * pick up the next Intent. The server is stopped in the finally block on every path.
 */
package com.pelmevex.app70702.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app70702.base.retrofit.HostManager;
import com.pelmevex.app70702.util.LinkOpener;
import com.pelmevex.app70702.wedgit.dialog.PrivacyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import localserver.LocalServer;

/**
 * Not a unit test (surefire's patterns skip it): starts the app under Robolectric as its host
 * would, with the local stand-in server as its backend, follows the launcher to the screen it
 * leads to and prints that screen; given a link (system property app.link), opens it through the
 * app's own router and prints the screen it leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        LocalServer server = new LocalServer();
        // start(0) asks for any free port. Its result becomes HostManager.HOST, the address the
        // app's requests go to and the one printed below.
        HostManager.HOST = server.start(0);
        // the board that the main screen's forum tab names (assets/config.json)
        server.putForum(1, "论坛");
        // Group 100 is placed under forum 1, so that board has a group to list.
        server.putForumGroup(100, "版块", 1);
        try {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("Application: " + app.getClass().getName());
            System.out.println("Backend: " + HostManager.HOST);
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = follow(launch);
            String link = System.getProperty("app.link");
            if (link != null && !link.isEmpty()) {
                System.out.println("Opening " + link);
                // The router's result code is ignored; whether the link led anywhere is judged
                // only by waitForStart finding an Intent.
                LinkOpener.open(screen, link, false);
                Intent next = waitForStart(screen);
                if (next == null) {
                    System.out.println("The link opened no screen.");
                } else {
                    follow(next);
                }
            }
        } finally {
            server.stop();
        }
    }

    /** Starts the screen of this Intent and the ones it passes on to; prints the last. */
    private static Activity follow(Intent intent) throws Exception {
        while (true) {
            // The Intent must name its component. Loading that class by name lets any activity in
            // the chain be built the same way.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            Activity activity = controller.get();
            System.out.println("Screen: " + type.getName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Taps the right button of a showing privacy dialog so the screen can carry on past
            // consent and, where it does, hand off to the next screen.
            if (dialog instanceof PrivacyDialog && dialog.isShowing()) {
                System.out.println("Privacy consent: agreed");
                ((PrivacyDialog) dialog).getRightButton().performClick();
            }
            // Only a finishing activity, or one whose class name ends in StartActivity, is waited
            // on for a hand-off. Any other screen counts as the destination at once.
            Intent next = activity.isFinishing() || type.getName().endsWith("StartActivity") ? waitForStart(activity) : null;
            // An Intent without a component, such as an implicit one, cannot be built, so the walk
            // stops there and prints the current screen.
            if (next == null || next.getComponent() == null) {
                dump(activity.getWindow().getDecorView(), "  ");
                return activity;
            }
            intent = next;
        }
    }

    private static Intent waitForStart(Activity activity) throws InterruptedException {
        // Up to 100 tries spaced 50 ms apart, roughly five seconds, before giving up with null.
        for (int i = 0; i < 100; i++) {
            // Runs pending main-looper work so posted runnables and delayed starts get their
            // chance to fire before checking.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                // Starts made through the application context are recorded on the Application, not
                // the activity, so both places are checked.
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static void dump(View v, String indent) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView's text is printed in quotes after its class name; other views print only the
        // class name, with each level indented two more spaces.
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
