package event;

/** A tab page of the forum screen finished reloading: the pull-to-refresh spinner can stop. */
public class RefreshCompleteEvent {
}
