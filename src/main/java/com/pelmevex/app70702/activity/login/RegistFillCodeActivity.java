package com.pelmevex.app70702.activity.login;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The sign-up step after the phone number: the SMS code sent to "regist_phone" (the number in
 * its sent form, prefix included) is typed in here. The first commit lacks the step itself: a
 * minimal screen under the name its caller starts.
 */
public class RegistFillCodeActivity extends BaseActivity {
    public String regist_phone;

    @Override
    protected void init(Bundle savedInstanceState) {
        regist_phone = getIntent().getStringExtra("regist_phone");
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_regist_fill_code_activity);
        setContentView(title);
    }
}
