package photo;

import com.cyrofen.base.entity.photo.FileEntity;

import java.util.List;

/**
 * Receives the files picked in the album ({@link DataManager#start(PhotoSelectCallback)}).
 * A single abstract method, so Kotlin callers pass a lambda.
 */
public interface PhotoSelectCallback {

    /** The picked files (type 0 images, 2 videos), in the order they were picked. */
    void onResult(List<FileEntity> files);

    /** The user left the picker without picking. */
    default void cancel() {
    }
}
