/*
 * Builds its whole layout in code: a bold title, the explanation and a row of two equal-width text
 * buttons inside a white vertical LinearLayout. The buttons get no click listeners here, so the
 * caller must attach them through the getters. Because the dialog cannot be cancelled, those
 * buttons are the user's only way to close it.
 */
package com.cyrofen.base.wedgit.dialog.permission;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Explains, before the system asks, why the storage permission is needed (what for: the tip the
 * caller gives). The caller wires the two buttons: cancel, and confirm (then asks the permission).
 */
public class StoragePermissionDialog extends Dialog {

    private final TextView cancelView;
    private final TextView confirmView;

    public StoragePermissionDialog(Context context, String tip) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are written in dp and multiplied by the screen density. For example, 20 dp at
        // density 3 becomes 60 px, and the bottom padding is half of that.
        int padding = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding / 2);

        TextView title = new TextView(context);
        title.setText("存储权限使用说明");
        title.setTextColor(Color.parseColor("#222222"));
        title.setTextSize(17);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        TextView message = new TextView(context);
        message.setText(TextUtils.isEmpty(tip) ? "需要获取存储权限，用于读取和保存图片、视频"
                : "需要获取存储权限，用于" + tip.replaceFirst("^用于", ""));
        message.setTextColor(Color.parseColor("#666666"));
        message.setTextSize(14);
        message.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(message);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelView = button(context, "取消", "#999999");
        confirmView = button(context, "去开启", "#15bfff");
        // Width 0 with weight 1 gives each button half of the row, at a height of 44 dp.
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, (int) (44 * density), 1));
        buttons.addView(confirmView, new LinearLayout.LayoutParams(0, (int) (44 * density), 1));
        root.addView(buttons);

        setContentView(root);
        // Back presses and outside taps do not dismiss it.
        setCancelable(false);
    }

    private static TextView button(Context context, String text, String color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.parseColor(color));
        button.setTextSize(15);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public TextView getConfirmView() {
        return confirmView;
    }

    public TextView getCancelButton() {
        return cancelView;
    }

    public TextView getConfirmButton() {
        return confirmView;
    }
}
