/*
 * Formats a count of seconds as zero-padded minutes and seconds.
 */
package timeformat;

import java.util.Locale;

/** Durations as the chat rows show them. */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    /** Seconds as minutes:seconds, e.g. 75 as "01:15". */
    public static String formatDuration(int seconds) {
        // Minutes do not roll over into hours: 3725 gives 62 and 5, so "62:05".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
