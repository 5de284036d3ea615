/*
 * Handles gominiprogram links. While the top activity is the push or start screen, it stores a
 * flag and the whole link in PreferenceStore instead of opening anything. Otherwise it opens the
 * mini program at once through openMiniProgram. Either way the caller receives null.
 */
package app.route.handler

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app70702.activity.MiPushActivity
import com.pelmevex.app70702.activity.StartActivity
import com.cyrofen.base.util.ShareLauncher
import com.wangjing.utilslibrary.ActivityUtil
import com.wangjing.utilslibrary.Logger
import router.UrlHandler
import prefs.PreferenceStore

class MiniProgramRouteHandler : UrlHandler() {

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri: Uri = Uri.parse(url)
        val nowActivity: Activity = ActivityUtil.getTopActivity()
        if (nowActivity is MiPushActivity || nowActivity is StartActivity) { // 处于启动页或推送页时,先保存跳转信息
            PreferenceStore.getInstance().putBoolean("gominiprogram", true)
            PreferenceStore.getInstance().putString("miniprogram", url)
        } else {
            openMiniProgram(uri)
        }
        return null
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "gominiprogram"
    }

    /**
     * Rebuilds the mini program path by appending every query parameter except pid, path and appid
     * as &name=value. For example, path=pages/index, pid=p and from=home give
     * "pages/index&from=home". Values are appended as getQueryParameter decodes them, and the
     * separator is always "&".
     */
    fun openMiniProgram(uri: Uri) {
        val paramsName: Set<String?> = uri.getQueryParameterNames()
        val pid = uri.getQueryParameter("pid")
        // A missing path yields an empty prefix.
        val path = StringBuilder(uri.getQueryParameter("path") ?: "")
        Logger.debug("parseMiniProgram", "path before-->$path")
        for (paramName in paramsName) {
            Logger.debug("parseMiniProgram", "params name:$paramName")
            if ("pid" != paramName && "path" != paramName && "appid" != paramName) {
                path.append("&").append(paramName).append("=")
                    .append(uri.getQueryParameter(paramName))
            }
        }
        Logger.debug("parseMiniProgram", "pid-->$pid")
        Logger.debug("parseMiniProgram", "path-->$path")
        ShareLauncher.launchMiniProgram(pid, path.toString())

    }
}
