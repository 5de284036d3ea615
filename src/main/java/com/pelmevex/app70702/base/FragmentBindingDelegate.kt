package com.pelmevex.app70702.base

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Creates the binding lazily on first read and clears it when the fragment's view is destroyed, so
 * no stale view is held.
 */
class FragmentBindingDelegate<VB : ViewBinding>(
    private val block: () -> VB
) : ReadOnlyProperty<Fragment, VB> { // the ViewBinding instance. It needs to change as we navigate to fragments,
    // so it is nullable.
    private var binding: VB? = null

    override fun getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ): VB {
        val binding = binding // creates a new binding if one does not already exist for the view
        if (binding != null) return binding
        else {
            val binding = block()
            // Setting the lifecycle owner is skipped while the fragment has no view yet.
            if (binding is ViewDataBinding && thisRef.view != null) {
                binding.lifecycleOwner = thisRef.viewLifecycleOwner
            }
            this.binding = binding // nulls the binding on destroy
            // Reading viewLifecycleOwner throws if there is no view, so first access must fall
            // between onCreateView and onDestroyView.
            thisRef.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroyView() {
                    if (thisRef is BindingLifecycleOwner)
                        // Runs before the reference is cleared, so the callback still sees the
                        // binding.
                        thisRef.onDestroyViewBinding(this@FragmentBindingDelegate.binding!!)
                    this@FragmentBindingDelegate.binding = null
                }
            })
        }
        return this.binding!!
    }
}
