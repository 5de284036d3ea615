/*
 * Orders chat messages by ascending send time. MessageCacheManager uses it to return fetched pages
 * oldest first. Kotlin's compareValues places null send times first.
 */
package brivivex

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

/**
 * 消息发送时间比较器
 *
 */
class MessageSendTimeComparator : Comparator<QfMessage> {
    override fun compare(first: QfMessage, second: QfMessage): Int {
        return compareValues(first.getSend_time(), second.send_time)
    }
}
