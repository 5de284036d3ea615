package com.pelmevex.app70702.activity.publish.edit.video;

/**
 * Editing a recorded or picked video, under the name the router key NewPublishEditVideoActivity and
 * the picker use: the first commit's video editor PublishEditVideoActivity ("video_origin_path"; its
 * save hands the video and its cover back as the result "video_path" and "cover_path").
 */
public class NewPublishEditVideoActivity extends PublishEditVideoActivity {
}
