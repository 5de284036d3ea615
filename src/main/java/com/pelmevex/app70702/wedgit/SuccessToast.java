/*
 * A static factory builds a new Toast with a custom view on each call: a vertical card holding a
 * tick text and the message, centred on screen. The caller must call show on the result.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The toast that tells the user an action succeeded (a task done, a reward given): a tick over
 * the message on a dark rounded card in the middle of the screen.
 */
public class SuccessToast {

    /**
     * Not instantiable; only makeText is used.
     */
    private SuccessToast() {
    }

    /** duration: 1 (Toast.LENGTH_LONG) for a long toast, anything else a short one. */
    public static Toast makeText(Context context, String text, int duration) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        // The cast truncates rather than rounds the pixel size.
        int pad = (int) (16 * density);
        card.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        card.setBackground(bg);

        TextView tick = new TextView(context);
        tick.setText("\u2713");
        tick.setTextColor(Color.WHITE);
        tick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        tick.setGravity(Gravity.CENTER);
        card.addView(tick);

        TextView message = new TextView(context);
        message.setText(text);
        message.setTextColor(Color.WHITE);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        message.setGravity(Gravity.CENTER);
        card.addView(message);

        Toast toast = new Toast(context);
        toast.setView(card);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Any value other than LENGTH_LONG, including a length in milliseconds, falls back to
        // LENGTH_SHORT.
        toast.setDuration(duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        return toast;
    }
}
