package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's place search (not served: native code and Baidu's search
 * service). It searches the places that {@link #putPlace} gives (standing in for Baidu's place
 * data): those within the radius whose name or address holds the keyword, nearest first, ten a
 * page, answered on the main thread as the SDK does.
 */
public class PoiSearch {
    private static final List<PoiInfo> places = new ArrayList<>();
    private OnGetPoiSearchResultListener listener;

    public static synchronized void putPlace(String name, String address, double latitude, double longitude) {
        PoiInfo place = new PoiInfo();
        place.name = name;
        place.address = address;
        place.location = new LatLng(latitude, longitude);
        places.add(place);
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        synchronized (PoiSearch.class) {
            for (PoiInfo place : places) {
                boolean named = place.name.contains(option.keyword) || place.address.contains(option.keyword);
                if (named && distance(option.location, place.location) <= option.radius) {
                    found.add(place);
                }
            }
        }
        found.sort(Comparator.comparingDouble(place -> distance(option.location, place.location)));
        int from = Math.min(option.pageNum * 10, found.size());
        PoiResult result = new PoiResult(new ArrayList<>(found.subList(from, Math.min(from + 10, found.size()))),
                option.pageNum, (found.size() + 9) / 10);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }

    /** Metres between two points (haversine). */
    private static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(h));
    }
}
