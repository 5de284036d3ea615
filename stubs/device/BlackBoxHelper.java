package device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the Tongdun device-fingerprint SDK behind the app's BlackBoxHelper (DEPS.md
 * "Stand-ins": native, no desktop build). init keeps the partner code; getBlackBox answers this
 * installation's fingerprint token, made once and stored, as the SDK's black box would be sent
 * with a sign-up or login.
 */
public final class BlackBoxHelper {
    /** The Tongdun partner code of the site ("" for a site without Tongdun). */
    public static String partnerCode = "";

    private static final String PREFS = "tongdun_blackbox";
    private static final String KEY = "black_box";
    private static boolean initialized;

    private BlackBoxHelper() {
    }

    public static synchronized void init(Context context, String code) {
        partnerCode = code == null ? "" : code;
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static synchronized String getBlackBox(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String box = prefs.getString(KEY, null);
        if (box == null) {
            box = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, box).apply();
        }
        return box;
    }
}
