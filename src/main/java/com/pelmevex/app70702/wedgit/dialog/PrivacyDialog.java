/*
 * Builds a non-cancelable consent dialog on top of BaseDialog. Its body text mixes plain sentences
 * with two tappable links, one opening the privacy policy and one opening the service terms. The
 * constructor runs init, which styles the body and buttons taken from BaseDialog and then builds
 * the spannable text. The text is therefore ready before showDialog passes it to showInfo with a
 * title and two button labels. The body and button views must already exist in BaseDialog when the
 * constructor runs.
 */
package com.pelmevex.app70702.wedgit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.util.ActivityNavigator;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.SpanUtils;

import config.AppConfig;
import util.BaseDialog;

public class PrivacyDialog extends BaseDialog {
    public Context context;

    /**
     * Body text with the link spans; built once by setupPrivacyText and reused by each showDialog
     * call.
     */
    public SpannableStringBuilder spannable;

    public PrivacyDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        init();
    }

    public final void init() {
        setAutoDismiss(false);
        setCanceledOnTouchOutside(false);
        // Together with the line above, neither an outside tap nor the back key closes the dialog.
        setCancelable(false);
        TextView tvContent = getContentTextView();
        tvContent.setGravity(Gravity.START);
        // A transparent highlight stops the pressed link area from flashing a colored background
        // when tapped.
        tvContent.setHighlightColor(Color.TRANSPARENT);
        View root = getContainerView();
        // The cast assumes the container sits in a FrameLayout; any other parent type throws
        // ClassCastException here.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) root.getLayoutParams();
        // Example: a 1080 px wide screen gives (int) (1080 * 0.826) = 892 px.
        params.width = (int) (DensityUtil.getScreenWidth(context) * .826);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        root.setLayoutParams(params);
        // Line spacing and padding are raw pixel values, not dp, so they look smaller on denser
        // screens.
        tvContent.setLineSpacing(21, 1.0f);
        tvContent.setPadding(23, 19, 27, 21);
        // Caps the body at the screen height less 200 dp, so a long text cannot push the dialog
        // past the screen.
        tvContent.setMaxHeight(AppConfig.SCREENHEIGHT - DensityUtil.dp2px(context, 200));

        TextView tvLeft = getLeftButton();
        tvLeft.setTextColor(context.getResources().getColor(R.color.color_999999));

        setLinkColor();
        // Runs after the body view is styled because the span builder is created from that same
        // TextView.
        setupPrivacyText(tvContent);
    }

    public void showDialog() {
        showInfo(
                context.getString(R.string.base_function_dialog_title),
                spannable,
                context.getString(R.string.base_function_dialog_allow),
                context.getString(R.string.base_function_dialog_use_base)
        );
    }

    public final void setLinkColor() {
        TextView tvRight = getRightButton();
        tvRight.setTextColor(context.getResources().getColor(R.color.color_4c9ee8));
    }

    /**
     * Appends the segments in reading order; the two setClickSpan calls follow the privacy-policy
     * text and the service text, and the built result is kept in spannable.
     */
    public final void setupPrivacyText(TextView tv) {
        spannable =
                SpanUtils.with(tv)
                        .append(context.getString(R.string.base_function_dialog_content_if_not_allow))
                        .append(context.getString(R.string.base_function_dialog_content_privacy))
                        .setClickSpan(
                                new ClickableSpan() {
                                    @Override
                                    public void onClick(@androidx.annotation.NonNull View
                                                                                 widget) {
                                        ActivityNavigator.openPrivacyPolicy(context);
                                    }

                                    @Override
                                    public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
                                        // Calling super first keeps the default link styling, and
                                        // then color and underline are overridden.
                                        super.updateDrawState(ds);
                                        ds.setColor(Color.parseColor("#4C9EE8"));
                                        ds.setUnderlineText(false);
                                    }
                                })
                        .append(context.getString(R.string.base_function_dialog_content_and))
                        .append(context.getString(R.string.base_function_dialog_content_service))
                        .setClickSpan(
                                new ClickableSpan() {
                                    @Override
                                    public void onClick(@androidx.annotation.NonNull View
                                                                                 widget) {
                                        ActivityNavigator.openServiceProvision(context);
                                    }

                                    @Override
                                    public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(Color.parseColor("#4C9EE8"));
                                        ds.setUnderlineText(false);
                                    }
                                })
                        .append("")
                        .append(
                                context.getString(R.string.base_function_dialog_content_we_not_provide)
                                        + context.getString(R.string.app_name)
                                        + context.getString(R.string.base_function_dialog_content_choose_mode))
                        .append("")
                        .create();
    }
}
