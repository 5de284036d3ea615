package com.cyrofen.base.wedgit.share;

/**
 * What the share panel's in-app actions tell the screen that opened it. Each screen hears only
 * the actions its panel offers, so every method does nothing unless overridden (screens override
 * them in anonymous subclasses and call super first).
 */
public abstract class ShareWebListener {

    /** The item was collected (1) or uncollected (0). */
    public void onCollectChanged(int type) {
    }

    /** The item was deleted. */
    public void onDeleted() {
    }

    /** The panel opened another page (e.g. the manager's page). */
    public void onJumpPage() {
    }

    /** The reply order changed (type: the new order). */
    public void onSortChanged(int type) {
    }

    /** The page should be loaded again. */
    public void onRefresh() {
    }

    /** "Only the author's replies" was switched. */
    public void onOnlyAuthorToggled() {
    }

    /** The page should be reloaded from the start. */
    public void onReload() {
    }

    /** The reply filter changed (type: the new filter). */
    public void onFilterChanged(int type) {
    }

    /** The user was put on the blacklist. */
    public void onAddBlacklist() {
    }

    /** The user was taken off the blacklist. */
    public void onRemoveBlacklist() {
    }

    /** The user was removed from the fans. */
    public void onRemoveFans() {
    }

    /** The user chose to unfollow (the page asks and sends it). */
    public void onUnfollow() {
    }

    /** The user was put on the blacklist (anonymous home page). */
    public void onAddToBlacklist() {
    }

    /** The user was taken off the blacklist (anonymous home page). */
    public void onRemoveFromBlacklist() {
    }
}
