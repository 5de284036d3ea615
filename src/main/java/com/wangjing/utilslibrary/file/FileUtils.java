/*
 * Copies streams and makes folders, reporting the outcome as a boolean instead of throwing.
 */
package com.wangjing.utilslibrary.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File copies.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** Copies the input into the output and closes both; false when it fails. */
    public static boolean copyFile(OutputStream out, InputStream in) {
        if (out == null || in == null) {
            return false;
        }
        // try-with-resources takes ownership of both streams: they are closed on success and on
        // failure alike, so callers must not use them again.
        try (OutputStream o = out; InputStream i = in) {
            byte[] buf = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((n = i.read(buf)) != -1) {
                o.write(buf, 0, n);
            }
            o.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Makes the folder and its parents; true when it exists afterwards. */
    public static boolean createDir(String path) {
        File dir = new File(path);
        // isDirectory is checked first because mkdirs returns false for a folder that already
        // exists. A regular file at the path gives false.
        return dir.isDirectory() || dir.mkdirs();
    }
}
