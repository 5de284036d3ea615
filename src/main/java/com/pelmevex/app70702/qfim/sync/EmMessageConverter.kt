/*
 * Base class for converters that turn a synced EmSyncMessage into a QfMessage. Subclasses decide
 * which messages they handle in accepts and build the result in convert, usually with the shared
 * helpers here. toQfMessage maps the numeric and type fields, builds an ext JSON of renamed keys,
 * then merges in the remaining ext entries through copyExtFields. Group conversations take their
 * target id from GroupNameCache, so that cache must be filled before conversion, or group targets
 * come out as "".
 */
package com.pelmevex.app70702.qfim.sync

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.JSONValidator
import com.pelmevex.app70702.qfim.entity.EmSyncMessage
import com.qianfan.qfim.core.DensityUtils
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

internal abstract class EmMessageConverter {

    abstract fun accepts(emMessage: EmSyncMessage): Boolean
    abstract fun convert(emMessage: EmSyncMessage): QfMessage

    fun putExtValue(ext: JSONObject, emMessage: EmSyncMessage, qfExtName: String, emMessageName: String) {
        val value = getExtString(emMessage, emMessageName)
        // Missing keys also arrive here as "" from getExtString, so the target key is left out
        // rather than set blank.
        if (value.isNotEmpty()) {
            ext.put(qfExtName, value)
        }
    }

    fun getExtString(emMessage: EmSyncMessage, key: String): String {
        return if (emMessage.ext.containsKey(key)) emMessage.ext.getString(key) else ""
    }

    fun toQfMessage(emMessage: EmSyncMessage): QfMessage{
        // msgType 0 maps to conversation type 1, which the code below treats as a single chat; any
        // other value gives 2, a group.
        val conversationType = if (emMessage.msgType == 0) 1 else 2
        // Unknown type strings fall back to 1, the same as "txt".
        val msgType = when (emMessage.type) {
            "cmd" -> 0
            "txt", "custom" -> 1
            "img", "file" -> 2
            "audio" -> 3
            "video" -> 4
            "loc" -> 5
            else -> 1
        }
        // The direction is inverted: msgDirection 0 gives 1, and every other value gives 0.
        val direction: Int = if (emMessage.msgDirection == 0) 1 else 0
        val readStatus: Int = if (emMessage.isRead == 1) 2 else 1
        val msgTime: Long = emMessage.msgTime
        // Only "txt" reads body text. "custom" also maps to msgType 1 but gets "", so the group_at
        // parse below sees an empty string.
        val msgContent: String = if (emMessage.type == "txt") emMessage.body.getString("msg") else ""
        val fromUid: String = emMessage.from
        val toUid = if (conversationType == 1) {
            emMessage.to
        } else {
            GroupNameCache.getGroupName(emMessage.to)
        }
        // Status 2 is kept as 2; every other status becomes 3.
        val sendStatus: Int = if (emMessage.status == 2) 2 else 3
        val extJson = JSONObject()
        putExtValue(extJson, emMessage, "from_uid", "fromid")
        putExtValue(extJson, emMessage, "from_nickname", "from")
        putExtValue(extJson, emMessage, "from_avatar", "fheadimg")
        // 对方uid
        extJson["to_uid"] = toUid
        putExtValue(extJson, emMessage, "to_avatar", "theadimg")
        if (conversationType == 1) {
            putExtValue(extJson, emMessage, "to_nickname", "to")
        } else {
            putExtValue(extJson, emMessage, "group_name", "groupname")
            putExtValue(extJson, emMessage, "group_avatar", "groupimage")
            if (msgType == 1) {
                extJson["group_at"] = DensityUtils.parseAtUids(msgContent)
            }
        }
        // 将环信扩展字段导入到扩展字段内
        copyExtFields(emMessage, extJson)
        return QfMessage(
            emMessage.msgId,
            conversationType,
            fromUid,
            toUid,
            msgType,
            sendStatus,
            readStatus,
            msgTime,
            msgContent,
            extJson.toJSONString(),
            direction
        )
    }

    /**
     * Keys in pass were already mapped above and are skipped. "groupimage" is not in the list, so
     * it is both mapped to group_avatar and copied under its own name. This runs last, so an ext
     * key such as "to_uid" overwrites the value set earlier.
     */
    fun copyExtFields(emMessage: EmSyncMessage, jsonObject: JSONObject) {
        val pass = listOf(
            "fromid",
            "from",
            "fheadimg",
            "theadimg",
            "to",
            "groupname"
        )

        for (ext in emMessage.ext) {
            if (ext.key !in pass) {
                // A String that validates as JSON is stored parsed, so "{\"a\":1}" becomes a
                // nested object instead of escaped text. Other values are put as they are.
                if (ext.value is String && JSONValidator.from(ext.value as String).validate()) {
                    jsonObject.put(ext.key, JSON.parse((ext.value as String).toString()))
                } else {
                    jsonObject.put(ext.key, ext.value)
                }
            }
        }
    }
}
