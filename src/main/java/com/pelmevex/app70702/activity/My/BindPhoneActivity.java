package com.pelmevex.app70702.activity.My;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * Binding a phone number to the account (started for a result). The first commit keeps only its
 * ButterKnife binding: a minimal screen under the name its callers start.
 */
public class BindPhoneActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_bind_phone_activity);
        setContentView(title);
    }
}
