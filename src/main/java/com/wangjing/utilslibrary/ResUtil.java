package com.wangjing.utilslibrary;

/**
 * Reads the app's resources; see {@link ResourceUtils}.
 */
public final class ResUtil {
    private ResUtil() {
    }

    public static String getString(int id) {
        return ResourceUtils.getString(id);
    }

    /** A bool resource, or a string resource that reads "true" or "1". */
    public static boolean getBoolean(int id) {
        return ResourceUtils.getBoolean(id);
    }

    public static float getDimension(int id) {
        return ResourceUtils.getDimension(id);
    }
}
