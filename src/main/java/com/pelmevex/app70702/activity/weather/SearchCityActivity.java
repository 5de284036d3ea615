package com.pelmevex.app70702.activity.weather;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * Choosing the weather's city: the weather card puts "LOCATION_FAIL" (-1 when locating failed) or
 * "is_asked_location".
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class SearchCityActivity extends BaseActivity {
    public int locationFail;
    public boolean askedLocation;

    @Override
    protected void init(Bundle savedInstanceState) {
        locationFail = getIntent().getIntExtra("LOCATION_FAIL", 0);
        askedLocation = getIntent().getBooleanExtra("is_asked_location", false);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_search_city_activity);
        setContentView(title);
    }
}
