/*
 * Holds one recommended video as a serializable pair of an int id and an image URL string, stored
 * and returned as given by plain getters and setters.
 */
package com.cyrofen.base.entity.pai.newpai;

import java.io.Serializable;

/** A recommended video of the pai (moments) feed: its post id and cover image. */
public class PaiRecommendVideoEntity implements Serializable {
    private int id;
    private String imgUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
