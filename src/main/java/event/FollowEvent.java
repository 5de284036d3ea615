/*
 * An immutable value posted on the bus. Here the user is identified by a String uid, unlike the
 * int id used by FollowChangeEvent.
 */
package event;

/**
 * The viewer followed (status 1) or unfollowed (0) the user uid. fromOtherPage tells a profile
 * page whether the change was made elsewhere (then it updates itself) or by itself.
 */
public class FollowEvent {
    private final String uid;
    private final int status;
    private final boolean fromOtherPage;

    public FollowEvent(String uid, int status, boolean fromOtherPage) {
        this.uid = uid;
        this.status = status;
        this.fromOtherPage = fromOtherPage;
    }

    public String getUid() {
        return uid;
    }

    public int getStatus() {
        return status;
    }

    public boolean isFromOtherPage() {
        return fromOtherPage;
    }
}
