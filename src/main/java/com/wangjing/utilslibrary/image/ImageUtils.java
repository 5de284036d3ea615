/*
 * Reads image dimensions and EXIF rotation from files and computes display sizes.
 * getRotationDegree is shared with ImageCompressNewUtils, which rotates the pixels by it. Every
 * method returns a fallback value instead of throwing on an unreadable file.
 */
package com.wangjing.utilslibrary.image;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * Image file sizes.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    /** The size the image shows at: width and height swap when its EXIF turns it by 90 or 270 degrees. */
    public static Size getRotationImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // An undecodable file reports sizes below zero, and clamping turns them into 0x0.
        int w = Math.max(options.outWidth, 0);
        int h = Math.max(options.outHeight, 0);
        int degree = getRotationDegree(path);
        // For example, a 4000x3000 photo whose EXIF turns it by 90 degrees gives Size(3000, 4000).
        return degree == 90 || degree == 270 ? new Size(h, w) : new Size(w, h);
    }

    public static int getRotationDegree(String path) {
        try {
            // A missing orientation tag counts as normal, which gives 0.
            int o = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (o) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Flipped and transposed orientations also map to 0, so they are neither rotated
                // nor swapped.
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            // An unreadable file or broken EXIF gives 0 instead of an exception.
            return 0;
        }
    }

    /** A path or URL with each '#' (井) written as "%23", so it is not read as a URL fragment; null stays null. */
    public static String relpaceJING(String url) {
        return url == null ? null : url.replace("#", "%23");
    }

    /**
     * The size one lone image shows at, as "width#height": the image scaled to fit maxWidth x
     * maxHeight keeping its ratio, then each side raised to at least minWidth / minHeight.
     * "0#0" when the image's own size is unknown.
     */
    public static String getOneImageSize(Integer width, Integer height, int maxHeight, int minHeight, int maxWidth, int minWidth) {
        if (width == null || height == null || width <= 0 || height <= 0) {
            return "0#0";
        }
        // The smaller ratio keeps both sides inside the box and can also enlarge a small image.
        // For example, 1000x500 in 600x600 uses min(0.6, 1.2) = 0.6 and gives 600#300. With
        // minHeight 400 it becomes 600#400, no longer keeping the ratio. 100x100 in the same box
        // gives 600#600.
        float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
        int w = Math.max(Math.round(width * scale), minWidth);
        int h = Math.max(Math.round(height * scale), minHeight);
        return w + "#" + h;
    }
}
