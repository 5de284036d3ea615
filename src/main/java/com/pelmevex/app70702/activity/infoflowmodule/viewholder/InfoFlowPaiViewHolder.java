/*
 * Binds one pai post from the info flow to its row. It shows the author, the text, the like and
 * reply counts, and up to the entity's listed replies, and it wires each tap target to a listener
 * object. A holder is recycled across posts, so bindData must fully reset every view it touches.
 * The like and reply listeners receive the row's adapter so they can refresh it. The reply sheet's
 * callback changes the entity's reply count itself and asks the adapter to redraw.
 */
package com.pelmevex.app70702.activity.infoflowmodule.viewholder;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;
import com.pelmevex.app70702.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app70702.fragment.pai.listener.OnContentLongClickListener;
import com.pelmevex.app70702.fragment.pai.listener.OnLikeClickListener;
import com.pelmevex.app70702.fragment.pai.listener.OnPaiClickListener;
import com.pelmevex.app70702.fragment.pai.listener.OnReplyClickListener;
import com.pelmevex.app70702.fragment.pai.listener.OnShareClickListener;
import com.pelmevex.app70702.wedgit.PaiReplyListView.PaiReplyListView;
import com.pelmevex.app70702.wedgit.dialog.PaiItemManagerDialog;
import com.wangjing.expandablelayout.ExpandableTextview;

/**
 * A pai row (item_info_flow_pai): its author, its text (a tap opens the post, a long press copies),
 * the manage menu at the top right, its latest replies (all of them in the reply sheet), and like,
 * reply and share under it.
 */
public class InfoFlowPaiViewHolder extends RecyclerView.ViewHolder {
    private TextView tv_name;
    private ExpandableTextview expand_text_view;
    private View ll_right_top;
    private TextView tv_zan_num;
    private TextView tv_reply_operation;
    private TextView tv_all_replies;
    private LinearLayout ll_reply_lines;

    /**
     * Each view is looked up once here; every later bindData call reuses these references instead
     * of searching the row again.
     */
    public InfoFlowPaiViewHolder(View itemView) {
        super(itemView);
        tv_name = itemView.findViewById(R.id.tv_name);
        expand_text_view = itemView.findViewById(R.id.expand_text_view);
        ll_right_top = itemView.findViewById(R.id.ll_right_top);
        tv_zan_num = itemView.findViewById(R.id.tv_zan_num);
        tv_reply_operation = itemView.findViewById(R.id.tv_reply_operation);
        tv_all_replies = itemView.findViewById(R.id.tv_all_replies);
        ll_reply_lines = itemView.findViewById(R.id.ll_reply_lines);
    }

    /**
     * Meant to run on every bind: it overwrites the text, the listeners and the reply lines, so
     * nothing from the previously bound post remains. The only parameters read are context,
     * entity, fragmentManager and listener.
     */
    public void bindData(final Context context, final InfoFlowPaiEntity entity, int offsetTotal, FragmentManager fragmentManager,
                         PaiDelegateAdapter delegateAdapter, final PaiItemManagerDialog.OnUpdateListListener listener,
                         SparseBooleanArray sparseBooleanArray, BaseView.ClosePaiAdListener closePaiAdListener) {
        // When no FragmentManager is passed, context must be a FragmentActivity, or the cast
        // throws ClassCastException.
        final FragmentManager fm = fragmentManager != null ? fragmentManager : ((FragmentActivity) context).getSupportFragmentManager();
        // This is the adapter the holder is currently bound to; the like and reply listeners and
        // the reply sheet callback all refresh through it.
        RecyclerView.Adapter adapter = getBindingAdapter();
        tv_name.setText(entity.getNickname());
        expand_text_view.setText(entity.getContent());
        // The post id is passed as a string, made by concatenating it onto an empty string.
        expand_text_view.setOnClickListener(new OnPaiClickListener(context, "" + entity.getId()));
        expand_text_view.setOnLongClickListener(new OnContentLongClickListener(context, entity.getContent()));
        ll_right_top.setOnClickListener(v -> new PaiItemManagerDialog(context, entity.getId(), entity.getUser_id(), listener).show());
        tv_zan_num.setText(context.getString(R.string.pai_row_like, entity.getLike_num()));
        // A new BaseViewHolder wrapping this same row is built on every bind and handed to the
        // like listener together with the entity.
        itemView.findViewById(R.id.ll_zan_operation).setOnClickListener(new OnLikeClickListener(context, entity, adapter, new BaseViewHolder(itemView)));
        tv_reply_operation.setText(context.getString(R.string.pai_row_reply, entity.getReply_num()));
        tv_reply_operation.setOnClickListener(new OnReplyClickListener(entity, context, fm, adapter));
        itemView.findViewById(R.id.tv_share_operation).setOnClickListener(new OnShareClickListener(context, entity));
        // Recycled rows still hold the reply lines of the post bound before, so they are cleared
        // before this post's replies are added.
        ll_reply_lines.removeAllViews();
        for (InfoFlowPaiEntity.Reply reply : entity.getReplies()) {
            TextView line = new TextView(context);
            // Each line reads as the nickname, a full-width colon, then the reply text.
            line.setText(reply.getNickname() + "：" + reply.getContent());
            ll_reply_lines.addView(line);
        }
        // The "all replies" link shows only when the count is above zero. With 0 it is GONE, and
        // with 3 it is VISIBLE and formatted with 3.
        tv_all_replies.setVisibility(entity.getReply_num() > 0 ? View.VISIBLE : View.GONE);
        tv_all_replies.setText(context.getString(R.string.pai_row_all_replies, entity.getReply_num()));
        tv_all_replies.setOnClickListener(v -> {
            // The sheet opens on this post's id, its current reply count, 0 and the post text as
            // its header.
            PaiReplyListView replyListView = new PaiReplyListView(context, fm, entity.getId(), entity.getReply_num(), 0, entity.getContent());
            replyListView.setOnReplyListener(data -> {
                // A reply sent from the sheet adds one to the entity's count. notifyDataSetChanged
                // then rebinds the rows, so the reply and "all replies" texts show the new number.
                entity.setReply_num(entity.getReply_num() + 1);
                adapter.notifyDataSetChanged();
            });
            replyListView.show();
        });
    }
}
