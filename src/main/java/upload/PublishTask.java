/*
 * Holds one post's upload state and file tasks in public fields; cancel removes it from the
 * manager and announces the change.
 */
package upload;

import com.pelmevex.app70702.MyApplication;

import java.util.ArrayList;
import java.util.List;

import events.PublishDataChangedEvent;
import publish.PublishTaskManager;

/**
 * A post being published: its file uploads, its state (1 uploading) and its progress. Cancelling
 * takes it out of PublishTaskManager's list and tells the upload queue page.
 */
public class PublishTask {
    /**
     * Starts at 1; cancel sets it to 3.
     */
    public int taskState = 1;
    public double totalProgress;
    public double currentProgress;
    public List<FileUploadTask> fileUploadTasks = new ArrayList<>();

    public int getTaskState() {
        return taskState;
    }

    public double getTotalProgress() {
        return totalProgress;
    }

    public double getCurrentProgress() {
        return currentProgress;
    }

    public List<FileUploadTask> getFileUploadTasks() {
        return fileUploadTasks;
    }

    public void cancel() {
        taskState = 3;
        // Removal goes by equals, which is not overridden here, so only this same instance leaves
        // the list. It is already gone when the event below is posted, so a page reloading the
        // list no longer sees it.
        PublishTaskManager.getInstance().tasks.remove(this);
        MyApplication.getBus().post(new PublishDataChangedEvent());
    }
}
