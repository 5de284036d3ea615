/*
 * Event with no fields of its own; any state it has comes from BaseJsEvent.
 */
package com.pelmevex.app70702.event.webview;

import com.pelmevex.app70702.base.BaseJsEvent;

@SuppressWarnings("all")
public class QfH5_OpenShareDialogEvent extends BaseJsEvent{
    public QfH5_OpenShareDialogEvent(){
    }
}
