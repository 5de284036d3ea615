/*
 * Name, address and point are fixed by the constructor and have no setters. Only the selected flag
 * changes, so an instance can be marked and unmarked as the user picks a place.
 */
package com.cyrofen.base.entity;

import java.io.Serializable;

/** A place on the map screen's lists: its name, address and point, and whether it is the one chosen. */
public class PoisEntity implements Serializable {
    private String name;
    private String addr;
    private double lat;
    private double lng;
    /**
     * Starts false, because the constructor never sets it.
     */
    private boolean hasSelected;

    public PoisEntity(String name, String addr, double lat, double lng) {
        this.name = name;
        this.addr = addr;
        this.lat = lat;
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public boolean isHasSelected() {
        return hasSelected;
    }

    public void setHasSelected(boolean hasSelected) {
        this.hasSelected = hasSelected;
    }
}
