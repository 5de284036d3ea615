/*
 * Four Strings behind plain getters and setters. sex and birthday are text, not an enum or a date,
 * so any format check or parsing is left to the caller; each is null until set.
 */
package com.pelmevex.app70702.entity.my;

import java.io.Serializable;

/**
 * A user's basic info picked up from another account or screen: avatar (header), nickname, sex,
 * birthday.
 */
public class BasicInfoEntity implements Serializable {
    /**
     * Named header, not avatar, so code copying values from other entities must map it by hand.
     */
    private String header;
    private String nickname;
    private String sex;
    private String birthday;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
