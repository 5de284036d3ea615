/*
 * A mutable holder filled through setters before it is posted. Both fields stay null until they
 * are set.
 */
package event;

import com.pelmevex.app70702.entity.forum.SortData;

/**
 * Posted on the app bus when a forum filter option becomes the selected one of its group; the tag
 * says which filter list sent it, the entity carries the option with its group's sortid and kindid.
 */
public class FilterSelectEvent {
    private String tag;
    private SortData.DataEntity entity;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public SortData.DataEntity getEntity() {
        return entity;
    }

    public void setEntity(SortData.DataEntity entity) {
        this.entity = entity;
    }
}
