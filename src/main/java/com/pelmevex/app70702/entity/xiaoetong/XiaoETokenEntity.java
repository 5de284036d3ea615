/*
 * Mutable holder for a token record: a key and value pair, two user ids and a long expiry. It is
 * built with the no-argument constructor and then filled through setters, whose underscored names
 * match the fields.
 */
package com.pelmevex.app70702.entity.xiaoetong;

public class XiaoETokenEntity {
    private String token_key;
    private String token_value;
    private String user_id;
    private String sdk_user_id;
    private long expires;  // 过期时间

    /**
     * Leaves every string null and expires at 0 until the setters run.
     */
    public XiaoETokenEntity() {

    }

    public String getToken_key() {
        return token_key;
    }

    public void setToken_key(String token_key) {
        this.token_key = token_key;
    }

    public String getToken_value() {
        return token_value;
    }

    public void setToken_value(String token_value) {
        this.token_value = token_value;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSdk_user_id() {
        return sdk_user_id;
    }

    public void setSdk_user_id(String sdk_user_id) {
        this.sdk_user_id = sdk_user_id;
    }

    public long getExpires() {
        return expires;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }
}
