/*
 * A synchronized singleton holds at most one pending link. onResume consumes it once and starts a
 * view intent limited to this app's package.
 */
package live;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * A live room the user left for another app: its link is kept, and when the app comes back to
 * an activity (other than the live-start screen) the room is opened again through the app's own
 * link handling.
 */
public final class LiveResumeHelper {
    public static final LiveResumeHelper INSTANCE = new LiveResumeHelper();

    private String pendingRoomLink;

    private LiveResumeHelper() {
    }

    public synchronized void setPendingRoom(String link) {
        pendingRoomLink = link;
    }

    public synchronized String getPendingRoom() {
        return pendingRoomLink;
    }

    public synchronized void onResume(Context context) {
        if (TextUtils.isEmpty(pendingRoomLink) || context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pendingRoomLink));
        // Limiting the intent to this package means only the app's own screens can take the link.
        intent.setPackage(context.getPackageName());
        // NEW_TASK lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The link is cleared before starting, so a link that no screen resolves is dropped rather
        // than retried on every resume.
        pendingRoomLink = null;
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
