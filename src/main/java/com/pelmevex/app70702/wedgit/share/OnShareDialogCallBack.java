/*
 * Concrete AbDialogClickCallBack in which every method does nothing, so a caller can subclass it
 * and override only the callbacks it needs; the int arguments of the sort and favorite callbacks
 * are ignored as well.
 */
package com.pelmevex.app70702.wedgit.share;

public class OnShareDialogCallBack extends AbDialogClickCallBack {
    @Override
    public void onEdit() {

    }

    @Override
    public void onDelete() {

    }

    @Override
    public void onManager() {

    }

    @Override
    public void onIntoBlacklist() {

    }

    @Override
    public void onOutBlacklist() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onRefreshLong() {

    }

    @Override
    public void onJumpPage() {

    }

    @Override
    public void onOrderDesc(int sort) {

    }

    @Override
    public void onViewMaster(int sort) {

    }

    @Override
    public void onCollectStateChanged(int isFavorite) {

    }
}
