package com.pelmevex.app70702.activity.My.wallet;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * Buying gold with the wallet's balance. The first commit lacks it: a minimal screen under the
 * name its caller starts.
 */
public class MyWalletPurchaseActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_my_wallet_purchase_activity);
        setContentView(title);
    }
}
