/*
 * Fills in the three text views of the agreement line. bind walks whatever views it gets, skips
 * nulls, and picks each view's text and colour by its id, so the order of the arguments never
 * matters. The service and privacy views get their link text in the same colour resource; every
 * other view gets the lead text. The static fields all hold one instance, and the four
 * three-argument methods all call the same bind, so any of them may be used.
 */
package com.pelmevex.app70702.util;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelmevex.app70702.R;

/**
 * The agreement line under the sign-up and login forms: "I have read and agree to" followed by the
 * user agreement and the privacy policy as links. The screens pass the three text views in
 * different orders, so each view is told apart by its id (tv_service, tv_privacy; any other is
 * the lead text); the screens handle the clicks themselves.
 */
public final class AgreementTextUtils {
    public static final AgreementTextUtils INSTANCE = new AgreementTextUtils();
    /** The same helper, for callers written against a companion object. */
    public static final AgreementTextUtils Companion = INSTANCE;
    public static final AgreementTextUtils textHelper = INSTANCE;

    private AgreementTextUtils() {
    }

    /**
     * Takes any number of views, so an empty call does nothing. Calling it again only sets the
     * same text and colour again.
     */
    public void bind(TextView... views) {
        for (TextView view : views) {
            if (view == null) {
                continue;
            }
            int id = view.getId();
            if (id == R.id.tv_service) {
                view.setText(R.string.agreement_service);
                view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_4B8DFF));
            } else if (id == R.id.tv_privacy) {
                view.setText(R.string.agreement_privacy);
                view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_4B8DFF));
            } else {
                view.setText(R.string.agreement_read);
            }
        }
    }

    public void applyLinks(TextView a, TextView b, TextView c) {
        bind(a, b, c);
    }

    public void bindLinks(TextView a, TextView b, TextView c) {
        bind(a, b, c);
    }

    public void initAgreementText(TextView a, TextView b, TextView c) {
        bind(a, b, c);
    }

    public void setupAgreementText(TextView a, TextView b, TextView c) {
        bind(a, b, c);
    }
}
