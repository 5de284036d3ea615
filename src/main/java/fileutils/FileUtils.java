package fileutils;

/** Paths of files on this device. */
public final class FileUtils {
    private FileUtils() {
    }

    /** The path without a "file://" scheme in front. */
    public static String normalizePath(String path) {
        return path != null && path.startsWith("file://") ? path.substring("file://".length()) : path;
    }
}
