/*
 * Registers a fix listener on the caller's location client and then starts the client; building
 * and configuring the client is left to the caller. Each location the client delivers is judged on
 * its own and goes to one of the two callback methods.
 */
package com.pelmevex.app70702.util

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient

/** One location fix through a Baidu location client (CloudAdUtils.getLocation). The first commit lacks this class. */
class BaiduMapUtils {
    interface LocationCallBack {
        fun LocateSuccess(bdLocation: BDLocation)
        fun LocateFailed()
    }

    fun LocateMyPosition(client: LocationClient, callBack: LocationCallBack) {
        client.registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation?) {
                // Only the GPS, network and offline fix types count as success. A null location,
                // or any other type, goes to LocateFailed.
                if (location != null && (location.locType == BDLocation.TypeGpsLocation
                            || location.locType == BDLocation.TypeNetWorkLocation
                            || location.locType == BDLocation.TypeOffLineLocation)) {
                    callBack.LocateSuccess(location)
                } else {
                    callBack.LocateFailed()
                }
            }
        })
        client.start()
    }
}
