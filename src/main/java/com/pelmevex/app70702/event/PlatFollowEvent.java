/*
 * Mutable event for following or unfollowing: it holds a name, a logo string, an int follow state,
 * an int id, a child index and a source flag. It is filled through setters after the implicit
 * no-argument constructor.
 */
package com.pelmevex.app70702.event;

/**
 * 关注 取消关注事件
 */
public class PlatFollowEvent {
    private String fname;
    private String flogo;
    /**
     * Stored as an int, not a boolean, and defaults to 0.
     */
    private int isFollow;
    private int fid;
    /**
     * Defaults to 0, and the flag below defaults to false, until their setters run.
     */
    private int childPlatIndex;
    private boolean fromSourceByAllPlat;

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getFlogo() {
        return flogo;
    }

    public void setFlogo(String flogo) {
        this.flogo = flogo;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public boolean isFromSourceByAllPlat() {
        return fromSourceByAllPlat;
    }

    public void setFromSourceByAllPlat(boolean fromSourceByAllPlat) {
        this.fromSourceByAllPlat = fromSourceByAllPlat;
    }

    public int getChildPlatIndex() {
        return childPlatIndex;
    }

    public void setChildPlatIndex(int childPlatIndex) {
        this.childPlatIndex = childPlatIndex;
    }
}
