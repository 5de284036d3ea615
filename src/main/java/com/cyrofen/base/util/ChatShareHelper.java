package com.cyrofen.base.util;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.cyrofen.base.entity.webview.ShareEntity;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.entity.chat.ChatRecentlyEntity;
import com.pelmevex.app70702.event.chat.ShareChatEvent;
import com.qianfan.qfim.core.QfImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.utils.UserDataUtils;

import java.util.List;
import java.util.UUID;

/**
 * Shares a page into the chosen chats: to each, a text message with the share's title and link
 * through the IM client; once sent, a ShareChatEvent closes the picking screens. Nothing happens
 * without a share or a chosen chat.
 */
public class ChatShareHelper {
    public static void share(Context context, FragmentManager manager, List<ChatRecentlyEntity> chatList, ShareEntity shareEntity, boolean isMultiChoose) {
        if (shareEntity == null || chatList == null || chatList.isEmpty()) return;
        boolean sent = true;
        for (ChatRecentlyEntity chat : chatList) {
            QfMessage message = new QfMessage(UUID.randomUUID().toString(), chat.isGroup() ? 2 : 1,
                    String.valueOf(UserDataUtils.getInstance().getUid()), chat.getUid(), 1, 1, 1,
                    System.currentTimeMillis(), shareEntity.getTitle() + " " + shareEntity.getLink(), "{}", 1);
            sent &= QfImClient.INSTANCE.send(message, "share");
        }
        Toast.makeText(context, sent ? "分享成功" : "分享失败", Toast.LENGTH_SHORT).show();
        if (sent) {
            MyApplication.getBus().post(new ShareChatEvent());
        }
    }
}
