package com.pelmevex.app70702.activity.coupon;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The user's coupons (link host {@code mycoupon}; each opens CouponDesActivity).
 * The first commit lacks it: a minimal screen under the name its callers start.
 */
public class CouponActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_coupon_activity);
        setContentView(title);
    }
}
