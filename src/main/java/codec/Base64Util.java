/*
 * Stateless static helpers. decode and bitmapToBase64 go through android.util.Base64. decodeBitmap
 * reads only the picture's bounds first, then decodes once at the chosen sample size.
 */
package codec;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Base64 helpers for links and pictures, and the bounded picture decoder the editors use.
 */
public class Base64Util {

    /** Decodes Base64 text (default alphabet, line breaks allowed) into its bytes. */
    public static byte[] decode(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }

    /** A bitmap as JPEG bytes in Base64 (no line breaks), the form a web page takes in a data URL. */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 keeps the most detail at the largest size, and JPEG drops any transparency.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Decodes the picture file at path, sampled down by powers of two until it fits in
     * maxWidth x maxHeight; null when the path is null or the file is no picture.
     */
    public static Bitmap decodeBitmap(String path, int maxWidth, int maxHeight) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // e.g. 4000x3000 into 1080x1920: sample 2 gives 2000x1500 and sample 4 gives 1000x750,
        // which fits. A file that is not a picture leaves both sizes at -1, so sample stays 1 and
        // the second decode returns null.
        while (options.outWidth / sample > maxWidth || options.outHeight / sample > maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
