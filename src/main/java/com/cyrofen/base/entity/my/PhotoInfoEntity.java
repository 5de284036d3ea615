/*
 * A serializable bean that stands for both a server photo and one picked on the device, so server
 * fields (id, key, urls) sit next to the local path and the localVideo flag. A caller tells the
 * two apart by id; width and height are Integer, so they can be null and must be checked before
 * unboxing.
 */
package com.cyrofen.base.entity.my;

import java.io.Serializable;

/**
 * One photo (or video) of a dating profile: server id, key, urls, size, order, mask and review
 * state; a photo picked on the device and not uploaded yet has id 0 and its local path.
 */
public class PhotoInfoEntity implements Serializable {
    private int id;
    private String key;
    private String url;
    private String big_url;
    private String video_url;
    /**
     * The path on the device; null for a server photo unless set.
     */
    private String loaclUrl;
    /**
     * Integer, not int: a null here throws on unboxing, e.g. in int w = getWidth();
     */
    private Integer width;
    private Integer height;
    /**
     * sort holds the order; it is 0 until set, so unsorted photos all tie at 0.
     */
    private int sort;
    /**
     * type is an int kind code, 0 until set.
     */
    private int type;
    private int status;
    private int maskStatus;
    /**
     * A flag for a local video, false until set; it is independent of type and video_url.
     */
    private boolean localVideo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBig_url() {
        return big_url;
    }

    public void setBig_url(String big_url) {
        this.big_url = big_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getLoaclUrl() {
        return loaclUrl;
    }

    public void setLoaclUrl(String loaclUrl) {
        this.loaclUrl = loaclUrl;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMaskStatus() {
        return maskStatus;
    }

    public void setMaskStatus(int maskStatus) {
        this.maskStatus = maskStatus;
    }

    public boolean isLocalVideo() {
        return localVideo;
    }

    public void setLocalVideo(boolean localVideo) {
        this.localVideo = localVideo;
    }
}
