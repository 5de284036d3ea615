/*
 * Gives FollowZanActiveUserEvent setters with plain names: each forwards to the parent's setter,
 * so the values land in the parent's own state and the list's handler reads them with the parent's
 * getters. No state of its own is added.
 */
package event;

import com.pelmevex.app70702.event.FollowZanActiveUserEvent;

/**
 * A follow changed on a profile opened from the "who liked me" list: the list updates its row at
 * position. It is a FollowZanActiveUserEvent, so that list's handler of it gets it.
 */
public class ZanActiveFollowEvent extends FollowZanActiveUserEvent {

    public void setFromZanActive(boolean fromZanActive) {
        setEnterFromZanActive(fromZanActive);
    }

    /** 1 followed, 0 not. */
    public void setFollowStatus(int status) {
        setIsFollow(status);
    }

    /** Whether the profile's user follows the viewer (1) or not (0). */
    public void setBeFollowed(int beFollowed) {
        setIsFans(beFollowed);
    }

    public void setUserListHowLong(int userListHowLong) {
        setUser_list_how_long(userListHowLong);
    }

    public void setUserListWho(int userListWho) {
        setUser_list_who(userListWho);
    }
}
