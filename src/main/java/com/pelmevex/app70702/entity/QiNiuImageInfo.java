package com.pelmevex.app70702.entity;

public class QiNiuImageInfo {

    /**
     * format : gif
     * size : 755120
     * width : 700
     * height : 200
     * colorModel : rgba
     * orientation : top-left
     */

    public String format;
    /**
     * Size, width and height are ints, so each must fit in 32 bits.
     */
    public int size;
    public int width;
    public int height;
    public String colorModel;
    public String orientation;
}
