package statusbar;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * The status bar of a screen: its height, and whether its icons are dark (for a light page) or
 * light (for a dark page).
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /** The status bar's height in pixels (0 where the system names none). */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Dark icons, for a light status bar. */
    public static void setLightStatusBar(Activity activity) {
        setLightIcons(activity, false);
    }

    /** Light icons, for a dark status bar. */
    public static void setDarkStatusBar(Activity activity) {
        setLightIcons(activity, true);
    }

    /** The page behind the status bar is dark: light icons. */
    public static void setDarkBackgroundMode(Activity activity) {
        setDarkStatusBar(activity);
    }

    /** The page behind the status bar is light: dark icons. */
    public static void setLightBackgroundMode(Activity activity) {
        setLightStatusBar(activity);
    }

    private static void setLightIcons(Activity activity, boolean lightIcons) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (lightIcons) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
