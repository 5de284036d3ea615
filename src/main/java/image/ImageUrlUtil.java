/*
 * Trims the address first, so even full ones come back trimmed.
 */
package image;

import config.HostConfig;

/**
 * Makes a picture address the server sent loadable: protocol-relative ("//host/a.jpg") gets
 * https, a site-relative path ("/upload/a.jpg") gets the host; full addresses and empty values
 * stay as they are.
 */
public final class ImageUrlUtil {

    private ImageUrlUtil() {
    }

    public static String formatUrl(String url) {
        if (url == null) {
            return null;
        }
        String u = url.trim();
        // Checked before the single-slash case, since //host/a.jpg also starts with /.
        if (u.startsWith("//")) {
            return "https:" + u;
        }
        if (u.startsWith("/")) {
            // A trailing slash on HOST is dropped so joining it with /upload/a.jpg gives one
            // slash, not two.
            String host = HostConfig.HOST.endsWith("/") ? HostConfig.HOST.substring(0, HostConfig.HOST.length() - 1) : HostConfig.HOST;
            return host + u;
        }
        return u;
    }
}
