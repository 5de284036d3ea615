package com.pelmevex.app70702.activity.My.wallet;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * Topping up the wallet's balance. The first commit lacks it: a minimal screen under the name its
 * caller starts.
 */
public class MyWalletRechargeActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_my_wallet_recharge_activity);
        setContentView(title);
    }
}
