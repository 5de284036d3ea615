/*
 * Normalises colour strings into a form Color.parseColor accepts, falling back to one fixed red
 * for null, blank or unparseable input.
 */
package com.wangjing.utilslibrary;

import android.graphics.Color;

/**
 * Colour strings from the server, made safe for {@link Color#parseColor}.
 */
public final class ColorUtils {
    private static final String DEFAULT = "#FF3B30";

    private ColorUtils() {
    }

    /** The colour as "#rrggbb" (a missing '#' added); a colour that does not parse gives the default red. */
    public static String colorJudge(String color) {
        if (color == null || color.trim().isEmpty()) {
            return DEFAULT;
        }
        String c = color.trim();
        // For example, "ff0000" becomes "#ff0000", while "red" becomes "#red", which fails to
        // parse and gives the default.
        if (!c.startsWith("#")) {
            c = "#" + c;
        }
        try {
            Color.parseColor(c);
            // The trimmed string is returned as given, not reformatted, so eight-digit input keeps
            // its alpha digits.
            return c;
        } catch (IllegalArgumentException e) {
            return DEFAULT;
        }
    }
}
