/*
 * Assembles a link string from a scheme, a host and optional query pairs, which are joined in the
 * map's iteration order.
 */
package com.wangjing.utilslibrary

import android.net.Uri

/**
 * Builds the app's own links: scheme://host/?key=value&...
 */
object SchemeUtil {

    fun buildUrl(scheme: String, host: String, params: Map<String, String>?): String {
        val builder = StringBuilder().append(scheme).append("://").append(host).append("/")
        if (!params.isNullOrEmpty()) {
            builder.append("?")
            builder.append(params.entries.joinToString("&") { Uri.encode(it.key) + "=" + Uri.encode(it.value) })
        }
        return builder.toString()
    }
}
