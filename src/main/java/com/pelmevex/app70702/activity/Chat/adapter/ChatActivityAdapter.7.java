package com.pelmevex.app70702.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.My.PersonHomeActivity;
import com.pelmevex.app70702.util.LinkOpener;
import com.qianfan.qfim.core.QfImManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView;
import com.cyrofen.base.wedgit.ChatLongClickPopupWindow;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

import user.UserManager;
import com.wangjing.imageloader.ImageLoader;
import com.wangjing.imageloader.ImageOptions;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ChatActivityAdapter";
    public final AppCompatActivity activity;
    public final LayoutInflater inflater;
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
    public static final int MESSAGE_TYPE_17 = 17;
    public static final int MESSAGE_TYPE_18 = 18;
    public static final int MESSAGE_TYPE_19 = 19;
    public static final int MESSAGE_TYPE_20 = 20;
    public static final int MESSAGE_TYPE_22 = 22;//群通知
    public static final int MESSAGE_TYPE_23 = 23;
    public static final int MESSAGE_TYPE_24 = 24;
    public static final int MESSAGE_TYPE_25 = 25;
    public static final int MESSAGE_TYPE_27 = 27;
    public static final int MESSAGE_TYPE_28 = 28;// 接收文章或者视频
    public static final int MESSAGE_TYPE_29 = 29;// 发送文章或者视频
    public static final int MESSAGE_TYPE_30 = 30;// 接收别人的个人名片
    public static final int MESSAGE_TYPE_31 = 31;// 发送自己的个人名片
    public static final int MESSAGE_TYPE_32 = 32;
    public static final int MESSAGE_TYPE_33 = 33;   // 接收快捷分类消息
    public static final int MESSAGE_TYPE_34 = 34;   // 本地气泡消息
    public static final int MESSAGE_TYPE_35 = 35;
    public static final int MESSAGE_TYPE_36 = 36;

    public OnChatActionListener chatActionListener;

    /**
     * The draft starts empty rather than null, so readers can use it without a null check.
     */
    public String draftText = "";

    public List<QfMessage> messages = new ArrayList<>();

    /**
     * Timers are kept by string key in a Hashtable, which is synchronized, so it can be touched
     * from outside the main thread.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final String nickname;
    public final String avatarUrl;
    public final String groupAvatarUrl;
    public final String userName;
    public final String targetUserId;

    /**
     * Both lists are final. Callers change their contents but never replace the lists themselves.
     */
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> imageUrls = new ArrayList<>();


    public final Handler handler;
    public Custom2btnDialog confirmDialog;

    public ProgressDialog progressDialog;


    /**
     * This long-press menu entry quotes a message. It keeps the message it was built with, so it
     * acts on that message even if the row is later rebound to a different one.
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
            // The popup is dismissed before the listener is called, so the quote action runs with
            // no menu showing. The listener is looked up again at click time rather than stored.
            // If no listener is set, the click only closes the menu.
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 先隐藏菜单
                    dismissPopup();
                    // 调用引用接口
                    if (getMessageListener(ChatActivityAdapter.this) != null) {
                        getMessageListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }

    }

    public boolean isGroupChat;

    /**
     * This long-press entry recalls a message. Only the sent-side menus in this file add it, so
     * received messages are never offered a recall.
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
                    // The recall call is picked from the conversation type: type 1 uses the
                    // single-chat call, and every other type uses the group call. If there is no
                    // conversation, the click does nothing. Unlike the quote item, this handler
                    // does not dismiss the popup.
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            QfImManager.instance.recallSingleChatMessage(message);
                        } else {
                            QfImManager.instance.recallGroupChatMessage(message);
                        }
                    }
                }
            };
        }
    }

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
     * This binds an incoming article or video share. The timestamp, avatar and name are bound
     * first, so they still show if the share payload is missing or malformed. Any other failure is
     * caught and only logged, which can leave the row partly bound.
     */
    public final void bindReceivedShare(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            // The cast assumes onCreateViewHolder built this holder for type 28. A mismatch
            // throws, is caught below and is only logged.
            final ReceivedChatShareViewHolder recHolder = (ReceivedChatShareViewHolder) holder;
            bindTimestamp(recHolder.timestamp, position);
            bindAvatar(message, recHolder.avatarView);

            bindSenderName(message, recHolder.receiveName);

            // The inner catch keeps a JSON error from skipping the long-press setup after it. When
            // it fires, the title, content, image and click target keep the values from the row's
            // previous use.
            try {
                // Each share field is read only when present and defaults to an empty string. This
                // way a partial payload still renders instead of throwing.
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
                        // These copies are final so the click listener can capture the values that
                        // were current at bind time.
                        final String directTarget = shareDirect;
                        final String urlTarget = url;
                        // Empty share content is replaced by a fixed prompt so the bubble never
                        // shows a blank body. The title has no such fallback.
                        if (TextUtils.isEmpty(shareContent)) {
                            shareContent = "点击查看详情";
                        }
                        recHolder.shareTitle.setText(shareTitle);
                        recHolder.shareContent.setText(shareContent);
                        // An empty image URL loads the launcher icon instead. The grey colour is
                        // used both while loading and on error.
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
                                // The click opens shareDirect when it is non-empty, otherwise
                                // shareURL. For example, shareDirect "" with shareURL "x" opens
                                // "x". If both are empty, an empty target is passed through as-is.
                                LinkOpener.open(getAppContext(), !TextUtils.isEmpty(directTarget) ? directTarget : urlTarget, false);
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The long-press is set outside the JSON block so the menu works even when shareInfo
            // is absent. Received shares get message type 1 and no recall entry.
            recHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The popup is anchored to the share bubble rather than the whole row, so it
                    // appears next to the content the user pressed.
                    ChatLongClickPopupWindow.create(getAppContext()).setMessageType(1).addItem(new QuoteMenuItem(message)).addItem(new ChatMessageMenuItem(message)).show(recHolder.pictureLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This binds an outgoing share. It follows the received version and also binds read and send
     * status. Its failure handling is the same: JSON errors are logged and the long-press is still
     * set up, while other errors abort the rest of the binding.
     */
    public final void bindSentShare(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            final SentShareViewHolder shareHolder = (SentShareViewHolder) holder;
            bindTimestamp(shareHolder.timestamp, position);
            bindOwnAvatar(shareHolder.userHead);
            bindReadStatus(shareHolder.ack, shareHolder.delivered, message);
            bindSendStatus(position, shareHolder.progressBar, shareHolder.status);
            try {
                // Here shareInfo starts as null and is filled only when the key exists. A missing
                // key and a null object therefore both skip the field binding.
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
                            LinkOpener.open(getAppContext(), !TextUtils.isEmpty(directTarget) ? directTarget : urlTarget, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The own avatar always opens the current user's home page. The uid comes from
            // UserManager when clicked, not from the message, and is passed as a string.
            shareHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserManager.getInstance().getUserId());
                    getAppContext().startActivity(intent);
                }
            });
            // Sent shares use message type 2 and add a recall entry after quote and the message
            // menu item. The menu order follows the addItem order.
            shareHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(getAppContext()).setMessageType(2).addItem(new QuoteMenuItem(message)).addItem(new ChatMessageMenuItem(message))
                            .addItem(new RecallMenuItem(message)).show(shareHolder.pictureLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The message is read from the list at the given position. This holds only while messages
        // stays in step with the notifications sent to the RecyclerView. The tips row consumes a
        // position too, so messages needs an entry for it.
        QfMessage message = messages.get(position);
        if (holder instanceof MeetTipsViewHolder) {
            MeetTipsViewHolder tipsHolder = (MeetTipsViewHolder) holder;
            // The tips row sets its text here and then falls through to the dispatch chain below.
            // MeetTipsViewHolder matches none of those branches, so only this text is applied to
            // it. The colours are inline font tags parsed by Html.fromHtml, so changing the
            // colours means editing this markup.
            Spanned spanned = Html.fromHtml("<font color='#666666'>\u5728\u4ea4\u53cb\u8fc7\u7a0b\u4e2d\uff0c\u9700\u6ce8\u610f</font><font color='#FF3939'>\u8d44\u91d1\u8d22\u4ea7\u5b89\u5168</font><font color='#666666'>\u3002\u82e5\u5bf9\u65b9\u5f15\u5bfc\u4f60\u53c2\u4e0e\u7f51\u7edc\u8bbe\u7f6e\u3001\u8d4c\u535a\u3001\u7092\u5e01\u7b49\uff0c\u5e76\u627f\u8bfa\u5e26\u4f60\u8d5a\u5927\u94b1\uff0c\u90a3\u5c31\u662f\u8bc8\u9a97\uff01\u8bf7\u52a1\u5fc5\u8c28\u614e\uff01</font>");
            tipsHolder.tipsView.setText(spanned);
        }
        if (holder instanceof SentReferenceViewHolder) {
            bindSentMessage(holder, position, message);
        } else if (holder instanceof ReceivedReferenceViewHolder) {
            bindReceivedMessage(holder, position, message);
            // Only incoming rows call markAsRead after binding. The call runs every time the row
            // is bound, including rebinds caused by scrolling, so it gets repeated for the same
            // message.
            markAsRead(message);
        } else if (holder instanceof SendPictureViewHolder) {
            bindSentPicture(holder, position, message);
        } else if (holder instanceof ReceivePictureViewHolder) {
            bindReceivedPicture(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SentVoiceViewHolder) {
            bindSentVoice(holder, position, message);
        } else if (holder instanceof ItemVoice_ReceivedViewHolder) {
            bindReceivedVoice(holder, position, message);
        } else if (holder instanceof SentVideoViewHolder) {
            bindSentVideo(holder, position, message);
        } else if (holder instanceof ReceivedVideoViewHolder) {
            bindReceivedVideo(holder, position, message);
        } else if (holder instanceof LocationViewHolder) {
            bindSentLocation(holder, position, message);
        } else if (holder instanceof ReceiveLocationViewHolder) {
            bindReceivedLocation(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof RecallViewHolder) {
            bindRecall(holder, position, message);
        } else if (holder instanceof ReceivedPacketViewHolder) {
            bindReceivedPacket(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SentPacketViewHolder) {
            bindSentPacket(holder, position, message);
        } else if (holder instanceof ReceivedGreetViewHolder) {
            bindReceivedSayHi(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SentGreetViewHolder) {
            bindSentSayHi(holder, position, message);
        } else if (holder instanceof ReceivedMatchViewHolder) {
            bindReceivedMatch(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SentMatchViewHolder) {
            bindSentMatch(holder, position, message);
        } else if (holder instanceof GroupNoticeViewHolder) {
            bindGroupNotice(holder, position, message);
        } else if (holder instanceof RedPacketHintViewHolder) {
            bindRedPacketHint(holder, position, message);
        } else if (holder instanceof ReceivedGiftViewHolder) {
            bindReceivedGift(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SentGiftViewHolder) {
            bindSentGift(holder, position, message);
        } else if (holder instanceof ReceivedChatShareViewHolder) {
            bindReceivedShare(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SentShareViewHolder) {
            bindSentShare(holder, position, message);
        } else if (holder instanceof ReceivedShareUserViewHolder) {
            bindReceivedShareUser(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SentShareUserViewHolder) {
            bindSentShareUser(holder, position, message);
        } else if (holder instanceof ClassifyViewHolder) {
            bindLocalClassify(holder, position, message);
        } else if (holder instanceof ClassifyRecvViewHolder) {
            bindClassifyRecv(holder, position, message);
            markAsRead(message);
        } else if (holder instanceof SentClassifyViewHolder) {
            bindSentClassify(holder, position, message);
        } else if (holder instanceof TemplateViewHolder) {
            bindTemplate(holder, position, message);
        } else if (holder instanceof MixedTopViewHolder) {
            bindMixedPush(holder, position, message);
        } else if (holder instanceof KeyWordReplyView) {
            bindKeywordReply(holder, position, message);
        } else if (holder instanceof HintViewHolder) {
            bindSensitiveHint(holder, position, message);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type decides the layout, and through the holder class it also decides the bind
        // method. Some types share a layout: 0 and 35 both use the received text row, and 3 and 36
        // both use the received picture row. Types 14, 15, 21, 26 and 37 to 42 are plain numbers
        // with no named constant, so a search for MESSAGE_TYPE_ constants does not find them.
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
            case MESSAGE_TYPE_8:
                return new SentVideoViewHolder(inflater.inflate(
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
                return new ReceivedGreetViewHolder(inflater.inflate(
                        R.layout.row_received_cmd_greet, parent, false));
            case 21:
                return new SentGreetViewHolder(inflater.inflate(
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
                return new SentPacketViewHolder(inflater.inflate(
                        R.layout.row_sent_packet, parent, false));
            case MESSAGE_TYPE_27:
                return new RedPacketHintViewHolder(inflater.inflate(
                        R.layout.row_hint_red_packet, parent, false));
            case MESSAGE_TYPE_28:
                return new ReceivedChatShareViewHolder(inflater.inflate(
                        R.layout.row_received_chat_share, parent, false));
            case MESSAGE_TYPE_29:
                return new SentShareViewHolder(inflater.inflate(
                        R.layout.row_sent_chat_share, parent, false));
            case MESSAGE_TYPE_30:
                return new ReceivedShareUserViewHolder(inflater.inflate(
                        R.layout.row_received_chat_share_user, parent, false));
            case MESSAGE_TYPE_31:
                return new SentShareUserViewHolder(inflater.inflate(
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
        // Any view type not listed in the switch reaches this line and returns null.
        return null;
    }


    /**
     * This holder is non-static, unlike the other holders here, so each instance keeps a reference
     * to its adapter.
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
     * This holder binds only the tip text. Its content is set in onBindViewHolder, not in a bind
     * method of its own.
     */
    public static class MeetTipsViewHolder extends BaseView {
        public TextView tipsView;

        public MeetTipsViewHolder(@NonNull View itemView) {
            super(itemView);
            tipsView = itemView.findViewById(R.id.tv_tips1);
        }

    }

    /**
     * This holder has a title and a content view, and bindSensitiveHint fills them.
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

}
