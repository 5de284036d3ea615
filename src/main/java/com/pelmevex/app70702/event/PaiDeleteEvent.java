/*
 * An immutable event that carries only the deleted item's int id, fixed by the constructor and
 * read back through getId.
 */
package com.pelmevex.app70702.event;

/**
 * A local-circle item (pai) was deleted: EventDispatcher.dispatchPaiDeleteEvent posts it on the
 * application bus with the item's id, so lists showing the item can drop it. The first commit
 * lacks the class.
 */
public class PaiDeleteEvent {
    private final int id;

    public PaiDeleteEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
