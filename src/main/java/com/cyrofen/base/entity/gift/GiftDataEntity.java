/*
 * A serializable two-field bean: cover holds the picture address as a string, and num the count,
 * which stays 0 until its setter runs.
 */
package com.cyrofen.base.entity.gift;

import java.io.Serializable;

/** A gift as a list shows it: its picture and how many were given. */
public class GiftDataEntity implements Serializable {

    private String cover;
    private int num;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
