/*
 * Immutable result of a picture upload, filled once by the constructor and read through getters.
 */
package uploadevent;

/**
 * A picture upload finished: where it was started from (fromType, e.g. "type_edit" for the
 * profile editor), whether it succeeded, and the uploaded file's path.
 */
public class UploadEvent {
    private final String fromType;
    private final boolean success;
    private final String path;

    public UploadEvent(String fromType, boolean success, String path) {
        this.fromType = fromType;
        this.success = success;
        // The path is kept exactly as passed, whether or not the upload succeeded.
        this.path = path;
    }

    public String getFromType() {
        return fromType;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getPath() {
        return path;
    }
}
