/*
 * Three ids, all cached in PrefsStore. getDeviceId makes a random id on its first call and keeps
 * it. getUmid asks Umeng only until it gets a non-empty answer, then reuses the stored one.
 * getDeviceToken reads what is stored under KEY_DEVICE_TOKEN and gives an empty string when
 * nothing is there.
 */
package com.cyrofen.base.util

import com.umeng.commonsdk.UMConfigure
import com.wangjing.utilslibrary.ActivityUtil
import prefs.PrefsStore
import java.util.UUID

/**
 * The ids that name this installation: the app's own device id (made once, then stored), Umeng's
 * umid (asked once the SDK runs, then stored) and the push device token (stored by the push
 * registration).
 */
object DeviceIdHelper {
    private const val KEY_DEVICE_ID = "device_id"
    private const val KEY_UMID = "umid"
    const val KEY_DEVICE_TOKEN = "device_token"

    /**
     * Synchronized so that two first calls cannot each make and store a different id.
     */
    @Synchronized
    fun getDeviceId(): String {
        val store = PrefsStore.getInstance()
        var id = store.getString(KEY_DEVICE_ID, "")
        if (id.isNullOrEmpty()) {
            // A UUID without its hyphens: 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "")
            store.putString(KEY_DEVICE_ID, id)
        }
        return id
    }

    fun getUmid(): String {
        val store = PrefsStore.getInstance()
        val cached = store.getString(KEY_UMID, "")
        if (!cached.isNullOrEmpty()) {
            return cached
        }
        // With no context yet the result is an empty string and nothing is stored, so a later call
        // tries again.
        val context = ActivityUtil.getContext() ?: return ""
        val umid = UMConfigure.getUMIDString(context)
        // An empty umid is not stored either, so Umeng is asked again next time.
        if (umid.isNullOrEmpty()) {
            return ""
        }
        store.putString(KEY_UMID, umid)
        return umid
    }

    fun getDeviceToken(): String = PrefsStore.getInstance().getString(KEY_DEVICE_TOKEN, "") ?: ""
}
