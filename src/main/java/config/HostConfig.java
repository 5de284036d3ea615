/*
 * Mutable statics that other config classes read directly; AppInfo.init may replace HOST at
 * startup.
 */
package config;

/**
 * The backend's address and the site this build serves. HOST is the host setting: it points at
 * the server that answers the app, here the local stand-in server (see README).
 */
public class HostConfig {
    /**
     * BASE_URL copies this once at class load, so later changes to HOST do not reach it.
     */
    public static String HOST = "http://127.0.0.1:8733/";

    /** Where the site's web pages (wap-view/...) are served: the same server as HOST. */
    public static String BASE_URL = HOST;

    /** The site id, as R.integer.site_id gives it. */
    public static int siteType = 0;
}
