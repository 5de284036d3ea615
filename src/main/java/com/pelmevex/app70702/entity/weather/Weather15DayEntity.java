/*
 * Wraps DataEntity, one forecast day with a date, a week, a weather text and the minimum and
 * maximum temperatures, all kept as raw strings.
 */
package com.pelmevex.app70702.entity.weather;

import java.io.Serializable;

public class Weather15DayEntity implements Serializable {
    /** One day of the forecast (tool/city-weather-more), as Weather15DayView shows it. */
    public static class DataEntity implements Serializable {
        public String date;
        public String week;
        public String weather;
        public String min_temp;
        public String max_temp;
    }
}
