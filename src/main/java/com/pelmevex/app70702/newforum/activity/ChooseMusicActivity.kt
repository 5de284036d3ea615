package com.pelmevex.app70702.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.uploadtoken.Position
import com.pelmevex.app70702.R
import com.pelmevex.app70702.newforum.entity.MusicModel
import com.wangjing.dbhelper.model.SongEntity

/**
 * The thread's music (音乐), opened by the thread editor with "hasMusic" and the current music.
 * The first commit lacks it: a minimal screen; no song is chosen here, so the editor's callback
 * is not answered.
 */
class ChooseMusicActivity : BaseActivity() {
    interface ChooseMusicCallback {
        fun chooseMusic(songEntity: SongEntity)
    }

    companion object Instance {
        fun navToActivity(context: Context, hasMusic: Boolean, music: MusicModel, position: Position, callback: ChooseMusicCallback) {
            context.startActivity(Intent(context, ChooseMusicActivity::class.java)
                .putExtra("hasMusic", hasMusic).putExtra("music", music).putExtra("position", position.value))
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            setText(R.string.screen_choose_music_activity)
        })
    }
}
