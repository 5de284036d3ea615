/*
 * One vote option: an id and its text, which default to 0 and "".
 */
package com.pelmevex.app70702.newforum.entity;

import java.io.Serializable;

public class OptionEntity implements Serializable  {

    public int id = 0;

    public String content = "";

    /**
     * Package-private, so ForumItemEntity.addOption can build its empty placeholder option.
     */
    OptionEntity(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public OptionEntity() {
    }
}
