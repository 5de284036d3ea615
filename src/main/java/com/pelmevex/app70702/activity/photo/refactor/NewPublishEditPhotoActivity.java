package com.pelmevex.app70702.activity.photo.refactor;

import com.pelmevex.app70702.activity.publish.edit.photo.PublishEditPhotoActivity;

/**
 * Editing a picked photo, under the name the router key NewPublishEditPhotoActivity and the picker
 * use: the first commit's photo editor PublishEditPhotoActivity ("edit_photo_path"; its next step
 * hands the path back as the result "photo_path").
 */
public class NewPublishEditPhotoActivity extends PublishEditPhotoActivity {
}
