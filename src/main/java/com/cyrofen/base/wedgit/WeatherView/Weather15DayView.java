package com.cyrofen.base.wedgit.WeatherView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app70702.entity.weather.Weather15DayEntity;

import java.util.List;

/**
 * The days of a city's forecast (Weather15DayActivity), one row a day: date, weekday, weather and
 * the lowest to highest temperature. The first commit lacks this view.
 */
public class Weather15DayView extends LinearLayout {

    public Weather15DayView(Context context) {
        this(context, null);
    }

    public Weather15DayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<Weather15DayEntity.DataEntity> days) {
        removeAllViews();
        for (Weather15DayEntity.DataEntity day : days) {
            TextView row = new TextView(getContext());
            row.setText(day.date + " " + day.week + " " + day.weather + " " + day.min_temp + "~" + day.max_temp + "℃");
            addView(row);
        }
    }
}
