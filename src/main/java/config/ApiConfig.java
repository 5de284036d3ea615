/*
 * Both getters read HostConfig.HOST on every call, so they see the host that AppInfo.init sets at
 * startup; each returns the same value.
 */
package config;

/**
 * Where the backend is, as pages and the debug screen name it: the host setting
 * (HostConfig.HOST, with its trailing slash). API calls add their own "v5_0/" path to it.
 */
public class ApiConfig {

    /** The backend host, e.g. "http://127.0.0.1:8733/". */
    public static String getHost() {
        return HostConfig.HOST;
    }

    /** The base of the site's web pages (store-view/..., wap/...): the host itself. */
    public static String getBaseUrl() {
        return HostConfig.HOST;
    }
}
