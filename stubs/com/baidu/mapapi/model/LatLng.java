package com.baidu.mapapi.model;

/** Stand-in for the Baidu map SDK's point (not served, native): a latitude and a longitude. */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
