/*
 * Shows one debug page of label and value rows, chosen by the integer "type" extra from the
 * launching intent: 1 lists build and config values, 2 lists device values, 3 lists push values,
 * and 4 checks location permission first. Rows collect in the shared list, which init hands to the
 * adapter once it has run the chosen branch. For type 4, the permission callbacks and the location
 * result add their rows later and pass the same list to setData again, so each call carries every
 * row, not only the new ones.
 */
package com.pelmevex.app70702.activity

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelmevex.app70702.MyApplication
import com.pelmevex.app70702.R
import com.pelmevex.app70702.activity.adapter.DebugDetailInfoAdapter
import com.pelmevex.app70702.databinding.ActivityDebuginfoDetailBinding
import com.pelmevex.app70702.entity.DebugBean
import com.pelmevex.app70702.util.BuildInfo
import com.pelmevex.app70702.util.PermissionUtil
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.entity.LocationResultEntity
import com.wangjing.utilslibrary.DeviceUtils
import com.cyrofen.base.util.DeviceIdHelper
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.NetworkUtils
import com.wangjing.utilslibrary.ResourceUtils

import config.ApiConfig
import com.cyrofen.base.util.DeviceIdHelper as DeviceIdUtil
import location.BaiduLocationHelper
import location.LocationCallback

import kotlin.properties.Delegates

class DebugDetailInfoActivity : BaseActivity() {


    /**
     * The list is never cleared, so each append grows what the adapter shows, and later location
     * rows stack on the rows already there.
     */
    var list = mutableListOf<DebugBean>()
    var infoAdapter: DebugDetailInfoAdapter? = null
    /**
     * Delegates.notNull throws if this is read before init assigns it from the intent.
     */
    var type by Delegates.notNull<Int>()
    val binding: ActivityDebuginfoDetailBinding by binding()

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        binding.toolbar.setContentInsetsAbsolute(0, 0)
        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = mLayoutManager
        infoAdapter = DebugDetailInfoAdapter(this)
        binding.recyclerView.adapter = infoAdapter
        // A missing extra falls back to 1, so a bare launch shows the basic info page. A value
        // outside 1..4 matches no branch and leaves the list empty.
        type = intent.getIntExtra("type", 1)
        when (type) {
            1 -> {
                binding.tvTitle.text = "基础信息"
                list.add(DebugBean("内部版本号:", ResourceUtils.getString(R.string.inner_version)))
                list.add(DebugBean("外部版本号:", ResourceUtils.getString(R.string.versionName)))
                list.add(DebugBean("渠道号:", BuildInfo.getChannel()))
                list.add(DebugBean("当前host地址:", ApiConfig.getHost()))
                list.add(DebugBean("当前聊天服务:", "千信"))


                // Maps the cloud_content_open integer resource to a label. 0, 1 and 2 each get
                // their own text, and any other value, e.g. 3, reads as All.
                val isOpen = when (resources.getInteger(R.integer.cloud_content_open)) {
                    0 -> {
                        "无"
                    }
                    1 -> {
                        "云小说"
                    }
                    2 -> {
                        "云视频-云内容"
                    }
                    else -> {
                        "All"
                    }
                }
                list.add(DebugBean("当前穿山甲集成:", isOpen))

            }
            2 -> {
                binding.tvTitle.text = "设备信息"
                list.add(DebugBean("安卓版本:", Build.VERSION.SDK_INT.toString()))
                list.add(DebugBean("操作系统:", DeviceUtils.getSystemName()))
                list.add(DebugBean("手机厂商名称:", DeviceUtils.getManufacturer()))
                list.add(DebugBean("是否支持64位：", DensityUtil.is64Bit().toString()))
                list.add(DebugBean("设备号：", DeviceIdUtil.getDeviceId()))
                list.add(DebugBean("UMID：", DeviceIdHelper.getUmid()))
            }
            3 -> {
                binding.tvTitle.text = "友盟信息"
                // The token is added twice: once as a labelled row with the third argument true,
                // then as the fourth argument of a row whose label and value are empty.
                list.add(DebugBean("友盟的DeviceToken:", DeviceIdHelper.getDeviceToken(), true))
                list.add(DebugBean("", "", false, DeviceIdHelper.getDeviceToken()))

                // 友盟推送是否开启
                var pushStatus = MyApplication.pushStatus && NetworkUtils.isNotificationEnabled(mContext)
                // Push counts as on only when the app-level flag is set and system notifications
                // are enabled. When notifications are off, that reason is put in front of the
                // stored error text.
                var pushErrStr = MyApplication.pushErrStr
                if (!NetworkUtils.isNotificationEnabled(mContext)) pushErrStr = "手机系统通知权限未开启  $pushErrStr"

                // When push is off, the value is the off label joined to the error text by ==>.
                list.add(DebugBean("设备推送开启状态:", if (pushStatus) "开启" else "关闭 ==>$pushErrStr"))

                // 友盟各个平台的token
                if (!TextUtils.isEmpty(MyApplication.thirdPushToken)) {
                    // A non-empty thirdPushToken is taken as vendor push support, and that token
                    // is then listed in both forms, like the device token above.
                    list.add(DebugBean("设备对厂商推送的支持情况:", "支持"))
                    list.add(DebugBean("厂商推送平台的token:", MyApplication.thirdPushToken, true))
                    list.add(DebugBean("", "", false, MyApplication.thirdPushToken))
                } else {
                    // Adding "" turns the error value into a String, so a null value shows as the
                    // text null.
                    list.add(DebugBean("设备对厂商推送的支持情况:", MyApplication.thirdPushTokenErr + ""))
                }
            }
            4 -> {
                // This page gets rows only through the permission callbacks, so the setData below
                // passes whatever the list holds at this point.
                checkLocationPermission()
            }
        }
        // This runs for every type, and the adapter was created earlier in init, so it is not null
        // here.
        if (infoAdapter != null) {
            infoAdapter!!.setData(list)
        }
    }

    override fun setAppTheme() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 检查权限
     */
    fun checkLocationPermission() {
        // hasPermission leads to the location request, and noPermission leads to the tip row.
        PermissionUtil.checkLocationPermission(this, "", object : PermissionUtil.PermissionCallback {
            override fun hasPermission() {
                loadBaiduLocation()
            }

            override fun noPermission() {
                showLocationPermissionTip()
            }
        })
    }

    /**
     * 获取baidu定位结果
     */
    fun loadBaiduLocation() {
        binding.tvTitle.text = "百度定位"
        // locationError is empty, so a failed request changes the title but adds no rows. The
        // final true is passed to requestLocation as given.
        BaiduLocationHelper.getInstance().requestLocation(mContext, object : LocationCallback {
            override fun locationError(errorMessage: String?) {
            }

            override fun locationSuccess(resultEntity: LocationResultEntity?) {
                if (list != null) {
                    // A null result still adds both rows, and string templates print null in place
                    // of the longitude, latitude and address.
                    list.add(DebugBean("经纬度:", "经度Longitude=>${resultEntity?.longitude}\n纬度Latitude=>${resultEntity?.latitude}", true))
                    list.add(DebugBean("地址Address", "${resultEntity?.address}", true))
                }
                if (infoAdapter != null && infoAdapter != null) {
                    infoAdapter!!.setData(list)
                }
            }
        }, true)
    }

    /**
     * 显示无定位权限提示
     */
    fun showLocationPermissionTip() {
        binding.tvTitle.text = "百度定位"
        // Adds a single row with an empty value, so the page says why no location appears.
        list.add(DebugBean("没有定位权限，请先打开定位权限~~", ""))
        if (infoAdapter != null) {
            if (infoAdapter != null) {
                infoAdapter!!.setData(list)
            }
        }
    }


    /**
     * Bound to the close row. A null view or any other id does nothing.
     */
    fun viewClick(v: View?) {
        when (v?.id) {
            R.id.rl_finish_debuginfo_detail -> {
                finish()
            }
        }
    }
}
