/*
 * Builds image and voice directory paths once, when the object is first used, and holds fixed
 * storage keys and a default page size.
 */
package app.media

import com.wangjing.utilslibrary.ActivityUtil
import java.io.File

object MediaPaths {
    @JvmField
    val imagePath = ""+ ActivityUtil.getContext().getExternalFilesDir("im_image")?.path+File.separator

    @JvmField
    val voicePath = ""+ActivityUtil.getContext().getExternalFilesDir("im_voice")?.path+File.separator

    const val TOKEN_KEY = "im_token"

    const val TOKEN_EXPIRED_AT_KEY = "im_token_expired_at"

    const val DEFAULT_LIMIT = 20

    /**
     * 获取图片存储路径
     */
    fun getImagePath(): String {
        return imagePath
    }

    /**
     * 获取语音存储路径
     */
    fun getVoicePath(): String {
        return voicePath
    }
}
