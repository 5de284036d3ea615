package com.pelmevex.app70702.event.post;

import com.pelmevex.app70702.base.BaseJsEvent;

/**
 * 取消编辑，删除草稿箱
 */
public class Client_cancel_replyEvent extends BaseJsEvent {
}
