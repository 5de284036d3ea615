/*
 * Decides whether two message times, in milliseconds, are close enough to share one time label.
 */
package datetime;

/** Comparing send times of chat messages. */
public final class DateTimeUtils {
    /** Messages this close (in milliseconds) share one time label. */
    private static final long CLOSE_ENOUGH = 30_000L;

    private DateTimeUtils() {
    }

    public static boolean isCloseEnough(long time1, long time2) {
        // The test is strictly less than: 10_000 and 40_000 differ by exactly 30_000, so the
        // result is false, while 10_000 and 39_999 give true.
        return Math.abs(time1 - time2) < CLOSE_ENOUGH;
    }
}
