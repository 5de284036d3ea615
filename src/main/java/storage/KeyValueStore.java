package storage;

import com.wangjing.utilslibrary.sharedpreferences.SpUtils;

/**
 * The app's settings store under another name: the same keys and values as {@link SpUtils}.
 */
public class KeyValueStore extends SpUtils {
    private static final KeyValueStore INSTANCE = new KeyValueStore();

    protected KeyValueStore() {
    }

    public static KeyValueStore getInstance() {
        return INSTANCE;
    }
}
