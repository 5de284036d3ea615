package com.pelmevex.app70702.event.chat

/**
 * 删除每日推荐会话
 *
 */
class DeleteDailyConversationEvent {
}
