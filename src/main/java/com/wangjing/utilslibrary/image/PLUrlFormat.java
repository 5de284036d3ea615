/*
 * isGifUrl judges only by the extension of the part before '?'. getGif2JpgUrl rewrites only URLs
 * that pass that check and start with "http"; all others, null included, come back as they are.
 */
package com.wangjing.utilslibrary.image;

import java.util.Locale;

/**
 * Image URLs of the storage service: whether one is a GIF, and the URL of its first frame as a
 * JPEG (the service converts on the "imageMogr2/format/jpg" parameter).
 */
public final class PLUrlFormat {
    private PLUrlFormat() {
    }

    public static boolean isGifUrl(String url) {
        if (url == null) {
            return false;
        }
        String path = url;
        int q = path.indexOf('?');
        // The query is cut off first, so "a.GIF?v=1" counts as a GIF and "a.jpg?x.gif" doesn't.
        if (q >= 0) {
            path = path.substring(0, q);
        }
        return path.toLowerCase(Locale.ROOT).endsWith(".gif");
    }

    public static String getGif2JpgUrl(String url) {
        if (!isGifUrl(url) || !url.startsWith("http")) {
            return url;
        }
        return url + (url.contains("?") ? "|" : "?") + "imageMogr2/format/jpg";
    }
}
