/*
 * Singleton subclass of SpUtils, created when the class loads, that only adds a static accessor to
 * the inherited behaviour.
 */
package prefs;

import com.wangjing.utilslibrary.sharedpreferences.SpUtils;

/**
 * The app's settings store under another name: the same keys and values as {@link SpUtils}.
 */
public class PrefsStore extends SpUtils {
    private static final PrefsStore INSTANCE = new PrefsStore();

    protected PrefsStore() {
    }

    public static PrefsStore getInstance() {
        return INSTANCE;
    }
}
