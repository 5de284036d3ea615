/*
 * process does its file checks on a new thread and posts the outcome through a main-looper
 * Handler, so the callback may update views.
 */
package com.cyrofen.base.util

import android.media.MediaScannerConnection
import android.os.Handler
import android.os.Looper
import com.wangjing.utilslibrary.ActivityUtil
import java.io.File

/**
 * Finishes a picture file the app has written: checks it is there and not empty, lets the media
 * scanner know of it (so galleries list it), then answers with its path on the main thread.
 */
object ImageFileUtil {

    interface Callback {
        fun onSuccess(path: String)
        fun onError(errorMessage: String)
    }

    @JvmStatic
    fun process(path: String?, callback: Callback) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            val file = if (path == null) null else File(path)
            // A null path, a directory, a missing file and a zero-length file all give the same
            // error.
            if (file == null || !file.isFile || file.length() == 0L) {
                main.post { callback.onError("图片保存失败") }
                return@Thread
            }
            // With no context the scan is skipped, but success is still reported.
            ActivityUtil.getContext()?.let {
                // The scan is started without waiting for it to finish, and always as image/jpeg
                // whatever the file holds.
                MediaScannerConnection.scanFile(it, arrayOf(file.absolutePath), arrayOf("image/jpeg"), null)
            }
            main.post { callback.onSuccess(file.absolutePath) }
        }.start()
    }
}
