/*
 * The count is a string, so a caller parses it before any arithmetic; it is null until set.
 */
package com.cyrofen.base.entity;

import java.io.Serializable;

/**
 * The answer to a like request: the content's like count after the like.
 */
public class PraiseResult implements Serializable {
    private String like_num;

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }
}
