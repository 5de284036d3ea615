package com.pelmevex.app70702.activity.Chat.adapter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.FullyLinearLayoutManager;
import com.cyrofen.base.wedgit.button.VariableStateButton;

/**
 * Adapter for the chat screen; it holds one ViewHolder type per message layout (matches,
 * greetings, voice, pictures, files, video, classify cards, location, mixed and template cards).
 * Each holder resolves its child views once in its constructor so binding does no lookups on
 * recycled rows.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared constant of 2, kept public for code that works with this adapter.
     */
    public static final int TWO = 2;
    /**
     * False by default, so rows are treated as one-to-one chat until a caller sets it; it is a
     * plain public field and is not reset by the adapter.
     */
    public boolean isGroupChat = false;

    /**
     * Holder for a match card sent by the current user. It carries both participants' headers plus
     * the sending state views (status icon, ack, delivered, progress) that only the sent side
     * needs.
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
            // The sent and received match layouts both use the row_sent_pic id for their picture
            // container, so code touching picLayout can treat both holders alike.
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
     * Received counterpart of SentMatchViewHolder: the same card fields without status, ack,
     * delivered or progress views, since the other side owns the delivery state.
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
     * Holder for a greeting message that has a picture, a view button and upload progress with a
     * percentage label, along with the sent-side delivery state views.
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
     * Static, unlike the match and picture holders, because it uses nothing from the enclosing
     * adapter; the other static holders follow the same rule.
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
            // Marker shown for a received voice message until it has been played.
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
     * Holder for a received picture message; its container id is row_recv_pic, unlike the sent
     * layouts that use row_sent_pic.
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
     * Holder for a file sent by the current user. It can show either a file card (name, size,
     * state) or a GIF, so both containers are looked up here and binding chooses which to show.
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
     * Received file holder; it also has a name label, used when the sender should be shown, and
     * has no delivery state views.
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
     * Despite its name this holder has the sending state views (status, ack, delivered, progress
     * and percentage) along with the video preview, size, length, play button and cover.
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
     * Image holder that shares the chatting_* ids with the video holder, so the same preview
     * layout serves both; it has a sender name but no delivery state.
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
     * Holder for a classify card that has its own send button, so it is the only holder here
     * exposing a Button; the avatar id is the generic imageView.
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
     * Sent classify holder; its container id is row_sent_classify, and row_recv_classify is used
     * by ClassifyRecvViewHolder.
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

    public static class ClassifyRecvViewHolder extends RecyclerView.ViewHolder {

        public ClassifyRecvViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            classifyImage = itemView.findViewById(R.id.sdv_classify);
            content = itemView.findViewById(R.id.tv_content);
            classifyLayout = itemView.findViewById(R.id.row_recv_classify);
        }

        public TextView timestamp;
        public ImageView userHead;
        public ImageView classifyImage;
        public TextView content;
        public LinearLayout classifyLayout;
    }

    /**
     * Sent voice holder using tv_time and sdv_head instead of timestamp and iv_userhead, so the
     * voice layouts for sent and received do not share time or head ids.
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
     * Holder for a location message; locationLayout is the tappable area around the address text.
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
     * Holder for a card with a top image and titles above an embedded list of items; the inner
     * list and its adapter are built once per holder rather than on every bind.
     */
    public class MixedTopViewHolder extends RecyclerView.ViewHolder {
        public MixedTopViewHolder(@NonNull View itemView) {
            super(itemView);
            // This card layout uses tv_timestamp, not the timestamp id the message holders use.
            timestamp = itemView.findViewById(R.id.tv_timestamp);
            topImage = itemView.findViewById(R.id.sdv_top);
            innerTitle = itemView.findViewById(R.id.tv_top_inner_title);
            outerTitle = itemView.findViewById(R.id.tv_top_outer_title);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            // The inner list is laid out with the app context rather than the item view's context,
            // because the holder is built before it is attached; getAppContext must therefore be
            // ready before any MixedTopViewHolder is created, or the layout manager, adapter and
            // divider get no usable context.
            recyclerView.setLayoutManager(new LinearLayoutManager(ChatActivityAdapter.getAppContext()));
            adapter = new MixedItemAdapter(ChatActivityAdapter.getAppContext());
            recyclerView.addItemDecoration(new MixedItemAdapter.ItemDivider(ChatActivityAdapter.getAppContext()));
            // Nested scrolling is off so a fling inside the embedded list moves the outer chat
            // list instead of being taken by the inner one, which is sized to show all its rows.
            recyclerView.setNestedScrollingEnabled(false);
            // The adapter is set once, here, and kept for the holder's whole life; when a recycled
            // holder is bound, callers should refill it through getAdapter() rather than replace
            // it, so the divider and layout manager added above stay paired with it.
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
     * Holder for a template card with a title, date, text body, an embedded list of rows and an
     * optional detail area under a divider.
     */
    public class TemplateViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView title;
        public TextView date;
        public RecyclerView recyclerView;
        public TextView content;
        public RelativeLayout detailLayout;
        public View divider;
        /**
         * Final because it is created once in the constructor and attached to recyclerView;
         * binding code must fill it through getAdapter() and not assign a new one.
         */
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
            // FullyLinearLayoutManager is used here instead of a plain LinearLayoutManager so the
            // template rows are measured at full height inside a parent that also scrolls;
            // swapping it for a plain one can leave the inner list clipped, since scrolling is
            // also turned off below.
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(ChatActivityAdapter.getAppContext()));
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new TemplateItemAdapter(ChatActivityAdapter.getAppContext());
            recyclerView.setAdapter(adapter);
        }

        public TemplateItemAdapter getAdapter() {
            return adapter;
        }
    }
}
