/*
 * Stores two MMKV values, the count and the day it belongs to, and compares that day with today on
 * every read.
 */
package com.pelmevex.app70702.util

import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Today's wrong entries of the young-mode password (the verify screen allows three a day), kept in
 * MMKV with the day they count for; a new day starts again at 0.
 */
object YoungModeAttempts {
    private const val KEY_COUNT = "young_mode_wrong_count"
    private const val KEY_DAY = "young_mode_wrong_day"

    /**
     * The device's local date as yyyyMMdd, so a change of clock or time zone can start a new day.
     */
    private fun today(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    fun count(): Int {
        val mmkv = MMKV.defaultMMKV()
        // A count stored on an earlier day reads as 0.
        return if (mmkv.getString(KEY_DAY, "") == today()) mmkv.getInt(KEY_COUNT, 0) else 0
    }

    fun increment() {
        // Going through count means the first wrong entry of a new day writes 1, not the previous
        // day's count plus one.
        val next = count() + 1
        MMKV.defaultMMKV().putString(KEY_DAY, today())
        MMKV.defaultMMKV().putInt(KEY_COUNT, next)
    }

    fun reset() {
        // Only the count is cleared; the stored day stays.
        MMKV.defaultMMKV().putInt(KEY_COUNT, 0)
    }
}
