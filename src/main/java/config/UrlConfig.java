/*
 * Builds page addresses by joining the current page host and a relative page key; the host is read
 * on every call, so a changed HostConfig.BASE_URL takes effect at once.
 */
package config;

/**
 * Addresses of the site's own web pages that screens open or share (thread pages, the manager's
 * pages). A key names a page; {@link #getUrl(String)} puts it under the site's page host
 * ({@link HostConfig#BASE_URL}), and callers append the ids ("...?tid=1", ".../tid/1").
 */
public final class UrlConfig {
    /** A thread's share page; the thread id follows. */
    public static final String SHARE_THREAD = "wap/thread/view-thread/tid/";
    /** A thread's page; the thread id follows. */
    public static final String THREAD_DETAIL = "wap/thread/view-thread/tid/";
    /** An information item's page; its id follows. */
    public static final String INFO_DETAIL = "wap/info/view/id/";
    /** The manager's page of a thread ("?tid=..&uid=.." follows). */
    public static final String POST_MANAGER = "wap-view/manage/thread";
    /** The manager's page of an information item ("?id=.." follows). */
    public static final String INFO_MANAGER = "wap-view/manage/info";
    /** The manager's page of a reply ("?pid=.." follows). */
    public static final String MANAGE_COMMENT = "wap-view/manage/reply";

    /** The site's report page ("?type=..&id=..&uid=.." follows). */
    public static final String REPORT = "wap-view/report";

    private UrlConfig() {
    }

    /** The full address of the page {@code key}, under the current page host. */
    public static String getUrl(String key) {
        String base = HostConfig.BASE_URL == null ? "" : HostConfig.BASE_URL;
        if (!base.isEmpty() && !base.endsWith("/")) {
            base = base + "/";
        }
        // A null key gives the base by itself.
        return base + (key == null ? "" : key);
    }
}
