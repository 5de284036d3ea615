/*
 * Inflates the live screen's view binding through reflection and installs it as the activity's
 * content.
 */
package com.pelmevex.app70702.activity.live

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.pelmevex.app70702.databinding.ActivityLookliveBinding
import com.cyrofen.base.base.BaseActivity

internal fun inflateLookLiveBinding(activity: BaseActivity): ViewBinding {
    // The static inflate(LayoutInflater) method is looked up by name and invoked with a null
    // receiver, and its result is cast to ActivityLookliveBinding.
    val mBinding: ActivityLookliveBinding = ActivityLookliveBinding::class.java.getMethod(
            "inflate", LayoutInflater::class.java
        ).invoke(null, activity.getLayoutInflater()
        ) as ActivityLookliveBinding
    // initExtraViews runs before setContentView, so it is done before the binding's root view is
    // attached.
    activity.initExtraViews()
    activity.setContentView(mBinding.getRoot())
    return mBinding
}
