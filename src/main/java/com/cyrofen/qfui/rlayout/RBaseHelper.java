/*
 * Builds a StateListDrawable of rounded GradientDrawables and sets it as the view's background.
 * The constructor reads the RView attributes once. A pressed or disabled colour left unset stays
 * null and falls back to the normal colour when the shape is built. Every apply makes fresh
 * drawables from the current fields, so a setter only has to change a field and call applyShape.
 */
package com.cyrofen.qfui.rlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.pelmevex.app70702.R;

/**
 * Shape background of the rlayout views: a rectangle with rounded corners whose solid and stroke
 * colours follow the view's state (normal, pressed, disabled). Read from the RView attributes;
 * a view with none of them keeps its own background until a colour is set from code.
 */
public class RBaseHelper {

    private final View view;

    private float cornerRadius;
    private int borderWidth;

    private int backgroundColorNormal = Color.TRANSPARENT;
    /** Null: the pressed and disabled states take the normal colour. */
    private Integer backgroundColorPressed;
    private Integer backgroundColorUnable;

    private int borderColorNormal = Color.TRANSPARENT;
    private Integer borderColorPressed;
    private Integer borderColorUnable;

    public RBaseHelper(View view, Context context, AttributeSet attrs) {
        this.view = view;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RView);
        // True when any RView attribute is present; only then does construction replace the view's
        // background.
        boolean hasShape = a.getIndexCount() > 0;
        cornerRadius = a.getDimension(R.styleable.RView_corner_radius, 0);
        borderWidth = a.getDimensionPixelSize(R.styleable.RView_border_width, 0);
        backgroundColorNormal = a.getColor(R.styleable.RView_background_normal, Color.TRANSPARENT);
        backgroundColorPressed = colorOrNull(a, R.styleable.RView_background_pressed);
        backgroundColorUnable = colorOrNull(a, R.styleable.RView_background_unable);
        borderColorNormal = a.getColor(R.styleable.RView_border_color_normal, Color.TRANSPARENT);
        borderColorPressed = colorOrNull(a, R.styleable.RView_border_color_pressed);
        borderColorUnable = colorOrNull(a, R.styleable.RView_border_color_unable);
        // Every value is read before the array is recycled, because it can't be used after.
        a.recycle();
        if (hasShape) {
            applyShape();
        }
    }

    /**
     * Sets the solid colour of the normal state (and of the states that have no colour of their
     * own) and redraws the background.
     */
    public void setBackgroundColorNormal(int color) {
        backgroundColorNormal = color;
        applyShape();
    }

    private static Integer colorOrNull(TypedArray a, int index) {
        // hasValue tells an unset attribute from one set to transparent, so only the unset one
        // falls back to the normal colour.
        return a.hasValue(index) ? a.getColor(index, Color.TRANSPARENT) : null;
    }

    private void applyShape() {
        // A StateListDrawable shows the first entry whose states match. So a disabled view that is
        // pressed shows the disabled colours, and the empty state set, which matches anything, has
        // to come last.
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{-android.R.attr.state_enabled},
                shape(orNormal(backgroundColorUnable, backgroundColorNormal), orNormal(borderColorUnable, borderColorNormal)));
        states.addState(new int[]{android.R.attr.state_pressed},
                shape(orNormal(backgroundColorPressed, backgroundColorNormal), orNormal(borderColorPressed, borderColorNormal)));
        states.addState(new int[]{}, shape(backgroundColorNormal, borderColorNormal));
        view.setBackground(states);
        // With no radius, the outline provider and clipping are left as they were.
        if (cornerRadius > 0) {
            // Children and images are clipped to the rounded outline of the background.
            view.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            view.setClipToOutline(true);
        }
    }

    private static int orNormal(Integer stateColor, int normalColor) {
        return stateColor != null ? stateColor : normalColor;
    }

    private GradientDrawable shape(int solidColor, int borderColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(solidColor);
        // With no border width, no stroke is drawn and the border colours have no effect.
        if (borderWidth > 0) {
            drawable.setStroke(borderWidth, borderColor);
        }
        return drawable;
    }
}
