package prefs;

import com.wangjing.utilslibrary.sharedpreferences.SpUtils;

/**
 * The app's settings store under another name: the same keys and values as {@link SpUtils}.
 */
public class PrefManager extends SpUtils {
    private static final PrefManager INSTANCE = new PrefManager();

    protected PrefManager() {
    }

    public static PrefManager getInstance() {
        return INSTANCE;
    }
}
