/*
 * Implemented by download callers; PicDownloader calls each of these methods on the main thread.
 */
package download;

import androidx.annotation.NonNull;

/** What a download reports: its start, its progress in percent, the saved file's path or why it failed. */
public interface DownloadListener {
    void onStart();

    void onFailure(@NonNull String message);

    void onProgress(int percent);

    void onSuccess(@NonNull String path);
}
