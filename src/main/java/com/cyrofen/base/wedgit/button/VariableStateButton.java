package com.cyrofen.base.wedgit.button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button whose background colour shows whether it can be used: the colour set with
 * {@link #setBgColor(int)} (or the layout's plain colour background) is drawn at full strength
 * while the button is enabled and clickable, and half transparent otherwise. A shape background
 * keeps its shape and only changes colour.
 */
public class VariableStateButton extends AppCompatButton {

    private boolean hasBgColor;
    private int bgColor;

    public VariableStateButton(Context context) {
        this(context, null);
    }

    public VariableStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        takeLayoutColor();
    }

    public VariableStateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        takeLayoutColor();
    }

    /**
     * A plain colour or a shape with a colour, given as the background in the layout, is the
     * usable-state colour.
     */
    private void takeLayoutColor() {
        Drawable background = getBackground();
        if (background instanceof ColorDrawable) {
            setBgColor(((ColorDrawable) background).getColor());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && background instanceof GradientDrawable
                && ((GradientDrawable) background).getColor() != null) {
            setBgColor(((GradientDrawable) background).getColor().getDefaultColor());
        }
    }

    /**
     * Sets the colour of the background in the usable state.
     */
    public void setBgColor(int color) {
        bgColor = color;
        hasBgColor = true;
        refreshBackground();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        refreshBackground();
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        refreshBackground();
    }

    private void refreshBackground() {
        if (!hasBgColor) {
            return;
        }
        int color = bgColor;
        if (!isEnabled() || !isClickable()) {
            color = Color.argb(Color.alpha(bgColor) / 2, Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor));
        }
        Drawable background = getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else {
            setBackground(new ColorDrawable(color));
        }
    }
}
