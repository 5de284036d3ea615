/*
 * Removes a module page's earlier floating entrance button from a FrameLayout holder, then checks
 * the module and its float entrance. The button is found by its tag, so each call starts from a
 * holder without the previous button. A null holder makes the whole call a no-op.
 */
package com.pelmevex.app70702.wedgit.floatbutton;

import android.view.View;
import android.widget.FrameLayout;

import com.cyrofen.skinlibrary.bean.config.Module;

/**
 * Puts a module page's floating entrance button (the module's float_entrance) over the page.
 * The first commit's FloatEntrance carries no fields (no icon, no link), so a module either has
 * no entrance (nothing is added, any earlier button is removed) or an entrance with nothing to
 * show, which is likewise left off.
 */
public final class FloatButtonHelper {
    /**
     * This tag marks the button so that a later call can find it with findViewWithTag.
     */
    private static final String TAG_FLOAT_BUTTON = "module_float_button";

    private FloatButtonHelper() {
    }

    public static void initFloatButton(Module module, View.OnClickListener onClickListener, FrameLayout holder) {
        if (holder == null) {
            return;
        }
        View old = holder.findViewWithTag(TAG_FLOAT_BUTTON);
        if (old != null) {
            holder.removeView(old);
        }
        // A null module or a null entrance ends the call after the old button has been removed.
        if (module == null || module.getFloat_entrance() == null) {
            return;
        }
        // An entrance with no icon and no target: nothing to draw or open.
    }
}
