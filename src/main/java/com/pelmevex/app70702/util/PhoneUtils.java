/*
 * Normalizes a calling code by trimming it and dropping one leading "+", falling back to
 * defaultCountryCode when nothing is left, then picks the allowed digit count from a fixed table.
 * isValidPhone checks a number's digits against that count, and only it looks at the number's
 * content; getPhoneLength gives just the upper bound.
 */
package com.pelmevex.app70702.util;

/**
 * Phone numbers on the sign-up and login forms: how many digits a number may have under a country
 * calling code, and whether a number fits it. Codes are taken with or without the leading "+"
 * ("+86" and "86" are the same).
 */
public final class PhoneUtils {
    /** The mainland calling code as the country picker shows it. */
    public static final String DEFAULT_AREA_CODE = "+86";
    /** The calling code a form uses when country codes are switched off. */
    public static final String DEFAULT_PHONE = "86";
    /** The default calling code without "+". */
    public static String defaultCountryCode = "86";

    /** Longest national number under any code (E.164 allows 15 digits with the code). */
    private static final int MAX_LENGTH = 15;
    /**
     * Shortest number accepted under any code other than 86.
     */
    private static final int MIN_LENGTH = 4;

    private PhoneUtils() {
    }

    /**
     * A null, empty or blank code, or a lone "+", falls back to defaultCountryCode, so changing
     * that field changes what a missing code means.
     */
    private static String bare(String code) {
        if (code == null) {
            return defaultCountryCode;
        }
        String c = code.trim();
        if (c.startsWith("+")) {
            c = c.substring(1);
        }
        return c.isEmpty() ? defaultCountryCode : c;
    }

    /** How many digits a number may have under the calling code. */
    public static int getPhoneLength(String code) {
        // " +852 " becomes "852" and gives 8; a code not in the table, such as "44", gets the
        // 15-digit ceiling.
        switch (bare(code)) {
            case "86":
                return 11;
            case "852":
            case "853":
            case "65":
                return 8;
            case "886":
                return 10;
            case "1":
                return 10;
            default:
                return MAX_LENGTH;
        }
    }

    /**
     * Whether the number fits the calling code: digits only; a mainland number has 11 digits and
     * starts with 1, others have between 4 digits and the code's length.
     */
    public static boolean isValidPhone(String code, String phone) {
        if (phone == null) {
            return false;
        }
        String p = phone.trim();
        // Only ASCII digits pass, so inner spaces, dashes or a leading "+" make the number
        // invalid.
        if (p.isEmpty() || !p.matches("[0-9]+")) {
            return false;
        }
        int max = getPhoneLength(code);
        // Mainland numbers must match the length exactly and start with 1; elsewhere a range
        // applies, so code "+1" with seven digits passes, as 7 lies between 4 and 10.
        if ("86".equals(bare(code))) {
            return p.length() == max && p.charAt(0) == '1';
        }
        return p.length() >= MIN_LENGTH && p.length() <= max;
    }

    public static boolean isPhoneValid(String code, String phone) {
        return isValidPhone(code, phone);
    }
}
