/*
 * Plain bean for one location result. The address parts are strings as received, and poiList holds
 * the location library's Poi objects.
 */
package com.pelmevex.app70702.entity;

import com.baidu.location.Poi;

import java.util.List;

/** One location fix as the app keeps it (BaiduLBSUtils): where, the address parts, nearby places and the fix's code. */
public class BaiduEntity {
    /**
     * The coordinates are primitive doubles, so an entity that was never filled reads 0.0, 0.0 and
     * cannot be told apart from a real point there.
     */
    private double latitude;
    private double longitude;
    /**
     * Stored by reference with no copy, so changes to the caller's list show through here. Null
     * until set.
     */
    private List<Poi> poiList;
    private String address;
    private String city;
    private String district;
    private String areaCode;
    /**
     * Defaults to 0 until a setter fills it; any meaning of its values comes from the location
     * library.
     */
    private int errorCode;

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

    public List<Poi> getPoiList() {
        return poiList;
    }

    public void setPoiList(List<Poi> poiList) {
        this.poiList = poiList;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
