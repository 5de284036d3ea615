/*
 * Holds a draft's id and its JSON text. Both are fixed once built, because the class has no
 * setters and no no-argument constructor.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

/** A saved draft of a post: its id and the editor's whole page data as JSON. */
public class NewDraftEntity implements Serializable {
    private long draftId;
    private String publishJson;

    public NewDraftEntity(long draftId, String publishJson) {
        this.draftId = draftId;
        this.publishJson = publishJson;
    }

    public long getDraftId() {
        return draftId;
    }

    public String getPublishJson() {
        return publishJson;
    }
}
