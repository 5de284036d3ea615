package storage;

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

    /** Stores a boolean, number or string under the key by its type. */
    public void put(String key, Object value) {
        if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            putLong(key, (Long) value);
        } else {
            putString(key, value == null ? null : String.valueOf(value));
        }
    }
}
