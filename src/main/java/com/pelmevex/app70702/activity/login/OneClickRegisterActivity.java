/*
 * Shows a centered title as the whole screen and keeps the "phone" extra the caller sent. Nothing
 * else here reads input or makes a request.
 */
package com.pelmevex.app70702.activity.login;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * Sign-up with the phone number the carrier confirms (one-click), opened instead of
 * RegistIdentifyPhoneActivity when one-click login is available (ActivityNavigator.openRegistration,
 * LoginSmsActivity, with "phone" when the login form had one). The first commit lacks it: a minimal
 * screen under the name its callers start.
 */
public class OneClickRegisterActivity extends BaseActivity {
    public String phone;

    @Override
    protected void init(Bundle savedInstanceState) {
        // getStringExtra gives null when the caller sent no "phone", and the field then stays
        // null.
        phone = getIntent().getStringExtra("phone");
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_one_click_register_activity);
        setContentView(title);
    }
}
