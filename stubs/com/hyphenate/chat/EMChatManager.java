package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.wangjing.dbhelper.utils.UserDataUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Hyphenate IM SDK's chat manager (native code and its server can't be had
 * here): downloadFile fetches the address on a thread of its own, with the headers given, into
 * the local path, and reports to the callback from that thread as the SDK does. The conversations
 * are kept here, on the device, by the peer's IM id, for each signed-in account apart. A voice
 * marked listened stays so; read receipts and attachments would go through the IM server, which
 * is not here: a receipt goes nowhere and an attachment's download fails.
 */
public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();

    private synchronized Map<String, EMConversation> mine() {
        return conversations.computeIfAbsent(String.valueOf(UserDataUtils.getInstance().getUid()), k -> new LinkedHashMap<>());
    }

    /** This account's conversations by the peer's IM id. */
    public Map<String, EMConversation> getAllConversations() {
        return mine();
    }

    /** The conversation with this peer; made when asked and there is none yet. */
    public EMConversation getConversation(String id, boolean createIfNotExists) {
        Map<String, EMConversation> mine = mine();
        synchronized (mine) {
            if (!mine.containsKey(id) && createIfNotExists) {
                mine.put(id, new EMConversation(id));
            }
            return mine.get(id);
        }
    }

    /** Deletes the conversation with this peer; its messages go with it (kept nowhere else here). */
    public boolean deleteConversation(String id, boolean deleteMessages) {
        Map<String, EMConversation> mine = mine();
        synchronized (mine) {
            return mine.remove(id) != null;
        }
    }

    public void setVoiceMessageListened(EMMessage message) {
        message.setListened(true);
    }

    public void ackMessageRead(String to, String msgId) {
    }

    public void downloadAttachment(EMMessage message) {
        if (message.getBody() instanceof EMFileMessageBody) {
            ((EMFileMessageBody) message.getBody()).downloadStatus = EMFileMessageBody.EMDownloadStatus.FAILED;
        }
    }

    /** This account's message with this id, in any conversation; null if none. */
    public EMMessage getMessage(String msgId) {
        for (EMConversation conversation : mine().values()) {
            for (EMMessage message : conversation.getAllMessages()) {
                if (message.getMsgId().equals(msgId)) {
                    return message;
                }
            }
        }
        return null;
    }

    /** Keeps a changed message: the conversations hold the messages themselves, so it is kept as changed. */
    public boolean updateMessage(EMMessage message) {
        return getMessage(message.getMsgId()) != null;
    }

    public void downloadFile(String remoteUrl, String localPath, Map<String, String> headers, EMCallBack callBack) {
        new Thread(() -> {
            try {
                URLConnection connection = new URL(remoteUrl).openConnection();
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                File file = new File(localPath);
                file.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                callBack.onProgress(100, "");
                callBack.onSuccess();
            } catch (Exception e) {
                callBack.onError(400, e.toString());
            }
        }).start();
    }
}
