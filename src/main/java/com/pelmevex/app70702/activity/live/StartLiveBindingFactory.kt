/*
 * Supplies the start-live screen's view binding as a no-argument function. Invoking it finds the
 * binding class's static inflate method by reflection, inflates the layout, runs initExtraViews,
 * sets the binding root as the content view and returns the binding.
 */
package com.pelmevex.app70702.activity.live

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.pelmevex.app70702.databinding.ActivityStartliveBinding
import com.cyrofen.base.base.BaseActivity

/**
 * 负责在页面初始化时，通过 ViewBinding 完成视图装配。
 */
class StartLiveBindingFactory(
    private val activity: BaseActivity,
) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val inflater = activity.layoutInflater
        val method = ActivityStartliveBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
        )
        val binding = method.invoke(null, inflater) as ActivityStartliveBinding
        activity.initExtraViews()
        activity.setContentView(binding.root)
        return binding
    }
}
