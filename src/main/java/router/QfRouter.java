/*
 * Static front for screen lookup: every method goes through the single static RouterDelegate,
 * which maps a QfRouterClass key to an activity class. Without a delegate every lookup yields
 * null, isActivity gives false and startActivity gives false. Calls made before setDelegate
 * therefore fail quietly rather than throwing.
 */
package router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyrofen.base.router.QfRouterClass;

/**
 * Opens the app's screens for code that does not name their classes. The application sets the
 * {@link RouterDelegate} at start-up; it names the class behind each {@link QfRouterClass} key.
 */
public final class QfRouter {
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

    /** Whether the activity is the screen of this key. */
    public static boolean isActivity(Activity activity, QfRouterClass clazz) {
        if (activity == null) {
            return false;
        }
        Class cls = getActivityClass(clazz);
        // isInstance also matches subclasses of the mapped screen class.
        return cls != null && cls.isInstance(activity);
    }

    /** Starts the screen of this key; false when there is none. */
    public static boolean startActivity(Context context, QfRouterClass clazz) {
        Class cls = getActivityClass(clazz);
        if (context == null || cls == null) {
            return false;
        }
        Intent intent = new Intent(context, cls);
        // A context that is not an activity, such as the application, needs FLAG_ACTIVITY_NEW_TASK
        // to start a screen.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // true means the intent was sent, not that the screen has opened.
        return true;
    }
}
