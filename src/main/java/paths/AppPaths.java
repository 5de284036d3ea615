/*
 * The saved-video folder is the public Movies directory, resolved once when the class loads.
 */
package paths;

import android.os.Environment;

import java.io.File;

/** Where the app keeps the files a user saves. */
public final class AppPaths {
    /** Saved videos, ending in a separator. */
    public static final String VIDEO_SAVE_DIR = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_MOVIES).getAbsolutePath() + File.separator;

    private AppPaths() {
    }
}
