package task;

/** The reading task's progress changed: the screen rebinds its progress view. */
public class TaskProgressEvent {
}
