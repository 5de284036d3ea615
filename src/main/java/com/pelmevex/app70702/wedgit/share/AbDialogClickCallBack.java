/*
 * Declares the actions a dialog can report back to its owner as abstract methods, so every
 * subclass must implement all of them; three of them also receive an int value.
 */
package com.pelmevex.app70702.wedgit.share;

public abstract class AbDialogClickCallBack {
    public abstract void onEdit();

    public abstract void onDelete();

    public abstract void onManager();

    public abstract void onIntoBlacklist();

    public abstract void onOutBlacklist();

    public abstract void onRefresh();

    public abstract void onRefreshLong();

    public abstract void onJumpPage();

    public abstract void onOrderDesc(int sort);

    public abstract void onViewMaster(int sort);

    public abstract void onCollectStateChanged(int isFavorite);
}
