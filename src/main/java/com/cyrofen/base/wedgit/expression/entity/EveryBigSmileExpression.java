/*
 * A bare id and url pair with getters and setters. Both fields stay null until set, and nothing
 * here checks them.
 */
package com.cyrofen.base.wedgit.expression.entity;

/** An emoji picture in the user's collection. */
public class EveryBigSmileExpression {
    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
