package userevent;

/** The signed-in user's stored info (name, avatar, gender) changed. */
public class UserChangedEvent {
}
