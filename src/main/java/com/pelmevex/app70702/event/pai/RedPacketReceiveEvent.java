/*
 * An immutable pair of ints, type and id, both fixed by the constructor; the class gives no
 * meaning to any type value.
 */
package com.pelmevex.app70702.event.pai;

/**
 * A red packet was received; type says what it hangs on (a thread, a pai post, ...), id which one.
 */
public class RedPacketReceiveEvent {
    private final int type;
    private final int id;

    public RedPacketReceiveEvent(int type, int id) {
        this.type = type;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }
}
