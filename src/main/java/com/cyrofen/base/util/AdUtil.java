/*
 * Helpers for the ad slots on content pages. loadTopAd clears and hides a page's ad container.
 * destroyAdView detaches an ad view from its parent and, for a WebView, releases it. showAd is a
 * mutable static flag that any code can set.
 */
package com.cyrofen.base.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.List;

/**
 * Ads on content pages (e.g. the top ad of a forum page, position "8_3"). The ad SDKs (GDT,
 * cloud ads) have no desktop build and their stand-ins deliver no ad, so a container is emptied
 * and hidden when there is nothing to show; showAd switches page ads off altogether.
 */
public final class AdUtil {
    /** Whether pages load their ads at all. */
    public static boolean showAd = true;

    private AdUtil() {
    }

    /**
     * Loads the top ad of a page into container. top is the page's "top" list of ad items; with
     * no item (or no ad delivered for it) the container is emptied and hidden.
     */
    public static void loadTopAd(Activity activity, List<?> top, ViewGroup container, String adPosition) {
        // A page without an ad slot passes null, and then there is nothing to clear.
        if (container == null) {
            return;
        }
        // Whether or not the page has ad items, no ad SDK delivers an ad view for the position
        // here (activity, top and adPosition would pick it): nothing to add.
        container.removeAllViews();
        // GONE rather than INVISIBLE, so the empty slot takes no room in the layout.
        container.setVisibility(View.GONE);
    }

    /** Frees an ad view a page put up (WebView-based ads hold a renderer until destroyed). */
    public static void destroyAdView(View adView) {
        if (adView == null) {
            return;
        }
        // The view is removed from its parent first, so the layout no longer holds it. A view with
        // no parent, or with a parent that is not a ViewGroup, is left where it is.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // Only WebViews have destroy; other views just drop out of the layout.
        if (adView instanceof WebView) {
            ((WebView) adView).destroy();
        }
    }
}
