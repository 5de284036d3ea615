/*
 * Wraps one ThemeTypeEntity, which is null until setType is called; the getter returns that same
 * instance.
 */
package com.pelmevex.app70702.event.forum;

import com.pelmevex.app70702.entity.forum.ThemeTypeEntity;

public class ThemeEvent {

    private ThemeTypeEntity type;

    public ThemeTypeEntity getType() {
        return type;
    }

    public void setType(ThemeTypeEntity type) {
        this.type = type;
    }
}
