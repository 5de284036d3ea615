/*
 * Holds one dating profile as public String and int fields behind read-only getters. age, height,
 * job, education and last_login start as empty strings. The getters for age, height, job and
 * education also turn a null assigned later into an empty string, so callers can join them into
 * text without a null check. user_id, username, avatar and getLast_login may return null, and the
 * int flags start at 0.
 */
package com.pelmevex.app70702.entity.home;

import java.io.Serializable;

/**
 * One dating profile as the dating pages show it (module 154 of the dating home page, the cards of
 * the dating list, the footprint rows): who it is (user_id, name, avatar), the profile line (age,
 * height, job; gender 1 man and education on the footprint and meet rows), VIP, hot tag (1 or 2)
 * and online state (1 online, last_login when last seen). The first commit lacks it: the
 * members its callers read.
 */
public class DatingHomeHeaderEntity implements Serializable {
    public String user_id;
    public String username;
    public String avatar;
    public String age = "";
    public String height = "";
    public String job = "";
    public int is_vip;
    public int hot_tag;
    public int is_online;
    public int gender;
    public String education = "";
    public String last_login = "";

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * For example, after age is assigned null, getAge returns an empty string rather than null.
     * The field itself keeps the null.
     */
    public String getAge() {
        return age == null ? "" : age;
    }

    public String getHeight() {
        return height == null ? "" : height;
    }

    public String getJob() {
        return job == null ? "" : job;
    }

    /**
     * Named after the field rather than as getIs_vip, and returns the raw int, which is 0 when
     * unset.
     */
    public int is_vip() {
        return is_vip;
    }

    public int getHot_tag() {
        return hot_tag;
    }

    public int is_online() {
        return is_online;
    }

    public int getGender() {
        return gender;
    }

    public String getEducation() {
        return education == null ? "" : education;
    }

    /**
     * Unlike the other empty-defaulted String getters, this one passes a null field straight
     * through.
     */
    public String getLast_login() {
        return last_login;
    }
}
