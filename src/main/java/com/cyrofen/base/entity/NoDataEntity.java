/*
 * Carries an empty state's type and text through getters and setters. getImg is static, so a
 * caller can get the picture from a type alone, without an instance.
 */
package com.cyrofen.base.entity;

import com.pelmevex.app70702.R;

import java.io.Serializable;

/**
 * The empty state a page shows instead of its content (module type 140): why (type, e.g. 404
 * hidden by the user's privacy setting) and the text to show.
 */
public class NoDataEntity implements Serializable {
    private int type;
    private String text;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** The picture shown for an empty state of this type. */
    public static int getImg(int type) {
        return R.mipmap.icon_no_data;
    }
}
