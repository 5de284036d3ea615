/*
 * Shows a paged list of chat groups with one footer row always last, so item positions map
 * straight onto the data list. Each row shows name, description, cover and a join button tinted by
 * the group's full flag. Tapping a row opens the join confirmation screen with the group id.
 * Tapping the button goes through JoinClickListener and JoinResultCallback, which read this
 * adapter's context, icon and colors. The owner drives the footer through setFooterState and
 * receives retry taps as handler message 1103.
 */
package com.pelmevex.app70702.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Chat.JoinGroupConfirmActivity;
import com.pelmevex.app70702.entity.chat.GroupsEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.Logger;

import java.util.ArrayList;
import java.util.List;

public class GroupsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "GroupsAdapter";

    /**
     * Returned by getItemViewType and switched on in onCreateViewHolder; any other value yields a
     * null holder there.
     */
    public static final int TYPE_FOOTER = 1203;//底部
    public static final int TYPE_ITEM = 1204;//正常item

    /**
     * One of 1103 loading, 1104 load more, 1105 no more, 1106 retry, or 1107 all hidden, as read
     * by bindFooter; it starts as loading.
     */
    public int footerState = 1103; //底部加载更多状态

    public List<GroupsEntity.GroupsList.GroupsData> data;
    public Drawable joinIcon;
    /**
     * Tints for joinIcon: the first marks a joinable group, the second a full one or one found
     * full after a tap.
     */
    public int enabledColor = Color.parseColor("#15BFFF");
    public int disabledColor = Color.parseColor("#FFDCD7D7");

    /**
     * Replaced by a new dialog on each showLateDialog call; the click handlers read this field, so
     * they act on the latest dialog.
     */
    public Custom2btnDialog dialog;
    public LayoutInflater inflater;
    public Context context;
    public Handler handler;

    public GroupsAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        data = new ArrayList<>();
        inflater = LayoutInflater.from(this.context);
        // Loaded once here; every bind tints this same drawable instead of loading the icon again.
        joinIcon = ContextCompat.getDrawable(context, R.mipmap.icon_join_group);
    }



    /**
     * 底部加载更多布局
     **/

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;
        public TextView noMoreText;
        public TextView retryText;
        public TextView loadMoreText;
        public LinearLayout footerLayout;

        public FooterViewHolder(View footView) {
            super(footView);
            progressBar = (ProgressBar) footView.findViewById(R.id.pro_footer);
            noMoreText = (TextView) footView.findViewById(R.id.tv_footer_nomore);
            retryText = (TextView) footView.findViewById(R.id.tv_footer_again);
            loadMoreText = (TextView) footView.findViewById(R.id.tv_footer_loadmore);
            footerLayout = (LinearLayout) footView.findViewById(R.id.ll_footer);
        }
    }

    /**
     * Every known state sets the visibility of all four footer views, because a recycled footer
     * holder keeps whatever the previous state showed. A state outside 1103 to 1107 changes
     * nothing but the white background.
     */
    private void bindFooter(RecyclerView.ViewHolder holder) {
        FooterViewHolder footerHolder = (FooterViewHolder) holder;
        footerHolder.footerLayout.setBackgroundColor(Color.WHITE);
        switch (footerState) {
            case 1103: //加载
                footerHolder.progressBar.setVisibility(View.VISIBLE);
                footerHolder.loadMoreText.setVisibility(View.GONE);
                footerHolder.noMoreText.setVisibility(View.GONE);
                footerHolder.retryText.setVisibility(View.GONE);
                break;
            case 1104://加载更多
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.loadMoreText.setVisibility(View.VISIBLE);
                footerHolder.noMoreText.setVisibility(View.GONE);
                footerHolder.retryText.setVisibility(View.GONE);
                break;
            case 1105://没有更多
                footerHolder.loadMoreText.setVisibility(View.GONE);
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.noMoreText.setVisibility(View.VISIBLE);
                footerHolder.retryText.setVisibility(View.GONE);
                break;
            case 1106://再试一次
                footerHolder.loadMoreText.setVisibility(View.GONE);
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.noMoreText.setVisibility(View.GONE);
                footerHolder.retryText.setVisibility(View.VISIBLE);
                // Only the retry state gets a click listener. The tap sends message 1103 to the
                // owner's handler and leaves the footer in retry until the owner calls
                // setFooterState.
                footerHolder.retryText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 再试一次
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            case 1107://撑满
                footerHolder.loadMoreText.setVisibility(View.GONE);
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.noMoreText.setVisibility(View.GONE);
                footerHolder.retryText.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Appends a page and refreshes the whole list; a null page is ignored.
     */
    public void addData(List<GroupsEntity.GroupsList.GroupsData> data) {
        if (data != null) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the items, but the footer row stays, so getItemCount returns 1 afterwards.
     */
    public void clear() {
        if (data != null) {
            data.clear();
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        // The extra one is the footer, present even with no data.
        return data.size() + 1;
    }

    /**
     * With three groups the count is 4, so positions 0 to 2 are items and position 3, the last, is
     * the footer.
     */
    @Override
    public int getItemViewType(int position) {
        //根据position的不同，返回具体的 ViewType 值
        if (position < getItemCount() - 1) {
            return TYPE_ITEM;
        } else {
            return TYPE_FOOTER;
        }
    }

    public void setFooterState(int state) {
        this.footerState = state;
        // Rebinds only the last row, which is always the footer.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Item布局
     **/
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView descText;
        public TextView fillText;
        public ImageView joinButton;
        public ImageView avatar;
        public View rootView;


        public MyViewHolder(View convertView) {
            super(convertView);
            nameText = (TextView) convertView.findViewById(R.id.tv_name);
            avatar = (ImageView) convertView.findViewById(R.id.sdv_avatar);
            fillText = (TextView) convertView.findViewById(R.id.tv_fill);
            descText = (TextView) convertView.findViewById(R.id.tv_desc);
            joinButton = (ImageView) convertView.findViewById(R.id.imv_join_group);
            rootView = convertView;

        }
    }

    /**
     * Tells the user a group filled up. Confirming dismisses the dialog and disables joinBtn with
     * the grey tint; cancelling only dismisses it. Only the view changes, so the next bind resets
     * the button from the item's full flag.
     */
    public final void showLateDialog(ImageView joinBtn) {
        dialog = new Custom2btnDialog(context);
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                joinBtn.setEnabled(false);
                joinBtn.setImageDrawable(DrawableTintUtil.tintDrawable(joinIcon, disabledColor));
            }
        });

        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.showInfo("啊哦~你来晚了一步，看看别的群吧！", "知道了", "看看别的");
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof MyViewHolder) {
            final MyViewHolder myViewHolder = (MyViewHolder) holder;
            // Item holders only occur at positions below data.size(), so the position is also the
            // data index.
            final GroupsEntity.GroupsList.GroupsData item = data.get(position);
            myViewHolder.nameText.setText(item.getName());
            myViewHolder.descText.setText(item.getDesc());
            // Only the value 1 counts as full. Both branches set visibility, tint and enabled
            // state, since a recycled holder may still show another group's look.
            if (item.getIs_max() == 1) {
                myViewHolder.fillText.setVisibility(View.VISIBLE);
                myViewHolder.joinButton.setImageDrawable(DrawableTintUtil.tintDrawable(joinIcon, disabledColor));
                myViewHolder.joinButton.setEnabled(false);

            } else {
                myViewHolder.fillText.setVisibility(View.GONE);
                myViewHolder.joinButton.setImageDrawable(DrawableTintUtil.tintDrawable(joinIcon, enabledColor));
                myViewHolder.joinButton.setEnabled(true);
            }

            // A fresh listener on each bind ties the tap to this item and this holder.
            myViewHolder.joinButton.setOnClickListener(new JoinClickListener(this, item, myViewHolder));

            myViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens for any row tap, full group or not, with the group id as extra "gid".
                    Intent intent = new Intent(context, JoinGroupConfirmActivity.class);
                    intent.putExtra("gid", item.getGid());
                    context.startActivity(intent);
                }
            });

            // The cover string is parsed into a Uri for the loader.
            AvatarLoader.INSTANCE.loadImage(myViewHolder.avatar, Uri.parse(item.getCover()));


        } else if (holder instanceof FooterViewHolder) {
            bindFooter(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type this adapter never returns; that case is logged.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_FOOTER:
                View footerView = inflater.inflate(R.layout.item_footer, parent, false);
                holder = new FooterViewHolder(footerView);
                break;
            case TYPE_ITEM:
                View itemView = inflater.inflate(R.layout.item_row_group, parent, false);
                holder = new MyViewHolder(itemView);
                break;
            default:
                Logger.e(TAG, "onCreateViewHolder,no such type");
                break;
        }
        return holder;
    }

    /**
     * Replaces the contents in place, so the list object itself is kept. Unlike clear, a null
     * argument leaves the old data shown.
     */
    public void setData(List<GroupsEntity.GroupsList.GroupsData> newData) {
        if (newData != null) {
            this.data.clear();
            this.data.addAll(newData);
            notifyDataSetChanged();
        }
    }
}
