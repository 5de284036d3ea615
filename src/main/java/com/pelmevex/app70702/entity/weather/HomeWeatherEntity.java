/*
 * Holds one city's current weather for the home screen: the city name, a weather text, a picture
 * string and an int weather type. The fields are public and also have plain getters and setters,
 * so callers can read them either way. Neither path checks or converts values.
 */
package com.pelmevex.app70702.entity.weather;

import java.io.Serializable;
import java.util.List;

/**
 * A module entity of the feed, as the server sends it (fastjson fills the fields); the first commit lacks this class.
 */
public class HomeWeatherEntity implements Serializable { // generated-by-wt-c
    public String city_name;
    public String weather;
    public String weather_pic;
    public int weather_type;

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getWeather_pic() {
        return weather_pic;
    }

    public void setWeather_pic(String weather_pic) {
        this.weather_pic = weather_pic;
    }

    public int getWeather_type() {
        return weather_type;
    }

    public void setWeather_type(int weather_type) {
        this.weather_type = weather_type;
    }
}
