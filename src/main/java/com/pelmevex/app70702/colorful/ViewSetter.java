/*
 * Base for setters that apply one theme attribute each. A subclass implements setValue for the new
 * theme, and getColor gives it the theme's value of mAttrResId.
 */
package com.pelmevex.app70702.colorful;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

/**
 * Applies one theme attribute to one view when the theme changes. The view is given directly, or by
 * its id ({@link #mViewId}) for the caller to resolve into {@link #mView}.
 */
public abstract class ViewSetter {
    /**
     * Null when the setter is built from a view id, until the caller resolves it.
     */
    protected View mView;
    /**
     * 0 when the setter is built from a view directly.
     */
    protected int mViewId;
    protected int mAttrResId;

    public ViewSetter(View view, int attrResId) {
        mView = view;
        mAttrResId = attrResId;
    }

    public ViewSetter(int viewId, int attrResId) {
        mViewId = viewId;
        mAttrResId = attrResId;
    }

    public abstract void setValue(Resources.Theme newTheme, int resId);

    /** The colour that the theme gives the attribute. */
    protected int getColor(Resources.Theme newTheme) {
        TypedValue typedValue = new TypedValue();
        // resolveRefs set to true follows attribute references to the final value, so data holds
        // the colour itself rather than a reference.
        newTheme.resolveAttribute(mAttrResId, typedValue, true);
        return typedValue.data;
    }
}
