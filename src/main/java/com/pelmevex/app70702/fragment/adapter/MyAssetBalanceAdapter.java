/*
 * Lists balance records in a RecyclerView, followed by one footer row at the last position. The
 * owning screen fills the list with replaceData or addData, then sets a footer state with
 * setFooterState, which rebinds the last row through updateFooter. In the retry state, tapping the
 * footer sends message 1103 to the Handler passed to the constructor, and that Handler does the
 * reload. Records with a positive id show an arrow and open MyAssetBalanceDetailActivity when
 * tapped.
 */
package com.pelmevex.app70702.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.My.wallet.MyAssetBalanceDetailActivity;
import com.pelmevex.app70702.entity.my.MyAssetBalanceEntity;
import com.wangjing.utilslibrary.Logger;

import java.util.ArrayList;
import java.util.List;

public class MyAssetBalanceAdapter extends RecyclerView.Adapter {
    public static final String TAG = MyAssetBalanceAdapter.class.getSimpleName();
    /**
     * The two view type values only need to differ from each other; onCreateViewHolder switches on
     * them.
     */
    private static final int TYPE_ITEM = 1204;
    private static final int TYPE_FOOTER = 1203;

    public Context context;
    public List<MyAssetBalanceEntity.MyAssetBalanceData> items;//list数据集合
    /**
     * Supplied by the owner; it is only used to post the retry message from the footer.
     */
    public Handler handler;//handler
    public LayoutInflater inflater;

    /**
     * Starts in the loading state, so the footer shows a spinner before the first setFooterState
     * call.
     */
    public int footerState = 1103;//底部状态

    public MyAssetBalanceAdapter(Context context, Handler handler) {
        this.context = context;
        items = new ArrayList<>();
        this.handler = handler;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Casts without checking, so it must only receive a FooterHolder. A state not in the switch
     * leaves the footer views unchanged, and only the retry state (1106) attaches a click
     * listener.
     */
    private void updateFooter(RecyclerView.ViewHolder viewHolder) {
        final FooterHolder footerHolder = (FooterHolder) viewHolder;
        switch (footerState) {
            // loading
            case 1103:
                footerHolder.progressBar.setVisibility(View.VISIBLE);
                footerHolder.loadMoreView.setVisibility(View.GONE);
                footerHolder.noMoreView.setVisibility(View.GONE);
                footerHolder.retryView.setVisibility(View.GONE);
                break;
            // pull up to load more
            case 1104:
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.loadMoreView.setVisibility(View.VISIBLE);
                footerHolder.noMoreView.setVisibility(View.GONE);
                footerHolder.retryView.setVisibility(View.GONE);
                break;
            // no more data
            case 1105:
                footerHolder.loadMoreView.setVisibility(View.GONE);
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.noMoreView.setVisibility(View.VISIBLE);
                footerHolder.retryView.setVisibility(View.GONE);
                break;
            // load failed, retry
            case 1106:
                footerHolder.loadMoreView.setVisibility(View.GONE);
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.noMoreView.setVisibility(View.GONE);
                footerHolder.retryView.setVisibility(View.VISIBLE);
                footerHolder.retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends a message with what set to 1103, the same number as the loading
                        // state. The adapter does not change its own footer state here.
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
        }
    }

    /**
     * 追加数据
     */
    public void addData(List<MyAssetBalanceEntity.MyAssetBalanceData> datas) {
        // Redraws the whole list, not just the inserted range.
        items.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still shows it at position 0.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 records the count is 5, so positions 0 to 3 are records and position 4 is the
        // footer.
        if (position < getItemCount() - 1) {
            return TYPE_ITEM;
        } else {
            return TYPE_FOOTER;
        }
    }

    /**
     * 替换数据集合
     */
    public void replaceData(List<MyAssetBalanceEntity.MyAssetBalanceData> datas) {
        items.clear();
        items.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * 设置底部状态
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // Without a payload this runs the full onBindViewHolder for the last row, which goes to
        // updateFooter.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Dispatches on the holder's class, which matches the view type chosen in
        // onCreateViewHolder.
        if (viewHolder instanceof ItemHolder) {

            final MyAssetBalanceEntity.MyAssetBalanceData data = items.get(position);
            ItemHolder itemHolder = (ItemHolder) viewHolder;
            itemHolder.titleView.setText(data.getTitle());
            itemHolder.amountView.setText(data.getAmount());
            itemHolder.dateView.setText(data.getDate());
            itemHolder.balanceView.setText(data.getBalance());

            // An amount containing "-" is drawn in color_222222, and any other amount in
            // color_FFB648. Both branches set a color because recycled rows keep the previous one.
            if (data.getAmount().contains("-")) {
                itemHolder.amountView.setTextColor(context.getResources().getColor(R.color.color_222222));
            } else {
                itemHolder.amountView.setTextColor(context.getResources().getColor(R.color.color_FFB648));
            }

            // The arrow and the click action check the same condition, so rows without a positive
            // id show no arrow and do nothing when tapped.
            if (data.getId() > 0) {
                itemHolder.arrowView.setVisibility(View.VISIBLE);
            } else {
                itemHolder.arrowView.setVisibility(View.GONE);
            }

            // TextUtils.isEmpty treats null and "" the same, so the tips line is hidden in both
            // cases.
            if (!TextUtils.isEmpty(data.getTips())) {
                itemHolder.tipsView.setVisibility(View.VISIBLE);
                itemHolder.tipsView.setText(data.getTips());
            } else {
                itemHolder.tipsView.setVisibility(View.GONE);
            }

            itemHolder.balanceView.setText(data.getBalance());

            // Set on every bind so the listener captures this row's data rather than a recycled
            // one.
            itemHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getId() > 0) {
                        // 详情
                        Intent intent = new Intent(context, MyAssetBalanceDetailActivity.class);
                        intent.putExtra("asset_detail_id", data.getId());
                        context.startActivity(intent);
                    }
                }
            });

        } else if (viewHolder instanceof FooterHolder) {

            updateFooter(viewHolder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type is logged and null is returned.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_ITEM:
                holder = new ItemHolder(inflater.inflate(
                        R.layout.item_bounty_item, parent, false));
                break;
            case TYPE_FOOTER:
                holder = new FooterHolder(inflater.inflate(
                        R.layout.item_footer, parent, false));
                break;
            default:
                Logger.e(TAG, "onCreateViewHolder,no such type");
                break;
        }
        return holder;
    }

    /**
     * item
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView arrowView;
        public TextView amountView;
        public TextView dateView;
        public TextView balanceView;
        public TextView tipsView;
        public View rootView;


        public ItemHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title);
            arrowView = itemView.findViewById(R.id.iv_arrow);
            amountView = itemView.findViewById(R.id.tv_price);
            dateView = itemView.findViewById(R.id.tv_date);
            balanceView = itemView.findViewById(R.id.tv_balance);
            tipsView = itemView.findViewById(R.id.tv_tips);

            this.rootView = itemView;
        }
    }

    /**
     * Caches the views of item_footer. updateFooter switches the progress bar and the three text
     * views, but never footerLayout.
     */
    public class FooterHolder extends RecyclerView.ViewHolder {

        //加载更多
        public TextView loadMoreView;
        //进度条
        public ProgressBar progressBar;
        //没有更多
        public TextView noMoreView;
        //重新请求
        public TextView retryView;
        public LinearLayout footerLayout;

        public FooterHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            noMoreView = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            retryView = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreView = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            footerLayout = (LinearLayout) itemView.findViewById(R.id.ll_footer);
        }
    }
}
