package event;

/** The open thread must be loaded again (e.g. after it was edited). */
public class PostRefreshEvent {
}
