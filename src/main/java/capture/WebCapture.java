/*
 * Built through its Builder, then started. start reports onStart on the calling thread and hands
 * the drawing to the activity's main thread, where the callback gets onSuccess with a new bitmap
 * or onFail with ERROR_EMPTY or ERROR_MEMORY. Without scroll capture one screen is drawn. With it,
 * the picture's height is the page's content height clamped between one screen and maxScreens
 * screens, and it is drawn band by band after scrolling the view to each band.
 */
package capture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.webkit.WebView;

import poster.PosterCallback;

/**
 * Takes a picture of a web page for a share poster: the visible screen, or (scroll capture) the
 * page from its top, screen by screen, up to a number of screens, stitched into one picture.
 * The page is left scrolled where the capture ended; the caller scrolls it back.
 */
public class WebCapture {
    /** Nothing to capture (no page, or a page of no size). */
    public static final int ERROR_EMPTY = 1;
    /** The picture did not fit in memory. */
    public static final int ERROR_MEMORY = 2;

    private final Activity activity;
    private final WebView webView;
    private final boolean scrollCapture;
    private final int maxScreens;
    private final PosterCallback callback;

    private WebCapture(Builder builder) {
        this.activity = builder.activity;
        this.webView = builder.webView;
        this.scrollCapture = builder.scrollCapture;
        // Zero or a negative count becomes 1, so the height bound is at least one screen.
        this.maxScreens = Math.max(1, builder.maxScreens);
        this.callback = builder.callback;
    }

    /** Captures now, on the main thread, and answers the callback. */
    public void start() {
        if (callback != null) {
            callback.onStart();
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                capture();
            }
        });
    }

    private void capture() {
        if (webView == null || webView.getWidth() <= 0 || webView.getHeight() <= 0) {
            fail(ERROR_EMPTY, "the page has no size");
            return;
        }
        int width = webView.getWidth();
        int screen = webView.getHeight();
        int height = screen;
        if (scrollCapture) {
            // getContentHeight is in CSS pixels, so density turns it into view pixels: 1000 at
            // density 3 gives 3000. With a 2000 px screen and maxScreens 4 that picture is 3000
            // high, and content shorter than a screen still gives one full screen.
            int content = (int) (webView.getContentHeight() * webView.getResources().getDisplayMetrics().density);
            height = Math.max(screen, Math.min(content, screen * maxScreens));
        }
        Bitmap bitmap;
        try {
            // RGB_565 uses half the memory of ARGB_8888 but has no alpha, hence the white fill
            // below.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError e) {
            fail(ERROR_MEMORY, "out of memory");
            return;
        }
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (int top = 0; top < height; top += screen) {
            if (scrollCapture) {
                webView.scrollTo(0, top);
            }
            canvas.save();
            // draw paints the view at its current scroll, so this shift puts each band at its own
            // picture row. When the last scroll is clamped at the page bottom, e.g. content 3000
            // and screen 2000, scrollY is 1000 and the shift is 1000, so the rows still land where
            // they belong.
            canvas.translate(0, top - webView.getScrollY());
            webView.draw(canvas);
            canvas.restore();
            if (!scrollCapture) {
                break;
            }
        }
        if (callback != null) {
            callback.onSuccess(bitmap, true);
        }
    }

    private void fail(int type, String message) {
        if (callback != null) {
            callback.onFail(type, message);
        }
    }

    public static class Builder {
        private final Activity activity;
        private WebView webView;
        private boolean scrollCapture;
        private int maxScreens = 1;
        private PosterCallback callback;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public Builder setScrollCapture(boolean scrollCapture) {
            this.scrollCapture = scrollCapture;
            return this;
        }

        public Builder setMaxScreens(int maxScreens) {
            this.maxScreens = maxScreens;
            return this;
        }

        public Builder setCallback(PosterCallback callback) {
            this.callback = callback;
            return this;
        }

        public WebCapture build() {
            return new WebCapture(this);
        }
    }
}
