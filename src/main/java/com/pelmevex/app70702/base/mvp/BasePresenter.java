/*
 * Declares the presenter side of the mvp pair; a BaseView receives its presenter through
 * setPresenter.
 */
package com.pelmevex.app70702.base.mvp;

/** The presenter of a screen: it lets go of what it holds when the screen goes. */
public interface BasePresenter {

    void onDestroy();
}
