/*
 * A serializable pair of a path and a selection flag. The flag starts false and changes only
 * through setChoose.
 */
package com.pelmevex.app70702.entity.photo;

import java.io.Serializable;

/** A picture in the picker: its file path and whether it is chosen. */
public class SelectImageEntity implements Serializable {

    private String path;
    private boolean choose;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
