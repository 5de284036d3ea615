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
        int w = Math.max(options.outWidth, 0);
        int h = Math.max(options.outHeight, 0);
        int degree = getRotationDegree(path);
        return degree == 90 || degree == 270 ? new Size(h, w) : new Size(w, h);
    }

    public static int getRotationDegree(String path) {
        try {
            int o = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (o) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }
}
