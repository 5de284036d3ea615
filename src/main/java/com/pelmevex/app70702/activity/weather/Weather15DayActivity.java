/*
 * Loads a weather forecast for one city from the network and shows at most fifteen days of it in a
 * forecast view. init inflates the layout, binds views, reads the city name from the launching
 * intent and starts getData. getData shows a loading state and enqueues the request. On success it
 * hands the list to the view; on either failure path it shows a failed state whose tap runs
 * getData again.
 */
package com.pelmevex.app70702.activity.weather;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.util.ValueUtils;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.entity.weather.Weather15DayEntity;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.base.wedgit.WeatherView.Weather15DayView;
import com.wangjing.utilslibrary.StringUtils;

import com.pelmevex.app70702.base.retrofit.QfCallback;

import java.util.List;

import com.pelmevex.app70702.apiservice.OtherService;

import api.ApiClient;

import retrofit2.Call;

public class Weather15DayActivity extends BaseActivity {
    @BindView(R.id.weather15DayView)
    Weather15DayView weather15DayView;

    /**
     * Set once in init from the intent extra, then sent with every request, including retries.
     */
    public String cityName;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_weather15_day);
        // Binding must come after setContentView because it looks views up in the inflated layout;
        // weather15DayView stays null until then.
        ButterKnife.bind(this);
        setSlideBack();
        // A missing or empty extra is replaced by an empty string, so cityName is never null when
        // passed to getWeather15Day.
        cityName = getIntent().getStringExtra("city_name");
        if (StringUtils.isEmpty(cityName)) {
            cityName = "";
        }
        getData();
    }

    @Override
    public void setAppTheme() {

    }

    private void getData() {
        mLoadingView.showLoading(false);
        ApiClient.getInstance().create(OtherService.class).getWeather15Day(cityName, ValueUtils.INSTANCE.getWeatherParam())
                .enqueue(new QfCallback<BaseEntity<List<Weather15DayEntity.DataEntity>>>() {


                    @Override
                    public void onSuc(BaseEntity<List<Weather15DayEntity.DataEntity>> data) {
                        mLoadingView.dismissLoadingView();
                        // Show at most 15 days
                        if (data.getData().size() > 15) {
                            // With 20 entries, subList(0, 15) passes indices 0 through 14; subList
                            // returns a view backed by the response list rather than a copy.
                            weather15DayView.setData(data.getData().subList(0, 15));
                        } else {
                            // Lists of 15 or fewer entries, including an empty one, reach the view
                            // unchanged.
                            weather15DayView.setData(data.getData());
                        }

                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> call, Throwable t, int errorCode) {
                        mLoadingView.showFailed(false, errorCode);
                        // The retry listener is set on each failure; tapping it calls getData,
                        // which shows the loading state again and sends a fresh request.
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<Weather15DayEntity.DataEntity>> data, int errCode) {
                        // Handled the same way as onFail, but with the error code delivered
                        // alongside the response body.
                        mLoadingView.showFailed(false, errCode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });

                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    public void backClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Closes the activity directly instead of running the inherited back behaviour.
        finish();
    }
}
