/*
 * Source-retained int constants 0 to 3 for the cover types: no image, one image, three images or
 * video.
 */
package com.pelmevex.app70702.newforum.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CoverStyle {
    int NOIMAGE = 0; // 无封面
    int ONEIMAGE = 1; // 一张封面
    int THREEIMAGE = 2; // 三张封面
    int VIDEO = 3; // 视频方式封面
}
