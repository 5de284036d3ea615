/*
 * Serializable holder for a file's width, height and string details such as host, hash, name,
 * poster, size and thumbnail.
 */
package com.pelmevex.app70702.entity.common;

import java.io.Serializable;

public class FileResponse implements Serializable{
    /**
     * Fixed so serialized instances stay readable after compatible class changes.
     */
    private static final long serialVersionUID = 6088263445266083767L;
    public int w;
    public int h;
    /**
     * Strings start empty, so toString prints '' rather than null unless one is set to null.
     */
    public String host = "";
    public String hash = "";
    public String name = "";
    public String poster = "";
    public String size = "";
    public String thumbnail = "";

    @Override
    public String toString() {
        return "FileResponse{" +
                "w=" + w +
                ", h=" + h +
                ", host='" + host + '\'' +
                ", hash='" + hash + '\'' +
                ", name='" + name + '\'' +
                ", poster='" + poster + '\'' +
                ", size='" + size + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                '}';
    }
}
