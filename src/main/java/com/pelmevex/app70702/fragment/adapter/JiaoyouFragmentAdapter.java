/*
 * Shows dating profile cards in a RecyclerView, followed by one extra footer row that always sits
 * at the last position. setData replaces the card list with a feed page and addData appends one;
 * each feed entry is converted into a DatingHomeHeaderEntity through
 * BaseQfDelegateAdapter.getInfoFlowEntity. setFooterState stores a footer state and asks for a
 * partial rebind of the last row with a TYPE_FOOTER payload, so only the footer views change. The
 * Hi button stores the tapped card's avatar, name and VIP flag in shared fields, then calls
 * loadPage, whose callback passes those fields to a PaiHiDialog. Tapping a card opens
 * DatingHomeActivity for that user.
 */
package com.pelmevex.app70702.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.DatingHomeActivity;
import com.pelmevex.app70702.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app70702.entity.pai.PaiHiEntity;
import com.pelmevex.app70702.util.ActivityNavigator;
import com.pelmevex.app70702.util.DatingHiUtil;
import com.pelmevex.app70702.wedgit.dialog.PaiHiDialog;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;
import com.wangjing.utilslibrary.ClickUtil;

import com.wangjing.imageloader.ImageLoader;
import com.wangjing.imageloader.ImageOptions;

import user.UserManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class JiaoyouFragmentAdapter extends RecyclerView.Adapter<BaseView> {

    /**
     * Used to inflate rows, load images, show toasts and the Hi dialog, and start
     * DatingHomeActivity.
     */
    public Context context;
    /**
     * Set by the Hi click just before loadPage and read inside its callback, so the dialog gets
     * whatever card was stored last when the callback runs.
     */
    public String selectedAvatar;
    public String selectedUsername;
    public boolean selectedVip;
    /**
     * Card i is drawn at adapter position i, and the footer follows at position items.size().
     */
    public List<DatingHomeHeaderEntity> items = new ArrayList<>();
    // 1107: footer hidden
    public int footerState = 1107;
    /**
     * May stay null; both retry click handlers check for null before calling onRetry.
     */
    public OnFooterClickListener footerListener;

    /**
     * Returned by getItemViewType and checked by onCreateViewHolder, the grid span lookup and the
     * payload bind.
     */
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    public JiaoyouFragmentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends a page of feed entries after the existing cards. The inserted range starts at
     * items.size() read before the adds, so with 10 old and 5 new items it reports positions
     * 10..14.
     */
    public void addData(ModuleDataEntity.DataEntity dataEntity) {
        int start = items.size();
        for (ModuleItemEntity moduleItemEntity : dataEntity.getFeed()) {
            DatingHomeHeaderEntity entity = BaseQfDelegateAdapter.getInfoFlowEntity(moduleItemEntity.getData(), DatingHomeHeaderEntity.class);
            items.add(entity);
        }
        // Each feed entry adds exactly one element, even if its conversion returns null, so the
        // feed size is the inserted count.
        notifyItemRangeInserted(start, dataEntity.getFeed().size());
    }

    public int getFooterState() {
        return footerState;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer, so an empty list still has one row and the footer sits at
        // position 0.
        if (items != null) {
            return items.size() + 1;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 cards the count is 4, so positions 0 to 2 are cards and position 3 is the footer.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is only installed if the RecyclerView already has a GridLayoutManager
        // when the adapter is attached.
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 2, the footer takes 2 spans and fills the row, while
                    // each card takes 1.
                    return TYPE_FOOTER == getItemViewType(position) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    public void setFooterListener(OnFooterClickListener footerListener) {
        this.footerListener = footerListener;
    }

    //点Hi
    public final void loadPage(int toId) {
        // Fetches the Hi list for the target user. With code 0 and a non-empty list it shows the
        // dialog; with code 0 and no data it shows the result text as a toast; any other code does
        // nothing here.
        DatingHiUtil.INSTANCE.loadHiList(toId, new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> result, Integer code) {
                if (code == 0) {
                    if (result.getData() != null && result.getData().size() > 0) {
                        PaiHiDialog paiHiDialog = new PaiHiDialog(context, "TopJiaoYouFragment");
                        paiHiDialog.showHiDialog(toId, result.getData(), selectedAvatar, selectedUsername, selectedVip);
                    } else {
                        Toast.makeText(context, result.getText() + "", Toast.LENGTH_SHORT).show();
                    }
                }
                // Java code implementing a Kotlin Function2 with a Unit result has to return
                // something, and null is accepted.
                return null;
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Indexing items directly is valid because only the last position is the footer.
            final DatingHomeHeaderEntity datingHomeHeaderEntity = items.get(position);
            ImageLoader.INSTANCE.loadImage(itemViewHolder.avatarView, datingHomeHeaderEntity.getAvatar(), ImageOptions.withCornerRadius(8).placeholder(R.drawable.bg_corner_8_dddddd).errorImage(R.drawable.bg_corner_8_dddddd).centerCrop().build());
            itemViewHolder.nameView.setText(datingHomeHeaderEntity.getUsername());

            // Builds the info line from age, height and job, with "·" only between non-empty
            // parts. For example, age "", height "170" and job "teacher" gives "170·teacher".
            StringBuilder info = new StringBuilder();
            info.append(datingHomeHeaderEntity.getAge());

            boolean flag;
            // flag records whether something has already been written, so the next part knows
            // whether it needs a separator in front.
            flag = !datingHomeHeaderEntity.getAge().isEmpty();

            if (!datingHomeHeaderEntity.getHeight().isEmpty()) {
                if (flag) {
                    info.append("·");
                }
                info.append(datingHomeHeaderEntity.getHeight());
                flag = true;
            }

            // flag is not updated after the job because nothing follows it.
            if (!datingHomeHeaderEntity.getJob().isEmpty()) {
                if (flag) {
                    info.append("·");
                }
                info.append(datingHomeHeaderEntity.getJob());
            }
            itemViewHolder.infoView.setText(info);

            // VIP takes priority: it shows the member badge and the VIP icon. Otherwise hot_tag 1
            // or 2 chooses a badge and any other value hides it. Every branch sets visibility
            // explicitly because recycled holders keep the previous card's state.
            if (datingHomeHeaderEntity.is_vip() == 1) {
                itemViewHolder.payVipView.setVisibility(View.VISIBLE);
                itemViewHolder.payVipView.setImageResource(R.mipmap.ic_pay_memb);
                itemViewHolder.vipView.setVisibility(View.VISIBLE);
            } else {
                if (datingHomeHeaderEntity.getHot_tag() == 1) {
                    itemViewHolder.payVipView.setVisibility(View.VISIBLE);
                    itemViewHolder.payVipView.setImageResource(R.mipmap.ic_pop_boy);
                } else if (datingHomeHeaderEntity.getHot_tag() == 2) {
                    itemViewHolder.payVipView.setVisibility(View.VISIBLE);
                    itemViewHolder.payVipView.setImageResource(R.mipmap.ic_pop_gril);
                } else {
                    itemViewHolder.payVipView.setVisibility(View.GONE);
                }
                itemViewHolder.vipView.setVisibility(View.GONE);
            }

            // The online indicator is shown only when is_online is exactly 1.
            if (datingHomeHeaderEntity.is_online() == 1) {
                itemViewHolder.lineLayout.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.lineLayout.setVisibility(View.GONE);
            }

            // Listeners are set again on every bind so they capture this position's entity, not
            // the one a recycled holder showed before.
            itemViewHolder.hiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores repeated taps that ClickUtil reports as a fast double click.
                    if (ClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    // Logged-out users are sent to the login page instead of the Hi request.
                    if (!UserManager.getInstance().isLogin()) {
                        ActivityNavigator.openLoginPage();
                    } else {
                        // user_id is parsed to an int for loadPage. The selected fields are filled
                        // before the request so the callback can read them.
                        int toId = Integer.valueOf(datingHomeHeaderEntity.getUser_id());
                        selectedAvatar = datingHomeHeaderEntity.getAvatar();
                        selectedUsername = datingHomeHeaderEntity.getUsername();
                        selectedVip = datingHomeHeaderEntity.is_vip() == 1;
                        loadPage(toId);
                    }
                }
            });

            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent(context, DatingHomeActivity.class);
                    // The user id is passed as a String extra under "user_id".
                    intent.putExtra("user_id", datingHomeHeaderEntity.getUser_id() + "");
                    context.startActivity(intent);
                }
            });
        } else if (getItemViewType(position) == TYPE_FOOTER) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // A full bind of the footer applies the current state and rebinds the retry listener.
            footerViewHolder.setState(footerState);
            footerViewHolder.retryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    if (footerListener != null)
                        footerListener.onRetry();
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position, @NonNull List<Object> payloads) {
        // Empty payloads mean a full rebind. Otherwise the first payload is unboxed as an int and
        // compared with TYPE_FOOTER, which is the payload that setFooterState sends.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if ((int) payloads.get(0) == TYPE_FOOTER) {
                // The instanceof check keeps a footer payload from being applied to a card holder.
                if (holder instanceof FooterViewHolder) {
                    FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                    footerViewHolder.setState(footerState);
                    footerViewHolder.retryView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickUtil.isFastDoubleClick()) {
                                return;
                            }
                            if (footerListener != null) {
                                footerListener.onRetry();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Replaces every card with the new page and redraws the whole list, including the footer.
     */
    public void setData(ModuleDataEntity.DataEntity dataEntity) {
        items.clear();
        for (ModuleItemEntity moduleItemEntity : dataEntity.getFeed()) {
            DatingHomeHeaderEntity entity = BaseQfDelegateAdapter.getInfoFlowEntity(moduleItemEntity.getData(), DatingHomeHeaderEntity.class);
            items.add(entity);
        }
        notifyDataSetChanged();
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // The TYPE_FOOTER payload sends the rebind through the three-argument onBindViewHolder,
        // which only updates the footer views and its retry listener.
        notifyItemChanged(getItemCount() - 1, TYPE_FOOTER);
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_ITEM gets a footer holder.
        if (viewType == TYPE_ITEM)
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jiaoyoucon, parent, false));
        else
            return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false));
    }

    /**
     * Looks up each card's child views once through BaseView.getView, by id from item_jiaoyoucon.
     */
    public class ItemViewHolder extends BaseView {
        public ImageView avatarView;
        public ImageView payVipView;
        public LinearLayout lineLayout;
        public ImageView hiView;
        public TextView nameView;
        public ImageView vipView;
        public TextView infoView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            avatarView = getView(R.id.iv_item_jiaoyou);
            payVipView = getView(R.id.iv_payvip_item_jiaoyou);
            lineLayout = getView(R.id.ll_line_item_jiaoyou);
            hiView = getView(R.id.iv_hi_item_jiaoyou);
            nameView = getView(R.id.tv_name_item_jiaoyou);
            vipView = getView(R.id.iv_vip_item_jiaoyou);
            infoView = getView(R.id.tv_info_item_jiaoyou);
        }
    }

    /**
     * Wraps the item_footer layout. setState only changes the progress bar and the three text
     * views; footerLayout is never changed.
     */
    public class FooterViewHolder extends BaseView {
        public TextView noMoreView;
        public TextView retryView;
        public ProgressBar progressBar;
        public LinearLayout footerLayout;
        public TextView loadMoreView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            noMoreView = getView(R.id.tv_footer_nomore);
            retryView = getView(R.id.tv_footer_again);
            progressBar = getView(R.id.pro_footer);
            footerLayout = getView(R.id.ll_footer);
            loadMoreView = getView(R.id.tv_footer_loadmore);
        }

        /**
         * Each known state makes at most one of the four views visible. An unknown state leaves
         * them as they were, so a recycled footer keeps its old look.
         */
        public void setState(int state) {
            switch (state) {
                // hidden
                case 1107:
                    progressBar.setVisibility(View.GONE);
                    retryView.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
                // pull up to load more
                case 1104:
                    progressBar.setVisibility(View.GONE);
                    retryView.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.VISIBLE);
                    break;
                // loading
                case 1103:
                    progressBar.setVisibility(View.VISIBLE);
                    retryView.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
                // no more data
                case 1105:
                    progressBar.setVisibility(View.GONE);
                    retryView.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.VISIBLE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
                // load failed, retry
                case 1106:
                    progressBar.setVisibility(View.GONE);
                    retryView.setVisibility(View.VISIBLE);
                    noMoreView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Implemented by the screen that owns the adapter; called when the retry text in the footer is
     * tapped.
     */
    public interface OnFooterClickListener {
        public void onRetry();
    }
}
