package com.pelmevex.app70702.base;

import android.view.View;

import com.cyrofen.base.wedgit.myscrolllayout.ScrollChild;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableHelper;
import com.cyrofen.skinlibrary.bean.config.Module;

/**
 * Home fragment that acts as a scrollable container.
 * Later pages (DataListFragment) name its steps initData / onReady / onRefresh* / onSkinChanged.
 */
public abstract class BaseScrollFragment extends BaseHomeFragment implements ScrollableHelper.ScrollableContainer {

    /** Later pages set themselves up in initData (before onActivityCreated) and onReady. */
    @Override
    protected void init() {
    }

    /** Reads the page's arguments; called by the page before its view is set up. */
    public void initData() {
    }

    /** The first time the page is on show: later pages start loading here. */
    @Override
    public void lazyLoad() {
        onReady();
    }

    public void onReady() {
    }

    /** Pull-to-refresh of the host: a refresh is asked for, has started, has ended. */
    public void onRefresh() {
    }

    public void onRefreshStart() {
    }

    public void onRefreshEnd() {
    }

    @Override
    public void initSkin(Module module) {
        onSkinChanged(module);
    }

    public void onSkinChanged(Module module) {
    }

    /** The view the host's scroll layout follows: the page's own scroll view when it has one. */
    @Override
    public View getScrollableView() {
        return this instanceof ScrollChild ? ((ScrollChild) this).getScrollView() : viewRoot;
    }
}
