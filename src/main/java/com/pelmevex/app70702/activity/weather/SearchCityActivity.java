/*
 * Builds a small form in code, a title, a text field and a confirm label, and checks the typed
 * city with OtherService.getWeatherCity. Only a successful reply changes anything: the trimmed
 * name is stored in shared preferences, the cached weather is replaced by an empty
 * HomeWeatherEntity, and the screen closes. Any other reply or a failed request leaves the screen
 * open with no message.
 */
package com.pelmevex.app70702.activity.weather;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.OtherService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.weather.HomeWeatherEntity;
import com.pelmevex.app70702.entity.weather.WeatherCityEntity;
import com.pelmevex.app70702.util.ValueUtils;
import com.pelmevex.app70702.wedgit.WeatherView.WeatherUtils;
import com.wangjing.utilslibrary.sharedpreferences.SpUtils;

import api.ApiClient;
import retrofit2.Call;

/**
 * Choosing the weather's city: the weather card puts "LOCATION_FAIL" (-1 when locating failed) or
 * "is_asked_location".
 * A city typed in is asked of tool/city-more; a known one becomes the card's city ("select_name",
 * the cached weather dropped so the card asks anew), an unknown one is refused.
 */
public class SearchCityActivity extends BaseActivity {
    public int locationFail;
    public boolean askedLocation;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Absent extras read as 0 and false; both values are only kept in these public fields.
        locationFail = getIntent().getIntExtra("LOCATION_FAIL", 0);
        askedLocation = getIntent().getBooleanExtra("is_asked_location", false);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_search_city_activity);
        form.addView(title);
        EditText city = new EditText(this);
        form.addView(city);
        TextView confirm = new TextView(this);
        confirm.setText(R.string.ok);
        // The text is read and trimmed at tap time; an empty field is still sent, and every tap
        // sends another request.
        confirm.setOnClickListener(v -> choose(city.getText().toString().trim()));
        form.addView(confirm);
        setContentView(form);
    }

    private void choose(String name) {
        ApiClient.getInstance().create(OtherService.class).getWeatherCity(name, ValueUtils.INSTANCE.getWeatherParam())
                .enqueue(new QfCallback<BaseEntity<WeatherCityEntity.DataBean>>() {
                    @Override
                    public void onSuc(BaseEntity<WeatherCityEntity.DataBean> entity) {
                        // The lambda captures the name as it was sent, so text edited while the
                        // request runs does not change what is stored.
                        SpUtils.getInstance().putString("select_name", name);
                        // Swapping in an empty entity leaves no earlier city's weather in
                        // WeatherUtils once the screen closes.
                        WeatherUtils.getInstance().setWeatherEntity(new HomeWeatherEntity());
                        finish();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<WeatherCityEntity.DataBean> entity, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<WeatherCityEntity.DataBean>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
