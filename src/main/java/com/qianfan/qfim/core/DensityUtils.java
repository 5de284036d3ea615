/*
 * Extracts mentioned user ids from chat text with a regex for '@' followed by digits.
 */
package com.qianfan.qfim.core;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers of the IM client.
 */
public final class DensityUtils {
    private static final Pattern AT_UID = Pattern.compile("@(\\d+)");

    private DensityUtils() {
    }

    /**
     * The users a chat text mentions, as "@uid": their uids comma-joined in order of first mention
     * (e.g. "@3 hi @8 @3" gives "3,8"); "" when it mentions none.
     */
    public static String parseAtUids(String content) {
        // Null and empty input give the empty string rather than null, the same result as text
        // with no mentions.
        if (content == null || content.isEmpty()) {
            return "";
        }
        // LinkedHashSet drops repeated uids and keeps the order of first mention.
        Set<String> uids = new LinkedHashSet<>();
        Matcher matcher = AT_UID.matcher(content);
        while (matcher.find()) {
            uids.add(matcher.group(1));
        }
        return String.join(",", uids);
    }
}
