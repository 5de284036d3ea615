/*
 * A serializable feed-entry bean holding the post's server fields together with from, expand and
 * fullVideo, a nested Location and one derived check, likeEnable(). Data arrives through setters.
 * attaches starts as an empty list while tags, reward_list and location start null, so readers
 * must treat those three with a null check.
 */
package com.cyrofen.base.entity.pai.newpai;

import com.pelmevex.app70702.entity.common.CommonAttachEntity;
import com.pelmevex.app70702.entity.common.CommonUserEntity;
import com.pelmevex.app70702.entity.gdt.GdtAdEntity;
import com.pelmevex.app70702.entity.pai.TopicEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the short-video detail feed (row type 127, or 501 for an ad): the post or thread
 * (target_type 1 a thread, 2 a short post) with its author, video attachment, likes and replies.
 */
public class PaiNewDetailEntity implements Serializable {
    private int type;
    private int target_id;
    /**
     * target_type decides whether target_id is a thread or a short-post id; both are 0 until set.
     */
    private int target_type;
    private int status;
    private String content;
    /**
     * reply_num and like_num are ints, unlike the string counts of ContentPayVideoInfo, so they
     * can be changed in place, e.g. like_num + 1 after a like.
     */
    private int reply_num;
    private int like_num;
    /**
     * An int flag rather than a boolean; it pairs with like_num, which is a separate field and
     * needs its own update.
     */
    private int is_liked;
    private CommonUserEntity author;
    /**
     * Starts as an empty list so readers can loop without a null check; setAttaches may still put
     * null back.
     */
    private List<CommonAttachEntity> attaches = new ArrayList<>();
    /**
     * Null until set, unlike attaches.
     */
    private List<TopicEntity.DataEntity> tags;
    /**
     * Null until set; getLocation() callers must check before reading lat or lng.
     */
    private Location location;
    /**
     * reward_mode is an int code, reward_list the rewarding users and reward_str a text; all three
     * are set separately.
     */
    private int reward_mode;
    private List<CommonUserEntity> reward_list;
    private String reward_str;
    private String reply_url;
    /**
     * reply_anonymous_type is an int code, 0 until set.
     */
    private int reply_anonymous_type;
    private int forum_id;
    /**
     * link_url, link_icon and link_text form one link; each is set on its own and null until then.
     */
    private String link_url;
    private String link_icon;
    private String link_text;
    private String ip_location;
    /**
     * has_package is an int flag, 0 until set.
     */
    private int has_package;
    /**
     * Held alongside the post fields; null until set.
     */
    private GdtAdEntity gdtAdEntity;
    /**
     * from is an int, 0 until set; its values are not checked here.
     */
    private int from;
    /**
     * A plain boolean, false until set; no method of this class reads it.
     */
    private boolean expand;
    /**
     * false until set; only setFullVideo changes it.
     */
    private boolean fullVideo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public int getTarget_type() {
        return target_type;
    }

    public void setTarget_type(int target_type) {
        this.target_type = target_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public CommonUserEntity getAuthor() {
        return author;
    }

    public void setAuthor(CommonUserEntity author) {
        this.author = author;
    }

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }

    public List<TopicEntity.DataEntity> getTags() {
        return tags;
    }

    public void setTags(List<TopicEntity.DataEntity> tags) {
        this.tags = tags;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public int getReward_mode() {
        return reward_mode;
    }

    public void setReward_mode(int reward_mode) {
        this.reward_mode = reward_mode;
    }

    public List<CommonUserEntity> getReward_list() {
        return reward_list;
    }

    public void setReward_list(List<CommonUserEntity> reward_list) {
        this.reward_list = reward_list;
    }

    public String getReward_str() {
        return reward_str;
    }

    public void setReward_str(String reward_str) {
        this.reward_str = reward_str;
    }

    public String getReply_url() {
        return reply_url;
    }

    public void setReply_url(String reply_url) {
        this.reply_url = reply_url;
    }

    public int getReply_anonymous_type() {
        return reply_anonymous_type;
    }

    public void setReply_anonymous_type(int reply_anonymous_type) {
        this.reply_anonymous_type = reply_anonymous_type;
    }

    public int getForum_id() {
        return forum_id;
    }

    public void setForum_id(int forum_id) {
        this.forum_id = forum_id;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getLink_icon() {
        return link_icon;
    }

    public void setLink_icon(String link_icon) {
        this.link_icon = link_icon;
    }

    public String getLink_text() {
        return link_text;
    }

    public void setLink_text(String link_text) {
        this.link_text = link_text;
    }

    public String getIp_location() {
        return ip_location;
    }

    public void setIp_location(String ip_location) {
        this.ip_location = ip_location;
    }

    public int getHas_package() {
        return has_package;
    }

    public void setHas_package(int has_package) {
        this.has_package = has_package;
    }

    public GdtAdEntity getGdtAdEntity() {
        return gdtAdEntity;
    }

    public void setGdtAdEntity(GdtAdEntity gdtAdEntity) {
        this.gdtAdEntity = gdtAdEntity;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /** Whether the video is shown full screen (landscape). */
    public boolean isFullVideo() {
        return fullVideo;
    }

    public void setFullVideo(boolean fullVideo) {
        this.fullVideo = fullVideo;
    }

    /** A post still being published (no id yet) can be neither liked nor replied to. */
    public boolean likeEnable() {
        // Uses target_id alone: 0 or any negative id returns false, e.g. an entry built with
        // target_id 0 cannot be liked until a real id is set.
        return target_id > 0;
    }

    /** Where the post was made. */
    public static class Location implements Serializable {
        /**
         * string is the place's text; lat and lng are doubles, 0.0 until set, so 0.0 cannot be
         * told apart from an unset value.
         */
        private String string;
        private double lat;
        private double lng;

        public String getString() {
            return string;
        }

        public void setString(String string) {
            this.string = string;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }
}
