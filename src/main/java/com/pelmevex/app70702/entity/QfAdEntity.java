/*
 * Serializable bean for one ad, filled field by field from the data. It holds the attachment list
 * plus strings and ints exactly as received, with no parsing or checks. Primitive int fields read
 * 0 when absent, and object fields read null.
 */
package com.pelmevex.app70702.entity;

import com.pelmevex.app70702.entity.common.CommonAttachEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The site's own ad (module type 500, a feed or comment slot), or a cloud ad made into one
 * (CloudAdUtils.getQfAdEntity): its picture attachments, link and label. The first commit lacks this class.
 */
public class QfAdEntity implements Serializable {
    /**
     * The id and type are primitive ints, so an ad without them reads 0 for both.
     */
    private int ad_id;
    private int ad_type;
    /**
     * Held by reference and null when the data has no attach array. Callers must check for null
     * before taking a picture.
     */
    private List<CommonAttachEntity> attach;
    private String desc;
    private String direct;
    /**
     * The start and end times are kept as the raw strings sent; nothing here parses or compares
     * them.
     */
    private String expire_at;
    private String start_at;
    /**
     * full_screen and show_ad are plain ints stored as received; this class gives them no meaning
     * beyond their value.
     */
    private int full_screen;
    private String name;
    private String tag_text;
    private int show_ad;
    private String source_icon;
    private String time;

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

    public List<CommonAttachEntity> getAttach() {
        return attach;
    }

    public void setAttach(List<CommonAttachEntity> attach) {
        this.attach = attach;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(String expire_at) {
        this.expire_at = expire_at;
    }

    public String getStart_at() {
        return start_at;
    }

    public void setStart_at(String start_at) {
        this.start_at = start_at;
    }

    public int getFull_screen() {
        return full_screen;
    }

    public void setFull_screen(int full_screen) {
        this.full_screen = full_screen;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag_text() {
        return tag_text;
    }

    public void setTag_text(String tag_text) {
        this.tag_text = tag_text;
    }

    public int getShow_ad() {
        return show_ad;
    }

    public void setShow_ad(int show_ad) {
        this.show_ad = show_ad;
    }

    public String getSource_icon() {
        return source_icon;
    }

    public void setSource_icon(String source_icon) {
        this.source_icon = source_icon;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
