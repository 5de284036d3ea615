package event;

/** A profile page's header should be drawn again from its data. */
public class HeaderRefreshEvent {
}
