package com.pelmevex.app70702.event;

/**
 *  完成上传图片
 */
public class CommitPhotoEvent {
}
