/*
 * Keeps a single int, login_status, behind plain accessors; a new instance reads 0 until the
 * setter or the parser assigns it.
 */
package com.pelmevex.app70702.entity;

import java.io.Serializable;

public class UserInfoEntity implements Serializable {
    /** 1: the user is still signed in on this device (user/get-token with the device id). */
    private int login_status;

    public int getLogin_status() {
        return login_status;
    }

    public void setLogin_status(int login_status) {
        this.login_status = login_status;
    }
}
