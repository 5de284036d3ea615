/*
 * Loads avatar images through QfImage from a resource id, a URL string or a Uri, and every
 * overload shares one option set built by initAvatarOption. The overloads that take defaultRes use
 * that resource as both the placeholder and the error image.
 */
package com.pelmevex.app70702.util

import android.net.Uri
import android.widget.ImageView
import com.pelmevex.app70702.R
import com.wangjing.imageloader.ImageOptions
import com.qianfan.qfimage.QfImage

object QfImageHelper {

    fun loadAvatar(imageView: ImageView, resId: Int) {
        QfImage.loadImage(
            imageView,
            resId,
            initAvatarOption()
        )
    }

    fun loadAvatar(imageView: ImageView, url: String) {
        QfImage.loadImage(
            imageView,
            url,
            initAvatarOption()
        )
    }

    fun loadAvatar(imageView: ImageView, url: String, defaultRes: Int) {
        QfImage.loadImage(
            imageView,
            url,
            initAvatarOption(defaultRes)
        )
    }

    fun loadAvatar(imageView: ImageView, uri: Uri) {
        QfImage.loadImage(
            imageView,
            uri,
            initAvatarOption()
        )
    }

    fun loadAvatar(imageView: ImageView, uri: Uri, defaultRes: Int) {
        QfImage.loadImage(
            imageView,
            uri,
            initAvatarOption(defaultRes)
        )
    }

    /**
     * Without an argument the default avatar mipmap is used. The image is requested at 200 by 200,
     * faded in and cropped to a circle, so every avatar looks the same whatever its source.
     */
    private fun initAvatarOption(defaultRes: Int = R.mipmap.icon_default_avatar): ImageOptions {
        return ImageOptions.placeholder(defaultRes).errorImage(defaultRes)
            .override(200, 200)
            .crossFadeEnable(true)
            .circleCrop()
            .build()
    }
}
