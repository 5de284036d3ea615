package com.pelmevex.app70702.activity.My.wallet;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * Withdrawing from the wallet's balance ("withdrawal_number": the balance on show). The first
 * commit lacks it: a minimal screen under the name its caller starts.
 */
public class MyWalletWithdrawalActivity extends BaseActivity {
    public String withdrawal_number;

    @Override
    protected void init(Bundle savedInstanceState) {
        withdrawal_number = getIntent().getStringExtra("withdrawal_number");
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_my_wallet_withdrawal_activity);
        setContentView(title);
    }
}
