/*
 * A vertical bar that hosts a face panel, hidden until toggled, and writes each picked face into
 * the RichEditor it was bound to. bindWithEditor must run before showEmoje or the toggle has any
 * effect.
 */
package com.pelmevex.app70702.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app70702.newforum.entity.PublishInitConfig;

/**
 * The block editor's bottom panel: the face panel, shown and hidden by the face button; a face
 * picked goes into the editor it is bound to.
 */
public class PostDetailBottomTextNav extends LinearLayout {
    private ExpressionView expressionView;

    public PostDetailBottomTextNav(Context context) {
        super(context);
    }

    public PostDetailBottomTextNav(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindWithEditor(FragmentActivity activity, RichEditor editor, PublishInitConfig config) {
        setOrientation(VERTICAL);
        expressionView = new ExpressionView(activity);
        expressionView.initView(activity.getSupportFragmentManager(), emojicon -> {
            // Focus comes first, so the insertion goes to this editor.
            editor.focusEditor();
            // The image path is the configured smile prefix plus the face's path; the face's
            // value, as text, fills both of the next two text arguments.
            editor.insertExpression(config.smile_prefix + emojicon.getPath(), emojicon.getValue() + "", emojicon.getValue() + "", 0, 0);
        });
        expressionView.setVisibility(GONE);
        addView(expressionView);
    }

    /**
     * Before binding there is no panel, and the call does nothing.
     */
    public void showEmoje(boolean show) {
        if (expressionView != null) {
            expressionView.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void showOrHideExpresssView() {
        // Shows the panel when it is hidden or gone and hides it when it is visible; before
        // binding, showEmoje makes this a no-op.
        showEmoje(expressionView != null && expressionView.getVisibility() != View.VISIBLE);
    }
}
