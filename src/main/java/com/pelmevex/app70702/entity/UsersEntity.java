/*
 * Response holder for user data: a ret code, a text message and a UserDataEntity, each read and
 * replaced by plain getters and setters; unlike NoticeEntity, text may come back null.
 */
package com.pelmevex.app70702.entity;

import com.wangjing.dbhelper.model.UserDataEntity;

public class UsersEntity {

    /**
     * ret : 200
     * text : 成功。
     */

    private UserDataEntity data;
    private int ret;
    private String text;

    public UserDataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(UserDataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
