/*
 * Popup page picker. show rebuilds a four-column grid of page cells inside a ScrollView and drops
 * it below an anchor. MenuListener is the only outlet for changes: show reports onShow after
 * placing the popup, and every dismissal (cell tap, outside tap, back) goes through the listener
 * installed in the constructor to onDismiss. A tapped cell dismisses and then reports its page
 * number. ping is only stored and returned.
 */
package com.pelmevex.app70702.wedgit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.GridLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The thread screen's page menu: drops down under the toolbar with one cell per page ("第N页"),
 * the current one highlighted. The screen dims its content with a cover while it shows
 * ({@link MenuListener#onShow()}/{@link MenuListener#onDismiss()}, with the fade animations this
 * class gives) and reloads at the page picked ({@link MenuListener#onPageSelected(int)}).
 */
public class ForumMenuDialog extends PopupWindow {
    private static final int COLUMNS = 4;
    private final Context context;
    private final GridLayout grid;
    private MenuListener menuListener;
    private int ping;

    public interface MenuListener {
        void onShow();

        void onDismiss();

        void onPageSelected(int page);
    }

    public ForumMenuDialog(Context context) {
        super(context);
        this.context = context;
        grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        grid.setBackgroundColor(Color.WHITE);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(grid);
        setContentView(scroll);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a non-null background lets a tap outside or the
        // back key close the popup. That still ends in MenuListener.onDismiss.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Installed once here. A later setOnDismissListener call would replace it, and
        // MenuListener.onDismiss would no longer fire.
        super.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (menuListener != null) {
                    menuListener.onDismiss();
                }
            }
        });
    }

    public void setMenuListener(MenuListener listener) {
        this.menuListener = listener;
    }

    /** The thread's like state (1 liked), kept with the menu the screen updates as it loads. */
    public void updatePing(int ping) {
        this.ping = ping;
    }

    public int getPing() {
        return ping;
    }

    /** Shows pages 1..totalPage under {@code anchor}, with {@code currentPage} highlighted. */
    public void show(int totalPage, int currentPage, View anchor) {
        // Cleared first so that repeated calls rebuild the cells instead of appending to the old
        // ones.
        grid.removeAllViews();
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        // Each cell is a quarter of the screen width so four fill a row, e.g. a 1080 px wide
        // screen gives 270 px cells.
        int cellWidth = context.getResources().getDisplayMetrics().widthPixels / COLUMNS;
        // At least one cell is always built: a totalPage of 0 or below still shows 第1页.
        for (int page = 1; page <= Math.max(1, totalPage); page++) {
            final int p = page;
            TextView cell = new TextView(context);
            cell.setText("第" + page + "页");
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, pad, 0, pad);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // A currentPage outside 1..totalPage simply leaves every cell in the plain colour.
            cell.setTextColor(page == currentPage ? Color.parseColor("#0072FF") : Color.parseColor("#333333"));
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (menuListener != null) {
                        menuListener.onPageSelected(p);
                    }
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = cellWidth;
            grid.addView(cell, params);
        }
        showAsDropDown(anchor);
        // onShow runs only after the popup has been placed. With no listener set, nothing is
        // reported.
        if (menuListener != null) {
            menuListener.onShow();
        }
    }

    /** The cover's fade-in while the menu shows. */
    public Animation getShowAnimation(Context context) {
        // Each call builds a new 200 ms animation, and the context argument is not read;
        // getHideAnimation works the same way in reverse.
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(200);
        return animation;
    }

    /** The cover's fade-out when the menu goes. */
    public Animation getHideAnimation(Context context) {
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(200);
        return animation;
    }
}
