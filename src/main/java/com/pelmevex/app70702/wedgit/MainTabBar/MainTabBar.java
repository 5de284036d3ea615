/*
 * Builds its two text views in code, with no layout file: a centered title and a start-aligned
 * user label that spans the full bar height. bindModule stores the Module, sets the title and
 * calls refresh, which reads the signed-in state from UserManager's singleton. refresh is public
 * so it can be run again whenever sign-in changes. Every touch first passes through a
 * GestureDetector in dispatchTouchEvent, and only a double tap reaches the listener set with
 * setOnDoubleClickListener.
 */
package com.pelmevex.app70702.wedgit.MainTabBar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrofen.skinlibrary.bean.config.Module;

import listener.OnDoubleClickListener;
import user.UserManager;

/**
 * The title bar of a main-tab page (home, a forum module, ...): shows the module's tab name in
 * the middle and, on the left, who is signed in (refreshed on login, logout and profile
 * changes). A double tap on the bar is reported, so the page can refresh.
 */
public class MainTabBar extends RelativeLayout {
    private final TextView titleView;
    private final TextView userView;
    private final GestureDetector gestureDetector;
    private OnDoubleClickListener onDoubleClickListener;
    private Module module;

    public MainTabBar(Context context) {
        this(context, null);
    }

    public MainTabBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 14 dp converted to pixels for the current screen density; used as the user label's
        // horizontal padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                getResources().getDisplayMetrics());
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#333333"));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        userView = new TextView(context);
        userView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        userView.setTextColor(Color.parseColor("#666666"));
        userView.setGravity(Gravity.CENTER_VERTICAL);
        userView.setPadding(padding, 0, padding, 0);
        // A MATCH_PARENT height with CENTER_VERTICAL gravity centers the name while the label
        // keeps the whole bar height.
        LayoutParams userParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        userParams.addRule(ALIGN_PARENT_START);
        addView(userView, userParams);

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // With no listener, the double tap is reported as unhandled (false).
                if (onDoubleClickListener != null) {
                    onDoubleClickListener.onDoubleClick();
                    return true;
                }
                return false;
            }
        });
    }

    /** Shows the module (the tab) this bar heads. */
    public void bindModule(Module module) {
        this.module = module;
        // A null module or a null tab name both show an empty title instead of the text "null".
        titleView.setText(module == null || module.getTab_name() == null ? "" : module.getTab_name());
        refresh();
    }

    public Module getModule() {
        return module;
    }

    /** Re-reads who is signed in. */
    public void refresh() {
        UserManager userManager = UserManager.getInstance();
        // The name shows only when signed in and non-empty; otherwise the label is GONE and takes
        // no space.
        if (userManager.isLogin() && !TextUtils.isEmpty(userManager.getUserName())) {
            userView.setText(userManager.getUserName());
            userView.setVisibility(VISIBLE);
        } else {
            userView.setText("");
            userView.setVisibility(GONE);
        }
    }

    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        this.onDoubleClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector's result is ignored and the event always goes on to super, so children
        // still get their taps while the bar watches for double taps.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
