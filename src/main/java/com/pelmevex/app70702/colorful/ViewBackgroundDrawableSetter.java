/*
 * ViewSetter that replaces its view's background with a drawable looked up through the theme. It
 * reads attribute mAttrResId from style resId, resolves that resource id with the view's
 * Resources, and sets the result as the background.
 */
package com.pelmevex.app70702.colorful;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class ViewBackgroundDrawableSetter extends ViewSetter {

	public ViewBackgroundDrawableSetter(View view, int attrResId) {
		super(view, attrResId);
	}

	public ViewBackgroundDrawableSetter(int viewId, int attrResId) {
		super(viewId, attrResId);
	}

	@Override
    public void setValue(Resources.Theme newTheme, int resId) {
        if (mView == null) return;

        TypedArray typedArray = newTheme.obtainStyledAttributes(resId, new int[]{mAttrResId});
        // An unset attribute yields id 0, which getDrawable rejects with
        // Resources.NotFoundException.
        int backgroundResId = typedArray.getResourceId(0, 0);
        Resources resources = mView.getResources();
        Drawable drawable = resources.getDrawable(backgroundResId);
        typedArray.recycle();

        mView.setBackgroundDrawable(drawable);
    }
}
