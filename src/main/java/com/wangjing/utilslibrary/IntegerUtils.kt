/*
 * Formats counts for badges and clamps values to a range.
 */
package com.wangjing.utilslibrary

/**
 * Numbers for display.
 */
object IntegerUtils {

    /** A subscript count: a number above 99 shows as "99+", anything else as it is ("" for null). */
    fun countJudge(content: String?): String {
        if (content == null) return ""
        // Text that is not an integer comes back unchanged: " 150 " gives "99+", "007" gives "7",
        // and "abc" stays "abc".
        val n = content.trim().toLongOrNull() ?: return content
        return if (n > 99) "99+" else n.toString()
    }

    /** The value kept within [low, high]. */
    fun clamp(value: Double, low: Double, high: Double): Double = Math.min(Math.max(value, low), high)
}
