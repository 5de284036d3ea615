/*
 * Click handler that calls returnData on the activity's options picker and then dismisses it,
 * doing nothing when there is no picker.
 */
package com.pelmevex.app70702.activity.live

import android.view.View

class StartButtonClickListener (private val activity: StartLiveActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val picker = activity.optionsPicker
        if (picker != null) {
            picker.returnData()
            picker.dismiss()
        }
    }
}
