package com.pelmevex.app70702.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

/**
 * The device's location through one Baidu LocationClient: start asks for a fix, which goes to the
 * registered listeners. Keeps the last fix a caller hands back, and counts it as recent for ten
 * minutes.
 */
public class LocationService {
    private static final long RECENT_MS = 10 * 60 * 1000;
    private final LocationClient client;
    private BDLocation location;
    private long locationTime;

    public LocationService(Context context) {
        client = new LocationClient(context.getApplicationContext());
    }

    public void registerListener(BDAbstractLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }

    /** True while the kept fix is less than ten minutes old. */
    public boolean isFastGetGpsTime() {
        return location != null && System.currentTimeMillis() - locationTime < RECENT_MS;
    }

    public BDLocation getLocation() {
        return location;
    }

    public void setLocation(BDLocation location) {
        this.location = location;
        locationTime = System.currentTimeMillis();
    }
}
