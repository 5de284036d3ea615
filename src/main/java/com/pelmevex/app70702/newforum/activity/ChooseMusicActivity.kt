/*
 * Picks a song for the thread, either from the device list that AudioUtils.getAllSongs returns or
 * from an audio file chosen in the system picker. The song is uploaded and reported to the editor
 * with its fileUrl set. Both paths end in upload, which looks up the Position from the string
 * extra and sends the song's file through UploadManagerUtils. On completion it answers the
 * companion-held callback once and closes. A newer navToActivity replaces a callback still
 * waiting.
 */
package com.pelmevex.app70702.newforum.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.uploadtoken.Position
import com.pelmevex.app70702.R
import com.pelmevex.app70702.newforum.entity.MusicModel
import com.pelmevex.app70702.util.ActivityNavigator
import com.pelmevex.app70702.util.AudioUtils
import com.pelmevex.app70702.util.UploadManagerUtils
import com.wangjing.dbhelper.model.SongEntity
import java.io.File

/**
 * The thread's music (音乐), opened by the thread editor with "hasMusic", the current "music" and
 * the upload's "position": the device's songs (AudioUtils.getAllSongs), or with 其他文件 an audio
 * file from the system's picker (AudioUtils.getSongFromUri). The song tapped is uploaded as the
 * editor's files are (an upload token from tool/upload-token, then the storage service) and, with
 * its fileUrl, answers the editor's callback.
 */
class ChooseMusicActivity : BaseActivity() {
    interface ChooseMusicCallback {
        fun chooseMusic(songEntity: SongEntity)
    }

    companion object Instance {
        private const val PICK_FILE = 1

        /** The editor waiting for the song; answered once, when it is uploaded. */
        private var callback: ChooseMusicCallback? = null

        fun navToActivity(context: Context, hasMusic: Boolean, music: MusicModel, position: Position, callback: ChooseMusicCallback) {
            this.callback = callback
            context.startActivity(Intent(context, ChooseMusicActivity::class.java)
                .putExtra("hasMusic", hasMusic).putExtra("music", music).putExtra("position", position.value))
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(this).apply { setText(R.string.screen_choose_music_activity) })
        root.addView(TextView(this).apply {
            text = "其他文件"
            setOnClickListener { this@ChooseMusicActivity.startActivityForResult(ActivityNavigator.createPickFileIntent("audio/*"), PICK_FILE) }
        })
        for (song in AudioUtils.getAllSongs(this)) {
            root.addView(TextView(this).apply {
                // A song without a title is listed by its file name.
                text = song.title ?: song.fileName
                setOnClickListener { upload(song) }
            })
        }
        setContentView(ScrollView(this).apply { addView(root) })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri: Uri? = data?.data
        // A cancelled pick or an empty result is ignored and the list stays open.
        if (requestCode == PICK_FILE && resultCode == RESULT_OK && uri != null) {
            upload(AudioUtils.getSongFromUri(this, uri))
        }
    }

    private fun upload(song: SongEntity) {
        // navToActivity stores position.value, so this lookup finds the same constant again; first
        // throws if no constant has that value.
        val position = Position.values().first { it.value == intent.getStringExtra("position") }
        UploadManagerUtils.uploadFile(mContext, File(song.filePath ?: ""), position) { url ->
            song.fileUrl = url
            val answer = callback
            // Cleared before answering, so the editor hears about only one song even if a second
            // tap's upload also finishes.
            callback = null
            answer?.chooseMusic(song)
            finish()
        }
    }
}
