/*
 * Immutable event reporting a reward video's outcome to the page named by the inherited tag;
 * status and data are set once in the constructor.
 */
package reward;

import com.pelmevex.app70702.base.BaseJsEvent;

/**
 * How a reward ("inspire") video ended, for the page (tag) that asked for it: status and the data
 * the video screen reports.
 */
public class InspireResultEvent extends BaseJsEvent {
    private final int status;
    private final String data;

    public InspireResultEvent(String tag, int status, String data) {
        this.tag = tag;
        this.status = status;
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
