/*
 * Event holding the uid of a removed account; the field is mutable and reads 0 until setUid is
 * called.
 */
package notify;

/**
 * Posted on the app's event bus when the user removes a remembered account (uid) from the login
 * screen's account list. The first commit posts it (LoginFragment) but lacks the class.
 */
public class UserDeleteEvent {
    private int uid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
