/*
 * A single immutable int set in the constructor, with no range check, so any type other than 1
 * passes through as given.
 */
package jsevent;

import com.pelmevex.app70702.base.BaseJsEvent;

/**
 * The error page asks to leave; type 1 goes back to the main tab first.
 */
public class JumpFromErrorEvent extends BaseJsEvent {
    private final int type;

    public JumpFromErrorEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
