package com.pelmevex.app70702.activity.Chat.adapter;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.My.PersonHomeActivity;
import com.pelmevex.app70702.activity.Pai.LocationHelper;
import com.pelmevex.app70702.activity.Pai.VideoPlayActivity;
import com.pelmevex.app70702.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app70702.util.LinkOpener;
import com.pelmevex.app70702.util.MessageSummaryUtil;
import com.pelmevex.app70702.util.SmileUtils;
import com.pelmevex.app70702.wedgit.dialog.DisplayTextDialog;
import com.qianfan.qfim.core.ImMessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.entity.photo.PhotoPreviewEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.ImageSaver;
import com.cyrofen.base.wedgit.ChatLongClickPopupWindow;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionCollectionState;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.Logger;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

import api.ApiClient;
import callback.DataCallback;
import download.DownloadCallback;
import download.VoiceDownloader;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import player.PlayerController;
import retrofit2.Call;
import service.ExpressionService;
import user.UserManager;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int MESSAGE_TYPE_2 = 2;
    public static final int MESSAGE_TYPE_10 = 10;
    public static final int MESSAGE_TYPE_31 = 31;
    public static final int MESSAGE_TYPE_23 = 23;
    public static final int MESSAGE_TYPE_22 = 22;
    public static final int MESSAGE_TYPE_21 = 21;
    public static final int MESSAGE_TYPE_20 = 20;

    public static Context appContext;
    public final AppCompatActivity activity;
    public final LayoutInflater inflater;
    public final ClipboardManager clipboardManager;
    public final Handler handler;
    public final String nickname;
    public final String userName;
    public final String targetUid;
    public final String avatarUrl;
    public final String targetNickname;
    public final String targetAvatarUrl;


    public boolean isGroupChat;
    /**
     * Hashtable is used, so individual get and put calls are synchronized.
     */
    public final Map<String, Timer> timers = new Hashtable<String, Timer>();
    public final List<String> pendingIds = new ArrayList<String>();
    public Custom2btnDialog confirmDialog;
    public final float baseSize;
    public final List<String> imageUrls = new ArrayList<String>();
    public final Drawable placeholderDrawable = ActivityUtil.getContext().getDrawable(R.drawable.corner_3_c3c3c3);
    /**
     * Keyed by message id; bindReference reuses an entry here to replay a quoted voice message
     * through the listener already registered for it.
     */
    public Map<String, VoicePlayClickListener> actionItems = new HashMap<>();


    /**
     * The dialog is created once and reused; both button listeners are replaced on each call so
     * they always act on the latest message and position.
     */
    public final void showResendDialog(QfMessage message, int position) {
        if (confirmDialog == null) {
            confirmDialog = new Custom2btnDialog(appContext);
        }
        // showInfo is called before the listeners are attached, so the buttons take the current
        // message only once the listeners below are set.
        confirmDialog.showInfo("重发该消息？", "重发", "取消");
        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog(ChatActivityAdapter.this).dismiss();
                resendMessage(ChatActivityAdapter.this, message, position);
            }
        });
        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog(ChatActivityAdapter.this).dismiss();
            }
        });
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

    /**
     * 根据表情收藏状态展示长按菜单
     */
    public final void showExpressionMenu(View anchor, String content, QfMessage message) {
        // The menu appears only after the collection check succeeds; on failure or other return
        // codes the long press shows nothing.
        ApiClient.getInstance().create(ExpressionService.class).checkCollected(content).setCallback(new QfCallback<BaseEntity<ExpressionCollectionState>>() {
            @Override
            public void onSuc(BaseEntity<ExpressionCollectionState> entity) {
                List<ChatLongClickPopupWindow.MenuItem> menuImageItemList = new ArrayList<>();

                if (entity.getData() != null) {

                    // Status 0 means not yet collected, so only then is "添加到表情" offered; any other
                    // status omits it. When the response has no data, no menu is shown at all.
                    if (entity.getData().getStatus() == 0) {
                        ChatLongClickPopupWindow.create(getAppContext()).setType(1)
                                .addItem(new AddEmojiMenuItem(content))
                                .addItem(new QuoteMenuItem(message))
                                .addItem(new SaveImageMenuItem(content))
                                .addItem(new ChatMessageMenuItem(message)).show(anchor);
                    } else {
                        ChatLongClickPopupWindow.create(getAppContext()).setType(1)
                                .addItem(new QuoteMenuItem(message))
                                .addItem(new SaveImageMenuItem(content))
                                .addItem(new ChatMessageMenuItem(message)).show(anchor);
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ExpressionCollectionState>> call, Throwable t, int code) {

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

        // Everything is wrapped in a catch-all, so a wrong holder type or bad data leaves the row
        // partly bound with no error reported.
        try {
            final SentPacketViewHolder viewHolder = (SentPacketViewHolder) holder;
            bindTimestamp(viewHolder.timestamp, position);//绑定时间

            showLoadingImage(viewHolder.userHead);
            bindAvatarProgress(position, viewHolder.progressBar, viewHolder.status);

            // Defaults are used when a key is absent: status 0 falls to the default branch, which
            // shows "查看红包" with the full-colour tint.
            int status = 0;
            String red_packet_msg = "";
            try {
                JSONObject red_packet_ext_info = null;
                // If the "red_packet" extra is missing, red_packet_ext_info stays null and the
                // has() call below throws NullPointerException. The outer catch swallows it,
                // leaving the rest of the holder unbound.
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
            // Statuses 2, 3 and 4 are final states (claimed, all claimed, expired) and share the
            // faded colour; every other value is treated as still openable.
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
                    openRedPacket(ChatActivityAdapter.this, message);
                }
            });

            viewHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The red packet long-press menu offers only copy-style and recall items, with
                    // no quote or save entries.
                    ChatLongClickPopupWindow.create(getAppContext()).setType(2).addItem(new ChatMessageMenuItem(message))
                            .addItem(new RecallMenuItem(message)).show(viewHolder.pictureLayout);
                    return true;
                }
            });

        } catch (Exception a) {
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
                    dismissPopup();
                    if (getMessageListener(ChatActivityAdapter.this) != null) {
                        getMessageListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }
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
                public void onClick(View view) {
                    saveImage(ChatActivityAdapter.this, content);
                }
            };
        }
    }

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
                    collectExpression(ChatActivityAdapter.this, content);
                }
            };
        }
    }

    /**
     * Save results are reported only by toast: a long success message, or the error text returned
     * by ImageSaver.
     */
    public final void saveImageToAlbum(String urlString) {

        ImageSaver.save(urlString, new ImageSaver.SaveCallback() {
            @Override
            public void onSuccess(String path) {
                Toast.makeText(getAppContext(), "保存成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(String error) {
                Toast.makeText(getAppContext(), error, Toast.LENGTH_LONG).show();
            }
        });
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

                    // Recall does nothing when there is no conversation. Type 1 is recalled as a
                    // private message; every other type goes through the group path.
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            ImMessageManager.INSTANCE.recallPrivateMessage(message);
                        } else {
                            ImMessageManager.INSTANCE.recallGroupMessage(message);
                        }
                    }
                }
            };
        }
    }

    public final void addToFavorites(String content) {

        ApiClient.getInstance().create(ExpressionService.class).addCollection(content).setCallback(new QfCallback<BaseEntity<EveryBigSmileExpression>>() {
            @Override
            public void onSuc(BaseEntity<EveryBigSmileExpression> entity) {

                Toast.makeText(getAppContext(), "收藏成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<EveryBigSmileExpression>> call, Throwable t, int code) {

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
     * Expects "sensitive_hint" to be a JSON string with "title" and "des"; a missing or invalid
     * value makes parseObject return null or throw, and the setText calls then fail.
     */
    public final void bindSensitiveHint(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        HintViewHolder viewHolder = (HintViewHolder) holder;

        String sensitive_hint = message.getStringExt("sensitive_hint");
        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(sensitive_hint);

        viewHolder.titleView.setText(jsonObject.getString("title"));
        viewHolder.contentView.setText(jsonObject.getString("des"));
    }

    /**
     * Shows the quote block only when the message carries "reference_message"; otherwise the block
     * is hidden. Because holders are reused, both branches set visibility.
     */
    public final void bindReference(ViewGroup pictureLayout, final QfMessage message) {
        if (message.containsKey("reference_message")) {
            String reference_message = message.getStringExt("reference_message");
            // The quoted message is stored as a JSON string in the extras and is rebuilt here as a
            // full QfMessage, so its type, content object and extras are all available to the
            // click handler below.
            QfMessage referenceMessage = JSON.parseObject(reference_message, QfMessage.class);

            pictureLayout.setVisibility(View.VISIBLE);

            TextView tv_reference = pictureLayout.findViewById(R.id.tv_reference);

            String sender = referenceMessage.getStringExt("from_nickname");
            String summary = MessageSummaryUtil.getSummary(referenceMessage);
            // The quote line reads "sender：summary" with a full-width colon; emoji codes in it are
            // rendered by SmileUtils.
            String refText = sender + "：" + summary;
            tv_reference.setText(SmileUtils.getSmiledText(appContext, refText, tv_reference, R.color.color_15bfff));

            pictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cases follow the referenced message's type: 2 opens an image preview, 4
                    // plays video, 1 handles text and share cards, 3 plays voice and 5 shows a
                    // location. Any other type does nothing on click.
                    switch (referenceMessage.getType()) {
                        case 2:
                            // The image case builds a one-entry preview list and opens it at index
                            // 0.
                            String imageUrl = ((QfImageMessageContent) referenceMessage.getContentObject()).getUrl();
                            List<PhotoPreviewEntity> list = new ArrayList<>();
                            PhotoPreviewEntity entity = new PhotoPreviewEntity();
                            entity.src = imageUrl;
                            list.add(entity);
                            PhotoSeeAndSaveChatActivity.navToActivity(getAppContext(), list, 0, true);
                            break;
                        case 4:
                            QfVideoMessageContent messageContent = (QfVideoMessageContent) referenceMessage.getContentObject();
                            Intent mIntent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                            mIntent.putExtra("video_path", messageContent.getUrl());
                            mIntent.putExtra("show_long_click_dialog", false);
                            mIntent.putExtra("cover_url", messageContent.getCover());
                            mIntent.putExtra("width", messageContent.getWidth());
                            mIntent.putExtra("height", messageContent.getHeight());
                            mIntent.putExtra("no_loop", false);
                            getActivity(ChatActivityAdapter.this).startActivity(mIntent);

                            break;
                        case 1:
                            // A text reference is resolved in priority order: classify_info first,
                            // then shareInfo, and only when neither key exists is the raw text
                            // shown in a dialog.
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

                                            // Only the "classify_info_direct" value is opened; the
                                            // content and image fields read above do not affect
                                            // what happens on click.
                                            classifyInfo = shareDirect;
                                            LinkOpener.open(getAppContext(), classifyInfo, false);

                                        } catch (JSONException e) {
                                            throw new RuntimeException(e);
                                        }
                                    }
                                }
                            } else if (referenceMessage.containsKey("shareInfo")) {
                                // getInteger returns a boxed Integer, so a shareInfo object
                                // without "shareType" yields null and the == 5 comparison below
                                // throws on unboxing.
                                Integer shareType = referenceMessage.getFastJsonObjectExt("shareInfo").getInteger("shareType");
                                if (shareType == 5) {
                                    if (referenceMessage.containsKey("shareInfo")) {

                                        JSONObject jsonObjectExt = referenceMessage.getJsonObjectExt("shareInfo");
                                        try {
                                            String shareDirect = "";
                                            if (jsonObjectExt.has("shareDirect")) {
                                                shareDirect = jsonObjectExt.getString("shareDirect");
                                            }
                                            LinkOpener.open(getAppContext(), shareDirect, false);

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
                                                LinkOpener.open(getAppContext(), shareInfo, false);
                                            } catch (JSONException e) {
                                                throw new RuntimeException(e);
                                            }
                                        }

                                    }

                                }
                            } else {
                                DisplayTextDialog dialog = new DisplayTextDialog();
                                dialog.setText(referenceMessage.getContent());
                                dialog.show(getActivity(ChatActivityAdapter.this).getSupportFragmentManager(), "");
                            }

                            break;
                        case 3:
                            // A voice message that already has a registered listener is replayed
                            // through it with forced play, so that listener's own play handling
                            // applies; otherwise the audio is downloaded and played once with a
                            // fresh MediaPlayer.
                            if (actionItems.containsKey(referenceMessage.getId())) {
                                VoicePlayClickListener voicePlayClickListener = actionItems.get(referenceMessage.getId());
                                voicePlayClickListener.setForcePlay(Boolean.TRUE);
                                voicePlayClickListener.play();
                            } else {
                                VoiceDownloader.INSTANCE.download(referenceMessage, new DownloadCallback() {
                                    @Override
                                    public void onSuccess(@NonNull String path) {
                                        // Stops whatever the shared player controller is playing
                                        // on the top activity before starting this clip, so two
                                        // voice messages do not play over each other.
                                        PlayerController.INSTANCE.stop(ActivityUtil.getTopActivity());
                                        MediaPlayer player = new MediaPlayer(); // 创建MediaPlayer对象
                                        try {
                                            player.setDataSource(path); // 设置音频文件路径
                                            // prepare() is synchronous and runs inside the
                                            // download success callback, so it blocks whichever
                                            // thread delivers that callback until the file is
                                            // ready.
                                            player.prepare(); // 准备播放音频
                                            player.start(); // 开始播放音频
                                            // The completion listener is attached after start();
                                            // the player is released only when playback finishes,
                                            // so a clip stopped any other way keeps its player.
                                            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mp) {
                                                    player.release();
                                                }
                                            });
                                        } catch (IOException e) {
                                            throw new RuntimeException(e);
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
                            // Latitude and longitude are turned into strings by concatenating with
                            // "", for example 30.25 becomes "30.25"; note that latitude is passed
                            // before longitude.
                            LocationHelper.showLocation(getAppContext(), lat + "", lng + "", address, true, "聊天发送位置信息", new DataCallback<MapAddressResultData>() {
                                @Override
                                public void getData(MapAddressResultData mapAddressResultData) {

                                }
                            });
                            break;
                    }

                }
            });
        } else {
            // Explicitly hidden so a reused holder that last showed a quote does not keep it.
            pictureLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Sorts the given list in place and returns nothing; callers see the new order only through
     * the list they passed in.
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
     * Despite the name, this loads this adapter's own avatarUrl, not the image of the row's
     * message. Prefixing "" turns a null URL into the string "null" rather than passing null to
     * Uri.parse.
     */
    public final void showLoadingImage(ImageView imageView) {
        AvatarLoader.ImageLoader.load(imageView, Uri.parse("" + avatarUrl));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                // The click opens the current user's own home page, using the logged-in uid rather
                // than the chat partner's.
                intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                getAppContext().startActivity(intent);
            }
        });
    }


}
