/*
 * Mutable event describing a follow change: follow and fan state as ints, a list position, three
 * flags naming the screen it came from, and two int list values. All are set through setters after
 * the implicit no-argument constructor.
 */
package com.pelmevex.app70702.event;

public class FollowUserEvent {
    /**
     * These three flags default to false and stay false unless their setters are called.
     */
    private boolean enterFromZanActive;
    private int isFans;
    private int isFollow;
    private int position;
    private boolean enterFrom24Active;
    private boolean enterFromTotalActive;
    /**
     * These two default to -1, not 0, so a receiver sees -1 whenever the matching setter was never
     * called.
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
     * isFollow() and getIsFollow() read the same field, and setFollow and setIsFollow both write
     * it, so either pair gives the same result.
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

    public boolean isEnterFrom24Active() {
        return enterFrom24Active;
    }

    public void setEnterFrom24Active(boolean enterFrom24Active) {
        this.enterFrom24Active = enterFrom24Active;
    }

    public boolean isEnterFromTotalActive() {
        return enterFromTotalActive;
    }

    public void setEnterFromTotalActive(boolean enterFromTotalActive) {
        this.enterFromTotalActive = enterFromTotalActive;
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
