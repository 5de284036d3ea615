/*
 * Turns a local path into a file-scheme Uri through Uri.fromFile.
 */
package fileprovider;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/** The Uri of a file on this device. */
public final class FileUriUtil {
    private FileUriUtil() {
    }

    public static Uri getUri(Context context, String path) {
        return Uri.fromFile(new File(path));
    }
}
