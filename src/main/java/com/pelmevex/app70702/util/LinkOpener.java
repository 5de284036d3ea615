/*
 * Every public opener except open(Context, String, Bundle) and resolve funnels into openChecked.
 * openChecked checks login, records the time, runs dispatch, starts the Intent it gives and maps
 * the outcome onto a RESULT_ code. dispatch is the only place that reads the link: it normalises
 * it with ImageUrlUtil.formatUrl, parses it and picks the registry handler, the channel screen,
 * the web screen or the fallback. The one shared state is lastOpenTime, which openChecked writes
 * and openWithDelayCheck reads.
 */
package com.pelmevex.app70702.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.cyrofen.base.router.QfRouterClass;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.webviewlibrary.SystemWebviewActivity;

import fallback.DefaultUrlHandler;
import image.ImageUrlUtil;
import router.QfRouter;
import router.UrlHandler;
import router.UrlHandlerRegistry;
import user.UserManager;

/**
 * The app's link dispatcher. Callers say open, openUrl, openLink or openDirect; all of them, and
 * Utils.jumpIntent and UrlIntentParser.parse, lead to one dispatch:
 * <ul>
 * <li>{@code <app_name_pinyin>://HOST/?params}: the first handler of {@link UrlHandlerRegistry}
 * whose host test says yes gives the Intent (null: it did the work itself); {@code channel?cid=}
 * (where ChannelHandler hands its hosts on) opens ActivityNavigator.createChannelIntent's screen;</li>
 * <li>http(s) links: the web page screen, {@link SystemWebviewActivity}, with the link as its
 * "url" extra; a site-relative link ("/wap/...") is the site's page on the host setting's server
 * ({@link ImageUrlUtil#formatUrl});</li>
 * <li>an unknown host, or any other scheme: the fallback path, {@link DefaultUrlHandler}.</li>
 * </ul>
 * A link that needs login, opened while nobody is signed in, opens the login screen instead.
 */
public final class LinkOpener {
    private static final String TAG = "LinkOpener";

    /** The link was opened (a screen started, or its handler did the work). */
    public static final int RESULT_OPENED = 0;
    /** The link needs login and nobody is signed in: the login screen was opened instead. */
    public static final int RESULT_LOGIN = 1;
    /** A second opening right after the last one, which openWithDelayCheck leaves out. */
    public static final int RESULT_SKIPPED = 2;
    /** Nothing was opened: an empty link, or a link that nothing takes. */
    public static final int RESULT_NONE = -1;

    /** How soon after an opening openWithDelayCheck takes another one as the same click. */
    private static final long DELAY_CHECK_MS = 500;
    /**
     * Measured with elapsedRealtime, so changes to the wall clock do not affect the half-second
     * test. It starts at 0.
     */
    private static long lastOpenTime;

    private LinkOpener() {
    }

    /**
     * open, openUrl, openLink and openDirect do exactly the same thing.
     */
    public static int open(Context context, String url, boolean needLogin) {
        return openChecked(context, url, needLogin, null);
    }

    public static int openUrl(Context context, String url, boolean needLogin) {
        return openChecked(context, url, needLogin, null);
    }

    public static int openLink(Context context, String url, boolean needLogin) {
        return openChecked(context, url, needLogin, null);
    }

    public static int openDirect(Context context, String url, boolean needLogin) {
        return openChecked(context, url, needLogin, null);
    }

    /** Opens the link with these extras; gives the Intent that was started, if any. */
    public static Intent open(Context context, String url, Bundle bundle) {
        // Unlike the openers that return an int, this path does no login check and leaves
        // lastOpenTime alone. A null context or an empty link gives null and starts nothing.
        Intent intent = resolve(context, url, bundle);
        start(context, intent);
        return intent;
    }

    /** Opens a list item by its link. */
    public static void openItem(Context context, int id, String title, String subtitle, String localImgPath, int type, String routerString) {
        openChecked(context, routerString, false, null);
    }

    /** Opens a link on one tab of a module: the target gets "module_id" and "tab_id". */
    public static void openModuleTab(Context context, String jumpType, int module_id, int tab_id) {
        Bundle bundle = new Bundle();
        bundle.putInt("module_id", module_id);
        bundle.putInt("tab_id", tab_id);
        // The bundle reaches the registry handler, the channel screen or the web screen's extras.
        openChecked(context, jumpType, false, bundle);
    }

    /**
     * Opens the link; with shouldDelayClick, an opening that follows the last one within half a
     * second is taken as the same click and left out.
     */
    public static int openWithDelayCheck(Context context, String jumpType, Boolean shouldDelayClick) {
        // Example: after an opening at 10000 ms, a call at 10300 comes 300 ms later, under 500,
        // and is skipped, while a call at 10600 opens. A skipped call does not move lastOpenTime,
        // and a null or false flag never skips.
        if (Boolean.TRUE.equals(shouldDelayClick)
                && SystemClock.elapsedRealtime() - lastOpenTime < DELAY_CHECK_MS) {
            return RESULT_SKIPPED;
        }
        return openChecked(context, jumpType, false, null);
    }

    /** The signed-in user's id (0 when nobody is signed in). */
    public static int getUserId() {
        return UserManager.getInstance().getUid();
    }

    /**
     * The Intent that opens the link, without starting it. A handler that does the work itself
     * has done it by now and gives null.
     */
    public static Intent resolve(Context context, String url, Bundle bundle) {
        if (context == null || TextUtils.isEmpty(url)) {
            return null;
        }
        return dispatch(context, url.trim(), bundle).intent;
    }

    private static int openChecked(Context context, String url, boolean needLogin, Bundle bundle) {
        if (context == null) {
            return RESULT_NONE;
        }
        // The login test comes before the empty-link test, so a call that needs login but has no
        // link still opens the login screen.
        if (needLogin && !UserManager.getInstance().isLogin()) {
            openLogin(context);
            return RESULT_LOGIN;
        }
        if (TextUtils.isEmpty(url)) {
            return RESULT_NONE;
        }
        // The time is stamped before dispatching, so even a link that ends up opening nothing
        // counts for the next delay check.
        lastOpenTime = SystemClock.elapsedRealtime();
        Dispatch result = dispatch(context, url.trim(), bundle);
        start(context, result.intent);
        // A handler that gives null still counts as opened, because it took the link. A null from
        // the fallback gives RESULT_NONE.
        return result.intent != null || result.taken ? RESULT_OPENED : RESULT_NONE;
    }

    /** The login screen, the way the app opens it; false when nothing opened it. */
    private static boolean openLogin(Context context) {
        // The result is only logged; openChecked returns RESULT_LOGIN whether or not a screen
        // opened.
        boolean opened = QfRouter.startActivity(context, QfRouterClass.Login);
        if (!opened) {
            Log.w(TAG, "login needed, and no login screen opened");
        }
        return opened;
    }

    /** What the dispatch gave: the Intent to start (or null), and whether a handler took the link. */
    private static final class Dispatch {
        final Intent intent;
        final boolean taken;

        Dispatch(Intent intent, boolean taken) {
            this.intent = intent;
            this.taken = taken;
        }
    }

    private static Dispatch dispatch(Context context, String url, Bundle bundle) {
        // Formatting comes first, so a site-relative link is made absolute and reaches the http
        // branch.
        url = ImageUrlUtil.formatUrl(url);
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // The scheme is compared with the app_name_pinyin string without regard to case. A link
        // with no scheme skips both branches and goes to the fallback.
        if (scheme != null && scheme.equalsIgnoreCase(context.getString(R.string.app_name_pinyin))) {
            // A missing host is looked up in the registry as empty text.
            String host = uri.getHost() == null ? "" : uri.getHost();
            UrlHandler handler = UrlHandlerRegistry.find(context, host);
            if (handler != null) {
                return new Dispatch(handler.createIntent(context, url, bundle), true);
            }
            // Reached only when no registered handler took "channel". The cid query value is
            // passed on as text and may be null.
            if ("channel".equals(host)) {
                return new Dispatch(ActivityNavigator.createChannelIntent(context, uri.getQueryParameter("cid"), bundle), true);
            }
        } else if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            Intent intent = new Intent(context, SystemWebviewActivity.class);
            intent.putExtra("url", url);
            if (bundle != null) {
                // The extras are copied after "url", so a bundle entry named "url" replaces it.
                intent.putExtras(bundle);
            }
            return new Dispatch(intent, true);
        }
        // An app-scheme link with an unknown host also lands here. It is marked as not taken, so
        // only a non-null fallback Intent makes it count as opened.
        return new Dispatch(DefaultUrlHandler.INSTANCE.createIntent(context, url, bundle), false);
    }

    private static void start(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            // Needed when the context is not an activity, such as the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
