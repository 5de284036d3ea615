/*
 * A mutable holder filled through setters. The coordinates are doubles that read 0.0 until set, so
 * 0,0 looks the same as an unset point. address stays null when it was not filled.
 */
package com.cyrofen.base.entity;

import java.io.Serializable;

/** Where the device is: coordinates and, when asked for and known, the address. */
public class LocationResultEntity implements Serializable {
    private double latitude;
    private double longitude;
    private String address;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
