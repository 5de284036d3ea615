/*
 * Shows a full-width dialog docked at the bottom with two rows, all and not-all, of which one is
 * marked, plus cancel and confirm. setData seeds the choice and a Boolean callback. Tapping a row
 * sets isChooseAll and redraws the marks, and confirm closes the dialog and reports the choice.
 * Opening slides the content up while it fades in. Every dismiss first slides it down and fades it
 * out, and calls the real Dialog dismiss only when that animation ends.
 */
package com.pelmevex.app70702.newforum.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app70702.R;
import com.wangjing.utilslibrary.DensityUtil;

import callback.DataCallback;
import listener.NoDoubleClickListener;

public class BottomChooseSettingDialog extends Dialog {

    /**
     * The content is inflated and its listeners wired before the window is sized and docked at the
     * bottom.
     */
    public BottomChooseSettingDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        findView();
        initView();
    }

    private View mContentView;
    TextView tv_cancel;
    TextView tv_confirm;
    ImageView iv_not_choose_all;
    ImageView iv_choose_all;
    /**
     * Defaults to true, so without setData the all row is the one marked.
     */
    public boolean isChooseAll = true;
    RelativeLayout rl_all;
    RelativeLayout rl_not_all;
    DataCallback<Boolean> callBack;
    TextView tv_title;

    private static final int ANIMATION_DURATION = 200;
    /**
     * Set while the exit animation runs; dismiss ignores calls during that time, so a second tap
     * does not start a second slide.
     */
    private boolean mIsAnimating = false;

    private void findView() {
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_choose_praise_commnet_setting_dialog, null);
        setContentView(mContentView);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_title = findViewById(R.id.tv_title);
        tv_confirm = findViewById(R.id.tv_confirm);
        iv_not_choose_all = findViewById(R.id.iv_not_choose_all);
        iv_choose_all = findViewById(R.id.iv_choose_all);
        rl_not_all = findViewById(R.id.rl_not_all);
        rl_all = findViewById(R.id.rl_all);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // NoDoubleClickListener filters rapid repeated taps on the two rows.
        rl_not_all.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                isChooseAll = false;
                refreshView();
            }
        });
        rl_all.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                isChooseAll = true;
                refreshView();
            }
        });

        // Draws the first marks from the default of true before any setData call.
        refreshView();

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss only starts the 200 ms exit animation, so the callback runs while the
                // dialog is still on screen, with the value the user last chose.
                dismiss();
                if (callBack != null) {
                    callBack.getData(isChooseAll);
                }
            }
        });

    }


    private void initView() {

        Window window = getWindow();
        // The width is the full screen width and the height wraps the content. Bottom gravity sets
        // the sheet on the lower edge, and the dim flag darkens what lies behind it.
        window.setLayout(DensityUtil.getScreenWidth(this.getContext()),
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void refreshView() {
        if (isChooseAll) {
            iv_choose_all.setVisibility(View.VISIBLE);
            iv_not_choose_all.setVisibility(View.GONE);
        } else {
            iv_choose_all.setVisibility(View.GONE);
            iv_not_choose_all.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 做退出动画
     */
    @Override
    public void dismiss() {
        // Because Dialog.cancel ends in dismiss, back presses and cancel go through this animated
        // path too; a call made while the slide-down runs returns at once.
        if (mIsAnimating) {
            return;
        }
        // 用动画移除对话框
        animateDown();

    }

    /**
     * make the dialog slide down.
     */
    private void animateDown() {
        if (null == mContentView) {
            return;
        }
        // Moves the content from its own position down by its full height (0 to 1 of self) while
        // its alpha goes from 1 to 0.
        TranslateAnimation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);

        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);

        AnimationSet seat = new AnimationSet(true);
        seat.addAnimation(trans);
        seat.addAnimation(alpha);

        seat.setInterpolator(new DecelerateInterpolator());
        seat.setDuration(ANIMATION_DURATION);
        // fillAfter holds the content at its hidden end position, so it does not jump back into
        // view before the window is removed.
        seat.setFillAfter(true);
        seat.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                mIsAnimating = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsAnimating = false;
                // The real dismiss is posted to the view's message queue instead of running inside
                // the animation callback, and any exception it throws is ignored.
                mContentView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // super.dismiss is the plain Dialog dismiss, which skips the animated
                            // override above.
                            BottomChooseSettingDialog.super.dismiss();
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
        mContentView.startAnimation(seat);
    }

    private void animateUp() {
        if (null == mContentView) {
            return;
        }
        // The reverse of animateDown: the content starts one full height lower and slides up to
        // rest while fading in, over the same 200 ms.
        TranslateAnimation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);

        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
        AnimationSet seat = new AnimationSet(true);
        seat.addAnimation(trans);
        seat.addAnimation(alpha);
        seat.setInterpolator(new DecelerateInterpolator());
        seat.setDuration(ANIMATION_DURATION);
        seat.setFillAfter(true);

        mContentView.startAnimation(seat);
    }

    @Override
    public void show() {
        // super.show runs first so the content view is attached before its entry animation starts.
        super.show();
        animateUp();
    }

    public void setCenterTitle(String title) {
        tv_title.setText(title);
    }

    /**
     * Call this before show so the marks match; the new callback replaces any earlier one and is
     * used only by confirm.
     */
    public void setData(boolean isChooseAll, DataCallback<Boolean> callBack) {
        this.isChooseAll = isChooseAll;
        this.callBack = callBack;
        refreshView();
    }
}
