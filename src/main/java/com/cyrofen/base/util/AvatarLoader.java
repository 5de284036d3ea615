/*
 * Static avatar helpers over the wangjing ImageLoader. Every load, by Uri or by URL, builds its
 * options in avatarOptions, so all avatars share the same placeholder, error image, size and
 * circle crop. The short overloads are aliases that forward to loadAvatar, so a change to
 * avatarOptions reaches all of them.
 */
package com.cyrofen.base.util;

import android.net.Uri;
import android.widget.ImageView;

import com.pelmevex.app70702.R;
import com.wangjing.imageloader.ImageOptions;

/**
 * Loads user and group avatars through {@link ImageLoader}: cropped to a circle, decoded at
 * 200x200, with the default avatar while loading and on failure. Every method is static;
 * {@link #INSTANCE} and {@link #ImageLoader} are the names callers reach it by.
 */
public final class AvatarLoader {

    public static final AvatarLoader INSTANCE = new AvatarLoader();
    /**
     * A second public name for the same object. Inside this class the simple name ImageLoader
     * means this field, so the library class is written out with its full package name.
     */
    public static final AvatarLoader ImageLoader = INSTANCE;

    private AvatarLoader() {
    }

    private static ImageOptions avatarOptions(int defaultRes) {
        // Placeholder and error image are both defaultRes, so a failed load looks the same as one
        // still loading. override(200, 200) decodes the image small whatever the source size.
        return ImageOptions.placeholder(defaultRes).error(defaultRes).override(200, 200).circleCrop().build();
    }

    public static void loadAvatar(ImageView view, Uri uri) {
        // Uri loads that give no default use R.mipmap.icon_default_avatar.
        loadAvatar(view, uri, R.mipmap.icon_default_avatar);
    }

    public static void loadAvatar(ImageView view, Uri uri, int defaultRes) {
        com.wangjing.imageloader.ImageLoader.loadUri(view, uri, avatarOptions(defaultRes));
    }

    /**
     * URL loads always use the default avatar; no URL overload here takes a custom defaultRes.
     */
    public static void loadAvatar(ImageView view, String url) {
        com.wangjing.imageloader.ImageLoader.loadUrl(view, url, avatarOptions(R.mipmap.icon_default_avatar));
    }

    public static void displayAvatar(ImageView view, Uri uri) {
        loadAvatar(view, uri);
    }

    public static void loadImage(ImageView view, Uri uri) {
        loadAvatar(view, uri);
    }

    public static void load(ImageView view, Uri uri) {
        loadAvatar(view, uri);
    }

    public static void load(ImageView view, String url) {
        loadAvatar(view, url);
    }

    public static void display(ImageView view, String url) {
        loadAvatar(view, url);
    }

    public static void loadUri(ImageView view, Uri uri, int defaultRes) {
        loadAvatar(view, uri, defaultRes);
    }
}
