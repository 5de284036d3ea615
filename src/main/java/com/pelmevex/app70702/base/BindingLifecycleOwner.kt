/*
 * Implemented by a fragment so that FragmentBindingDelegate can tell it its view binding is about
 * to be dropped.
 */
package com.pelmevex.app70702.base

import androidx.viewbinding.ViewBinding

interface BindingLifecycleOwner {

    fun onDestroyViewBinding(destroyingBinding: ViewBinding)
}
