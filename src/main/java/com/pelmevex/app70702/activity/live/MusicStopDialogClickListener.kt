/*
 * Handles a tap on a two-button dialog. For music it stops playback and, if the stream also drops
 * the music, clears the activity's music state and hides its music views. For living it only
 * closes the screen.
 */
package com.pelmevex.app70702.activity.live

import android.view.View
import android.widget.Toast
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import liveutil.MusicPlayer
import liveutil.StreamingManager

class MusicStopDialogClickListener(
    private val dialog: Custom2btnDialog,
    private val action: String,
    private val activity: StartLiveActivity
) : View.OnClickListener {
    public override fun onClick(v: View?) {
        dialog.dismiss()
        if (action == "music") {
            val helper: MusicPlayer = MusicPlayer.instance
            // The local player is stopped before stopMusic is tried, so it stays stopped even when
            // stopMusic fails and the toast shows.
            helper.stop()
            if (StreamingManager.stopMusic()) {
                activity.musicPlaying = false
                activity.musicClosed = true
                activity.binding().musicLayout.setVisibility(View.GONE)
                activity.binding().musicIcon.setVisibility(View.GONE)
                activity.selectedMusic = null
                activity.selectedMusicName = null
            } else {
                Toast.makeText(activity, "关闭音乐失败", Toast.LENGTH_SHORT).show()
            }
        } else if (action == "living") {
            activity.finish()
        }
    }
}
