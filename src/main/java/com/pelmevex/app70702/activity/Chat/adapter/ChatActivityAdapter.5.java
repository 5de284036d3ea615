package com.pelmevex.app70702.activity.Chat.adapter;
import android.content.ClipData;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Chat.ChatActivity;
import com.pelmevex.app70702.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app70702.util.ChatTimeUtils;
import com.pelmevex.app70702.util.SmileUtils;
import com.qianfan.qfim.core.QfImManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView;
import com.cyrofen.base.entity.chat.ChatRedPacketEntity;
import com.cyrofen.base.entity.packet.SendPacketEntity;
import com.cyrofen.base.util.RedPacketUtil;
import com.cyrofen.base.util.TextContentUtil;
import com.cyrofen.base.wedgit.ChatLongClickPopupWindow;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import account.UserDataManager;
import datetime.DateTimeUtils;
import brivivex.MessageCacheManager;
import listener.NoDoubleClickListener;
import msgtype.MessageTypeChecker;

// RecyclerView adapter for the chat message list.
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final float baseSize;
    public final float bubbleRadius;
    public final float bubbleMaxWidth;
    public final float bubbleMinWidth;
    public boolean isGroupChat;
    public static final int MESSAGE_TYPE_31 = 31;
    public static final int MESSAGE_TYPE_32 = 32;

    public static final int MESSAGE_TYPE_15 = 15;
    public static final int MESSAGE_TYPE_16 = 16;
    public static final int MESSAGE_TYPE_17 = 17;
    public static final int MESSAGE_TYPE_18 = 18;
    public static final int MESSAGE_TYPE_19 = 19;
    public static final int MESSAGE_TYPE_2 = 2;

    public static Context appContext;
    public final AppCompatActivity activity;

    public final String chatId;
    public final String chatName;
    public final String nickname;
    public final String avatarUrl;
    public final String myAvatarUrl;
    public final String eid;

    public final LayoutInflater inflater;
    public final QfConversation conversation;
    public static List<com.cyrofen.base.wedgit.freecopy.SelectableTextHelper> copyItems = new ArrayList<>();

    public final Map<String, Timer> timers = new Hashtable<String, Timer>();
    public final Handler handler;
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> imageUrls = new ArrayList<>();
    public VoicePlayClickListener currentItem = null;
    public Map<String, VoicePlayClickListener> actionItems = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();

    public List<QfMessage> messages = new ArrayList<>();

    public void setListener(VoicePlayClickListener listener) {
        currentItem = listener;
    }

    public static class GroupNoticeViewHolder2 extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView notice;

        public GroupNoticeViewHolder2(View view) {
            super(view);
            timestamp = (TextView) view.findViewById(R.id.timestamp);
            notice = (TextView) view.findViewById(R.id.tv_group_notice);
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

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return messages == null ? 0 : messages.size();
    }

    /**
     * Send status only matters for outgoing messages (direct == 1); received rows are left as they
     * are. Status 3 shows the retry icon, 2 hides both views, and any other value shows the
     * spinner.
     */
    public final void updateSendStatus(int pos, ProgressBar progressBar, ImageView statusView) {
        final QfMessage message = messages.get(pos);
        if (1 == message.getDirect()) { //发出
            switch (message.getSend_status()) {
                case 3:
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    // The listener captures this position; if rows shift before the tap, the
                    // resend uses the position from the last bind.
                    statusView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            resendMessage(ChatActivityAdapter.this, message, pos);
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
     * Shows the time label on the first row always. On later rows it is hidden when
     * DateTimeUtils.isCloseEnough says this message's send time is near the previous row's, so a
     * run of quick messages shares one label.
     */
    public final void bindTimeView(TextView timestamp, int position) {
        final long timeInMillis = messages.get(position).getSend_time();
        if (position == 0) {
            timestamp.setText(ChatTimeUtils.formatTime(new Date(timeInMillis)));
            timestamp.setVisibility(View.VISIBLE);
        } else {
            // hide the time stamp when it is close to the previous message's time
            QfMessage prevMessage = messages.get(position - 1);
            // A null previous entry forces the label to show instead of skipping the comparison.
            if (prevMessage != null && DateTimeUtils.isCloseEnough(timeInMillis, prevMessage.getSend_time())) {
                timestamp.setVisibility(View.GONE);
            } else {
                timestamp.setText(ChatTimeUtils.formatTime(new Date(timeInMillis)));
                timestamp.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Handler message 2 is the refresh request this adapter posts.
     */
    public final void postRefresh() {
        handler.sendEmptyMessage(2);
    }

    /**
     * Sent messages show a fixed local string; received ones show the message content, which
     * carries the recall text.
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
     * Handler message 4 is sent before the fast-click guard, so it fires even for a repeated tap
     * that is then ignored.
     */
    public final void openRedPacket(QfMessage message) {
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
            // Missing packet fields fall back to id 0, empty text, status 0 and an empty failure
            // message rather than aborting.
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
            // Chat type 1 is a one-to-one chat: the other party's uid comes from
            // ChatActivity.toUserUid and the name and avatar from this adapter's fields. Otherwise
            // it is treated as a group, and the sender's uid, name and avatar come from the
            // message's own extras.
            if (message.getChat_type() == 1) {
                entity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
                if (message.getDirect() == 1) {
                    entity.setUid(UserDataManager.getInstance().getUid());
                    entity.setUserName(UserDataManager.getInstance().getUserName());
                    entity.setUserAvatar(myAvatarUrl);
                } else {
                    // Integer.parseInt throws NumberFormatException on a non-numeric uid; it is
                    // caught below and the packet is not opened.
                    entity.setUid(Integer.parseInt(ChatActivity.toUserUid));
                    entity.setUserName(nickname);
                    entity.setUserAvatar(avatarUrl);
                }
            } else {
                entity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP);
                if (message.getDirect() == 1) {
                    entity.setUid(UserDataManager.getInstance().getUid());
                    entity.setUserName(UserDataManager.getInstance().getUserName());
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

    @Override
    public int getItemViewType(int position) {
        QfMessage message = messages.get(position);
        // A null entry gets type -1, so the view-holder factory must handle -1 as well as the
        // regular types.
        if (message == null) {
            return -1;
        }
        // Reading the "meet_tips" extra can throw; the exception is swallowed and classification
        // goes on with the remaining rules.
        try {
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

        // Types -1, 2, 3, 4 and 5 and any unlisted type return here. Only types 0 and 1 fall
        // through to the extra-based checks below, and type 0 with "sys_msg" returns 27 straight
        // away.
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

        // Sensitive-word hints come before red packets, cards and other extras, so a flagged
        // message always shows as the hint layout (42).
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

        // "encounter" counts only when its JSON object is present and has at least one key; an
        // empty object falls through to the later checks.
        if (message.containsKey("encounter") && message.getJsonObjectExt("encounter") != null && message.getJsonObjectExt("encounter").length() > 0) {
            return direct == 0 ? 18 : 19;
        }

        if (message.containsKey("sys_msg")) { //通用提示
            return 27;
        }

        // In a group chat, a message with no "from_uid" is treated as a group notice before any
        // "showType", "classify" or "shareInfo" check.
        if (message.getChat_type() == 2 && TextUtils.isEmpty(message.getStringExt("from_uid"))) { // 群通知
            return 22;
        }
        // Only showType values 100, 101, 200, 201 and 300 map to a layout. Any other value falls
        // through to the checks after this block.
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
        if (message.containsKey("shareInfo")) {
            // getInteger returns a boxed value, so a "shareInfo" object without "shareType" fails
            // on unboxing here.
            int shareType = message.getFastJsonObjectExt("shareInfo").getInteger("shareType");
            if (shareType == 5) {
                return direct == 0 ? 30 : 31;
            } else {
                return direct == 0 ? 28 : 29;
            }
        }

        // This second group-notice check applies only to messages that carry a sender but have the
        // "group_notice" flag set to 1.
        if (message.getChat_type() == 2 && message.getIntExt("group_notice") == 1) {
            return 22;
        }
        return direct == 0 ? 0 : 1;
    }

    /**
     * The whole bind is wrapped in a catch-all, so any failure leaves the row with whatever text
     * and icon it last held.
     */
    public final void bindSystemMessage(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            GroupNoticeViewHolder2 viewHolder = (GroupNoticeViewHolder2) holder;
            bindTimestamp(viewHolder.timestamp, position);
            String content = message.getContent();
            // Type 0 clears the left icon and type 1 shows the red-packet icon. Other values leave
            // the icon from the view's previous bind in place.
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
            SpannableStringBuilder spannableString = SmileUtils.getSmiledText(appContext, content, viewHolder.notice, R.color.color_15bfff);
            JSONArray jsonArray = null;
            // The extra key is spelled "redirct" and must match the sender's spelling exactly.
            if (message.containsKey("redirct")) {
                try {
                    jsonArray = message.getJsonArrayExt("redirct");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (jsonArray != null) {
                String arrStr = jsonArray.toString();
                // Each entry adds a link span onto the same builder, so all links are applied
                // before setText.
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
     * Any earlier popup is dismissed first, so only one menu is open at a time.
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
        // The last argument makes the popup focusable, so it takes the Back key and outside taps.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        // 获取控件在屏幕上的位置
        int location[] = new int[2];
        v.getLocationOnScreen(location);

        // The type chooses the first menu action: 1 copies the text, 3 adds a "bigface" image to
        // smiles or saves it, 4 saves a video, and 5 and 6 hide the action. Type 2 and any other
        // value show a cancel entry.
        switch (type) {
            case 1://复制
                tv_copy.setVisibility(View.VISIBLE);
                divier.setVisibility(View.VISIBLE);
                tv_copy.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getClipboard(ChatActivityAdapter.this) != null) {
                            try {
                                if (message != null) {
                                    // Appending "" turns a null content into the string "null"
                                    // instead of throwing.
                                    getClipboard(ChatActivityAdapter.this).setPrimaryClip(ClipData.newPlainText(null, message.getContent() + ""));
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
                            addToSmiles(ChatActivityAdapter.this, text);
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
                            saveImage(ChatActivityAdapter.this, text);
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
                        // This cast assumes type 4 is only used for video messages; any other
                        // content type throws ClassCastException here.
                        final QfVideoMessageContent content = (QfVideoMessageContent) message.getContentObject();
                        String url = content.getUrl();
                        // The timestamp suffix keeps each saved file name distinct, e.g.
                        // qf_im_video_1700000000000.
                        String fileName = ("qf_im_video_" + System.currentTimeMillis());
                        saveVideo(ChatActivityAdapter.this, url, fileName);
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

        // Recall is offered only on messages this user sent. Conversation type 1 uses the chat
        // recall call; every other type uses the group one.
        if (message.getDirect() == 1) {
            divier_recall.setVisibility(View.VISIBLE);
            tv_recall.setVisibility(View.VISIBLE);
            tv_recall.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getConversation(ChatActivityAdapter.this).getType() == 1) {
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
                        // This removes the item by its bound position from the conversation list.
                        // If rows moved after the popup opened, a different message could be
                        // removed.
                        getConversation(ChatActivityAdapter.this).getMessageList().remove(position);
                        MessageCacheManager.INSTANCE.saveMessage(message);
                    }
                    // After removal the UI handler gets message 0, then message 2 with arg1 set to
                    // the new last index, e.g. 9 messages left gives arg1 = 8.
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

        // The y offset subtracts the popup's height so the menu sits above the pressed view.
        // Before the popup is shown that height may still be 0.
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());
    }

    //红包的绑定数据
    public final void bindRedPacketViewHolder(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ReceivedPacketViewHolder viewHolder = (ReceivedPacketViewHolder) holder;
            bindTimestamp(viewHolder.timestamp, position);
            bindAvatar(message, viewHolder.userHead);
            bindSenderName(message, viewHolder.receiveName);

            // If the "red_packet" extra is missing, jsonObject is null; the catch below swallows
            // the error and leaves the row partly bound.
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
                    onRedPacketClick(ChatActivityAdapter.this, message);
                }
            });

            viewHolder.pictureLayout.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    // A long press returns true, so the click listener does not fire after the
                    // menu opens.
                    ChatLongClickPopupWindow.with(getAppContext())
                            .setType(1)
                            .setListener(new ChatMessageMenuItem(message))
                            .showAt(viewHolder.pictureLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
