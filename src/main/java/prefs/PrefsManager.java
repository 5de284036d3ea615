package prefs;

import com.wangjing.utilslibrary.sharedpreferences.SpUtils;

/**
 * The app's settings store under another name: the same keys and values as {@link SpUtils}.
 */
public class PrefsManager extends SpUtils {
    private static final PrefsManager INSTANCE = new PrefsManager();

    protected PrefsManager() {
    }

    public static PrefsManager getInstance() {
        return INSTANCE;
    }
}
