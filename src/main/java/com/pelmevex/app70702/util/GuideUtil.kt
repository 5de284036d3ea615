/*
 * Shows the notification-permission guide dialog for a given scene, but only when notifications
 * are off, the global ad is not open and DateUtil reports the guide has not been shown under its
 * date key; otherwise nothing happens.
 */
package com.pelmevex.app70702.util

import android.content.Context
import com.pelmevex.app70702.MyApplication
import com.pelmevex.app70702.wedgit.dialog.NotificationCloseDialog
import com.wangjing.utilslibrary.PermissionPageUtils
import com.wangjing.utilslibrary.SystemUtils
import com.wangjing.utilslibrary.sharedpreferences.SpUtils

object GuideUtil {

    fun showNotificationDialog(context: Context, scene: Int, vararg isMain: Boolean) {
        if (!SystemUtils.isNotificationEnabled(context)
            && !MyApplication.ismGlobalAdOpen()
            && !DateUtil.hasShowNotiGuide("notification_dialog_open_date")
        ) {
            val currentTimeMillis = System.currentTimeMillis()
            val dialog = NotificationCloseDialog(context, scene)
            // The time is saved under "notificationTime" only when exactly one flag is passed and
            // it is true; passing none or several skips it.
            if (isMain.size == 1 && isMain[0]) {
                SpUtils.getInstance().putLong("notificationTime", currentTimeMillis)
            }
            dialog.show()
        }
    }

    fun openNotificationLock(context: Context) {
        PermissionPageUtils(context).jumpToNotificaitonPage()
    }
}
