/*
 * Holds one block of a post being written: a picture's local path, the text that goes with it, and
 * the picture's size.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * One block of a post being written: a picture (its local path) and the text that goes with it.
 * MyApplication keeps the blocks of the post in progress (getForumPTList).
 */
public class AddImgTextEntity implements Serializable {
    private String imagePath;
    private String text;
    /**
     * Width and height stay 0 unless their setters are called. The two-argument constructor sets
     * only the path and the text.
     */
    private int width;
    private int height;

    public AddImgTextEntity() {
    }

    /**
     * Either argument may be null, for example a block with text but no picture. Nothing here
     * checks them.
     */
    public AddImgTextEntity(String imagePath, String text) {
        this.imagePath = imagePath;
        this.text = text;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
