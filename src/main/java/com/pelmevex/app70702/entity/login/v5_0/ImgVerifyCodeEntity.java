/*
 * Holds three values with plain accessors: sessKey, the int flag open and the captcha string.
 * Nothing is decoded here; captcha is kept as one whole string, and open reads 0 until set.
 */
package com.pelmevex.app70702.entity.login.v5_0;

import java.io.Serializable;

/**
 * The picture check before an SMS code is sent: whether it is on (open 1), its session key, and
 * the picture as a data: URL (base64 JPEG).
 */
public class ImgVerifyCodeEntity implements Serializable {
    private String sessKey;
    private int open;
    private String captcha;

    public String getSessKey() {
        return sessKey;
    }

    public void setSessKey(String sessKey) {
        this.sessKey = sessKey;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
