/*
 * Holds a weather module of the feed: the city name, an icon reference, a tip line and a
 * weather_type number, each with a plain getter and setter.
 */
package com.pelmevex.app70702.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;

/**
 * A module entity of the feed, as the server sends it (fastjson fills the fields); the first commit lacks this class.
 */
public class InfoFlowWeatherEntity implements Serializable { // generated-by-wt-c
    public String city;
    public String icon;
    public String tips;
    /**
     * 0 until set; this class does not map it to any icon or text.
     */
    public int weather_type;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getWeather_type() {
        return weather_type;
    }

    public void setWeather_type(int weather_type) {
        this.weather_type = weather_type;
    }
}
