/*
 * A serializable bean built empty and filled by setters, or built whole by the five-argument
 * constructor in the order id, type, title, image, direct.
 */
package com.cyrofen.base.entity.pai;

import java.io.Serializable;

/**
 * What a forward ("转发") to the local circle carries: the forwarded item (its id and kind), the
 * title and cover shown in the forward card, and its link.
 */
public class PaiPublishZhuanFaEntity implements Serializable {
    private int id;
    /**
     * An int kind code for the forwarded item; 0 until set.
     */
    private int type;
    private String title;
    /**
     * The cover address as a string.
     */
    private String image;
    private String direct;

    public PaiPublishZhuanFaEntity() {
    }

    /**
     * Arguments are stored as given, with no checks, so null strings stay null.
     */
    public PaiPublishZhuanFaEntity(int id, int type, String title, String image, String direct) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.image = image;
        this.direct = direct;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
