/*
 * Backs a RecyclerView of chat message entries followed by one footer row that shows the paging
 * state. Positions 0 to dataList.size()-1 are messages and the last position is always the footer,
 * so getItemCount, getItemViewType and setFooterState all rely on that layout. The caller loads
 * pages and passes them to addData; an empty page switches the footer to "no more", and
 * setFooterState redraws only the footer row. In the error state, tapping the footer's retry text
 * sends STATE_LOADING to the supplied Handler so its owner can load again. The adapter stores the
 * caller's list itself, and addData and clearData change that list in place.
 */
package com.pelmevex.app70702.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.activity.My.PersonHomeActivity;
import com.pelmevex.app70702.entity.chat.ChatMessageEntity;
import com.pelmevex.app70702.util.LinkOpener;
import com.cyrofen.base.util.TextContentUtil;
import com.pelmevex.app70702.wedgit.LayerIconsAvatar;
import com.wangjing.utilslibrary.Logger;

import com.wangjing.imageloader.ImageLoader;
import com.wangjing.imageloader.ImageOptions;
import user.UserManager;

import java.util.List;

public class MessageAtAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int TYPE_FOOTER = 1203;
    public static final int TYPE_ITEM = 1204;

    /**
     * Caller's list, held by reference; the adapter appends to it and clears it.
     */
    public List<ChatMessageEntity.ChatMessageData> dataList;
    /**
     * Receives STATE_LOADING as the message code when retry is tapped.
     */
    public Handler handler;
    public Context context;
    /**
     * Static log tag that every constructor call overwrites with the runtime class name.
     */
    public static String className;

    /**
     * Footer states read by updateFooter; STATE_LOADING also doubles as the retry message code.
     */
    public static final int STATE_LOADING = 1103;
    public static final int STATE_LOAD_MORE = 1104;
    public static final int STATE_NO_MORE = 1105;
    public static final int STATE_ERROR = 1106;
    /**
     * A new adapter shows the spinner in its footer until setFooterState says otherwise.
     */
    public int footerState = STATE_LOADING;

    public MessageAtAdapter(Context context, List<ChatMessageEntity.ChatMessageData> dataList, Handler handler) {
        this.context = context;
        this.dataList = dataList;
        this.handler = handler;
        className=this.getClass().getName();
    }

    /**
     * 追加新的数据
     */
    public void addData(List<ChatMessageEntity.ChatMessageData> addList) {
        // An empty page is treated as the end of the data; addList must not be null.
        if (addList.size() > 0) {
            int lastRange = dataList.size();
            // An empty list gets a full refresh. Otherwise only the new range is announced: with
            // 10 items and 5 added, notifyItemRangeInserted(10, 5) covers positions 10–14, and the
            // footer moves to 15.
            if (lastRange == 0) {
                dataList.addAll(addList);
                notifyDataSetChanged();
            } else {
                dataList.addAll(lastRange, addList);
                notifyItemRangeInserted(lastRange, addList.size());
            }
        } else {
            setFooterState(STATE_NO_MORE);
        }
    }

    /**
     * 设置footer加载状态
     */
    public void setFooterState(int state) {
        this.footerState = state;
        // The footer is always the last position, so getItemCount()-1 equals dataList.size().
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * 清空数据
     */
    public void clearData() {
        // The footer state is left unchanged, so the caller resets it if needed.
        dataList.clear();
        notifyDataSetChanged();
    }

    //创建view并且传递给ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Only TYPE_ITEM and TYPE_FOOTER come from getItemViewType; any other code is logged and
        // yields null.
        View view = null;
        //item类型
        switch (i) {
            case (TYPE_ITEM):
                view = LayoutInflater.from(context).inflate(R.layout.item_chat_message_at, viewGroup, false);

                return new MyViewHolder(view);
            case (TYPE_FOOTER):
                view = LayoutInflater.from(context).inflate(R.layout.item_footer, viewGroup, false);

                return new FooterViewHolder(view);
            default:
                Logger.e(className, "onCreateViewHolder,no such type");
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Dispatches on the holder class, which onCreateViewHolder chose from the view type.
        if (viewHolder instanceof MyViewHolder) {
            bindMessage((MyViewHolder) viewHolder, position);
        } else if (viewHolder instanceof FooterViewHolder) {
            updateFooter((FooterViewHolder) viewHolder);
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so the count is at least 1 even with no messages.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 messages the count is 4: positions 0–2 are TYPE_ITEM and position 3 is
        // TYPE_FOOTER.
        if (position < getItemCount() - 1) {
            return TYPE_ITEM;
        } else {
            return TYPE_FOOTER;
        }
    }

    /**
     * 获取最后一个元素的id
     */
    public int getLastId() {
        // Valid only when dataList is non-empty; with an empty list, get(-1) throws.
        return dataList.get(dataList.size() - 1).getId();
    }

    /**
     * 绑定聊天数据
     */
    public final void bindMessage(MyViewHolder viewHolder, final int position) {

        viewHolder.customAvatar
                .loadAvatar(dataList.get(position).getUser_icon(),dataList.get(position).getUser_badges());
        // The listener reads the entry at the position passed to this bind.
        viewHolder.customAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Logged-in users open the author's PersonHomeActivity, and other users are
                    // sent to LoginActivity.
                    if (UserManager.getInstance().isLoggedIn()) {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        // The numeric user id is turned into a String extra named "uid".
                        intent.putExtra("uid", "" + dataList.get(position).getUser_id());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    // Any exception from building or starting the intent is printed and not
                    // rethrown.
                    e.printStackTrace();
                }
            }
        });
        //设置昵称
        if (!dataList.get(position).getUser_name().equals("")) {
            viewHolder.name.setText(dataList.get(position).getUser_name());
        } else {
            Logger.e(className, "没有获取到昵称");
        }
        //设置时间
        if (!dataList.get(position).getCreated_at().equals("")) {
            viewHolder.time.setText(dataList.get(position).getCreated_at());
        } else {
            Logger.e(className, "没有获取到创建时间");
        }
        //回复信息
        if (!dataList.get(position).getContent().equals("")) {

            SpannableStringBuilder big;

            // The message content is turned into spannable text for the replay view by
            // TextContentUtil.
            big = TextContentUtil.buildSpannable(context, viewHolder.replay,
                    dataList.get(position).getContent()
                    , "" + dataList.get(position).getContent(), false, null, 0, 0, false);

            viewHolder.replay
                    .setText(big);
        } else {
            // Empty content shows a fixed placeholder text instead.
            viewHolder.replay.setText("回复内容为空");
            Logger.e(className, "没有获取到回复内容");
        }
        //图片
        if (!dataList.get(position).getImg().equals("")) {
            viewHolder.img.setVisibility(View.VISIBLE);
            viewHolder.txt.setVisibility(View.GONE);
            // The placeholder and error images share one gray color, with a 500 ms fade-in.
            ImageLoader.INSTANCE.loadImage(viewHolder.img, ""
                    + dataList.get(position).getImg(),
                    ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).fadeDuration(500).build());
        } else if (!dataList.get(position).getImg_text().equals("")) {
            viewHolder.img.setVisibility(View.GONE);
            viewHolder.txt.setVisibility(View.VISIBLE);
            viewHolder.txt.setText(dataList.get(position).getImg_text());
        } else {
            Logger.e(className, "没有获取到图片和文字");
            viewHolder.img.setVisibility(View.GONE);
            viewHolder.txt.setVisibility(View.GONE);
        }
        // Tapping the row passes the entry's getDirect value to LinkOpener.openLink.
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LinkOpener.openLink(context, dataList.get(position).getDirect(), false);
            }
        });
    }

    /**
     * 设置底部状态
     */
    public final void updateFooter(FooterViewHolder footerViewHolder) {
        // Each known state shows exactly one of the four footer views and hides the other three;
        // llFooter is not touched.
        switch (footerState) {
            case STATE_LOADING:
                footerViewHolder.proFooter.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_LOAD_MORE:
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_NO_MORE:
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_ERROR:
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                // The retry listener is attached only when the footer is bound in the error state.
                footerViewHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handler.sendEmptyMessage(STATE_LOADING);
                    }
                });
                break;
            // An unknown state leaves the footer views as they were.
            default:
                break;
        }
    }

    /**
     * Inner holder for a message row; ButterKnife fills the annotated fields when the holder is
     * constructed.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ca_avatar)
        LayerIconsAvatar customAvatar;
        @BindView(R.id.message_at_name)
        TextView name;
        @BindView(R.id.message_at_replay)
        TextView replay;
        @BindView(R.id.message_like_time)
        TextView time;
        @BindView(R.id.message_like_txt)
        TextView txt;
        @BindView(R.id.message_like_img)
        ImageView img;
        @BindView(R.id.container)
        RelativeLayout container;
        public MyViewHolder(View itemView) {
            super(itemView);
            // Must run after super so that itemView is set; it assigns every @BindView field from
            // the row's views.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the single footer row, whose four state views updateFooter toggles.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_footer_loadmore)
        TextView tvFooterLoadmore;
        @BindView(R.id.ll_footer)
        LinearLayout llFooter;
        @BindView(R.id.tv_footer_again)
        TextView tvFooterAgain;
        @BindView(R.id.tv_footer_nomore)
        TextView tvFooterNomore;
        @BindView(R.id.pro_footer)
        ProgressBar proFooter;

        public FooterViewHolder(View footerView) {
            super(footerView);
            ButterKnife.bind(this, footerView);
        }
    }
}
