package com.pelmevex.app70702.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Pai.VideoPlayActivity;
import com.pelmevex.app70702.wedgit.MaxWidthRecyclerView;
import com.qianfan.qfim.core.ImManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView;
import com.cyrofen.base.wedgit.ChatLongClickPopupWindow;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.freecopy.FreeCopyItem;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.DensityUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import fileformat.FileSizeFormatter;
import fileutils.FileUtils;
import com.wangjing.imageloader.ImageLoader;
import com.wangjing.imageloader.ImageOptions;
import brivivex.MessageCacheManager;
import timeformat.TimeFormatter;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int MESSAGE_TYPE_2 = 2;
    public static final int MESSAGE_TYPE_10 = 10;
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_VIDEO_SEND = 41;
    public static final int MESSAGE_TYPE_22 = 22;
    public static final int MESSAGE_TYPE_31 = 31;
    public static final int MESSAGE_TYPE_32 = 32;
    public static final int MESSAGE_TYPE_33 = 33;
    public static final int MESSAGE_TYPE_34 = 34;
    public static final int MESSAGE_TYPE_35 = 35;
    public static final int MESSAGE_TYPE_36 = 36;
    public static List<FreeCopyItem> copyItems = new ArrayList<>();
    public static Context appContext;
    public String lastInput;
    public final String chatId2;

    public final AppCompatActivity activity;
    public final float bubbleRadius;
    public final float bubbleMaxWidth;
    public final String avatarUrl;
    public final String nickname;
    public final String chatId;
    public final String userName;
    public final ImManager.Listener listener;
    public final String groupAvatarUrl;
    public final Handler handler;
    /**
     * Hashtable is synchronized, and it rejects null keys and values. Timers are stored per id.
     */
    public final Map<String, Timer> timers = new Hashtable<String, Timer>();
    public final List<String> pendingIds = new ArrayList<String>();
    public final List<String> imageUrls = new ArrayList<String>();
    /**
     * One placeholder drawable instance is shared by every image load in this adapter.
     */
    public final Drawable placeholderDrawable = ActivityUtil.getContext().getDrawable(R.drawable.corner_3_c3c3c3);
    /**
     * A fully transparent drawable is created with alpha 0 from the #00000000 color.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    public final ClipboardManager clipboardManager;
    public final LayoutInflater inflater;
    public final QfConversation conversation;
    public Map<String, VoicePlayClickListener> actionItems = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    public ProgressDialog progressDialog;
    public Custom2btnDialog confirmDialog;
    public boolean isGroupChat;
    public OnItemActionListener itemActionListener;

    public final void bindSentVideo(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        final ReceivedImageViewHolder imageHolder = (ReceivedImageViewHolder) holder;

        bindTimestamp(imageHolder.timestamp, position);

        bindAvatar(message, imageHolder.userHead);

        bindSenderName(message, imageHolder.receiveName);

        imageHolder.cover.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ChatLongClickPopupWindow.create(getAppContext())
                        .setDirection(1)
                        .addItem(new SaveVideoMenuItem(message))
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new ChatMessageMenuItem(message))
                        .show(imageHolder.contentImage);
                // Returning true consumes the long press, so the click listener does not also open
                // the player.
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

        // Fractional seconds are dropped before formatting, so a length of 12.7 is formatted as
        // 12. A length of 0 or below leaves the text from a previous bind unchanged.
        if (duration > 0) {
            String length = TimeFormatter.formatDuration((int) duration);
            imageHolder.lengthText.setText("" + length);
        }

        // The size text is set only for a positive size. Otherwise the recycled view keeps its
        // earlier text.
        if (size > 0) {
            String formattedSize = FileSizeFormatter.formatSize(size);
            imageHolder.sizeText.setText(formattedSize);
        }

        imageHolder.contentImage.setVisibility(View.GONE);
        imageHolder.cover.setVisibility(View.VISIBLE);

        // This row always loads the remote cover url, and the local cover path is read but not
        // used here. The placeholder is used both while loading and on error.
        Uri coverUri = Uri.parse(coverUrl);
        ImageLoader.INSTANCE.loadImage(imageHolder.cover, coverUri, ImageOptions.builder.error(placeholderDrawable).placeholder(placeholderDrawable).cornerRadius(3).build());
        imageHolder.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String finalUrl = videoUrl;
                String finalCover = coverUrl;

                // Every intent carries the same extras, with width and height taken from the
                // message content. Looping and the long-click dialog are turned off through the
                // extra values.
                Intent intent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                intent.putExtra("video_path", finalUrl);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", finalCover);
                intent.putExtra("width", content.getWidth());
                intent.putExtra("height", content.getHeight());
                intent.putExtra("no_loop", false);
                onVideoOpened(ChatActivityAdapter.this, message);

                getActivity(ChatActivityAdapter.this).startActivity(intent);
            }
        });
    }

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
                // Playback opens the local file when one exists, and falls back to the remote url
                // otherwise. The cover follows the same rule.
                String finalUrl = TextUtils.isEmpty(localFilePath) ? videoUrl : localFilePath;
                String finalCover = TextUtils.isEmpty(localCoverPath) ? coverUrl : localCoverPath;

                Intent intent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                intent.putExtra("video_path", finalUrl);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", finalCover);
                intent.putExtra("width", content.getWidth());
                intent.putExtra("height", content.getHeight());
                intent.putExtra("no_loop", false);

                getActivity(ChatActivityAdapter.this).startActivity(intent);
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
                ChatLongClickPopupWindow.create(getAppContext())
                        .setDirection(2)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new ChatMessageMenuItem(message))
                        .addItem(new RecallMenuItem(message))
                        .show(videoHolder.contentImage);
                return true;
            }
        });

        bindAvatarProgress(position, videoHolder.progressBar, videoHolder.statusImage);

        // Send status 1 is the state in which upload progress is reported. Only then is a status
        // listener attached, and the percentage starts at 0%.
        if (message.getSend_status() == 1) {
            videoHolder.percentage.setVisibility(View.VISIBLE);
            videoHolder.percentage.setText("0%");

            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onError(int code, String error) {
                    // Send callbacks are marshalled onto the UI thread before any view is touched.
                    // On error, the spinner and percentage are hidden and the status icon is
                    // shown.
                    getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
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
                    getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The progress value is shown as given, so 42 displays as "42%". No
                            // clamping is applied.
                            videoHolder.percentage.setText(progress + "%");
                        }
                    });
                }

                @Override
                public void onSuccess() {
                    getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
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


    public final void bindReceivedVoice(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        final ItemVoice_ReceivedViewHolder voicHolder = (ItemVoice_ReceivedViewHolder) holder;

        if (!voiceHolders.containsValue(message.getId())) {
            voiceHolders.put(message.getId(), voicHolder);
        }

        bindTimestamp(voicHolder.timestamp, position);

        bindAvatar(message, voicHolder.userHead);

        bindSenderName(message, voicHolder.receiveName);

        // The avatar is pushed down 7dp when the sender name is visible, so it lines up with the
        // bubble below the name. Without a name the margin is reset to 0, which clears the margin
        // a recycled row may carry.
        if (voicHolder.receiveName.getVisibility() == View.VISIBLE) {
            ((RelativeLayout.LayoutParams) voicHolder.userHead.getLayoutParams()).topMargin = DensityUtil.dp2px(appContext, 7.0F);
        } else {
            ((RelativeLayout.LayoutParams) voicHolder.userHead.getLayoutParams()).topMargin = DensityUtil.dp2px(appContext, 0);
        }

        QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        int length = content.getLength();

        // A zero or negative length hides the label with INVISIBLE rather than GONE, so the bubble
        // layout keeps the same space.
        if (length > 0) {
            voicHolder.length.setText(length + "\"");
            voicHolder.length.setVisibility(View.VISIBLE);
        } else {
            voicHolder.length.setVisibility(View.INVISIBLE);
        }

        boolean listened = content.getListened();

        // The last argument is true only while the message is still unlistened. After playback
        // sets listened, rebinding builds a listener with false.
        VoicePlayClickListener clickListener2 = new VoicePlayClickListener(message, voicHolder.voiceImage, voicHolder.unreadIcon, this, !listened);

        // A new listener is built on every bind and replaces the old one, so actionItems holds
        // exactly one listener per message id. That listener is always tied to the views bound
        // most recently.
        actionItems.remove(message.getId());
        actionItems.put(message.getId(), clickListener2);

        voicHolder.voiceLayout.setOnClickListener(clickListener2);
        voicHolder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(getAppContext())
                        .setDirection(1)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new ChatMessageMenuItem(message))
                        .show(voicHolder.voiceLayout);
                return true;
            }
        });

        // A playing message keeps its animation after its row is recycled and rebound, because the
        // animated drawable is set and started again whenever the bound message id equals the
        // current session id. Every other row gets the static last frame, so an old animation
        // never lingers on a reused row.
        if (getSessionId() != null && getSessionId().equals(message.getId())) {
            voicHolder.voiceImage.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.voice_from_icon));
            ((AnimationDrawable) voicHolder.voiceImage.getDrawable()).start();
        } else {
            voicHolder.voiceImage.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
        }

        // The unread dot follows the listened flag on every bind. A recycled row therefore never
        // keeps a stale dot.
        if (content.getListened()) {
            voicHolder.unreadIcon.setVisibility(View.INVISIBLE);
        } else {
            voicHolder.unreadIcon.setVisibility(View.VISIBLE);
        }

        int downloadStatus = content.getDownload_status();

        // Download status 0 and 3 both start a download for this position. Status 1 shows the
        // spinner, and status 2 hides it. Any other value leaves the progress bar in whatever
        // state the reused row had before.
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

    public final void bindSentVoice(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        final SentVoiceViewHolder voicHolder = (SentVoiceViewHolder) holder;

        bindTimestamp(voicHolder.time, position);

        showLoadingImage(voicHolder.head);

        bindNameViews(voicHolder.ack, voicHolder.delivered, message);

        QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        int length = content.getLength();

        // As on the received side, a non-positive length keeps the label's space but hides it. The
        // bubble width is still derived from that length.
        if (length > 0) {
            voicHolder.length.setText(length + "\"");
            voicHolder.length.setVisibility(View.VISIBLE);
        } else {
            voicHolder.length.setVisibility(View.INVISIBLE);
        }

        setBubbleWidth(length, voicHolder.voiceLayout);

        VoicePlayClickListener playClickListener = new VoicePlayClickListener(message, voicHolder.voiceImage, voicHolder.statusImage, ChatActivityAdapter.this, false);

        // put replaces any earlier entry for this id, which keeps one listener per message. That
        // listener points at this holder's current views.
        actionItems.put(message.getId(), playClickListener);
        voicHolder.voiceLayout.setOnClickListener(playClickListener);

        voicHolder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(getAppContext())
                        .setDirection(2)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new ChatMessageMenuItem(message))
                        .addItem(new RecallMenuItem(message))
                        .show(voicHolder.voiceLayout);
                return true;
            }
        });

        // This works the same way as the received voice row, but with the outgoing drawables. A
        // rebound row shows the animation only while its message id matches the session id.
        if (getSessionId() != null && getSessionId().equals(message.getId())) {
            voicHolder.voiceImage.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.voice_to_icon));
            ((AnimationDrawable) voicHolder.voiceImage.getDrawable()).start();
        } else {
            voicHolder.voiceImage.setImageResource(R.mipmap.icon_voice_chatto_playing_03);
        }

        bindAvatarProgress(position, voicHolder.progressBar, voicHolder.statusImage);

        // 消息发送：如果消息正在上传中，每操作一次则修改一次信息
        if (message.getSend_status() == 1) {
            // Each send callback (error, progress or success) only schedules an update. This voice
            // row does not change its views directly the way the video row does.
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

    public interface MessageListener {
        void onQuote(QfMessage message);
    }

    /**
     * This menu item adds the given content to the emoji collection through the outer adapter.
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
                    addEmoji(getOuterAdapter(), content);
                }
            };
        }

        final ChatActivityAdapter getOuterAdapter() {
            return ChatActivityAdapter.this;
        }
    }

    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public QuoteMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "引用";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup is dismissed before the quote is delivered. The quote is dropped
                    // when no message listener is set.
                    dismissPopup();

                    if (getMessageListener(ChatActivityAdapter.this) != null) {
                        getMessageListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }
    }

    /**
     * This menu item saves the image content that it captured when it was created.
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
                    saveImage(getOuterAdapter(), content);
                }
            };
        }

        final ChatActivityAdapter getOuterAdapter() {
            return ChatActivityAdapter.this;
        }
    }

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
                            // The message is removed from the in-memory conversation list first
                            // and then passed to the cache manager. A null message skips both
                            // steps but still triggers the refresh messages.
                            getConversation(getOuterAdapter()).getMessageList().remove(message);
                            MessageCacheManager.INSTANCE.saveMessage(message);
                        }

                        // The empty message 0 is sent before the MESSAGE_TYPE_2 message, so the
                        // handler receives them in that order. arg1 is the last index counted
                        // after the removal. For example, 10 items leave 9 after the removal, so
                        // arg1 is 8.
                        uiHandler.sendEmptyMessage(0);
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
                    // The current time in milliseconds makes each saved file name distinct, for
                    // example qf_im_video_ followed by the timestamp. Two saves within the same
                    // millisecond would share a name.
                    String fileName = "qf_im_video_" + System.currentTimeMillis();
                    saveVideo(ChatActivityAdapter.this, videoUrl, fileName);
                }
            };
        }
    }

    /**
     * This menu item recalls its message through the IM manager, choosing the recall call by
     * conversation type.
     */
    public class RecallMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public RecallMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "撤回";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Nothing happens when there is no conversation. Conversation type 1 uses the
                    // single-chat recall, and every other type uses the group recall.
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            ImManager.INSTANCE.recallMessage(message);
                        } else {
                            ImManager.INSTANCE.recallGroupMessage(message);
                        }
                    }
                }
            };
        }
    }

    public static class MeetTipsViewHolder extends BaseView {
        public TextView tipsView;

        public MeetTipsViewHolder(@NonNull View itemView) {
            super(itemView);

            tipsView = itemView.findViewById(R.id.tv_tips1);
        }
    }

    public static class HintViewHolder extends BaseView {
        public TextView titleView;
        public TextView contentView;

        public HintViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_hint_title);
            contentView = itemView.findViewById(R.id.tv_hint_content);
        }
    }

    public class RecallViewHolder extends BaseView {
        public TextView timeView;
        public TextView recallView;

        public RecallViewHolder(@NonNull View itemView) {
            super(itemView);

            timeView = itemView.findViewById(R.id.tv_time);
            recallView = itemView.findViewById(R.id.tv_recall);
        }
    }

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
            // Each keyword row owns its own nested list, layout manager and adapter. These are
            // created once per holder, not per bind.
            keywordLayoutManager = new LinearLayoutManager(getAppContext());
            keywordList.setLayoutManager(keywordLayoutManager);

            keywordAdapter = new KeyWordReplyAdapter(getAppContext());
            keywordList.setAdapter(keywordAdapter);
        }
    }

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
                    copyText(ChatActivityAdapter.this);
                }
            };
        }
    }

    /**
     * This span draws in the paint's link color without an underline. Its click does nothing, so a
     * link styled with it only changes appearance.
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

    public interface OnPairActionListener {
        void onPairAction(String first, String second);
    }

    public class FloatSize {
        public float height;
        public float rawX;

    }

}
