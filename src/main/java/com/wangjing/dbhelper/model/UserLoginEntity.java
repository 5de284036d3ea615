/*
 * Holds one remembered sign-in as a plain bean that fastjson can turn into JSON and back. Every
 * field has a getter and setter. The password is held only in its Base64 form. The two "Decode"
 * accessors convert between that form and the typed text, and are kept out of the JSON, so only
 * the encoded string is written or read.
 */
package com.wangjing.dbhelper.model;

import android.util.Base64;

import com.alibaba.fastjson.annotation.JSONField;

import java.nio.charset.StandardCharsets;

/**
 * One account that signed in on this device (the login screen's drop-down and the account
 * switcher): who it is, how it signed in, and its password kept encoded.
 */
public class UserLoginEntity {
    private int uid;
    private String userName;
    /**
     * Base64 of the password's UTF-8 bytes with no line breaks, as setDecodeUserPassword writes
     * it; for example "abc" is kept as "YWJj".
     */
    private String userPassword;
    private String avatar;
    private String phone;
    private String loginType;
    private long loginTime;
    /**
     * Only kept and returned here; nothing in this class reads it.
     */
    private boolean invalid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    /** The password as typed, or "" when none was kept (never stored: only the encoded one is). */
    @JSONField(serialize = false, deserialize = false)
    public String getDecodeUserPassword() {
        // A null or empty stored value gives "" rather than reaching Base64.decode.
        if (userPassword == null || userPassword.isEmpty()) {
            return "";
        }
        return new String(Base64.decode(userPassword, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    @JSONField(serialize = false, deserialize = false)
    public void setDecodeUserPassword(String password) {
        // A null password is stored as "", which getDecodeUserPassword reads back as "". Any other
        // text is encoded as UTF-8 and then Base64 with NO_WRAP, so the stored value is a single
        // line.
        this.userPassword = password == null ? "" : Base64.encodeToString(password.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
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

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }
}
