/*
 * Holds one profile tag as a serializable bean. It pairs the server's id and name with two
 * resource ids set by the screen that shows the tag.
 */
package com.pelmevex.app70702.entity.my;

import java.io.Serializable;

/**
 * One tag of a dating profile: its id and name; textColor (a colour resource) and background (a
 * drawable resource) are picked by the screen that shows it.
 */
public class TagsData implements Serializable {
    private int id;
    private String name;
    /**
     * Both resource ids are plain ints and read 0 until a screen sets them, so 0 means none was
     * picked.
     */
    private int textColor;
    private int background;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }
}
