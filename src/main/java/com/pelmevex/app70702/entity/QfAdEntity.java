package com.pelmevex.app70702.entity;

import java.io.Serializable;
import java.util.List;

/** An ad of the site's own (a feed or comment slot): its picture attachments, link and label. */
public class QfAdEntity implements Serializable {
    private int ad_id;
    private int ad_type;
    private String name;
    private String direct;
    private int show_ad;
    private List<Object> attach;

    public int getAd_id() {
        return ad_id;
    }

    public void setAd_id(int ad_id) {
        this.ad_id = ad_id;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getShow_ad() {
        return show_ad;
    }

    public void setShow_ad(int show_ad) {
        this.show_ad = show_ad;
    }

    public List<Object> getAttach() {
        return attach;
    }

    public void setAttach(List<Object> attach) {
        this.attach = attach;
    }
}
