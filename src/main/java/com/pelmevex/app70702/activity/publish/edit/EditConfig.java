/*
 * Holds the intent key under which the original video's path is passed.
 */
package com.pelmevex.app70702.activity.publish.edit;

public class EditConfig {
    //视频源视频
    public final static String VIDEO_ORIGIN_PATH = "video_origin_path";
}
