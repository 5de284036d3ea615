/*
 * Supplies one comment row to a vlayout page: it reports a single item of a fixed view type, laid
 * out by a LinearLayoutHelper. CommentHolder builds the row in code, and every bind fills it again
 * from the PaiReplyEntity given at construction. Editing that entity's items and rebinding
 * therefore shows new replies. The sideId given at construction travels in the ReplyInfoEvent
 * posted on the application's bus when the row is tapped, with the comment's id and author.
 */
package com.pelmevex.app70702.wedgit.video;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.pai.newpai.PaiReplyEntity;
import com.pelmevex.app70702.event.pai.ReplyInfoEvent;

import java.util.List;

/**
 * One comment row of a video's detail feed: author, time, text, the first replies to it (up to
 * three, "name: text") and its reply count. A tap asks the screen (ReplyInfoEvent, type "comment")
 * to open the reply box for this comment. The screen adds a reply it posted to getReplyEntity()'s
 * items and redraws the row.
 */
public class VideoCommentAdapter extends QfModuleAdapter<PaiReplyEntity, VideoCommentAdapter.CommentHolder> {
    /**
     * The one view type this adapter reports for its single row.
     */
    public static final int VIEW_TYPE = 1036;

    private final Context mContext;
    private final PaiReplyEntity replyEntity;
    private final int sideId;

    public VideoCommentAdapter(Context context, PaiReplyEntity replyEntity, int sideId) {
        this.mContext = context;
        this.replyEntity = replyEntity;
        this.sideId = sideId;
    }

    public PaiReplyEntity getReplyEntity() {
        return replyEntity;
    }

    @Override
    public PaiReplyEntity getBindData() {
        return replyEntity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Each adapter instance stands for exactly one comment.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE;
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentHolder(mContext);
    }

    @Override
    public void onQfBindViewHolder(CommentHolder holder, int position, int offsetTotal) {
        PaiReplyEntity.User user = replyEntity.getUser();
        holder.name.setText(user == null ? "" : user.getUsername());
        holder.time.setText(replyEntity.getTime() == null ? "" : replyEntity.getTime());
        holder.content.setText(replyEntity.getContent() == null ? "" : replyEntity.getContent());
        // Holders are reused, so reply lines from an earlier bind are cleared before new ones are
        // added.
        holder.replies.removeAllViews();
        List<PaiReplyEntity> items = replyEntity.getItems();
        if (items != null) {
            // At most the first three replies get a line: with five items only indexes 0 to 2 are
            // shown, and a null list shows none.
            for (int i = 0; i < items.size() && i < 3; i++) {
                PaiReplyEntity item = items.get(i);
                TextView line = new TextView(mContext);
                // A reply with no user shows an empty name, as ": text".
                String author = item.getUser() == null ? "" : item.getUser().getUsername();
                line.setText(author + ": " + (item.getContent() == null ? "" : item.getContent()));
                line.setTextColor(Color.parseColor("#666666"));
                holder.replies.addView(line);
            }
        }
        String replyNum = replyEntity.getReply_num();
        // The count arrives as a string. The label is hidden for null, "" or "0"; "12" reads
        // "共12条回复". The text is set even while the label is hidden.
        boolean hasReplies = replyNum != null && !"0".equals(replyNum) && !replyNum.isEmpty();
        holder.replyCount.setVisibility(hasReplies ? View.VISIBLE : View.GONE);
        holder.replyCount.setText("共" + replyNum + "条回复");
        // A new listener is set on every bind, and it uses the user read at that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReplyInfoEvent event = new ReplyInfoEvent();
                // The side id, comment id and author name tell the screen which comment the reply
                // box answers. The type "comment" marks the reply as one to a comment.
                event.setSideId(sideId);
                event.setReplyId(replyEntity.getId());
                event.setReplyUsername(user == null ? "" : user.getUsername());
                event.setType("comment");
                MyApplication.getBus().post(event);
            }
        });
    }

    public static class CommentHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView time;
        final TextView content;
        final LinearLayout replies;
        final TextView replyCount;

        CommentHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            // 14dp of padding at the sides and half that at top and bottom; at density 2 that is
            // 28px and 14px.
            int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
            root.setPadding(padding, padding / 2, padding, padding / 2);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            name = new TextView(context);
            name.setTextColor(Color.parseColor("#222222"));
            time = new TextView(context);
            time.setTextColor(Color.parseColor("#999999"));
            content = new TextView(context);
            content.setTextColor(Color.parseColor("#222222"));
            replies = new LinearLayout(context);
            replies.setOrientation(LinearLayout.VERTICAL);
            replyCount = new TextView(context);
            replyCount.setTextColor(Color.parseColor("#4A90E2"));
            // Children stack vertically in this order: name, time, text, replies, count.
            root.addView(name);
            root.addView(time);
            root.addView(content);
            root.addView(replies);
            root.addView(replyCount);
        }
    }
}
