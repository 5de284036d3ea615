/*
 * Delegate that builds a screen's view binding by reflection on first access. The layout is
 * inflated and installed only when the binding is first read, with initExtraViews running before
 * setContentView.
 */
@file:JvmName("ActivityBinding")

package com.pelmevex.app70702.activity

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.cyrofen.base.base.BaseActivity

/**
 * `val binding: FooBinding by binding()` in a screen: on first read, inflates the binding class's layout
 * through its static `inflate(LayoutInflater)` and sets it as the content view, as the screens that
 * inflate by hand do (initExtraViews, then setContentView).
 */
inline fun <reified VB : ViewBinding> BaseActivity.binding(): Lazy<VB> = lazy {
    // Finds the binding class's static inflate(LayoutInflater) and invokes it with a null
    // receiver, since the method is static.
    val inflated = VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
    initExtraViews()
    setContentView(inflated.root)
    inflated
}
