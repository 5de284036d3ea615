package userevent;

/** The user's profile data changed on the server; pages showing it load it again. */
public class DataRefreshEvent {
}
