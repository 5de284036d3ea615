package com.pelmevex.app70702.activity.login;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The find-password screen (a new password set after the phone number's SMS code), opened by the
 * login forms' "forgot password" link (LoginModeUtil.openForgetPwd). The first commit holds only
 * its ButterKnife binding and lacks the screen: a minimal screen under the name the binding names.
 */
public class FindPasswordByPhoneActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_find_password_by_phone_activity);
        setContentView(title);
    }
}
