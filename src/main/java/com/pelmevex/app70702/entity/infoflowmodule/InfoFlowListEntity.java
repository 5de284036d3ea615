/*
 * Holds one feed list entry with its text, link, counts, ad ints and attachments. It adds one
 * derived value, getHasRead, which is not stored but looked up in DBService by id on every call.
 * All other accessors only read or overwrite the public fields.
 */
package com.pelmevex.app70702.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;
import com.pelmevex.app70702.entity.home.InfoFlowEntity;
import com.pelmevex.app70702.service.DBService;

/**
 * One entry of a feed list module (no picture, one or three pictures, left picture, banner): its title, link, author line, pictures and ad marks, as the server sends it; the first commit lacks this class.
 */
public class InfoFlowListEntity implements Serializable { // generated-by-wt-c
    /**
     * ad_type, advert_id and is_ad are independent ints that default to 0; nothing here requires
     * advert_id to be set when is_ad is nonzero.
     */
    public int ad_type;
    public int advert_id;
    /**
     * Stored apart from attaches and never recomputed from it, so attach_num can differ from
     * attaches.size().
     */
    public int attach_num;
    /**
     * The element type comes from InfoFlowEntity. Serializing this entry writes those elements
     * too, which works only if their runtime class is serializable.
     */
    public List<InfoFlowEntity.AttacheEntity> attaches;
    public String desc;
    public String direct;
    /**
     * Also the key for getHasRead, which turns it into its decimal string; for example, 1024
     * becomes "1024". An unset id is 0 and looks up "0".
     */
    public int id;
    public int is_ad;
    public int is_video;
    public String label;
    public int need_login;
    public int reply_num;
    /**
     * Kept as text; nothing here parses it into a time value.
     */
    public String time;
    public String title;
    public String user_name;
    public int view_num;

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public int getAdvert_id() {
        return advert_id;
    }

    public void setAdvert_id(int advert_id) {
        this.advert_id = advert_id;
    }

    public int getAttach_num() {
        return attach_num;
    }

    public void setAttach_num(int attach_num) {
        this.attach_num = attach_num;
    }

    public List<InfoFlowEntity.AttacheEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<InfoFlowEntity.AttacheEntity> attaches) {
        this.attaches = attaches;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_ad() {
        return is_ad;
    }

    public void setIs_ad(int is_ad) {
        this.is_ad = is_ad;
    }

    public int getIs_video() {
        return is_video;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getNeed_login() {
        return need_login;
    }

    public void setNeed_login(int need_login) {
        this.need_login = need_login;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getView_num() {
        return view_num;
    }

    public void setView_num(int view_num) {
        this.view_num = view_num;
    }

    /** Whether the user opened this entry before (kept by DBService). */
    public boolean getHasRead() {
        // Calls DBService every time and caches nothing, so a change recorded there shows on the
        // next call. Because it follows the getter pattern, tools that read bean properties see a
        // read-only property hasRead and will run this lookup too.
        return DBService.getNewHasRead(String.valueOf(id));
    }
}
