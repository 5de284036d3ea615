/*
 * Singleton that tracks the activity started most recently and not yet stopped. It holds that
 * activity through a weak reference, so a finished screen can still be garbage collected. It also
 * keeps a shared list of publish tasks. The methods that touch the tracked activity are
 * synchronized on the instance.
 */
package publish;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import upload.PublishTask;

/**
 * Knows which activity is in front (MyApplication's lifecycle callbacks tell it), so that the
 * progress and the outcome of a post that is being published can be shown where the user is; and
 * keeps the upload queue, the publish tasks that the publish screens start.
 */
public final class PublishTaskManager {
    private static final PublishTaskManager INSTANCE = new PublishTaskManager();

    private WeakReference<Activity> current = new WeakReference<>(null);

    public final List<PublishTask> tasks = new ArrayList<>();

    private PublishTaskManager() {
    }

    public static PublishTaskManager getInstance() {
        return INSTANCE;
    }

    public synchronized void onStart(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public synchronized void onStop(Activity activity) {
        // Cleared only if the stopping activity is the current one: when A opens B, B's onStart
        // comes before A's onStop, so A stopping must not wipe B.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }

    /** The activity in front, or null while the app is in the background. */
    public synchronized Activity getCurrentActivity() {
        return current.get();
    }
}
