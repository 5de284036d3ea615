package com.pelmevex.app70702.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mediadownload.MediaDownloadListener;
import mediadownload.MediaDownloader;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Chat.ChatActivity;
import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.core.QfImManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.cyrofen.base.entity.chat.ServicePushImageEntity;
import com.cyrofen.base.util.VideoSaveUtil;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.freecopy.FreeCopyPopup;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.video.VideoUtils;

import filedownload.DownloadCallback;
import filedownload.DownloadManager;

import brivivex.MessageCacheManager;

import paths.AppPaths;

import util.DialogFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import okhttp3.Call;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ChatActivityAdapter";

    public static final int TYPE_TEXT = 0;
    public static final int VIEW_TYPE_1 = 1;
    public static final int TYPE_SELF_TEXT = 2;
    public static final int VIEW_TYPE_37 = 37;

    public static final int MESSAGE_TYPE_0 = 0;
    public static final int MESSAGE_TYPE_1 = 1;
    public static final int MESSAGE_TYPE_2 = 2;
    public static final int MESSAGE_TYPE_3 = 3;
    public static final int MESSAGE_TYPE_4 = 4;
    public static final int MESSAGE_TYPE_5 = 5;
    public static final int MESSAGE_TYPE_6 = 6;
    public static final int MESSAGE_TYPE_7 = 7;
    public static final int MESSAGE_TYPE_8 = 8;
    public static final int MESSAGE_TYPE_9 = 9;
    public static final int MESSAGE_TYPE_10 = 10;
    public static final int MESSAGE_TYPE_11 = 11;
    public static final int MESSAGE_TYPE_12 = 12;
    public static final int MESSAGE_TYPE_13 = 13;
    public static final int MESSAGE_TYPE_14 = 14;
    public static final int MESSAGE_TYPE_15 = 15;
    public static final int MESSAGE_TYPE_16 = 16;
    public static final int MESSAGE_TYPE_17 = 17;
    public static final int MESSAGE_TYPE_18 = 18;
    public static final int MESSAGE_TYPE_19 = 19;
    public static final int MESSAGE_TYPE_20 = 20;
    public static final int MESSAGE_TYPE_21 = 21;
    public static final int MESSAGE_TYPE_22 = 22;
    public static final int MESSAGE_TYPE_23 = 23;
    public static final int MESSAGE_TYPE_24 = 24;
    public static final int MESSAGE_TYPE_25 = 25;
    public static final int MESSAGE_TYPE_26 = 26;
    public static final int MESSAGE_TYPE_27 = 27;
    public static final int MESSAGE_TYPE_28 = 28;
    public static final int MESSAGE_TYPE_29 = 29;
    public static final int MESSAGE_TYPE_30 = 30;
    public static final int MESSAGE_TYPE_31 = 31;
    public static final int MESSAGE_TYPE_32 = 32;
    public static final int MESSAGE_TYPE_33 = 33;
    public static final int MESSAGE_TYPE_34 = 34;
    public static final int MESSAGE_TYPE_35 = 35;
    public static final int MESSAGE_TYPE_36 = 36;
    public static final int VIEW_TYPE_38 = 38;
    public static final int VIEW_TYPE_39 = 39;
    public static final int VIEW_TYPE_40 = 40;
    public static final int TYPE_VIDEO_SEND = 41;
    public static final int VIEW_TYPE_42 = 42;
    public static Context appContext;

    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public final String userId;
    public final String userName;
    public final String userAvatarUrl;
    public final String groupAvatarUrl;
    public final Handler handler;
    public String sessionId;
    public final QfConversation conversation;
    public final QfImManager.SessionListener sessionListener;
    public Map<String, VoicePlayClickListener> actionItems = new HashMap<>();
    public static List<FreeCopyPopup> copyItems = new ArrayList<>();

    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> imageUrls = new ArrayList<>();
    public VoicePlayClickListener currentItem = null;
    public List<QfMessage> messageData;

    public int selectedPosition = -1;
    public boolean selectionMode = false;
    public String extraText;

    public Custom2btnDialog confirmDialog;
    /**
     * 加载视频弹框
     */
    public ProgressDialog progressDialog;

    public String draftText = "";

    public boolean isGroupChat;
    public final String nickname;
    public final String chatGroupId;
    public final float baseSize;
    public final float maxImageWidth;
    public final float bubbleMinWidth;
    public final float bubbleMaxWidth;
    public final float bubbleRadius;
    public int meetTipIndex;

    public final ClipboardManager clipboardManager;

    public OnStringPairListener stringPairListener;
    public OnTextListener textListener;


    /**
     * The context must be an AppCompatActivity, because it is cast directly. The meet-tip marker
     * position defaults to the number of messages loaded at construction, which puts the marker
     * after all existing history.
     */
    public ChatActivityAdapter(Context context, String userId, String userName, String nickName,
                               String userAvatarUrl, String groupAvatarUrl, int sessionType, String chatGroupId,
                               Handler handler, QfImManager.SessionListener sessionListener, boolean isGroupChat) {
        inflater = LayoutInflater.from(context);
        appContext = context;
        activity = (AppCompatActivity) context;
        this.userId = userId;
        this.userName = userName;
        this.userAvatarUrl = userAvatarUrl;
        this.groupAvatarUrl = groupAvatarUrl;
        this.handler = handler;
        this.nickname = nickName;
        this.chatGroupId = chatGroupId;
        this.conversation = ConversationManager.INSTANCE.getConversation(userId, sessionType);
        this.isGroupChat = isGroupChat;

        // Opening the chat marks every message in the conversation as read for the current IM
        // user.
        if (this.conversation != null) {
            this.conversation.markAllMessageRead(MessageCacheManager.INSTANCE.getImId());
        }

        this.sessionListener = sessionListener;
        this.clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 初始化常量参数
        this.baseSize = DensityUtil.dp2px(context, 145f);
        this.maxImageWidth = baseSize * 1.094f;
        this.bubbleMinWidth = baseSize * 1.25f;
        this.bubbleMaxWidth = maxImageWidth / 2.5f;
        this.bubbleRadius = bubbleMinWidth / 2.5f;

        List<QfMessage> messages = conversation.getMessageList();
        if (messages == null) {
            messages = new ArrayList<>();
            meetTipIndex = 0;
        } else {
            meetTipIndex = messages.size();
        }
        ingestMessages(messages);
    }


    /**
     * copyItems is static, so it is shared by every adapter instance.
     */
    public void clearCopyItems() {
        if (!copyItems.isEmpty()) {
            copyItems.clear();
        }
    }

    /**
     * 长按后的复制
     */
    public final void copyText() {
        if (clipboardManager != null) {
            // Appending "" always yields a String, so a null draft is copied as the text "null".
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, draftText + ""));
            Toast.makeText(appContext, "内容已复制", Toast.LENGTH_SHORT).show();
        }
        dismissPopup(); // 关闭菜单

    }


    /**
     * Removes the item by position from the conversation's own list and persists the message. It
     * then queues a full rebuild, followed by a scroll to the last item. Failures are only logged.
     */
    public final void deleteMessage(QfMessage imMessage, int position) {
        try {
            if (imMessage != null) {
                conversation.getMessageList().remove(position);
                MessageCacheManager.INSTANCE.saveMessage(imMessage);
            }
            uiHandler.sendEmptyMessage(0);
            Message msg = uiHandler.obtainMessage(2);
            // This count is read before the queued rebuild runs, so it reflects the list as it is
            // now.
            msg.arg1 = getItemCount() - 1;
            uiHandler.sendMessage(msg);
            dismissPopup(); // 关闭菜单
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载视频
     */
    public final void downloadVideo(String text, String fileName) {
        String path = AppPaths.VIDEO_SAVE_DIR + fileName + ".mp4";
        File file = new File(path);
        if (file.exists()) {
            Toast.makeText(appContext, "保存成功", Toast.LENGTH_SHORT).show();
            return;
        }
        if (progressDialog == null) {
            progressDialog = DialogFactory.createProgressDialog(appContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage("正在下载中0%");

        // The download callbacks may arrive off the main thread, so each one posts its UI work to
        // the activity.
        DownloadManager.getInstance().download(text, new DownloadCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onDownloadFailure(String s) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(appContext, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onDownloadProgress(long current, long total, boolean done) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The percentage is integer-truncated. For example, 512 of 2048 bytes
                        // shows as 25%.
                        progressDialog.setMessage("正在下载中" + (int) (current * 1f / total * 100) + "%");
                    }
                });
            }

            @Override
            public void onDownloadSuccess(String s) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The downloaded file is copied into the gallery. The dialog closes only
                        // after that copy succeeds or fails.
                        VideoSaveUtil.saveToGallery(appContext, s, new VideoUtils.OnSaveListener() {
                            @Override
                            public void onFail() {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                Toast.makeText(appContext, "保存失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess() {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                Toast.makeText(appContext, "保存成功", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }

            @Override
            public void onStartDownload(Call call) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is not shown on a finishing activity, because showing it
                        // would fail on a dead window.
                        if (!activity.isFinishing()) {
                            progressDialog.show();
                        }
                    }
                });
            }
        });
    }


    /**
     * 下载消息文件，成功后刷新对应条目
     */
    public final void downloadImage(@annotations.NonNull QfMessage msg, int position) {
        MediaDownloader.INSTANCE.download(msg, new MediaDownloadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(@annotations.NonNull String targetPath) {
                notifyItemChanged(position);
            }

            @Override
            public void onFailure(@annotations.NonNull String errorInfo) {

            }
        });
    }

    /**
     * Returns the element at index 0 of messages, and throws if the list is empty.
     */
    public QfMessage getLastMessage() {
        return messages.get(0);
    }

    public String getSessionId() {
        return sessionId;
    }

    public QfConversation getConversation() {
        return conversation;
    }

    /**
     * 图片宽高
     */
    public class FloatSize {
        public float rawX;
        public float height;
    }

    /**
     * 根据比例计算聊天图片大小
     */
    public FloatSize scaleSize(FloatSize size) {
        float x, y;
        float convertX = size.rawX;
        float convertY = size.height;

        // A zero side is replaced by baseSize, so the ratio below never divides by zero. An image
        // of unknown size is shown as a square of baseSize.
        if (convertX == 0) {
            convertX = baseSize;
        }
        //Y轴的长度未知
        if (convertY == 0) {
            convertY = baseSize;
        }
        if (convertX > convertY) {
            //横图
            float ratio = convertX / convertY;
            // A ratio of exactly 2 still takes the baseSize branch. For example, 400x200 at base
            // 145 gives 145 x 72.5.
            if (ratio <= 2) {
                x = baseSize;
                y = baseSize / ratio;
            } else {
                x = maxImageWidth;
                y = maxImageWidth / ratio;
                // Very wide images are held to a minimum height. For example, 400x100 has ratio 4,
                // giving a width of 158.6 and a height of 39.6, which is raised to 63.4.
                if (y < bubbleMaxWidth) {
                    y = bubbleMaxWidth;
                }
            }
        } else {
            //竖图
            float ratio = convertY / convertX;
            // Unlike the wide case, a ratio of exactly 2 goes to the tall branch. Square images
            // also land here with ratio 1 and become baseSize x baseSize.
            if (ratio < 2) {
                y = baseSize;
                x = baseSize / ratio;
            } else {
                y = bubbleMinWidth;
                x = bubbleMinWidth / ratio;
                // Very tall images are held to a minimum width. For example, 100x300 has ratio 3,
                // giving a height of 181.25 and a width of 60.4, which is raised to 72.5.
                if (x < bubbleRadius) {
                    x = bubbleRadius;
                }
            }
        }
        size.height = y;
        size.rawX = x;
        return size;
    }

    public VoicePlayClickListener getCurrentItem() {
        return currentItem;
    }

    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    public List<QfMessage> messages = new ArrayList<>();

    public MessageListener messageListener;

    public interface MessageListener {
        void onQuote(QfMessage mImMessage);
    }

    public interface OnStringPairListener {
        void onResult(String first, String second);
    }

    public interface OnTextListener {
        void onText(String text);
    }


    // 处理聊天信息
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    try {
                        // Every rebuild starts these collections empty. Image positions are
                        // indexes into imageUrls, so they are only valid for the rebuild that set
                        // them.
                        pendingIds.clear();
                        imageUrls.clear();
                        messageData = new ArrayList<>();
                        if (conversation != null) {
                            messages = conversation.getMessageList();
                            refreshMessages(messages);
                            if (!activity.isDestroyed()) {
                                conversation.markAllMessageRead(MessageCacheManager.INSTANCE.getImId());
                            }
                        }
                        ingestMessages(messages);

                        for (QfMessage mImMessage : messages) {
                            if (mImMessage.getType() == 2) {
                                QfImageMessageContent content = (QfImageMessageContent) mImMessage.getContentObject();
                                // Received images, and sent images whose send status is 2, use the
                                // remote url. Any other sent image uses its local path.
                                if (mImMessage.getDirect() == 0 ||
                                        (mImMessage.getDirect() == 1 && mImMessage.getSend_status() == 2)) {
                                    imageUrls.add(content.getUrl());
                                } else {
                                    imageUrls.add(content.getLocal_path());
                                }
                                // Stores this image's index in imageUrls so that a tap can open
                                // the gallery at the matching entry.
                                mImMessage.setImagePosition(imageUrls.size() - 1);
                            }
                            // 文本内容存在图片的话,需要把内容里的图片加入到imageUrls
                            if (mImMessage.getType() == 1) {
                                if (mImMessage.containsKey("showType")) {
                                    if (mImMessage.getIntExt("showType") == 200) {
                                        ServicePushImageEntity servicePushImageEntity = JSON.parseObject(mImMessage.getStringExt("showData"), ServicePushImageEntity.class);
                                        imageUrls.add(servicePushImageEntity.getIcon());
                                    }
                                }
                                // This runs even when no image was added. A text message then
                                // points at the previous image, or at -1 if there is none yet.
                                mImMessage.setImagePosition(imageUrls.size() - 1);
                            }

                            // Collects received voice messages that have not been listened to into
                            // messageData.
                            if (mImMessage.getType() == 3) {
                                if (mImMessage.getDirect() == 0) {
                                    QfVoiceMessageContent voiceObject = (QfVoiceMessageContent) mImMessage.getContentObject();
                                    if (!voiceObject.getListened())
                                        messageData.add(mImMessage);
                                }
                            }
                        }
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }

                case 1: {
                    try {
                        if (activity instanceof ChatActivity) {
                            LinearLayoutManager llm = ((ChatActivity) activity).getListView();
                            // Skipped on an empty list, because position -1 would be invalid.
                            if (messages.size() > 0)
                                llm.scrollToPositionWithOffset(messages.size() - 1, 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 2: {
                    try {
                        int position = msg.arg1;
                        if (activity instanceof ChatActivity) {
                            ((ChatActivity) activity).getListView().scrollToPosition(position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    };


    /**
     * 群聊时在 meetTipIndex 处插入相遇提示消息
     */
    public final synchronized void ingestMessages(List<QfMessage> list) {
        // Locks the list itself as well as the adapter, because the same list object comes from
        // the conversation.
        synchronized (list) {
            try {
                if (isGroupChat) {
                    QfMessage meetTips = new QfMessage();
                    meetTips.putExt("meet_tips", "tips");
                    if (list.contains(meetTips)) {
                        list.remove(meetTips);
                    }
                    list.add(meetTipIndex, meetTips);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Dismisses every popup that is open, but keeps them in copyItems. Call clearCopyItems to drop
     * them.
     */
    public void dismissPopup() {
        try {
            //关闭已打开的弹窗
            if (!copyItems.isEmpty()) {
                if (copyItems.size() > 0) {
                    for (FreeCopyPopup item : copyItems) {
                        item.dismiss();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final Drawable placeholderDrawable = ActivityUtil.getContext().getDrawable(R.drawable.corner_3_c3c3c3);
    /**
     * A fully transparent color, with alpha 00.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));


    public final void bindNameViews(@Nullable TextView nameView, @Nullable TextView emojiView, QfMessage message) {
        updateReadStatus(nameView, emojiView, message);
    }

    /**
     * Chat type 1 hides the sender name. Any other type shows the "from_nickname" extra. A null
     * message leaves the view as it is.
     */
    public final void bindSenderName(QfMessage mImMessage, TextView senderName) {
        if (mImMessage != null && mImMessage.getChat_type() == 1) {
            senderName.setVisibility(View.GONE);
        } else if (mImMessage != null) {
            senderName.setVisibility(View.VISIBLE);
            senderName.setText(mImMessage.getStringExt("from_nickname"));
        }
    }

}
