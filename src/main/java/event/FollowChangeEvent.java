/*
 * Immutable: both values are fixed at construction and only read back through the getters.
 */
package event;

/** The follow of user userId changed to status (1 followed, 0 not), from a profile page. */
public class FollowChangeEvent {
    private final int userId;
    private final int status;

    public FollowChangeEvent(int userId, int status) {
        this.userId = userId;
        this.status = status;
    }

    public int getUserId() {
        return userId;
    }

    public int getStatus() {
        return status;
    }
}
