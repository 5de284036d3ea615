/*
 * Checks and formats user-entered text. Every method accepts null without throwing.
 */
package com.wangjing.utilslibrary;

/**
 * String helpers.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** True for null and for "". */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** A password's length: 6 to 16 characters. */
    public static boolean checkLength(String s) {
        return s != null && s.length() >= 6 && s.length() <= 16;
    }

    /** 6 to 16 characters, letters, digits and ASCII punctuation only. */
    public static boolean isValidPassword(String s) {
        // The character class runs from '!' to '~' in ASCII, so spaces and non-ASCII letters fail.
        return checkLength(s) && s.matches("[\\x21-\\x7E]+");
    }

    /** True for a non-empty run of digits. */
    public static boolean isNumeric(String s) {
        // \d matches ASCII digits only, as Java regex does by default, so "" and "-1" are both
        // false.
        return s != null && s.matches("\\d+");
    }

    /** An 11-digit mobile number with its middle four digits hidden: 138****5678. */
    public static String formatPhone(String phone) {
        // Any other length comes back unchanged, for example a 10-digit number, and null becomes
        // "".
        if (phone == null || phone.length() != 11) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
