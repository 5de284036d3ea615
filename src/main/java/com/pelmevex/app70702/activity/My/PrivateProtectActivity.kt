/*
 * Builds a privacy settings screen with a back button, a link to a personal-information guide, a
 * revoke-consent dialog, two history toggles and a permission list. The two toggles read and write
 * Boolean keys in the default MMKV store, so each shows what its setter last wrote. The permission
 * list is four fixed entries bound by PermissionAdapter, which asks the system for each grant
 * state when a row binds. Revoking consent clears the agreement flag in KeyValueStore and
 * AppConfig, then calls ActivityUtil.exitApp.
 */
package com.pelmevex.app70702.activity.My

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util.PermissionSettingUtil
import com.pelmevex.app70702.R
import com.pelmevex.app70702.databinding.ActivityPrivateProtectBinding
import com.pelmevex.app70702.entity.my.PrivatePermissionEntity
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import com.cyrofen.qfui.recycleview.divider.SimpleDivider
import com.tencent.mmkv.MMKV
import com.wangjing.utilslibrary.ActivityUtil
import config.AppConfig
import storage.KeyValueStore

class PrivateProtectActivity : BaseActivity() {
    // 首次访问时填充布局并设置为内容视图
    val binding: ActivityPrivateProtectBinding by lazy {
        val inflated = ActivityPrivateProtectBinding.inflate(layoutInflater)
        // initExtraViews runs before the inflated root becomes the content view.
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        // This is the first access of binding, so the layout is inflated and attached here, before
        // any other view setup in init.
        binding.back.setOnClickListener(::onBackClick)

        setupPersonInfoClick()
        setupRevokeClick()
        setupToggles()
        setupPermissionList()
    }

    fun setupPersonInfoClick() {
        binding.personInfoGuide.setOnClickListener(::openPersonInfoGuide)
    }

    fun setupToggles() {
        // 从MMKV读取保存的状态
        val isNotSaveSearchHistory = MMKV.defaultMMKV()?.getBoolean("not_save_search_history", false)!!
        binding.toggleSearchHistory.setToggle(isNotSaveSearchHistory)
        binding.toggleSearchHistory.setOnToggleChanged { on ->
            setNotSaveSearchHistory(on)
        }
        // Same pattern for reading history, paired with setNotSaveReadHistory.
        val isNotSaveReadHistory = MMKV.defaultMMKV()?.getBoolean("not_save_read_history", false)!!
        binding.toggleReadHistory.setToggle(isNotSaveReadHistory)
        binding.toggleReadHistory.setOnToggleChanged { on ->
            setNotSaveReadHistory(on)
        }
    }

    fun setupPermissionList() {
        binding.tvPermissionTitle.text = "允许\"${getString(R.string.app_name)}\""

        // Each entry pairs a label and description with the manifest permission the adapter
        // checks. The order added here is the display order.
        val dataArr = mutableListOf<PrivatePermissionEntity>().apply {
            add(
                PrivatePermissionEntity(
                    "存储空间信息",
                    "帮助你管理发布、保存、修改信息等功能，关闭后，将不能访问、读取相册、存储空间内的信息",
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            )
            add(
                PrivatePermissionEntity(
                    "音视频信息（摄像头）",
                    "帮助你管理、授权通过录制、拍摄等方式收集音视频信息，关闭后，将不能采集音视频信息",
                    Manifest.permission.CAMERA
                )
            )
            add(
                PrivatePermissionEntity(
                    "音视频信息（麦克风）",
                    "帮助你管理、授权麦克风用于发布音视频等功能，关闭后将不能采集语音信息",
                    Manifest.permission.RECORD_AUDIO
                )
            )
            add(
                PrivatePermissionEntity(
                    "精确位置信息",
                    "关闭后，将不再手机你的GPS等精确位置信息，仅通过IP等定位大致的位置以保障基本的业务功能和用于安全风控",
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = PermissionAdapter(this, dataArr)
        binding.recyclerView.addItemDecoration(SimpleDivider(Color.parseColor("#e6e6e6"), 1, 0, 0))
    }

    /**
     * Binds each PrivatePermissionEntity to an item_private_permission row. It uses the activity
     * both to inflate rows and to query permission state.
     */
    class PermissionAdapter(
        val activity: Activity,
        val dataArr: MutableList<PrivatePermissionEntity>
    ) :
        RecyclerView.Adapter<BaseView>() {
        override fun getItemCount(): Int {
            return dataArr.size
        }

        override fun onBindViewHolder(holder: BaseView, position: Int) {
            val item = dataArr[position]

            holder.setText(R.id.tv_name, item.name)
            holder.setText(R.id.tv_des, item.des)
            // The grant state is read when the row binds. The row shows the granted text only if
            // the permission was held at that moment. Otherwise it shows the go-to-settings text.
            if (ContextCompat.checkSelfPermission(
                    activity,
                    item.permission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // 已开启
                holder.setText(R.id.tv_right, "已开启")
            } else {
                holder.setText(R.id.tv_right, "去设置")
            }
            // Every row, granted or not, makes the same settings call, with no per-permission
            // argument.
            holder.itemView.setOnClickListener {
                PermissionSettingUtil.openAppSettings(activity)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseView {
            // Passing attachToRoot false lets RecyclerView attach the row itself.
            return BaseView(
                LayoutInflater.from(activity)
                    .inflate(R.layout.item_private_permission, parent, false)
            )
        }
    }

    fun setupRevokeClick() {
        binding.revokePrivacy.setOnClickListener(::showRevokeDialog)
    }

    private fun showRevokeDialog(view: View) {
        val custom2btnDialog = Custom2btnDialog(this)
        custom2btnDialog.showInfo("撤回个人信息保护政策同意，您将安全退出App，我们将停止在当前设备收集您的个人信息。", "撤回并退出", "取消")
        custom2btnDialog.getNegativeButton().setOnClickListener {
            dismissDialog(custom2btnDialog, it)
        }
        // The confirming "revoke and exit" button is drawn in red. Cancel keeps its default
        // styling.
        custom2btnDialog.getPositiveButton().setTextColor(Color.RED)
        custom2btnDialog.getPositiveButton().setOnClickListener {
            confirmRevoke(custom2btnDialog, it)
        }
    }

    private fun dismissDialog(dialog: Custom2btnDialog, view: View) {
        dialog.dismiss()
    }

    private fun confirmRevoke(dialog: Custom2btnDialog, view: View) {
        // The dialog is closed before the app exits. The consent flag is then cleared in both the
        // persistent KeyValueStore and the in-memory AppConfig, so both agree before exitApp runs.
        dialog.dismiss()
        KeyValueStore.getInstance().putBoolean("checkIsAgreePrivacyPolicy", false)
        AppConfig.privacyAgreed = false
        ActivityUtil.exitApp()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun openPersonInfoGuide(
        view: View
    ) {
        startActivity(Intent(this, PersonInfoGuideActivity::class.java))
    }

    private fun setNotSaveSearchHistory(enabled: Boolean) {
        // The stored value always equals enabled. For example, turning the toggle on stores true,
        // so the next time this screen opens, setupToggles reads true and shows the toggle on.
        if (enabled) {
            MMKV.defaultMMKV()?.putBoolean("not_save_search_history", true)
        } else {
            MMKV.defaultMMKV()?.putBoolean("not_save_search_history", false)
        }
    }

    private fun setNotSaveReadHistory(enabled: Boolean) {
        // Mirrors setNotSaveSearchHistory for the read-history key.
        if (enabled) {
            MMKV.defaultMMKV()?.putBoolean("not_save_read_history", true)
        } else {
            MMKV.defaultMMKV()?.putBoolean("not_save_read_history", false)
        }
    }
}
