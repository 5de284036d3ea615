/*
 * BaseView is generic over the presenter type T, so each screen's view takes its own presenter
 * interface through setPresenter.
 */
package com.pelmevex.app70702.base.mvp;

/** The view of a screen, driven by its presenter. */
public interface BaseView<T> {

    void setPresenter(T presenter);
}
