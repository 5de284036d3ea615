package com.pelmevex.app70702.activity.My.wallet;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * Paying an order: the red-packet flow puts the order id as "pay_info" and the red-packet entity
 * as "red_packet_entity".
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class PayActivity extends BaseActivity {
    public String payInfo;
    public Object redPacketEntity;

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        payInfo = extras != null && extras.get("pay_info") != null ? String.valueOf(extras.get("pay_info")) : null;
        redPacketEntity = extras != null ? extras.get("red_packet_entity") : null;
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_pay_activity);
        setContentView(title);
    }
}
