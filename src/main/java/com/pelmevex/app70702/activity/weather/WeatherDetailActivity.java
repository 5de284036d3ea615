package com.pelmevex.app70702.activity.weather;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The weather of a city: the weather card puts "city_name".
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class WeatherDetailActivity extends BaseActivity {
    public String cityName;

    @Override
    protected void init(Bundle savedInstanceState) {
        cityName = getIntent().getStringExtra("city_name");
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_weather_detail_activity);
        setContentView(title);
    }
}
