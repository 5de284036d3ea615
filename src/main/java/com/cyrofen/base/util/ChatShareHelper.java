/*
 * Sends one share to each chat in chatList. For each chat it builds an ext JSON with the sender's
 * uid, nickname and avatar, plus a shareInfo object taken from the ShareEntity. It wraps that in a
 * QfMessage whose text is the title and the link, and hands it to ImManager.sendTextMessage. After
 * the loop it shows a toast and, while sent[0] is still true, posts ShareChatEvent on the app bus.
 */
package com.cyrofen.base.util;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.cyrofen.base.entity.webview.ShareEntity;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.entity.chat.ChatRecentlyEntity;
import com.pelmevex.app70702.event.chat.ShareChatEvent;
import com.qianfan.qfim.core.ImManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.UUID;

import user.UserManager;

/**
 * Shares a page into the chosen chats: to each, a message through ImManager, as the chat screen
 * sends, with the share in its ext's shareInfo (the share row the chat shows); once sent, a
 * ShareChatEvent closes the picking screens. Nothing happens without a share or a chosen chat.
 */
public class ChatShareHelper {
    public static void share(Context context, FragmentManager manager, List<ChatRecentlyEntity> chatList, ShareEntity shareEntity, boolean isMultiChoose) {
        if (shareEntity == null || chatList == null || chatList.isEmpty()) return;
        UserManager user = UserManager.getInstance();
        // A one-element array so the anonymous callback can write the flag; it starts as true.
        boolean[] sent = {true};
        for (ChatRecentlyEntity chat : chatList) {
            JSONObject ext = new JSONObject();
            // On a JSONException the message is still sent, carrying the fields put before the
            // exception.
            try {
                ext.put("from_uid", String.valueOf(user.getUid()));
                ext.put("from_nickname", user.getUserName());
                ext.put("from_avatar", user.getAvatar());
                ext.put("shareInfo", new JSONObject().put("shareType", shareEntity.getShareType())
                        .put("shareTitle", shareEntity.getTitle()).put("shareContent", shareEntity.getContent())
                        .put("shareImageURL", shareEntity.getImageUrl()).put("shareDirect", shareEntity.getDirect())
                        .put("shareURL", shareEntity.getLink()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // 2 marks a group chat and 1 a one-to-one chat; the same value is passed to
            // sendTextMessage.
            int chatType = chat.isGroup() ? 2 : 1;
            // A random UUID gives each recipient's message its own id. The text is the title, a
            // space, then the link.
            QfMessage message = new QfMessage(UUID.randomUUID().toString(), chatType, user.getImAccount(), chat.getUid(), 1, 1, 2,
                    System.currentTimeMillis(), shareEntity.getTitle() + " " + shareEntity.getLink(), ext.toString(), 1);
            ImManager.Companion.getInstance().sendTextMessage(chatType, message, new ImManager.SendCallback() {
                @Override
                public void onSuccess(@NonNull QfMessage message) {
                }

                @Override
                public void onFailure(@NonNull QfMessage message, int code, @NonNull String msg) {
                    sent[0] = false;
                }
            });
        }
        Toast.makeText(context, sent[0] ? "分享成功" : "分享失败", Toast.LENGTH_SHORT).show();
        if (sent[0]) {
            // Posted on MyApplication.getBus() directly, not through BusProvider.
            MyApplication.getBus().post(new ShareChatEvent());
        }
    }
}
