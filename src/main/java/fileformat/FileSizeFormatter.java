/*
 * Formats a byte count with one decimal in 1024 steps; Locale.US keeps a dot as the decimal mark
 * whatever the device language.
 */
package fileformat;

import java.util.Locale;

/** Writes a byte count the way people read it: 512B, 1.5KB, 2.3MB, 1.1GB. */
public final class FileSizeFormatter {
    private FileSizeFormatter() {
    }

    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return Math.max(bytes, 0) + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        // 1536 bytes divide once to 1.5 with unit 0, giving 1.5KB; counts past TB stay in TB,
        // since the loop stops at the last unit.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }
}
