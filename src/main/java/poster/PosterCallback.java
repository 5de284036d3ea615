/*
 * Three callbacks a capture reports through; several onSuccess calls may arrive, and isLast flags
 * the final one.
 */
package poster;

import android.graphics.Bitmap;

/**
 * How a poster (a picture of a page) capture goes: started, done (the picture; isLast: no more
 * pictures follow) or failed (errorType: {@code 1} nothing to capture, {@code 2} out of memory).
 */
public interface PosterCallback {
    void onStart();

    void onSuccess(Bitmap bitmap, boolean isLast);

    void onFail(int errorType, String error);
}
