package com.pelmevex.app70702.event.post;

import com.pelmevex.app70702.base.BaseJsEvent;

/**
 * Wap H5话题详情新版回复事件
 */
public class QFWapH5CommentEvent extends BaseJsEvent {
}
