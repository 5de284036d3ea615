/*
 * Holds the signed-in user's profile, session token and IM credentials as a plain serializable
 * bean with no logic. Every field defaults to null or 0 until it is set, and the setters take any
 * value without checks.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * The signed-in user as the login and register endpoints return it and as the app keeps it:
 * id, name, avatar, contact details, the session token and the chat (IM) account.
 */
public class UserDataEntity implements Serializable {
    /**
     * An int, so 0 is what a missing or unset id reads as.
     */
    private int user_id;
    private String username;
    private String avatar;
    private String phone;
    /**
     * An int code that is stored as given; nothing here checks its values.
     */
    private int gender;
    /**
     * Kept as text in whatever form it arrived, and never parsed into a date.
     */
    private String birthday;
    private String email;
    private String sign;
    private String country;
    private String intelcode;
    /**
     * An int flag that reads 0 unless it is set.
     */
    private int has_received;
    private String token;
    /**
     * The IM account and password are kept together with the profile in this one object, so
     * serializing the object writes them as well.
     */
    private String im_account;
    private String im_password;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getIntelcode() {
        return intelcode;
    }

    public void setIntelcode(String intelcode) {
        this.intelcode = intelcode;
    }

    public int getHas_received() {
        return has_received;
    }

    public void setHas_received(int has_received) {
        this.has_received = has_received;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIm_account() {
        return im_account;
    }

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }

    public String getIm_password() {
        return im_password;
    }

    public void setIm_password(String im_password) {
        this.im_password = im_password;
    }
}
