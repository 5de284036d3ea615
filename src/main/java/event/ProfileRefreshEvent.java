package event;

/** The user's dating profile was saved; pages showing it load it again. */
public class ProfileRefreshEvent {
}
