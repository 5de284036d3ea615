/*
 * Stores chat conversations and messages in per-account databases obtained from ImDbManager, keyed
 * by the imId this singleton holds. Each method looks up its helper with the current imId at call
 * time. Set it with setImId or setImIdDirectly before use; changing it redirects every later read
 * and write to another account's data. Message reads filter by conversation id and, where ordered,
 * by send time. Paged reads come back oldest first through MessageSendTimeComparator.
 */
package brivivex

import android.text.TextUtils
import com.qfim.greendao.QfMessageDao
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage
import database.ImDbManager

/**
 * 聊天消息缓存管理
 */
object MessageCacheManager {

    /**
     * Starts empty. Only getConversations guards against an empty or null value; every other
     * method passes it to ImDbManager unchecked.
     */
    private var imId: String? = ""

    /**
     * 关闭会话数据库
     */
    fun closeConversationDb() {
        // Uses imId at call time, so close before switching accounts to reach the database that
        // was open.
        ImDbManager.getQfConversationHelper(imId).close()
    }

    /**
     * 关闭消息数据库
     */
    fun closeMessageDb() { //关闭当前的数据库
        ImDbManager.getQfMessageHelper(imId).close()
    }

    /**
     * 处理会话及其消息列表
     *
     * @param conversation 会话
     */
    fun saveConversation(conversation: QfConversation) {
        ImDbManager.getQfConversationHelper(imId).insert(conversation)
        // After storing the conversation, the messages in its messageList are saved to the
        // message table.
        ImDbManager.getQfMessageHelper(imId).saveList(conversation.messageList)
    }

    /**
     * 处理单条聊天消息
     *
     * @param qfMessage 消息
     */
    fun saveMessage(qfMessage: QfMessage) {
        ImDbManager.getQfMessageHelper(imId).insert(qfMessage)
    }

    /**
     * 删除此会话所有聊天记录
     *
     * @param conversationId 会话id
     */
    fun removeConversationMessages(conversationId: String) {
        //查询所有该会话的聊天记录
        val qfMessages = ImDbManager.getQfMessageHelper(imId).queryBuilder()
            .where(QfMessageDao.Properties.Conversation.eq(conversationId))
            .list()
        //删除所有的聊天记录
        ImDbManager.getQfMessageHelper(imId).deleteList(qfMessages)
    }

    /**
     * 查询会话列表
     */
    fun getConversations(): MutableList<QfConversation> {
        // A null or empty imId yields a fresh empty list without touching any database.
        if (TextUtils.isEmpty(imId)) {
            return arrayListOf()
        }
        return ImDbManager.getQfConversationHelper(imId).queryAll()
    }

    /**
     * 聊天会话的消息数量
     *
     * @param cid 会话id
     */
    fun getMessageCount(cid: String): Int {
        // Counts by loading every matching row and taking the list size, so the cost grows with
        // the conversation's history.
        return ImDbManager.getQfMessageHelper(imId).queryBuilder()
            .where(QfMessageDao.Properties.Conversation.eq(cid))
            .list().size
    }

    /**
     * 拿到最新一组消息列表
     *
     * @param cid 会话id
     */
    fun getLatestMessages(cid: String): MutableList<QfMessage> {
        // Delegates with a fixed cutoff time and a page of 20, so it returns up to 20 of the
        // newest messages sent before that cutoff, in ascending order.
        return getMessagesBefore(cid, 7964896941000L, 20)
    }

    /**
     * 获取当前的imId
     */
    fun getImId(): String? {
        return imId
    }

    /**
     * 获取当前会话的某个消息类型的消息列表
     *
     * @param cid      会话id
     * @param type     消息类型
     * @param size     数量
     */
    fun getMessagesByType(cid: String, type: Int, size: Int): MutableList<QfMessage> {
        // Returns up to size of the newest messages of that type, newest first. Unlike
        // getMessagesBefore, the result is not re-sorted.
        return ImDbManager.getQfMessageHelper(imId).queryBuilder().where(QfMessageDao.Properties.Conversation.eq(cid))
            .where(QfMessageDao.Properties.Type.eq(type))
            .orderDesc(QfMessageDao.Properties.Send_time)
            .limit(size)
            .list()
    }

    /**
     * 获取指定时间之前的消息列表
     *
     * @param cid      会话id
     * @param sendTime 发送时间
     * @param size     数量
     */
    fun getMessagesBefore(cid: String, sendTime: Long, size: Int): MutableList<QfMessage> {
        var qfMessages = mutableListOf<QfMessage>()
        // If the session's database is closed, the empty list is returned and no query runs.
        if (ImDbManager.getDaoSession(imId).database.isOpen) {
            // Descending order plus limit picks the newest rows before sendTime. For example, with
            // sends at 10, 20, 30 and 40, a sendTime of 35 and a size of 2 yield 30, 20.
            qfMessages = ImDbManager.getQfMessageHelper(imId).queryBuilder().where(QfMessageDao.Properties.Conversation.eq(cid))
                .where(QfMessageDao.Properties.Send_time.lt(sendTime))
                .orderDesc(QfMessageDao.Properties.Send_time)
                .limit(size)
                .list()
            qfMessages.let {
                // Sorting in place flips the page to ascending, so the example becomes 20, 30.
                it.sortWith(MessageSendTimeComparator())
            }
        }
        return qfMessages
    }

    /**
     * 根据id查询消息
     *
     * @param messageId 消息id
     */
    fun getMessageById(messageId: String): QfMessage? {
        // Returns null when no row has this id.
        return ImDbManager.getQfMessageHelper(imId).queryBuilder()
            .where(QfMessageDao.Properties.Id.eq(messageId))
            .unique()
    }


    /**
     * 数据库是否有这条数据
     *
     * @param id 消息id
     */
    fun hasMessage(id: String): Boolean {
        // Loads all matching rows just to test whether at least one exists.
        val qfMessages = ImDbManager.getQfMessageHelper(imId).queryBuilder()
            .where(QfMessageDao.Properties.Id.eq(id))
            .list()
        return qfMessages.size > 0
    }


    /**
     * 消息列表中是否包含serviceMessageId的消息,防止重复
     *
     * @param messagelist      消息列表
     * @param serviceMessageId 服务端消息id
     */
    fun containsServiceMessage(messagelist: List<QfMessage>, serviceMessageId: Long): Boolean {
        // An exception anywhere in the scan is printed and the method returns false, even if a
        // later message would have matched.
        try {
            for (value in messagelist) {
                if (value.getLongExt("service_message_id") == serviceMessageId) {
                    return true
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }


    /**
     * 保存聊天会话列表
     *
     * @param conversationList 会话列表
     */
    fun saveConversations(conversationList: List<QfConversation>) {
        ImDbManager.getQfConversationHelper(imId).saveList(conversationList)
    }

    /**
     * 保存聊天消息列表
     *
     * @param qfMessageList 消息列表
     */
    fun saveMessages(qfMessageList: List<QfMessage>) {
        ImDbManager.getQfMessageHelper(imId).saveList(qfMessageList)
    }

    /**
     * 设置imId，为空时忽略
     *
     * @param id imId
     */
    fun setImId(id: String) {
        // Empty ids are ignored, so the previous account stays active; clearing it needs
        // setImIdDirectly.
        if (!TextUtils.isEmpty(id)) {
            imId = id
        }
    }

    /**
     * 设置IMID
     *
     * @param id imId
     */
    fun setImIdDirectly(id: String?) {
        // Accepts null or empty, after which getConversations returns an empty list.
        imId = id
    }

    /**
     * 更新会话
     *
     * @param conversation 会话
     */
    fun updateConversation(conversation: QfConversation) {
        ImDbManager.getQfConversationHelper(imId).update(conversation)
    }


    /**
     * 更新聊天消息
     *
     * @param qfMessage 消息
     */
    fun updateMessage(qfMessage: QfMessage) {
        ImDbManager.getQfMessageHelper(imId).update(qfMessage)
    }

    /**
     * 清空所有聊天消息
     */
    fun clearMessages() {
        // Deletes every message of the current account across all conversations; conversation rows
        // are left in place.
        ImDbManager.getQfMessageHelper(imId).deleteAll()
    }

    /**
     * 清空所有聊天会话
     */
    fun clearConversations() {
        ImDbManager.getQfConversationHelper(imId).deleteAll()
    }
}
