/*
 * Chooses the base URL for network calls: for one site type it builds an http URL from a cached IP
 * or a per-site fallback IP, and otherwise uses HostManager.HOST. On first use the object requests
 * the base setting and, when the DNS switch is on, caches a random IP listed for the domain
 * matching the host.
 */
package com.pelmevex.app70702.base.retrofit

import android.text.TextUtils
import com.pelmevex.app70702.util.BaseSettingUtils
import com.tencent.mmkv.MMKV
import config.HostConfig

object IpHostManager {

    private const val CUSTOM_SITE_IP = "custom_site_ip"

    init {
        BaseSettingUtils.getInstance().getBaseSetting {
            if (it.initIndexEntity.open_happy_dns == 1 && isTargetSite()) {
                val ip =
                    it.initIndexEntity.happy_dns_ip.firstOrNull { item -> HostConfig.HOST.contains(item.domain) }?.ip?.random()?:return@getBaseSetting
                if (isTargetSite() && !TextUtils.isEmpty(ip)) {
                    MMKV.defaultMMKV().putString(CUSTOM_SITE_IP, ip)
                }
            }
        }
    }

    // Fallback IP used when no IP has been cached for the site
    private fun getFixIp(): String {
        return when (HostConfig.siteType) {
            1820 -> "203.0.113.20"
            2083 -> "203.0.113.10"
            else -> ""
        }
    }

    fun cleanIp() {
        MMKV.defaultMMKV().putString(CUSTOM_SITE_IP, "")
    }

    fun getHostOrIp(): String {
        return if (isTargetSite()) {
            // The fallback applies only while no value is stored; after cleanIp the stored empty
            // string comes back, so HostManager.HOST is used.
            val ip = MMKV.defaultMMKV().getString(CUSTOM_SITE_IP, getFixIp())
            if (!TextUtils.isEmpty(ip)) {
                "http://${ip}/"
            } else {
                HostManager.HOST
            }
        } else {
            HostManager.HOST
        }
    }

    fun isTargetSite(): Boolean {
        return HostConfig.siteType == 2083
    }


}
