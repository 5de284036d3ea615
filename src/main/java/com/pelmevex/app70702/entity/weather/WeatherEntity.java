package com.pelmevex.app70702.entity.weather;

import java.io.Serializable;

public class WeatherEntity implements Serializable {}
