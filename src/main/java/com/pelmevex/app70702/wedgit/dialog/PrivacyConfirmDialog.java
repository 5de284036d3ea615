/*
 * Extends a two-button dialog from the base library. The confirm button closes it and then runs
 * the action last stored in onAgree, while the cancel button only closes it. show stores the
 * action, opens the dialog through showInfo and then puts a linked text into the content view. In
 * that text, two ClickableSpan ranges open the service terms screen or the privacy policy screen
 * through ActivityNavigator.
 */
package com.pelmevex.app70702.wedgit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.pelmevex.app70702.util.ActivityNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asked when a user signs up or logs in without ticking the agreement box: the service terms and
 * the privacy policy (both open on a tap) and "agree" / "disagree". Agreeing closes the dialog
 * and runs the caller's action (the sign-up or login it held back); disagreeing only closes it.
 * Each of the callers' names (show, showDialog, showConfirm, showWithCallback,
 * setOnConfirmListener, setOnAgreeListener) takes that action and shows the dialog.
 */
public class PrivacyConfirmDialog extends Custom2btnDialog {
    /**
     * Replaced on every show call; null means agreeing only closes the dialog.
     */
    private Function0<Unit> onAgree;

    public PrivacyConfirmDialog(Context context) {
        super(context);
        // A tap outside the dialog does not close it, so the user has to pick one of the two
        // buttons.
        setCanceledOnTouchOutside(false);
        getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the action runs, so the dialog is already closed when the
                // held-back sign-up or login starts.
                dismiss();
                if (onAgree != null) {
                    onAgree.invoke();
                }
            }
        });
        getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show(Function0<Unit> onAgree) {
        this.onAgree = onAgree;
        showInfo("服务协议及隐私保护", "", "同意", "不同意");
        TextView content = getContentTextView();
        // The linked text goes in after showInfo, which was given an empty message.
        content.setText(buildContent());
        // A transparent highlight stops a tapped link from being drawn with the default selection
        // colour.
        content.setHighlightColor(Color.TRANSPARENT);
        // ClickableSpan taps are only delivered when the TextView uses LinkMovementMethod.
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void showDialog(Function0<Unit> onAgree) {
        show(onAgree);
    }

    public void showConfirm(Function0<Unit> onAgree) {
        show(onAgree);
    }

    public void showWithCallback(Function0<Unit> onAgree) {
        show(onAgree);
    }

    public void setOnConfirmListener(Function0<Unit> onAgree) {
        show(onAgree);
    }

    public void setOnAgreeListener(Function0<Unit> onAgree) {
        show(onAgree);
    }

    private CharSequence buildContent() {
        SpannableStringBuilder text = new SpannableStringBuilder("请阅读并同意");
        append(text, "《服务协议》", new Runnable() {
            @Override
            public void run() {
                ActivityNavigator.openServiceProvision(getContext());
            }
        });
        // Plain text added outside any span, so it is not clickable.
        text.append("和");
        append(text, "《隐私政策》", new Runnable() {
            @Override
            public void run() {
                ActivityNavigator.openPrivacyPolicy(getContext());
            }
        });
        return text;
    }

    private static void append(SpannableStringBuilder text, String link, final Runnable open) {
        // The span starts where the link text begins. The opening text is 6 characters, so the
        // first link covers 6 to 12, and after 和 the second link covers 13 to 19.
        int start = text.length();
        text.append(link);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                open.run();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Links are drawn in blue and without the default underline.
                ds.setColor(Color.parseColor("#4C9EE8"));
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
