/*
 * Resolves the root folder once when the class loads and derives the fixed subfolder paths from
 * it.
 */
package config;

import android.app.Application;

import com.wangjing.utilslibrary.ApplicationUtils;

import java.io.File;

/**
 * Where the app keeps its files: rootDir is the app's own files folder (external when there is
 * one); saved pictures and temporary pictures have folders of their own under it. Each path ends
 * with a separator.
 */
public final class PathConfig {
    /**
     * Static initializers run in textual order, so rootDir must be computed before the paths
     * below; the folders are only named here, never created.
     */
    public static final String rootDir = findRoot();
    public static final String SAVE_IMAGE_PATH = rootDir + "save_image" + File.separator;
    public static final String TEMP_IMAGE_PATH = rootDir + "temp_image" + File.separator;
    /** Downloaded originals of previewed pictures, one file per address. */
    public static final String CACHE_DIR = rootDir + "cache" + File.separator;

    private PathConfig() {
    }

    /**
     * Falls back from the external files dir to the internal files dir, then the JVM temp dir, so
     * rootDir is never null even while no Application is set.
     */
    private static String findRoot() {
        Application app = ApplicationUtils.getApp();
        File dir = null;
        if (app != null) {
            dir = app.getExternalFilesDir(null);
            if (dir == null) {
                dir = app.getFilesDir();
            }
        }
        if (dir == null) {
            dir = new File(System.getProperty("java.io.tmpdir"));
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
