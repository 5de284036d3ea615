/*
 * Eagerly created singleton that adds nothing to SpUtils but its own getInstance(); the protected
 * constructor still allows subclasses.
 */
package prefs;

import com.wangjing.utilslibrary.sharedpreferences.SpUtils;

/**
 * The app's settings store under another name: the same keys and values as {@link SpUtils}.
 */
public class PreferenceStore extends SpUtils {
    private static final PreferenceStore INSTANCE = new PreferenceStore();

    protected PreferenceStore() {
    }

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }
}
