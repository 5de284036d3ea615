/*
 * Builds a fragment's binding through reflection on the reified class's static bind(View).
 * requireView throws if the lambda runs while the fragment has no view.
 */
@file:JvmName("FragmentBinding")

package com.cyrofen.base.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.pelmevex.app70702.base.FragmentBindingDelegate

/**
 * `val binding: FooBinding by binding()`: binds the fragment's view on first read, through the
 * binding class's static `bind(View)`, and drops it when the view is destroyed.
 */
inline fun <reified VB : ViewBinding> Fragment.binding(): FragmentBindingDelegate<VB> =
    FragmentBindingDelegate {
        VB::class.java.getMethod("bind", View::class.java).invoke(null, requireView()) as VB
    }
