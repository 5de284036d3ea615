package events;

/**
 * Posted on the application bus when a forum task's upload changed; the upload queue page reloads on it.
 */
public class ForumTaskEvent {
}
