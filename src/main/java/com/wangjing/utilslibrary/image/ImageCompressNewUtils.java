/*
 * Runs a single pipeline. It reads the bounds, subsamples by a power of two, scales exactly to the
 * 1920 limit and rotates by EXIF. It then re-encodes in memory at falling quality and writes one
 * temp file. Each intermediate bitmap is recycled once it has been replaced, and the last one is
 * recycled before the file write. A decode failure or write error returns srcPath unchanged.
 */
package com.wangjing.utilslibrary.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Compresses a picture for upload into a JPEG under the output folder.
 */
public final class ImageCompressNewUtils {
    private ImageCompressNewUtils() {
    }

    /**
     * Decodes the picture (turned upright), then lowers the JPEG quality from the given one until
     * the file is at most maxSize bytes (0: no limit). An original picture (isOriginal) keeps its
     * pixel size; any other is scaled down so that its long side is at most 1920 pixels.
     * Returns the compressed file's path, or the source path when it can't be decoded.
     */
    public static String compressImageNew(String srcPath, String outDir, int quality, int maxSize, boolean isOriginal) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, bounds);
        // The bounds-only decode allocates no pixels. A size of zero or less means the file can't
        // be read as an image.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return srcPath;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        // The sample stays a power of two and keeps the decoded long side at 1920 or more. For
        // 5000 px, 5000/2 = 2500 is at least 1920, so the sample becomes 2. Then 5000/4 = 1250
        // stops the loop, and the image decodes at about 2500.
        while (!isOriginal && longSide / (sample * 2) >= 1920) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return srcPath;
        }
        int decodedLong = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Subsampling alone can leave up to about twice the limit, so an exact scale finishes the
        // job. For example, 2500 is scaled by 0.768 to 1920.
        if (!isOriginal && decodedLong > 1920) {
            float scale = 1920f / decodedLong;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap may return the same bitmap, which must not be recycled then; the
            // same holds for createBitmap below.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        // Rotation comes after scaling, so fewer pixels are turned. The long-side limit is the
        // same either way.
        int degree = ImageUtils.getRotationDegree(srcPath);
        if (degree != 0) {
            Matrix m = new Matrix();
            m.postRotate(degree);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }
        // The starting quality is clamped to 10..100.
        int q = Math.max(10, Math.min(quality, 100));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, q, bytes);
        // A maxSize of 0 or less skips the loop. Otherwise each try drops by 10 while q is above
        // 10: from 80 the tries end at 10, but from 85 they run 75, ..., 15, 5. The final bytes
        // can still exceed maxSize.
        while (maxSize > 0 && bytes.size() > maxSize && q > 10) {
            q -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, q, bytes);
        }
        bitmap.recycle();
        File dir = new File(outDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File out;
        // createTempFile gives every call its own compress_*.jpg name, so results don't overwrite
        // each other. If outDir couldn't be made, it throws IOException and srcPath is returned.
        try (FileOutputStream fos = new FileOutputStream(out = File.createTempFile("compress_", ".jpg", dir))) {
            bytes.writeTo(fos);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return srcPath;
        }
    }
}
