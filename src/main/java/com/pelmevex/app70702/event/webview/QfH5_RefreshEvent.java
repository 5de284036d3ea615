/*
 * Event with no fields of its own beyond those inherited from BaseJsEvent.
 */
package com.pelmevex.app70702.event.webview;

import com.pelmevex.app70702.base.BaseJsEvent;

public class QfH5_RefreshEvent extends BaseJsEvent{
    public QfH5_RefreshEvent(){
    }

}
