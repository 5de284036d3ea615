/*
 * Holds a nested ChatInfo with user_id, username and avatar, plus three ints. All are public
 * fields with no accessors.
 */
package com.pelmevex.app70702.entity.home;

import java.io.Serializable;

/**
 * The "ext" part of a dating home page: whom the chat, greeting and gift buttons go to
 * (chat_info), whether the viewer is a dating VIP (login_vip 1), whether the chat with this user is
 * unlocked (chat_unlock 1) and how many unlock cards the viewer holds. The first commit lacks it.
 */
public class ExtItemEntity implements Serializable {
    /**
     * Null when absent, so code that reads chat_info.user_id must check chat_info first.
     */
    public ChatInfo chat_info;
    public int login_vip;
    public int chat_unlock;
    public int chat_unlock_card;

    public static class ChatInfo implements Serializable {
        public String user_id;
        public String username;
        public String avatar;
    }
}
