package com.pelmevex.app70702.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.My.PersonHomeActivity;
import com.pelmevex.app70702.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app70702.util.LinkOpener;
import com.qianfan.qfim.core.ImMessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.cyrofen.base.entity.photo.PhotoPreviewEntity;
import com.cyrofen.base.wedgit.ChatLongClickPopupWindow;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.StringUtils;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

import config.AppConfig;
import com.wangjing.imageloader.ImageLoader;
import com.wangjing.imageloader.ImageOptions;
import media.ImageUrlHelper;
import user.UserManager;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static Context appContext;
    public static final String TAG = "ChatActivityAdapter";
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_10 = 10;
    public static final int TYPE_22 = 22;
    public static final int TYPE_31 = 31;
    public static final int TYPE_32 = 32;
    public ChatAdapterCallback chatAdapterCallback;
    public Custom2btnDialog custom2btnDialog;
    public String selectedText;
    public ProgressDialog progressDialog;
    public String currentKey;
    public OnItemActionListener itemActionListener;
    /**
     * Hashtable is used so timers can be added or removed from timer threads while the UI thread
     * reads the map.
     */
    public final Map<String, Timer> timerMap = new Hashtable<>();
    public final List<String> messageKeys = new ArrayList<>();
    public final List<String> imageUrls = new ArrayList<>();
    /**
     * Fully transparent placeholder so the picture area stays empty while the image loads.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    public String lastText = "";
    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public final String myUid;
    public final String myNickname;
    public final String myAvatar;
    public final String otherNickname;
    public final Handler handler;
    public final String otherUid;
    public final String otherAvatar;
    public boolean isActive;
    public final ClipboardManager clipboardManager;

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
                    // The popup is dismissed before the callback so the quote action runs with the
                    // menu already closed; with no listener the click only closes the menu.
                    dismissPopup();
                    if (getMessageListener(ChatActivityAdapter.this) != null) {
                        getMessageListener(ChatActivityAdapter.this).onQuote(message);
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
                public void onClick(View v) {
                    // Nothing happens when there is no conversation. Type 1 selects single-chat
                    // recall; every other type is recalled as a group message.
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            ImMessageManager.INSTANCE.recallSingleChatMessage(message);
                        } else {
                            ImMessageManager.INSTANCE.recallGroupChatMessage(message);
                        }
                    }
                }
            };
        }
    }

    public final void bindClassifyRecv(final RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            final ClassifyRecvViewHolder viewHolder = (ClassifyRecvViewHolder) holder;
            bindTimestamp(viewHolder.timestamp, position);
            bindAvatar(message,viewHolder.userHead);

            JSONObject object = null;
            try {
                // Without classify_info the content, image and click listener are not reset, so a
                // recycled holder keeps the previous message's values; the long-click menu is
                // still attached.
                if(message.containsKey("classify_info")){
                    object = message.getJsonObjectExt("classify_info");
                }
                if(object!=null){
                    String content = object.has("classify_info_content") ? object.getString("classify_info_content") : "";
                    String image = object.has("classify_info_image") ? object.getString("classify_info_image") : "";
                    // Declared final so the click listener below can capture it; an empty value is
                    // passed to LinkOpener unchanged.
                    final String direct = object.has("classify_info_direct") ? object.getString("classify_info_direct") : "";

                    viewHolder.content.setText(content);
                    // An empty image URL falls back to the bundled no-image picture instead of
                    // loading an empty URL.
                    if(!TextUtils.isEmpty(image)){
                        ImageLoader.INSTANCE.loadUrl(viewHolder.classifyImage, image, ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadRes(viewHolder.classifyImage,  R.mipmap.bg_classify_noimage, ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    }
                    viewHolder.classifyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LinkOpener.open(ChatActivityAdapter.getAppContext(), direct, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            viewHolder.classifyLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Received messages get quote and copy only; type 1 selects the popup style
                    // for the other side's bubble.
                    ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext())
                            .setType(1)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new MessageMenuItem(message))
                            .show(viewHolder.classifyLayout);

                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the configured flag equals exactly 1; any other value disables the feature.
     */
    public final boolean isFeatureEnabled() {
        return AppConfig.getInstance().getFeatureFlag() == 1;
    }

    public final void bindClassifyRich(final RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            final ChatActivityAdapter.SentClassifyViewHolder viewHolder = (ChatActivityAdapter.SentClassifyViewHolder) holder;
            bindTimestamp(viewHolder.timestamp, position);
            showLoadingImage(viewHolder.userHead);
            bindNameViews(viewHolder.nameView, viewHolder.labelView, message);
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
                            LinkOpener.open(ChatActivityAdapter.getAppContext(), direct, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            viewHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ChatActivityAdapter.getAppContext(), PersonHomeActivity.class);
                    // The avatar on a sent row belongs to the current user, so the profile opened
                    // is always the logged-in uid, not the message sender.
                    intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                    ChatActivityAdapter.getAppContext().startActivity(intent);
                }
            });

            viewHolder.classifyLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Sent messages also offer recall, and type 2 selects the popup style for the
                    // user's own bubble.
                    ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext())
                            .setType(2)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new MessageMenuItem(message))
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
     * Holds the views of a received classify message row; every id must exist in that row layout
     * or the casts fail at construction.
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



    /**
     * A null key means no key is selected; an empty string still counts as set.
     */
    public boolean hasCurrentKey() {
        return currentKey != null;
    }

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
                // If the card ext is absent and getJsonObjectExt returns null, the has() call
                // throws a NullPointerException, which is not a JSONException; it escapes to the
                // outer catch and the row is left with whatever the recycled holder showed before.
                JSONObject jsonObjectExt = message.getJsonObjectExt("card");
                icon =  jsonObjectExt.has("icon") ? jsonObjectExt.getString("icon") : "";
                title = jsonObjectExt.has("title") ? jsonObjectExt.getString("title") : "";
                desc = jsonObjectExt.has("desc") ? jsonObjectExt.getString("desc") : "";
                right = jsonObjectExt.has("right") ? jsonObjectExt.getString("right") : "";
                bottom = jsonObjectExt.has("bottom") ? jsonObjectExt.getString("bottom") : "";
                // A JSONException part way through keeps the fields read so far and leaves the
                // rest empty, so a partly bad card still renders.
                url = jsonObjectExt.has("url") ? jsonObjectExt.getString("url") : "";
                // Only type 1 shows the action row; any other value, including the default 0 when
                // the key is missing, hides it.
                type = jsonObjectExt.has("type") ? jsonObjectExt.getInt("type") : 0;

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // An empty icon makes the loader show the error color rather than a picture.
            ImageLoader.INSTANCE.loadUrl(viewHolder.contentImage, icon, ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
            viewHolder.title.setText(title);
            viewHolder.desc.setText(desc);
            viewHolder.right.setText(right);
            // Both the text and its divider line are toggled together; setting both branches
            // matters because holders are recycled and would otherwise keep the previous row's
            // visibility.
            if(!TextUtils.isEmpty(bottom)){
                viewHolder.bottom.setVisibility(View.VISIBLE);
                viewHolder.bottom.setText(bottom);
                viewHolder.bottomLine.setVisibility(View.VISIBLE);
            } else {
                viewHolder.bottom.setVisibility(View.GONE);
                viewHolder.bottomLine.setVisibility(View.GONE);
            }

            // Copied into a final local so the click listener can capture it; url is reassigned
            // above and cannot be captured directly.
            String finalUrl = url;
            viewHolder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LinkOpener.open(ChatActivityAdapter.getAppContext(), finalUrl, false);
                }
            });

            // The else branch must stay, since a recycled holder may still have the row visible
            // from a type 1 card.
            if(type==1){
                viewHolder.actionLayout.setVisibility(View.VISIBLE);
                viewHolder.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        forwardF1(ChatActivityAdapter.this);
                    }
                });
            } else {
                viewHolder.actionLayout.setVisibility(View.GONE);
            }

            viewHolder.card.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext())
                            .setType(1)
                            .addItem(new MessageMenuItem(message))
                            .show(viewHolder.card);

                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void openImagePreview(String currentImageURL, QfMessage message) {
        // Opens the viewer only when at least one image URL is collected and the message has a
        // non-negative position in that list; a position of -1 means the message is not part of
        // the gallery. The position is not checked against the list size.
        if (imageUrls.size() > 0 && message.getImagePosition() >= 0) {
            List<PhotoPreviewEntity> pictureArray = new ArrayList<>();
            for (int i = 0; i < imageUrls.size(); i++) {
                PhotoPreviewEntity entity = new PhotoPreviewEntity();
                entity.src = imageUrls.get(i);
                pictureArray.add(entity);
            }
            // Always true once the outer check passed, since one entry is added per URL.
            if (pictureArray.size() > 0) {
                PhotoSeeAndSaveChatActivity.navToActivity(appContext, pictureArray,
                        message.getImagePosition(), true);
            }
        }
    }

    public final void bindCardText(final RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            SentGiftViewHolder viewHolder = (SentGiftViewHolder) holder;
            bindTimestamp(viewHolder.timestamp, position);

            showLoadingImage(viewHolder.userHead);

            bindAvatarProgress( position, viewHolder.progressBar, viewHolder.statusImage);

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
                // The type value is read but discarded here; unlike the received card, the sent
                // card never shows the action row, so only a malformed type still aborts the
                // remaining fields through the catch.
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
                    LinkOpener.open(ChatActivityAdapter.getAppContext(), finalUrl, false);
                }
            });

            viewHolder.card.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.create(ChatActivityAdapter.getAppContext())
                            .setType(2)
                            .addItem(new MessageMenuItem(message))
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
     * With no listener registered the input is dropped silently.
     */
    public final void notifyTextListener(String lastInput) {
        if (itemActionListener != null) {
            itemActionListener.onResult(lastInput);
        }
    }

    public interface OnItemActionListener {
        void onResult(String key);
    }

    public final void bindSayHi(final RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        ReceivedPictureViewHolder pictureViewHolder = (ReceivedPictureViewHolder) holder;
        try {
            bindTimestamp(pictureViewHolder.timestamp, position);
            bindAvatar(message,pictureViewHolder.userHead);

            JSONObject jsonObject = message.getJsonObjectExt("sayHi");
            // The result is never used; only the lookup runs.
            message.getStringExt("from_nickname");
            String msg = "";
            String image = "";
            String redirectUrl = "";

            if (jsonObject != null) {
                // Age, distance and height are read only so a missing key throws JSONException,
                // which the outer catch swallows; that also skips the image, text and click
                // bindings below, so a sayHi payload without any of these keys shows a blank row.
                jsonObject.getString("age");
                jsonObject.getString("distance");
                jsonObject.getString("height");
                image = jsonObject.getString("image");
                msg = jsonObject.getString("msg");
                redirectUrl = jsonObject.has("redirect_url") ? jsonObject.getString("redirect_url") : "";
                // getString does not return null for a present key, so these guards only matter if
                // the library behaves otherwise; an absent key has already thrown above.
                if(image==null)image="";
                if(msg==null) msg = "";
            }
            // When sayHi is missing, image stays empty and the loader is given the formatted empty
            // URL, which falls through to the error drawable.
            ImageLoader.INSTANCE.loadUrl(pictureViewHolder.pictureImage, ImageUrlHelper.formatUrl(image), ImageOptions.Companion.builder()
                    .placeholderDrawable(transparentDrawable).error(R.mipmap.icon_pai_friend_failure).build());


            final String clickRedirect = redirectUrl;
            pictureViewHolder.viewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // An empty redirect opens the other user's profile with the enter_jiayou
                        // entry type; otherwise the redirect link is opened instead.
                        if(StringUtils.isEmpty(clickRedirect)) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);

                            intent.putExtra("uid", getTargetId(ChatActivityAdapter.this));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getAppContext().startActivity(intent);
                        } else {
                            LinkOpener.open(ChatActivityAdapter.getAppContext(), clickRedirect, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            pictureViewHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", getTargetId(ChatActivityAdapter.this) + "");
                    getAppContext().startActivity(intent);
                }
            });

            // The position is stored as a tag so click handlers on the layout can find which row
            // was tapped.
            pictureViewHolder.picLayout.setTag(position);
            pictureViewHolder.message.setText(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A read receipt is sent only for messages whose status is not 2 and whose chat type is 1;
     * everything else, including null, is ignored, so calling this repeatedly for the same message
     * is harmless once its status becomes 2.
     */
    public final void markAsRead(QfMessage message) {
        if (message != null && message.getStatus() != 2
                && message.getChat_type() == 1) {
            ImMessageManager.INSTANCE.sendReadReceipt(message);
        }
    }

}
