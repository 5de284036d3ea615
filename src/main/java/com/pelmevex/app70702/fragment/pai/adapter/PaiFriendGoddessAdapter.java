/*
 * Binds a list of people plus one trailing footer to a RecyclerView. Positions below
 * dataList.size() map to entries, and position size is always the footer; entries carrying top ads
 * get an empty placeholder view. The adapter holds the caller's list and Handler: the page fills
 * the list, and user actions flow back as handler messages. footerState chooses which of the
 * footer's four views is visible and changes only through setFooterState.
 */
package com.pelmevex.app70702.fragment.pai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.BaseEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.activity.My.PersonHomeActivity;
import com.pelmevex.app70702.apiservice.UserService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.pai.PaiFriendRecommendEntity;
import com.wangjing.imageloader.ImageLoader;

import java.util.List;

import api.ApiClient;
import retrofit2.Call;
import user.UserManager;

/**
 * The people of a friend page (goddess and man pages), two to a row, then the footer (type 3).
 * The first commit lacks it: written for the pages' calls. A row opens the person's page; its
 * greet button sends the page's handler message 0 (arg1 the uid, obj the person); its follow
 * button follows the person (user/follow); the footer's retry asks the handler for the page
 * again (1103). Footer states: 1103 loading, 1104 more to come, 1105 no more, 1106 failed.
 */
public class PaiFriendGoddessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_ADS = 2;
    public static final int TYPE_FOOTER = 3;

    protected Context mContext;
    /**
     * The caller's own list: clear empties it for the caller too, and the caller's additions need
     * a notify call before they show.
     */
    protected List<PaiFriendRecommendEntity.PaiFriendRecommendData> dataList;
    protected Handler handler;
    /**
     * Starts at 1104, so the footer shows "load more" until the page sets another state.
     */
    private int footerState = 1104;

    public PaiFriendGoddessAdapter(Context context, List<PaiFriendRecommendEntity.PaiFriendRecommendData> dataList, Handler handler) {
        this.mContext = context;
        this.dataList = dataList;
        this.handler = handler;
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer is always the last position, e.g. 8 people put it at 8, so only that row is
        // rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Checked before indexing, so dataList.get never receives position size.
        if (position == dataList.size()) {
            return TYPE_FOOTER;
        }
        // Any non-null top ads marks the entry as an ad, whatever else it holds.
        return dataList.get(position).getTopAds() != null ? TYPE_ADS : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // One extra for the footer, so an empty list still shows a single footer row.
        return dataList.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }
        if (viewType == TYPE_ADS) {
            // the ad entries carry nothing this page shows
            return new RecyclerView.ViewHolder(new View(mContext)) {
            };
        }
        return new ItemViewHolder(inflater.inflate(R.layout.item_pai_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footer = (FooterViewHolder) holder;
            // Exactly one of the four views shows for states 1103 to 1106; any other value hides
            // all four.
            footer.proFooter.setVisibility(footerState == 1103 ? View.VISIBLE : View.GONE);
            footer.tvFooterLoadmore.setVisibility(footerState == 1104 ? View.VISIBLE : View.GONE);
            footer.tvFooterNomore.setVisibility(footerState == 1105 ? View.VISIBLE : View.GONE);
            footer.tvFooterAgain.setVisibility(footerState == 1106 ? View.VISIBLE : View.GONE);
            // The retry first switches the footer to loading, then asks the page through the
            // handler to load again.
            footer.tvFooterAgain.setOnClickListener(v -> {
                setFooterState(1103);
                handler.sendEmptyMessage(1103);
            });
        } else if (holder instanceof ItemViewHolder) {
            // Ad placeholders are neither holder type, so they get no binding.
            bindItem((ItemViewHolder) holder, dataList.get(position));
        }
    }

    private void bindItem(ItemViewHolder holder, PaiFriendRecommendEntity.PaiFriendRecommendData data) {
        ImageLoader.load(holder.sdvAvatar, data.getAvatar());
        holder.tvName.setText(data.getUser_name());
        holder.tvAge.setText(data.getAge());
        // is_follow 1 shows the followed label; any other value shows the follow label.
        holder.tvFollow.setText(data.getIs_follow() == 1 ? R.string.pai_friend_followed : R.string.pai_friend_follow);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, PersonHomeActivity.class);
            intent.putExtra("uid", String.valueOf(data.getUser_id()));
            mContext.startActivity(intent);
        });
        holder.tvSayHi.setOnClickListener(v -> {
            Message message = handler.obtainMessage(0, data.getUser_id(), 0, data);
            handler.sendMessage(message);
        });
        // A user who is not signed in is sent to login with no request; a person already followed
        // (is_follow 1) gets no request either.
        holder.tvFollow.setOnClickListener(v -> {
            if (!UserManager.getInstance().isLogin()) {
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            } else if (data.getIs_follow() != 1) {
                follow(data, holder.tvFollow);
            }
        });
    }

    /**
     * On success it updates the entry as well as the view, so a later rebind still shows the
     * followed label; a failure changes nothing, so another tap tries again.
     */
    private void follow(final PaiFriendRecommendEntity.PaiFriendRecommendData data, final TextView tvFollow) {
        // The user id is sent as a String, with 1 as the second argument.
        ApiClient.getInstance().create(UserService.class).followUser(String.valueOf(data.getUser_id()), 1)
                .enqueue(new QfCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> entity) {
                        data.setIs_follow(1);
                        tvFollow.setText(R.string.pai_friend_followed);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int ret) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvAvatar;
        TextView tvName;
        TextView tvAge;
        TextView tvSayHi;
        TextView tvFollow;

        /**
         * Views are looked up once per holder, so binding does not search the layout again.
         */
        ItemViewHolder(View itemView) {
            super(itemView);
            sdvAvatar = itemView.findViewById(R.id.sdv_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAge = itemView.findViewById(R.id.tv_age);
            tvSayHi = itemView.findViewById(R.id.tv_say_hi);
            tvFollow = itemView.findViewById(R.id.tv_follow);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        View proFooter;
        TextView tvFooterLoadmore;
        TextView tvFooterNomore;
        TextView tvFooterAgain;

        /**
         * Looked up once per holder; onBindViewHolder only toggles their visibility.
         */
        FooterViewHolder(View itemView) {
            super(itemView);
            proFooter = itemView.findViewById(R.id.pro_footer);
            tvFooterLoadmore = itemView.findViewById(R.id.tv_footer_loadmore);
            tvFooterNomore = itemView.findViewById(R.id.tv_footer_nomore);
            tvFooterAgain = itemView.findViewById(R.id.tv_footer_again);
        }
    }
}
