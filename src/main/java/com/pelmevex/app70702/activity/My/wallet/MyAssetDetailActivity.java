package com.pelmevex.app70702.activity.My.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The wallet's asset records: type 0 balance, 1 reward coin, 2 gold (named "gold_name"). The
 * first commit lacks it: a minimal screen under the name its caller starts.
 */
public class MyAssetDetailActivity extends BaseActivity {
    public int type;
    public String gold_name;

    public static void navToActivity(Context context, int type, String goldName) {
        Intent intent = new Intent(context, MyAssetDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("gold_name", goldName);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        gold_name = getIntent().getStringExtra("gold_name");
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_my_asset_detail_activity);
        setContentView(title);
    }
}
