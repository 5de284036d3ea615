package com.pelmevex.app70702.entity.weather;

import java.io.Serializable;

public class Weather15DayEntity implements Serializable {
    public static class DataEntity implements Serializable {
    }
}
