/*
 * Carries the title together with the tag inherited from BaseJsEvent; both are set once in the
 * constructor and never changed.
 */
package com.pelmevex.app70702.event.webview;

import com.pelmevex.app70702.base.BaseJsEvent;

/**
 * A page sets the title of the screen that shows it.
 */
public class QfH5_SetTitleEvent extends BaseJsEvent {
    private String title;

    public QfH5_SetTitleEvent(String tag, String title) {
        this.tag = tag;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
