package com.pelmevex.app70702.activity.Chat;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * A map showing one place: the certification detail opens it with the place's latitude,
 * longitude and address, and can turn off choosing another address and the search box;
 * Pai.LocationHelper opens it to choose or show a place (a "tip", "from", "sync", "source" and
 * "operation_style" as its callers give them).
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class BaiduMapActivity extends BaseActivity {
    public double latitude;
    public double longitude;
    public String address;
    public boolean closeChooseAddress;
    public boolean closeSearch;
    public String tip;
    public String from;
    public boolean sync;
    public int source;
    public int operationStyle;

    @Override
    protected void init(Bundle savedInstanceState) {
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        address = getIntent().getStringExtra("address");
        closeChooseAddress = getIntent().getBooleanExtra("close_choose_address", false);
        closeSearch = getIntent().getBooleanExtra("close_search", false);
        tip = getIntent().getStringExtra("tip");
        from = getIntent().getStringExtra("from");
        sync = getIntent().getBooleanExtra("sync", false);
        source = getIntent().getIntExtra("source", 0);
        operationStyle = getIntent().getIntExtra("operation_style", 0);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_baidu_map_activity);
        setContentView(title);
    }
}
