package com.pelmevex.app70702.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import callback.DataCallback;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.My.PersonHomeActivity;
import com.pelmevex.app70702.activity.Pai.LocationHelper;
import com.pelmevex.app70702.util.LatLng;
import com.pelmevex.app70702.util.LinkOpener;
import com.qianfan.qfim.core.ImManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.entity.chat.ServicePushMixedEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.wedgit.ChatLongClickPopupWindow;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.freecopy.FreeCopyHelper;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.StringUtils;

import config.AppConfig;

import com.wangjing.imageloader.ImageLoader;
import com.wangjing.imageloader.ImageOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONObject;

import user.UserManager;

/**
 * recyclerView  adapter
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ChatActivityAdapter";
    public static Context appContext;
    public final AppCompatActivity activity;
    public final LayoutInflater inflater;

    public static final int MESSAGE_TYPE_0 = 0;
    public static final int MESSAGE_TYPE_1 = 1;
    public static final int MESSAGE_TYPE_2 = 2;
    public static final int MESSAGE_TYPE_8 = 8;
    public static final int MESSAGE_TYPE_9 = 9;
    public static final int MESSAGE_TYPE_10 = 10;
    public static final int MESSAGE_TYPE_11 = 11;
    public static final int MESSAGE_TYPE_12 = 12;
    public static final int MESSAGE_TYPE_13 = 13;
    public static final int MESSAGE_TYPE_14 = 14;
    public static final int MESSAGE_TYPE_15 = 15;
    public static final int MESSAGE_TYPE_16 = 16;
    public final ClipboardManager clipboardManager;
    public static final int MESSAGE_TYPE_22 = 22;
    public final String userName;
    public final String chatId;
    public boolean isGroupChat;
    public final String avatarUrl;
    public final String groupAvatarUrl;
    public ProgressDialog progressDialog;
    public final String nickname;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * A value of -1 means no row is selected.
     */
    public int selectedPosition = -1;
    public final List<String> pendingIds = new ArrayList<>();
    public static final int MESSAGE_TYPE_31 = 31;
    public static final int MESSAGE_TYPE_32 = 32;
    public Custom2btnDialog confirmDialog;
    public String currentKey;
    public String selectText;
    public int counter;

    public final Handler handler;
    public Map<String, VoicePlayClickListener> actionItems = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    public String draftText = "";

    public void setPairActionListener(OnPairActionListener callback) {
        this.callback = callback;
    }

    public void setFromUid(String currentKey) {
        this.currentKey = currentKey;
    }

    /**
     * Makes the text freely selectable and shows the long-press menu. The recall item is added
     * only when isSelectedPosition is true, and the flag also switches the menu mode from 1 to 2.
     * Any failure while building is caught and only printed.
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
                            Logger.debug("====", "onDismiss--" + getCopyItems().size());
                        }

                        @Override
                        public void onShowCustomPop() {
                            ChatLongClickPopupWindow pop = ChatLongClickPopupWindow.with(getAppContext())
                                    .setMode(isSelectedPosition ? 2 : 1)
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
                            Logger.debug("====","onDismissCustomPop--"+getCopyItems().size());
                        }

                        @Override
                        public void onClickUrl(@Nullable String url) {
                            Logger.debug("====","onClickUrl--"+getCopyItems().size());
                        }

                        @Override
                        public void onTextSelected(@Nullable String text) {
                          // A null selection is stored as the text "null", because of the string
                          // concatenation.
                          ChatActivityAdapter.setText(ChatActivityAdapter.this, "" + text);
                        }

                        @Override
                        public void onSelectAllShowCustomPop() {
                            Logger.debug("====","onSelectAllShowCustomPop--"+getCopyItems().size());
                        }

                        @Override
                        public void onLongClick(@Nullable View v, FreeCopyHelper currentItem) {
                            Logger.debug("====","onLongClick--"+getCopyItems().size());
                            // Helpers are gathered on long press and cleared in onReset, so the
                            // shared list holds the helpers active since the last reset.
                            getCopyItems().add(currentItem);
                        }


                        @Override
                        public void onScrolling() {
                            Logger.debug("====","onScrolling--"+getCopyItems().size());
                        }

                        @Override
                        public void onReset() {
                            Logger.debug("====","onReset--"+getCopyItems().size());
                            getCopyItems().clear();
                        }

                        @Override
                        public void onClick(@Nullable View v, @Nullable String content) {
                            Logger.debug("====","onClick--"+getCopyItems().size());
                        }


                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnPairActionListener {
        void onPairAction(String cardId, String currentKey);
    }

    public OnPairActionListener callback;

    public static class ReceiveLocationViewHolder extends RecyclerView.ViewHolder {

        public TextView receiveName;
        public TextView timestamp;
        public ImageView avatarView;
        public TextView location;
        public RelativeLayout locationLayout;

        public ReceiveLocationViewHolder(View view) {
            super(view);
            receiveName = view.findViewById(R.id.tv_receive_name);
            timestamp = view.findViewById(R.id.timestamp);
            avatarView = view.findViewById(R.id.iv_userhead);
            location = view.findViewById(R.id.tv_location);
            locationLayout = view.findViewById(R.id.rel_location);
        }
    }

    /**
     * A Hashtable here, unlike the HashMaps above, so single operations on these timers are
     * synchronized.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> imageUrls = new ArrayList<>();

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
                    ChatActivityAdapter.copyText(ChatActivityAdapter.this);
                }
            };
        }
    }

    public class LocationClickListener implements View.OnClickListener {
        public LatLng latLng;
        public String address;

        public LocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }

        @Override
        public void onClick(View v) {
            // Fast repeat taps are dropped so the map cannot be opened twice.
            if (ClickUtil.isFastClick()) {
                return;
            }
            // Coordinates are passed as decimal strings built from the doubles.
            LocationHelper.openLocation(getAppContext(), ""
                    + latLng.latitude, "" + latLng.longitude, address, true, "聊天发送位置信息", new DataCallback<MapAddressResultData>() {
                @Override
                public void getData(MapAddressResultData data) {

                }
            });
        }
    }

    /**
     * Binds a received location. Its long-press menu has no recall item and uses mode 1.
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
                ChatLongClickPopupWindow.with(getAppContext()).setMode(1)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new ChatMessageMenuItem(message))
                        .show(viewHolder.locationLayout);
                return true;
            }
        });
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
                    // The popup is dismissed before the quote listener is called. A null listener
                    // makes the click only close the popup.
                    dismissPopup();
                    if (getQuoteListener(ChatActivityAdapter.this) != null) {
                        getQuoteListener(ChatActivityAdapter.this).onQuote(message);
                    }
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
                public void onClick(View view) {
                    // Recall does nothing without a conversation. Type 1 goes through the friend
                    // recall path, and any other type through the group path.
                    if (getConversation(ChatActivityAdapter.this) == null) return;
                    if( getConversation(ChatActivityAdapter.this).getType() == 1){
                        ImManager.INSTANCE.recallFriendMessage(message);
                    }else {
                        ImManager.INSTANCE.recallGroupMessage(message);
                    }
                }
            };
        }
    }

    /**
     * Binds a sent location. Its long press adds recall and uses mode 2, and the send status is
     * refreshed last through bindAvatarProgress.
     */
    public final void bindSentLocation(RecyclerView.ViewHolder holder, final int position,
                                       final QfMessage message) {
        SentLocationViewHolder viewHolder = (SentLocationViewHolder) holder;
        bindTimestamp(viewHolder.timestamp, position);
        showLoadingImage(viewHolder.statusImage);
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
                ChatLongClickPopupWindow.with(getAppContext()).setMode(2)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new ChatMessageMenuItem(message))
                        .addItem(new RecallMenuItem(message))
                        .show(viewHolder.locationLayout);
                return true;
            }
        });
        bindAvatarProgress(position, viewHolder.progressBar, viewHolder.failImage);
    }

    /**
     * Sizes a bubble background from a count, setting its layout width in pixels. The background
     * must already carry RelativeLayout.LayoutParams or the cast fails.
     */
    public final void setBubbleWidth(int recNum, RelativeLayout bg) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bg.getLayoutParams();
        int width = DensityUtil.dp2px(appContext, 60);
        int rate = DensityUtil.dp2px(appContext, 2);
        // Bubble width grows with the count only above 2: counts 0 to 2 keep the 60dp base, 3 to
        // 60 add 2dp each (for example 10 gives 60 + 10 * 2 = 80dp before the pixel conversion),
        // and anything above 60 is fixed at 180dp, which equals the value reached at exactly 60.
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

    public final void bindAvatarProgress(int position, ProgressBar progressBar, ImageView statusImage) {
        updateSendStatus(position, progressBar, statusImage);
    }

    public OnItemActionListener itemActionListener;

    public interface OnItemActionListener {
        void onResult(String result);
    }

    public void setStringResultListener(OnItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    /**
     * Binds a service push built from the JSON array in the "showData" extra. The first entry
     * always drives the top image and the title.
     */
    public final void bindServicePush(RecyclerView.ViewHolder holder, final int position,
                                       final QfMessage message) {
        MixedTopViewHolder viewHolder = (MixedTopViewHolder) holder;
        String showData = message.getStringExt("showData");
        List<ServicePushMixedEntity> showList = JSON.parseArray(showData, ServicePushMixedEntity.class);
        bindTimestamp(viewHolder.timestamp, position);
        final String id = message.getStringExt("service_message_id");
        // Every parsed entry gets the message-level service id so click tracking can report it per
        // entry. A null or unparsable showData makes the parse return null or throw, and this loop
        // then fails.
        for (ServicePushMixedEntity entity:showList){
            entity.setService_message_id(id);
        }
        // An empty list leaves the holder's views exactly as a previous bind left them, since
        // nothing is reset here.
        if (showList.size() > 0) {
            final ServicePushMixedEntity first = showList.get(0);
            ImageLoader.INSTANCE.load(viewHolder.topImage, first.getIcon(),
                    ImageOptions.Companion.newBuilder().placeholder(R.color.color_c3c3c3)
                            .error(R.color.color_c3c3c3).crossFade(true).build());
            viewHolder.topImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuryPointManager.getInstance().toutiaoClick(first.getId(), first.getService_message_id() + "");
                    LinkOpener.openUrl(getAppContext(), first.getDirect(), false);
                }
            });
            // One entry shows only the outer title. With more, the first entry becomes the header
            // and the remaining entries, from index 1 onward, go to the nested list.
            if (showList.size() == 1) {//如果是一级
                viewHolder.innerTitle.setVisibility(View.GONE);
                viewHolder.outerTitle.setVisibility(View.VISIBLE);
                viewHolder.outerTitle.setText(first.getTitle());
                viewHolder.outerTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BuryPointManager.getInstance().toutiaoClick(first.getId(), first.getService_message_id() + "");
                        LinkOpener.openUrl(getAppContext(), first.getDirect(), false);
                    }
                });
                viewHolder.recyclerView.setVisibility(View.GONE);
            } else {//如果是两级
                viewHolder.outerTitle.setVisibility(View.GONE);
                viewHolder.innerTitle.setVisibility(View.VISIBLE);
                viewHolder.innerTitle.setText(first.getTitle());
                viewHolder.recyclerView.setVisibility(View.VISIBLE);
                // subList is a view over showList, not a copy, so the nested adapter shares the
                // list parsed for this bind.
                viewHolder.getAdapter().setData(showList.subList(1, showList.size()));
            }
        }
    }

    // Binds a received mutual-like (encounter) message
    public final void bindEncounterReceived(RecyclerView.ViewHolder holder, final int position,
                                       final QfMessage message) {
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
            // Values inside "encounter" take priority over the message-level extras for name and
            // avatar. Without the object, age, height and the redirect stay empty and the name
            // falls back to this adapter's nickname.
            if (encounter != null) {
                age = encounter.getString("age");
                // The result is discarded, but org.json getString throws when "distance" is
                // absent, so a missing key ends the whole bind in the outer catch.
                encounter.getString("distance");
                height = encounter.getString("height");
                if (encounter.has("from_nickname")) {
                    name = encounter.getString("from_nickname");
                }
                if (encounter.has("from_avatar")) {
                    fromAvatar = encounter.getString("from_avatar");
                }
                redirectUrl = encounter.has("redirect_url") ? encounter.getString("redirect_url") : "";
                // org.json getString either returns a string or throws, so these null checks only
                // guard the declared type.
                if (age == null) {
                    age = "";
                }
                if (height == null) {
                    height = "";
                }
            }

            AvatarLoader avatarLoader = AvatarLoader.INSTANCE;
            // Prefixing with "" turns a null URL into the text "null" rather than passing null to
            // Uri.parse.
            avatarLoader.loadAvatar(viewHolder.myHeader, Uri.parse("" + avatarUrl));
            avatarLoader.loadAvatar(viewHolder.heHeader, Uri.parse("" + fromAvatar));
            avatarLoader.loadAvatar(viewHolder.userHead, Uri.parse("" + groupAvatarUrl));

            viewHolder.userHead.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + getTargetId(ChatActivityAdapter.this));
                    getAppContext().startActivity(intent);

                }
            });
            final String finalRedirectUrl = redirectUrl;
            viewHolder.picLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    try {
                        // With no redirect URL, the tap opens the peer's profile with an enter
                        // type. Otherwise the URL is opened instead.
                        if (StringUtils.isEmpty(finalRedirectUrl)) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", getTargetId(ChatActivityAdapter.this));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getAppContext().startActivity(intent);
                        } else {
                            LinkOpener.openUrl(getAppContext(), finalRedirectUrl, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // An age of "0岁" is treated like no age, hiding both the age and the divider line.
            if ("0岁".equals(age) || StringUtils.isEmpty(age)) {
                viewHolder.age.setVisibility(View.GONE);
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.age.setVisibility(View.VISIBLE);
                viewHolder.line.setVisibility(View.VISIBLE);
                viewHolder.age.setText(age);
            }
            // The name goes into the HTML markup unescaped, so any markup in it is rendered by
            // Html.fromHtml.
            String content = "你和 <b><font>" + name + "</font></b> 互相喜欢了对方";
            Spanned sp = Html.fromHtml(content);
            viewHolder.pairDescription.setText(sp);
            viewHolder.height.setText(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the sender's copy of a match message. Unlike the received side, the name always comes
     * from the nickname field and is never taken from the encounter JSON.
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
            // The own avatar URL goes to both userHead and myHeader. The other party's avatar
            // comes only from the "to_avatar" extra.
            avatarLoader.loadAvatar(viewHolder.userHead, Uri.parse("" + avatarUrl));
            avatarLoader.loadAvatar(viewHolder.myHeader, Uri.parse("" + avatarUrl));
            avatarLoader.loadAvatar(viewHolder.heHeader, Uri.parse("" + toAvatar));

            viewHolder.userHead.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    // On the sent side, tapping the head opens the current user's own profile.
                    intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                    getAppContext().startActivity(intent);
                }
            });
            final String finalRedirectUrl1 = redirectUrl;
            viewHolder.picLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    try {
                        if (StringUtils.isEmpty(finalRedirectUrl1)) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", getTargetId(ChatActivityAdapter.this));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getAppContext().startActivity(intent);
                        } else {
                            LinkOpener.openUrl(getAppContext(), finalRedirectUrl1, false);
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
     * The receipt views show only when the configured receipt mode is 1, the chat type is 1 and
     * the send status is 2. A message status of 1 then shows the delivered view, and any other
     * status shows the ack view. In every other case both are hidden. Either view may be null.
     */
    public final void updateReadStatus(TextView ackTextView, TextView deliveredTextView,
                                  QfMessage message) {
        if (AppConfig.getInstance().getReadReceiptMode() == 1 && message.getChat_type() == 1
                && message.getSend_status() == 2) {
            if (message.getStatus() != 1) {
                if (deliveredTextView != null) {
                    // INVISIBLE keeps the layout space, so the row does not shift between states.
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

    public MessageListener messageListener;

    public interface MessageListener {

        void onQuote(QfMessage quoteMessage);

    }

    public void setQuoteListener(MessageListener quoteListener) {
        this.messageListener = quoteListener;
    }
}
