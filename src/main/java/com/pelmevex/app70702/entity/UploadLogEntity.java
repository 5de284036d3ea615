/*
 * Result of one log upload: a numeric code and a text message, set by the constructor or written
 * directly.
 */
package com.pelmevex.app70702.entity;

public class UploadLogEntity {
    /**
     * 上传日志
     */
    public int code;
    public String text;

    public UploadLogEntity() {
    }

    public UploadLogEntity(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
