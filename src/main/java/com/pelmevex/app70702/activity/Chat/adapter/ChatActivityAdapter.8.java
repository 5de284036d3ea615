package com.pelmevex.app70702.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Chat.ServiceDetailActivity;
import com.pelmevex.app70702.activity.My.PersonHomeActivity;
import com.pelmevex.app70702.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app70702.util.SmileUtils;
import com.pelmevex.app70702.util.LinkOpener;
import com.qianfan.qfim.core.ImManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.cyrofen.base.entity.chat.ServicePushTemplateEntity;
import com.cyrofen.base.entity.chat.ServicePushTextEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.TextContentUtil;
import com.cyrofen.base.wedgit.ChatLongClickPopupWindow;
import com.wangjing.utilslibrary.ResourceUtils;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.wangjing.imageloader.ImageLoader;
import com.wangjing.imageloader.ImageOptions;
import limited.LimitedMessageChecker;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This context is static, so it is shared by every adapter instance and outlives any single
     * one.
     */
    public static Context mAppContext;
    public final String toChatUsername;
    public final AppCompatActivity activity;
    public final Handler handler;
    public final LayoutInflater inflater;
    public final String userName;
    public final String avatarUrl;
    public final String nickname;
    public final String groupAvatarUrl;
    public boolean isGroupChat;
    /**
     * -1 is the "nothing selected" value that the avatar click reads as "open the user profile".
     */
    public int selectedPosition = -1;
    public ProgressDialog progressDialog;
    public static final int MESSAGE_TYPE_2 = 2;

    public static final int MESSAGE_TYPE_10 = 10;
    public static final int MESSAGE_TYPE_16 = 16;
    public static final int MESSAGE_TYPE_21 = 21;
    public static final int MESSAGE_TYPE_22 = 22;
    public static final int MESSAGE_TYPE_27 = 27;
    public static final int MESSAGE_TYPE_28 = 28;
    public static final int MESSAGE_TYPE_29 = 29;
    public static final int MESSAGE_TYPE_30 = 30;
    public static final int MESSAGE_TYPE_31 = 31;
    public static final int MESSAGE_TYPE_32 = 32;

    /**
     * A Hashtable keeps access to the timer map synchronized across threads.
     */
    public final Map<String, Timer> timers = new Hashtable<String, Timer>();

    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> imageUrls = new ArrayList<>();



    /**
     * 名片
     */
    public final void bindReceivedShareCard(RecyclerView.ViewHolder holder, final int position, final QfMessage item) {
        // A holder of the wrong type throws ClassCastException, which this outer catch swallows,
        // so the row keeps whatever the recycled view showed before.
        try {
            final ReceivedPictureViewHolder2 viewHolder = (ReceivedPictureViewHolder2) holder;
            bindTimestamp(viewHolder.timestamp, position);
            bindAvatar(item, viewHolder.userHead);
            bindSenderName(item, viewHolder.receiveName);

            // JSON errors are caught separately so that a broken card payload still leaves the
            // long-press menu below bound.
            try {
                if (item.containsKey("shareInfo")) {
                    JSONObject shareInfo = item.getJsonObjectExt("shareInfo");
                    if (shareInfo != null) {
                        String shareTitle = shareInfo.has("shareTitle") ? shareInfo.getString("shareTitle") : "";
                        String shareImageUrl = shareInfo.has("shareImageURL") ? shareInfo.getString("shareImageURL") : "";
                        // An is_user of 1 labels a personal card, and any other value labels an
                        // enterprise card. When the key is absent, the card defaults to personal.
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
                        // An empty or missing shareImageURL falls back to the app launcher icon
                        // rather than leaving the avatar blank.
                        if (!TextUtils.isEmpty(shareImageUrl)) {
                            ImageLoader.INSTANCE.displayImage(viewHolder.avatar, shareImageUrl, ImageOptions.INSTANCE.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                        } else {
                            ImageLoader.INSTANCE.displayResource(viewHolder.avatar, R.mipmap.ic_launcher, ImageOptions.INSTANCE.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                        }
                        // The click listener is set even when shareDirect is empty, so the link
                        // opener receives "" in that case.
                        viewHolder.picRow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LinkOpener.openLink(getAppContext(), shareDirect, false);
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
                    // Type 1 is the received-message popup, which offers only quote and copy.
                    ChatLongClickPopupWindow.with(getAppContext())
                            .setType(1).addItem(new QuoteMenuItem(item)).addItem(new ChatMessageMenuItem(item))
                            .showAt(viewHolder.picRow);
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
        try {
            GroupSentViewHolder viewHolder = (GroupSentViewHolder) holder;
            bindTimestamp(viewHolder.timestamp, position);
            // Sent rows show the local user's own head image, not a sender avatar from the
            // message.
            showLoadingImage(viewHolder.userHead);
            bindAvatarProgress(position, viewHolder.progressBar, viewHolder.status);

            // Same parsing rules as the received card: is_user 1 or a missing key means personal,
            // anything else means enterprise, and missing strings become "".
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
                            LinkOpener.openLink(getAppContext(), shareDirect, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            viewHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Type 2 is the sent-message popup, which adds recall to quote and copy.
                    ChatLongClickPopupWindow.with(getAppContext()).setType(2).addItem(new QuoteMenuItem(item)).addItem(new ChatMessageMenuItem(item)).addItem(new RecallMenuItem(item)).showAt(viewHolder.pictureLayout);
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
        // There is no try block here. A malformed showData or a failed cast propagates to the
        // caller, and a null parse result fails on the next line.
        final TemplateViewHolder viewHolder = (TemplateViewHolder) holder;
        bindTimestamp(viewHolder.timestamp, position);
        final ServicePushTemplateEntity template = JSON.parseObject(item.getStringExt("showData"), ServicePushTemplateEntity.class);
        viewHolder.title.setText(template.getTitle());
        viewHolder.date.setText(template.getDate());
        // The settings list is shown only when it holds at least one entry. A null or empty list
        // hides it.
        if (template.getSetting() != null && template.getSetting().size() > 0) {
            viewHolder.recyclerView.setVisibility(View.VISIBLE);
            viewHolder.getAdapter().setData(template.getSetting());
        } else {
            viewHolder.recyclerView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(template.getContent())) {
            viewHolder.content.setVisibility(View.VISIBLE);
            viewHolder.content.setText(template.getContent());
            // The top margin separates the content from the settings list. It drops to 0 when the
            // list is hidden, so the content does not start with a gap.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.content.getLayoutParams();
            if (viewHolder.recyclerView.getVisibility() == View.GONE) {
                params.topMargin = 0;
            } else {
                params.topMargin = (int) ResourceUtils.getDimension(R.dimen.template_content_margin_top);
            }
        } else {
            viewHolder.content.setVisibility(View.GONE);
        }

        // The whole row becomes clickable only when a URL is present. The detail link and divider
        // are hidden otherwise.
        if (!TextUtils.isEmpty(template.getUrl())) {
            viewHolder.detailLayout.setVisibility(View.VISIBLE);
            viewHolder.divider.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LinkOpener.openLink(getAppContext(), template.getUrl(), false);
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
        try {
            final ReceivedReferenceViewHolder viewHolder = (ReceivedReferenceViewHolder) holder;
            bindTimestamp(viewHolder.timestamp, position);
            bindAvatar(item, viewHolder.userHead);
            bindSenderName(item, viewHolder.receiveName);
            SpannableStringBuilder span = new SpannableStringBuilder();
            String text = "";
            // View type 0 reads the text from the IM text content. Every other type parses
            // showData as a service push. If type 0 carries non-text content, text stays "".
            if (getItemViewType(position) == 0) {
                if (item.getContentObject() instanceof QfTextMessageContent) {
                    QfTextMessageContent content = (QfTextMessageContent) item.getContentObject();
                    text = content.getMessageText();
                }
            } else {
                ServicePushTextEntity servicePushTextEntity = JSON.parseObject(item.getStringExt("showData"), ServicePushTextEntity.class);
                text = servicePushTextEntity.getContent();
            }

            // A limited message never shows its real text. It shows the server-supplied
            // limitedStr, or the fixed fallback when that is empty.
            if (LimitedMessageChecker.isLimited(item)) {
                String limitedStr = item.getStringExt("limitedStr");
                if (TextUtils.isEmpty(limitedStr)) {
                    limitedStr = "暂不支持此类型消息";
                }
                span = SmileUtils.getSmiledText(mAppContext, limitedStr);
            } else {
                span = SmileUtils.getSmiledText(mAppContext, text, viewHolder.content, R.color.color_15bfff);
            }
            // 追加跳转链接
            try {
                // The extension key is spelled "redirct" and must match the sender's payload
                // exactly. Each entry appends one link to the same span, in array order.
                JSONArray msgRedirectArr = item.getJsonArrayExt("redirct");
                if (msgRedirectArr != null) {
                    List<ChatAdminDirectEntity> redirectEntities = JSON.parseArray(msgRedirectArr.toString(), ChatAdminDirectEntity.class);
                    for (ChatAdminDirectEntity entity : redirectEntities) {
                        TextContentUtil.appendRedirectLink(mAppContext, viewHolder.content, span, entity.getRedirect_name(), entity.getRedirct_url(), R.color.color_15bfff);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 设置内容
            viewHolder.content.setText(span, TextView.BufferType.SPANNABLE);
            // The last argument is false for received messages and true for sent ones.
            showFreeCopyMenu(item, viewHolder.content, position, false);
            bindLongClickMenu(viewHolder.referenceLayout, item);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * 文本消息
     */
    public final void bindTypedTextMessage(RecyclerView.ViewHolder holder, final int position, final QfMessage item) {
        try {
            final SentReferenceViewHolder viewHolder = (SentReferenceViewHolder) holder;
            bindTimestamp(viewHolder.timestamp, position);
            showLoadingImage(viewHolder.userHead);
            bindNameViews(viewHolder.ack, viewHolder.delivered, item);
            bindAvatarProgress(position, viewHolder.progressBar, viewHolder.sendFailIcon);
            bindLongClickMenu(viewHolder.referenceLayout, item);
            // This cast assumes sent rows of this type always hold text content. Anything else is
            // caught by the outer handler.
            QfTextMessageContent content = (QfTextMessageContent) item.getContentObject();
            String text = content.getMessageText();
            SpannableStringBuilder span;
            // String.matches treats the resource string as a regular expression that must match
            // the whole text, while replace treats it as literal. The checks run in order and the
            // first match wins.
            if (text.matches(mAppContext.getResources().getString(R.string.chat_file))) {
                text = text.replace(mAppContext.getResources().getString(R.string.chat_file), mAppContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(mAppContext, text);
            } else if (text.matches(mAppContext.getResources().getString(R.string.chat_map))) {
                text = text.replace(mAppContext.getResources().getString(R.string.chat_map), mAppContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(mAppContext, text);

            } else if (text.matches(mAppContext.getResources().getString(R.string.chat_picture))) {
                text = text.replace(mAppContext.getResources().getString(R.string.chat_picture), mAppContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(mAppContext, text);

            } else if (text.matches(mAppContext.getResources().getString(R.string.chat_voice))) {
                text = text.replace(mAppContext.getResources().getString(R.string.chat_voice), mAppContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(mAppContext, text);
            } else if (text.matches(mAppContext.getResources().getString(R.string.chat_video))) {
                text = text.replace(mAppContext.getResources().getString(R.string.chat_video), mAppContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(mAppContext, text);
            } else {
                // This branch is reached only when none of the placeholder patterns matched.
                // Limited messages then use limitedStr or the fallback, just as received text
                // does.
                if (LimitedMessageChecker.isLimited(item)) {
                    String limitedStr = item.getStringExt("limitedStr");
                    if (TextUtils.isEmpty(limitedStr)) {
                        limitedStr = "暂不支持此类型消息";
                    }
                    span = SmileUtils.getSmiledText(mAppContext, limitedStr);
                } else {
                    // Sent text uses a different link colour from received text.
                    span = SmileUtils.getSmiledText(mAppContext, text, viewHolder.content, R.color.color_b0edff);
                }
            }
            viewHolder.content.setText(span, TextView.BufferType.SPANNABLE);
            showFreeCopyMenu(item, viewHolder.content, position, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This is a thin delegate, so every bind method shares one timestamp rule.
     */
    public final void bindTimestamp(TextView timerTextView, final int position) {
        bindTimeView(timerTextView, position);
    }

    public final void bindAvatar(final QfMessage message, ImageView iView) {
        String avatar = message.getStringExt("from_avatar");
        // The group avatar replaces the sender's own avatar only when a group avatar URL is set
        // and the message has chat type 1. Prefixing "" turns a null value into the text "null"
        // rather than passing null to Uri.parse.
        if (TextUtils.isEmpty(groupAvatarUrl) || message.getChat_type() != 1) {
            AvatarLoader.INSTANCE.displayAvatar(iView, Uri.parse("" + avatar));
        } else {
            AvatarLoader.INSTANCE.displayAvatar(iView, Uri.parse("" + groupAvatarUrl));
        }

        iView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 负值打开用户主页，否则打开服务详情
                if (getSelectedPosition(ChatActivityAdapter.this) < 0) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", message.getStringExt("from_uid"));
                    getAppContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getAppContext(), ServiceDetailActivity.class);
                    intent.putExtra("service_id", getSelectedPosition(ChatActivityAdapter.this));
                    getAppContext().startActivity(intent);
                }
            }
        });

        iView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-pressing an avatar does nothing for chat type 1. For other types it hands
                // the sender's uid and nickname to the listener, if one is set. It returns true in
                // both cases so no click follows.
                if (message.getChat_type() != 1) {
                    String senderNickname = message.getStringExt("from_nickname");
                    String senderId = message.getStringExt("from_uid");
                    if (getVideoSaveListener(ChatActivityAdapter.this) != null) {
                        getVideoSaveListener(ChatActivityAdapter.this).onPairAction(senderId, senderNickname);
                    }
                }
                return true;
            }
        });

    }

    public static class ReceivedPictureViewHolder2 extends RecyclerView.ViewHolder {
        public ImageView userHead;
        public TextView timestamp;
        public ImageView avatar;
        public TextView receiveName;
        public TextView userName;
        public LinearLayout picRow;
        public TextView message;


        /**
         * The view ids must exist in the received-card layout. A missing id leaves its field null,
         * which fails later during binding.
         */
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
     * The quote action closes the popup first and then notifies the listener. Without a listener,
     * it only closes the popup.
     */
    public class QuoteMenuItem implements ChatLongClickPopupWindow.PopupItem {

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
                    dismissPopup();
                    if (getMessageListener(ChatActivityAdapter.this) != null) {
                        getMessageListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }
    }

    /**
     * Recall picks the group or private path from the current conversation type, where 1 means
     * group. It does nothing when there is no conversation.
     */
    public class RecallMenuItem implements ChatLongClickPopupWindow.PopupItem {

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
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            ImManager.INSTANCE.recallGroupMessage(message);
                        } else {
                            ImManager.INSTANCE.recallPrivateMessage(message);
                        }
                    }
                }
            };
        }
    }

}
