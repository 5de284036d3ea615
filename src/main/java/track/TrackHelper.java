/*
 * Sends a view record of an opened thread to StatsReporter.
 */
package track;

import stats.StatsReporter;
import user.UserManager;

/**
 * Records which content the user opened, for the site's reading statistics ({@link StatsReporter}).
 */
public final class TrackHelper {
    private TrackHelper() {
    }

    /** The thread {@code tid} was opened. */
    public static void recordThread(int tid) {
        // The user id and thread id go as text, with 0 as the user id when signed out; the
        // timestamp is the current time in milliseconds.
        StatsReporter.getInstance().reportView("" + UserManager.getInstance().getUid(), "" + tid, "", "",
                "android", "thread", 0, "thread", "" + System.currentTimeMillis(), "", "");
    }
}
