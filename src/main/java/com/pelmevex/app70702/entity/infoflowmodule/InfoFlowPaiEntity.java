/*
 * Holds one feed post: its id, author, text, like and reply counters, the first likes and replies
 * to show, and the data used for sharing and the mini-program link. Each private field has a plain
 * getter and setter. Nothing ties a counter to its list, so like_num and reply_num may differ from
 * likes.size() and replies.size(). Like and Reply are the value types for the two lists, and all
 * three classes are Serializable, so a post and its lists are written as one object graph.
 */
package com.pelmevex.app70702.entity.infoflowmodule;

import com.pelmevex.app70702.entity.WxParams;
import com.pelmevex.app70702.entity.pai.newpai.PaiShareEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InfoFlowPaiEntity implements Serializable {
    private int id;
    private int user_id;
    private String nickname;
    private String content;
    /**
     * Stored as an int, not a boolean; nothing here limits it to any set of values.
     */
    private int is_liked;
    /**
     * Set on its own; setLikes does not update it, and setLike_num does not change the list.
     */
    private int like_num;
    /**
     * Starts as null, unlike replies, so callers of getLikes must check for null before iterating.
     */
    private List<Like> likes;
    private int reply_num;
    /**
     * Starts as an empty ArrayList, so getReplies returns a list that can be iterated even if
     * replies are never set; setReplies(null) removes that guarantee.
     */
    private List<Reply> replies = new ArrayList<>();
    /**
     * Java serialization writes this field with the post, so PaiShareEntity, like WxParams below,
     * has to be Serializable or writing a post fails with NotSerializableException.
     */
    private PaiShareEntity share;
    private String share_url;
    private String share_img;
    private int redpkg;
    private String direct;
    private WxParams wxMiniProgram;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public List<Like> getLikes() {
        return likes;
    }

    public void setLikes(List<Like> likes) {
        this.likes = likes;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public List<Reply> getReplies() {
        return replies;
    }

    public void setReplies(List<Reply> replies) {
        this.replies = replies;
    }

    public PaiShareEntity getShare() {
        return share;
    }

    public void setShare(PaiShareEntity share) {
        this.share = share;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public int getRedpkg() {
        return redpkg;
    }

    public void setRedpkg(int redpkg) {
        this.redpkg = redpkg;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public WxParams getWxMiniProgram() {
        return wxMiniProgram;
    }

    public void setWxMiniProgram(WxParams wxMiniProgram) {
        this.wxMiniProgram = wxMiniProgram;
    }

    /** The text the row shows (what a share without the server's share block says). */
    public String getTextViewContent() {
        // Returns the same field as getContent, so a setContent call changes both results.
        return content;
    }

    /** One who liked the post. */
    public static class Like implements Serializable {
        private int user_id;
        private String avatar;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /** A reply shown under the post. */
    public static class Reply implements Serializable {
        /**
         * A Reply carries its own author id and nickname, so showing it needs nothing from the
         * enclosing post's fields.
         */
        private int id;
        private int user_id;
        private String nickname;
        private String content;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
