/*
 * Gives FollowUserEvent's fields clearer setter names. Each setter here only forwards its value to
 * the matching inherited setter and stores nothing of its own.
 */
package event;

import com.pelmevex.app70702.event.FollowUserEvent;

/**
 * A follow changed on a profile opened from the 24-hour or total activity list: the list updates
 * its row at position. It is a FollowUserEvent, so the lists' handlers of that event get it.
 */
public class ActiveFollowEvent extends FollowUserEvent {

    public void setFrom24Active(boolean from24Active) {
        setEnterFrom24Active(from24Active);
    }

    public void setFromTotalActive(boolean fromTotalActive) {
        setEnterFromTotalActive(fromTotalActive);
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
