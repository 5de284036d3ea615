package com.pelmevex.app70702.event.my;

/** Posted when a collected item was removed: the favourite folders reload. */
public class RemoveCollectEvent {
}
