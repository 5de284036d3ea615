/*
 * Handles a tap on a two-button confirm dialog: it always dismisses the dialog, then acts on its
 * action string by ending the broadcast through the activity or opening the system settings
 * screen.
 */
package com.pelmevex.app70702.activity.live

import android.content.Intent
import android.view.View
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog

class LiveDialogClickListener constructor(
    private val dialog: Custom2btnDialog,
    private val action: String,
    private val activity: StartLiveActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        this.dialog.dismiss()
        val str = this.action
        // An action that is none of the three strings does nothing beyond the dismiss.
        when (str.hashCode()) {
            -1102429527 -> if (str == "living") {
                activity.closeRequested = true
                activity.finishLive(true)
            }
            -481766684 -> if (str == "closelive") {
                activity.closeRequested = true
                activity.finishLive(false)
            }
            1901043637 -> if (str == "location") {
                activity.startActivity(Intent("android.settings.SETTINGS"))
            }
        }
    }
}
