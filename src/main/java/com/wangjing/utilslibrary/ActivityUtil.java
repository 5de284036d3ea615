/*
 * Tracks the process's Application and a list of live activities, ordered so that the last element
 * is the one most recently created or resumed. init registers lifecycle callbacks once per
 * application. getContext can run init itself by asking the framework for the current application
 * through reflection, but activities created before registration never enter the list. Every
 * access to the list is synchronized on it. Methods that finish activities loop over a copy, so
 * removals made while finishing cannot disturb the loop.
 */
package com.wangjing.utilslibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The application's context, handed over at start-up, and the stack of the activities that are
 * alive (kept from the application's lifecycle callbacks; the last one is on top).
 */
public final class ActivityUtil {
    /**
     * Set by init; null until init runs or getContext finds a running application.
     */
    private static Application application;
    private static final List<Activity> activities = new ArrayList<>();

    private ActivityUtil() {
    }

    public static void init(Application app) {
        // Returning early for the same application keeps the callbacks registered only once for
        // it.
        if (application == app) {
            return;
        }
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (activities) {
                    // Removing first keeps each activity in the list only once, and moves it to
                    // the end.
                    activities.remove(activity);
                    activities.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                synchronized (activities) {
                    // The resumed one is the one on top.
                    if (activities.remove(activity)) {
                        activities.add(activity);
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (activities) {
                    activities.remove(activity);
                }
            }
        });
    }

    /** The application; before {@link #init} the one the framework runs, if any. */
    public static Context getContext() {
        if (application == null) {
            try {
                // ActivityThread.currentApplication is a hidden framework method, reached by
                // reflection; when it yields nothing that is an Application, application stays
                // null and null is returned.
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app instanceof Application) {
                    init((Application) app);
                }
            } catch (ReflectiveOperationException ignored) {
                // no running application
            }
        }
        return application;
    }

    public static Context getApplicationContext() {
        return getContext();
    }

    /** The activity on top, or null when none is alive. */
    public static Activity getTopActivity() {
        // Called for its effect: it runs init if needed, so the list starts being kept.
        getContext();
        synchronized (activities) {
            return activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    public static int getActivityCount() {
        synchronized (activities) {
            return activities.size();
        }
    }

    /** The newest live activity of the class, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T findActivity(Class<T> cls) {
        synchronized (activities) {
            // Walks from the end so the newest match wins; the class must match exactly, so
            // subclasses are not found.
            for (int i = activities.size() - 1; i >= 0; i--) {
                if (activities.get(i).getClass() == cls) {
                    return (T) activities.get(i);
                }
            }
        }
        return null;
    }

    public static boolean isActivityExist(Class<? extends Activity> cls) {
        return findActivity(cls) != null;
    }

    /** Finishes every live activity of the class. */
    public static void finishActivity(Class<? extends Activity> cls) {
        for (Activity activity : snapshot()) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    /** True when the top activity is the only one alive. */
    public static boolean isLastActivity() {
        // Also true when no activity is alive at all.
        return getActivityCount() <= 1;
    }

    /** True when the main tab screen (MainTabActivity) is alive. */
    public static boolean hasMainTab() {
        for (Activity activity : snapshot()) {
            // Matches by simple class name, so a class of that name in any package counts, while
            // an instance that is already finishing does not.
            if ("MainTabActivity".equals(activity.getClass().getSimpleName()) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMainTabAlive() {
        return hasMainTab();
    }

    public static boolean isMainActivityMissing() {
        return !hasMainTab();
    }

    /** Finishes every activity and ends the process. */
    public static void exitApp() {
        for (Activity activity : snapshot()) {
            activity.finish();
        }
        // System.exit runs only if the process is still alive after killProcess.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * A copy taken under the lock, so callers can finish activities while looping without holding
     * the lock.
     */
    private static List<Activity> snapshot() {
        synchronized (activities) {
            return new ArrayList<>(activities);
        }
    }
}
