package com.cyrofen.base.wedgit.expression;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The face panel of the old thread publisher's bottom bar (ForumPublishActivity's emoji_viewpager). */
public class ChatExpressionView extends FrameLayout {
    public ChatExpressionView(Context context) {
        super(context);
    }

    public ChatExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
