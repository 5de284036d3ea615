/*
 * Wraps a single HomeWeatherEntity in the field weather; getWeather returns null until setWeather
 * is called.
 */
package com.pelmevex.app70702.entity.weather;

import java.io.Serializable;

/** The home weather answer (tool/weather): the weather of the asked city. */
public class WeatherEntity implements Serializable {
    private HomeWeatherEntity weather;

    public HomeWeatherEntity getWeather() {
        return weather;
    }

    public void setWeather(HomeWeatherEntity weather) {
        this.weather = weather;
    }
}
