/*
 * Carries only the new name, fixed at construction; receivers apply it to the user they already
 * show.
 */
package event;

/** A user's name changed; profile pages showing it update their title and header. */
public class UsernameChangeEvent {
    private final String username;

    public UsernameChangeEvent(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
