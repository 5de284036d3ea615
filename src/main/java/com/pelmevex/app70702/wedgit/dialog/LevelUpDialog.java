/*
 * Dialog built entirely in code under DialogTheme: a white rounded column holding the title, the
 * rank, an action button and a close button. The setters return the dialog so calls can be chained
 * before show. setLevel fills the title and setRank the rank line. setAction decides both where
 * the action button leads and whether it is visible.
 */
package com.pelmevex.app70702.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.util.ActivityNavigator;

/**
 * Tells the user of a level-up (the server's affair "level up"): the new level's name and rank,
 * a button that opens the level page (the link the server gave) and one that closes the dialog.
 */
public class LevelUpDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvRank;
    private final Button btnAction;
    private int levelId;
    /**
     * Null until setAction runs. Until then the action button stays visible but only closes the
     * dialog.
     */
    private String action;

    public LevelUpDialog(Context context) {
        super(context, R.style.DialogTheme);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // 20 dp padding and 10 dp corners are converted with the screen density, e.g. density 2.0
        // gives 40 px padding and 20 px corners.
        int pad = (int) (20 * density);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * density);
        root.setBackground(bg);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(0xFF333333);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setGravity(Gravity.CENTER);
        root.addView(tvTitle);

        tvRank = new TextView(context);
        tvRank.setTextColor(0xFFFF6B00);
        tvRank.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        tvRank.setGravity(Gravity.CENTER);
        root.addView(tvRank);

        btnAction = new Button(context);
        btnAction.setText("查看等级");
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null action skips opening the web page; the dialog closes in every
                // case.
                if (!TextUtils.isEmpty(action)) {
                    ActivityNavigator.openWebView(getContext(), action, null);
                }
                dismiss();
            }
        });
        root.addView(btnAction);

        Button btnClose = new Button(context);
        btnClose.setText("知道了");
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(btnClose);
        setContentView(root);
    }

    /** The new level: its id and name. */
    public LevelUpDialog setLevel(int levelId, String name) {
        // levelId is only stored for getLevelId; nothing here displays it.
        this.levelId = levelId;
        // A null name leaves the quotes empty instead of printing null.
        tvTitle.setText("恭喜升级为「" + (name == null ? "" : name) + "」");
        return this;
    }

    public LevelUpDialog setRank(int rank) {
        // e.g. rank 5 shows Lv.5.
        tvRank.setText("Lv." + rank);
        return this;
    }

    /** The link the action button opens; empty: the button only closes the dialog. */
    public LevelUpDialog setAction(String action) {
        // The literal text "null" is treated like an empty link, while a null argument stays null.
        // TextUtils.isEmpty hides the button for both.
        this.action = "null".equals(action) ? "" : action;
        btnAction.setVisibility(TextUtils.isEmpty(this.action) ? View.GONE : View.VISIBLE);
        return this;
    }

    public int getLevelId() {
        return levelId;
    }

    public static class LevelUpDialogFactory {
        /**
         * Only calls the constructor and adds nothing to it.
         */
        public static LevelUpDialog create(Context context) {
            return new LevelUpDialog(context);
        }
    }
}
