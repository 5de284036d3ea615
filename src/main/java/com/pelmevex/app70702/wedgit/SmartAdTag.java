/*
 * Builds its background, padding and both labels in the constructor, without XML. The result is a
 * rounded translucent card holding the tag label and, to its right, the close label, both
 * vertically centred. The labels have no click listeners of their own, so taps are handled by
 * whatever listener is set on the tag.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The "广告" mark of a smart-cloud ad with its close "×" to the right, on a translucent dark
 * rounded background (the smart_ad_tag layout's two texts, built in code). Taps go to the tag
 * itself, where the ad item's close handling listens.
 */
public class SmartAdTag extends RelativeLayout {

    public SmartAdTag(Context context) {
        this(context, null);
    }

    public SmartAdTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#66000000"));
        background.setCornerRadius(dp(2));
        setBackground(background);
        setPadding(dp(4), dp(1), dp(4), dp(1));

        TextView tag = label("广告");
        // RIGHT_OF positions the close label against this id, so the tag label needs one.
        tag.setId(generateViewId());
        LayoutParams tagParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagParams.addRule(CENTER_VERTICAL);
        addView(tag, tagParams);

        TextView close = label("×");
        LayoutParams closeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        closeParams.addRule(RIGHT_OF, tag.getId());
        closeParams.addRule(CENTER_VERTICAL);
        closeParams.leftMargin = dp(4);
        addView(close, closeParams);
    }

    private TextView label(String text) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextColor(Color.WHITE);
        // Size in sp so that it follows the user's font scale.
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        label.setGravity(Gravity.CENTER);
        label.setSingleLine(true);
        return label;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: at density 2.75, dp(4) is 11 + 0.5, giving 11.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
