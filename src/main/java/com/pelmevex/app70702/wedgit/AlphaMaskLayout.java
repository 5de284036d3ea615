/*
 * Keeps one mask View, made on first use and then reused. Showing adds it as the last child, so it
 * is drawn over the children present at that time. Hiding only sets it GONE and leaves it
 * attached.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout that can lay a half-transparent dark mask over its content (while a popup such as
 * the forum filter is open) and take it away again.
 */
public class AlphaMaskLayout extends FrameLayout {
    private View maskView;

    public AlphaMaskLayout(Context context) {
        super(context);
    }

    public AlphaMaskLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaMaskLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showMask() {
        if (maskView == null) {
            maskView = new View(getContext());
            maskView.setBackgroundColor(Color.parseColor("#66000000"));
            // The mask eats touches so the content under it is not tapped through.
            maskView.setClickable(true);
        }
        // Attached only once; later calls only change visibility.
        if (maskView.getParent() == null) {
            // Fills the whole layout, so every touch on the content lands on the mask.
            addView(maskView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        maskView.setVisibility(VISIBLE);
    }

    public void hideMask() {
        if (maskView != null) {
            // Stays a child while GONE, so the next showMask only has to make it visible again.
            maskView.setVisibility(GONE);
        }
    }

    public boolean isMaskShowing() {
        return maskView != null && maskView.getParent() != null && maskView.getVisibility() == VISIBLE;
    }
}
