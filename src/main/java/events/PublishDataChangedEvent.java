package events;

/**
 * Posted on the application bus when the upload queue changed (a task was added or cancelled); the upload queue page reloads on it.
 */
public class PublishDataChangedEvent {
}
