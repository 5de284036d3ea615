package com.pelmevex.app70702.activity.weather;

/**
 * The weather of a city: the weather card puts "city_name".
 * The first commit's WeatherDetailDataEntity has no fields, so tool/city-weather-detail gives it
 * nothing to show: it is the city's forecast that Weather15DayActivity shows for "city_name".
 */
public class WeatherDetailActivity extends Weather15DayActivity {
}
