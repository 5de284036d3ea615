/*
 * One shared instance forwards every get and put to MMKV's default store. It opens MMKV on the
 * first call if nothing in the process has done so yet. Nothing is cached here, so each call reads
 * or writes MMKV directly, and a value put in one call is seen by the next get.
 */
package com.wangjing.utilslibrary.sharedpreferences;

import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's settings store: keys and values kept in the default MMKV. The app's other store
 * names (PrefsStore, PreferenceStore, KeyValueStore, PreferenceUtils) are this one
 * store: a value put under one name reads back under every other, and under MMKV itself.
 */
public class SpUtils {
    private static final SpUtils INSTANCE = new SpUtils();

    protected SpUtils() {
    }

    public static SpUtils getInstance() {
        return INSTANCE;
    }

    private static MMKV kv() {
        // getRootDir stays null until some initialize call has run in this process.
        if (MMKV.getRootDir() == null) {
            // read before the application initialised MMKV (its first line reads a setting): open it
            // with the application the process runs
            try {
                // No context is passed in, so the current application is fetched by reflection. If
                // it can't be reached, whichever getter or setter was called throws
                // IllegalStateException.
                MMKV.initialize((android.content.Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return MMKV.defaultMMKV();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return kv().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        kv().putBoolean(key, value);
    }

    public String getString(String key, String defValue) {
        return kv().getString(key, defValue);
    }

    /** A null value removes the key. */
    public void putString(String key, String value) {
        // After a null value, contains(key) is false and getString returns its defValue.
        if (value == null) {
            kv().remove(key);
        } else {
            kv().putString(key, value);
        }
    }

    public int getInt(String key, int defValue) {
        return kv().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        kv().putInt(key, value);
    }

    public long getLong(String key, long defValue) {
        return kv().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        kv().putLong(key, value);
    }

    public HashSet<String> getStringSet(String key, HashSet<String> defValue) {
        // null as MMKV's default separates a missing key from a stored set. The copy gives the
        // caller a HashSet it can change freely, while a missing key returns defValue itself.
        Set<String> set = kv().getStringSet(key, null);
        return set == null ? defValue : new HashSet<>(set);
    }

    public void putStringSet(String key, Set<String> value) {
        kv().putStringSet(key, value);
    }

    public boolean contains(String key) {
        return kv().contains(key);
    }

    public void remove(String key) {
        kv().remove(key);
    }
}
