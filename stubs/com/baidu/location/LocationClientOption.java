package com.baidu.location;

/** Stand-in for the Baidu location SDK's request options: kept, the device stand-in reads scanSpan. */
public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    public LocationMode mode = LocationMode.Hight_Accuracy;
    public String coorType = "gcj02";
    public int scanSpan;
    public boolean openGps;
    public boolean isNeedAddress;
    public boolean isNeedLocationDescribe;
    public boolean isNeedPoiList;

    public void setLocationMode(LocationMode mode) { this.mode = mode; }
    public void setCoorType(String coorType) { this.coorType = coorType; }
    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
    public void setOpenGps(boolean openGps) { this.openGps = openGps; }
    /**
     * These six setters ignore their argument here, while the SDK applies each one to how it
     * locates.
     */
    public void setLocationNotify(boolean notify) { }
    public void setIgnoreKillProcess(boolean ignore) { }
    public void SetIgnoreCacheException(boolean ignore) { }
    public void setWifiCacheTimeOut(int ms) { }
    public void setEnableSimulateGps(boolean enable) { }
    public void setNeedNewVersionRgc(boolean need) { }
    public void setIsNeedAddress(boolean need) { this.isNeedAddress = need; }
    public void setIsNeedLocationDescribe(boolean need) { this.isNeedLocationDescribe = need; }
    public void setIsNeedLocationPoiList(boolean need) { this.isNeedPoiList = need; }
}
