/*
 * Wraps register and unregister on MyApplication.getBus(). register checks isRegistered first, so
 * calling it twice for one subscriber registers it only once.
 */
package com.cyrofen.base.util

import com.pelmevex.app70702.MyApplication

/** Registers a subscriber on the app bus (MyApplication.getBus), once, and takes it off again. */
object EventBusHelper {
    @JvmStatic
    fun register(subscriber: Any) {
        if (!MyApplication.getBus().isRegistered(subscriber)) {
            MyApplication.getBus().register(subscriber)
        }
    }

    @JvmStatic
    fun unregister(subscriber: Any) {
        MyApplication.getBus().unregister(subscriber)
    }
}
