/*
 * Holds one process-wide HomeWeatherEntity in an eagerly created instance. setWeatherEntity
 * replaces it, and getWeatherEntity returns that same object rather than a copy.
 */
package com.pelmevex.app70702.wedgit.WeatherView;

import com.pelmevex.app70702.entity.weather.HomeWeatherEntity;

/**
 * Keeps the last home weather the app fetched, so weather modules shown later reuse it instead of
 * asking the server again. Until a weather is kept it gives an empty one. The first commit lacks
 * this class.
 */
public class WeatherUtils {

    private static final WeatherUtils INSTANCE = new WeatherUtils();

    private HomeWeatherEntity weatherEntity = new HomeWeatherEntity();

    public static WeatherUtils getInstance() {
        return INSTANCE;
    }

    public HomeWeatherEntity getWeatherEntity() {
        return weatherEntity;
    }

    public void setWeatherEntity(HomeWeatherEntity weatherEntity) {
        // A null argument resets to an empty entity, so getWeatherEntity never returns null.
        this.weatherEntity = weatherEntity == null ? new HomeWeatherEntity() : weatherEntity;
    }
}
