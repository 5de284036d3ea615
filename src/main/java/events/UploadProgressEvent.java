package events;

/**
 * Posted on the application bus when a file of a publish task uploaded a part; the upload queue page reloads on it.
 */
public class UploadProgressEvent {
}
