/*
 * Serializable response holder with a numeric ret code, a text message and a nested data object
 * carrying a link string; getters and setters read and replace each field directly.
 */
package com.pelmevex.app70702.entity;

import java.io.Serializable;

public class CloudDataEntity implements Serializable {

    /**
     * ret : 200
     * text : 成功。
     */

    private DataEntity data;
    private int ret;
    private String text;

    public DataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Nested payload, serializable too, so the outer object can be serialized along with it.
     */
    public static class DataEntity implements Serializable{

        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
