package com.pelmevex.app70702.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * Verifying the phone number before the withdrawal password is set (started for a result). The
 * first commit lacks it: a minimal screen under the name its caller starts.
 */
public class VerifySetPayPwdActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_verify_set_pay_pwd_activity);
        setContentView(title);
    }
}
