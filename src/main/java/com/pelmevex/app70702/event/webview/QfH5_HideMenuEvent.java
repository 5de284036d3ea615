/*
 * Mutable event with two integers, hideMenu and type, both readable and writable after
 * construction; the one-argument constructor leaves type at its default of zero.
 */
package com.pelmevex.app70702.event.webview;

import com.pelmevex.app70702.base.BaseJsEvent;

public class QfH5_HideMenuEvent extends BaseJsEvent{
    private int hideMenu;
    private int type;

    public QfH5_HideMenuEvent(int hideMenu) {
        this.hideMenu = hideMenu;
    }

    /**
     * Sets both values at once.
     */
    public QfH5_HideMenuEvent(int hideMenu, int type) {
        this.hideMenu = hideMenu;
        this.type = type;
    }

    public int getHideMenu() {
        return hideMenu;
    }

    public void setHideMenu(int hideMenu) {
        this.hideMenu = hideMenu;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
