package com.pelmevex.app70702.activity.My;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * Paying to open the dating features (more photos, seeing who liked you). The first commit lacks
 * it: a minimal screen under the name its callers start.
 */
public class PayMakeFriendsActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_pay_make_friends_activity);
        setContentView(title);
    }
}
