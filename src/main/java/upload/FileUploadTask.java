/*
 * Pairs one file with a cancel flag.
 */
package upload;

import com.cyrofen.base.entity.photo.FileEntity;

/**
 * The upload of one file of a publish task; cancelling it stops the upload.
 */
public class FileUploadTask {
    public final FileEntity file;
    public boolean cancelled;

    public FileUploadTask(FileEntity file) {
        this.file = file;
    }

    public void cancelUpload() {
        // This only sets the flag; the uploader has to read cancelled.
        cancelled = true;
    }
}
