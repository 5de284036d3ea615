/*
 * Static helpers around ad views that never produce an ad. getNativeExpressADView always reports
 * an error to its listener, and showBanner always empties and hides its container. The other two
 * helpers work on any view group: one recognises the native-ad tag, and the other detaches a view
 * and empties it.
 */
package com.pelmevex.app70702.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyrofen.base.gdt.GDTNativeExpressListener;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * The app's access to GDT (Tencent ads) ad views: native express ads in feeds and comment lists,
 * banners. The GDT SDK has no desktop build and is not part of this build (DEPS.md), so no ad view
 * is ever loaded: a load reports an error to its listener and a banner leaves its container
 * empty. The first commit lacks this class.
 */
public class GDTUtils {

    /** The tag that marks a view as a GDT native express ad view. */
    private static final String NATIVE_EXPRESS_TAG = "gdt_native_express";

    /** Loads the native express ad of this ad id; the listener hears the view or the error. */
    public static void getNativeExpressADView(Context context, int adId, GDTNativeExpressListener listener) {
        if (listener != null) {
            // The listener is told at once, on the caller's thread. With a null listener nothing
            // happens.
            listener.onADLoadError(new Error("GDT ad " + adId + " not loaded: no GDT SDK in this build"));
        }
    }

    /** Whether the view is a GDT native express ad view. */
    public static boolean isNativeExpressView(ViewGroup viewGroup) {
        // The tag is compared with equals, so a view with no tag, or with another tag, reads as
        // false.
        return viewGroup != null && NATIVE_EXPRESS_TAG.equals(viewGroup.getTag());
    }

    /** Releases a native express ad view: takes it out of its parent and empties it. */
    public static void destoryNativeExpressView(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return;
        }
        // The view is detached from its parent first, so it leaves the layout, and then its own
        // children are removed.
        if (viewGroup.getParent() instanceof ViewGroup) {
            ((ViewGroup) viewGroup.getParent()).removeView(viewGroup);
        }
        viewGroup.removeAllViews();
    }

    /** Shows the banner ad of the given modules in the container; with no SDK the container stays empty. */
    public static void showBanner(Activity activity, List<ModuleItemEntity> ads, FrameLayout container, String adPosition) {
        if (container != null) {
            container.removeAllViews();
            // GONE rather than INVISIBLE, so the empty container takes no space in the layout.
            container.setVisibility(View.GONE);
        }
    }
}
