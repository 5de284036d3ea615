/*
 * A holder of the cloud target, filled by fastjson through the setters; target_id and content_type
 * are both 0 when the configuration leaves them out.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

/** The cloud content (novel or video) that a "cloud" module shows. */
public class Cloud implements Serializable {
    private int target_id;
    private int content_type;

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }
}
