package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap helpers for images that ship with the app.
 */
public final class ImageUtil {
    private ImageUtil() {
    }

    /** Decodes the asset at {@code path} (relative to assets/), or null when it cannot be read. */
    public static Bitmap loadAssetBitmap(Context context, String path) {
        if (context == null || path == null) {
            return null;
        }
        String assetPath = path.startsWith("file:///android_asset/") ? path.substring("file:///android_asset/".length()) : path;
        // Try-with-resources closes the stream; data that cannot be decoded also gives null, from
        // decodeStream.
        try (InputStream in = context.getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
