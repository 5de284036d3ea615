/*
 * Single instance through which callers write a changed reading position. A null entity is
 * ignored; any other entity goes to ViewStateStore.save, which overwrites the entry for that
 * entity's thread id.
 */
package com.wangjing.dbhelper.utils;

import com.wangjing.dbhelper.model.ForumViewStateEntity;

/**
 * Writes changed reading positions back to the store that {@link ViewStateStore} reads.
 */
public final class ForumViewStateDao {
    private static final ForumViewStateDao INSTANCE = new ForumViewStateDao();

    private ForumViewStateDao() {
    }

    public static ForumViewStateDao getInstance() {
        return INSTANCE;
    }

    /** Replaces the stored position of the entity's thread. */
    public void update(ForumViewStateEntity entity) {
        // Without this guard ViewStateStore.save would call getTid on null.
        if (entity != null) {
            ViewStateStore.save(entity);
        }
    }
}
