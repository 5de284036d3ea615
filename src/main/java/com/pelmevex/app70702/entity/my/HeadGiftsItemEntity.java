/*
 * Holds one received gift's picture and text, both kept as given.
 */
package com.pelmevex.app70702.entity.my;

import java.io.Serializable;

/** A gift a user has received, as their page lists it: its picture and a count text. */
public class HeadGiftsItemEntity implements Serializable {

    private String pic;
    /**
     * The count comes only as text, so no number can be read from it here.
     */
    private String text;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
