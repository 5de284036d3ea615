package com.pelmevex.app70702.activity.login;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * Where the sign-up form picks the country calling code. The first commit lacks the picker
 * itself: a minimal screen under the name its callers start.
 */
public class SelectCountryActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_select_country_activity);
        setContentView(title);
    }
}
