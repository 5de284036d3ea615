/*
 * Builds the coupon screen in code rather than from a layout: a centered title and, below it in a
 * vertical column, a centered history line that opens CouponHistoryActivity when tapped.
 */
package com.pelmevex.app70702.activity.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The user's coupons (link host {@code mycoupon}; each opens CouponDesActivity), leading on to
 * the coupon history. The first commit lacks it: a minimal screen under the name its callers start.
 */
public class CouponActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_coupon_activity);
        TextView history = new TextView(this);
        history.setGravity(Gravity.CENTER);
        history.setText(R.string.coupon_history);
        // The intent names CouponHistoryActivity directly and carries no extras, so the history
        // screen gets nothing from this one.
        history.setOnClickListener(v -> startActivity(new Intent(this, CouponHistoryActivity.class)));
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(title);
        page.addView(history);
        setContentView(page);
    }
}
