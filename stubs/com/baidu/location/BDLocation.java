/*
 * Holds only what fromSetting or the setters put in, unlike the SDK's fix, which its location
 * service fills; fields left unset keep the defaults below, such as a 30-metre radius.
 */
package com.baidu.location;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Baidu location SDK's fix. The device stand-in builds it from a setting: the system
 * properties baidu.location.<name> (lat, lng, city, district, adcode, addr, ...; poi: names joined
 * by commas). Without lat and lng the fix fails with TypeCriteriaException, at the SDK's no-fix
 * position Double.MIN_VALUE.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType = TypeCriteriaException;
    private String time = "";
    private List<Poi> poiList = new ArrayList<>();
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private double altitude = 0;
    private float radius = 30;
    private float speed = 0;
    private float direction = 0;
    private int satelliteNumber = 0;
    private int gpsAccuracyStatus = 0;
    private int userIndoorState = 0;
    private int operators = 0;
    private String addrStr = "";
    private String country = "";
    private String countryCode = "";
    private String province = "";
    private String city = "";
    private String cityCode = "";
    private String district = "";
    private String street = "";
    private String adCode = "";
    private String locationDescribe = "";

    public static BDLocation fromSetting() {
        BDLocation l = new BDLocation();
        l.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        String lat = System.getProperty("baidu.location.lat");
        String lng = System.getProperty("baidu.location.lng");
        if (lat == null || lng == null) {
            return l;
        }
        try {
            l.latitude = Double.parseDouble(lat);
            l.longitude = Double.parseDouble(lng);
        } catch (NumberFormatException e) {
            return l;
        }
        // Every fix that parses is reported as 161, a network fix; the real SDK reports 61 for a
        // GPS fix, which never comes from here.
        l.locType = TypeNetWorkLocation;
        { String v = System.getProperty("baidu.location.altitude"); if (v != null) { try { l.altitude = Double.parseDouble(v); } catch (NumberFormatException ignored) { } } }
        { String v = System.getProperty("baidu.location.radius"); if (v != null) { try { l.radius = Float.parseFloat(v); } catch (NumberFormatException ignored) { } } }
        { String v = System.getProperty("baidu.location.speed"); if (v != null) { try { l.speed = Float.parseFloat(v); } catch (NumberFormatException ignored) { } } }
        { String v = System.getProperty("baidu.location.direction"); if (v != null) { try { l.direction = Float.parseFloat(v); } catch (NumberFormatException ignored) { } } }
        { String v = System.getProperty("baidu.location.satellites"); if (v != null) { try { l.satelliteNumber = Integer.parseInt(v); } catch (NumberFormatException ignored) { } } }
        { String v = System.getProperty("baidu.location.gpsAccuracy"); if (v != null) { try { l.gpsAccuracyStatus = Integer.parseInt(v); } catch (NumberFormatException ignored) { } } }
        { String v = System.getProperty("baidu.location.indoor"); if (v != null) { try { l.userIndoorState = Integer.parseInt(v); } catch (NumberFormatException ignored) { } } }
        { String v = System.getProperty("baidu.location.operators"); if (v != null) { try { l.operators = Integer.parseInt(v); } catch (NumberFormatException ignored) { } } }
        { String v = System.getProperty("baidu.location.addr"); if (v != null) { try { l.addrStr = v; } catch (NumberFormatException ignored) { } } }
        { String v = System.getProperty("baidu.location.country"); if (v != null) { try { l.country = v; } catch (NumberFormatException ignored) { } } }
        { String v = System.getProperty("baidu.location.countryCode"); if (v != null) { try { l.countryCode = v; } catch (NumberFormatException ignored) { } } }
        { String v = System.getProperty("baidu.location.province"); if (v != null) { l.province = v; } }
        { String v = System.getProperty("baidu.location.city"); if (v != null) { try { l.city = v; } catch (NumberFormatException ignored) { } } }
        { String v = System.getProperty("baidu.location.cityCode"); if (v != null) { try { l.cityCode = v; } catch (NumberFormatException ignored) { } } }
        { String v = System.getProperty("baidu.location.district"); if (v != null) { try { l.district = v; } catch (NumberFormatException ignored) { } } }
        { String v = System.getProperty("baidu.location.street"); if (v != null) { try { l.street = v; } catch (NumberFormatException ignored) { } } }
        { String v = System.getProperty("baidu.location.adcode"); if (v != null) { try { l.adCode = v; } catch (NumberFormatException ignored) { } } }
        { String v = System.getProperty("baidu.location.describe"); if (v != null) { try { l.locationDescribe = v; } catch (NumberFormatException ignored) { } } }
        String poi = System.getProperty("baidu.location.poi");
        if (poi != null && !poi.isEmpty()) {
            int i = 0;
            // Each name becomes a Poi whose id is its position and whose rank is a fixed 1.0, so
            // "Park, Mall" gives ids 0 and 1; the real SDK takes these from its service.
            for (String name : poi.split(",")) {
                l.poiList.add(new Poi(String.valueOf(i++), name.trim(), 1.0));
            }
        }
        return l;
    }

    public int getLocType() { return locType; }
    public void setLocType(int locType) { this.locType = locType; }
    /**
     * Only two fixed texts, chosen by whether the type is 62, where the SDK describes each result
     * type on its own.
     */
    public String getLocTypeDescription() { return locType == TypeCriteriaException ? "no location set" : "location from setting"; }
    public String getTime() { return time; }
    public List<Poi> getPoiList() { return poiList; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public double getAltitude() { return altitude; }
    public void setAltitude(double altitude) { this.altitude = altitude; }
    public boolean hasAltitude() { return altitude != 0; }
    public float getRadius() { return radius; }
    public void setRadius(float radius) { this.radius = radius; }
    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }
    public float getDirection() { return direction; }
    public void setDirection(float direction) { this.direction = direction; }
    public int getSatelliteNumber() { return satelliteNumber; }
    public void setSatelliteNumber(int satelliteNumber) { this.satelliteNumber = satelliteNumber; }
    public int getGpsAccuracyStatus() { return gpsAccuracyStatus; }
    public void setGpsAccuracyStatus(int gpsAccuracyStatus) { this.gpsAccuracyStatus = gpsAccuracyStatus; }
    public int getUserIndoorState() { return userIndoorState; }
    public void setUserIndoorState(int userIndoorState) { this.userIndoorState = userIndoorState; }
    public int getOperators() { return operators; }
    public void setOperators(int operators) { this.operators = operators; }
    public String getAddrStr() { return addrStr; }
    public void setAddrStr(String addrStr) { this.addrStr = addrStr; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getCountryCode() { return countryCode; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getStreet() { return street; }
    public void setStreet(String street) { this.street = street; }
    public String getAdCode() { return adCode; }
    public void setAdCode(String adCode) { this.adCode = adCode; }
    public String getLocationDescribe() { return locationDescribe; }
    public void setLocationDescribe(String locationDescribe) { this.locationDescribe = locationDescribe; }
}
