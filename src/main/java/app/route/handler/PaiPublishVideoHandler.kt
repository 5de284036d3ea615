/*
 * Starts a publish flow for the paipublishvideo host from query parameters. Ready-made network
 * images, or else a video, go straight to PaiPublishActivity; otherwise the media picker opens and
 * publishSelected routes the chosen files. The type parameter is read again in publishSelected, so
 * the picker setup chosen in handle and the screen opened afterwards stay in step. No type or type
 * 0 leads to PaiPublishActivity, and any other number leads to a forum publisher. handle always
 * returns null.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.pelmevex.app70702.activity.Forum.ForumPublishActivity
import com.pelmevex.app70702.activity.Pai.PaiPublishActivity
import com.pelmevex.app70702.entity.PaiNetFileEntity
import com.pelmevex.app70702.newforum.activity.NewForumPublish2Activity
import com.pelmevex.app70702.util.ActivityNavigator
import com.pelmevex.app70702.activity.publish.camera.CameraConfig
import com.cyrofen.base.entity.photo.FileEntity
import com.cyrofen.base.util.CameraUtil
import com.pelmevex.app70702.util.FaceAuthLimitUtil
import com.cyrofen.base.util.LoginChecker
import com.wangjing.utilslibrary.StringUtils
import config.AppConfig
import java.io.Serializable
import photo.DataManager
import router.UrlHandler
import user.UserManager

class PaiPublishVideoHandler : UrlHandler() {
    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // Each gate ends the flow with null: login comes first, then LoginChecker, then the
        // face-auth limit.
        if (!UserManager.getInstance().isLogin()) {
            ActivityNavigator.startLoginActivity(context)
            return null
        }
        if (!LoginChecker.check(context, 1)) {
            return null
        }
        if (FaceAuthLimitUtil.isLimited(2)) {
            return null
        }
        // photo_first defaults to true and album to false, so by default the picker gets
        // setHideAlbum(true) and setPhotoFirst(true).
        val photoFirst = uri.getBooleanQueryParameter("photo_first", true)
        val album = uri.getBooleanQueryParameter("album", false)
        val images = uri.getQueryParameter("images")
        // images is parsed as a JSON array of strings. A non-empty list takes precedence over
        // video, which is used only when no images are given.
        val netFiles = JSON.parseArray(images, String::class.java)
        val video = uri.getQueryParameter("video")
        if (netFiles != null && netFiles.size > 0) {
            // A missing type is treated as 0; a type that is not numeric yields null and opens
            // nothing.
            val type = uri.getQueryParameter("type").let { if (it == null) 0 else it.toIntOrNull() }
            if (type != null) {
                if (type == 0) {
                    val intent = Intent(context, PaiPublishActivity::class.java)
                    val paiNetFileEntity = PaiNetFileEntity()
                    paiNetFileEntity.files = netFiles
                    // Network images are stored with entity type 0, while the video branch below
                    // stores type 2. A query type other than 0 ends here with nothing opened.
                    paiNetFileEntity.type = 0
                    intent.putExtra("content", ActivityNavigator.getContentQueryParam(uri))
                    intent.putExtra("NETFILEDATA", paiNetFileEntity)
                    context.startActivity(intent)
                    return null
                }
            }
        } else if (!StringUtils.isEmpty(video)) {
            val type = uri.getQueryParameter("type").let { if (it == null) 0 else it.toIntOrNull() }
            if (type != null) {
                // Only type 0 opens the editor for a video; any other number falls through to
                // return null.
                if (type == 0) {
                    val intent = Intent(context, PaiPublishActivity::class.java)
                    val paiNetFileEntity = PaiNetFileEntity()
                    paiNetFileEntity.video = video
                    paiNetFileEntity.type = 2
                    intent.putExtra("content", ActivityNavigator.getContentQueryParam(uri))
                    intent.putExtra("NETFILEDATA", paiNetFileEntity)
                    context.startActivity(intent)
                    return null
                }
            }
        } else {
            // With neither images nor video given, the picker opens, and the type chooses its
            // camera use mode and item limit.
            val dataTypeStr = uri.getQueryParameter("type")
            if (dataTypeStr != null) {
                // Integer.valueOf throws NumberFormatException for a non-numeric type, unlike the
                // toIntOrNull parsing in the branches above.
                val dataType = Integer.valueOf(uri.getQueryParameter("type"))
                if (dataType != null && dataType == 0) {
                    DataManager.getInstance().setCameraMode(if (CameraUtil.isVideoEnabled(CameraConfig.CAMERA_USE_MODE.PAI)) -1 else 0)
                        .setMaxCount(9)
                        .setHideAlbum(!album)
                        .setPhotoFirst(photoFirst)
                        .setSingle(false)
                        .start { result ->
                            publishSelected(result, uri, context)
                        }
                } else {
                    // Any non-zero type uses the FORUM camera use mode and the configured maximum
                    // image count instead of 9.
                    DataManager.getInstance().setCameraMode(if (CameraUtil.isVideoEnabled(CameraConfig.CAMERA_USE_MODE.FORUM)) -1 else 0)
                        .setMaxCount(AppConfig.getInstance().getMaxImageCount())
                        .setHideAlbum(!album)
                        .setPhotoFirst(photoFirst)
                        .setSingle(false)
                        .start { result ->
                            publishSelected(result, uri, context)
                        }
                }
            } else {
                // Without a type, the picker is set up the same way as for type 0.
                DataManager.getInstance().setCameraMode(if (CameraUtil.isVideoEnabled(CameraConfig.CAMERA_USE_MODE.PAI)) -1 else 0)
                    .setMaxCount(9)
                    .setHideAlbum(!album)
                    .setPhotoFirst(photoFirst)
                    .setSingle(false)
                    .start { result ->
                        publishSelected(result, uri, context)
                    }
            }

        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "paipublishvideo"
    }

    /**
     * Routes picked files by the same type parameter. If it is absent, PaiPublishActivity opens
     * without the content extra; 0 opens it with content; any other number goes to a forum
     * publisher chosen by the configured forum publish type.
     */
    fun publishSelected(result: List<FileEntity>, uri: Uri, context: Context) {

        val dataTypeStr = uri.getQueryParameter("type")
        if (dataTypeStr != null) {
            val dataType = Integer.valueOf(uri.getQueryParameter("type"))
            if (dataType != null && dataType == 0) {
                val intent = Intent(context, PaiPublishActivity::class.java)
                intent.putExtra("BEFORESELECTLIST", result as Serializable)
                intent.putExtra("content", ActivityNavigator.getContentQueryParam(uri))
                context.startActivity(intent)
            } else {
                // Forum publish type 1 uses NewForumPublish2Activity with a numeric fid: the fid
                // query value when it is non-empty, otherwise the configured default. Both must
                // parse as integers; for example, fid=12 overrides a default of 5.
                if (AppConfig.getInstance().getForumPublishType() == 1) {
                    var fid: Number = Integer.valueOf(AppConfig.getInstance().getDefaultFid())
                    if (!StringUtils.isEmpty(uri.getQueryParameter("fid"))) {
                        fid = Integer.valueOf(uri.getQueryParameter("fid"))
                    }
                    NewForumPublish2Activity.navToActivityWithFidFromAlbum(context, fid.toInt(), result)
                } else {
                    publishToForum(result, uri, context)
                }
            }
        } else {
            val intent = Intent(context, PaiPublishActivity::class.java)
            intent.putExtra("BEFORESELECTLIST", result as Serializable)
            context.startActivity(intent)
        }

    }

    /**
     * Opens ForumPublishActivity with the picked files unless the face-auth limit applies. The fid
     * extra is the query value as a String when present, and otherwise the default fid as an Int,
     * so the receiver sees a different extra type depending on the link.
     */
    fun publishToForum(result: List<FileEntity>, uri: Uri, context: Context) {
        val fid = uri.getQueryParameter("fid")
        if (!StringUtils.isEmpty(fid)) {
            if (FaceAuthLimitUtil.isLimited(0)) {
                return
            }
            val intent = Intent(context, ForumPublishActivity::class.java)
            intent.putExtra("beforeselectlist", result as Serializable)
            intent.putExtra("fid", fid)
            context.startActivity(intent)
        } else {
            if (FaceAuthLimitUtil.isLimited(0)) {
                return
            }
            val intent = Intent(context, ForumPublishActivity::class.java)
            intent.putExtra("beforeselectlist", result as Serializable)
            val defaultFid = Integer.valueOf(AppConfig.getInstance().getDefaultFid())
            intent.putExtra("fid", defaultFid.toInt())
            context.startActivity(intent)
        }
    }
}
