package com.pelmevex.app70702.activity.Chat;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * A service account's page, opened from the avatar of its chat messages with "uid" and
 * "service_id". The first commit lacks it: a minimal screen under the name its caller starts.
 */
public class ServiceDetailActivity extends BaseActivity {
    public String uid;
    public int serviceId;

    @Override
    protected void init(Bundle savedInstanceState) {
        uid = getIntent().getStringExtra("uid");
        serviceId = getIntent().getIntExtra("service_id", 0);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_service_detail_activity);
        setContentView(title);
    }
}
