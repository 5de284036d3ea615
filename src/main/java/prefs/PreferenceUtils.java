/*
 * A single eager instance reached through getInstance(), with every behaviour inherited unchanged
 * from SpUtils; subclasses may still extend it.
 */
package prefs;

import com.wangjing.utilslibrary.sharedpreferences.SpUtils;

/**
 * The app's settings store under another name: the same keys and values as {@link SpUtils}.
 */
public class PreferenceUtils extends SpUtils {
    private static final PreferenceUtils INSTANCE = new PreferenceUtils();

    protected PreferenceUtils() {
    }

    public static PreferenceUtils getInstance() {
        return INSTANCE;
    }
}
