/*
 * Hands one PersonHeadItemEntity to receivers; the constructor keeps the reference it gets, so
 * poster and receivers share one object.
 */
package event;

import com.cyrofen.base.entity.my.PersonHeadItemEntity;

/** New data for the head of a profile page (name, avatar, counts). */
public class HeaderInfoEvent {
    private final PersonHeadItemEntity info;

    public HeaderInfoEvent(PersonHeadItemEntity info) {
        this.info = info;
    }

    public PersonHeadItemEntity getInfo() {
        return info;
    }
}
