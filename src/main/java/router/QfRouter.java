package router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cyrofen.base.router.QfRouterClass;

/**
 * Opens the app's screens for code that does not name their classes. The application sets the
 * {@link RouterDelegate} at start-up; it names the class behind each {@link QfRouterClass} key.
 */
public final class QfRouter {
    private static final String TAG = "QfRouter";
    private static RouterDelegate delegate;

    private QfRouter() {
    }

    public static void setDelegate(RouterDelegate routerDelegate) {
        delegate = routerDelegate;
    }

    public static RouterDelegate getDelegate() {
        return delegate;
    }

    /** The class of the screen, or null when no delegate is set or the delegate does not map it. */
    public static Class getActivityClass(QfRouterClass clazz) {
        if (delegate == null || clazz == null) {
            return null;
        }
        return delegate.getActivityClass(clazz);
    }

    /**
     * The class of the screen; where the delegate gives none (not set yet, or the key unmapped),
     * the class of that name, or null when the build has no such class.
     */
    public static Class getActivityClass(QfRouterClass clazz, String className) {
        Class cls = getActivityClass(clazz);
        if (cls == null && className != null) {
            try {
                cls = Class.forName(className);
            } catch (ClassNotFoundException e) {
                Log.w(TAG, "no screen for " + clazz + ": " + className + " is not in the build");
            }
        }
        return cls;
    }

    /** Whether the activity is the screen of this key. */
    public static boolean isActivity(Activity activity, QfRouterClass clazz) {
        if (activity == null) {
            return false;
        }
        Class cls = getActivityClass(clazz);
        return cls != null && cls.isInstance(activity);
    }

    /**
     * Starts the screen of this key (found as {@link #getActivityClass(QfRouterClass, String)}
     * finds it); false when there is none.
     */
    public static boolean startActivity(Context context, QfRouterClass clazz, String className) {
        Class cls = getActivityClass(clazz, className);
        if (context == null || cls == null) {
            return false;
        }
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
