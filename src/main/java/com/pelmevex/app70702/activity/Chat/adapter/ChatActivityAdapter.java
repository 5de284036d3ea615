/*
 * Binds a conversation's QfMessage list to a RecyclerView. getItemViewType turns each message's
 * content type, direction and ext keys into a view-type number, onCreateViewHolder inflates the
 * matching row holder, and onBindViewHolder sends each holder class to its own bind method. The
 * rendered list is rebuilt on uiHandler: what=0 reloads and sorts the conversation's messages,
 * reinserts the group meet-tip row and rebuilds the image gallery list, while what=1 and what=2
 * scroll the activity's list. Row actions such as long-press menus, quoting, recall, delete,
 * resend, voice playback, downloads, red packets and links call the IM managers or post back to
 * uiHandler. Shared state includes the static appContext and copyItems, the messages list,
 * imageUrls with the index each image message stores into it, and actionItems mapping voice ids to
 * their play listeners.
 */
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

import download.DownloadListener;
import com.qianfan.qfim.http.download.ImDownloader;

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
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.video.VideoUtils;

import com.pelmevex.app70702.base.VideoDownload.DownloadCallback;
import com.pelmevex.app70702.base.VideoDownload.VideoDownloader;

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
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import com.pelmevex.app70702.activity.My.PersonHomeActivity;
import com.pelmevex.app70702.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app70702.util.LinkOpener;
import com.qianfan.qfim.core.ImMessageManager;
import com.pelmevex.app70702.entity.photo.PhotoPreviewEntity;
import com.cyrofen.base.wedgit.ChatLongClickPopupWindow;
import com.wangjing.utilslibrary.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import config.AppConfig;
import com.wangjing.imageloader.ImageLoader;
import com.wangjing.imageloader.ImageOptions;
import user.UserManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import com.pelmevex.app70702.MyApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.qianfan.qfim.core.ImManager;
import com.cyrofen.base.entity.chat.KeyWordReplyEntity;
import com.pelmevex.app70702.event.chat.SendClassifyEvent;
import com.cyrofen.base.util.AvatarLoader;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.Logger;
import fileprovider.FileUriUtil;
import image.ImageUrlUtil;
import android.text.Html;
import android.text.Spanned;
import androidx.core.content.ContextCompat;
import callback.DataCallback;
import com.pelmevex.app70702.activity.Pai.LocationHelper;
import com.baidu.mapapi.model.LatLng;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.entity.chat.ServicePushMixedEntity;
import com.cyrofen.base.wedgit.freecopy.FreeCopyHelper;
import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import com.pelmevex.app70702.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app70702.util.ChatTimeUtils;
import com.pelmevex.app70702.util.SmileUtils;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView;
import com.cyrofen.base.entity.chat.ChatRedPacketEntity;
import com.cyrofen.base.entity.packet.SendPacketEntity;
import com.cyrofen.base.util.RedPacketUtil;
import com.cyrofen.base.util.TextContentUtil;
import java.util.Date;
import org.json.JSONArray;
import user.UserManager;
import datetime.DateTimeUtils;
import listener.NoDoubleClickListener;
import msgtype.MessageTypeChecker;
import android.media.MediaPlayer;
import com.pelmevex.app70702.activity.Pai.VideoPlayActivity;
import com.pelmevex.app70702.util.MessageSummaryUtil;
import com.pelmevex.app70702.wedgit.dialog.DisplayTextDialog;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.ImageSaveUtil;
import com.cyrofen.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionCollectionState;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import api.ApiClient;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import player.PlayerController;
import service.ExpressionService;
import com.pelmevex.app70702.activity.Chat.ServiceDetailActivity;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.cyrofen.base.entity.chat.ServicePushTemplateEntity;
import com.cyrofen.base.entity.chat.ServicePushTextEntity;
import com.wangjing.utilslibrary.ResourceUtils;
import limited.LimitedMessageChecker;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import com.pelmevex.app70702.wedgit.MaxWidthRecyclerView;
import fileformat.FileSizeFormatter;
import fileutils.FileUtils;
import timeformat.TimeFormatter;
import android.widget.Button;
import com.pelmevex.app70702.wedgit.FullyLinearLayoutManager;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Rows are positions in messages with no separate row model, so every bind reads
 * messages.get(position) and the view type is worked out again from the message each time it is
 * asked for.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ChatActivityAdapter";

    public static final int TYPE_TEXT = 0;
    public static final int VIEW_TYPE_1 = 1;
    public static final int TYPE_SELF_TEXT = 2;
    public static final int VIEW_TYPE_37 = 37;

    /**
     * MESSAGE_TYPE_n equals n and names view-type number n, which getItemViewType returns and
     * onCreateViewHolder switches on; several of those cases write the bare number instead (14,
     * 15, 21, 26 and 37 to 42) for the same values.
     */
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
    /**
     * These carry the numbers 38 to 42; getItemViewType writes them as literals, returning 41 for
     * the meet-tip row, 40 for recalled messages and 42 for sensitive-word hints.
     */
    public static final int VIEW_TYPE_38 = 38;
    public static final int VIEW_TYPE_39 = 39;
    public static final int VIEW_TYPE_40 = 40;
    public static final int TYPE_VIDEO_SEND = 41;
    public static final int VIEW_TYPE_42 = 42;
    /**
     * Static, so every adapter instance shares it and each constructor overwrites it with its own
     * context; bind methods, holders, menus and toasts all start activities and show messages
     * through it.
     */
    public static Context appContext;

    public final LayoutInflater inflater;
    /**
     * The constructor casts the given context to this type, so building the adapter with any other
     * Context throws ClassCastException. It is used for runOnUiThread, the finishing and destroyed
     * checks, the fragment manager of the text dialog and starting video playback.
     */
    public final AppCompatActivity activity;
    public final String userId;
    public final String userName;
    public final String userAvatarUrl;
    /**
     * When non-empty, bindAvatar shows this image instead of the sender's from_avatar for
     * one-on-one (chat_type 1) messages; bindEncounterReceived also loads it into the row's head
     * view.
     */
    public final String groupAvatarUrl;
    /**
     * Supplied by the caller and separate from uiHandler; postRefresh sends it what=2 and
     * openRedPacket sends it what=4, and what those mean is up to its owner.
     */
    public final Handler handler;
    /**
     * Compared with each voice message's id during binding: the row whose id matches shows the
     * animated playing drawable, every other voice row the still icon.
     */
    public String sessionId;
    /**
     * Can be null when ConversationManager finds no conversation for the id and session type; the
     * constructor and the refresh check for that, while delete, resend and the popup actions call
     * it directly.
     */
    public final QfConversation conversation;
    public final QfImManager.SessionListener sessionListener;
    /**
     * Maps a voice message id to the VoicePlayClickListener created at that row's latest bind, so
     * bindReference can replay a quoted voice through the same listener the row itself uses.
     */
    public Map<String, VoicePlayClickListener> actionItems = new HashMap<>();
    /**
     * Static, so shared across adapter instances. showFreeCopyMenu's onLongClick adds each
     * FreeCopyHelper that opened a selection, its onReset empties the list, and dismissPopup walks
     * it to close every open selection before another menu appears.
     */
    public static List<FreeCopyHelper> copyItems = new ArrayList<>();

    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> pendingIds = new ArrayList<>();
    /**
     * Rebuilt by each what=0 refresh in message order; each image message stores its index here
     * through setImagePosition, and openImagePreview opens the whole list at that index so the
     * viewer can swipe through all pictures of the chat.
     */
    public final List<String> imageUrls = new ArrayList<>();
    /**
     * Set through setListener and read back by getCurrentItem; the adapter only stores and returns
     * it.
     */
    public VoicePlayClickListener currentItem = null;
    /**
     * Rebuilt by each refresh with the received voice messages whose content is not yet marked
     * listened, in list order.
     */
    public List<QfMessage> messageData;

    /**
     * bindAvatar reads this value on a head tap: below zero it opens the sender's home page, zero
     * or more opens ServiceDetailActivity with this number as service_id. Starts at -1.
     */
    public int selectedPosition = -1;
    public boolean selectionMode = false;
    public String extraText;

    public Custom2btnDialog confirmDialog;
    /**
     * 加载视频弹框
     */
    public ProgressDialog progressDialog;

    /**
     * Holds the last text the free-copy selection reported through onTextSelected, and copyText
     * puts it on the clipboard. Starts empty, so copying before any selection copies an empty
     * string.
     */
    public String draftText = "";

    /**
     * Only when true do ingestMessages and removeMeetTips add or remove the meet-tip row;
     * one-on-one chats never get it.
     */
    public boolean isGroupChat;
    /**
     * The other party's nickname as passed in; the encounter rows and the red-packet entity for a
     * one-on-one partner use it.
     */
    public final String nickname;
    public final String chatGroupId;
    /**
     * The five sizes below are fixed once at construction from a 145 dp base and are read only by
     * scaleSize.
     */
    public final float baseSize;
    public final float maxImageWidth;
    public final float bubbleMinWidth;
    public final float bubbleMaxWidth;
    public final float bubbleRadius;
    /**
     * Set once in the constructor to the conversation's message count at that moment, or 0 with no
     * list, then used by every ingestMessages call as the insert index, which keeps the tip after
     * the history that existed when the chat was opened.
     */
    public int meetTipIndex;

    /**
     * Taken from the constructor's context; copyText and the old popup's copy button do nothing
     * with the clipboard when it is null.
     */
    public final ClipboardManager clipboardManager;

    public OnStringPairListener stringPairListener;
    public OnTextListener textListener;


    /**
     * Sets the fixed identity fields, marks the conversation read, precomputes the picture sizes
     * and inserts the meet tip into the conversation's own list. The messages field is not pointed
     * at that list here: it keeps its empty initial list, so getItemCount is 0 until the first
     * what=0 refresh on uiHandler assigns and sorts it.
     */
    public ChatActivityAdapter(Context context, String userId, String userName, String nickName,
                               String userAvatarUrl, String groupAvatarUrl, int sessionType, String chatGroupId,
                               Handler handler, QfImManager.SessionListener sessionListener, boolean isGroupChat) {
        inflater = LayoutInflater.from(context);
        // Each new adapter overwrites the static context, so the latest adapter's context is the
        // one every row action uses.
        appContext = context;
        activity = (AppCompatActivity) context;
        this.userId = userId;
        this.userName = userName;
        this.userAvatarUrl = userAvatarUrl;
        this.groupAvatarUrl = groupAvatarUrl;
        this.handler = handler;
        this.nickname = nickName;
        this.chatGroupId = chatGroupId;
        // Looked up by the other party's id and the session type; null is possible, and the read
        // marking below is then skipped.
        this.conversation = ConversationManager.INSTANCE.getConversation(userId, sessionType);
        this.isGroupChat = isGroupChat;

        if (this.conversation != null) {
            // Marks read with the current IM id so unread counts clear when the chat opens; the
            // what=0 refresh repeats this on every reload while the activity is alive.
            this.conversation.markAllMessageRead(MessageCacheManager.INSTANCE.getImId());
        }

        this.sessionListener = sessionListener;
        // The fields that the other pieces' constructors set: this user, the other party, the send callback.
        this.myUid = String.valueOf(UserManager.getInstance().getUid());
        this.myNickname = UserManager.getInstance().getUserName();
        this.myAvatar = UserManager.getInstance().getAvatar();
        // myAvatarUrl and avatarUrl both copy myAvatar; showLoadingImage, the encounter rows and
        // bindSentSayHi read avatarUrl, while the red-packet entity reads myAvatarUrl.
        this.myAvatarUrl = myAvatar;
        this.avatarUrl = myAvatar;
        // otherUid, targetUid, targetUserId, toChatUsername and chatId all hold the userId
        // argument, and chatId2 and eid hold chatGroupId; openRedPacket reads eid.
        this.otherUid = userId;
        this.targetUid = userId;
        this.targetUserId = userId;
        this.toChatUsername = userId;
        this.chatId = userId;
        this.chatId2 = chatGroupId;
        this.eid = chatGroupId;
        this.otherNickname = nickName;
        this.targetNickname = nickName;
        this.chatName = nickName;
        this.otherAvatar = userAvatarUrl;
        this.targetAvatarUrl = userAvatarUrl;
        // Shared by every resend in sendMessageByType. Success and failure both post what=0 to
        // uiHandler, so the row is rebuilt from the conversation with its new send status on the
        // handler's thread, whatever thread the IM layer calls back on.
        this.listener = new ImManager.SendCallback() {
            @Override
            public void onSuccess(@NonNull QfMessage message) {
                uiHandler.sendEmptyMessage(0);
            }

            @Override
            public void onFailure(@NonNull QfMessage message, int code, @NonNull String msg) {
                uiHandler.sendEmptyMessage(0);
            }
        };
        // getSystemService may return null, which is why the copy actions check the field before
        // writing.
        this.clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 初始化常量参数
        this.baseSize = DensityUtil.dp2px(context, 145f);
        // Worked with 3 px per dp: baseSize 435, maxImageWidth 435 × 1.094 = 475.89,
        // bubbleMinWidth 435 × 1.25 = 543.75, bubbleMaxWidth 475.89 / 2.5 = 190.36 and
        // bubbleRadius 543.75 / 2.5 = 217.5. scaleSize uses bubbleMaxWidth as the least height of
        // a very wide picture and bubbleRadius as the least width of a very tall one.
        this.maxImageWidth = baseSize * 1.094f;
        this.bubbleMinWidth = baseSize * 1.25f;
        this.bubbleMaxWidth = maxImageWidth / 2.5f;
        this.bubbleRadius = bubbleMinWidth / 2.5f;

        // This local variable hides the messages field; ingestMessages below works on the
        // conversation's list, or on a throwaway empty list when there is none.
        List<QfMessage> messages = conversation != null ? conversation.getMessageList() : null;
        if (messages == null) {
            messages = new ArrayList<>();
            // With no history the meet tip goes first; otherwise it goes after the current
            // messages, e.g. index 12 for a chat opened with 12 messages.
            meetTipIndex = 0;
        } else {
            meetTipIndex = messages.size();
        }
        // In a group chat this inserts the meet-tip row into the conversation's list itself, which
        // later refreshes read back.
        ingestMessages(messages);
    }


    /**
     * Forgets the tracked free-copy helpers without dismissing them; dismissPopup is the call that
     * closes them.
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
        // Copies draftText, the latest free-copy selection, as plain text with no label and
        // toasts; the dismiss after it closes every selection whether or not a clipboard manager
        // was available.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, draftText + ""));
            Toast.makeText(appContext, "内容已复制", Toast.LENGTH_SHORT).show();
        }
        dismissPopup(); // 关闭菜单

    }


    /**
     * Removes the entry at position from the conversation's list, persists the message through
     * MessageCacheManager, then queues a full refresh and a scroll. position must index the
     * conversation list. Any exception, such as an out-of-range position or a null conversation,
     * is printed and nothing further is posted.
     */
    public final void deleteMessage(QfMessage imMessage, int position) {
        try {
            if (imMessage != null) {
                // Removes by index, unlike ChatMessageMenuItem, which removes by object.
                conversation.getMessageList().remove(position);
                MessageCacheManager.INSTANCE.saveMessage(imMessage);
            }
            // what=0 rebuilds the list and what=2 then scrolls to arg1; both are queued without
            // delay, so they run in this order. getItemCount is read now, before the queued
            // refresh runs.
            uiHandler.sendEmptyMessage(0);
            Message msg = uiHandler.obtainMessage(2);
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
        // Downloads text, a video URL, through VideoDownloader with a spinner dialog showing a
        // percentage, then copies the file into the gallery with VideoSaveUtil; each outcome is
        // reported by toast. An existing file named fileName plus .mp4 under
        // AppPaths.VIDEO_SAVE_DIR is reported as saved at once without downloading.
        String path = AppPaths.VIDEO_SAVE_DIR + fileName + ".mp4";
        File file = new File(path);
        if (file.exists()) {
            Toast.makeText(appContext, "保存成功", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is created once and reused for later downloads; its text is set back to 0%
        // before each new one.
        if (progressDialog == null) {
            progressDialog = DialogFactory.createProgressDialog(appContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage("正在下载中0%");

        // Every callback hops to the UI thread through runOnUiThread before touching the dialog or
        // toasting.
        VideoDownloader.getInstance().loadVideo(text, new DownloadCallback() {
            // A cancelled download leaves the dialog as it is.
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

            // The percentage is current / total × 100, truncated: 3,000,000 of 12,000,000 bytes
            // shows 25%. With total 0 the float division gives Infinity, cast to
            // Integer.MAX_VALUE, or NaN when current is also 0, cast to 0.
            @Override
            public void onDownloadProgress(long current, long total, boolean done) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.setMessage("正在下载中" + (int) (current * 1f / total * 100) + "%");
                    }
                });
            }

            // s is the downloaded file's path; the dialog stays up through the gallery copy and
            // closes on either save result.
            @Override
            public void onDownloadSuccess(String s) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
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

            // The dialog is shown only from here, and not when the activity is finishing, since a
            // dialog cannot attach to a window that is going away.
            @Override
            public void onStartDownload(Call call) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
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
    public final void downloadImage(@NonNull QfMessage msg, int position) {
        // Used by bindReceivedVoice for voice messages whose download status is 0 or 3. position
        // is captured at call time, so on success notifyItemChanged redraws whatever row sits at
        // that position; start, progress and failure are ignored.
        ImDownloader.INSTANCE.download(msg, new DownloadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(@NonNull String targetPath) {
                notifyItemChanged(position);
            }

            @Override
            public void onFailure(@NonNull String errorInfo) {

            }
        });
    }

    /**
     * Returns the entry at index 0, after a refresh the earliest by send time unless the meet tip
     * sits there; an empty list throws IndexOutOfBoundsException.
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
     * Mutable width (rawX) and height pair in pixels; scaleSize writes its result back into the
     * same instance.
     */
    public class FloatSize {
        public float rawX, height;
    }

    /**
     * 根据比例计算聊天图片大小
     */
    public FloatSize scaleSize(FloatSize size) {
        // Zero sides become baseSize, so unknown dimensions give a square. Wide pictures (width
        // greater than height) up to 2:1 get baseSize width; wider ones get maxImageWidth width
        // and a height no lower than bubbleMaxWidth. Other pictures, squares included, below 1:2
        // get baseSize height; taller ones get bubbleMinWidth height and a width no lower than
        // bubbleRadius. The argument is changed and also returned.
        float x, y;
        float convertX = size.rawX;
        float convertY = size.height;

        // Only zero is replaced; a negative side passes through as it is.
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
            // E.g. with baseSize 435 px, 800 × 600 has ratio 1.33 and becomes 435 × 326.25;
            // exactly 2:1 still takes this branch.
            if (ratio <= 2) {
                x = baseSize;
                y = baseSize / ratio;
            } else {
                // E.g. 3000 × 500 has ratio 6: width 475.89, height 475.89 / 6 = 79.3, raised to
                // the 190.36 floor.
                x = maxImageWidth;
                y = maxImageWidth / ratio;
                if (y < bubbleMaxWidth) {
                    y = bubbleMaxWidth;
                }
            }
        } else {
            //竖图
            float ratio = convertY / convertX;
            // Squares land here with ratio 1 and become baseSize on both sides; e.g. 600 × 800 has
            // ratio 1.33 and becomes 326.25 wide by 435 high. Unlike the wide branch, exactly 1:2
            // already goes to the taller case.
            if (ratio < 2) {
                y = baseSize;
                x = baseSize / ratio;
            } else {
                // E.g. 300 × 1500 has ratio 5: height 543.75, width 543.75 / 5 = 108.75, raised to
                // the 217.5 floor.
                y = bubbleMinWidth;
                x = bubbleMinWidth / ratio;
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

    /**
     * Keyed by voice message id and filled from bindReceivedVoice with the holder bound for that
     * message.
     */
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();

    /**
     * The unread received voices of the EM mode (VoicePlayClickListener's ChatConfig.IM_MODE 1); the
     * rows here are QfMessages, so it stays empty.
     */
    public final List<com.hyphenate.chat.EMMessage> unReadRecVoices = new ArrayList<>();

    /** The received voice messages not listened to yet, and the given one, oldest first. */
    public List<QfMessage> unreadVoices(QfMessage current) {
        // Walks the messages field, keeping received (direct 0) voice (type 3) messages that are
        // either the current one, compared by reference, or not yet listened. The reference test
        // comes first, so the current message is kept even after being marked listened, and the
        // content is cast only when that test fails.
        List<QfMessage> list = new ArrayList<>();
        for (QfMessage m : messages) {
            if (m.getType() == 3 && m.getDirect() == 0 && (m == current
                    || !((QfVoiceMessageContent) m.getContentObject()).getListened())) {
                list.add(m);
            }
        }
        return list;
    }
    /**
     * The list the adapter renders. It starts empty; each what=0 refresh replaces it with the
     * conversation's own list, so from then on edits to conversation.getMessageList() are edits to
     * this field.
     */
    public List<QfMessage> messages = new ArrayList<>();

    /**
     * Receives QuoteMenuItem taps; set through setQuoteListener. With none set, choosing quote
     * only closes the free-copy selections.
     */
    public MessageListener messageListener;

    public interface MessageListener {

        void onQuote(QfMessage quoteMessage);

    }

    public interface OnStringPairListener {
        void onResult(String first, String second);
    }

    public interface OnTextListener {
        void onText(String text);
    }


    // 处理聊天信息
    public Handler uiHandler = new Handler() {
        // The no-argument Handler is tied to the looper of the thread that builds the adapter, so
        // refreshes and scrolls posted from IM callbacks run there. what=0 rebuilds the list and
        // notifies, what=1 scrolls to the last row, what=2 scrolls to the row in arg1; other
        // values are ignored.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    try {
                        // The derived lists are cleared first so every refresh rebuilds them from
                        // scratch; the image index stored on each message must match imageUrls, so
                        // both are recomputed together.
                        pendingIds.clear();
                        imageUrls.clear();
                        messageData = new ArrayList<>();
                        if (conversation != null) {
                            // From here messages is the conversation's list itself, sorted in
                            // place, so the conversation's stored order changes too.
                            messages = conversation.getMessageList();
                            sortMessages(messages);
                            // Marking is skipped once the activity is destroyed, since a queued
                            // refresh can still run after the screen closes.
                            if (!activity.isDestroyed()) {
                                conversation.markAllMessageRead(MessageCacheManager.INSTANCE.getImId());
                            }
                        }
                        // Reinserts the meet-tip row after sorting, so it sits at meetTipIndex
                        // rather than where its send time would sort it.
                        ingestMessages(messages);

                        for (QfMessage mImMessage : messages) {
                            // Received images, and sent ones whose send_status is 2, are previewed
                            // from the remote URL; sent images still pending or failed use the
                            // local file path. Each image records its index, e.g. the third
                            // picture collected gets position 2.
                            if (mImMessage.getType() == 2) {
                                QfImageMessageContent content = (QfImageMessageContent) mImMessage.getContentObject();
                                if (mImMessage.getDirect() == 0 ||
                                        (mImMessage.getDirect() == 1 && mImMessage.getSend_status() == 2)) {
                                    imageUrls.add(content.getUrl());
                                } else {
                                    imageUrls.add(content.getLocal_path());
                                }
                                mImMessage.setImagePosition(imageUrls.size() - 1);
                            }
                            // 文本内容存在图片的话,需要把内容里的图片加入到imageUrls
                            if (mImMessage.getType() == 1) {
                                // Only showType 200 texts add their showData icon, yet every
                                // type-1 message then takes the current last index: a text with no
                                // picture gets the index of the picture before it, or -1 when none
                                // has been collected, and openImagePreview opens nothing for
                                // negative positions.
                                if (mImMessage.containsKey("showType")) {
                                    if (mImMessage.getIntExt("showType") == 200) {
                                        ServicePushImageEntity servicePushImageEntity = JSON.parseObject(mImMessage.getStringExt("showData"), ServicePushImageEntity.class);
                                        imageUrls.add(servicePushImageEntity.getIcon());
                                    }
                                }
                                mImMessage.setImagePosition(imageUrls.size() - 1);
                            }

                            // Collects received voice messages not yet listened into messageData,
                            // in list order.
                            if (mImMessage.getType() == 3) {
                                if (mImMessage.getDirect() == 0) {
                                    QfVoiceMessageContent voiceObject = (QfVoiceMessageContent) mImMessage.getContentObject();
                                    if (!voiceObject.getListened())
                                        messageData.add(mImMessage);
                                }
                            }
                        }
                        // A full notify, because the list may have been resorted and the meet tip
                        // moved.
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }

                case 1: {
                    try {
                        // Only a ChatActivity exposes the layout manager; in any other host the
                        // scroll is skipped.
                        if (activity instanceof ChatActivity) {
                            LinearLayoutManager llm = ((ChatActivity) activity).getListView();
                            // Offset 0 aligns the last message's top with the list's top edge as
                            // far as scrolling allows; an empty list skips the call.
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
                        // arg1 carries the target row, e.g. getItemCount() - 1 from the delete
                        // paths or the resent message's position from sendPositionMessage.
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
        // Locks the adapter and then the list itself. The probe is a fresh QfMessage carrying only
        // the meet_tips ext, so contains and remove find an earlier tip only as far as QfMessage's
        // equals matches it; the new tip is then added at meetTipIndex. If the list is shorter
        // than meetTipIndex, add throws IndexOutOfBoundsException, which is printed, and that pass
        // shows no tip.
        synchronized (list) {
            try {
                if (isGroupChat) {
                    QfMessage meetTips = new QfMessage();
                    meetTips.setExt("meet_tips", "tips");
                    if (list.contains(meetTips)) {
                        list.remove(meetTips);
                    }
                    // E.g. with meetTipIndex 12 and 15 messages, the tip becomes entry 12 and the
                    // three later messages shift down by one.
                    list.add(meetTipIndex, meetTips);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Dismisses every tracked free-copy selection but does not itself remove them from copyItems.
     * Called before quoting, copying and opening the old popup so only one selection menu stays on
     * screen; errors are printed.
     */
    public void dismissPopup() {
        try {
            //关闭已打开的弹窗
            if (!copyItems.isEmpty()) {
                if (copyItems.size() > 0) {
                    for (FreeCopyHelper item : copyItems) {
                        item.dismiss();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built from ActivityUtil's context when the adapter is created, since field initializers run
     * before the constructor body sets appContext; every picture and video row shares it as the
     * loading placeholder.
     */
    public final Drawable placeholderDrawable = ActivityUtil.getContext().getDrawable(R.drawable.corner_3_c3c3c3);
    /**
     * A fully transparent colour used as the greeting rows' placeholder, so the slot stays empty
     * until the picture arrives.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));


    /**
     * Passes its two views unchanged to updateReadStatus: the first is the one shown while unread,
     * the second the one shown once read.
     */
    public final void bindNameViews(@Nullable TextView nameView, @Nullable TextView emojiView, QfMessage message) {
        updateReadStatus(nameView, emojiView, message);
    }

    /**
     * One-on-one messages (chat_type 1) hide the name; every other chat type shows the
     * from_nickname ext. A null message leaves the view as the recycled holder had it.
     */
    public final void bindSenderName(QfMessage mImMessage, TextView senderName) {
        if (mImMessage != null && mImMessage.getChat_type() == 1) {
            senderName.setVisibility(View.GONE);
        } else if (mImMessage != null) {
            senderName.setVisibility(View.VISIBLE);
            senderName.setText(mImMessage.getStringExt("from_nickname"));
        }
    }
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_10 = 10;
    public static final int TYPE_22 = 22;
    public static final int TYPE_31 = 31;
    public static final int TYPE_32 = 32;
    public Custom2btnDialog custom2btnDialog;
    public String selectedText;
    /**
     * Set through setFromUid; hasCurrentKey only reports whether it is non-null.
     */
    public String currentKey;
    public OnItemActionListener itemActionListener;
    public final Map<String, Timer> timerMap = new Hashtable<>();
    public final List<String> messageKeys = new ArrayList<>();
    public String lastText = "";
    /**
     * Read from UserManager once at construction, like the nickname and avatar after it, so an
     * account change shows only in a newly built adapter.
     */
    public final String myUid;
    public final String myNickname;
    public final String myAvatar;
    public final String otherNickname;
    public final String otherUid;
    public final String otherAvatar;
    public boolean isActive;


    /**
     * Quote entry: it closes the free-copy selections, then hands the message to
     * messageListener.onQuote when a listener is set.
     */
    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public QuoteMenuItem(QfMessage message) {
            this.message = message;
        }

        @Override
        @NonNull
        public String getText() {
            return "引用";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 先隐藏菜单
                    dismissPopup();
                    // 调用引用接口
                    if (messageListener != null) {
                        messageListener.onQuote(message);
                    }
                }
            };
        }

    }

    /**
     * Recalls through the one-on-one call when the conversation's type is 1 and through the group
     * call otherwise; with no conversation the tap does nothing. It posts no refresh and dismisses
     * no selection of its own.
     */
    public class RecallMenuItem implements ChatLongClickPopupWindow.MenuItem {

        public final QfMessage message;

        public RecallMenuItem(QfMessage message) {
            this.message = message;
        }

        @Override
        @NonNull
        public String getText() {
            return "撤回";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (conversation != null) {
                        if (conversation.getType() == 1) {
                            QfImManager.INSTANCE.recallChatMessage(message);
                        } else {
                            QfImManager.INSTANCE.recallGroupMessage(message);
                        }
                    }
                }
            };
        }
    }

    /**
     * Binds a received classify card (view type 33) from the classify_info JSON ext: content text,
     * the image or the bundled no-image picture, and a tap that opens classify_info_direct through
     * LinkOpener. Missing keys read as empty strings. Received rows in this adapter use popup type
     * 1 with quote and delete, while sent rows use type 2 and add recall.
     */
    public final void bindClassifyRecv(final RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            final ClassifyRecvViewHolder viewHolder = (ClassifyRecvViewHolder) holder;
            bindTimestamp(viewHolder.timestamp, position);
            bindAvatar(message,viewHolder.userHead);

            // A JSONException in this block is printed, and the long-press menu below is still
            // attached.
            JSONObject object = null;
            try {
                if(message.containsKey("classify_info")){
                    object = message.getJsonObjectExt("classify_info");
                }
                if(object!=null){
                    String content = object.has("classify_info_content") ? object.getString("classify_info_content") : "";
                    String image = object.has("classify_info_image") ? object.getString("classify_info_image") : "";
                    final String direct = object.has("classify_info_direct") ? object.getString("classify_info_direct") : "";

                    viewHolder.content.setText(content);
                    // An empty image URL shows the bundled no-image picture instead of asking the
                    // loader for nothing.
                    if(!TextUtils.isEmpty(image)){
                        ImageLoader.INSTANCE.loadUrl(viewHolder.classifyImage, image, ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadRes(viewHolder.classifyImage,  R.mipmap.bg_classify_noimage, ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    }
                    viewHolder.classifyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LinkOpener.open(ChatActivityAdapter.appContext, direct, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            viewHolder.classifyLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.create(ChatActivityAdapter.appContext)
                            .setType(1)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new ChatMessageMenuItem(message))
                            .show(viewHolder.classifyLayout);

                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the app config's feature flag equals 1.
     */
    public final boolean isFeatureEnabled() {
        return AppConfig.getInstance().getFeatureFlag() == 1;
    }

    /**
     * Binds a sent classify card (view type 32) with the same classify_info fields and tap as the
     * received row, plus the user's own avatar, read status, send status and a recall entry in the
     * long-press menu.
     */
    public final void bindClassifyRich(final RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            final ChatActivityAdapter.SentClassifyViewHolder viewHolder = (ChatActivityAdapter.SentClassifyViewHolder) holder;
            bindTimestamp(viewHolder.timestamp, position);
            showLoadingImage(viewHolder.userHead);
            bindNameViews(viewHolder.ack, viewHolder.delivered, message);
            // Shows the progress bar while sending, the failure icon (tap to resend) on
            // send_status 3, and neither once sent.
            bindAvatarProgress(position, viewHolder.progressBar, viewHolder.statusImage);

            JSONObject object = null;
            try {
                if(message.containsKey("classify_info")){
                    object = message.getJsonObjectExt("classify_info");
                }
                if(object!=null) {
                    String content = object.has("classify_info_content") ? object.getString("classify_info_content") : "";
                    String image = object.has("classify_info_image") ? object.getString("classify_info_image") : "";
                    final String direct = object.has("classify_info_direct") ? object.getString("classify_info_direct") : "";

                    viewHolder.content.setText(content);
                    if (!TextUtils.isEmpty(image)) {
                        ImageLoader.INSTANCE.loadUrl(viewHolder.classifyImage, image, ImageOptions.Companion.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadRes(viewHolder.classifyImage, R.mipmap.bg_classify_noimage, ImageOptions.Companion.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    }

                    viewHolder.classifyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LinkOpener.open(ChatActivityAdapter.appContext, direct, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            viewHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ChatActivityAdapter.appContext, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                    ChatActivityAdapter.appContext.startActivity(intent);
                }
            });

            viewHolder.classifyLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.create(ChatActivityAdapter.appContext)
                            .setType(2)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new ChatMessageMenuItem(message))
                            .addItem(new RecallMenuItem(message))
                            .show(viewHolder.classifyLayout);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Views of row_recv_classify_item; classifyLayout is both the tap and the long-press target.
     */
    public static class ClassifyRecvViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView userHead;
        public ImageView classifyImage;
        public TextView content;
        public LinearLayout classifyLayout;

        public ClassifyRecvViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            classifyImage = (ImageView) itemView.findViewById(R.id.sdv_classify);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            classifyLayout = (LinearLayout) itemView.findViewById(R.id.row_recv_classify);
        }
    }



    public boolean hasCurrentKey() {
        return currentKey != null;
    }

    /**
     * Binds a received card (view type 23) from the card JSON ext: icon, title, desc, right,
     * optional bottom text, a tap that opens url, and an action bar shown only when type is 1.
     * Keys are read in order, so a JSONException part-way keeps the values already read and
     * defaults for the rest; a null card object throws NullPointerException, which the outer
     * handler prints, ending the bind.
     */
    public final void bindCardImage(final RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            ReceivedGiftViewHolder viewHolder = (ReceivedGiftViewHolder) holder;
            bindTimestamp(viewHolder.timestamp, position);

            bindAvatar(message,viewHolder.userHead);

            String icon = "";
            String title = "";
            String desc = "";
            String right = "";
            String bottom = "";
            String url = "";
            int type = 0;
            try {
                JSONObject jsonObjectExt = message.getJsonObjectExt("card");
                icon =  jsonObjectExt.has("icon") ? jsonObjectExt.getString("icon") : "";
                title = jsonObjectExt.has("title") ? jsonObjectExt.getString("title") : "";
                desc = jsonObjectExt.has("desc") ? jsonObjectExt.getString("desc") : "";
                right = jsonObjectExt.has("right") ? jsonObjectExt.getString("right") : "";
                bottom = jsonObjectExt.has("bottom") ? jsonObjectExt.getString("bottom") : "";
                url = jsonObjectExt.has("url") ? jsonObjectExt.getString("url") : "";
                type = jsonObjectExt.has("type") ? jsonObjectExt.getInt("type") : 0;

            } catch (JSONException e) {
                e.printStackTrace();
            }

            ImageLoader.INSTANCE.loadUrl(viewHolder.contentImage, icon, ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
            viewHolder.title.setText(title);
            viewHolder.desc.setText(desc);
            viewHolder.right.setText(right);
            // An empty bottom hides both the text and its divider with GONE, removing their space
            // from the card.
            if(!TextUtils.isEmpty(bottom)){
                viewHolder.bottom.setVisibility(View.VISIBLE);
                viewHolder.bottom.setText(bottom);
                viewHolder.bottomLine.setVisibility(View.VISIBLE);
            } else {
                viewHolder.bottom.setVisibility(View.GONE);
                viewHolder.bottomLine.setVisibility(View.GONE);
            }

            String finalUrl = url;
            viewHolder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LinkOpener.open(ChatActivityAdapter.appContext, finalUrl, false);
                }
            });

            // The action button sends what=2 to the constructor's handler, not to uiHandler.
            if(type==1){
                viewHolder.actionLayout.setVisibility(View.VISIBLE);
                viewHolder.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        postRefresh();
                    }
                });
            } else {
                viewHolder.actionLayout.setVisibility(View.GONE);
            }

            // Received cards get only the delete entry, with popup type 1.
            viewHolder.card.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.create(ChatActivityAdapter.appContext)
                            .setType(1)
                            .addItem(new ChatMessageMenuItem(message))
                            .show(viewHolder.card);

                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens PhotoSeeAndSaveChatActivity over every URL in imageUrls, starting at the index the
     * last refresh stored on the message; e.g. position 2 opens on the third collected picture.
     * Nothing opens when imageUrls is empty or the stored index is negative.
     */
    public final void openImagePreview(String currentImageURL, QfMessage message) {
        if (imageUrls.size() > 0 && message.getImagePosition() >= 0) {
            List<PhotoPreviewEntity> pictureArray = new ArrayList<>();
            for (int i = 0; i < imageUrls.size(); i++) {
                PhotoPreviewEntity entity = new PhotoPreviewEntity();
                entity.src = imageUrls.get(i);
                pictureArray.add(entity);
            }
            if (pictureArray.size() > 0) {
                PhotoSeeAndSaveChatActivity.navToActivity(appContext, pictureArray,
                        message.getImagePosition(), true);
            }
        }
    }

    /**
     * Binds a sent card (view type 24) like bindCardImage, but with the user's own avatar and send
     * status, no action bar, and a long-press menu of delete and recall with popup type 2.
     */
    public final void bindCardText(final RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            SentGiftViewHolder viewHolder = (SentGiftViewHolder) holder;
            bindTimestamp(viewHolder.timestamp, position);

            showLoadingImage(viewHolder.userHead);

            bindAvatarProgress( position, viewHolder.progressBar, viewHolder.status);

            String icon = "";
            String title = "";
            String desc = "";
            String right = "";
            String bottom = "";
            String url = "";
            try {
                JSONObject jsonObjectExt = message.getJsonObjectExt("card");
                icon =  jsonObjectExt.has("icon") ? jsonObjectExt.getString("icon") : "";
                title = jsonObjectExt.has("title") ? jsonObjectExt.getString("title") : "";
                desc = jsonObjectExt.has("desc") ? jsonObjectExt.getString("desc") : "";
                right = jsonObjectExt.has("right") ? jsonObjectExt.getString("right") : "";
                bottom = jsonObjectExt.has("bottom") ? jsonObjectExt.getString("bottom") : "";
                url = jsonObjectExt.has("url") ? jsonObjectExt.getString("url") : "";
                if (jsonObjectExt.has("type")) {
                    jsonObjectExt.getInt("type");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ImageLoader.INSTANCE.loadUrl(viewHolder.picture, icon, ImageOptions.Companion.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
            viewHolder.title.setText(title);
            viewHolder.desc.setText(desc);
            viewHolder.right.setText(right);
            if(!TextUtils.isEmpty(bottom)){
                viewHolder.bottom.setVisibility(View.VISIBLE);
                viewHolder.bottomLine.setVisibility(View.VISIBLE);
                viewHolder.bottom.setText(bottom);
            } else {
                viewHolder.bottom.setVisibility(View.GONE);
                viewHolder.bottomLine.setVisibility(View.GONE);
            }

            String finalUrl = url;
            viewHolder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LinkOpener.open(ChatActivityAdapter.appContext, finalUrl, false);
                }
            });

            viewHolder.card.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.create(ChatActivityAdapter.appContext)
                            .setType(2)
                            .addItem(new ChatMessageMenuItem(message))
                            .addItem(new RecallMenuItem(message))
                            .show(viewHolder.card);

                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Passes a keyword-reply choice to itemActionListener, set through setStringResultListener;
     * with none set the tap is dropped.
     */
    public final void notifyTextListener(String lastInput) {
        if (itemActionListener != null) {
            itemActionListener.onResult(lastInput);
        }
    }

    public interface OnItemActionListener {
        void onResult(String result);
    }

    /**
     * Binds a received greeting (view type 20) from the sayHi JSON ext. org.json's getString
     * throws for a missing key, so age, distance, height, image and msg must all be present, or
     * the outer handler prints the error before any picture, text or tap is bound. The view button
     * opens redirect_url when set, else the other party's home page with enter_type enter_jiayou.
     */
    public final void bindSayHi(final RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        ReceivedPictureViewHolder pictureViewHolder = (ReceivedPictureViewHolder) holder;
        try {
            bindTimestamp(pictureViewHolder.timestamp, position);
            bindAvatar(message,pictureViewHolder.userHead);

            JSONObject jsonObject = message.getJsonObjectExt("sayHi");
            message.getStringExt("from_nickname");
            String msg = "";
            String image = "";
            String redirectUrl = "";

            if (jsonObject != null) {
                jsonObject.getString("age");
                jsonObject.getString("distance");
                jsonObject.getString("height");
                image = jsonObject.getString("image");
                msg = jsonObject.getString("msg");
                redirectUrl = jsonObject.has("redirect_url") ? jsonObject.getString("redirect_url") : "";
                if(image==null)image="";
                if(msg==null) msg = "";
            }
            // The picture URL goes through ImageUrlUtil.formatUrl before loading; a failed load
            // shows the greeting failure icon.
            ImageLoader.INSTANCE.loadUrl(pictureViewHolder.pictureImage, ImageUrlUtil.formatUrl(image), ImageOptions.Companion.builder()
                    .placeholderDrawable(transparentDrawable).error(R.mipmap.icon_pai_friend_failure).build());


            final String clickRedirect = redirectUrl;
            pictureViewHolder.viewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if(StringUtils.isEmpty(clickRedirect)) {
                            Intent intent = new Intent(appContext, PersonHomeActivity.class);

                            intent.putExtra("uid", userId);
                            intent.putExtra("enter_type", "enter_jiayou");
                            appContext.startActivity(intent);
                        } else {
                            LinkOpener.open(ChatActivityAdapter.appContext, clickRedirect, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            pictureViewHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(appContext, PersonHomeActivity.class);
                    intent.putExtra("uid", userId + "");
                    appContext.startActivity(intent);
                }
            });

            pictureViewHolder.picLayout.setTag(position);
            pictureViewHolder.content.setText(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a read receipt for one-on-one (chat_type 1) messages whose read_status is not 2. It
     * runs after every bind of a received row, so a row bound again before its status reaches 2
     * sends the receipt again; other chat types never send one here.
     */
    public final void markAsRead(QfMessage message) {
        if (message != null && message.getRead_status() != 2
                && message.getChat_type() == 1) {
            ImMessageManager.INSTANCE.sendReadReceipt(message);
        }
    }
    public final String chatId2;
    public final String chatId;
    public final ImManager.SendCallback listener;
    public final String avatarUrl;
    public static final int MAX_REPLY_COUNT = 37;
    public String lastInput;


    /**
     * Binds a sent greeting (view type 21). The same five sayHi keys must be present or the bind
     * stops in the outer handler. The picture layout opens redirect_url through openUrl, or, when
     * it is empty, the user's own home page with enter_type enter_jiayou.
     */
    public final void bindSentSayHi(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SayHiViewHolder sayHiViewHolder = (SayHiViewHolder) holder;

        try {
            bindTimestamp(sayHiViewHolder.timestamp, position);
            bindAvatarProgress(position, sayHiViewHolder.progressBar, sayHiViewHolder.statusImage);
            bindNameViews(sayHiViewHolder.ack, sayHiViewHolder.delivered, message);

            JSONObject jsonObjectExt = message.getJsonObjectExt("sayHi");
            String pictureUrl = "";
            String jumpUrl = "";

            if (jsonObjectExt != null) {
                String age = jsonObjectExt.getString("age");
                String distance = jsonObjectExt.getString("distance");
                String height = jsonObjectExt.getString("height");
                String image = jsonObjectExt.getString("image");
                String constellation = jsonObjectExt.getString("msg");
                if (jsonObjectExt.has("redirect_url")) {
                    jumpUrl = jsonObjectExt.getString("redirect_url");
                }
                if (image != null) {
                    pictureUrl = image;
                }
            }


            // This head is loaded here directly rather than through showLoadingImage, with its own
            // tap handler below.
            AvatarLoader.INSTANCE.loadAvatar(sayHiViewHolder.userHead, Uri.parse("" + avatarUrl));

            ImageLoader.INSTANCE.loadUrl(sayHiViewHolder.pictureImage, ImageUrlUtil.formatUrl(pictureUrl), ImageOptions.Companion.builder()
                    .placeholder(transparentDrawable)
                    .error(R.mipmap.icon_pai_friend_failure)
                    .build());


            final String redirect = jumpUrl;
            sayHiViewHolder.picLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (StringUtils.isEmpty(redirect)) {
                            Intent intent = new Intent(appContext, PersonHomeActivity.class);
                            intent.putExtra("uid", String.valueOf(UserManager.getInstance().getUid()));
                            intent.putExtra("enter_type", "enter_jiayou");
                            appContext.startActivity(intent);
                        } else {
                            LinkOpener.openUrl(appContext, redirect, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            /**
             * 头像点击事件
             */
            sayHiViewHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(appContext, PersonHomeActivity.class);
                    intent.putExtra("uid", String.valueOf(UserManager.getInstance().getUid()));
                    appContext.startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has no body; bindSentVideo calls it just before starting playback.
     */
    public final void bindPlaceholder(QfMessage message) {

    }

    /**
     * Save entry for picture rows; content is the image URL handed to saveImageToAlbum.
     */
    public class SaveImageMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final String content;

        public SaveImageMenuItem(String content) {
            this.content = content;
        }

        @NonNull
        @Override
        public String getText() {
            return "保存";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveImageToAlbum(content);
                }
            };
        }

        final ChatActivityAdapter getOuterAdapter() {
            return ChatActivityAdapter.this;
        }
    }

    /**
     * Holder for view types 3 and 36 (row_received_picture); the progress bar is tagged with the
     * row position at bind.
     */
    public static class ReceivePictureViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView nameView;
        public ImageView headView;
        public ImageView picture;
        public ProgressBar progressBar;
        public TextView percentage;

        public ReceivePictureViewHolder(View view) {
            super(view);
            timestamp = (TextView) view.findViewById(R.id.timestamp);
            nameView = (TextView) view.findViewById(R.id.tv_receive_name);
            headView = (ImageView) view.findViewById(R.id.iv_userhead);
            picture = (ImageView) view.findViewById(R.id.iv_receive_Picture);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            percentage = (TextView) view.findViewById(R.id.percentage);
        }
    }

    /**
     * Holder for view type 22, whose only content is the notice text.
     */
    public static class GroupNoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView notice;

        public GroupNoticeViewHolder(View view) {
            super(view);
            timestamp = (TextView) view.findViewById(R.id.timestamp);
            notice = (TextView) view.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * Shows the time and the raw message content; group notices have no avatar, menu or read
     * handling.
     */
    public final void bindGroupNotice(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            GroupNoticeViewHolder groupNoticeViewHolder = (GroupNoticeViewHolder) holder;
            bindTimestamp(groupNoticeViewHolder.timestamp, position);
            String content = message.getContent();
            groupNoticeViewHolder.notice.setText(content);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * 调用ui线程更新ui
     */
    public void scheduleUpdate() {
        // Coalesces refreshes: if a what=0 refresh is already queued the call returns, so a burst
        // of send-progress callbacks yields one rebuild instead of one per callback.
        if (uiHandler.hasMessages(0)) {
            return;
        }
        Message msg = uiHandler.obtainMessage(0);
        uiHandler.sendMessage(msg);
    }

    /**
     * Binds a received picture: view type 3 from QfImageMessageContent, view type 36 from the
     * showData ServicePushImageEntity, whose icon is both cover and full picture. The size comes
     * from scaleSize, the cover loads with corner radius 3, and a tap opens the chat gallery at
     * the stored index. A long press on a URL containing bigface asks the server about the sticker
     * first; other pictures get save, quote and delete at once.
     */
    public final void bindReceivePicture(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ReceivePictureViewHolder pictureViewHolder = (ReceivePictureViewHolder) holder;

        try {

            bindTimestamp(pictureViewHolder.timestamp, position);
            bindAvatar(message, pictureViewHolder.headView);
            bindSenderName(message, pictureViewHolder.nameView);

            pictureViewHolder.progressBar.setTag(position);

            //从QfMessage中获取到宽高，封面，地址
            int bitmapWidth = 0;
            int bitmapHeight = 0;

            String cover = "";
            String pictureUrl = "";
            // The view type is computed again to tell the two sources apart.
            if (getItemViewType(position) == MESSAGE_TYPE_3) {
                QfImageMessageContent content = (QfImageMessageContent) message.getContentObject();

                bitmapWidth = content.getWidth();
                bitmapHeight = content.getHeight();
                cover = content.getCover();
                pictureUrl = content.getUrl();
                // An empty cover falls back to the full URL so the bubble still shows the picture.
                if (StringUtils.isEmpty(cover)) {
                    cover = pictureUrl;
                }

            } else {
                ServicePushImageEntity servicePushImageEntity = JSON.parseObject(message.getStringExt("showData"), ServicePushImageEntity.class);
                bitmapWidth = servicePushImageEntity.getWidth();
                bitmapHeight = servicePushImageEntity.getHeight();
                cover = servicePushImageEntity.getIcon();
                pictureUrl = servicePushImageEntity.getIcon();
            }


            FloatSize attachmentSize = new FloatSize();
            attachmentSize.rawX = bitmapWidth;
            attachmentSize.height = bitmapHeight;
            FloatSize scaledSize = scaleSize(attachmentSize);
            // The cast truncates, e.g. 326.25 × 435 becomes a 326 × 435 pixel box.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) scaledSize.rawX, (int) scaledSize.height);
            //获取到的尺寸进行等比例缩小

            pictureViewHolder.picture.setLayoutParams(layoutParams);

            String thumbnailUrl = cover;
            ImageLoader.INSTANCE.loadUri(pictureViewHolder.picture, Uri.parse("" + thumbnailUrl), ImageOptions.Companion.builder()
                    .cornerRadius(3)
                    .placeholder(placeholderDrawable)
                    .error(R.color.color_c3c3c3)
                    .build());


            //点击图片     大图
            String finalPictureUrl = pictureUrl;
            pictureViewHolder.picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    openImagePreview(finalPictureUrl, message);

                }
            });


            final String imageUrl = pictureUrl;
            pictureViewHolder.picture.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    Logger.e("setOnLongClickListener", "iv_receive_Picture");
                    // Stickers are recognised by bigface in the URL; their menu depends on a
                    // network reply, so it appears only after showExpressionMenu's request
                    // succeeds.
                    if (imageUrl.contains("bigface")) {
                        showExpressionMenu(pictureViewHolder.picture, imageUrl, message);
                    } else {
                        ChatLongClickPopupWindow.create(appContext).setType(1)
                                .addItem(new SaveImageMenuItem(imageUrl))
                                .addItem(new QuoteMenuItem(message))
                                .addItem(new ChatMessageMenuItem(message))
                                .show(pictureViewHolder.picture);
                    }
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues a full refresh and then a scroll to position; both go to uiHandler without delay, so
     * the scroll runs after the list is rebuilt.
     */
    public void sendPositionMessage(int position) {
        uiHandler.sendMessage(uiHandler.obtainMessage(0));

        //记录 更新位置
        Message msg = uiHandler.obtainMessage(2);
        msg.arg1 = position;
        uiHandler.sendMessage(msg);
    }

    /**
     * Binds a sent picture (view type 2). When the local file still exists its size is read from
     * the file and it loads from a Uri; otherwise the stored width and height are scaled and the
     * cover, or the URL without a cover, loads through Glide with centre crop and 3 dp corners.
     * While send_status is 1 a percentage label follows the upload through a listener set on the
     * message.
     */
    public final void bindSendPicture(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            SendPictureViewHolder sendPictureViewHolder = (SendPictureViewHolder) holder;
            bindTimestamp(sendPictureViewHolder.time, position);
            showLoadingImage(sendPictureViewHolder.userHead);
            bindNameViews(sendPictureViewHolder.ack, sendPictureViewHolder.delivered, message);

            QfImageMessageContent body = (QfImageMessageContent) message.getContentObject();
            final String localPath = body.getLocal_path();

            // Measured from the file when the local copy exists; otherwise from the dimensions
            // stored in the message content.
            if (localPath != null && new File(localPath).exists()) {
                Logger.e("图片","文件存在");
                // local image generated
                final BitmapFactory.Options options = new BitmapFactory.Options();
                // inJustDecodeBounds makes decodeFile return no bitmap and only fill outWidth and
                // outHeight, so measuring costs no pixel memory.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(localPath, options);
                FloatSize floatSize = new FloatSize();
                floatSize.rawX = (float) options.outWidth;
                floatSize.height = (float) options.outHeight;
                Logger.e("bitmap", "bitmapWidth==>" + floatSize.rawX);
                Logger.e("bitmap", "bitmapHeight==>" + floatSize.height);

                // A file that cannot be decoded leaves outWidth and outHeight at -1, so the box
                // falls back to 200 × 200 pixels instead of scaling a negative size.
                if (options.outWidth > 0 && options.outHeight > 0) {
                    floatSize = scaleSize(floatSize);
                } else {
                    floatSize.rawX = 200;
                    floatSize.height = 200;
                }

                sendPictureViewHolder.pictureLayout.setGravity(Gravity.RIGHT);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) floatSize.rawX, (int) floatSize.height);
                sendPictureViewHolder.picture.setLayoutParams(layoutParams);

                // FileUriUtil turns the local path into a Uri for the loader.
                Uri uri = FileUriUtil.getUri(appContext, localPath);
                ImageLoader.INSTANCE.loadUri(sendPictureViewHolder.picture, uri, ImageOptions.Companion.builder()
                        .error(R.color.color_c3c3c3)
                        .cornerRadius(3)
                        .placeholder(placeholderDrawable)
                        .build());

                sendPictureViewHolder.picture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The gallery opens at the stored index; for sent pictures not yet
                        // delivered the refresh stored the local path there, so the viewer shows
                        // the local file.
                        openImagePreview(localPath, message);
                    }
                });

                bindNameViews(sendPictureViewHolder.ack, sendPictureViewHolder.delivered, message);

            } else {
                String thumbnail = "";
                String url = body.getUrl();
                String icon = body.getCover();
                if (StringUtils.isEmpty(icon)) {
                    thumbnail = url;
                } else {
                    thumbnail = icon;
                }

                FloatSize floatSize = new FloatSize();
                floatSize.rawX = body.getWidth();
                floatSize.height = body.getHeight();
                // The return value is not needed, because scaleSize writes into floatSize.
                scaleSize(floatSize);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) floatSize.rawX, (int) floatSize.height);
                sendPictureViewHolder.picture.setLayoutParams(layoutParams);
                Uri parse = Uri.parse(thumbnail);

                // Glide is called directly here to chain a listener and a centre-crop plus
                // rounded-corner transform; returning false from both callbacks lets Glide apply
                // the result or the error drawable itself.
                Glide.with(sendPictureViewHolder.picture).load(parse)
                        .placeholder(placeholderDrawable)
                        .error(R.color.color_c3c3c3)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                // Read status is bound again once the picture has loaded.
                                bindNameViews(sendPictureViewHolder.ack, sendPictureViewHolder.delivered, message);
                                return false;
                            }
                        })
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(appContext, 3.0F))))
                .into(sendPictureViewHolder.picture);

                sendPictureViewHolder.picture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openImagePreview(url, message);

                    }
                });
            }

            // Sent pictures get delete, quote and recall, with popup type 2.
            sendPictureViewHolder.picture.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.create(appContext)
                            .addItem(new ChatMessageMenuItem(message))
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new RecallMenuItem(message))
                            .setType(2).
                            show(sendPictureViewHolder.picture);
                    return true;
                }
            });

            bindAvatarProgress(position, sendPictureViewHolder.progressBar, sendPictureViewHolder.status);
            // send_status 1 marks a message being sent (sendMessageByType sets it before handing
            // the message over). Each bind sets a new listener tied to this holder, and every
            // update reaches the views through runOnUiThread.
            if (message.getSend_status() == 1) {
                sendPictureViewHolder.percentage.setVisibility(View.VISIBLE);
                sendPictureViewHolder.percentage.setText("0%");
                message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onProgress(final int progress) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sendPictureViewHolder.percentage.setText(progress + "%");
                            }
                        });
                    }

                    @Override
                    public void onSuccess() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sendPictureViewHolder.progressBar.setVisibility(View.GONE);
                                sendPictureViewHolder.percentage.setVisibility(View.GONE);
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String desc) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sendPictureViewHolder.progressBar.setVisibility(View.GONE);
                                sendPictureViewHolder.percentage.setVisibility(View.GONE);
                                // On error the failure icon is shown; updateSendStatus makes it a
                                // resend button when the row is next bound with send_status 3.
                                sendPictureViewHolder.status.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
            } else {
                sendPictureViewHolder.percentage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops any queued refresh and scroll and queues both again 50 ms out, so repeated calls
     * inside that window collapse into one refresh followed by one scroll to the bottom; with
     * equal delays they run in the order sent.
     */
    public void rescheduleDelayed() {
        uiHandler.removeMessages(0);
        uiHandler.removeMessages(1);
        uiHandler.sendEmptyMessageDelayed(0, 50);
        uiHandler.sendEmptyMessageDelayed(1, 50);
    }

    /**
     * Binds an automatic-answer row (view type 39): showData is parsed as a list of
     * KeyWordReplyEntity and handed to the row's nested adapter, whose taps go to
     * notifyTextListener. Nothing here is inside a try, so a parse failure leaves the bind; an
     * empty or null list leaves the nested adapter with its earlier items.
     */
    public final void bindKeyWordReply(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        KeyWordReplyView keyWordReplyView = (KeyWordReplyView) holder;

        List<KeyWordReplyEntity> keyWordMessage = null;

        keyWordMessage = JSON.parseArray(message.getStringExt("showData"), KeyWordReplyEntity.class);


        bindTimestamp(keyWordReplyView.timestampView, position);
        bindAvatar(message, keyWordReplyView.headView);
        bindSenderName(message, keyWordReplyView.nameView);
        if (keyWordMessage != null && keyWordMessage.size() > 0) {
            keyWordReplyView.keywordAdapter.setKeyWords(keyWordMessage);
            keyWordReplyView.keywordAdapter.setClickListener(text -> {

                notifyTextListener(text);
            });

        }


    }

    /**
     * Group chats only; removes the meet-tip row from messages with the same equality probe as
     * ingestMessages, without notifying the RecyclerView.
     */
    public void removeMeetTips() {
        if (!isGroupChat) {
            return;
        }
        QfMessage qfMessage = new QfMessage();
        qfMessage.setExt("meet_tips", "tips");
        if (messages != null && messages.contains(qfMessage)) {
            messages.remove(qfMessage);
        }
    }


    /**
     * Binds the local classify draft card (view type 34) from the classify_temp ext: text, image
     * and a send button that posts SendClassifyEvent on the application bus, ignoring fast repeat
     * taps.
     */
    public final void bindClassify(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ClassifyViewHolder classifyViewHolder = (ClassifyViewHolder) holder;
        bindTimestamp(classifyViewHolder.timestamp, position);

        try {
            JSONObject jsonObjectExt = null;
            if (message.containsKey("classify_temp")) {
                jsonObjectExt = message.getJsonObjectExt("classify_temp");
            }

            if (jsonObjectExt != null) {
                String classify_info_direct = "";
                String classify_info_image = "";
                String classify_info_content = "";

                if (jsonObjectExt.has("classify_info_content")) {
                    classify_info_content = jsonObjectExt.getString("classify_info_content");
                }
                if (jsonObjectExt.has("classify_info_image")) {
                    classify_info_image = jsonObjectExt.getString("classify_info_image");
                }
                if (jsonObjectExt.has("classify_info_direct")) {
                    classify_info_direct = jsonObjectExt.getString("classify_info_direct");
                }

                classifyViewHolder.content.setText("" + classify_info_content);
                // Placeholder and error both show the bundled no-image picture, so an empty URL
                // still fills the slot.
                ImageLoader.INSTANCE.loadUrl(classifyViewHolder.avatar, classify_info_image, ImageOptions.Companion
                        .placeholder(R.mipmap.bg_classify_noimage)
                        .error(R.mipmap.bg_classify_noimage)
                        .centerCrop().build());

                classifyViewHolder.sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!ClickUtil.isFastClick()) {
                            MyApplication.getBus().post(new SendClassifyEvent());
                        }
                    }
                });

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Marks the message as sending (send_status 1) and resubmits it through ImManager by content
     * type: 1 text, 2 image, 3 audio, 4 video, 5 location, passing the conversation's type as the
     * chat kind. Other types are not sent but still get the refresh and scroll; the shared
     * listener posts another refresh when the outcome arrives.
     */
    public final void sendMessageByType(QfMessage message, final int position) {
        message.setSend_status(1);
        switch (message.getType()) {
            case 1:
                ImManager.Companion.getInstance().sendTextMessage(conversation.getType(), message, listener);
                break;
            case 2:
                ImManager.Companion.getInstance().sendImageMessage(conversation.getType(), message, listener);
                break;
            case 3:
                ImManager.Companion.getInstance().sendAudioMessage(conversation.getType(), message, listener);
                break;
            case 4:
                ImManager.Companion.getInstance().sendVideoMessage(conversation.getType(), message, listener);
                break;
            case 5:
                ImManager.Companion.getInstance().sendLocationMessage(conversation.getType(), message, listener);
                break;
            default:
                break;
        }
        // Refreshes at once so the row switches to its progress state, then scrolls to position.
        sendPositionMessage(position);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
    public String selectText;
    public int counter;

    /**
     * Sets the callback run when an avatar in a chat other than one-on-one is long-pressed.
     */
    public void setPairActionListener(OnPairActionListener callback) {
        this.callback = callback;
    }

    public void setFromUid(String currentKey) {
        this.currentKey = currentKey;
    }

    /**
     * Attaches a FreeCopyHelper to a text row: a long press selects all the text with coloured
     * handles, then this adapter's own menu shows copy, quote and delete, plus recall when
     * isSelectedPosition is true, which bindTypedTextMessage passes for sent text and
     * bindTextMessage does not. A new helper is built on every bind; an exception while building
     * is printed and the row gets no selection menu.
     */
    public void showFreeCopyMenu(final QfMessage message, TextView anchor, final int position,
                                 final boolean isSelectedPosition) {
        try {
            FreeCopyHelper.Builder builder = new FreeCopyHelper.Builder(anchor);
            builder.setCursorHandleColor(ContextCompat.getColor(appContext, R.color.color_ff5964))
                    .setCursorHandleSizeInDp(12.0F)
                    .setSelectedColor(ContextCompat.getColor(appContext, R.color.label_unselected))
                    .setSelectAll(true)
                    .setScrollShow(false)
                    .setMagnifierShow(false)
                    .setCursorEnabled(false)
                    .setPopSpanCount(2)
                    .build().setSelectListener(new FreeCopyHelper.OnSelectListener() {
                        @Override
                        public void onDismiss() {
                            Logger.debug("====", "onDismiss--" + copyItems.size());
                        }

                        @Override
                        public void onShowCustomPop() {
                            // The popup type follows the row side, 2 for sent and 1 for received,
                            // the same split the other rows use.
                            ChatLongClickPopupWindow pop = ChatLongClickPopupWindow.create(appContext)
                                    .setType(isSelectedPosition ? 2 : 1)
                                    .addItem(new CopyMenuItem())
                                    .addItem(new QuoteMenuItem(message))
                                    .addItem(new ChatMessageMenuItem(message));
                            if (isSelectedPosition) {
                                pop.addItem(new RecallMenuItem(message));
                            }
                            pop.show(anchor);
                        }

                        @Override
                        public void onDismissCustomPop() {
                            Logger.debug("====","onDismissCustomPop--"+copyItems.size());
                        }

                        @Override
                        public void onClickUrl(@Nullable String url) {
                            Logger.debug("====","onClickUrl--"+copyItems.size());
                        }

                        @Override
                        public void onTextSelected(@Nullable String text) {
                          // Stored through an empty-string concatenation, so a null selection
                          // becomes the text null; copyText reads this value.
                          draftText = "" + text;
                        }

                        @Override
                        public void onSelectAllShowCustomPop() {
                            Logger.debug("====","onSelectAllShowCustomPop--"+copyItems.size());
                        }

                        @Override
                        public void onLongClick(@Nullable View v, FreeCopyHelper currentItem) {
                            Logger.debug("====","onLongClick--"+copyItems.size());
                            // Tracks the helper whose selection is open so dismissPopup can close
                            // it later.
                            copyItems.add(currentItem);
                        }


                        @Override
                        public void onScrolling() {
                            Logger.debug("====","onScrolling--"+copyItems.size());
                        }

                        @Override
                        public void onReset() {
                            Logger.debug("====","onReset--"+copyItems.size());
                            // Forgets every tracked helper at once, not only this one.
                            copyItems.clear();
                        }

                        @Override
                        public void onClick(@Nullable View v, @Nullable String content) {
                            Logger.debug("====","onClick--"+copyItems.size());
                        }


                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * bindAvatar calls onPairAction with the sender's from_uid as the first argument and
     * from_nickname as the second.
     */
    public interface OnPairActionListener {
        void onPairAction(String cardId, String currentKey);
    }

    public OnPairActionListener callback;

    /**
     * Holder for view type 5 (row_received_location).
     */
    public static class ReceiveLocationViewHolder extends RecyclerView.ViewHolder {
        public TextView receiveName,timestamp,location;
        public ImageView avatarView;
        public RelativeLayout locationLayout;

        public ReceiveLocationViewHolder(@NonNull View itemView) {
            super(itemView);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            timestamp = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            location = itemView.findViewById(R.id.tv_location);
            locationLayout = itemView.findViewById(R.id.rel_location);
        }
    }

    /**
     * Copy entry that writes draftText, the last selected text, to the clipboard through copyText.
     */
    public class CopyMenuItem implements ChatLongClickPopupWindow.MenuItem {

        @NonNull
        @Override
        public String getText() {
            return "复制";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyText();
                }
            };
        }
    }


    /**
     * Shows the stored point and address through LocationHelper.showLocation, passing latitude and
     * longitude as decimal strings; fast repeat taps are ignored through ClickUtil, and the result
     * callback is empty.
     */
    public class LocationClickListener implements View.OnClickListener {
        public LatLng latLng;
        public String address;
        public LocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }
        @Override
        public void onClick(View v) {
            if (ClickUtil.isFastClick()) {
                return;
            }
            LocationHelper.showLocation(ChatActivityAdapter.appContext, latLng.latitude+"", latLng.longitude+"", address, true, "聊天发送位置信息", new DataCallback<MapAddressResultData>() {
                @Override
                public void getData(MapAddressResultData data) {
                }
            });
        }
    }

    /**
     * Binds a received location (view type 5): the address text, a tap handled by
     * LocationClickListener, and a quote and delete menu. LatLng is built latitude first from the
     * content's lat and lng.
     */
    public final void bindReceivedLocation(RecyclerView.ViewHolder holder, final int position,
                                           final QfMessage message) {
        ReceiveLocationViewHolder viewHolder = (ReceiveLocationViewHolder) holder;
        bindTimestamp(viewHolder.timestamp, position);
        bindAvatar(message, viewHolder.avatarView);
        bindSenderName(message, viewHolder.receiveName);
        QfLocationMessageContent content =
                (QfLocationMessageContent) message.getContentObject();
        String address = content.getAddress();
        double longitude = content.getLng();
        double latitude = content.getLat();
        viewHolder.location.setText(address);
        LatLng latLng = new LatLng(latitude, longitude);
        viewHolder.locationLayout.setOnClickListener(new LocationClickListener(latLng, address));

        viewHolder.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(appContext).setType(1)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new ChatMessageMenuItem(message))
                        .show(viewHolder.locationLayout);
                return true;
            }
        });
    }

    /**
     * Sent location (view type 4): the user's own avatar, read status, recall in the menu with
     * popup type 2, and send status bound last.
     */
    public final void bindSentLocation(RecyclerView.ViewHolder holder, final int position,
                                       final QfMessage message) {
        LocationViewHolder viewHolder = (LocationViewHolder) holder;
        bindTimestamp(viewHolder.time, position);
        showLoadingImage(viewHolder.head);
        bindNameViews(viewHolder.ack, viewHolder.delivered, message);
        QfLocationMessageContent content =
                (QfLocationMessageContent) message.getContentObject();
        String address = content.getAddress();
        double longitude = content.getLng();
        double latitude = content.getLat();
        viewHolder.location.setText(address);
        LatLng latLng = new LatLng(latitude, longitude);
        viewHolder.locationLayout.setOnClickListener(new LocationClickListener(latLng, address));

        viewHolder.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(appContext).setType(2)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new ChatMessageMenuItem(message))
                        .addItem(new RecallMenuItem(message))
                        .show(viewHolder.locationLayout);
                return true;
            }
        });
        bindAvatarProgress(position, viewHolder.progressBar, viewHolder.statusImage);
    }

    /**
     * Widens a sent voice bubble from its length in seconds: 60 dp up to 2 seconds, 60 dp plus 2
     * dp per second from 3 to 60, and 180 dp beyond. At 3 px per dp, 10 seconds gives 180 + 10 × 6
     * = 240 px and 60 seconds 180 + 360 = 540 px, the same as the 180 dp cap, so the width grows
     * without a jump.
     */
    public final void setBubbleWidth(int recNum, RelativeLayout bg) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bg.getLayoutParams();
        int width = DensityUtil.dp2px(appContext, 60);
        int rate = DensityUtil.dp2px(appContext, 2);
        if (recNum > 2) {
            if (recNum <= 60) {
                width += recNum * rate;
            } else {
                width = DensityUtil.dp2px(appContext, 180);
            }
        }
        layoutParams.width = width;
        bg.setLayoutParams(layoutParams);

    }

    /**
     * Forwards to updateSendStatus; received messages leave both views untouched there.
     */
    public final void bindAvatarProgress(int position, ProgressBar progressBar, ImageView statusImage) {
        updateSendStatus(position, progressBar, statusImage);
    }

    public void setStringResultListener(OnItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    /**
     * Binds a multi-article push (view type 38) from the showData array. Each entry gets the
     * message's service_message_id; the first fills the top image, whose tap records a click
     * through BuryPointManager and opens its direct link. One entry shows the outer title and
     * hides the list; more entries show the inner title and give the rest, from index 1, to the
     * nested MixedItemAdapter. An empty array binds only the time.
     */
    public final void bindServicePush(RecyclerView.ViewHolder holder, final int position,
                                       final QfMessage message) {
        MixedTopViewHolder viewHolder = (MixedTopViewHolder) holder;
        String showData = message.getStringExt("showData");
        List<ServicePushMixedEntity> showList = JSON.parseArray(showData, ServicePushMixedEntity.class);
        bindTimestamp(viewHolder.timestamp, position);
        final String id = message.getStringExt("service_message_id");
        for (ServicePushMixedEntity entity:showList){
            entity.setService_message_id(id);
        }
        if (showList.size() > 0) {
            final ServicePushMixedEntity first = showList.get(0);
            ImageLoader.INSTANCE.load(viewHolder.topImage, first.getIcon(),
                    ImageOptions.Companion.newBuilder().placeholder(R.color.color_c3c3c3)
                            .error(R.color.color_c3c3c3).crossFade(true).build());
            viewHolder.topImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuryPointManager.getInstance().toutiaoClick(first.getId(), first.getService_message_id() + "");
                    LinkOpener.openUrl(appContext, first.getDirect(), false);
                }
            });
            if (showList.size() == 1) {//如果是一级
                viewHolder.innerTitle.setVisibility(View.GONE);
                viewHolder.outerTitle.setVisibility(View.VISIBLE);
                viewHolder.outerTitle.setText(first.getTitle());
                viewHolder.outerTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BuryPointManager.getInstance().toutiaoClick(first.getId(), first.getService_message_id() + "");
                        LinkOpener.openUrl(appContext, first.getDirect(), false);
                    }
                });
                viewHolder.recyclerView.setVisibility(View.GONE);
            } else {//如果是两级
                viewHolder.outerTitle.setVisibility(View.GONE);
                viewHolder.innerTitle.setVisibility(View.VISIBLE);
                viewHolder.innerTitle.setText(first.getTitle());
                viewHolder.recyclerView.setVisibility(View.VISIBLE);
                // subList is a view of showList, which is built fresh on each bind, so the nested
                // adapter holds only this message's articles.
                viewHolder.getAdapter().setData(showList.subList(1, showList.size()));
            }
        }
    }

    // Binds a received mutual-like (encounter) message
    public final void bindEncounterReceived(RecyclerView.ViewHolder holder, final int position,
                                       final QfMessage message) {
        // The partner name starts as the constructor's nickname and the partner avatar as the
        // from_avatar ext, and the encounter JSON can override both. My head shows avatarUrl, the
        // partner's head that avatar and the row head groupAvatarUrl. age, distance and height
        // must be present, or getString throws and the outer handler ends the bind.
        try {
            ReceivedMatchViewHolder viewHolder = (ReceivedMatchViewHolder) holder;
            String name = nickname;
            bindTimestamp(viewHolder.timestamp, position);
            JSONObject encounter =
                    message.getJsonObjectExt("encounter");
            String fromAvatar = message.getStringExt("from_avatar");
            String age = "";
            String height = "";
            String redirectUrl = "";
            if (encounter != null) {
                age = encounter.getString("age");
                encounter.getString("distance");
                height = encounter.getString("height");
                if (encounter.has("from_nickname")) {
                    name = encounter.getString("from_nickname");
                }
                if (encounter.has("from_avatar")) {
                    fromAvatar = encounter.getString("from_avatar");
                }
                redirectUrl = encounter.has("redirect_url") ? encounter.getString("redirect_url") : "";
                if (age == null) {
                    age = "";
                }
                if (height == null) {
                    height = "";
                }
            }

            AvatarLoader avatarLoader = AvatarLoader.INSTANCE;
            avatarLoader.loadAvatar(viewHolder.myHeader, Uri.parse("" + avatarUrl));
            avatarLoader.loadAvatar(viewHolder.heHeader, Uri.parse("" + fromAvatar));
            avatarLoader.loadAvatar(viewHolder.userHead, Uri.parse("" + groupAvatarUrl));

            viewHolder.userHead.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(appContext, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + userId);
                    appContext.startActivity(intent);

                }
            });
            final String finalRedirectUrl = redirectUrl;
            viewHolder.picLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    try {
                        if (StringUtils.isEmpty(finalRedirectUrl)) {
                            Intent intent = new Intent(appContext, PersonHomeActivity.class);
                            intent.putExtra("uid", userId);
                            intent.putExtra("enter_type", "enter_jiayou");
                            appContext.startActivity(intent);
                        } else {
                            LinkOpener.openUrl(appContext, finalRedirectUrl, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // An age of 0岁 or an empty age hides the age and its divider, so only the height
            // shows.
            if ("0岁".equals(age) || StringUtils.isEmpty(age)) {
                viewHolder.age.setVisibility(View.GONE);
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.age.setVisibility(View.VISIBLE);
                viewHolder.line.setVisibility(View.VISIBLE);
                viewHolder.age.setText(age);
            }
            // The name goes inside bold HTML, and Html.fromHtml turns the markup into styled text.
            String content = "你和 <b><font>" + name + "</font></b> 互相喜欢了对方";
            Spanned sp = Html.fromHtml(content);
            viewHolder.pairDescription.setText(sp);
            viewHolder.height.setText(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent encounter (view type 19): the description always uses the constructor's nickname, the
     * partner head shows the to_avatar ext, and both the row head and my head show avatarUrl. The
     * head opens the user's own page, the picture layout redirect_url or the other party's page.
     */
    public final void bindEncounterSent(RecyclerView.ViewHolder holder, final int position,
                                   final QfMessage message) {
        try {
            SentMatchViewHolder viewHolder = (SentMatchViewHolder) holder;
            bindTimestamp(viewHolder.timestamp, position);
            bindNameViews(viewHolder.ack, viewHolder.delivered, message);
            bindAvatarProgress(position, viewHolder.progressBar, viewHolder.statusImage);
            JSONObject encounter =
                    message.getJsonObjectExt("encounter");
            String age = "";
            String height = "";
            String redirectUrl = "";
            if (encounter != null) {
                age = encounter.getString("age");
                encounter.getString("distance");
                height = encounter.getString("height");
                redirectUrl = encounter.has("redirect_url") ? encounter.getString("redirect_url") : "";
                if (age == null) {
                    age = "";
                }
                if (height == null) {
                    height = "";
                }
            }
            String toAvatar = message.getStringExt("to_avatar");
            AvatarLoader avatarLoader = AvatarLoader.INSTANCE;
            avatarLoader.loadAvatar(viewHolder.userHead, Uri.parse("" + avatarUrl));
            avatarLoader.loadAvatar(viewHolder.myHeader, Uri.parse("" + avatarUrl));
            avatarLoader.loadAvatar(viewHolder.heHeader, Uri.parse("" + toAvatar));

            viewHolder.userHead.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(appContext, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                    appContext.startActivity(intent);
                }
            });
            final String finalRedirectUrl1 = redirectUrl;
            viewHolder.picLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    try {
                        if (StringUtils.isEmpty(finalRedirectUrl1)) {
                            Intent intent = new Intent(appContext, PersonHomeActivity.class);
                            intent.putExtra("uid", userId);
                            intent.putExtra("enter_type", "enter_jiayou");
                            appContext.startActivity(intent);
                        } else {
                            LinkOpener.openUrl(appContext, finalRedirectUrl1, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            if ("0岁".equals(age) || StringUtils.isEmpty(age)) {
                viewHolder.age.setVisibility(View.GONE);
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.age.setVisibility(View.VISIBLE);
                viewHolder.line.setVisibility(View.VISIBLE);
                viewHolder.age.setText(age);
            }
            String content = "你和 <b><font>" + nickname + "</font></b> 互相喜欢了对方";
            Spanned sp = Html.fromHtml(content);
            viewHolder.pairDescription.setText(sp);
            viewHolder.height.setText(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only with read-receipt mode 1, a one-on-one message and send_status 2 is either label shown:
     * ackTextView while read_status is not 1, deliveredTextView once it is 1. Every other case
     * sets both INVISIBLE, which keeps their space so the bubble does not shift when a label
     * appears. Null views are skipped, so a caller can pass just one.
     */
    public final void updateReadStatus(TextView ackTextView, TextView deliveredTextView,
                                  QfMessage message) {
        if (AppConfig.getInstance().getReadReceiptMode() == 1 && message.getChat_type() == 1
                && message.getSend_status() == 2) {
            if (message.getRead_status() != 1) {
                if (deliveredTextView != null) {
                    deliveredTextView.setVisibility(View.INVISIBLE);
                }
                if (ackTextView != null) {
                    ackTextView.setVisibility(View.VISIBLE);
                }
            } else {
                if (ackTextView != null) {
                    ackTextView.setVisibility(View.INVISIBLE);
                }
                if (deliveredTextView != null) {
                    deliveredTextView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (ackTextView != null) {
                ackTextView.setVisibility(View.INVISIBLE);
            }
            if (deliveredTextView != null) {
                deliveredTextView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setQuoteListener(MessageListener quoteListener) {
        this.messageListener = quoteListener;
    }
    public final String chatName;
    public final String myAvatarUrl;
    public final String eid;

    public void setListener(VoicePlayClickListener listener) {
        currentItem = listener;
    }

    /**
     * Holder for view type 27 (row_hint_red_packet); bindSystemMessage fills it.
     */
    public static class GroupNoticeViewHolder2 extends RecyclerView.ViewHolder {
        public TextView timestamp,notice;
        public GroupNoticeViewHolder2(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            notice = itemView.findViewById(R.id.tv_group_notice);
        }
    }


    /**
     * Holder for view type 40, recalled messages.
     */
    public class RecallViewHolder extends BaseView {
        public TextView timeView;
        public TextView recallView;

        public RecallViewHolder(@NonNull View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            recallView = itemView.findViewById(R.id.tv_recall);
        }

    }

    /**
     * Zero when messages is null; otherwise every entry, the meet-tip row included, is one row.
     */
    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    /**
     * Only sent messages (direct 1) are touched. send_status 3 shows the failure icon and makes it
     * resend the message at pos through sendMessageByType; 2 hides both views; any other value,
     * such as 1 while sending, shows the progress bar. pos indexes messages and is captured in the
     * click handler as it was at bind time.
     */
    public final void updateSendStatus(int pos, ProgressBar progressBar, ImageView statusView) {
        final QfMessage message = messages.get(pos);
        if (1 == message.getDirect()) { //发出
            switch (message.getSend_status()) {
                case 3:
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    statusView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            sendMessageByType(message, pos);
                        }
                    });

                    break;
                case 2:
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.GONE);
                    break;
                default:
                    progressBar.setVisibility(View.VISIBLE);
                    statusView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Shows a time label on the first row and on any row whose send time is not close enough to
     * the previous row's, as DateTimeUtils.isCloseEnough decides; rows that follow quickly hide
     * theirs with GONE, giving one header per burst of messages.
     */
    public final void bindTimeView(TextView timestamp, int position) {
        final long timeInMillis = messages.get(position).getSend_time();
        if (position == 0) {
            timestamp.setText(ChatTimeUtils.formatTime(new Date(timeInMillis)));
            timestamp.setVisibility(View.VISIBLE);
        } else {
            // hide the time stamp when it is close to the previous message's time
            QfMessage prevMessage = messages.get(position - 1);
            if (prevMessage != null && DateTimeUtils.isCloseEnough(timeInMillis, prevMessage.getSend_time())) {
                timestamp.setVisibility(View.GONE);
            } else {
                timestamp.setText(ChatTimeUtils.formatTime(new Date(timeInMillis)));
                timestamp.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends what=2 to the constructor's handler; the card action button is its caller here.
     */
    public final void postRefresh() {
        handler.sendEmptyMessage(2);
    }

    /**
     * Sent recalled messages show the send_recall string resource; received ones show the
     * message's own content.
     */
    public final void bindRecallViewHolder(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        RecallViewHolder viewHolder = (RecallViewHolder) holder;
        bindTimestamp(viewHolder.timeView, position);
        if (message.getDirect() == 1) {
            viewHolder.recallView.setText(appContext.getString(R.string.send_recall));
        } else {
            String content = message.getContent();
            viewHolder.recallView.setText(content);
        }
    }

    /**
     * Reads the red_packet ext into a ChatRedPacketEntity and opens it with RedPacketUtil. Sender
     * fields come from UserManager for own packets, from nickname, otherAvatar and
     * ChatActivity.toUserUid for the partner in a one-on-one chat, and from the from_uid,
     * from_nickname and from_avatar exts in groups. Missing keys take 0 or empty defaults; a
     * JSONException or a non-numeric uid is printed and nothing opens.
     */
    public final void openRedPacket(QfMessage message) {
        // what=4 goes to the constructor's handler on every tap, before the fast-click check, so a
        // quick second tap still sends it but opens nothing.
        handler.sendEmptyMessage(4);
        if (ClickUtil.isFastClick()) {
            return;
        }
        try {
            JSONObject jsonObj = null;
            if (message.containsKey("red_packet")) {
                jsonObj = message.getJsonObjectExt("red_packet");
            }
            if (jsonObj == null) {
                return;
            }
            // getInt accepts a number or a numeric string; any other value raises JSONException.
            int packetId = jsonObj.has("red_packet_id") ? jsonObj.getInt("red_packet_id") : 0;
            String packetMsg = jsonObj.has("red_packet_msg") ? jsonObj.getString("red_packet_msg") : "";
            int status = 0;
            if (jsonObj.has("red_packet_status")) {
                status = jsonObj.getInt("red_packet_status");
            }
            String failureMsg = "";
            if (jsonObj.has("red_packet_failure_msg")) {
                failureMsg = jsonObj.getString("red_packet_failure_msg");
            }
            ChatRedPacketEntity entity = new ChatRedPacketEntity();
            entity.setEmMessageId(message.getId());
            entity.setEid(eid);
            // chat_type 1 gives the one-on-one target type; every other value is treated as a
            // group.
            if (message.getChat_type() == 1) {
                entity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
                if (message.getDirect() == 1) {
                    entity.setUid(UserManager.getInstance().getUid());
                    entity.setUserName(UserManager.getInstance().getUserName());
                    entity.setUserAvatar(myAvatarUrl);
                } else {
                    // Integer.parseInt throws NumberFormatException for a uid that is not a
                    // number, caught below.
                    entity.setUid(Integer.parseInt(ChatActivity.toUserUid));
                    entity.setUserName(nickname);
                    entity.setUserAvatar(otherAvatar);
                }
            } else {
                entity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP);
                if (message.getDirect() == 1) {
                    entity.setUid(UserManager.getInstance().getUid());
                    entity.setUserName(UserManager.getInstance().getUserName());
                    entity.setUserAvatar(myAvatarUrl);
                } else {
                    entity.setUid(Integer.parseInt(message.getStringExt("from_uid")));
                    entity.setUserName(message.getStringExt("from_nickname"));
                    entity.setUserAvatar(message.getStringExt("from_avatar"));
                }
            }
            entity.setPid(packetId);
            entity.setStatus(status);
            entity.setMsg(packetMsg);
            entity.setFailureMsg(failureMsg);
            RedPacketUtil.openRedPacket(entity);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public Context getContext() {
        return appContext;
    }

    /**
     * Checks run in a fixed order and the first match wins: null message -1, meet tip 41,
     * MessageTypeChecker text 0 or 1, then by content type (recall 40, image 3/2, voice 7/6, video
     * 9/8, location 5/4, unknown 0/1), with types 0 and 1 falling through to the ext keys. The
     * first number of each pair is for received (direct 0). E.g. a type-1 message with a
     * red_packet ext returns 25 received or 26 sent, even if it also carries card.
     */
    @Override
    public int getItemViewType(int position) {
        QfMessage message = messages.get(position);
        if (message == null) {
            return -1;
        }
        try {
            // Any non-empty meet_tips ext marks the row inserted by ingestMessages; errors reading
            // it are printed and classification goes on.
            String stringExt = message.getStringExt("meet_tips");
            if (!StringUtils.isEmpty(stringExt))
                return 41;
        } catch (Exception e) {
            e.printStackTrace();
        }
        int direct = message.getDirect();
        if (MessageTypeChecker.shouldShowAsText(message)) {
            return direct == 0 ? 0 : 1;
        }

        switch (message.getType()) {
            case -1:
                return 40;
            case 0:
                if (message.containsKey("sys_msg"))
                    return 27;
                break;
            case 1:
                break;
            case 2:
                return direct == 0 ? 3 : 2;
            case 3:
                return direct == 0 ? 7 : 6;
            case 4:
                return direct == 0 ? 9 : 8;
            case 5:
                return direct == 0 ? 5 : 4;
            default:
                return direct == 0 ? 0 : 1;
        }

        // Only content types 0 and 1 reach this point; the ext keys are checked in priority order,
        // so a sensitive-word hint wins over every other key.
        if (message.containsKey("sensitive_hint")) {  //敏感词的处理
            return 42;
        }

        if (message.containsKey("red_packet")) { //红包
            return direct == 0 ? 25 : 26;
        }

        if (message.containsKey("card")) { //名片
            return direct == 0 ? 23 : 24;
        }

        if (message.containsKey("sayHi") && !TextUtils.isEmpty(message.getStringExt("sayHi"))) { //招呼
            return direct == 0 ? 20 : 21;
        }

        if (message.containsKey("encounter") && message.getJsonObjectExt("encounter") != null && message.getJsonObjectExt("encounter").length() > 0) {
            return direct == 0 ? 18 : 19;
        }

        if (message.containsKey("sys_msg")) { //通用提示
            return 27;
        }

        // A group message without from_uid is a group notice (22); group_notice 1 also gives 22
        // below, but only after every other key has been checked.
        if (message.getChat_type() == 2 && TextUtils.isEmpty(message.getStringExt("from_uid"))) { // 群通知
            return 22;
        }
        // showType selects the push rows: 100 text (35), 200 picture (36), 101 template (37), 201
        // mixed articles (38) and 300 keyword reply (39); any other value falls through to the
        // checks after.
        if (message.containsKey("showType")) {
            if (message.getIntExt("showType") == 100)
                return 35;
            else if (message.getIntExt("showType") == 101)
                return 37;
            else if (message.getIntExt("showType") == 200)
                return 36;
            else if (message.getIntExt("showType") == 201)
                return 38;
            else if (message.getIntExt("showType") == 300)
                return 39;
        }
        if (message.containsKey("classify_temp")) {
            return 34;
        }
        if (message.containsKey("classify_info")) {
            return direct == 0 ? 33 : 32;
        }
        // shareType 5 gives the share-card rows 30 and 31, any other value the article share rows
        // 28 and 29.
        if (message.containsKey("shareInfo")) {
            int shareType = message.getFastJsonObjectExt("shareInfo").getInteger("shareType");
            if (shareType == 5) {
                return direct == 0 ? 30 : 31;
            } else {
                return direct == 0 ? 28 : 29;
            }
        }

        if (message.getChat_type() == 2 && message.getIntExt("group_notice") == 1) {
            return 22;
        }
        // No key matched: plain received or sent text.
        return direct == 0 ? 0 : 1;
    }

    /**
     * Binds a system hint (view type 27). The text comes from sys_msg's text when present, else
     * the message content; sys_msg type 1 adds the red-packet icon on the left with 14 px padding,
     * type 0 clears any icon. Each redirct entry then turns its name into a link in color_15bfff.
     * Every exception is swallowed without printing.
     */
    public final void bindSystemMessage(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            GroupNoticeViewHolder2 viewHolder = (GroupNoticeViewHolder2) holder;
            bindTimestamp(viewHolder.timestamp, position);
            String content = message.getContent();
            int type = 0;
            try {
                if (message.containsKey("sys_msg")) {
                    JSONObject jsonObj = message.getJsonObjectExt("sys_msg");
                    type = jsonObj.getInt("type");
                    content = jsonObj.getString("text");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (type == 0) {
                viewHolder.notice.setCompoundDrawables(null, null, null, null);
            } else if (type == 1) {
                Drawable drawable = appContext.getResources().getDrawable(R.mipmap.icon_chat_red_packet);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.notice.setCompoundDrawables(drawable, null, null, null);
                viewHolder.notice.setCompoundDrawablePadding(14);
            }
            // SmileUtils.getSmiledText builds the spannable first; the redirect links are added to
            // that same builder before it is set on the view.
            SpannableStringBuilder spannableString = SmileUtils.getSmiledText(appContext, content, viewHolder.notice, R.color.color_15bfff);
            JSONArray jsonArray = null;
            if (message.containsKey("redirct")) {
                try {
                    jsonArray = message.getJsonArrayExt("redirct");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (jsonArray != null) {
                String arrStr = jsonArray.toString();
                List<ChatAdminDirectEntity> chatAdminDirectEntities = JSON.parseArray(arrStr, ChatAdminDirectEntity.class);
                for (ChatAdminDirectEntity tempArr : chatAdminDirectEntities) {
                    TextContentUtil.addRedirectLink(appContext, viewHolder.notice, spannableString, tempArr.getRedirect_name(), tempArr.getRedirct_url(), R.color.color_15bfff);
                }
            }
            viewHolder.notice.setText(spannableString);

        } catch (Exception e) {
        }
    }

    /**
     * Older long-press popup from chat_popwindow_choose: the first button depends on type (1 copy
     * content, 2 cancel, 3 save picture or add a bigface sticker to favourites, 4 save video, 5
     * and 6 hidden, others cancel), recall appears for sent messages, and delete removes the entry
     * at position from the conversation. position must index both messages and the conversation's
     * list. The popup is focusable and closes on outside touches.
     */
    public final void showMessagePopup(final View v, final String text, int type, final int position) {
        dismissPopup();
        final QfMessage message = messages.get(position);

        View view = LayoutInflater.from(appContext).inflate(R.layout.chat_popwindow_choose, null);
        TextView tv_copy = (TextView) view.findViewById(R.id.tv_copy);
        TextView tv_add_smile = (TextView) view.findViewById(R.id.tv_add_smile);
        View divier_add_smile = (View) view.findViewById(R.id.add_smile_divier);
        tv_add_smile.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

            }
        });
        View divier = (View) view.findViewById(R.id.divier);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        // 获取控件在屏幕上的位置
        int location[] = new int[2];
        v.getLocationOnScreen(location);

        switch (type) {
            case 1://复制
                tv_copy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                tv_copy.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clipboardManager != null) {
                            try {
                                if (message != null) {
                                    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, message.getContent() + ""));
                                    Toast.makeText(tv_copy.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        popupWindow.dismiss();
                    }
                });
                break;
            case 2:
                tv_copy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                tv_copy.setText("取消");
                tv_copy.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                break;
            case 3:
                if (text.contains("bigface")) {
                    tv_copy.setVisibility(View.VISIBLE);
                    divier.setVisibility(View.VISIBLE);
                    tv_copy.setText("添加到表情");
                    tv_copy.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addToFavorites(text);
                            popupWindow.dismiss();
                        }
                    });
                } else {
                    tv_copy.setVisibility(View.VISIBLE);
                    divier.setVisibility(View.VISIBLE);
                    tv_copy.setText("保存");
                    tv_copy.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            saveImageToAlbum(text);
                            popupWindow.dismiss();
                        }
                    });
                }
                break;
            case 4://保存
                tv_copy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                tv_copy.setText("保存");
                tv_copy.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        final QfVideoMessageContent content = (QfVideoMessageContent) message.getContentObject();
                        String url = content.getUrl();
                        // Each save gets a new file name from the current time, qf_im_video_
                        // followed by the millisecond count.
                        String fileName = ("qf_im_video_" + System.currentTimeMillis());
                        downloadVideo(url, fileName);
                    }
                });

                break;
            case 5:
                tv_copy.setVisibility(View.GONE);
                divier.setVisibility(View.GONE);
                break;
            case 6:
                tv_copy.setVisibility(View.GONE);
                divier.setVisibility(View.GONE);
                break;
            default:
                tv_copy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                tv_copy.setText("取消");
                tv_copy.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                break;
        }

        View divier_recall = (View) view.findViewById(R.id.divier_recall);
        TextView tv_recall = (TextView) view.findViewById(R.id.tv_recall);

        // Recall appears only for sent messages (direct 1).
        if (message.getDirect() == 1) {
            divier_recall.setVisibility(View.VISIBLE);
            tv_recall.setVisibility(View.VISIBLE);
            tv_recall.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (conversation.getType() == 1) {
                        QfImManager.INSTANCE.recallChatMessage(message);
                    } else {
                        QfImManager.INSTANCE.recallGroupMessage(message);
                    }

                    popupWindow.dismiss();
                }
            });
        } else {
            divier_recall.setVisibility(View.GONE);
            tv_recall.setVisibility(View.GONE);
        }

        TextView tv_delete = (TextView) view.findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    //如果聊天信息不为空
                    if (message != null) {
                        // Removes by index, as deleteMessage does, then refreshes and scrolls to
                        // the row count read before the refresh runs.
                        conversation.getMessageList().remove(position);
                        MessageCacheManager.INSTANCE.saveMessage(message);
                    }
                    uiHandler.sendEmptyMessage(0);
                    Message msg = uiHandler.obtainMessage(2);
                    msg.arg1 = getItemCount() - 1;
                    uiHandler.sendMessage(msg);
                    popupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());
    }

    //红包的绑定数据
    public final void bindRedPacketViewHolder(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        // Received red packet (view type 25), read with fastjson. Status 2, 3 and 4 show their
        // status text on the dimmed color_cf3a3f_40 tint; any other status, 0 when the key is
        // absent, shows the open prompt on the full colour. A tap goes to openRedPacket; the long
        // press offers delete only.
        try {
            ReceivedPacketViewHolder viewHolder = (ReceivedPacketViewHolder) holder;
            bindTimestamp(viewHolder.timestamp, position);
            bindAvatar(message, viewHolder.userHead);
            bindSenderName(message, viewHolder.receiveName);

            com.alibaba.fastjson.JSONObject jsonObject = message.getFastJsonObjectExt("red_packet");
            String content = jsonObject.getString("red_packet_msg");
            int status = 0;
            if (jsonObject.containsKey("red_packet_status")) {
                status = jsonObject.getIntValue("red_packet_status");
            }

            // 2已领取 3已领完 4已失效
            viewHolder.message.setText(content);
            switch (status) {
                case 2:
                    viewHolder.statusText.setText("已领取");
                    viewHolder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 3:
                    viewHolder.statusText.setText("红包已领完");
                    viewHolder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 4:
                    viewHolder.statusText.setText("红包已失效");
                    viewHolder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                default:
                    viewHolder.statusText.setText("查看红包");
                    viewHolder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f)));
                    break;
            }

            viewHolder.pictureLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openRedPacket(message);
                }
            });

            viewHolder.pictureLayout.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    ChatLongClickPopupWindow.create(appContext)
                            .setType(1)
                            .addItem(new ChatMessageMenuItem(message))
                            .show(viewHolder.pictureLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public final String targetUid;
    public final String targetNickname;
    public final String targetAvatarUrl;


    /**
     * Asks before resending. The dialog is created once and reused, and both buttons get fresh
     * listeners on every call, so OK always resends the message and position from the latest call.
     */
    public final void showResendDialog(QfMessage message, int position) {
        if (confirmDialog == null) {
            confirmDialog = new Custom2btnDialog(appContext);
        }
        confirmDialog.showInfo("重发该消息？", "重发", "取消");
        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
                sendMessageByType(message, position);
            }
        });
        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
    }

    /**
     * Holder for view type 42, the sensitive-word hint with a title and a description.
     */
    public static class HintViewHolder extends BaseView {

        public TextView titleView;
        public TextView contentView;

        public HintViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_hint_title);
            contentView = itemView.findViewById(R.id.tv_hint_content);
        }

    }

    /**
     * 根据表情收藏状态展示长按菜单
     */
    public final void showExpressionMenu(View anchor, String content, QfMessage message) {
        // Asks ExpressionService whether content is already collected. Status 0 shows
        // add-to-stickers first, then quote, save and delete; any other status leaves out the add
        // entry. A null data payload, a failure or another return code shows nothing, so that long
        // press ends without a menu.
        ApiClient.getInstance().create(ExpressionService.class).checkCollected(content).enqueue(new QfCallback<BaseEntity<ExpressionCollectionState>>() {
            @Override
            public void onSuc(BaseEntity<ExpressionCollectionState> entity) {
                List<ChatLongClickPopupWindow.MenuItem> menuImageItemList = new ArrayList<>();

                if (entity.getData() != null) {

                    if (entity.getData().getStatus() == 0) {
                        ChatLongClickPopupWindow.create(appContext).setType(1)
                                .addItem(new AddEmojiMenuItem(content))
                                .addItem(new QuoteMenuItem(message))
                                .addItem(new SaveImageMenuItem(content))
                                .addItem(new ChatMessageMenuItem(message)).show(anchor);
                    } else {
                        ChatLongClickPopupWindow.create(appContext).setType(1)
                                .addItem(new QuoteMenuItem(message))
                                .addItem(new SaveImageMenuItem(content))
                                .addItem(new ChatMessageMenuItem(message)).show(anchor);
                    }
                }
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<ExpressionCollectionState>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<ExpressionCollectionState> entity, int code) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * 绑定红包
     */
    public final void bindRedPacket(RecyclerView.ViewHolder holder, int position, QfMessage message) {

        // Sent red packet (view type 26): the user's own avatar and send status, the same status
        // texts and tints as the received row, and delete and recall in the menu. Without a
        // red_packet ext the JSON object stays null and reading it throws NullPointerException,
        // which the outer catch swallows, ending the bind.
        try {
            final SendPacketViewHolder viewHolder = (SendPacketViewHolder) holder;
            bindTimestamp(viewHolder.timestamp, position);//绑定时间

            showLoadingImage(viewHolder.userHead);
            bindAvatarProgress(position, viewHolder.progressBar, viewHolder.status);

            int status = 0;
            String red_packet_msg = "";
            try {
                JSONObject red_packet_ext_info = null;
                if (message.containsKey("red_packet")) {
                    red_packet_ext_info = message.getJsonObjectExt("red_packet");
                }
                if (red_packet_ext_info.has("red_packet_msg")) {
                    red_packet_msg = red_packet_ext_info.getString("red_packet_msg");
                }
                if (red_packet_ext_info.has("red_packet_status")) {
                    status = red_packet_ext_info.getInt("red_packet_status");
                }
                Logger.debug("绑定红包状态 -->" + red_packet_ext_info.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            final int Status = status;

            viewHolder.message.setText(red_packet_msg);
            switch (Status) {
                case 2:
                    viewHolder.statusText.setText("已领取");
                    viewHolder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 3:
                    viewHolder.statusText.setText("红包已领完");
                    viewHolder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 4:
                    viewHolder.statusText.setText("红包已失效");
                    viewHolder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                default:
                    viewHolder.statusText.setText("查看红包");
                    viewHolder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f)));
                    break;
            }
            viewHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openRedPacket(message);
                }
            });

            viewHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(appContext).setType(2).addItem(new ChatMessageMenuItem(message))
                            .addItem(new RecallMenuItem(message)).show(viewHolder.pictureLayout);
                    return true;
                }
            });

        } catch (Exception a) {
        }
    }

    /**
     * Menu entry that sends content, the sticker URL, to addToFavorites.
     */
    public class AddEmojiMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final String content;

        public AddEmojiMenuItem(String content) {
            this.content = content;
        }

        @NonNull
        @Override
        public String getText() {
            return "添加到表情";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addToFavorites(content);
                }
            };
        }

        final ChatActivityAdapter getOuterAdapter() {
            return ChatActivityAdapter.this;
        }
    }

    /**
     * Save results are reported only by toast: a long success message, or the error text returned
     * by ImageSaveUtil.
     */
    public final void saveImageToAlbum(String urlString) {

        // The URL is passed straight to ImageSaveUtil.saveImage; the success toast does not show
        // the saved path.
        ImageSaveUtil.saveImage(urlString, new ImageSaveUtil.SaveCallback() {
            @Override
            public void onSuccess(String path) {
                Toast.makeText(appContext, "保存成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(String error) {
                Toast.makeText(appContext, error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Posts content to the collection endpoint and toasts on success; failures and other return
     * codes stay silent.
     */
    public final void addToFavorites(String content) {

        ApiClient.getInstance().create(ExpressionService.class).addCollection(content).enqueue(new QfCallback<BaseEntity<EveryBigSmileExpression>>() {
            @Override
            public void onSuc(BaseEntity<EveryBigSmileExpression> entity) {

                Toast.makeText(appContext, "收藏成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<EveryBigSmileExpression>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<EveryBigSmileExpression> entity, int code) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Parses the sensitive_hint ext as JSON and shows its title and des; this row has no time
     * label or avatar.
     */
    public final void bindSensitiveHint(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        HintViewHolder viewHolder = (HintViewHolder) holder;

        String sensitive_hint = message.getStringExt("sensitive_hint");
        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(sensitive_hint);

        viewHolder.titleView.setText(jsonObject.getString("title"));
        viewHolder.contentView.setText(jsonObject.getString("des"));
    }

    /**
     * Shows the quoted message, if any, inside the given layout and makes a tap open its content.
     * reference_message holds the quoted QfMessage as JSON; the label reads the sender's nickname,
     * a full-width colon and MessageSummaryUtil's summary, with emoji spans. Without the ext the
     * layout is hidden with GONE.
     */
    public final void bindReference(ViewGroup pictureLayout, final QfMessage message) {
        if (message.containsKey("reference_message")) {
            String reference_message = message.getStringExt("reference_message");
            QfMessage referenceMessage = JSON.parseObject(reference_message, QfMessage.class);

            pictureLayout.setVisibility(View.VISIBLE);

            TextView tv_reference = pictureLayout.findViewById(R.id.tv_reference);

            String sender = referenceMessage.getStringExt("from_nickname");
            String summary = MessageSummaryUtil.getSummary(referenceMessage);
            String refText = sender + "：" + summary;
            tv_reference.setText(SmileUtils.getSmiledText(appContext, refText, tv_reference, R.color.color_15bfff));

            pictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // By quoted type: 2 opens a one-picture gallery, 4 plays the video, 1 opens a
                    // classify or share link or shows the text in a dialog, 3 plays the voice, 5
                    // shows the location; other types do nothing.
                    switch (referenceMessage.getType()) {
                        case 2:
                            String imageUrl = ((QfImageMessageContent) referenceMessage.getContentObject()).getUrl();
                            List<PhotoPreviewEntity> list = new ArrayList<>();
                            PhotoPreviewEntity entity = new PhotoPreviewEntity();
                            entity.src = imageUrl;
                            list.add(entity);
                            PhotoSeeAndSaveChatActivity.navToActivity(appContext, list, 0, true);
                            break;
                        case 4:
                            QfVideoMessageContent messageContent = (QfVideoMessageContent) referenceMessage.getContentObject();
                            Intent mIntent = new Intent(activity, VideoPlayActivity.class);
                            mIntent.putExtra("video_path", messageContent.getUrl());
                            mIntent.putExtra("show_long_click_dialog", false);
                            mIntent.putExtra("cover_url", messageContent.getCover());
                            mIntent.putExtra("width", messageContent.getWidth());
                            mIntent.putExtra("height", messageContent.getHeight());
                            mIntent.putExtra("no_loop", false);
                            activity.startActivity(mIntent);

                            break;
                        case 1:
                            // classify_info is checked before shareInfo, so a quoted message
                            // carrying both opens the classify link.
                            if (referenceMessage.containsKey("classify_info")) {
                                if (referenceMessage.containsKey("classify_info")) {
                                    String classifyInfo = "";
                                    JSONObject jsonObjectExt = referenceMessage.getJsonObjectExt("classify_info");
                                    if (jsonObjectExt != null) {
                                        try {
                                            String shareTitle = "";
                                            String shareContent = "";
                                            String shareDirect = "";
                                            if (jsonObjectExt.has("classify_info_content")) {
                                                shareTitle = jsonObjectExt.getString("classify_info_content");
                                            }
                                            if (jsonObjectExt.has("classify_info_image")) {
                                                shareContent = jsonObjectExt.getString("classify_info_image");
                                            }
                                            if (jsonObjectExt.has("classify_info_direct")) {
                                                shareDirect = jsonObjectExt.getString("classify_info_direct");
                                            }

                                            classifyInfo = shareDirect;
                                            LinkOpener.open(appContext, classifyInfo, false);

                                        } catch (JSONException e) {
                                            throw new RuntimeException(e);
                                        }
                                    }
                                }
                            } else if (referenceMessage.containsKey("shareInfo")) {
                                Integer shareType = referenceMessage.getFastJsonObjectExt("shareInfo").getInteger("shareType");
                                if (shareType == 5) {
                                    if (referenceMessage.containsKey("shareInfo")) {

                                        JSONObject jsonObjectExt = referenceMessage.getJsonObjectExt("shareInfo");
                                        try {
                                            String shareDirect = "";
                                            if (jsonObjectExt.has("shareDirect")) {
                                                shareDirect = jsonObjectExt.getString("shareDirect");
                                            }
                                            LinkOpener.open(appContext, shareDirect, false);

                                        } catch (JSONException e) {
                                            throw new RuntimeException(e);
                                        }

                                    }
                                } else {
                                    String shareInfo = "";

                                    if (referenceMessage.containsKey("shareInfo")) {

                                        JSONObject jsonObjectExt = referenceMessage.getJsonObjectExt("shareInfo");
                                        if (jsonObjectExt != null) {
                                            try {
                                                String shareTitle = "";
                                                String shareContent = "";
                                                String shareImage = "";
                                                String shareDirect = "";
                                                String shareURL = "";
                                                if (jsonObjectExt.has("shareTitle")) {
                                                    shareTitle = jsonObjectExt.getString("shareTitle");
                                                }
                                                if (jsonObjectExt.has("shareContent")) {
                                                    shareContent = jsonObjectExt.getString("shareContent");
                                                }
                                                if (jsonObjectExt.has("shareImageURL")) {
                                                    shareImage = jsonObjectExt.getString("shareImageURL");
                                                }
                                                if (jsonObjectExt.has("shareDirect")) {
                                                    shareDirect = jsonObjectExt.getString("shareDirect");
                                                }
                                                if (jsonObjectExt.has("shareURL")) {
                                                    shareURL = jsonObjectExt.getString("shareURL");
                                                }

                                                TextUtils.isEmpty(shareContent);
                                                // 没有跳转地址时打开分享链接
                                                shareInfo = TextUtils.isEmpty(shareDirect) ? shareURL : shareDirect;
                                                LinkOpener.open(appContext, shareInfo, false);
                                            } catch (JSONException e) {
                                                throw new RuntimeException(e);
                                            }
                                        }

                                    }

                                }
                            } else {
                                // Plain quoted text opens in a DisplayTextDialog with the full
                                // content, since the label shows only a summary.
                                DisplayTextDialog dialog = new DisplayTextDialog();
                                dialog.setText2(referenceMessage.getContent());
                                dialog.show(activity.getSupportFragmentManager(), "");
                            }

                            break;
                        case 3:
                            // A voice row bound earlier registered its listener in actionItems;
                            // forcing play through it uses the row's own player path instead of a
                            // separate MediaPlayer.
                            if (actionItems.containsKey(referenceMessage.getId())) {
                                VoicePlayClickListener voicePlayClickListener = actionItems.get(referenceMessage.getId());
                                voicePlayClickListener.setForcePlay(Boolean.TRUE);
                                voicePlayClickListener.play();
                            } else {
                                // No bound row holds this voice: the file is downloaded and then
                                // played once with a fresh MediaPlayer after PlayerController
                                // stops any playback in the top activity.
                                ImDownloader.INSTANCE.download(referenceMessage, new DownloadListener() {
                                    @Override
                                    public void onSuccess(@NonNull String path) {
                                        PlayerController.INSTANCE.stop(ActivityUtil.getTopActivity());
                                        MediaPlayer player = new MediaPlayer(); // 创建MediaPlayer对象
                                        // prepare is synchronous and reads the local file path
                                        // just downloaded.
                                        try {
                                            player.setDataSource(path); // 设置音频文件路径
                                            player.prepare(); // 准备播放音频
                                            player.start(); // 开始播放音频
                                            // The completion listener is attached after start();
                                            // the player is released when playback finishes or
                                            // preparing fails, so a clip stopped any other way
                                            // keeps its player.
                                            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mp) {
                                                    player.release();
                                                }
                                            });
                                        } catch (IOException e) {
                                            player.release();
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFailure(@NonNull String error) {

                                    }

                                    @Override
                                    public void onProgress(int progress) {

                                    }

                                    @Override
                                    public void onStart() {

                                    }
                                });
                            }
                            break;
                        case 5:
                            QfLocationMessageContent messageContent1 = (QfLocationMessageContent) referenceMessage.getContentObject();
                            String address = messageContent1.getAddress();
                            double lng = messageContent1.getLng();
                            double lat = messageContent1.getLat();
                            LocationHelper.showLocation(appContext, lat + "", lng + "", address, true, "聊天发送位置信息", new DataCallback<MapAddressResultData>() {
                                @Override
                                public void getData(MapAddressResultData mapAddressResultData) {

                                }
                            });
                            break;
                    }

                }
            });
        } else {
            pictureLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Sorts in place by send_time, oldest first. Collections.sort is stable, so messages with
     * equal times keep their previous relative order.
     */
    public void sortMessages(List<QfMessage> messages) {
        Collections.sort(messages, new Comparator<QfMessage>() {

            @Override
            public int compare(QfMessage lhs, QfMessage rhs) {
                if (lhs.getSend_time() > rhs.getSend_time()) {
                    return 1;
                } else if (lhs.getSend_time() == rhs.getSend_time()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }




    /**
     * Loads the user's own avatarUrl into the given head view and makes a tap open the user's own
     * home page; the sent rows call it for their head.
     */
    public final void showLoadingImage(ImageView imageView) {
        AvatarLoader.ImageLoader.load(imageView, Uri.parse("" + avatarUrl));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(appContext, PersonHomeActivity.class);
                intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                appContext.startActivity(intent);
            }
        });
    }

    public final String targetUserId;

    /**
     * 接收的文章或视频信息
     */
    public static class ReceivedChatShareViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView avatarView;
        public TextView receiveName;
        public LinearLayout pictureLayout;
        public TextView shareTitle;
        public TextView shareContent;
        public ImageView image;

        public ReceivedChatShareViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            pictureLayout = itemView.findViewById(R.id.row_rec_pic);
            shareTitle = itemView.findViewById(R.id.tv_share_title);
            shareContent = itemView.findViewById(R.id.tv_share_content);
            image = itemView.findViewById(R.id.smv_image);
        }
    }

    /**
     * Received article or video share (view type 28) from the shareInfo ext: title, content or the
     * 点击查看详情 prompt when empty, the share picture or the launcher icon, and a tap that opens
     * shareDirect, falling back to shareURL when it is empty. Missing keys read as empty strings;
     * the long-press menu has quote and delete.
     */
    public final void bindReceivedShare(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            final ReceivedChatShareViewHolder recHolder = (ReceivedChatShareViewHolder) holder;
            bindTimestamp(recHolder.timestamp, position);
            bindAvatar(message, recHolder.avatarView);

            bindSenderName(message, recHolder.receiveName);

            try {
                if (message.containsKey("shareInfo")) {
                    JSONObject shareInfo = message.getJsonObjectExt("shareInfo");
                    if (shareInfo != null) {
                        String shareTitle = "";
                        if (shareInfo.has("shareTitle")) {
                            shareTitle = shareInfo.getString("shareTitle");
                        }
                        String shareContent = "";
                        if (shareInfo.has("shareContent")) {
                            shareContent = shareInfo.getString("shareContent");
                        }
                        String shareImg = "";
                        if (shareInfo.has("shareImageURL")) {
                            shareImg = shareInfo.getString("shareImageURL");
                        }
                        String shareDirect = "";
                        if (shareInfo.has("shareDirect")) {
                            shareDirect = shareInfo.getString("shareDirect");
                        }
                        String url = "";
                        if (shareInfo.has("shareURL")) {
                            url = shareInfo.getString("shareURL");
                        }
                        final String directTarget = shareDirect;
                        final String urlTarget = url;
                        if (TextUtils.isEmpty(shareContent)) {
                            shareContent = "点击查看详情";
                        }
                        recHolder.shareTitle.setText(shareTitle);
                        recHolder.shareContent.setText(shareContent);
                        if (!TextUtils.isEmpty(shareImg)) {
                            ImageLoader.instance.loadUrl(recHolder.image, shareImg,
                                    ImageOptions.defaults.builder().placeholder(R.color.color_c3c3c3)
                                            .error(R.color.color_c3c3c3).build());
                        } else {
                            ImageLoader.instance.loadResource(recHolder.image, R.mipmap.ic_launcher,
                                    ImageOptions.defaults.builder().placeholder(R.color.color_c3c3c3)
                                            .error(R.color.color_c3c3c3).build());
                        }
                        recHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LinkOpener.open(appContext, !TextUtils.isEmpty(directTarget) ? directTarget : urlTarget, false);
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            recHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(appContext).setType(1).addItem(new QuoteMenuItem(message)).addItem(new ChatMessageMenuItem(message)).show(recHolder.pictureLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent share (view type 29): the user's own avatar with read and send status, the same share
     * fields and tap rule, and recall in the menu; the head opens the home page for UserManager's
     * getUserId value.
     */
    public final void bindSentShare(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            final SentShareViewHolder shareHolder = (SentShareViewHolder) holder;
            bindTimestamp(shareHolder.timestamp, position);
            showLoadingImage(shareHolder.userHead);
            updateReadStatus(shareHolder.ack, shareHolder.delivered, message);
            updateSendStatus(position, shareHolder.progressBar, shareHolder.status);
            try {
                JSONObject shareInfo = null;
                if (message.containsKey("shareInfo")) {
                    shareInfo = message.getJsonObjectExt("shareInfo");
                }
                if (shareInfo != null) {
                    String shareTitle = "";
                    if (shareInfo.has("shareTitle")) {
                        shareTitle = shareInfo.getString("shareTitle");
                    }
                    String shareContent = "";
                    if (shareInfo.has("shareContent")) {
                        shareContent = shareInfo.getString("shareContent");
                    }
                    String shareImg = "";
                    if (shareInfo.has("shareImageURL")) {
                        shareImg = shareInfo.getString("shareImageURL");
                    }
                    String shareDirect = "";
                    if (shareInfo.has("shareDirect")) {
                        shareDirect = shareInfo.getString("shareDirect");
                    }
                    String url = "";
                    if (shareInfo.has("shareURL")) {
                        url = shareInfo.getString("shareURL");
                    }

                    final String directTarget = shareDirect;
                    final String urlTarget = url;
                    if (TextUtils.isEmpty(shareContent)) {
                        shareContent = "点击查看详情";
                    }
                    shareHolder.shareTitle.setText(shareTitle);
                    shareHolder.shareContent.setText(shareContent);
                    if (!TextUtils.isEmpty(shareImg)) {
                        ImageLoader.instance.loadUrl(shareHolder.image, shareImg,
                                ImageOptions.defaults.builder().error(R.color.color_c3c3c3)
                                        .placeholder(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.instance.loadResource(shareHolder.image, R.mipmap.ic_launcher,
                                ImageOptions.defaults.builder().error(R.color.color_c3c3c3)
                                        .placeholder(R.color.color_c3c3c3).build());
                    }
                    shareHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LinkOpener.open(appContext, !TextUtils.isEmpty(directTarget) ? directTarget : urlTarget, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            shareHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(appContext, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserManager.getInstance().getUserId());
                    appContext.startActivity(intent);
                }
            });
            shareHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(appContext).setType(2).addItem(new QuoteMenuItem(message)).addItem(new ChatMessageMenuItem(message))
                            .addItem(new RecallMenuItem(message)).show(shareHolder.pictureLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on the holder's class rather than on the view type, so each holder class maps to
     * one bind method; received rows also call markAsRead after binding. The meet-tip holder is
     * handled first and matches none of the branches after it, and holder classes with no branch,
     * such as the file and call holders, stay as inflated.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QfMessage message = messages.get(position);
        if (holder instanceof MeetTipsViewHolder) {
            MeetTipsViewHolder tipsHolder = (MeetTipsViewHolder) holder;
            // A fixed HTML notice with grey and red font spans, parsed again on every bind.
            Spanned spanned = Html.fromHtml("<font color='#666666'>\u5728\u4ea4\u53cb\u8fc7\u7a0b\u4e2d\uff0c\u9700\u6ce8\u610f</font><font color='#FF3939'>\u8d44\u91d1\u8d22\u4ea7\u5b89\u5168</font><font color='#666666'>\u3002\u82e5\u5bf9\u65b9\u5f15\u5bfc\u4f60\u53c2\u4e0e\u7f51\u7edc\u8bbe\u7f6e\u3001\u8d4c\u535a\u3001\u7092\u5e01\u7b49\uff0c\u5e76\u627f\u8bfa\u5e26\u4f60\u8d5a\u5927\u94b1\uff0c\u90a3\u5c31\u662f\u8bc8\u9a97\uff01\u8bf7\u52a1\u5fc5\u8c28\u614e\uff01</font>");
            tipsHolder.tipsView.setText(spanned);
        }
        if (holder instanceof SentReferenceViewHolder) {
            bindTypedTextMessage(holder, position, message);
        } else if (holder instanceof ReceivedReferenceViewHolder) {
            bindTextMessage(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SendPictureViewHolder) {
            bindSendPicture(holder, position, message);
        } else if (holder instanceof ReceivePictureViewHolder) {
            bindReceivePicture(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SentVoiceViewHolder) {
            bindSentVoice(holder, position, message);
        } else if (holder instanceof ItemVoice_ReceivedViewHolder) {
            bindReceivedVoice(holder, position, message);
        } else if (holder instanceof ReceivedImageViewHolder) {
            // Sent video rows (view type 8) arrive here as ReceivedImageViewHolder.
            bindSentVideo(holder, position, message);
        } else if (holder instanceof ReceivedVideoViewHolder) {
            bindReceivedVideo(holder, position, message);
        } else if (holder instanceof LocationViewHolder) {
            bindSentLocation(holder, position, message);
        } else if (holder instanceof ReceiveLocationViewHolder) {
            bindReceivedLocation(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof RecallViewHolder) {
            bindRecallViewHolder(holder, position, message);
        } else if (holder instanceof ReceivedPacketViewHolder) {
            bindRedPacketViewHolder(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SendPacketViewHolder) {
            bindRedPacket(holder, position, message);
        } else if (holder instanceof ReceivedPictureViewHolder) {
            bindSayHi(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SayHiViewHolder) {
            bindSentSayHi(holder, position, message);
        } else if (holder instanceof ReceivedMatchViewHolder) {
            bindEncounterReceived(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SentMatchViewHolder) {
            bindEncounterSent(holder, position, message);
        } else if (holder instanceof GroupNoticeViewHolder) {
            bindGroupNotice(holder, position, message);
        } else if (holder instanceof GroupNoticeViewHolder2) {
            bindSystemMessage(holder, position, message);
        } else if (holder instanceof ReceivedGiftViewHolder) {
            bindCardImage(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SentGiftViewHolder) {
            bindCardText(holder, position, message);
        } else if (holder instanceof ReceivedChatShareViewHolder) {
            bindReceivedShare(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SentShareViewHolder) {
            bindSentShare(holder, position, message);
        } else if (holder instanceof ReceivedPictureViewHolder2) {
            bindReceivedShareCard(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof GroupSentViewHolder) {
            bindSentShareCard(holder, position, message);
        } else if (holder instanceof ClassifyViewHolder) {
            bindClassify(holder, position, message);
        } else if (holder instanceof ClassifyRecvViewHolder) {
            bindClassifyRecv(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SentClassifyViewHolder) {
            bindClassifyRich(holder, position, message);
        } else if (holder instanceof TemplateViewHolder) {
            bindServicePushTemplate(holder, position, message);
        } else if (holder instanceof MixedTopViewHolder) {
            bindServicePush(holder, position, message);
        } else if (holder instanceof KeyWordReplyView) {
            bindKeyWordReply(holder, position, message);
        } else if (holder instanceof HintViewHolder) {
            bindSensitiveHint(holder, position, message);
        }
    }

    /**
     * Maps each view-type number to a holder class and layout; types 0 and 35 share the received
     * text holder, 3 and 36 the received picture holder. Numbers with no case, including -1 for a
     * null message and 16 and 17, return null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case MESSAGE_TYPE_0:
            case MESSAGE_TYPE_35:
                return new ReceivedReferenceViewHolder(inflater.inflate(
                        R.layout.row_received_message, parent, false));
            case MESSAGE_TYPE_1:
                return new SentReferenceViewHolder(inflater.inflate(
                        R.layout.row_sent_message, parent, false));
            case MESSAGE_TYPE_2:
                return new SendPictureViewHolder(inflater.inflate(
                        R.layout.row_sent_picture, parent, false));
            case MESSAGE_TYPE_3:
            case MESSAGE_TYPE_36:
                return new ReceivePictureViewHolder(inflater.inflate(
                        R.layout.row_received_picture, parent, false));
            case MESSAGE_TYPE_4:
                return new LocationViewHolder(inflater.inflate(
                        R.layout.row_sent_location, parent, false));
            case MESSAGE_TYPE_5:
                return new ReceiveLocationViewHolder(inflater.inflate(
                        R.layout.row_received_location, parent, false));
            case MESSAGE_TYPE_6:
                return new SentVoiceViewHolder(inflater.inflate(
                        R.layout.row_sent_voice, parent, false));
            case MESSAGE_TYPE_7:
                return new ItemVoice_ReceivedViewHolder(inflater.inflate(
                        R.layout.row_received_voice, parent, false));
            // Type 8, sent video, inflates row_sent_video into ReceivedImageViewHolder, and type 9
            // inflates row_received_video into ReceivedVideoViewHolder; onBindViewHolder pairs
            // them with bindSentVideo and bindReceivedVideo.
            case MESSAGE_TYPE_8:
                return new ReceivedImageViewHolder(inflater.inflate(
                        R.layout.row_sent_video, parent, false));
            case MESSAGE_TYPE_9:
                return new ReceivedVideoViewHolder(inflater.inflate(
                        R.layout.row_received_video, parent, false));
            case MESSAGE_TYPE_10:
                return new SentFileViewHolder(inflater.inflate(
                        R.layout.row_sent_file, parent, false));
            case MESSAGE_TYPE_11:
                return new ReceivedFileViewHolder(inflater.inflate(
                        R.layout.row_received_file, parent, false));
            case MESSAGE_TYPE_12:
                return new SentVoiceCallViewHolder(inflater.inflate(
                        R.layout.row_sent_voice_call, parent, false));
            case MESSAGE_TYPE_13:
                return new ReceivedVoiceCallViewHolder(inflater.inflate(
                        R.layout.row_received_voice_call, parent, false));
            case 14:
                return new SentVideoCallViewHolder(inflater.inflate(
                        R.layout.row_sent_video_call, parent, false));
            case 15:
                return new ReceivedVideoCallViewHolder(inflater.inflate(
                        R.layout.row_received_video_call, parent, false));
            case MESSAGE_TYPE_18:
                return new ReceivedMatchViewHolder(inflater.inflate(
                        R.layout.row_received_cmd_pair, parent, false));
            case MESSAGE_TYPE_19:
                return new SentMatchViewHolder(inflater.inflate(
                        R.layout.row_sent_cmd_pair, parent, false));
            case MESSAGE_TYPE_20:
                return new ReceivedPictureViewHolder(inflater.inflate(
                        R.layout.row_received_cmd_greet, parent, false));
            case 21:
                return new SayHiViewHolder(inflater.inflate(
                        R.layout.row_sent_cmd_greet, parent, false));
            case MESSAGE_TYPE_22:
                return new GroupNoticeViewHolder(inflater.inflate(
                        R.layout.row_group_hint, parent, false));//群通知
            case MESSAGE_TYPE_23:
                return new ReceivedGiftViewHolder(inflater.inflate(
                        R.layout.row_received_gift, parent, false));
            case MESSAGE_TYPE_24:
                return new SentGiftViewHolder(inflater.inflate(
                        R.layout.row_sent_gift, parent, false));
            case MESSAGE_TYPE_25:
                return new ReceivedPacketViewHolder(inflater.inflate(
                        R.layout.row_received_packet, parent, false));
            case 26:
                return new SendPacketViewHolder(inflater.inflate(
                        R.layout.row_sent_packet, parent, false));
            case MESSAGE_TYPE_27:
                return new GroupNoticeViewHolder2(inflater.inflate(
                        R.layout.row_hint_red_packet, parent, false));
            case MESSAGE_TYPE_28:
                return new ReceivedChatShareViewHolder(inflater.inflate(
                        R.layout.row_received_chat_share, parent, false));
            case MESSAGE_TYPE_29:
                return new SentShareViewHolder(inflater.inflate(
                        R.layout.row_sent_chat_share, parent, false));
            case MESSAGE_TYPE_30:
                return new ReceivedPictureViewHolder2(inflater.inflate(
                        R.layout.row_received_chat_share_user, parent, false));
            case MESSAGE_TYPE_31:
                return new GroupSentViewHolder(inflater.inflate(
                        R.layout.row_sent_chat_share_user, parent, false));
            case MESSAGE_TYPE_32:
                return new SentClassifyViewHolder(inflater.inflate(
                        R.layout.row_send_classify_item, parent, false));
            case MESSAGE_TYPE_33:
                return new ClassifyRecvViewHolder(inflater.inflate(
                        R.layout.row_recv_classify_item, parent, false));
            case MESSAGE_TYPE_34:
                return new ClassifyViewHolder(inflater.inflate(
                        R.layout.raw_local_classify_info, parent, false));
            case 37:
                return new TemplateViewHolder(inflater.inflate(
                        R.layout.row_push_template, parent, false));
            case 38:
                return new MixedTopViewHolder(inflater.inflate(
                        R.layout.row_mixed_push, parent, false));
            case 39: // 自动问答
                return new KeyWordReplyView(inflater.inflate(
                        R.layout.row_keyword_reply, parent, false));
            case 40:
                return new RecallViewHolder(inflater.inflate(
                        R.layout.row_recall, parent, false));
            case 41:
                return new MeetTipsViewHolder(inflater.inflate(
                        R.layout.row_meet_tips, parent, false));
            case 42:
                return new HintViewHolder(inflater.inflate(
                        R.layout.row_sensitive_hint, parent, false));
        }
        return null;
    }

    /**
     * Holder for view type 41, the meet-tip warning row; onBindViewHolder fills tipsView.
     */
    public static class MeetTipsViewHolder extends BaseView {
        public TextView tipsView;

        public MeetTipsViewHolder(@NonNull View itemView) {
            super(itemView);
            tipsView = itemView.findViewById(R.id.tv_tips1);
        }

    }

    public final String toChatUsername;



    /**
     * 名片
     */
    public final void bindReceivedShareCard(RecyclerView.ViewHolder holder, final int position, final QfMessage item) {
        // Received share card (view type 30) from shareInfo: title as the user name, the picture
        // or the launcher icon, and is_user 1 or absent labelled as a personal card, any other
        // value as a company card. A tap opens shareDirect through LinkOpener.openLink; the menu
        // has quote and delete.
        try {
            final ReceivedPictureViewHolder2 viewHolder = (ReceivedPictureViewHolder2) holder;
            bindTimestamp(viewHolder.timestamp, position);
            bindAvatar(item, viewHolder.userHead);
            bindSenderName(item, viewHolder.receiveName);

            try {
                if (item.containsKey("shareInfo")) {
                    JSONObject shareInfo = item.getJsonObjectExt("shareInfo");
                    if (shareInfo != null) {
                        String shareTitle = shareInfo.has("shareTitle") ? shareInfo.getString("shareTitle") : "";
                        String shareImageUrl = shareInfo.has("shareImageURL") ? shareInfo.getString("shareImageURL") : "";
                        if (shareInfo.has("is_user")) {
                            if (shareInfo.getInt("is_user") == 1) {
                                viewHolder.message.setText("个人名片");
                            } else {
                                viewHolder.message.setText("企业名片");
                            }
                        } else {
                            viewHolder.message.setText("个人名片");
                        }
                        String shareDirect = shareInfo.has("shareDirect") ? shareInfo.getString("shareDirect") : "";
                        viewHolder.userName.setText(shareTitle);
                        if (!TextUtils.isEmpty(shareImageUrl)) {
                            ImageLoader.INSTANCE.displayImage(viewHolder.avatar, shareImageUrl, ImageOptions.INSTANCE.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                        } else {
                            ImageLoader.INSTANCE.displayResource(viewHolder.avatar, R.mipmap.ic_launcher, ImageOptions.INSTANCE.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                        }
                        viewHolder.picRow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LinkOpener.openLink(appContext, shareDirect, false);
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            viewHolder.picRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.create(appContext)
                            .setType(1).addItem(new QuoteMenuItem(item)).addItem(new ChatMessageMenuItem(item))
                            .show(viewHolder.picRow);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 名片
     */
    public final void bindSentShareCard(RecyclerView.ViewHolder holder, final int position, final QfMessage item) {
        // Sent share card (view type 31): the user's own avatar and send status, the same labels
        // and tap as the received card, and recall in the menu.
        try {
            GroupSentViewHolder viewHolder = (GroupSentViewHolder) holder;
            bindTimestamp(viewHolder.timestamp, position);
            showLoadingImage(viewHolder.userHead);
            bindAvatarProgress(position, viewHolder.progressBar, viewHolder.status);

            try {
                if (item.containsKey("shareInfo")) {
                    JSONObject shareInfo = item.getJsonObjectExt("shareInfo");
                    String shareTitle = shareInfo.has("shareTitle") ? shareInfo.getString("shareTitle") : "";
                    String shareImageUrl = shareInfo.has("shareImageURL") ? shareInfo.getString("shareImageURL") : "";
                    if (shareInfo.has("is_user")) {
                        if (shareInfo.getInt("is_user") == 1) {
                            viewHolder.message.setText("个人名片");
                        } else {
                            viewHolder.message.setText("企业名片");
                        }
                    } else {
                        viewHolder.message.setText("个人名片");
                    }
                    String shareDirect = shareInfo.has("shareDirect") ? shareInfo.getString("shareDirect") : "";
                    viewHolder.userName.setText(shareTitle);
                    if (!TextUtils.isEmpty(shareImageUrl)) {
                        ImageLoader.INSTANCE.displayImage(viewHolder.avatar, shareImageUrl, ImageOptions.INSTANCE.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.displayResource(viewHolder.avatar, R.mipmap.ic_launcher, ImageOptions.INSTANCE.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    }
                    viewHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LinkOpener.openLink(appContext, shareDirect, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            viewHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.create(appContext).setType(2).addItem(new QuoteMenuItem(item)).addItem(new ChatMessageMenuItem(item)).addItem(new RecallMenuItem(item)).show(viewHolder.pictureLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 服务简报
     */
    public final void bindServicePushTemplate(RecyclerView.ViewHolder holder, final int position, final QfMessage item) {
        // Template push (view type 37) from showData: title, date, an optional settings list in
        // the nested adapter, optional content and an optional detail footer. With a url the
        // footer and divider show and the whole row opens it.
        final TemplateViewHolder viewHolder = (TemplateViewHolder) holder;
        bindTimestamp(viewHolder.timestamp, position);
        final ServicePushTemplateEntity template = JSON.parseObject(item.getStringExt("showData"), ServicePushTemplateEntity.class);
        viewHolder.title.setText(template.getTitle());
        viewHolder.date.setText(template.getDate());
        if (template.getSetting() != null && template.getSetting().size() > 0) {
            viewHolder.recyclerView.setVisibility(View.VISIBLE);
            viewHolder.getAdapter().setData(template.getSetting());
        } else {
            viewHolder.recyclerView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(template.getContent())) {
            viewHolder.content.setVisibility(View.VISIBLE);
            viewHolder.content.setText(template.getContent());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.content.getLayoutParams();
            // The content's top margin is 0 when the list above it is hidden and
            // template_content_margin_top otherwise, so the content sits flush when there is no
            // list.
            if (viewHolder.recyclerView.getVisibility() == View.GONE) {
                params.topMargin = 0;
            } else {
                params.topMargin = (int) ResourceUtils.getDimension(R.dimen.template_content_margin_top);
            }
        } else {
            viewHolder.content.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(template.getUrl())) {
            viewHolder.detailLayout.setVisibility(View.VISIBLE);
            viewHolder.divider.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LinkOpener.openLink(appContext, template.getUrl(), false);
                }
            });
        } else {
            viewHolder.detailLayout.setVisibility(View.GONE);
            viewHolder.divider.setVisibility(View.GONE);
        }
    }

    /**
     * 文本消息
     */
    public final void bindTextMessage(RecyclerView.ViewHolder holder, final int position, final QfMessage item) {
        // Received text for view types 0 and 35: type 0 takes QfTextMessageContent's text, left
        // empty for other content classes, and type 35 the showData ServicePushTextEntity content.
        // Limited messages show limitedStr or the default unsupported notice instead. Each redirct
        // entry appends a link, then the free-copy menu and the quote block are attached.
        try {
            final ReceivedReferenceViewHolder viewHolder = (ReceivedReferenceViewHolder) holder;
            bindTimestamp(viewHolder.timestamp, position);
            bindAvatar(item, viewHolder.userHead);
            bindSenderName(item, viewHolder.receiveName);
            SpannableStringBuilder span = new SpannableStringBuilder();
            String text = "";
            if (getItemViewType(position) == 0) {
                if (item.getContentObject() instanceof QfTextMessageContent) {
                    QfTextMessageContent content = (QfTextMessageContent) item.getContentObject();
                    text = content.getMessageText();
                }
            } else {
                ServicePushTextEntity servicePushTextEntity = JSON.parseObject(item.getStringExt("showData"), ServicePushTextEntity.class);
                text = servicePushTextEntity.getContent();
            }

            if (LimitedMessageChecker.isLimited(item)) {
                String limitedStr = item.getStringExt("limitedStr");
                if (TextUtils.isEmpty(limitedStr)) {
                    limitedStr = "暂不支持此类型消息";
                }
                span = SmileUtils.getSmiledText(appContext, limitedStr);
            } else {
                span = SmileUtils.getSmiledText(appContext, text, viewHolder.content, R.color.color_15bfff);
            }
            // 追加跳转链接
            try {
                // A message without redirct, or with one that fails to parse, keeps the text as
                // built; the exception is printed.
                JSONArray msgRedirectArr = item.getJsonArrayExt("redirct");
                if (msgRedirectArr != null) {
                    List<ChatAdminDirectEntity> redirectEntities = JSON.parseArray(msgRedirectArr.toString(), ChatAdminDirectEntity.class);
                    for (ChatAdminDirectEntity entity : redirectEntities) {
                        TextContentUtil.appendRedirectLink(appContext, viewHolder.content, span, entity.getRedirect_name(), entity.getRedirct_url(), R.color.color_15bfff);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 设置内容
            viewHolder.content.setText(span, TextView.BufferType.SPANNABLE);
            // A fresh FreeCopyHelper is attached on every bind; false keeps recall out of the
            // received menu.
            showFreeCopyMenu(item, viewHolder.content, position, false);
            // The quote block is shown or hidden for each message, so a recycled holder does not
            // keep an earlier quote.
            bindReference(viewHolder.referenceLayout, item);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * 文本消息
     */
    public final void bindTypedTextMessage(RecyclerView.ViewHolder holder, final int position, final QfMessage item) {
        // Sent text (view type 1). The resource strings chat_file, chat_map, chat_picture,
        // chat_voice and chat_video are tried in turn; the first that matches has its occurrences
        // replaced by replace_chat_error and is shown without link colouring. Otherwise limited
        // messages show their notice and ordinary text gets emoji spans with color_b0edff links.
        try {
            final SentReferenceViewHolder viewHolder = (SentReferenceViewHolder) holder;
            bindTimestamp(viewHolder.time, position);
            showLoadingImage(viewHolder.userHead);
            bindNameViews(viewHolder.ack, viewHolder.delivered, item);
            bindAvatarProgress(position, viewHolder.progressBar, viewHolder.sendFailIcon);
            bindReference(viewHolder.referenceLayout, item);
            QfTextMessageContent content = (QfTextMessageContent) item.getContentObject();
            String text = content.getMessageText();
            SpannableStringBuilder span;
            // matches treats the resource as a regular expression that must cover the whole text,
            // while replace treats it as plain text.
            if (text.matches(appContext.getResources().getString(R.string.chat_file))) {
                text = text.replace(appContext.getResources().getString(R.string.chat_file), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, text);
            } else if (text.matches(appContext.getResources().getString(R.string.chat_map))) {
                text = text.replace(appContext.getResources().getString(R.string.chat_map), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, text);

            } else if (text.matches(appContext.getResources().getString(R.string.chat_picture))) {
                text = text.replace(appContext.getResources().getString(R.string.chat_picture), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, text);

            } else if (text.matches(appContext.getResources().getString(R.string.chat_voice))) {
                text = text.replace(appContext.getResources().getString(R.string.chat_voice), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, text);
            } else if (text.matches(appContext.getResources().getString(R.string.chat_video))) {
                text = text.replace(appContext.getResources().getString(R.string.chat_video), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, text);
            } else {
                if (LimitedMessageChecker.isLimited(item)) {
                    String limitedStr = item.getStringExt("limitedStr");
                    if (TextUtils.isEmpty(limitedStr)) {
                        limitedStr = "暂不支持此类型消息";
                    }
                    span = SmileUtils.getSmiledText(appContext, limitedStr);
                } else {
                    span = SmileUtils.getSmiledText(appContext, text, viewHolder.content, R.color.color_b0edff);
                }
            }
            viewHolder.content.setText(span, TextView.BufferType.SPANNABLE);
            showFreeCopyMenu(item, viewHolder.content, position, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void bindTimestamp(TextView timerTextView, final int position) {
        bindTimeView(timerTextView, position);
    }

    /**
     * Shows groupAvatarUrl for one-on-one messages when it is set, else the message's from_avatar
     * ext. The tap opens the sender's home page while selectedPosition is negative, else
     * ServiceDetailActivity. The long press, outside one-on-one chats, passes the sender's id and
     * nickname to callback, and it always consumes the event.
     */
    public final void bindAvatar(final QfMessage message, ImageView iView) {
        String avatar = message.getStringExt("from_avatar");
        if (TextUtils.isEmpty(groupAvatarUrl) || message.getChat_type() != 1) {
            AvatarLoader.INSTANCE.displayAvatar(iView, Uri.parse("" + avatar));
        } else {
            AvatarLoader.INSTANCE.displayAvatar(iView, Uri.parse("" + groupAvatarUrl));
        }

        iView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 负值打开用户主页，否则打开服务详情
                if (selectedPosition < 0) {
                    Intent intent = new Intent(appContext, PersonHomeActivity.class);
                    intent.putExtra("uid", message.getStringExt("from_uid"));
                    appContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(appContext, ServiceDetailActivity.class);
                    intent.putExtra("service_id", selectedPosition);
                    appContext.startActivity(intent);
                }
            }
        });

        iView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (message.getChat_type() != 1) {
                    String senderNickname = message.getStringExt("from_nickname");
                    String senderId = message.getStringExt("from_uid");
                    if (callback != null) {
                        callback.onPairAction(senderId, senderNickname);
                    }
                }
                return true;
            }
        });

    }

    /**
     * Holder for view type 30, the received share card; picRow is the tap and long-press target.
     */
    public static class ReceivedPictureViewHolder2 extends RecyclerView.ViewHolder {
        public ImageView userHead;
        public TextView timestamp;
        public ImageView avatar;
        public TextView receiveName;
        public TextView userName;
        public LinearLayout picRow;
        public TextView message;


        public ReceivedPictureViewHolder2(View view) {
            super(view);
            userHead = (ImageView) view.findViewById(R.id.iv_userhead);
            timestamp = (TextView) view.findViewById(R.id.timestamp);
            avatar = (ImageView) view.findViewById(R.id.smv_avatar);
            receiveName = (TextView) view.findViewById(R.id.tv_receive_name);
            userName = (TextView) view.findViewById(R.id.tv_user_name);
            picRow = (LinearLayout) view.findViewById(R.id.row_recv_pic);
            message = (TextView) view.findViewById(R.id.tv_msg);
        }
    }

    /**
     * Binds view type 8 with the sender's avatar and name, the cover from the remote cover URL,
     * duration and size labels, and a tap that plays the remote video URL in VideoPlayActivity.
     * The long press offers save, quote and delete.
     */
    public final void bindSentVideo(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        final ReceivedImageViewHolder imageHolder = (ReceivedImageViewHolder) holder;

        bindTimestamp(imageHolder.timestamp, position);

        bindAvatar(message, imageHolder.userHead);

        bindSenderName(message, imageHolder.receiveName);

        imageHolder.cover.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ChatLongClickPopupWindow.create(appContext)
                        .setType(1)
                        .addItem(new SaveVideoMenuItem(message))
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new ChatMessageMenuItem(message))
                        .show(imageHolder.contentImage);
                return true;
            }
        });

        QfVideoMessageContent content = (QfVideoMessageContent) message.getContentObject();
        String localVideoPath = content.getLocal_path();
        String localCoverPath = content.getLocal_cover();
        String videoUrl = content.getUrl();
        String coverUrl = content.getCover();
        float duration = content.getLength();
        long size = content.getSize();

        // The length is truncated before formatting, e.g. 12.7 seconds is formatted as 12; zero or
        // negative lengths and sizes leave the labels as they were.
        if (duration > 0) {
            String length = TimeFormatter.formatDuration((int) duration);
            imageHolder.lengthText.setText("" + length);
        }

        if (size > 0) {
            String formattedSize = FileSizeFormatter.formatSize(size);
            imageHolder.sizeText.setText(formattedSize);
        }

        imageHolder.contentImage.setVisibility(View.GONE);
        imageHolder.cover.setVisibility(View.VISIBLE);

        Uri coverUri = Uri.parse(coverUrl);
        ImageLoader.INSTANCE.loadImage(imageHolder.cover, coverUri, ImageOptions.builder.error(placeholderDrawable).placeholder(placeholderDrawable).cornerRadius(3).build());
        imageHolder.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String finalUrl = videoUrl;
                String finalCover = coverUrl;

                Intent intent = new Intent(activity, VideoPlayActivity.class);
                intent.putExtra("video_path", finalUrl);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", finalCover);
                intent.putExtra("width", content.getWidth());
                intent.putExtra("height", content.getHeight());
                intent.putExtra("no_loop", false);
                bindPlaceholder(message);

                activity.startActivity(intent);
            }
        });
    }

    /**
     * Binds view type 9 with the user's own avatar, read status and send status. A tap plays the
     * local video path when set, else the remote URL. While send_status is 1 a percentage label
     * follows the upload; the menu has quote, delete and recall.
     */
    public final void bindReceivedVideo(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        final ReceivedVideoViewHolder videoHolder = (ReceivedVideoViewHolder) holder;

        bindTimestamp(videoHolder.time, position);

        showLoadingImage(videoHolder.head);

        bindNameViews(videoHolder.ack, videoHolder.delivered, message);

        QfVideoMessageContent content = (QfVideoMessageContent) message.getContentObject();
        final String localFilePath = content.getLocal_path();
        final String localCoverPath = content.getLocal_cover();
        final String videoUrl = content.getUrl();
        final String coverUrl = content.getCover();
        float duration = content.getLength();
        long size = content.getSize();

        videoHolder.contentImage.setVisibility(View.GONE);
        videoHolder.cover.setVisibility(View.VISIBLE);

        Uri coverUri = null;

        if (!TextUtils.isEmpty(localCoverPath)) {
            coverUri = Uri.parse("file://" + FileUtils.normalizePath(localCoverPath));
        } else {
            coverUri = Uri.parse(coverUrl);
        }

        ImageLoader.INSTANCE.loadImage(videoHolder.cover, coverUri, ImageOptions.builder.placeholder(placeholderDrawable).fallback(placeholderDrawable).cornerRadius(3).build());

        videoHolder.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the video and the cover prefer the local path, falling back to the remote
                // values when it is empty.
                String finalUrl = TextUtils.isEmpty(localFilePath) ? videoUrl : localFilePath;
                String finalCover = TextUtils.isEmpty(localCoverPath) ? coverUrl : localCoverPath;

                Intent intent = new Intent(activity, VideoPlayActivity.class);
                intent.putExtra("video_path", finalUrl);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", finalCover);
                intent.putExtra("width", content.getWidth());
                intent.putExtra("height", content.getHeight());
                intent.putExtra("no_loop", false);

                activity.startActivity(intent);
            }
        });

        if (duration > 0) {
            String length = TimeFormatter.formatDuration((int) duration);
            videoHolder.lengthText.setText(length);
        }

        if (size > 0) {
            String formattedSize = FileSizeFormatter.formatSize(size);
            videoHolder.sizeText.setText(formattedSize);
        }

        videoHolder.cover.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ChatLongClickPopupWindow.create(appContext)
                        .setType(2)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new ChatMessageMenuItem(message))
                        .addItem(new RecallMenuItem(message))
                        .show(videoHolder.contentImage);
                return true;
            }
        });

        bindAvatarProgress(position, videoHolder.progressBar, videoHolder.statusImage);

        // Only a sending message gets a status listener; each bind sets a new one tied to this
        // holder, updating its views through runOnUiThread.
        if (message.getSend_status() == 1) {
            videoHolder.percentage.setVisibility(View.VISIBLE);
            videoHolder.percentage.setText("0%");

            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onError(int code, String error) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            videoHolder.progressBar.setVisibility(View.GONE);
                            videoHolder.percentage.setVisibility(View.GONE);
                            videoHolder.statusImage.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onProgress(final int progress) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            videoHolder.percentage.setText(progress + "%");
                        }
                    });
                }

                @Override
                public void onSuccess() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            videoHolder.progressBar.setVisibility(View.GONE);
                            videoHolder.percentage.setVisibility(View.GONE);
                        }
                    });
                }
            });
        } else {
            videoHolder.percentage.setVisibility(View.GONE);
        }
    }


    /**
     * Binds view type 7: sender avatar and name, the length, the unread dot, a
     * VoicePlayClickListener registered in actionItems, the playing animation when sessionId
     * equals the message id, and the download state.
     */
    public final void bindReceivedVoice(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        final ItemVoice_ReceivedViewHolder voicHolder = (ItemVoice_ReceivedViewHolder) holder;

        if (!voiceHolders.containsValue(message.getId())) {
            voiceHolders.put(message.getId(), voicHolder);
        }

        bindTimestamp(voicHolder.timestamp, position);

        bindAvatar(message, voicHolder.userHead);

        bindSenderName(message, voicHolder.receiveName);

        // With the sender name visible the head moves down 7 dp; with it hidden the margin goes
        // back to 0, so a recycled row does not keep the offset.
        if (voicHolder.receiveName.getVisibility() == View.VISIBLE) {
            ((RelativeLayout.LayoutParams) voicHolder.userHead.getLayoutParams()).topMargin = DensityUtil.dp2px(appContext, 7.0F);
        } else {
            ((RelativeLayout.LayoutParams) voicHolder.userHead.getLayoutParams()).topMargin = DensityUtil.dp2px(appContext, 0);
        }

        QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        int length = content.getLength();

        if (length > 0) {
            // The length is whole seconds followed by a double-quote mark, e.g. 8 shows as 8 with
            // that mark; zero hides the label but keeps its space.
            voicHolder.length.setText(length + "\"");
            voicHolder.length.setVisibility(View.VISIBLE);
        } else {
            voicHolder.length.setVisibility(View.INVISIBLE);
        }

        boolean listened = content.getListened();

        // The last argument is true for unheard voices; the listener also receives the unread dot
        // view.
        VoicePlayClickListener clickListener2 = new VoicePlayClickListener(message, voicHolder.voiceImage, voicHolder.unreadVoice, this, !listened);

        // Replaced on each bind so bindReference finds the listener of the row now on screen.
        actionItems.remove(message.getId());
        actionItems.put(message.getId(), clickListener2);

        voicHolder.voiceLayout.setOnClickListener(clickListener2);
        voicHolder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(appContext)
                        .setType(1)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new ChatMessageMenuItem(message))
                        .show(voicHolder.voiceLayout);
                return true;
            }
        });

        // The AnimationDrawable is started again on every bind of the playing row.
        if (getSessionId() != null && getSessionId().equals(message.getId())) {
            voicHolder.voiceImage.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.voice_from_icon));
            ((AnimationDrawable) voicHolder.voiceImage.getDrawable()).start();
        } else {
            voicHolder.voiceImage.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
        }

        if (content.getListened()) {
            voicHolder.unreadVoice.setVisibility(View.INVISIBLE);
        } else {
            voicHolder.unreadVoice.setVisibility(View.VISIBLE);
        }

        // download_status 0 or 3 starts a download from this bind, and each rebind with that
        // status starts another; 1 shows the spinner and 2 hides it.
        int downloadStatus = content.getDownload_status();

        switch (downloadStatus) {
            case 0:
            case 3:
                voicHolder.progressBar.setVisibility(View.GONE);
                downloadImage(message, position);
                break;
            case 1:
                voicHolder.progressBar.setVisibility(View.VISIBLE);
                break;
            case 2:
                voicHolder.progressBar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Binds view type 6: the user's own avatar, read status, the length and a bubble width from
     * setBubbleWidth, a play listener with the unread flag false, the playing animation and send
     * status. While sending, every progress, success or error callback calls scheduleUpdate, which
     * keeps at most one refresh queued.
     */
    public final void bindSentVoice(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        final SentVoiceViewHolder voicHolder = (SentVoiceViewHolder) holder;

        bindTimestamp(voicHolder.time, position);

        showLoadingImage(voicHolder.head);

        bindNameViews(voicHolder.ack, voicHolder.delivered, message);

        QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        int length = content.getLength();

        if (length > 0) {
            voicHolder.length.setText(length + "\"");
            voicHolder.length.setVisibility(View.VISIBLE);
        } else {
            voicHolder.length.setVisibility(View.INVISIBLE);
        }

        // voiceLayout's params are cast to RelativeLayout.LayoutParams there, so its parent in
        // row_sent_voice has to be a RelativeLayout.
        setBubbleWidth(length, voicHolder.voiceLayout);

        VoicePlayClickListener playClickListener = new VoicePlayClickListener(message, voicHolder.voiceImage, voicHolder.statusImage, ChatActivityAdapter.this, false);

        actionItems.put(message.getId(), playClickListener);
        voicHolder.voiceLayout.setOnClickListener(playClickListener);

        voicHolder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(appContext)
                        .setType(2)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new ChatMessageMenuItem(message))
                        .addItem(new RecallMenuItem(message))
                        .show(voicHolder.voiceLayout);
                return true;
            }
        });

        if (getSessionId() != null && getSessionId().equals(message.getId())) {
            voicHolder.voiceImage.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.voice_to_icon));
            ((AnimationDrawable) voicHolder.voiceImage.getDrawable()).start();
        } else {
            voicHolder.voiceImage.setImageResource(R.mipmap.icon_voice_chatto_playing_03);
        }

        bindAvatarProgress(position, voicHolder.progressBar, voicHolder.statusImage);

        // 消息发送：如果消息正在上传中，每操作一次则修改一次信息
        if (message.getSend_status() == 1) {
            // A progress callback arrives many times during an upload; scheduleUpdate drops each
            // one while a refresh is still queued.
            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onError(int code, String error) {
                    scheduleUpdate();
                }

                @Override
                public void onProgress(final int progress) {
                    scheduleUpdate();
                }

                @Override
                public void onSuccess() {
                    scheduleUpdate();
                }
            });
        }
    }

    /**
     * Delete entry: removes the message object from the conversation's list, persists it through
     * MessageCacheManager, then queues a refresh and a scroll to the last row.
     */
    public class ChatMessageMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public ChatMessageMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "删除";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (message != null) {
                            // Removes by object, so it does not depend on the row's current
                            // position.
                            conversation.getMessageList().remove(message);
                            MessageCacheManager.INSTANCE.saveMessage(message);
                        }

                        uiHandler.sendEmptyMessage(0);
                        // MESSAGE_TYPE_2 is used here only as the value 2, the handler's
                        // scroll-to-arg1 code.
                        Message msg = uiHandler.obtainMessage(MESSAGE_TYPE_2);
                        msg.arg1 = getItemCount() - 1;
                        uiHandler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }

        final ChatActivityAdapter getOuterAdapter() {
            return ChatActivityAdapter.this;
        }
    }

    /**
     * Save entry for video rows: downloads the remote URL under a time-stamped name through
     * downloadVideo.
     */
    public class SaveVideoMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public SaveVideoMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "保存";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String videoUrl = ((QfVideoMessageContent) message.getContentObject()).getUrl();
                    String fileName = "qf_im_video_" + System.currentTimeMillis();
                    downloadVideo(videoUrl, fileName);
                }
            };
        }
    }

    /**
     * Holder for view type 39; builds its nested keyword list once with a vertical
     * LinearLayoutManager and a KeyWordReplyAdapter, which bindKeyWordReply refills.
     */
    public class KeyWordReplyView extends BaseView {
        public TextView timestampView;
        public ImageView headView;
        public TextView nameView;
        //关键词消息
        public RelativeLayout pictureLayout;
        public LinearLayout messageLayout;
        public MaxWidthRecyclerView keywordList;
        public KeyWordReplyAdapter keywordAdapter;
        public LinearLayoutManager keywordLayoutManager;

        public KeyWordReplyView(@NonNull View itemView) {
            super(itemView);

            timestampView = (TextView) getView(R.id.timestamp);

            headView = (ImageView) getView(R.id.iv_userhead);

            nameView = (TextView) getView(R.id.tv_receive_name);

            pictureLayout = (RelativeLayout) getView(R.id.row_recv_pic);

            messageLayout = (LinearLayout) getView(R.id.ll_received_message);

            keywordList = (MaxWidthRecyclerView) getView(R.id.rlv_keyword_list);
            keywordLayoutManager = new LinearLayoutManager(appContext);
            keywordList.setLayoutManager(keywordLayoutManager);

            keywordAdapter = new KeyWordReplyAdapter(appContext);
            keywordList.setAdapter(keywordAdapter);
        }
    }

    /**
     * Clickable span drawn in the paint's link colour without an underline; its onClick is empty.
     */
    public class NoUnderlineClickableSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
        }
    }
    public static final int TWO = 2;

    /**
     * Holder for view type 19; its fields are assigned in the constructor above their
     * declarations, which Java allows for instance fields.
     */
    public class SentMatchViewHolder extends RecyclerView.ViewHolder {

        public SentMatchViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            myHeader = itemView.findViewById(R.id.smv_my_header);
            heHeader = itemView.findViewById(R.id.smv_he_header);
            age = itemView.findViewById(R.id.tv_age);
            height = itemView.findViewById(R.id.tv_height);
            pairDescription = itemView.findViewById(R.id.tv_pair_des);
            statusImage = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            line = itemView.findViewById(R.id.line1);
            picLayout = itemView.findViewById(R.id.row_sent_pic);
        }


        public TextView timestamp;
        public ImageView userHead;

        public ImageView myHeader;
        public ImageView heHeader;
        public TextView age;
        public TextView height;
        public TextView pairDescription;
        public ImageView statusImage;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progressBar;
        public View line;
        public RelativeLayout picLayout;
    }

    /**
     * Holder for view type 18; it has no status, ack or progress views, and picLayout uses the
     * row_sent_pic id.
     */
    public class ReceivedMatchViewHolder extends RecyclerView.ViewHolder {

        public ReceivedMatchViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            myHeader = itemView.findViewById(R.id.smv_my_header);
            heHeader = itemView.findViewById(R.id.smv_he_header);
            age = itemView.findViewById(R.id.tv_age);
            line = itemView.findViewById(R.id.line1);
            height = itemView.findViewById(R.id.tv_height);
            pairDescription = itemView.findViewById(R.id.tv_pair_des);

            picLayout = itemView.findViewById(R.id.row_sent_pic);
        }


        public TextView timestamp;
        public ImageView userHead;

        public ImageView myHeader;
        public ImageView heHeader;
        public TextView age;
        public TextView height;
        public TextView pairDescription;
        public RelativeLayout picLayout;
        public View line;
    }

    /**
     * Holder for view type 21, the sent greeting.
     */
    public class SayHiViewHolder extends RecyclerView.ViewHolder {

        public SayHiViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            pictureImage = itemView.findViewById(R.id.iv_send_Picture);
            content = itemView.findViewById(R.id.tv_content);
            viewButton = itemView.findViewById(R.id.bt_view);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentage = itemView.findViewById(R.id.percentage);
            statusImage = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            picLayout = itemView.findViewById(R.id.row_sent_pic);
        }


        public TextView timestamp;
        public ImageView userHead;

        public ImageView pictureImage;
        public TextView content;
        public VariableStateButton viewButton;
        public TextView percentage;
        public ProgressBar progressBar;
        public ImageView statusImage;
        public TextView ack;
        public TextView delivered;
        public RelativeLayout picLayout;
    }

    /**
     * Holder for view type 7; static, unlike the greeting and match holders, so it keeps no
     * reference to the adapter.
     */
    public static class ItemVoice_ReceivedViewHolder extends RecyclerView.ViewHolder {

        public ItemVoice_ReceivedViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            voiceLayout = itemView.findViewById(R.id.ll_voice);
            voiceImage = itemView.findViewById(R.id.iv_voice);
            length = itemView.findViewById(R.id.tv_length);
            unreadVoice = itemView.findViewById(R.id.iv_unread_voice);
            progressBar = itemView.findViewById(R.id.pb_sending);
        }

        public TextView timestamp;
        public ImageView userHead;

        public TextView receiveName;
        public RelativeLayout voiceLayout;
        public ImageView voiceImage;
        public TextView length;
        public ImageView unreadVoice;
        public ProgressBar progressBar;
    }

    /**
     * Holder for view type 20, the received greeting; non-static, so each instance refers to its
     * adapter.
     */
    public class ReceivedPictureViewHolder extends RecyclerView.ViewHolder {

        public ReceivedPictureViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            pictureImage = itemView.findViewById(R.id.iv_receive_Picture);
            name = itemView.findViewById(R.id.tv_name);
            content = itemView.findViewById(R.id.tv_content);
            viewButton = itemView.findViewById(R.id.bt_view);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentage = itemView.findViewById(R.id.percentage);
            picLayout = itemView.findViewById(R.id.row_recv_pic);
        }


        public TextView timestamp;
        public ImageView userHead;

        public ImageView pictureImage;
        public TextView name;
        public TextView content;
        public VariableStateButton viewButton;
        public TextView percentage;
        public ProgressBar progressBar;
        public RelativeLayout picLayout;
    }

    /**
     * Holder for view type 10 (row_sent_file); onBindViewHolder has no branch for it, so the row
     * shows its layout as inflated.
     */
    public static class SentFileViewHolder extends RecyclerView.ViewHolder {


        public SentFileViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            fileContainer = itemView.findViewById(R.id.ll_file_container);
            fileName = itemView.findViewById(R.id.tv_file_name);
            fileSize = itemView.findViewById(R.id.tv_file_size);
            fileState = itemView.findViewById(R.id.tv_file_state);
            statusImage = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            percentage = itemView.findViewById(R.id.percentage);
            gifContainer = itemView.findViewById(R.id.fl_gif);
            gifImage = itemView.findViewById(R.id.sdv_gif);
        }

        public TextView timestamp;
        public ImageView userHead;

        public LinearLayout fileContainer;
        public TextView fileName;
        public TextView fileSize;
        public TextView fileState;
        public ImageView statusImage;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progressBar;
        public TextView percentage;
        public LinearLayout gifContainer;
        public ImageView gifImage;
    }

    /**
     * Holder for view type 11 (row_received_file); like the sent file holder, it gets no bind.
     */
    public static class ReceivedFileViewHolder extends RecyclerView.ViewHolder {

        public ReceivedFileViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            userHead = itemView.findViewById(R.id.iv_userhead);
            fileContainer = itemView.findViewById(R.id.ll_file_container);
            fileName = itemView.findViewById(R.id.tv_file_name);
            fileSize = itemView.findViewById(R.id.tv_file_size);
            fileState = itemView.findViewById(R.id.tv_file_state);
            progressBar = itemView.findViewById(R.id.pb_sending);
            gifImage = itemView.findViewById(R.id.sdv_gif);
        }

        public TextView timestamp;
        public ImageView userHead;

        public LinearLayout fileContainer;
        public TextView fileName;
        public TextView fileSize;
        public TextView fileState;
        public ProgressBar progressBar;
        public TextView receiveName;
        public ImageView gifImage;
    }

    /**
     * Sent voice call record: the time, the head and the call's text (its state or length).
     */
    public static class SentVoiceCallViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, content;
        public ImageView userHead;
        public SentVoiceCallViewHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            content = itemView.findViewById(R.id.tv_chatcontent);
        }
    }

    /**
     * Holder for view type 13 (row_received_voice_call); onBindViewHolder has no branch for it.
     */
    public static class ReceivedVoiceCallViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, content;
        public ImageView userHead;
        public ReceivedVoiceCallViewHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            content = itemView.findViewById(R.id.tv_chatcontent);
        }
    }

    /**
     * Sent video call record: the time, the head and the call's text (its state or length).
     */
    public static class SentVideoCallViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, content;
        public ImageView userHead;
        public SentVideoCallViewHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            content = itemView.findViewById(R.id.tv_chatcontent);
        }
    }

    /**
     * Holder for view type 15 (row_received_video_call); onBindViewHolder has no branch for it.
     */
    public static class ReceivedVideoCallViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, content;
        public ImageView userHead;
        public ReceivedVideoCallViewHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            content = itemView.findViewById(R.id.tv_chatcontent);
        }
    }

    /**
     * Holder for view type 9, inflated from row_received_video and bound by bindReceivedVideo;
     * cover is the visible preview and contentImage is hidden at bind.
     */
    public static class ReceivedVideoViewHolder extends RecyclerView.ViewHolder {

        public ReceivedVideoViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_time);
            head = itemView.findViewById(R.id.sdv_head);
            contentImage = itemView.findViewById(R.id.chatting_content_iv);
            sizeText = itemView.findViewById(R.id.chatting_size_iv);
            lengthText = itemView.findViewById(R.id.chatting_length_iv);
            statusButton = itemView.findViewById(R.id.chatting_status_btn);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentage = itemView.findViewById(R.id.percentage);
            statusImage = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            cover = itemView.findViewById(R.id.sdv_cover);
        }

        public TextView time;
        public ImageView head;

        public ImageView contentImage;
        public TextView sizeText;
        public TextView lengthText;
        public ImageView statusButton;
        public ProgressBar progressBar;
        public TextView percentage;
        public ImageView statusImage;
        public TextView ack;
        public TextView delivered;
        public ImageView cover;
    }

    /**
     * Holder for view type 8, inflated from row_sent_video and bound by bindSentVideo.
     */
    public static class ReceivedImageViewHolder extends RecyclerView.ViewHolder {

        public ReceivedImageViewHolder(View itemView) {
            super(itemView);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            contentImage = itemView.findViewById(R.id.chatting_content_iv);
            sizeText = itemView.findViewById(R.id.chatting_size_iv);
            lengthText = itemView.findViewById(R.id.chatting_length_iv);
            statusButton = itemView.findViewById(R.id.chatting_status_btn);
            cover = itemView.findViewById(R.id.sdv_cover);
        }

        public TextView receiveName;
        public TextView timestamp;
        public ImageView userHead;

        public ImageView contentImage;
        public TextView sizeText;
        public TextView lengthText;
        public ImageView statusButton;
        public ImageView cover;
    }

    /**
     * Holder for view type 34, the local classify draft with its send button.
     */
    public static class ClassifyViewHolder extends RecyclerView.ViewHolder {

        public ClassifyViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            statusImage = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            avatar = itemView.findViewById(R.id.imageView);
            content = itemView.findViewById(R.id.tv_content);
            sendButton = itemView.findViewById(R.id.btn_send);
        }

        public TextView timestamp;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progressBar;
        public TextView content;
        public ImageView avatar;
        public ImageView statusImage;
        public Button sendButton;
    }

    /**
     * Holder for view type 32, the sent classify card.
     */
    public static class SentClassifyViewHolder extends RecyclerView.ViewHolder {

        public SentClassifyViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            classifyLayout = itemView.findViewById(R.id.row_sent_classify);
            classifyImage = itemView.findViewById(R.id.sdv_classify);
            content = itemView.findViewById(R.id.tv_content);
            statusImage = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
        }

        public TextView timestamp;
        public ImageView userHead;
        public LinearLayout classifyLayout;
        public ImageView classifyImage;
        public TextView content;
        public ImageView statusImage;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progressBar;
    }

    /**
     * Holder for view type 6, the sent voice row.
     */
    public static class SentVoiceViewHolder extends RecyclerView.ViewHolder {

        public SentVoiceViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_time);
            head = itemView.findViewById(R.id.sdv_head);
            voiceLayout = itemView.findViewById(R.id.ll_voice);
            voiceImage = itemView.findViewById(R.id.iv_voice);
            length = itemView.findViewById(R.id.tv_length);
            statusImage = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
        }

        public TextView time;
        public ImageView head;

        public RelativeLayout voiceLayout;
        public ImageView voiceImage;
        public TextView length;
        public ImageView statusImage;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progressBar;
    }

    /**
     * Holder for view type 4, the sent location.
     */
    public static class LocationViewHolder extends RecyclerView.ViewHolder {

        public LocationViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_time);
            head = itemView.findViewById(R.id.sdv_head);
            location = itemView.findViewById(R.id.tv_location);
            statusImage = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            locationLayout = itemView.findViewById(R.id.rel_location);
        }

        public TextView time;
        public ImageView head;

        public TextView location;
        public ImageView statusImage;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progressBar;
        public RelativeLayout locationLayout;
    }

    /**
     * Holder for view type 38; the nested list of remaining articles is set up once with a divider
     * and nested scrolling turned off.
     */
    public class MixedTopViewHolder extends RecyclerView.ViewHolder {
        public MixedTopViewHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.tv_timestamp);
            topImage = itemView.findViewById(R.id.sdv_top);
            innerTitle = itemView.findViewById(R.id.tv_top_inner_title);
            outerTitle = itemView.findViewById(R.id.tv_top_outer_title);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(ChatActivityAdapter.appContext));
            adapter = new MixedItemAdapter(ChatActivityAdapter.appContext);
            recyclerView.addItemDecoration(new MixedItemAdapter.ItemDivider(ChatActivityAdapter.appContext));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
        }

        public TextView timestamp;
        public ImageView topImage;
        public TextView innerTitle;
        public TextView outerTitle;
        public RecyclerView recyclerView;
        public MixedItemAdapter adapter;

        public MixedItemAdapter getAdapter() {
            return adapter;
        }
    }

    /**
     * Holder for view type 37; its settings list uses FullyLinearLayoutManager with nested
     * scrolling turned off.
     */
    public class TemplateViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView title;
        public TextView date;
        public RecyclerView recyclerView;
        public TextView content;
        public RelativeLayout detailLayout;
        public View divider;
        public final TemplateItemAdapter adapter;

        public TemplateViewHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.tv_timestamp);
            title = itemView.findViewById(R.id.tv_title);
            date = itemView.findViewById(R.id.tv_date);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            content = itemView.findViewById(R.id.tv_content);
            detailLayout = itemView.findViewById(R.id.rl_detail);
            divider = itemView.findViewById(R.id.divider);
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(ChatActivityAdapter.appContext));
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new TemplateItemAdapter(ChatActivityAdapter.appContext);
            recyclerView.setAdapter(adapter);
        }

        public TemplateItemAdapter getAdapter() {
            return adapter;
        }
    }

    /**
     * Holder for view type 2; bindSendPicture sets pictureLayout's gravity to right and gives
     * picture LinearLayout params.
     */
    public static class SendPictureViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout sentMessageLayout;
        public TextView time;
        public ImageView userHead,picture;
        public LinearLayout pictureLayout;
        public ProgressBar progressBar;
        public TextView percentage;
        public ImageView status;
        public TextView ack;
        public TextView delivered;
        public SendPictureViewHolder(@NonNull View itemView) {
            super(itemView);
            sentMessageLayout = itemView.findViewById(R.id.ll_sent_message);
            time = itemView.findViewById(R.id.tv_time);
            userHead = itemView.findViewById(R.id.sdv_head);
            pictureLayout = itemView.findViewById(R.id.rl_picture);
            picture = itemView.findViewById(R.id.iv_sendPicture);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentage = itemView.findViewById(R.id.percentage);
            status = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
        }
    }

    /**
     * Holder for view type 26; pictureLayout carries the tint, the tap and the long press.
     */
    public static class SendPacketViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, message,statusText;
        public ImageView userHead;
        public ImageView status;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progressBar;
        public LinearLayout pictureLayout;
        public ConstraintLayout packetLayout;
        public SendPacketViewHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            status = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            message = itemView.findViewById(R.id.tv_msg);
            pictureLayout = itemView.findViewById(R.id.row_sent_pic);
            packetLayout = itemView.findViewById(R.id.cl_bg_packet);
            statusText = itemView.findViewById(R.id.tv_status);

        }
    }

    /**
     * Holder for view type 29, the sent article or video share.
     */
    public static class SentShareViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public ImageView status;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progressBar;
        public LinearLayout pictureLayout;
        public TextView shareTitle,shareContent;
        public ImageView image;

        public SentShareViewHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            status = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            pictureLayout = itemView.findViewById(R.id.row_sent_pic);
            shareTitle = itemView.findViewById(R.id.tv_share_title);
            shareContent = itemView.findViewById(R.id.tv_share_content);
            image = itemView.findViewById(R.id.smv_image);
        }
    }



    /**
     * Holder for view types 0 and 35, received text; referenceLayout hosts the quoted-message
     * block from bindReference.
     */
    public static class ReceivedReferenceViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp,content,receiveName;
        public ImageView userHead;
        public LinearLayout textLayout;
        public RelativeLayout pictureLayout;
        public FrameLayout referenceLayout;
        public ReceivedReferenceViewHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            content = itemView.findViewById(R.id.tv_chatcontent);
            pictureLayout = itemView.findViewById(R.id.row_recv_pic);
            textLayout = itemView.findViewById(R.id.ll_received_message);
            referenceLayout = itemView.findViewById(R.id.fl_chat_reference);
        }
    }

    /**
     * Holder for view type 25, the received red packet.
     */
    public static class ReceivedPacketViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp,receiveName,message,statusText;
        public ImageView userHead;
        public LinearLayout pictureLayout;
        public ConstraintLayout packetLayout;
        public ReceivedPacketViewHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            message = itemView.findViewById(R.id.tv_msg);
            pictureLayout = itemView.findViewById(R.id.row_rec_pic);
            statusText = itemView.findViewById(R.id.tv_status);
            packetLayout = itemView.findViewById(R.id.cl_bg_packet);
        }
    }

    /**
     * Holder for view type 23; bindCardImage reads the card fields, contentImage and the action
     * bar.
     */
    public static class ReceivedGiftViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, content,receiveName,giftName, giftHot, giftValue, detail, buyGift;
        public ImageView userHead, picture;
        public LinearLayout textLayout,pictureLayout;
        public View detailLine;
        public FrameLayout buyGiftLayout;
        /** The business card (名片) rows (types 23 and 24) bind these. */
        public View card, bottomLine;
        public TextView title, desc, bottom, right;
        public TextView actionButton;
        public LinearLayout actionLayout;
        public ImageView contentImage;
        public ReceivedGiftViewHolder(@NonNull View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.rl_card);
            title = itemView.findViewById(R.id.tv_card_title);
            desc = itemView.findViewById(R.id.tv_card_desc);
            bottom = itemView.findViewById(R.id.tv_card_bottom);
            bottomLine = itemView.findViewById(R.id.v_card_bottom_line);
            right = itemView.findViewById(R.id.tv_card_right);
            actionButton = itemView.findViewById(R.id.tv_card_action);
            actionLayout = itemView.findViewById(R.id.ll_card_action);
            contentImage = itemView.findViewById(R.id.iv_card_content);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            content = itemView.findViewById(R.id.tv_chatcontent);
            textLayout = itemView.findViewById(R.id.ll_received_message);
            picture = itemView.findViewById(R.id.iv_receive_Picture);
            pictureLayout = itemView.findViewById(R.id.row_recv_pic);
            giftName = itemView.findViewById(R.id.tv_gift_name);
            giftHot = itemView.findViewById(R.id.tv_gift_hot);
            giftValue = itemView.findViewById(R.id.tv_gift_value);
            detail = itemView.findViewById(R.id.tv_detail);
            buyGift = itemView.findViewById(R.id.tv_buy_gift);
            detailLine = itemView.findViewById(R.id.detail_line);
            buyGiftLayout = itemView.findViewById(R.id.fl_buy_gift);
        }
    }

    public static class ReceivedTextViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, content;
        public ImageView userHead;
        public ReceivedTextViewHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            content = itemView.findViewById(R.id.tv_chatcontent);
        }
    }

    public static class PlainTextViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, content;
        public ImageView userHead;
        public PlainTextViewHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            content = itemView.findViewById(R.id.tv_chatcontent);
        }
    }

    public static class SentTextStatusViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, content;
        public ImageView userHead;
        public ImageView status;
        public TextView ack;
        public SentTextStatusViewHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            content = itemView.findViewById(R.id.tv_chatcontent);
            status = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
        }
    }

    public static class SentTextViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, content;
        public ImageView userHead;
        public ImageView status;
        public TextView ack;
        public SentTextViewHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            content = itemView.findViewById(R.id.tv_chatcontent);
            status = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
        }
    }

    /**
     * Holder for view type 1, sent text; sendFailIcon is the view updateSendStatus shows on
     * failure and turns into a resend button.
     */
    public static class SentReferenceViewHolder extends RecyclerView.ViewHolder {
        public TextView time,content;
        public ImageView userHead,sendFailIcon;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progressBar;
        public FrameLayout referenceLayout;
        public SentReferenceViewHolder(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_time);
            userHead = itemView.findViewById(R.id.sdv_head);
            content = itemView.findViewById(R.id.tv_chatcontent);
            sendFailIcon = itemView.findViewById(R.id.imv_send_fail);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            referenceLayout = itemView.findViewById(R.id.fl_chat_reference);
        }
    }

    /**
     * Holder for view type 31, the sent share card.
     */
    public static class GroupSentViewHolder extends RecyclerView.ViewHolder {
        public TextView message,timestamp;
        public ImageView userHead;
        public ImageView status;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progressBar;
        public LinearLayout pictureLayout;
        public ImageView avatar;
        public TextView userName;
        public GroupSentViewHolder(@NonNull View itemView) {
            super(itemView);
            message = itemView.findViewById(R.id.tv_msg);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            status = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            pictureLayout = itemView.findViewById(R.id.row_sent_pic);
            avatar = itemView.findViewById(R.id.smv_avatar);
            userName = itemView.findViewById(R.id.tv_user_name);
        }
    }

    /**
     * Holder for view type 24; bindCardText reads the card fields, picture for the icon, and the
     * status views.
     */
    public static class SentGiftViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp,giftName, giftHot, giftValue, sendMore;
        public ImageView userHead, picture;
        public ImageView status;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progressBar;
        public View detailLine;
        public LinearLayout pictureLayout;

        /** The business card (名片) rows (types 23 and 24) bind these. */
        public View card, bottomLine;
        public TextView title, desc, bottom, right;
        public SentGiftViewHolder(@NonNull View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.rl_card);
            title = itemView.findViewById(R.id.tv_card_title);
            desc = itemView.findViewById(R.id.tv_card_desc);
            bottom = itemView.findViewById(R.id.tv_card_bottom);
            bottomLine = itemView.findViewById(R.id.v_card_bottom_line);
            right = itemView.findViewById(R.id.tv_card_right);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            status = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            picture = itemView.findViewById(R.id.iv_send_Picture);
            giftName = itemView.findViewById(R.id.tv_gift_name);
            giftHot = itemView.findViewById(R.id.tv_gift_hot);
            giftValue = itemView.findViewById(R.id.tv_gift_value);
            sendMore = itemView.findViewById(R.id.tv_send_more);
            detailLine = itemView.findViewById(R.id.detail_line);
            pictureLayout = itemView.findViewById(R.id.row_sent_pic);
        }
    }

    // Callback that hands back a single string value
    public interface StringCallback {
        void onCallback(String value);
    }
}
