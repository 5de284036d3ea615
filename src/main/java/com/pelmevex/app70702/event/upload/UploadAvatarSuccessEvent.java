/*
 * Has no fields, so only the type of an instance carries meaning.
 */
package com.pelmevex.app70702.event.upload;

/**
 * 上传头像成功
 */

public class UploadAvatarSuccessEvent {

    public UploadAvatarSuccessEvent() {
    }
}
