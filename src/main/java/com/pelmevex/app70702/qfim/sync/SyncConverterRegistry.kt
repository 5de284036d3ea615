/*
 * Holds the ordered list of message converters and picks the QfMessage for each synced message by
 * asking every converter in turn.
 */
package com.pelmevex.app70702.qfim.sync

import com.pelmevex.app70702.qfim.entity.EmSyncMessage
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage
import converter.ChatMessageConverter
import converter.CmdMessageConverter
import converter.CustomMessageConverter
import converter.GroupMessageConverter
import converter.NoticeMessageConverter
import converter.SyncMessageHandler

internal object SyncConverterRegistry {

    var converters: MutableList<EmMessageConverter> = mutableListOf()

    /**
     * This is a separate instance from the SyncMessageHandler added to converters in init.
     */
    var handler: SyncMessageHandler = SyncMessageHandler()
    /**
     * Order matters: convert keeps the output of the last converter that accepts, so entries later
     * in the list override earlier ones when more than one accepts.
     */
    init {
        converters.add(ChatMessageConverter())
        converters.add(GroupMessageConverter())
        converters.add(CmdMessageConverter())
        converters.add(CustomMessageConverter())
        converters.add(NoticeMessageConverter())
        converters.add(SyncMessageHandler())
    }

    /**
     * convert runs on every converter that accepts, including those whose results are then
     * discarded. The method returns null when no converter accepts.
     */
    fun convert(emMessage: EmSyncMessage): QfMessage? {
        var message: QfMessage? = null
        // the last converter that accepts the message wins
        for (converter in converters) {
            if (converter.accepts(emMessage)) {
                message = converter.convert(emMessage)
            }
        }
        return message
    }
}
