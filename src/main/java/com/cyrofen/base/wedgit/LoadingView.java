package com.cyrofen.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelmevex.app70702.R;

/**
 * The state layer laid over a page's content: a spinner while it loads, a failure message with a
 * retry action, an empty message, or a plain message; hidden once the content is there. The
 * boolean "cover" of the show methods paints an opaque background that hides the content
 * beneath. A back button and a share icon appear at the top when a page (e.g. a person's page
 * that cannot be shown) needs them.
 */
public class LoadingView extends FrameLayout {
    private static final int STATE_NONE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_FAILED = 2;
    private static final int STATE_EMPTY = 3;
    private static final int STATE_MESSAGE = 4;

    private final LinearLayout topBar;
    private final ImageView ivBack;
    private final ImageView ivShare;
    private final LinearLayout center;
    private final ProgressBar progressBar;
    private final ImageView ivIcon;
    private final TextView tvMessage;
    private final TextView tvAction;
    private int state = STATE_NONE;
    private OnClickListener onFailedClickListener;
    private OnClickListener onEmptyClickListener;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        int pad = dp(12);

        topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        ivBack = new ImageView(context);
        ivBack.setImageResource(android.R.drawable.ic_menu_revert);
        ivBack.setPadding(pad, pad, pad, pad);
        topBar.addView(ivBack, new LinearLayout.LayoutParams(dp(48), dp(48)));
        View space = new View(context);
        topBar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        ivShare = new ImageView(context);
        ivShare.setImageResource(android.R.drawable.ic_menu_share);
        ivShare.setPadding(pad, pad, pad, pad);
        topBar.addView(ivShare, new LinearLayout.LayoutParams(dp(48), dp(48)));
        topBar.setVisibility(GONE);
        ivBack.setVisibility(GONE);
        ivShare.setVisibility(GONE);

        center = new LinearLayout(context);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setGravity(Gravity.CENTER_HORIZONTAL);
        progressBar = new ProgressBar(context);
        center.addView(progressBar, new LinearLayout.LayoutParams(dp(36), dp(36)));
        ivIcon = new ImageView(context);
        center.addView(ivIcon, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tvMessage = new TextView(context);
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setTextColor(Color.parseColor("#999999"));
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvMessage.setPadding(pad, pad, pad, pad);
        center.addView(tvMessage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tvAction = new TextView(context);
        tvAction.setGravity(Gravity.CENTER);
        tvAction.setTextColor(getResources().getColor(R.color.qf_skin_color_main));
        tvAction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvAction.setPadding(pad, pad / 2, pad, pad / 2);
        center.addView(tvAction, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        addView(center, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48), Gravity.TOP));

        OnClickListener stateClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == STATE_FAILED && onFailedClickListener != null) {
                    onFailedClickListener.onClick(v);
                } else if (state == STATE_EMPTY && onEmptyClickListener != null) {
                    onEmptyClickListener.onClick(v);
                }
            }
        };
        tvAction.setOnClickListener(stateClick);
        center.setOnClickListener(stateClick);
        setVisibility(GONE);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void showState(int state, boolean cover, Drawable icon, String message, String action) {
        this.state = state;
        setBackgroundColor(cover ? Color.WHITE : Color.TRANSPARENT);
        progressBar.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        ivIcon.setImageDrawable(icon);
        ivIcon.setVisibility(icon == null ? GONE : VISIBLE);
        tvMessage.setText(message);
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
        tvAction.setText(action);
        tvAction.setVisibility(TextUtils.isEmpty(action) ? GONE : VISIBLE);
        setVisibility(VISIBLE);
        bringToFront();
    }

    // ---- loading ----

    public void showLoading() {
        showLoading(true);
    }

    public void showLoading(boolean cover) {
        showState(STATE_LOADING, cover, null, null, null);
    }

    public void showLoadingView(boolean cover) {
        showLoading(cover);
    }

    public void startLoading() {
        showLoading(true);
    }

    /** true shows the spinner, false hides the view. */
    public void setLoading(boolean loading) {
        if (loading) {
            showLoading(true);
        } else {
            dismissLoadingView();
        }
    }

    // ---- hidden ----

    public void dismissLoadingView() {
        state = STATE_NONE;
        setVisibility(GONE);
    }

    public void hide() {
        dismissLoadingView();
    }

    /** Hides the view if it shows a failure; other states stay. */
    public void dismissFailedView() {
        if (state == STATE_FAILED) {
            dismissLoadingView();
        }
    }

    /** Back to the first state: hidden, with no top bar. */
    public void resetState() {
        topBar.setVisibility(GONE);
        ivBack.setVisibility(GONE);
        ivShare.setVisibility(GONE);
        dismissLoadingView();
    }

    // ---- failed ----

    public void showFailed(int code) {
        showFailed(true, code);
    }

    public void showFailed(boolean cover, int code) {
        showFailedWithMessage(cover, code, null);
    }

    public void showFailed(boolean cover, String message) {
        showState(STATE_FAILED, cover, null, message, getContext().getString(R.string.loading_view_retry));
    }

    public void showFailedMessage(String message, boolean cover) {
        showFailed(cover, message);
    }

    /** The failure with its code; message replaces the standard text when not empty. */
    public void showFailedWithMessage(boolean cover, int code, String message) {
        String text = TextUtils.isEmpty(message) ? getContext().getString(R.string.loading_view_failed, code) : message;
        showFailed(cover, text);
    }

    // ---- empty ----

    public void showEmpty(boolean cover) {
        showEmpty(cover, getContext().getString(R.string.loading_view_empty));
    }

    public void showEmpty(String message) {
        showEmpty(true, message);
    }

    public void showEmpty(String message, boolean cover) {
        showEmpty(cover, message);
    }

    public void showEmpty(boolean cover, String message) {
        showState(STATE_EMPTY, cover, null, message, null);
    }

    public void showNoData() {
        showEmpty(true);
    }

    /** The "log in to see this" state of a list row: a picture and a text; a tap goes to the empty listener. */
    public void showGoLoginInAdapter(Drawable drawable, String message) {
        showState(STATE_EMPTY, true, drawable, message, null);
    }

    // ---- messages ----

    /** A message with no action. */
    public void showMessage(boolean cover, String message) {
        showState(STATE_MESSAGE, cover, null, message, null);
    }

    /**
     * A person's page that cannot be shown: the message under a top bar with the back button
     * and, when showShare, the share icon.
     */
    public void showUserError(String uid, boolean isFollowed, boolean showFollow, boolean showShare, String message) {
        topBar.setVisibility(VISIBLE);
        ivBack.setVisibility(VISIBLE);
        ivShare.setVisibility(showShare ? VISIBLE : GONE);
        showMessage(true, message);
    }

    // ---- listeners and layout ----

    public void setOnFailedClickListener(OnClickListener listener) {
        this.onFailedClickListener = listener;
    }

    public void setOnEmptyClickListener(OnClickListener listener) {
        this.onEmptyClickListener = listener;
    }

    /** Shows the back button at the top; a tap calls listener. */
    public void setOnBackClickListener(OnClickListener listener) {
        ivBack.setOnClickListener(listener);
        topBar.setVisibility(VISIBLE);
        ivBack.setVisibility(VISIBLE);
    }

    public void setBackClickListener(OnClickListener listener) {
        setOnBackClickListener(listener);
    }

    public void hideBackButton() {
        ivBack.setVisibility(GONE);
        if (ivShare.getVisibility() != VISIBLE) {
            topBar.setVisibility(GONE);
        }
    }

    public ImageView getShareIv() {
        return ivShare;
    }

    /** Puts the state near the top of the view instead of its middle. */
    public void setShowOnTop() {
        LayoutParams params = (LayoutParams) center.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.topMargin = dp(80);
        center.setLayoutParams(params);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE && state != STATE_NONE;
    }

    public boolean isShowFailed() {
        return getVisibility() == VISIBLE && state == STATE_FAILED;
    }
}
