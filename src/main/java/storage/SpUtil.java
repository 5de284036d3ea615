package storage;

import com.wangjing.utilslibrary.sharedpreferences.SpUtils;

/**
 * The app's settings store under another name: the same keys and values as {@link SpUtils}.
 */
public class SpUtil extends SpUtils {
    private static final SpUtil INSTANCE = new SpUtil();

    protected SpUtil() {
    }

    public static SpUtil getInstance() {
        return INSTANCE;
    }
}
