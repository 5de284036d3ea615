package com.pelmevex.app70702.event.my;

/** Posted when collected items were moved to another folder: the favourite folders reload. */
public class MoveCollectFolderEvent {
}
