/*
 * Debug menu with one row per tool. The four info rows all start DebugDetailInfoActivity and
 * differ only in the type extra, 1 to 4, which picks that page's content. The other rows open the
 * X5 settings, file explorer and crash list screens, and the close row finishes this activity.
 */
package com.pelmevex.app70702.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.pelmevex.app70702.R
import com.pelmevex.app70702.activity.Setting.help.X5SettingActivity
import com.pelmevex.app70702.databinding.ActivityDebuginfoBinding
import com.pelmevex.app70702.util.crash.CrashListActivity
import com.cyrofen.base.base.BaseActivity
import com.yc.monitorfilelib.FileExplorerActivity

class DebugInfoActivity : BaseActivity() {

    val binding: ActivityDebuginfoBinding by binding()
    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        binding.toolbar.setContentInsetsAbsolute(0, 0)
    }

    override fun setAppTheme() {

    }

    /**
     * A null view or unknown id matches no branch and does nothing. The type numbers here must
     * stay in step with the when in DebugDetailInfoActivity.init, or a row opens the wrong page or
     * an empty one.
     */
    fun viewClick(v: View?) {
        when (v?.id) {
            R.id.rl_finish_debuginfo -> {
                finish()
            }
            R.id.rl_base_debuginfo -> { // 基础信息
                startActivity(Intent(this, DebugDetailInfoActivity::class.java).putExtra("type", 1))
            }
            R.id.rl_device_debuginfo -> { // 设备信息
                startActivity(Intent(this, DebugDetailInfoActivity::class.java).putExtra("type", 2))
            }
            R.id.rl_push_debuginfo -> { // 推送信息
                startActivity(Intent(this, DebugDetailInfoActivity::class.java).putExtra("type", 3))
            }
            R.id.rl_baidu_lbs_debuginfo -> { // 百度定位信息
                startActivity(Intent(this, DebugDetailInfoActivity::class.java).putExtra("type", 4))
            }
            R.id.rl_x5_setting -> {
                startActivity(Intent(this, X5SettingActivity::class.java))
            }
            R.id.rl_file_setting -> {
                startActivity(Intent(this, FileExplorerActivity::class.java))
            }
            R.id.rl_error_log -> {
                startActivity(Intent(this, CrashListActivity::class.java))
            }
        }
    }
}
