/*
 * Forwards image loading to ImageLoader through static methods, one for each source: a URL string,
 * a Uri or a drawable resource id, some with options.
 */
package com.qianfan.qfimage;

import android.net.Uri;
import android.widget.ImageView;

import com.wangjing.imageloader.ImageLoader;
import com.wangjing.imageloader.ImageOptions;

/** The name some callers use for the app's image loader: every call goes to {@link ImageLoader}. */
public final class QfImage {

    /**
     * The instance holds no state, and every method is static.
     */
    public static final QfImage INSTANCE = new QfImage();

    private QfImage() {
    }

    public static void loadImage(ImageView view, String url) {
        ImageLoader.loadImage(view, url);
    }

    public static void loadImage(ImageView view, String url, ImageOptions options) {
        ImageLoader.loadImage(view, url, options);
    }

    public static void loadImage(ImageView view, Uri uri, ImageOptions options) {
        ImageLoader.loadImage(view, uri, options);
    }

    /**
     * Int overloads go to loadResource, so an int is always taken as a resource id.
     */
    public static void loadImage(ImageView view, int resId) {
        ImageLoader.loadResource(view, resId);
    }

    public static void loadImage(ImageView view, int resId, ImageOptions options) {
        ImageLoader.loadResource(view, resId, options);
    }
}
