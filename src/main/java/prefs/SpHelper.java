package prefs;

import com.wangjing.utilslibrary.sharedpreferences.SpUtils;

/**
 * The app's settings store under another name: the same keys and values as {@link SpUtils}.
 */
public class SpHelper extends SpUtils {
    private static final SpHelper INSTANCE = new SpHelper();

    protected SpHelper() {
    }

    public static SpHelper getInstance() {
        return INSTANCE;
    }
}
