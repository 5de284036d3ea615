/*
 * Decodes only the file's header to read outMimeType and maps that type to an extension. No pixels
 * are loaded.
 */
package com.wangjing.utilslibrary.image;

import android.graphics.BitmapFactory;

/**
 * The type of an image file, from its content.
 */
public final class ImageCompressUtil {
    private ImageCompressUtil() {
    }

    /** The file extension that fits the image's content: ".png", ".gif", ".webp" or ".jpg". */
    public static String ImageType(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String mime = options.outMimeType;
        // A missing or unreadable file leaves outMimeType null and gets ".jpg", as does any
        // unlisted type such as image/bmp.
        if (mime == null) {
            return ".jpg";
        }
        switch (mime) {
            case "image/png":
                return ".png";
            case "image/gif":
                return ".gif";
            case "image/webp":
                return ".webp";
            default:
                return ".jpg";
        }
    }
}
