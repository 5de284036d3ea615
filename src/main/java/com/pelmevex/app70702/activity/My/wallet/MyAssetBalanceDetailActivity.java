package com.pelmevex.app70702.activity.My.wallet;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The detail of one line of the balance ledger; its caller (the ledger list) puts the line's id as
 * "asset_detail_id". The first commit lacks it: a minimal screen under the name its caller starts.
 */
public class MyAssetBalanceDetailActivity extends BaseActivity {
    public int asset_detail_id;

    @Override
    protected void init(Bundle savedInstanceState) {
        asset_detail_id = getIntent().getIntExtra("asset_detail_id", 0);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_my_asset_balance_detail_activity);
        setContentView(title);
    }
}
