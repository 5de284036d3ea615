/*
 * Builds 350 ms vertical slide animations. Slide-in moves a view from fromYDelta pixels away back
 * to its place, and slide-out moves it from its place by toYDelta pixels.
 */
package com.pelmevex.app70702.wedgit.channel

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

object AnimationHelper {
    private const val defaultDuration = 350
    private const val slideDuration = 350

    /**
     * YDelta为滑动的距离
     */
    fun createSlideInAnimation(context: Context, fromYDelta: Int): Animation? {
        try {
            val animationSet = AnimationSet(context, null)
            // fillAfter keeps the view at the end position once the animation finishes, so it does
            // not snap back.
            animationSet.fillAfter = true
            val animation: Animation = TranslateAnimation(0f, 0f, fromYDelta.toFloat(), 0f)
            animation.duration = slideDuration.toLong()
            animationSet.addAnimation(animation)
            return animationSet
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // null is returned only when building the animation threw.
        return null
    }

    fun createSlideOutAnimation(context: Context, toYDelta: Int): Animation? {
        try {
            val animationSet = AnimationSet(context, null)
            animationSet.fillAfter = true
            val animation: Animation = TranslateAnimation(0f, 0f, 0f, toYDelta.toFloat())
            animation.duration = slideDuration.toLong()
            animationSet.addAnimation(animation)
            return animationSet
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
