/*
 * Every getter reads the stored area code from SpUtils on each call. The three aliases return
 * exactly what getAreaCode returns.
 */
package com.pelmevex.app70702.util

import com.wangjing.utilslibrary.sharedpreferences.SpUtils

/**
 * The area code the requests send (area_code of the weather, forum and channel requests): the
 * code of the city the user chose or was located in, as the weather module stores it under
 * "select_city_adcode"; empty before any city is known. The first commit lacks this object.
 */
object ValueUtils {

    private const val KEY_AREA_CODE = "select_city_adcode"

    /**
     * A missing key gives "" and a null stored value is turned into "", so callers never get null.
     */
    fun getAreaCode(): String = SpUtils.getInstance().getString(KEY_AREA_CODE, "") ?: ""

    fun getWeatherParam(): String = getAreaCode()

    fun getValue(): String = getAreaCode()

    fun getExtraParam(): String = getAreaCode()
}
