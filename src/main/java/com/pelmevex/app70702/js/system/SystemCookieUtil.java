/*
 * Gives pages in the system WebView the signed-in account by writing token and uid cookies, but
 * only for hosts that match the allowdomains list from BaseSettingUtils. hostOf turns both the
 * page URL and each allowed entry into a bare host, and isAllowed compares them. syncBBSCookie
 * writes through the process-wide CookieManager, and removeCookie wipes the whole store. All
 * methods are static and keep no state of their own; the settings list is read again on every
 * call.
 */
package com.pelmevex.app70702.js.system;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.pelmevex.app70702.util.BaseSettingUtils;

import java.util.List;

import user.UserManager;

/**
 * Cookies of the system WebView. Web pages of the site learn who is signed in from two cookies,
 * token and uid, that the app writes for the hosts the base settings allow (allowdomains); on
 * sign-out or account switch they are removed again.
 */
public final class SystemCookieUtil {

    private SystemCookieUtil() {
    }

    /** True while the base settings have not named any domain that may receive the cookies. */
    public static boolean getAllowdomainsIsEmpty() {
        List<String> domains = allowDomains();
        return domains == null || domains.isEmpty();
    }

    /**
     * Writes the signed-in user's cookies for url (a full URL, or a domain such as ".site.com")
     * when its host is one of the allowed domains or below one. A signed-out user gets empty
     * values, so that a page never sees the previous account.
     */
    public static void syncBBSCookie(Context context, String url) {
        String host = hostOf(url);
        // A missing host or a host outside the list ends here and nothing is written; with no
        // allowdomains at all, no host passes.
        if (TextUtils.isEmpty(host) || !isAllowed(host)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        UserManager user = UserManager.getInstance();
        String token = user.isLogin() && user.getToken() != null ? user.getToken() : "";
        String uid = user.isLogin() ? String.valueOf(user.getUid()) : "";
        // The leading dot lets the cookie reach subdomains too: for bbs.site.com the domain
        // becomes .bbs.site.com.
        String domain = "." + host;
        cookieManager.setCookie(url, "token=" + token + "; domain=" + domain + "; path=/");
        cookieManager.setCookie(url, "uid=" + uid + "; domain=" + domain + "; path=/");
        // flush moves the cookies just written from memory to persistent storage.
        cookieManager.flush();
    }

    /** Removes every cookie of the system WebView. */
    public static void removeCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    public static void removeCookie(Context context) {
        removeCookie();
    }

    private static List<String> allowDomains() {
        return BaseSettingUtils.getInstance().getList("allowdomains");
    }

    private static String hostOf(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String host = url.contains("://") ? Uri.parse(url).getHost() : url;
        while (host != null && host.startsWith(".")) {
            host = host.substring(1);
        }
        return host;
    }

    private static boolean isAllowed(String host) {
        List<String> domains = allowDomains();
        if (domains == null) {
            return false;
        }
        for (Object d : domains) {
            String domain = hostOf(String.valueOf(d));
            // Matches the domain itself or any host under it: with site.com, bbs.site.com passes
            // because it ends with ".site.com", while mysite.com does not.
            if (!TextUtils.isEmpty(domain) && (host.equals(domain) || host.endsWith("." + domain))) {
                return true;
            }
        }
        return false;
    }
}
