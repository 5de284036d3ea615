/*
 * Puts a single text banner on top of the foreground activity's decor view while a permission
 * prompt is up and removes it later; the singleton remembers that one banner through a weak
 * reference, and show always clears the previous banner first.
 */
package tips;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wangjing.utilslibrary.ActivityUtil;

import java.lang.ref.WeakReference;

/**
 * While a system permission request is on screen, a banner at the top of the current screen says
 * what the permission is for; hide() takes it away again.
 */
public final class PermissionTipHelper {

    public static final PermissionTipHelper INSTANCE = new PermissionTipHelper();

    /**
     * The reference is weak so the banner, and through it its activity, can still be collected if
     * hide is never called.
     */
    private WeakReference<TextView> shown;

    private PermissionTipHelper() {
    }

    /** Shows the tip over the top screen (replacing one already shown); an empty tip shows nothing. */
    public void show(String tip) {
        // Hiding first keeps at most one banner, even when the new tip is empty or no activity is
        // on top.
        hide();
        Activity activity = ActivityUtil.getTopActivity();
        if (activity == null || TextUtils.isEmpty(tip)) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        TextView banner = new TextView(activity);
        // This is 12 dp in pixels, truncated: at density 2.625 the product 31.5 becomes 31.
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        banner.setPadding(padding, padding, padding, padding);
        banner.setBackgroundColor(Color.WHITE);
        banner.setTextColor(Color.parseColor("#333333"));
        banner.setText(tip);
        // The banner spans the full width at the top of the decor view; because it is added last,
        // it draws over the screen's content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        decor.addView(banner, params);
        shown = new WeakReference<>(banner);
    }

    public void hide() {
        TextView banner = shown == null ? null : shown.get();
        // The parent check skips a banner that has already been detached.
        if (banner != null && banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        shown = null;
    }
}
