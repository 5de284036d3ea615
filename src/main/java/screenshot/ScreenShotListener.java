package screenshot;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Notices screenshots the user takes while a screen listens: it watches the media store for new
 * pictures whose path names them a screenshot and were added in the last few seconds, and hands
 * the picture's path to the callback (once per picture).
 */
public class ScreenShotListener {
    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot", "截屏", "截图"};
    private static final long MAX_AGE_MS = 10_000L;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ContentObserver observer;
    private ScreenShotCallback callback;
    private String lastPath;

    public interface ScreenShotCallback {
        void onScreenShot(String path);
    }

    private ScreenShotListener(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ScreenShotListener newInstance(Context context) {
        return context == null ? null : new ScreenShotListener(context);
    }

    public void setCallback(ScreenShotCallback callback) {
        this.callback = callback;
    }

    public void startListen() {
        if (observer != null) {
            return;
        }
        observer = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                checkLatest();
            }
        };
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stopListen() {
        if (observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
    }

    private void checkLatest() {
        ContentResolver resolver = context.getContentResolver();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            long addedMs = cursor.getLong(1) * 1000L;
            if (path == null || path.equals(lastPath) || System.currentTimeMillis() - addedMs > MAX_AGE_MS) {
                return;
            }
            String lower = path.toLowerCase();
            for (String keyword : KEYWORDS) {
                if (lower.contains(keyword)) {
                    lastPath = path;
                    if (callback != null) {
                        callback.onScreenShot(path);
                    }
                    return;
                }
            }
        } catch (SecurityException e) {
            // Without permission to read pictures no screenshot can be noticed.
        }
    }
}
