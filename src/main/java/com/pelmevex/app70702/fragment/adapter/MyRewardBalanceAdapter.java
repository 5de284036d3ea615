/*
 * Feeds a RecyclerView with reward-balance entries, followed by one footer row driven by
 * footerState. setData replaces the list, addData appends to it, and setFooterState redraws only
 * the footer. Each row shows the rewarding user's avatar, name and VIP mark, the date, the
 * description and the amount. Tapping a row opens a post, a detail page or a web link chosen by
 * the entry's sourcetype. A retry tap in the footer sends message 1103 to the caller's Handler.
 */
package com.pelmevex.app70702.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Forum.SystemPostActivity;
import com.pelmevex.app70702.activity.Pai.PaiDetailActivity;
import com.pelmevex.app70702.entity.my.MyRewardBalanceEntity;
import com.pelmevex.app70702.util.ActivityNavigator;
import com.cyrofen.base.util.AvatarLoader;
import com.wangjing.utilslibrary.Logger;

import java.util.ArrayList;
import java.util.List;

public class MyRewardBalanceAdapter extends RecyclerView.Adapter {
    public final static String TAG = MyRewardBalanceAdapter.class.getSimpleName();
    /**
     * Same footer and item type values as the meet adapter; only these two are produced by
     * getItemViewType.
     */
    private static final int TYPE_FOOTER = 1203;//foot view
    private static final int TYPE_ITEM = 1204;
    public List<MyRewardBalanceEntity.MyRewardBalanceData> entities;
    public Context context;
    public Handler handler;
    /**
     * 1103 at start, so the footer shows its progress bar until setFooterState changes it.
     */
    public int footerState = 1103;
    public final int viewMode;
    public final LayoutInflater inflater;

    public MyRewardBalanceAdapter(Context context, Handler handler, int viewMode) {
        this.context = context;
        entities = new ArrayList<>();
        this.handler = handler;
        this.viewMode = viewMode;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends and redraws the whole list; data must be non-null, since addAll is called on it
     * directly.
     */
    public void addData(List<MyRewardBalanceEntity.MyRewardBalanceData> data) {
        this.entities.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return entities.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position before the last is an entity row; with 2 entities the count is 3, so
        // positions 0 and 1 are items and 2 is the footer.
        if (position < getItemCount() - 1) {
            return TYPE_ITEM;
        }
        return TYPE_FOOTER;
    }

    /**
     * Clears and refills the same list object, so outside references to entities stay valid; data
     * must be non-null.
     */
    public void setData(List<MyRewardBalanceEntity.MyRewardBalanceData> data) {
        this.entities.clear();
        this.entities.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Redraws only the last position, which is always the footer.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RewardViewHolder) {
            MyRewardBalanceEntity.MyRewardBalanceData data = entities.get(position);
            RewardViewHolder rewardViewHolder = (RewardViewHolder) holder;
            AvatarLoader.INSTANCE.display(rewardViewHolder.headerImage, data.getUser().getAvatar());
            rewardViewHolder.nameText.setText(data.getUser().getUsername());
            rewardViewHolder.timeText.setText(data.getDate());
            rewardViewHolder.contentText.setText(data.getDesc());
            rewardViewHolder.moneyText.setText(data.getAmount());
            if (data.getUser().getIs_vip() == 1) {
                rewardViewHolder.vipIcon.setVisibility(View.VISIBLE);
            } else {
                rewardViewHolder.vipIcon.setVisibility(View.GONE);
            }
            ((RewardViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The target is read from the captured entry when the tap happens: 1 opens a
                    // post by tid, 2 a detail page by id, and 3 the entry's link in a web view.
                    switch (data.getSourcetype()) {
                        case 1:
                            Intent intent = new Intent(context, SystemPostActivity.class);
                            intent.putExtra("tid", String.valueOf(data.getSourceid()));
                            context.startActivity(intent);
                            break;
                        case 2:
                            // The intent declared under case 1 is in scope for the whole switch
                            // block, so case 2 assigns it without declaring it again.
                            intent = new Intent(context, PaiDetailActivity.class);
                            intent.putExtra("id", String.valueOf(data.getSourceid()));
                            context.startActivity(intent);
                            break;
                        case 3:
                            ActivityNavigator.openWebView(context, data.getSourcelink(), null);
                            break;
                        default:
                            // Any other sourcetype shows a toast that includes the bad value, and
                            // nothing opens.
                            Toast.makeText(context, "跳转类型错误" + data.getSourcetype(), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            updateFooter(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A type not listed here is logged under TAG and yields null.
        switch (viewType) {
            case TYPE_FOOTER:
                return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
            case TYPE_ITEM:
                return new RewardViewHolder(inflater.inflate(R.layout.item_reward_balance, parent, false));
            default:
                Logger.e(TAG, "onCreateViewHolder,no such type");
                return null;
        }
    }

    /**
     * Shows exactly one of the progress bar, load-more, no-more or retry views, according to
     * footerState.
     */
    private void updateFooter(RecyclerView.ViewHolder holder) {
        MyRewardBalanceAdapter.FooterViewHolder footerViewHolder = (MyRewardBalanceAdapter.FooterViewHolder) holder;
        // 1103 loading, 1104 load more, 1105 no more, 1106 retry
        switch (footerState) {
            case 1103:
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.retryText.setVisibility(View.GONE);
                break;
            case 1104:
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreText.setVisibility(View.VISIBLE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.retryText.setVisibility(View.GONE);
                break;
            case 1105:
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.VISIBLE);
                footerViewHolder.retryText.setVisibility(View.GONE);
                break;
            case 1106:
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.retryText.setVisibility(View.VISIBLE);
                // A retry tap sends 1103 to the caller's handler; the footer itself changes only
                // when setFooterState is called again.
                footerViewHolder.retryText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            // Unknown states leave the footer views as they were last set.
            default:

                break;
        }
    }

    /**
     * Caches the row's child views from item_reward_balance. The itemView field here hides the
     * inherited one and is assigned the same view, so both refer to the same row.
     */
    public class RewardViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ImageView headerImage;
        public ImageView vipIcon;
        public TextView nameText;
        public TextView contentText;
        public TextView timeText;
        public TextView moneyText;

        public RewardViewHolder(View view) {
            super(view);
            this.itemView = view;
            headerImage = (ImageView) view.findViewById(R.id.iv_header);
            vipIcon = (ImageView) view.findViewById(R.id.imv_vip);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            contentText = (TextView) view.findViewById(R.id.tv_content);
            moneyText = (TextView) view.findViewById(R.id.tv_money);
        }
    }

    /**
     * Binds the same item_footer ids as the meet adapter's footer, for use by updateFooter.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView noMoreText, loadMoreText, retryText;
        public LinearLayout footerLayout;

        public FooterViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.pro_footer);
            noMoreText = (TextView) view.findViewById(R.id.tv_footer_nomore);
            retryText = (TextView) view.findViewById(R.id.tv_footer_again);
            loadMoreText = (TextView) view.findViewById(R.id.tv_footer_loadmore);
            footerLayout = (LinearLayout) view.findViewById(R.id.ll_footer);
        }
    }
}
