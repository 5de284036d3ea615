/*
 * Holds a location message's coordinates and address, read by fastjson from the message's JSON
 * content. Missing coordinates stay 0.0, and a missing address stays null.
 */
package com.qianfan.qfim.db.dbhelper.model.im.content;

/** A location message's content (type 5). */
public class QfLocationMessageContent {
    /** Latitude. */
    private double lat;
    /** Longitude. */
    private double lng;
    /** The address shown. */
    private String address;

    public double getLat() {
        return lat;
    }

    /**
     * Stored exactly as given, with no range check.
     */
    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
