package com.pelmevex.app70702.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.My.PersonHomeActivity;
import com.pelmevex.app70702.util.LinkOpener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.i0_2;
import com.bumptech.glide.load.resource.bitmap.n_2;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.qianfan.qfim.core.ImManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.cyrofen.base.entity.chat.KeyWordReplyEntity;
import com.cyrofen.base.entity.chat.ServicePushImageEntity;
import com.cyrofen.base.entity.event.chat.SendClassifyEvent;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.wedgit.ChatLongClickPopupWindow;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.StringUtils;

import fileprovider.FileUriUtil;

import com.wangjing.imageloader.ImageLoader;
import com.wangjing.imageloader.ImageOptions;

import imageurl.ImageUrlUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONObject;

import user.UserManager;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<QfMessage> messageData;
    public final AppCompatActivity activity;
    public final String chatId2;
    public final String chatId;
    /**
     * Hashtable gives synchronized access, since entries may be touched from timer threads as well
     * as the UI thread.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> imageUrls = new ArrayList<>();
    public final QfConversation conversation;
    public List<QfMessage> messages = new ArrayList<>();
    public final LayoutInflater inflater;
    public final float maxImageWidth;
    public final float bubbleMaxWidth;

    public ProgressDialog progressDialog;
    public final Handler handler;
    public boolean isGroupChat;
    public final Drawable placeholderDrawable = ActivityUtil.getContext().getDrawable(R.drawable.corner_3_c3c3c3);
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    public final ImManager.SendCallback listener;
    public final ClipboardManager clipboardManager;
    public final String avatarUrl;
    public final String userName;
    public final String groupAvatarUrl;
    public Custom2btnDialog confirmDialog;
    public final String nickname;
    public static Context appContext;
    public static final int MESSAGE_TYPE_2 = 2;
    public static final int MESSAGE_TYPE_3 = 3;
    public static final int MESSAGE_TYPE_4 = 4;
    public static final int MESSAGE_TYPE_5 = 5;
    public static final int MESSAGE_TYPE_6 = 6;
    public static final int MESSAGE_TYPE_7 = 7;
    public static final int MESSAGE_TYPE_10 = 10;
    public static final int MESSAGE_TYPE_22 = 22;
    public static final int MESSAGE_TYPE_31 = 31;
    public static final int MESSAGE_TYPE_32 = 32;
    /**
     * Shares the value 2 with MESSAGE_TYPE_2, so both names map to the same view type.
     */
    public static final int TYPE_SELF_TEXT = 2;
    public static final int MAX_REPLY_COUNT = 37;
    public String lastInput;


    public final void bindSayHi(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SayHiViewHolder sayHiViewHolder = (SayHiViewHolder) holder;

        try {
            bindTimestamp(sayHiViewHolder.timestamp, position);
            bindAvatarProgress(position, sayHiViewHolder.progressBar, sayHiViewHolder.statusImage);
            bindNameViews(sayHiViewHolder.ack, sayHiViewHolder.delivered, message);

            // A missing "sayHi" ext leaves both URLs empty: the picture loads from the formatted
            // empty URL and falls to the error image, and a click opens the profile screen.
            JSONObject jsonObjectExt = message.getJsonObjectExt("sayHi");
            String pictureUrl = "";
            String jumpUrl = "";

            if (jsonObjectExt != null) {
                String age = jsonObjectExt.getString("age");
                String distance = jsonObjectExt.getString("distance");
                String height = jsonObjectExt.getString("height");
                String image = jsonObjectExt.getString("image");
                String constellation = jsonObjectExt.getString("msg");
                // "redirect_url" is optional; when present and non-empty, a picture click opens
                // that link instead of the profile screen.
                if (jsonObjectExt.has("redirect_url")) {
                    jumpUrl = jsonObjectExt.getString("redirect_url");
                }
                if (image != null) {
                    pictureUrl = image;
                }
            }


            // The empty-string prefix keeps a null avatar URL from reaching Uri.parse as null; it
            // parses to the text "null" instead.
            AvatarLoader.INSTANCE.loadAvatar(sayHiViewHolder.userHead, Uri.parse("" + avatarUrl));

            ImageLoader.INSTANCE.loadUrl(sayHiViewHolder.pictureImage, ImageUrlUtil.format(pictureUrl), ImageOptions.Companion.builder()
                    .placeholder(transparentDrawable)
                    .error(R.mipmap.icon_pai_friend_failure)
                    .build());


            // Copied into a final local so the click listener captures the value resolved during
            // this bind.
            final String redirect = jumpUrl;
            sayHiViewHolder.picLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The profile opened here is the current user's uid taken from
                        // UserManager, not the uid of the message sender.
                        if (StringUtils.isEmpty(redirect)) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", String.valueOf(UserManager.getInstance().getUid()));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getAppContext().startActivity(intent);
                        } else {
                            LinkOpener.openUrl(getAppContext(), redirect, false);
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
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", String.valueOf(UserManager.getInstance().getUid()));
                    getAppContext().startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindPlaceholder(QfMessage message) {

    }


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
                public void onClick(View v) {

                    saveImage(ChatActivityAdapter.this, content);
                }
            };
        }


    }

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
                public void onClick(View v) {
                    // A conversation of type 1 recalls through the private-message path; any other
                    // type goes through the group path; with no conversation the tap does nothing.
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            ImManager.Companion.recallPrivateMessage(message);
                        } else {
                            ImManager.Companion.recallGroupMessage(message);
                        }
                    }
                }
            };
        }
    }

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

    public static class GroupNoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView notice;

        public GroupNoticeViewHolder(View view) {
            super(view);
            timestamp = (TextView) view.findViewById(R.id.timestamp);
            notice = (TextView) view.findViewById(R.id.tv_group_notice);
        }
    }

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
        // Coalesces redraw requests: if a type-0 message is already queued, another one would only
        // repeat the same refresh, so repeated calls before the handler runs collapse into a
        // single update.
        if (uiHandler.hasMessages(0)) {
            return;
        }
        Message msg = uiHandler.obtainMessage(0);
        uiHandler.sendMessage(msg);
    }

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
            // View type 3 carries an image message body; every other type routed here is read from
            // the "showData" JSON ext, and a missing or malformed ext throws and is swallowed by
            // the catch below, leaving the holder partly bound.
            if (getItemViewType(position) == MESSAGE_TYPE_3) {
                QfImageMessageContent content = (QfImageMessageContent) message.getContentObject();

                bitmapWidth = content.getWidth();
                bitmapHeight = content.getHeight();
                cover = content.getCover();
                pictureUrl = content.getUrl();
                // Falls back to the full image when no cover exists, so the thumbnail never loads
                // from an empty string.
                if (StringUtils.isEmpty(cover)) {
                    cover = pictureUrl;
                }

            } else {
                ServicePushImageEntity servicePushImageEntity = JSON.parseObject(message.getStringExt("showData"), ServicePushImageEntity.class);
                bitmapWidth = servicePushImageEntity.getWidth();
                bitmapHeight = servicePushImageEntity.getHeight();
                cover = servicePushImageEntity.getIcon();
                // Pushed images carry only an icon, so the same URL serves as both thumbnail and
                // full image.
                pictureUrl = servicePushImageEntity.getIcon();
            }


            FloatSize attachmentSize = new FloatSize();
            attachmentSize.rawX = bitmapWidth;
            attachmentSize.height = bitmapHeight;
            // Scaling returns a new size that is used for the layout params; the size read from
            // the message is only its input.
            FloatSize scaledSize = scaleSize(attachmentSize);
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

                    showBigImage(ChatActivityAdapter.this, finalPictureUrl, message);

                }
            });


            final String imageUrl = pictureUrl;
            pictureViewHolder.picture.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    Logger.e("setOnLongClickListener", "iv_receive_Picture");
                    // Images whose URL contains "bigface" get their own menu; all others get save,
                    // quote and message items.
                    if (imageUrl.contains("bigface")) {
                        showBigFaceMenu(ChatActivityAdapter.this, pictureViewHolder.picture, imageUrl, message);
                    } else {
                        ChatLongClickPopupWindow.create(getAppContext()).setStyle(1)
                                .addItem(new SaveImageMenuItem(imageUrl))
                                .addItem(new QuoteMenuItem(message))
                                .addItem(new ChatMessageMenuItem(message))
                                .show(pictureViewHolder.picture);
                    }
                    // Returning true consumes the long press, so the click listener does not also
                    // open the large image.
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a type-0 message unconditionally, unlike scheduleUpdate, so a duplicate may be queued;
     * the type-2 message that follows carries the position in arg1 and is handled after it, since
     * both go to the same handler in order.
     */
    public void sendPositionMessage(int position) {
        uiHandler.sendMessage(uiHandler.obtainMessage(0));

        //记录 更新位置
        Message msg = uiHandler.obtainMessage(2);
        msg.arg1 = position;
        uiHandler.sendMessage(msg);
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
                public void onClick(View v) {
                    // The popup is dismissed before the quote callback, so the UI the listener
                    // opens is not covered by the menu; a missing listener makes the tap only
                    // close the menu.
                    dismissPopup();
                    if (getMessageListener(ChatActivityAdapter.this) != null) {
                        getMessageListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }
    }

    public final void bindSendPicture(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            SendPictureViewHolder sendPictureViewHolder = (SendPictureViewHolder) holder;
            bindTimestamp(sendPictureViewHolder.time, position);
            showLoadingImage(sendPictureViewHolder.userHead);
            bindNameViews(sendPictureViewHolder.ack, sendPictureViewHolder.delivered, message);

            QfImageMessageContent body = (QfImageMessageContent) message.getContentObject();
            final String localPath = body.getLocal_path();

            // Sender-side images prefer the local file while it exists, so the picture shows
            // before or without an upload; otherwise the remote cover or URL is used.
            if (localPath != null && new File(localPath).exists()) {
                Logger.e("图片","文件存在");
                // local image generated
                final BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes only the bounds, so the width and height are read without allocating the
                // bitmap.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(localPath, options);
                FloatSize floatSize = new FloatSize();
                floatSize.rawX = (float) options.outWidth;
                floatSize.height = (float) options.outHeight;
                Logger.e("bitmap", "bitmapWidth==>" + floatSize.rawX);
                Logger.e("bitmap", "bitmapHeight==>" + floatSize.height);

                // A file that cannot be decoded reports zero or negative sizes; a fixed 200 by 200
                // box is used instead of scaling, which keeps the view from collapsing to zero.
                if (options.outWidth > 0 && options.outHeight > 0) {
                    floatSize = scaleSize(floatSize);
                } else {
                    floatSize.rawX = 200;
                    floatSize.height = 200;
                }

                sendPictureViewHolder.pictureLayout.setGravity(Gravity.RIGHT);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) floatSize.rawX, (int) floatSize.height);
                sendPictureViewHolder.picture.setLayoutParams(layoutParams);

                Uri uri = FileUriUtil.getUri(appContext, localPath);
                ImageLoader.INSTANCE.loadUri(sendPictureViewHolder.picture, uri, ImageOptions.Companion.builder()
                        .error(R.color.color_c3c3c3)
                        .cornerRadius(3)
                        .placeholder(placeholderDrawable)
                        .build());

                sendPictureViewHolder.picture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        showBigImage(ChatActivityAdapter.this, localPath, message);
                    }
                });

                // Called again after the local image is set; the call at the top of the method has
                // already run once for this message.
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
                // The return value is ignored here, so the layout uses whatever scaleSize leaves
                // in this object, not a returned copy as in the local-file branch.
                scaleSize(floatSize);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) floatSize.rawX, (int) floatSize.height);
                sendPictureViewHolder.picture.setLayoutParams(layoutParams);
                Uri parse = Uri.parse(thumbnail);

                Glide.with(sendPictureViewHolder.picture).load(parse)
                        .A0(placeholderDrawable)
                        .z(R.color.color_c3c3c3)
                        .t1(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                // The name views are refreshed only once the remote image has
                                // arrived; returning false in both callbacks lets Glide still set
                                // the image or error drawable itself.
                                bindTextViews(ChatActivityAdapter.this, sendPictureViewHolder.ack, sendPictureViewHolder.delivered, message);
                                return false;
                            }
                        })
                        .Q0(new MultiTransformation<>(new n_2(), new i0_2(DensityUtil.dp2px(appContext, 3.0F))))
                .into(sendPictureViewHolder.picture);

                sendPictureViewHolder.picture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showBigImage(ChatActivityAdapter.this, url, message);

                    }
                });
            }

            sendPictureViewHolder.picture.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.create(getAppContext())
                            .addItem(new ChatMessageMenuItem(message))
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new RecallMenuItem(message))
                            .setStyle(2).
                            show(sendPictureViewHolder.picture);
                    return true;
                }
            });

            bindAvatarProgress(position, sendPictureViewHolder.progressBar, sendPictureViewHolder.status);
            // Status 1 means sending, which matches sendMessageByType. The listener is attached to
            // the message, not the holder, so progress callbacks come from whatever thread the IM
            // layer uses and are posted to the UI thread before touching views.
            if (message.getSend_status() == 1) {
                sendPictureViewHolder.percentage.setVisibility(View.VISIBLE);
                sendPictureViewHolder.percentage.setText("0%");
                // Each rebind while sending replaces the listener on the message, so only the
                // holder bound last receives progress.
                message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onProgress(final int progress) {
                        getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sendPictureViewHolder.percentage.setText(progress + "%");
                            }
                        });
                    }

                    @Override
                    public void onSuccess() {
                        getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sendPictureViewHolder.progressBar.setVisibility(View.GONE);
                                sendPictureViewHolder.percentage.setVisibility(View.GONE);
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String desc) {
                        getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sendPictureViewHolder.progressBar.setVisibility(View.GONE);
                                sendPictureViewHolder.percentage.setVisibility(View.GONE);
                                sendPictureViewHolder.status.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
            } else {
                // Hidden for any status other than sending, so a recycled holder never shows a
                // stale percentage.
                sendPictureViewHolder.percentage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Debounces both message types 0 and 1: any queued ones are dropped and each is re-posted 50
     * ms later, so a burst of calls within 50 ms yields one message of each type, sent after the
     * last call.
     */
    public void rescheduleDelayed() {
        uiHandler.removeMessages(0);
        uiHandler.removeMessages(1);
        uiHandler.sendEmptyMessageDelayed(0, 50);
        uiHandler.sendEmptyMessageDelayed(1, 50);
    }

    public final void bindKeyWordReply(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        KeyWordReplyView keyWordReplyView = (KeyWordReplyView) holder;

        List<KeyWordReplyEntity> keyWordMessage = null;

        // No try block guards this parse, so malformed "showData" propagates out of the bind. A
        // null or empty list leaves the previous data in the recycled holder's inner adapter.
        keyWordMessage = JSON.parseArray(message.getStringExt("showData"), KeyWordReplyEntity.class);


        bindTimestamp(keyWordReplyView.timestampView, position);
        bindAvatar(message, keyWordReplyView.headView);
        bindSenderName(message, keyWordReplyView.nameView);
        if (keyWordMessage != null && keyWordMessage.size() > 0) {
            keyWordReplyView.keywordAdapter.setData(keyWordMessage);
            // Taps on a keyword are forwarded as text to the text listener.
            keyWordReplyView.keywordAdapter.setOnItemClickListener(text -> {

                notifyTextListener(text);
            });

        }


    }

    /**
     * Only group chats hold the tips entry. The probe message with the "meet_tips" ext finds it
     * only if QfMessage equality compares the ext, and remove deletes the first equal entry.
     */
    public void removeMeetTips() {
        if (!isGroupChat) {
            return;
        }
        QfMessage qfMessage = new QfMessage();
        qfMessage.putExt("meet_tips", "tips");
        if (messages != null && messages.contains(qfMessage)) {
            messages.remove(qfMessage);
        }
    }


    public final void bindClassify(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ClassifyViewHolder classifyViewHolder = (ClassifyViewHolder) holder;
        bindTimestamp(classifyViewHolder.timestamp, position);

        try {
            JSONObject jsonObjectExt = null;
            // The ext is optional; without it nothing in the holder except the timestamp is
            // rebound, so recycled views keep their old content and click handler.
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

                // The empty-string prefix turns a null value into the text "null" rather than
                // passing null to setText.
                classifyViewHolder.content.setText("" + classify_info_content);
                ImageLoader.INSTANCE.loadUrl(classifyViewHolder.avatar, classify_info_image, ImageOptions.Companion
                        .placeholder(R.mipmap.bg_classify_noimage)
                        .error(R.mipmap.bg_classify_noimage)
                        .centerCrop().build());

                classifyViewHolder.sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Fast repeated taps are ignored, so one classify event is posted per
                        // deliberate tap.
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
     * Marks the message as sending (status 1) before dispatch, so a rebind during the send shows
     * progress; types outside 1 to 5 are not sent but still trigger the position update.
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
                ImManager.Companion.getInstance().sendFileMessage(conversation.getType(), message, listener);
                break;
            case 4:
                ImManager.Companion.getInstance().sendVideoMessage(conversation.getType(), message, listener);
                break;
            case 5:
                ImManager.Companion.getInstance().sendAudioMessage(conversation.getType(), message, listener);
                break;
            default:
                break;
        }
        // Runs for every type, including unsent ones, so the list is refreshed and the position
        // recorded either way.
        sendPositionMessage(position);
    }


    /**
     * Mutable pair of width (rawX) and height; callers set both, then pass it through scaleSize
     * and cast to int for layout params, truncating fractions.
     */
    public class FloatSize {
        public float rawX, height;
    }

}
