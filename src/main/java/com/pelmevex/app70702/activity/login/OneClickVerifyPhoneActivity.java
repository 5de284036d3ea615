/*
 * Displays a centered title as its only view and records the "comeType" extra naming the purpose
 * of the verification; nothing on this screen branches on it.
 */
package com.pelmevex.app70702.activity.login;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * One-click phone verification; "comeType" says what for ("bind_newphone",
 * "verify_phone_setpaypwd"). The first commit lacks it: a minimal screen under the name its
 * callers start.
 */
public class OneClickVerifyPhoneActivity extends BaseActivity {
    public String comeType;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Stays null when the caller sent no "comeType".
        comeType = getIntent().getStringExtra("comeType");
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_one_click_verify_phone_activity);
        setContentView(title);
    }
}
