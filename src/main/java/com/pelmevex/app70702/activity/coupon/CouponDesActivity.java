/*
 * Reads the coupon's id from the starting intent into a public field, then shows one centered
 * title as the whole content view.
 */
package com.pelmevex.app70702.activity.coupon;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * One coupon of the user's, by "coupon_id". The first commit lacks it: a minimal screen under
 * the name its callers start.
 */
public class CouponDesActivity extends BaseActivity {
    public int coupon_id;

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing "coupon_id" extra leaves coupon_id at 0.
        coupon_id = getIntent().getIntExtra("coupon_id", 0);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_coupon_des_activity);
        setContentView(title);
    }
}
