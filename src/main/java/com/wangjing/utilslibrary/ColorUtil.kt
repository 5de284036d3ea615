/*
 * Scales a colour's alpha channel by a fraction, keeping its red, green and blue; the other three
 * functions are further names for changeAlpha, and only changeAlpha is @JvmStatic for Java
 * callers.
 */
package com.wangjing.utilslibrary

import android.graphics.Color

/**
 * Colours with another alpha; a fraction of 0 is transparent and 1 opaque.
 */
object ColorUtil {

    @JvmStatic
    fun changeAlpha(color: Int, fraction: Float): Int {
        val f = fraction.coerceIn(0f, 1f)
        // Scales the existing alpha rather than replacing it: 0x80FF0000 with 0.5 gives alpha 64
        // (128 × 0.5), and a fraction outside 0..1 is clamped first.
        return Color.argb((Color.alpha(color) * f).toInt(), Color.red(color), Color.green(color), Color.blue(color))
    }

    fun getAlphaColor(color: Int, fraction: Float): Int = changeAlpha(color, fraction)

    fun applyAlpha(color: Int, fraction: Float): Int = changeAlpha(color, fraction)

    fun withAlpha(color: Int, fraction: Float): Int = changeAlpha(color, fraction)
}
