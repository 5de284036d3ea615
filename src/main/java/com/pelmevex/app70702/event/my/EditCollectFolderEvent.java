package com.pelmevex.app70702.event.my;

/** Posted when a favourite folder was edited: the favourite folders reload. */
public class EditCollectFolderEvent {
}
