/*
 * Starts publishing for the paipublish host. After a chain of gates it either opens a text-only
 * editor, or it launches the media picker and, once files are chosen, opens PaiPublishActivity
 * with them. The query parameters is_text_only and show_take_photo choose the path and a picker
 * option, and the content query value is forwarded to the editor on both paths. Every path returns
 * null because activities are started here.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app70702.activity.Pai.PaiPublishActivity
import com.pelmevex.app70702.util.ActivityNavigator
import com.pelmevex.app70702.activity.publish.camera.CameraConfig
import com.cyrofen.base.util.CameraUtil
import com.pelmevex.app70702.util.FaceAuthLimitUtil
import com.cyrofen.base.util.LoginChecker
import com.wangjing.utilslibrary.ActivityUtil
import java.io.Serializable
import media.MediaConstants
import photo.DataManager
import router.UrlHandler
import user.UserManager

class PaiPublishHandler : UrlHandler() {
    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // The gates run in order, and each one stops the flow with null. Signed-out users go to
        // login first; after that, LoginChecker, the face-auth limit and the presence of a top
        // activity must all pass.
        if (!UserManager.getInstance().isLogin()) {
            ActivityNavigator.startLoginActivity(context)
            return null
        }
        if (!LoginChecker.check(context, 2)) {
            return null
        }
        if (FaceAuthLimitUtil.isLimited(2)) {
            return null
        }
        if (ActivityUtil.getTopActivity() == null) {
            return null
        }
        // isHierarchical is checked first because getBooleanQueryParameter throws on opaque URIs;
        // is_text_only defaults to false.
        if (uri.isHierarchical && uri.getBooleanQueryParameter("is_text_only", false)) {
            val intent = Intent(context, PaiPublishActivity::class.java)
            intent.putExtra("long_click_publish_text", true)
            intent.putExtra("content", ActivityNavigator.getContentQueryParam(uri))
            context.startActivity(intent)
            return null
        }
        val showCamera = uri.getBooleanQueryParameter("show_take_photo", true)
        // The picker allows up to 9 items with multi-select, and show_take_photo defaults to true.
        // Camera mode is -1 when video is enabled for the PAI camera use mode and 0 otherwise. An
        // empty selection opens nothing.
        DataManager.getInstance()
            .setCameraMode(if (CameraUtil.isVideoEnabled(CameraConfig.CAMERA_USE_MODE.PAI)) -1 else 0)
            .setMaxCount(9)
            .setSingle(false)
            .setSelectMode(MediaConstants.Publish.SelectMode.PAI)
            .setVideoMode(MediaConstants.Publish.VideoMode.PAI)
            .setOrigin(MediaConstants.Publish.Origin.PAI)
            .setShowTakePhoto(showCamera)
            .start { data ->
                if (data.size > 0) {
                    val intent = Intent(context, PaiPublishActivity::class.java)
                    intent.putExtra("content", ActivityNavigator.getContentQueryParam(uri))
                    intent.putExtra("BEFORESELECTLIST", data as Serializable)
                    context.startActivity(intent)
                }
            }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "paipublish"
    }
}
