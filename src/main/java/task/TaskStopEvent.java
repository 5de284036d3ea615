/*
 * Event that carries the tag of the page whose reading task should stop; the tag field comes from
 * BaseJsEvent.
 */
package task;

import com.pelmevex.app70702.base.BaseJsEvent;

/** The page (tag) stops its reading task. */
public class TaskStopEvent extends BaseJsEvent {
    public TaskStopEvent(String tag) {
        this.tag = tag;
    }
}
