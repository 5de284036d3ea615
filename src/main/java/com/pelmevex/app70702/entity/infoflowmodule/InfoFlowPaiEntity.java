package com.pelmevex.app70702.entity.infoflowmodule;

import java.io.Serializable;

public class InfoFlowPaiEntity implements Serializable {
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

    public static class Reply implements Serializable {
    }
}
