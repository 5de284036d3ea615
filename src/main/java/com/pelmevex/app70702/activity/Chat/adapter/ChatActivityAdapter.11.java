package com.pelmevex.app70702.activity.Chat.adapter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Pai.LocationHelper;
import com.pelmevex.app70702.util.LatLng;
import com.cyrofen.base.entity.MapAddressResultData;
import com.wangjing.utilslibrary.ClickUtil;
import java.util.Hashtable;
import java.util.Map;
import java.util.Timer;

import callback.DataCallback;

/**
 * Each nested holder caches its row's views once, in its constructor, so binding does not repeat
 * the findViewById lookups. findViewById returns null for an id missing from the inflated layout,
 * so each holder must be created only with the layout whose ids it looks up.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The Hashtable is synchronized, so Timer threads and the UI thread can add and remove entries
     * without extra locking. It rejects null keys and null values, so a message without a key
     * cannot be stored. A Timer left in the map keeps its thread alive until it is cancelled.
     */
    public final Map<String, Timer> timers = new Hashtable<String, Timer>();
    public final AppCompatActivity activity;
    /**
     * This flag is read per bind rather than per holder. Changing it needs a full rebind before
     * rows already on screen reflect the new mode.
     */
    public boolean isGroupChat;

    /**
     * This holder reads tv_time and sdv_head, while most holders read timestamp and iv_userhead.
     * Its layout must therefore use those ids.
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
     * The packet row has two containers, row_sent_pic and cl_bg_packet. The status text tv_status
     * is separate from the msg_status icon.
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

    public static class ReceivePictureViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp,nameView;
        public ImageView headView, picture;
        public ProgressBar progressBar;
        public TextView percentage;
        public ReceivePictureViewHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            nameView = itemView.findViewById(R.id.tv_receive_name);
            headView = itemView.findViewById(R.id.iv_userhead);
            picture = itemView.findViewById(R.id.iv_receive_Picture);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentage = itemView.findViewById(R.id.percentage);
        }
    }

    /**
     * This holder binds both a group avatar with a user name and a receive name. Its layout has to
     * provide all of these ids, or the missing fields stay null.
     */
    public static class ReceivedPictureViewHolder2 extends RecyclerView.ViewHolder {
        public ImageView userHead;
        public TextView message, timeView;
        public ImageView avatar;
        public TextView receiveName, userName;
        public LinearLayout picRow;
        public ReceivedPictureViewHolder2(@NonNull View itemView) {
            super(itemView);
            userHead = itemView.findViewById(R.id.iv_userhead);
            timeView = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.smv_avatar);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            userName = itemView.findViewById(R.id.tv_user_name);
            picRow = itemView.findViewById(R.id.row_recv_pic);
            message = itemView.findViewById(R.id.tv_msg);

        }
    }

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

    public static class ReceivedChatShareViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView avatarView;
        public TextView receiveName;
        public LinearLayout pictureLayout;
        public TextView shareTitle,shareContent;
        public ImageView image;
        public ReceivedChatShareViewHolder(@NonNull View itemView) {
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
     * pictureLayout here is a RelativeLayout, while several other holders use a LinearLayout for
     * the same role. Casting it to another container type would fail at runtime.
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

    public static class GroupNoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp,notice;
        public GroupNoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            notice = itemView.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * This holder binds the same two ids as GroupNoticeViewHolder. Keeping it as a separate class
     * lets it stand for a separate view type with its own layout.
     */
    public static class GroupNoticeViewHolder2 extends RecyclerView.ViewHolder {
        public TextView timestamp,notice;
        public GroupNoticeViewHolder2(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            notice = itemView.findViewById(R.id.tv_group_notice);
        }
    }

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
     * The gift row reads both text and picture containers and a buy button inside fl_buy_gift.
     * detail_line separates the detail text and can be hidden together with it.
     */
    public static class ReceivedGiftViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp, content,receiveName,giftName, giftHot, giftValue, detail, buyGift;
        public ImageView userHead, picture;
        public LinearLayout textLayout,pictureLayout;
        public View detailLine;
        public FrameLayout buyGiftLayout;
        public ReceivedGiftViewHolder(@NonNull View itemView) {
            super(itemView);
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

    /**
     * This holder looks up the same ids as ReceivedTextViewHolder. It is kept distinct so the two
     * can be told apart by holder type when binding.
     */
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

    /**
     * The ids match SentTextViewHolder. Unlike most sent holders, neither has a delivered label or
     * a progress bar, so binding code must not touch those fields.
     */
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
     * A failed send is shown through sendFailIcon rather than a msg_status view. Its time and
     * avatar ids, tv_time and sdv_head, match SendPictureViewHolder.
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
     * Only the address text and its container are bound here. Any coordinates for the click have
     * to come from the message itself, for example through LocationClickListener.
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
     * The sent picture id is iv_send_Picture, which differs from the received iv_receive_Picture.
     * The two layouts cannot be swapped without changing the ids.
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

        public SentGiftViewHolder(@NonNull View itemView) {
            super(itemView);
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


    /**
     * This is an inner, non-static class, so each listener keeps a reference to its adapter. The
     * coordinates and address are captured when the listener is built, so a recycled row must get
     * a new listener on each bind rather than reuse an old one.
     */
    public class LocationClickListener implements View.OnClickListener {
        /**
         * This field is public and mutable. Changing it after the listener is attached changes
         * what the next click shows.
         */
        public com.pelmevex.app70702.util.LatLng latLng;
        public String address;
        public LocationClickListener(com.pelmevex.app70702.util.LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }
        @Override
        public void onClick(View v) {
            // Repeated taps within ClickUtil's fast-click window are dropped, so one tap opens
            // only one location screen.
            if (ClickUtil.isFastClick()) {
                return;
            }
            // Coordinates go over as strings built by concatenation, so a latitude of 31.25
            // arrives as "31.25" in Double.toString form. A null latLng is only caught here, at
            // click time, as a NullPointerException.
            LocationHelper.showLocation(ChatActivityAdapter.getAppContext(), latLng.latitude+"", latLng.longitude+"", address, true, "聊天发送位置信息", new DataCallback<MapAddressResultData>() {
                @Override
                public void getData(MapAddressResultData data) {
                }
            });
        }
    }

    // Callback that hands back a single string value
    public interface StringCallback {
        /**
         * This may be given a null or empty value. Implementations should handle both.
         */
        void onCallback(String value);
    }
}
