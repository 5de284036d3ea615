/*
 * Wraps one TaskReplyInfo, which is null until assigned.
 */
package com.pelmevex.app70702.entity.forum;

import java.io.Serializable;

/**
 * @类描述：点赞响应
 */
public class ThumbsUpEntity implements Serializable {
    public TaskReplyInfo task_info;
}
