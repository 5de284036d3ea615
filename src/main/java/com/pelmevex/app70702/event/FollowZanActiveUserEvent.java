/*
 * Mutable event for a follow made on a user in the like list. It holds follow and fan state, a
 * list position, one source flag and two int list values, all set through setters.
 */
package com.pelmevex.app70702.event;

/**
 *  通知关注的是点赞数里面的用户
 */
public class FollowZanActiveUserEvent {
    private boolean enterFromZanActive;
    private int isFans;
    private int isFollow;
    private int position;
    /**
     * These two default to -1 and stay -1 unless their setters are called.
     */
    private int user_list_who = -1;
    private int user_list_how_long = -1;

    public int getUser_list_who() {
        return user_list_who;
    }

    public void setUser_list_who(int user_list_who) {
        this.user_list_who = user_list_who;
    }

    public int getUser_list_how_long() {
        return user_list_how_long;
    }

    public void setUser_list_how_long(int user_list_how_long) {
        this.user_list_how_long = user_list_how_long;
    }

    public int getIsFans() {
        return isFans;
    }

    public void setIsFans(int isFans) {
        this.isFans = isFans;
    }

    /**
     * isFollow() and getIsFollow() return the same field, and setFollow and setIsFollow both write
     * it.
     */
    public int isFollow() {
        return isFollow;
    }

    public void setFollow(int follow) {
        isFollow = follow;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public boolean isEnterFromZanActive() {
        return enterFromZanActive;
    }

    public void setEnterFromZanActive(boolean enterFromZanActive) {
        this.enterFromZanActive = enterFromZanActive;
    }
}
