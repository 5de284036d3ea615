/*
 * Declares an empty Serializable DataBean nested in an otherwise empty class.
 */
package com.pelmevex.app70702.entity.weather;

import java.io.Serializable;

public class WeatherCityEntity implements Serializable {
    public static class DataBean implements Serializable {
    }
}
