/*
 * A toast that shows its text in its own TextView: a padded white label on a translucent dark
 * rounded background, centred on the screen. setup builds that label and gives it to a toast.
 * setText then writes into the label, and falls back to the standard toast text only when setup
 * has not run on that toast.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast in the app's own look (white text on a dark rounded card, centred on the screen), for
 * the notices the server sends with a user's action.
 */
public class CustomToast extends Toast {
    private TextView textView;

    public CustomToast(Context context) {
        super(context);
    }

    /** Gives the toast its view and place; call once before setText and show. */
    public void setup(CustomToast toast, Context context) {
        TextView tv = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Padding of 16dp across and 10dp down, turned into pixels; at density 3 that is 48 and
        // 30.
        int h = (int) (16 * density);
        int v = (int) (10 * density);
        tv.setPadding(h, v, h, v);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        tv.setBackground(bg);
        // The label and view are set on the toast passed in, not on this one; that toast's setText
        // finds the label only through this field.
        toast.textView = tv;
        toast.setView(tv);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    @Override
    public void setText(CharSequence s) {
        if (textView != null) {
            textView.setText(s);
        } else {
            super.setText(s);
        }
    }
}
