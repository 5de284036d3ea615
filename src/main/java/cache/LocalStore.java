/*
 * Every with call wraps the application context's private local_store preferences, so separate
 * instances see the same values. putList stores the list as one fastjson string under the key.
 * apply writes it in the background, so the call returns before the data reaches disk.
 */
package cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * Lists a screen keeps on the device between runs (the profile editor keeps the order of the
 * album it was given), as JSON in the app's "local_store" preferences.
 */
public final class LocalStore {
    private final SharedPreferences prefs;

    private LocalStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("local_store", Context.MODE_PRIVATE);
    }

    public static LocalStore with(Context context) {
        return new LocalStore(context);
    }

    /** Keeps list under key, replacing what was there. */
    public void putList(String key, List<?> list) {
        prefs.edit().putString(key, JSON.toJSONString(list)).apply();
    }
}
