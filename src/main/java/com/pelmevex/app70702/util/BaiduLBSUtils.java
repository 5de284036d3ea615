/*
 * Gets one location fix from the Baidu location SDK. getLocationNum configures the caller's
 * LocationClient for a single high-accuracy GPS request with address, description and POI data,
 * then registers a listener and starts the client. The listener copies each BDLocation into a
 * BaiduEntity, hands it to the callback and stops the client. unRegisterLocationListener stops the
 * client and removes that listener, so it only has an effect after getLocationNum.
 */
package com.pelmevex.app70702.util;

import com.pelmevex.app70702.entity.BaiduEntity;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class BaiduLBSUtils {
    /**
     * Both public fields are set by getLocationNum, and unRegisterLocationListener relies on them.
     */
    public LocationClient mLocationClient = null;
    private StringBuffer sb = new StringBuffer();
    public BDAbstractLocationListener listener;

    /**
     * locationClient must be non-null because options are applied to it right away. Calling this
     * again replaces the stored client and listener.
     */
    public void getLocationNum(LocationClient locationClient, final LocCallBack callBack) {
        mLocationClient = locationClient;
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
//LocationMode.Hight_Accuracy：高精度；
//LocationMode. Battery_Saving：低功耗；
//LocationMode. Device_Sensors：仅使用设备；

        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02
//gcj02：国测局坐标；
//bd09ll：百度经纬度坐标；
//bd09：百度墨卡托坐标；
//海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标

        option.setScanSpan(0);//可选，设置发起定位请求的间隔，int类型，单位ms
//如果设置为0，则代表单次定位，即仅定位一次，默认为0
//如果设置非0，需设置1000ms以上才有效

        option.setOpenGps(true);//可选，设置是否使用gps，默认false
//使用高精度和仅用设备两种定位模式的，参数必须设置为true

        option.setLocationNotify(true);//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false

        option.setIgnoreKillProcess(false);//可选，定位SDK内部是一个service，并放到了独立进程。
//设置是否在stop的时候杀死这个进程

        option.SetIgnoreCacheException(false);//可选，设置是否收集Crash信息，默认收集，即参数为false

        // 300000 ms is a five-minute limit on reusing a cached WiFi scan.
        option.setWifiCacheTimeOut(300000);//可选
//如果设置了该接口，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位

        option.setEnableSimulateGps(false);//可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false

        option.setNeedNewVersionRgc(true);//可选，设置是否需要最新版本的地址信息。默认不需要，即参数为false

        option.setIsNeedAddress(true);//可选，是否需要地址信息，默认为不需要，即参数为false
//如果开发者需要获得当前点的地址信息，此处必须为true

        option.setIsNeedLocationDescribe(true);//可选，是否需要位置描述信息，默认为不需要，即参数为false
//如果开发者需要获得当前点的位置信息，此处必须为true

        option.setIsNeedLocationPoiList(true);//可选，是否需要POI信息，默认为不需要，即参数为false

        mLocationClient.setLocOption(option);
        // The listener captures callBack, so each call to getLocationNum delivers its results to
        // its own callback.
        listener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {//定位到位置时的回调
                BaiduEntity map = new BaiduEntity();
                map.setLatitude(bdLocation.getLatitude());
                map.setLongitude(bdLocation.getLongitude());
                map.setPoiList(bdLocation.getPoiList());
                map.setAddress(bdLocation.getAddrStr());
                map.setCity(bdLocation.getCity());
                map.setDistrict(bdLocation.getDistrict());
                map.setAreaCode(bdLocation.getAdCode());
                // The SDK's location type code is passed through as errorCode, and the coordinates
                // are copied whatever that code says.
                map.setErrorCode(bdLocation.getLocType());

                // A null callback is allowed, in which case the fix is just dropped before the
                // client stops.
                if (callBack != null)
                    callBack.response(map);

                // Stopping after the first result, together with a scan span of 0, makes this a
                // one-shot request.
                if (mLocationClient != null) {
                    mLocationClient.stop();
                }
            }
        };
        // The listener is registered before start() so the first result reaches it.
        mLocationClient.registerLocationListener(listener);
        mLocationClient.start();
    }

    /**
     * Does nothing if no client has been set.
     */
    public void unRegisterLocationListener() {
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(listener);
        }
    }

    public interface LocCallBack {
        public void response(BaiduEntity result);
    }
}
