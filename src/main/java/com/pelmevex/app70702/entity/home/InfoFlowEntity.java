/*
 * Only the nested AttacheEntity has content: a url plus an int width and height, exposed both as
 * public fields and through getters and setters. The outer class has no members.
 */
package com.pelmevex.app70702.entity.home;

import java.io.Serializable;

/**
 * An entry of the home feed; callers use its attachment type: the pictures of a feed entry
 * (InfoFlowListEntity.attaches), each with its address and size. The first commit lacks this
 * class.
 */
public class InfoFlowEntity implements Serializable {

    public static class AttacheEntity implements Serializable {
        public String url;
        /**
         * Width and height default to 0 when not given, so a caller that divides by width must
         * handle 0 first.
         */
        public int width;
        public int height;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
