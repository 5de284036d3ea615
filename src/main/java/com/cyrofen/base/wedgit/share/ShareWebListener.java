package com.cyrofen.base.wedgit.share;

/**
 * What the share panel's in-app actions tell the screen that opened it. Each screen hears only
 * the actions its panel offers, so every method does nothing unless overridden.
 */
public interface ShareWebListener {

    /** The item was collected (1) or uncollected (0). */
    default void onCollectChanged(int type) {
    }

    /** The item was deleted. */
    default void onDeleted() {
    }

    /** The panel opened another page (e.g. the manager's page). */
    default void onJumpPage() {
    }

    /** The reply order changed (type: the new order). */
    default void onSortChanged(int type) {
    }

    /** The page should be loaded again. */
    default void onRefresh() {
    }

    /** "Only the author's replies" was switched. */
    default void onOnlyAuthorToggled() {
    }

    /** The page should be reloaded from the start. */
    default void onReload() {
    }

    /** The reply filter changed (type: the new filter). */
    default void onFilterChanged(int type) {
    }

    /** The user was put on the blacklist. */
    default void onAddBlacklist() {
    }

    /** The user was taken off the blacklist. */
    default void onRemoveBlacklist() {
    }

    /** The user was removed from the fans. */
    default void onRemoveFans() {
    }

    /** The user was put on the blacklist (anonymous home page). */
    default void onAddToBlacklist() {
    }

    /** The user was taken off the blacklist (anonymous home page). */
    default void onRemoveFromBlacklist() {
    }
}
