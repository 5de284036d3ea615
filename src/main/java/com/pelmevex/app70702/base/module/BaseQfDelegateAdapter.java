/*
 * Turns server-described feed modules into a vlayout DelegateAdapter whose rows come from one
 * module adapter per item, plus one footer row that always sits last. Callers pass parsed feed
 * data to setData or addData, and each ModuleItemEntity goes through addSingleData. That method
 * converts the item's JSON payload with getInfoFlowEntity, maps its numeric type to a module
 * adapter, appends it to mAdapters, and then lets a subclass add more in addExtraSingleData.
 * setQfAdapters copies mAdapters into the vlayout parent, so every add, remove and lookup works on
 * mAdapters, and the screen sees changes only after that call. The footer is drawn from
 * mFootState, which setFooterState or setFootState sets and canLoadMore reads.
 */
package com.pelmevex.app70702.base.module;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.AbovePictureAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.ClassifyInfoAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.ContentGridAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.ContentListAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.EventCalendarAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.HeadlineAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowActivityAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowBannerAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowBigPicBannerAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowCardAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowCircleActivityAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowCircleArticleAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowCircleHeardAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowCountDownAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowFriendRecommendAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowFriendRecommendEmptyAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowGdtAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowGoodsAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowHotVideoAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowIconEntranceAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowMakeFriendAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowMasterAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowNoImageAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowOneImageAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowPaiHotAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowPicNavigationAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowPictureMixAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowPictureMixGridAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowPictureSlipAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowPraiseAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowRollNoticeAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowSectionRecommendAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowSmallPicCardAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowSpecialFootAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowSpecialTopAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowTasksAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowTextGridAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowThreeImageAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowTopSearchAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowTopicRecommendAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowTxtEntranceAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowViewpagerAdMainAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowViewpagerAdPaiAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowWeatherAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.LeftPictureAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.SmartCloudAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.TextTopicAdapter;
import com.pelmevex.app70702.entity.cloudad.SmartCloudAdEntity;
import com.pelmevex.app70702.entity.gdt.GdtAdEntity;
import com.pelmevex.app70702.entity.infoflowmodule.AbovePictureEntiy;
import com.pelmevex.app70702.entity.infoflowmodule.ContentListEntiy;
import com.pelmevex.app70702.entity.infoflowmodule.EventCalendarEntiy;
import com.pelmevex.app70702.entity.infoflowmodule.HeadlineBannerEntiy;
import com.pelmevex.app70702.entity.infoflowmodule.HomeActivityEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowBigPicBannerEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowCardEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowCircleActivityEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowCircleArticleEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowCircleEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowCountDownEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowFriendRecommendEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowGoodsEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowHotVideoEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowMakeFriendEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowMasterEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowPaiHotEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowPicNavigationEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowPictureMixEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowPictureSlipEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowPraiseEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowRollNoticeEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowSectionRecommendEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowSmallPicCardEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowSpecialEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowTasksEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowTextGridEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowTopicRecommendEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowTxtEntranceEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowWeatherEntity;
import com.pelmevex.app70702.entity.infoflowmodule.TextTopicEntiy;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app70702.entity.weather.HomeWeatherEntity;
import com.pelmevex.app70702.myinterface.NormalResultCallback;
import com.pelmevex.app70702.powerfusearch.PowerfulSearchUtils;
import com.pelmevex.app70702.powerfusearch.adapter.SearchRecommendAdapter;
import com.pelmevex.app70702.powerfusearch.entity.InfoFlowTopSearchEntity;
import com.pelmevex.app70702.util.pos.JsonUtils;
import com.cyrofen.base.entity.BaseEntity;
import com.wangjing.utilslibrary.DeviceUtils;
import com.wangjing.utilslibrary.ResourceUtils;
import com.wangjing.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses must supply addExtraSingleData and may override needCommonAdapter to turn off the
 * built-in type switch; all module adapters they add go into the same mAdapters list that the base
 * methods rebuild from.
 */
public abstract class BaseQfDelegateAdapter extends DelegateAdapter {

    /**
     * Ordered module adapters, one or more per feed item. Indexes into this list are what
     * removeQfAdapter(int), findAdapterPositionByType, findAdaptersPositionByType and the ad-close
     * callback work with. Edits reach the vlayout parent only when setQfAdapters runs.
     */
    private List<QfModuleAdapter> mAdapters = new ArrayList<>();
    /**
     * Pool given by the caller and shared with module adapters that take it. addSingleData raises
     * its per-view-type caps before passing it on, and a later cap for the same view type replaces
     * an earlier one.
     */
    private RecyclerView.RecycledViewPool mRecycledViewPool;
    /**
     * Used to inflate the footer, read resources for its background and build every module
     * adapter, so it must be the context the public constructor received.
     */
    protected Context mContext;

    //脚布局相关
    private int mFootState = 1107;
    /**
     * Optional replacement for the footer's no-more label in state 1105; when null or empty the
     * label keeps the text it already has.
     */
    private String mFootEmptyText;

    /**
     * Receives the state code of the footer view that was tapped (1105, 1106, 1108 or 1109); a
     * null listener makes those taps do nothing.
     */
    private OnFooterClickListener mOnFooterClickListener;
    /**
     * When set, onBindViewHolder installs a long-click handler on each module row it binds; the
     * footer row never gets one.
     */
    private OnItemLongClickListener mOnItemLongClickListener;
    /**
     * View type of the footer row, picked by position in getItemViewType rather than by a module
     * adapter. onCreateViewHolder turns this value into a footer holder, so a module adapter that
     * reported 9999 would receive one.
     */
    private static final int ITEM_TYPE_FOOT = 9999;
    /**
     * Plain list of raw feed items held for callers. Only addItems fills it and clearFeedItems
     * empties it; building adapters in addSingleData does not touch it.
     */
    private List<ModuleItemEntity> feedItems = new ArrayList<>();
    /**
     * Read at the moment adapters for types 111, 112 and 113 are constructed, so an adapter keeps
     * the listener that was set when it was built.
     */
    public OnItemClickListener onItemClickListener;
    /**
     * Passed next to onItemClickListener to the same three list adapters; it starts as true until
     * setOnItemClickListener changes it.
     */
    private boolean shouldIntercept = true;
    /**
     * Color resource id for the footer root; -1 means no background is applied at bind time.
     */
    private int footViewBgColorId = -1;

    public List<ModuleItemEntity> getFeedItems() {
        return feedItems;
    }

    /**
     * Appends in order, and duplicates are kept. A null or empty list returns early and leaves the
     * current items unchanged.
     */
    public void addItems(List<ModuleItemEntity> moduleItemEntities) {
        if (moduleItemEntities == null || moduleItemEntities.size() == 0)
            return;
        feedItems.addAll(moduleItemEntities);
    }

    /**
     * The checks only skip calling clear on a list that is already empty, so the outcome is always
     * an empty list.
     */
    public void clearFeedItems() {
        if (feedItems != null && feedItems.size() != 0)
            feedItems.clear();
    }

    /**
     * Set this before setData or addData. Adapters for types 111, 112 and 113 copy both values
     * when they are constructed, and adapters built earlier keep the values they received.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener, boolean shouldIntercept) {
        this.onItemClickListener = onItemClickListener;
        this.shouldIntercept = shouldIntercept;
    }

    /**
     * 构造函数
     *
     * @param layoutManager  布局
     */
    private BaseQfDelegateAdapter(VirtualLayoutManager layoutManager) {
        // Leaves mContext, the recycled pool and the ad-close listener null, because only the
        // public constructor assigns them.
        super(layoutManager);
    }

    private BaseQfDelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        super(layoutManager, hasConsistItemType);

    }
    /**
     * This is the only constructor that prepares the pool, context and ad-close handling that
     * addSingleData and the footer need.
     */
    public BaseQfDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        // Passing true asks vlayout to use the view type values the module adapters report as they
        // are, which is what the shared pool caps and the footer's 9999 check in
        // onCreateViewHolder are keyed on.
        super(layoutManager, true);
        mContext = context;
        mRecycledViewPool = recycledViewPool;
        // One listener shared by every type 501 ad adapter, which report their own index in
        // mAdapters and a related index when they close.
        onAdCloseListener = new InfoFlowGdtAdapter.OnAdCloseListener() {
            @Override
            public void onAdClose(int index, int relatedIndex) {
                // A positive relatedIndex also drops the adapter right after. For example, with
                // index 3 and relatedIndex 1, element 4 is removed first and then element 3. In
                // the other order, the removal of 3 would shift the follower down into slot 3, and
                // the second call would remove the wrong adapter.
                if (relatedIndex > 0) {
                    mAdapters.remove(index + 1);
                }
                mAdapters.remove(index);
                // Rebuilds the parent's adapter list and redraws everything, so the rows that
                // follow move up right away.
                update();
            }
        };
    }

    @Override
    public int getItemViewType(int position) {
        // The footer occupies the last position. For example, 5 module rows give getItemCount 6,
        // and position 5 reports 9999 without asking any module adapter.
        if (position == getItemCount() - 1) {
            return ITEM_TYPE_FOOT;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // The footer has no module adapter in the parent's list, so attach, detach and recycle
        // callbacks for it are not passed to the parent.
        if (holder instanceof FooterViewHolder) return;
        // An exception raised by the parent while detaching a module row is printed and swallowed,
        // so the RecyclerView continues detaching the other rows.
        try {
            super.onViewDetachedFromWindow(holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof FooterViewHolder) return;
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof FooterViewHolder) return;
        super.onViewRecycled(holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footer holders are inflated here with mContext rather than the parent's context, and are
        // attached to the parent only by RecyclerView itself (attachToRoot false).
        if (viewType == ITEM_TYPE_FOOT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_footer, parent, false);
            FooterViewHolder holder = new FooterViewHolder(view);
            return holder;
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, List<Object> payloads) {
        // Footer rows are bound entirely here from getFooterState, and payloads are ignored for
        // them.
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footer = (FooterViewHolder) holder;
            // Each known state shows one footer view and hides the rest, except 1107, which hides
            // all of them. An unknown code reaches default and leaves the views as the previous
            // bind left them.
            switch (getFooterState()) {
                case 1103://加载中
                    footer.progress.setVisibility(View.VISIBLE);
                    footer.tvFail.setVisibility(View.GONE);
                    footer.tvNoMore.setVisibility(View.GONE);
                    footer.tvLoadMore.setVisibility(View.GONE);
                    footer.rlPaiReplyEmpty.setVisibility(View.GONE);
                    footer.tvLoadAll.setVisibility(View.GONE);
                    break;
                case 1104://加载更多
                    footer.progress.setVisibility(View.GONE);
                    footer.tvFail.setVisibility(View.GONE);
                    footer.tvNoMore.setVisibility(View.GONE);
                    footer.tvLoadMore.setVisibility(View.VISIBLE);
                    footer.rlPaiReplyEmpty.setVisibility(View.GONE);
                    footer.tvLoadAll.setVisibility(View.GONE);
                    break;
                case 1105://无数据
                    footer.progress.setVisibility(View.GONE);
                    footer.tvFail.setVisibility(View.GONE);
                    // The custom text is applied only when non-empty; otherwise the label keeps
                    // its current text.
                    if (!TextUtils.isEmpty(mFootEmptyText)) {
                        footer.tvNoMore.setText(mFootEmptyText);
                    }
                    footer.tvNoMore.setVisibility(View.VISIBLE);
                    footer.tvLoadMore.setVisibility(View.GONE);
                    footer.rlPaiReplyEmpty.setVisibility(View.GONE);
                    footer.tvLoadAll.setVisibility(View.GONE);
                    break;
                case 1106://加载失败
                    footer.progress.setVisibility(View.GONE);
                    footer.tvFail.setVisibility(View.VISIBLE);
                    footer.tvNoMore.setVisibility(View.GONE);
                    footer.tvLoadMore.setVisibility(View.GONE);
                    footer.rlPaiReplyEmpty.setVisibility(View.GONE);
                    footer.tvLoadAll.setVisibility(View.GONE);
                    break;
                case 1107://未加载
                    footer.progress.setVisibility(View.GONE);
                    footer.tvFail.setVisibility(View.GONE);
                    footer.tvNoMore.setVisibility(View.GONE);
                    footer.tvLoadMore.setVisibility(View.GONE);
                    footer.tvLoadAll.setVisibility(View.GONE);
                    footer.rlPaiReplyEmpty.setVisibility(View.GONE);
                    break;
                case 1108:
                    footer.rlPaiReplyEmpty.setVisibility(View.VISIBLE);
                    footer.progress.setVisibility(View.GONE);
                    footer.tvFail.setVisibility(View.GONE);
                    footer.tvNoMore.setVisibility(View.GONE);
                    footer.tvLoadMore.setVisibility(View.GONE);
                    footer.tvLoadAll.setVisibility(View.GONE);
                    break;
                case 1109:
                    // The label is set from a string resource on every bind in this state, so text
                    // set on this view elsewhere does not survive a rebind.
                    footer.tvLoadAll.setText(R.string.forum_view_all);
                    footer.tvLoadAll.setVisibility(View.VISIBLE);
                    footer.rlPaiReplyEmpty.setVisibility(View.GONE);
                    footer.progress.setVisibility(View.GONE);
                    footer.tvFail.setVisibility(View.GONE);
                    footer.tvNoMore.setVisibility(View.GONE);
                    footer.tvLoadMore.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            // These listeners are reattached on every bind whatever the state. Views set to GONE
            // receive no taps, so the code reported always matches a view that is visible.
            footer.tvFail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnFooterClickListener != null) {
                        mOnFooterClickListener.onFooterClick(1106);
                    }
                }
            });
            footer.tvLoadAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnFooterClickListener != null) {
                        mOnFooterClickListener.onFooterClick(1109);
                    }
                }
            });
            footer.rlPaiReplyEmpty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnFooterClickListener != null) {
                        mOnFooterClickListener.onFooterClick(1108);
                    }
                }
            });
            footer.tvNoMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnFooterClickListener != null) {
                        mOnFooterClickListener.onFooterClick(1105);
                    }
                }
            });
            // The background is only ever set, never reset. Once a color id is given it stays on
            // this holder, and it is applied as a color through getColor on the id.
            if (footViewBgColorId != -1) {
                footer.fl_root.setBackgroundColor(mContext.getResources().getColor(footViewBgColorId));
            }
        } else {
            // The parent's three-argument bind hands the row to its module adapter (vlayout's
            // two-argument one binds nothing).
            super.onBindViewHolder(holder, position, payloads);
            // Installed only while a listener exists. The handler uses the position captured at
            // this bind to index mAdapters, and it returns true so the long press is consumed and
            // no click follows.
            if (mOnItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mOnItemLongClickListener.onItemLongClick(mAdapters.get(position), position);
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Takes a color resource id, not a color value, and it is applied at the next footer bind.
     * Call setFooterState or notify the footer position to see it at once.
     */
    public void setFootViewBackGround(int footViewBgColorId){
        this.footViewBgColorId = footViewBgColorId;
    }

    @Override
    public int getItemCount() {
        // Always one more than the module rows, so an adapter with no modules still shows exactly
        // one row, the footer (0 + 1 = 1).
        return super.getItemCount() + 1;
    }

    /**
     * 添加数据
     *
     * @param dataEntity 数据
     */
    public void addData(ModuleDataEntity.DataEntity dataEntity) {
        // The count before adding decides whether this call must redraw everything itself. Only
        // the first fill into an empty list calls notifyDataSetChanged here.
        int beforeAdapterSize = getAdapters().size();
        boolean firstData = false;
        if (beforeAdapterSize == 0) firstData = true;

        ModuleItemEntity moduleItemEntity;

        // Head items are added before feed items, so head modules always come first in mAdapters
        // for one call. A null list is skipped.
        List<ModuleItemEntity> top = dataEntity.getTop();
        List<ModuleItemEntity> head = dataEntity.getHead();
        List<ModuleItemEntity> feed = dataEntity.getFeed();

        if (top != null && top.size() > 0) {
            moduleItemEntity = top.get(0);
        }

        if (head != null) {
            for (int i = 0; i < head.size(); i++) {
                moduleItemEntity = head.get(i);
                addSingleData(moduleItemEntity);
            }
        }

        if (feed != null) {
            for (int i = 0; i < feed.size(); i++) {
                moduleItemEntity = feed.get(i);
                addSingleData(moduleItemEntity);
            }
        }
        // Re-registers the whole list with the vlayout parent so that new module adapters get
        // layout helpers and positions.
        setQfAdapters(mAdapters);
        // When adapters already existed before this call, this method makes no notify call, so the
        // caller decides how to refresh the rows that were appended.
        if (firstData) notifyDataSetChanged();
    }

    /**
     * 添加数据
     *
     * @param moduleItemEntityList 数据
     */
    public void addData(List<ModuleItemEntity> moduleItemEntityList) {
        // Same flow as the DataEntity overload but for a flat list: each entry goes through
        // addSingleData in order, and a null list adds nothing yet still re-registers the
        // adapters.
        int beforeAdapterSize = getAdapters().size();
        boolean firstData = false;
        if (beforeAdapterSize == 0) firstData = true;

        ModuleItemEntity moduleItemEntity;
        if (moduleItemEntityList != null) {
            for (int i = 0; i < moduleItemEntityList.size(); i++) {
                moduleItemEntity = moduleItemEntityList.get(i);
                addSingleData(moduleItemEntity);
            }
        }

        setQfAdapters(mAdapters);

        if (firstData) notifyDataSetChanged();
    }

    public void setData(ModuleDataEntity.DataEntity data) {
        // Clearing first makes addData see an empty list, so setData always ends with
        // notifyDataSetChanged even when the new data is empty.
        mAdapters.clear();
        addData(data);
    }

    public void setData(List<ModuleItemEntity> moduleItemEntityList) {
        // As above: clearing first makes addData see an empty list, so this always redraws, and a
        // null list leaves only the footer.
        mAdapters.clear();
        addData(moduleItemEntityList);
    }

    /**
     * Callbacks that remove an adapter themselves (ad close, countdown finish) use this to push
     * mAdapters to the parent and redraw.
     */
    public void update() {
        setQfAdapters(mAdapters);
        notifyDataSetChanged();
    }

    protected void addSingleData(ModuleItemEntity moduleItemEntity) {
        // Targets the list from getAdapters(), which in this class is mAdapters itself, so the
        // item is appended to the live adapter list.
        addSingleData(getAdapters(), moduleItemEntity);
    }

    /**
     * 添加基础模块组件数据
     *
     * @param adapters 原始adapter
     * @param data     数据
     */
    protected void addSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity data) {

        // A null item adds nothing and also skips addExtraSingleData.
        if (data == null) return;

        // When a subclass returns false, the built-in switch is skipped and only
        // addExtraSingleData decides what the item produces.
        if (needCommonAdapter()) {
            // A type with no case adds nothing from the switch. Each case parses the payload first
            // and adds nothing when parsing gives null, and setDividerType is chained because it
            // returns the adapter that gets added.
            switch (data.getType()) {
                case 101:
                    InfoFlowViewPagerAdEntity infoFlowAbvertEntity = getInfoFlowEntity(data.getData(), InfoFlowViewPagerAdEntity.class);
                    if (infoFlowAbvertEntity != null) {
                        // The inner type chooses the layout: 2 or 3 give the Pai pager, 1, 4 or 5
                        // give the main pager, and any other value adds nothing.
                        if (infoFlowAbvertEntity.getItems().size() > 0) {
                            switch (infoFlowAbvertEntity.getType()) {
                                case 2:
                                case 3:
                                    // The third argument is screen width divided by 3.3023 and
                                    // truncated to int. For example, 1080 px gives 327.04, which
                                    // becomes 327.
                                    adapters.add(new InfoFlowViewpagerAdPaiAdapter(mContext, infoFlowAbvertEntity, (int) (DeviceUtils.screenWidth(mContext) / 3.3023), this, mAdapters).setDividerType(data.getLine()));
                                    break;
                                case 1:
                                case 4:
                                case 5:
                                    adapters.add(new InfoFlowViewpagerAdMainAdapter(mContext, infoFlowAbvertEntity, this, mAdapters).setDividerType(data.getLine()));
                                    break;
                                default:
                                    break;
                            }

                        }

                    }
                    break;
                case 111:
                    InfoFlowListEntity noImgListEntity = getInfoFlowEntity(data.getData(), InfoFlowListEntity.class);
                    if (noImgListEntity != null)
                        adapters.add(new InfoFlowNoImageAdapter(mContext, noImgListEntity, this, mAdapters,onItemClickListener, shouldIntercept).setDividerType(data.getLine()));
                    break;
                case 109:
                    InfoFlowListEntity leftImgListEntity = getInfoFlowEntity(data.getData(), InfoFlowListEntity.class);
                    if (leftImgListEntity != null)
                        adapters.add(new LeftPictureAdapter(mContext, leftImgListEntity, this, mAdapters).setDividerType(data.getLine()));
                    break;
                case 112:
                    InfoFlowListEntity oneImgListEntity = getInfoFlowEntity(data.getData(), InfoFlowListEntity.class);
                    if (oneImgListEntity != null)
                        adapters.add(new InfoFlowOneImageAdapter(mContext, oneImgListEntity, this, adapters, onItemClickListener, shouldIntercept).setDividerType(data.getLine()));
                    break;
                case 113:
                    InfoFlowListEntity threeImgListEntity = getInfoFlowEntity(data.getData(), InfoFlowListEntity.class);
                    if (threeImgListEntity != null)
                        adapters.add(new InfoFlowThreeImageAdapter(mContext, threeImgListEntity, this, mAdapters, onItemClickListener, shouldIntercept).setDividerType(data.getLine()));
                    break;
                case 115://专题：头部、子模块、尾部
                    InfoFlowSpecialEntity specialEntity = getInfoFlowEntity(data.getData(), InfoFlowSpecialEntity.class);
                    if (specialEntity != null) {
                        // A special block always ends up as a top adapter with divider 1, its
                        // nested modules, and a foot adapter with divider 3.
                        adapters.add(new InfoFlowSpecialTopAdapter(mContext, specialEntity).setDividerType(1));
                        for (ModuleItemEntity specialItem : specialEntity.getItems()) {
                            // Nested items go through the one-argument overload, so they are
                            // appended to getAdapters() and pass through this whole switch,
                            // including addExtraSingleData, one by one.
                            addSingleData(specialItem);
                        }
                        adapters.add(new InfoFlowSpecialFootAdapter(mContext, specialEntity).setDividerType(3));
                    }
                    break;
                case 202://图文（可滑动）
                    InfoFlowPictureSlipEntity infoFlowPictureSlipEntity = getInfoFlowEntity(data.getData(), InfoFlowPictureSlipEntity.class);
                    if (infoFlowPictureSlipEntity != null) {
                        // The cap is raised before the pool is handed over, so up to 100 held
                        // views of type 1001 survive across rows that share the pool.
                        mRecycledViewPool.setMaxRecycledViews(1001, 100);
                        adapters.add(new InfoFlowPictureSlipAdapter(mContext, infoFlowPictureSlipEntity, mRecycledViewPool).setDividerType(data.getLine()));
                    }
                    break;
                case 2104:
                    InfoFlowCountDownEntity infoFlowCountDownEntity = getInfoFlowEntity(data.getData(), InfoFlowCountDownEntity.class);
                    if (infoFlowCountDownEntity != null) {
                        adapters.add(new InfoFlowCountDownAdapter(mContext, infoFlowCountDownEntity, new InfoFlowCountDownAdapter.CountDownFinishListener() {
                            @Override
                            public void finish(Adapter adapter) {
                                // When the countdown ends, its adapter is taken out of mAdapters
                                // and the parent is rebuilt, so the row disappears without a
                                // reload.
                                mAdapters.remove(adapter);
                                update();
                            }
                        }).setDividerType(data.getLine()));
                    }
                    break;
                case 201://图标入口
                    InfoFlowIconEntranceEntity infoFlowIconEntranceEntity = getInfoFlowEntity(data.getData(), InfoFlowIconEntranceEntity.class);
                    if (infoFlowIconEntranceEntity != null) {
                        // Type 320 later sets the cap for view type 1000 to 5, and the last call
                        // wins. For example, feed order 201 then 320 leaves the cap at 5, while
                        // 320 then 201 leaves it at 30.
                        mRecycledViewPool.setMaxRecycledViews(1000, 30);
                        adapters.add(new InfoFlowIconEntranceAdapter(mContext, infoFlowIconEntranceEntity, mRecycledViewPool).setDividerType(data.getLine()));
                    }
                    break;
                case 203://图文混合
                    InfoFlowPictureMixEntity infoFlowPictureMixEntity = getInfoFlowEntity(data.getData(), InfoFlowPictureMixEntity.class);
                    // Fewer than three items, or no item list, means no picture-mix adapter is
                    // added for this item.
                    if (infoFlowPictureMixEntity != null && infoFlowPictureMixEntity.getItems() != null && infoFlowPictureMixEntity.getItems().size() >= 3)
                        adapters.add(new InfoFlowPictureMixAdapter(mContext, infoFlowPictureMixEntity).setDividerType(data.getLine()));
                    break;
                case 204: //卡片（可滑动）
                    InfoFlowCardEntity infoFlowCardEntity = getInfoFlowEntity(data.getData(), InfoFlowCardEntity.class);
                    if (infoFlowCardEntity != null) {
                        mRecycledViewPool.setMaxRecycledViews(1002, 5);
                        adapters.add(new InfoFlowCardAdapter(mContext, infoFlowCardEntity, mRecycledViewPool).setDividerType(data.getLine()));
                    }
                    break;
                case 205:
                    InfoFlowTxtEntranceEntity infoFlowTxtEntranceEntity = getInfoFlowEntity(data.getData(), InfoFlowTxtEntranceEntity.class);
                    // Same rule as above: text entrances need at least three items, otherwise
                    // nothing is added.
                    if (infoFlowTxtEntranceEntity != null && infoFlowTxtEntranceEntity.getItems() != null && infoFlowTxtEntranceEntity.getItems().size() >= 3)
                        adapters.add(new InfoFlowTxtEntranceAdapter(mContext, infoFlowTxtEntranceEntity).setDividerType(data.getLine()));
                    break;
                case 206:
                    InfoFlowRollNoticeEntity infoFlowRollNoticeEntity = getInfoFlowEntity(data.getData(), InfoFlowRollNoticeEntity.class);
                    if (infoFlowRollNoticeEntity != null)
                        adapters.add(new InfoFlowRollNoticeAdapter(mContext, infoFlowRollNoticeEntity).setDividerType(data.getLine()));
                    break;
                case 207:
                    InfoFlowWeatherEntity infoFlowWeatherEntity = getInfoFlowEntity(data.getData(), InfoFlowWeatherEntity.class);
                    if (infoFlowWeatherEntity != null) {
                        // Weather adapters are kept as separate objects so addWeatherData can
                        // later find the first one by class and change its bound entity in place.
                        InfoFlowWeatherAdapter infoFlowWeatherAdapter = new InfoFlowWeatherAdapter(mContext, infoFlowWeatherEntity);
                        infoFlowWeatherAdapter.setDividerType(data.getLine());
                        adapters.add(infoFlowWeatherAdapter);
                    }

                    break;

                case 211: //大咖推荐
                    InfoFlowMasterEntity infoFlowMasterEntity = getInfoFlowEntity(data.getData(), InfoFlowMasterEntity.class);
                    if (infoFlowMasterEntity != null) {
                        mRecycledViewPool.setMaxRecycledViews(1003, 5);
                        adapters.add(new InfoFlowMasterAdapter(mContext, infoFlowMasterEntity, mRecycledViewPool).setDividerType(data.getLine()));
                    }
                    break;
                case 212: //话题推荐
                    InfoFlowTopicRecommendEntity infoFlowTopicRecommendEntity = getInfoFlowEntity(data.getData(), InfoFlowTopicRecommendEntity.class);
                    if (infoFlowTopicRecommendEntity != null) {
                        mRecycledViewPool.setMaxRecycledViews(1004, 5);
                        adapters.add(new InfoFlowTopicRecommendAdapter(mContext, infoFlowTopicRecommendEntity, mRecycledViewPool).setDividerType(data.getLine()));
                    }
                    break;
                case 213: //最热帖子
                    InfoFlowPaiHotEntity infoFlowHotPaiEntity = getInfoFlowEntity(data.getData(), InfoFlowPaiHotEntity.class);
                    if (infoFlowHotPaiEntity != null) {
                        mRecycledViewPool.setMaxRecycledViews(1011, 10);
                        adapters.add(new InfoFlowPaiHotAdapter(mContext, infoFlowHotPaiEntity, mRecycledViewPool).setDividerType(data.getLine()));
                    }
                    break;
                case 214: //板块推荐
                    InfoFlowSectionRecommendEntity infoFlowSectionRecommendEntity = getInfoFlowEntity(data.getData(), InfoFlowSectionRecommendEntity.class);
                    // Section recommendations also need at least three items, and the pool cap for
                    // type 1005 is raised only when the adapter is really added.
                    if (infoFlowSectionRecommendEntity != null && infoFlowSectionRecommendEntity.getItems() != null && infoFlowSectionRecommendEntity.getItems().size() >= 3) {
                        mRecycledViewPool.setMaxRecycledViews(1005, 7);
                        adapters.add(new InfoFlowSectionRecommendAdapter(mContext, infoFlowSectionRecommendEntity, mRecycledViewPool).setDividerType(data.getLine()));
                    }
                    break;
                case 215: //商品推荐
                    InfoFlowGoodsEntity infoFlowGoodsRecommendEntity = getInfoFlowEntity(data.getData(), InfoFlowGoodsEntity.class);
                    if (infoFlowGoodsRecommendEntity != null) {
                        mRecycledViewPool.setMaxRecycledViews(1006, 7);
                        adapters.add(new InfoFlowGoodsAdapter(mContext, infoFlowGoodsRecommendEntity, mRecycledViewPool).setDividerType(data.getLine()));
                    }
                    break;
                case 216: //任务
                    InfoFlowTasksEntity infoFlowTasksEntity = getInfoFlowEntity(data.getData(), InfoFlowTasksEntity.class);
                    if (infoFlowTasksEntity != null)
                        adapters.add(new InfoFlowTasksAdapter(mContext, infoFlowTasksEntity).setDividerType(data.getLine()));
                    break;
                case 114:
                    InfoFlowListEntity bannerEntity = getInfoFlowEntity(data.getData(), InfoFlowListEntity.class);
                    if (bannerEntity != null)
                        mAdapters.add(new InfoFlowBannerAdapter(mContext, bannerEntity, this, mAdapters).setDividerType(data.getLine()));
                    break;
                case 217:
                    TextTopicEntiy textTopicEntiy = getInfoFlowEntity(data.getData(), TextTopicEntiy.class);
                    if (textTopicEntiy != null) {
                        mRecycledViewPool.setMaxRecycledViews(1026, 5);
                        adapters.add(new TextTopicAdapter(mContext, textTopicEntiy, mRecycledViewPool).setDividerType(data.getLine()));
                    }
                    break;
                case 218:
                    InfoFlowMakeFriendEntity infoFlowMakeFriendEntity = getInfoFlowEntity(data.getData(), InfoFlowMakeFriendEntity.class);
                    if (infoFlowMakeFriendEntity != null) {
                        mRecycledViewPool.setMaxRecycledViews(1033, 100);
                        adapters.add(new InfoFlowMakeFriendAdapter(mContext,infoFlowMakeFriendEntity,mRecycledViewPool).setDividerType(data.getLine()));
                    }
                    break;
                case 501:
                    GdtAdEntity gdtAdEntity = getInfoFlowEntity(data.getData(), GdtAdEntity.class);
                    // A parsed ad is shown only when the open_gdt boolean resource is true;
                    // otherwise the item adds nothing.
                    if (gdtAdEntity != null && ResourceUtils.getBooleanFromConfig(R.bool.open_gdt)) {
                        // The line value is passed both into the constructor and through
                        // setDividerType, and every ad adapter shares onAdCloseListener.
                        adapters.add(new InfoFlowGdtAdapter(mContext, gdtAdEntity, "5_5", data.getLine(), onAdCloseListener).setDividerType(data.getLine()));
                    }
                    break;
                case 2105:
                    EventCalendarEntiy infoFlowEventCalendarRecommendEntity = getInfoFlowEntity(data.getData(), EventCalendarEntiy.class);
                    if (infoFlowEventCalendarRecommendEntity != null) {
                        mRecycledViewPool.setMaxRecycledViews(1029, 5);
                        adapters.add(new EventCalendarAdapter(mContext, infoFlowEventCalendarRecommendEntity, mRecycledViewPool).setDividerType(data.getLine()));
                    }
                    break;
                case 2106://金刚区
                    InfoFlowTextGridEntity textGridEntity = getInfoFlowEntity(data.getData(), InfoFlowTextGridEntity.class);
                    if (null != textGridEntity) {
                        adapters.add(new InfoFlowTextGridAdapter(mContext, textGridEntity).setDividerType(data.getLine()));
                    }
                    break;
                case 2102://头条图文
                    HeadlineBannerEntiy headlineBannerEntiy = getInfoFlowEntity(data.getData(), HeadlineBannerEntiy.class);
                    if (null != headlineBannerEntiy) {
                        adapters.add(new HeadlineAdapter(mContext, headlineBannerEntiy).setDividerType(data.getLine()));
                    }
                    break;
                case 504://活动
                    HomeActivityEntity homeActivityEntity = getInfoFlowEntity(data.getData(), HomeActivityEntity.class);
                    if (null != homeActivityEntity) {
                        adapters.add(new InfoFlowActivityAdapter(mContext, homeActivityEntity, this).setDividerType(data.getLine()));
                    }
                    break;
                case 141://点赞
                    InfoFlowPraiseEntity infoFlowPraiseEntity = getInfoFlowEntity(data.getData(), InfoFlowPraiseEntity.class);
                    if (infoFlowPraiseEntity != null) {
                        adapters.add(new InfoFlowPraiseAdapter(mContext, infoFlowPraiseEntity).setDividerType(data.getLine()));
                    }
                    break;
                //type 发现好友
                case 122:
                    InfoFlowFriendRecommendEntity friendRecommendEntity = getInfoFlowEntity(data.getData(), InfoFlowFriendRecommendEntity.class);
                    if (friendRecommendEntity != null) {
                        // The empty adapter is added only when none is already in the target list.
                        // For example, two type 122 items give empty, recommend, recommend.
                        List<InfoFlowFriendRecommendEmptyAdapter> emptyAdapters = findAdaptersByType(adapters, InfoFlowFriendRecommendEmptyAdapter.class);
                        if (emptyAdapters.isEmpty()) {
                            adapters.add(new InfoFlowFriendRecommendEmptyAdapter(mContext).setDividerType(data.getLine()));
                        }
                        adapters.add(new InfoFlowFriendRecommendAdapter(mContext, friendRecommendEntity).setDividerType(data.getLine()));
                    }
                    break;
                case 2041:
                    AbovePictureEntiy abovePictureEntiy = getInfoFlowEntity(data.getData(), AbovePictureEntiy.class);
                    if (null != abovePictureEntiy) {
                        mRecycledViewPool.setMaxRecycledViews(1025, 5);
                        adapters.add(new AbovePictureAdapter(mContext, abovePictureEntiy, mRecycledViewPool).setDividerType(data.getLine()));
                    }
                    break;
                case 319:
                    AbovePictureEntiy abovePictureEntiyNew = getInfoFlowEntity(data.getData(), AbovePictureEntiy.class);
                    if (null != abovePictureEntiyNew) {
                        mRecycledViewPool.setMaxRecycledViews(1025, 5);
                        // Same payload type and pool cap as 2041; only the extra false argument
                        // passed to AbovePictureAdapter differs.
                        adapters.add(new AbovePictureAdapter(mContext, abovePictureEntiyNew, mRecycledViewPool, false).setDividerType(data.getLine()));
                    }
                    break;
                case 320: //分类信息
                    InfoFlowIconEntranceEntity classifyInfoEntranceEntity = getInfoFlowEntity(data.getData(), InfoFlowIconEntranceEntity.class);
                    if (classifyInfoEntranceEntity != null) {
                        mRecycledViewPool.setMaxRecycledViews(1000, 5);
                        adapters.add(new ClassifyInfoAdapter(mContext, classifyInfoEntranceEntity, mRecycledViewPool).setDividerType(data.getLine()));
                    }
                    break;
                case 607: //圈子头部
                    InfoFlowCircleEntity infoFlowCircleEntity = getInfoFlowEntity(data.getData(), InfoFlowCircleEntity.class);
                    if (infoFlowCircleEntity != null)
                        adapters.add(new InfoFlowCircleHeardAdapter(mContext, infoFlowCircleEntity).setDividerType(data.getLine()));
                    break;
                case 606: //文章
                    InfoFlowCircleArticleEntity infoFlowCircleArticleEntity = getInfoFlowEntity(data.getData(), InfoFlowCircleArticleEntity.class);
                    if (infoFlowCircleArticleEntity != null)
                        adapters.add(new InfoFlowCircleArticleAdapter(mContext, infoFlowCircleArticleEntity).setDividerType(data.getLine()));
                    break;
                case 2203: //信息流顶部搜索框
                    InfoFlowTopSearchEntity infoFlowTopSearchEntity = getInfoFlowEntity(data.getData(), InfoFlowTopSearchEntity.class);
                    // Needs a non-empty item list; a search entity with no items adds nothing.
                    if (infoFlowTopSearchEntity != null && infoFlowTopSearchEntity.getItems() != null && infoFlowTopSearchEntity.getItems().size() > 0) {
                        mRecycledViewPool.setMaxRecycledViews(1037, 10);
                        adapters.add(new InfoFlowTopSearchAdapter(mContext, mRecycledViewPool, infoFlowTopSearchEntity).setDividerType(data.getLine()));
                    }
                    break;
                case 2101://图片导航
                    InfoFlowPicNavigationEntity infoFlowPicNavigationEntity = getInfoFlowEntity(data.getData(), InfoFlowPicNavigationEntity.class);
                    if (infoFlowPicNavigationEntity != null) {
                        mRecycledViewPool.setMaxRecycledViews(1031, 100);
                        adapters.add(new InfoFlowPicNavigationAdapter(mContext, infoFlowPicNavigationEntity, mRecycledViewPool).setDividerType(data.getLine()));
                    }
                    break;
                case 2042://小图卡片
                    InfoFlowSmallPicCardEntity infoFlowSmallPicCardEntity = getInfoFlowEntity(data.getData(), InfoFlowSmallPicCardEntity.class);
                    if (infoFlowSmallPicCardEntity != null) {
                        mRecycledViewPool.setMaxRecycledViews(1032, 100);
                        adapters.add(new InfoFlowSmallPicCardAdapter(mContext, infoFlowSmallPicCardEntity, mRecycledViewPool).setDividerType(data.getLine()));
                    }
                    break;
                case 210://图文混合网格形式
                    InfoFlowPictureMixEntity infoFlowPictureMixEntity1 = getInfoFlowEntity(data.getData(), InfoFlowPictureMixEntity.class);
                    if (infoFlowPictureMixEntity1 != null) {
                        adapters.add(new InfoFlowPictureMixGridAdapter(mContext, infoFlowPictureMixEntity1).setDividerType(data.getLine()));
                    }
                    break;
                case 219://热门视频
                    InfoFlowHotVideoEntity infoFlowHotVideoEntity = getInfoFlowEntity(data.getData(), InfoFlowHotVideoEntity.class);
                    if (infoFlowHotVideoEntity != null) {
                        adapters.add(new InfoFlowHotVideoAdapter(mContext, infoFlowHotVideoEntity).setDividerType(data.getLine()));
                    }
                    break;
                case 2103://大图banner
                    InfoFlowBigPicBannerEntity bigPicBannerEntity = getInfoFlowEntity(data.getData(), InfoFlowBigPicBannerEntity.class);
                    if (bigPicBannerEntity != null) {
                        adapters.add(new InfoFlowBigPicBannerAdapter(mContext, bigPicBannerEntity).setDividerType(data.getLine()));
                    }
                    break;
                case 510://智汇云
                    // This case parses through JsonUtils rather than the local getInfoFlowEntity,
                    // so its failure behavior follows that helper.
                    SmartCloudAdEntity smartCloudAdEntity = JsonUtils.getInfoFlowEntity(data.getData(), SmartCloudAdEntity.class);
                    if (null != smartCloudAdEntity) {
                        // A position_type of 0 adds nothing; any other value adds the cloud ad
                        // adapter.
                        if (smartCloudAdEntity.getPosition_type() != 0) {
                            SmartCloudAdapter smartCloudAdapter = new SmartCloudAdapter(mContext, smartCloudAdEntity, this);
                            adapters.add(smartCloudAdapter.setDividerType(data.getLine()));
                        }

                    }
                    break;
                case 506:
                    InfoFlowCircleActivityEntity circleActivityEntity = getInfoFlowEntity(data.getData(), InfoFlowCircleActivityEntity.class);
                    if (null != circleActivityEntity) {
                        adapters.add(new InfoFlowCircleActivityAdapter(mContext, circleActivityEntity).setDividerType(data.getLine()));
                    }
                    break;
                case 2201://内容聚合
                    ContentListEntiy contentListEntiy = getInfoFlowEntity(data.getData(), ContentListEntiy.class);
                    if (contentListEntiy != null) {
                        // Style 1 builds a grid, style 2 builds a list, and any other style adds
                        // nothing. Each style raises the cap only for its own view type.
                        if (contentListEntiy.getStyle() == 1) {
                            mRecycledViewPool.setMaxRecycledViews(1039, 5);
                            adapters.add(new ContentGridAdapter(mContext, contentListEntiy, mRecycledViewPool).setDividerType(data.getLine()));
                        } else if (contentListEntiy.getStyle() == 2) {
                            mRecycledViewPool.setMaxRecycledViews(1040, 5);
                            adapters.add(new ContentListAdapter(mContext, contentListEntiy, mRecycledViewPool).setDividerType(data.getLine()));
                        }
                    }
                    break;
            }

        }
        // Runs for every non-null item whether or not the switch added anything, so a subclass can
        // add to handled types as well as new ones.
        addExtraSingleData(adapters, data);
    }

    /**
     * Called once per non-null item, after the built-in handling, with the same target list, and
     * it may add any number of adapters, including none.
     */
    protected abstract void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity data);

    /**
     * Assigned in the public constructor and passed to each type 501 adapter, and it stays null
     * when a private constructor is used.
     */
    private InfoFlowGdtAdapter.OnAdCloseListener onAdCloseListener;

    /**
     * 是否需要通用的recycleview adapter
     */
    public boolean needCommonAdapter() {
        // Default true, so the built-in type switch runs for every item unless a subclass returns
        // false.
        return true;
    }

    public void addWeatherData(HomeWeatherEntity homeWeatherEntity) {
        // Only the first weather adapter in mAdapters is updated; any others keep their old data.
        List<InfoFlowWeatherAdapter> infoFlowWeatherAdapters = findAdaptersByType(InfoFlowWeatherAdapter.class);
        if (infoFlowWeatherAdapters != null && !infoFlowWeatherAdapters.isEmpty()) {
            InfoFlowWeatherAdapter infoFlowWeatherAdapter = infoFlowWeatherAdapters.get(0);
            InfoFlowWeatherEntity infoFlowWeatherEntity = infoFlowWeatherAdapter.getBindData();
            if (homeWeatherEntity != null && infoFlowWeatherEntity != null) {
                // An empty weather text keeps the existing tip, while city, weather type and icon
                // are overwritten even when the new values are empty.
                if (!StringUtils.isEmpty(homeWeatherEntity.getWeather())) {
                    infoFlowWeatherEntity.setTips(homeWeatherEntity.getWeather());
                }
                infoFlowWeatherEntity.setCity(homeWeatherEntity.getCity_name());
                infoFlowWeatherEntity.setWeather_type(homeWeatherEntity.getWeather_type());
                infoFlowWeatherEntity.setIcon(homeWeatherEntity.getWeather_pic());
            }
            // Runs even when either entity is null, and it notifies the position equal to the
            // weather adapter's index in mAdapters.
            notifyItemChanged(mAdapters.indexOf(infoFlowWeatherAdapter));
        }
    }

    /**
     * Empties the adapters and redraws at once, so only the footer remains visible.
     */
    public void cleanDataWithNotify() {
        mAdapters.clear();
        setQfAdapters(mAdapters);
        notifyDataSetChanged();
    }

    public void cleanData() {
        // Only empties mAdapters; the parent keeps its registered adapters and the screen is
        // unchanged until setQfAdapters or a notify call.
        mAdapters.clear();
    }

    /**
     * 用给定的列表重新设置所有adapter
     *
     * @param adapters 列表
     */
    public void setQfAdapters(List<QfModuleAdapter> adapters) {
        // Drops every adapter the parent holds before re-adding, so the parent ends up holding
        // only what the given list has.
        clear();

        // Copied into a List<Adapter> because addAdapters expects the parent's adapter type, and
        // so the parent does not hold the caller's list object.
        List<Adapter> tempAdapter = new ArrayList<>();

        tempAdapter.addAll(adapters);

        addAdapters(tempAdapter);
    }

    public void removeQfAdapter(int index) {
        // Removes by index from the live list and redraws everything. An index outside the list
        // throws IndexOutOfBoundsException before anything is rebuilt.
        getAdapters().remove(index);
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    public void removeQfAdapter(QfModuleAdapter adapter) {
        // Removes the first equal adapter. An adapter not in the list changes nothing, yet the
        // list is still rebuilt and redrawn.
        getAdapters().remove(adapter);
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    public void insertSearchRecommend(String recomKey, int position, final QfModuleAdapter adapter) {
        // The request runs asynchronously and changes mAdapters only in onSuc, so anchor positions
        // can change before the result arrives.
        PowerfulSearchUtils.INSTANCE.getSearchRecommend(recomKey, position, new NormalResultCallback<List<String>>() {
            @Override
            public void onSuc(List<String> data) {
                List<SearchRecommendAdapter> recommendAdapters = findAdaptersByType(SearchRecommendAdapter.class);
                // With exactly one earlier recommendation, its divider is handed back to the
                // adapter before it, which undoes what an earlier call moved onto it.
                if (recommendAdapters != null && recommendAdapters.size() == 1) {
                    SearchRecommendAdapter recommendAdapter = recommendAdapters.get(0);
                    mAdapters.get(mAdapters.indexOf(recommendAdapter) - 1).setDividerType(recommendAdapter.getDividerType());
                }
                // Every earlier recommendation adapter is dropped, so at most one stays on screen.
                mAdapters.removeAll(recommendAdapters);
                // The new row goes directly after the anchor. For example, [A, B, C] with anchor B
                // (divider 2) becomes [A, B, R, C], with R taking divider 2 and B set to 0. An
                // anchor no longer in the list gives index 0, so R goes first.
                int index = mAdapters.indexOf(adapter) + 1;
                mAdapters.add(index, new SearchRecommendAdapter(mContext, data).setDividerType(adapter.getDividerType()));
                adapter.setDividerType(0);
                setQfAdapters(mAdapters);
                notifyDataSetChanged();
            }

            @Override
            public void onFail(Throwable e) {

            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * 设置脚布局状态
     *
     * @param state 状态值
     */
    public void setFooterState(int state) {
        // The footer is always the last row, so only that row is rebound, through
        // notifyItemChanged.
        mFootState = state;
        notifyItemChanged(getItemCount() - 1);

    }

    /**
     * 设置footer状态
     *
     * @param baseEntity 接口返回的数据
     */
    public void setFootState(BaseEntity<ModuleDataEntity.DataEntity> baseEntity) {
        // A null response or an empty feed means no more pages (1105); any feed item means more
        // can be loaded (1104).
        if (baseEntity == null) {
            setFooterState(1105);
        } else {
            // Only the feed list counts here; head items do not keep loading open.
            List<ModuleItemEntity> feed = baseEntity.getData().getFeed();
            if (feed == null || feed.size() == 0) {
                setFooterState(1105);
            } else {
                setFooterState(1104);
            }
        }

    }

    /**
     * Same decision as the BaseEntity overload, applied to a ModuleDataEntity.
     */
    public void setFootState(ModuleDataEntity baseEntity) {
        if (baseEntity == null) {
            setFooterState(1105);
        } else {
            List<ModuleItemEntity> feed = baseEntity.getData().getFeed();
            if (feed == null || feed.size() == 0) {
                setFooterState(1105);
            } else {
                setFooterState(1104);
            }
        }

    }

    public int getFooterState() {
        // Starts at 1107, in which the footer shows nothing, until a setter changes it.
        return mFootState;
    }


    public void setFootEmptyText(String emptyText) {
        // Takes effect at the next footer bind in state 1105; it is not applied to a footer
        // already on screen.
        mFootEmptyText = emptyText;
    }

    /**
     * @return 是否可以加载更多
     */
    public boolean canLoadMore() {
        // True only in state 1104. Loading (1103), failed (1106) and every other state report
        // false.
        return mFootState == 1104;
    }

    public interface OnFooterClickListener {

        /**
         * Receives the code of the footer state that was tapped, not the current mFootState.
         */
        void onFooterClick(int footerState);
    }

    public interface OnItemLongClickListener {

        /**
         * The position is the row position from the bind that installed the handler.
         */
        void onItemLongClick(QfModuleAdapter adapter, int position);
    }

    public void setOnFooterClickListener(OnFooterClickListener listener) {
        // May be replaced at any time; footer taps read the field when they happen, so the newest
        // listener is used.
        mOnFooterClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener){
        // Used only for rows bound after this call, because handlers are installed during binding.
        mOnItemLongClickListener = listener;
    }

    /**
     * 在delegateadapter中寻找type类型的adapter
     *
     * @param adapterClass 类型
     * @param <E>          类型限定
     * @return 找到的adapter
     */
    public <E extends QfModuleAdapter> List<E> findAdaptersByType(Class<E> adapterClass) {
        // Searches the live list from getAdapters(), so the result follows mAdapters order.
        return findAdaptersByType(getAdapters(), adapterClass);
    }

    public <E extends QfModuleAdapter> List<E> findAdaptersByType(List<QfModuleAdapter> adapters, Class<E> adapterClass) {
        // Returns a new list, empty when nothing matches, so callers can check isEmpty without a
        // null check.
        List<E> result = new ArrayList<>();
        for (QfModuleAdapter adapter1 : adapters) {
            // The class must match exactly; subclasses of adapterClass are not matched.
            if (adapter1.getClass().equals(adapterClass)) {
                result.add((E) adapter1);
            }
        }
        return result;
    }

    /**
     * Returns the index of the first exact class match and 0 when none matches, so 0 alone does
     * not show that a match exists.
     */
    public int findAdapterPositionByType(Class adapterClass) {
        List<QfModuleAdapter> adapters = getAdapters();
        for (int i = 0; i < adapters.size(); i++) {
            if (adapters.get(i).getClass().equals(adapterClass)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Collects every exact class match in list order and returns an empty array when there is
     * none.
     */
    protected int[] findAdaptersPositionByType(Class adapterClass) {
        List<Integer> adaptersPosition = new ArrayList<>();
        for (int i = 0; i < getAdapters().size(); i++) {
            if (getAdapters().get(i).getClass().equals(adapterClass)) {
                adaptersPosition.add(i);
            }
        }
        int[] positions = new int[adaptersPosition.size()];
        for (int i = 0; i < adaptersPosition.size(); i++) {
            positions[i] = adaptersPosition.get(i);
        }
        return positions;
    }

    public List<QfModuleAdapter> getAdapters() {
        // Returns the live list, not a copy, so changes made through it act on mAdapters directly
        // and need setQfAdapters to reach the screen.
        return mAdapters;
    }

    public Context getContext() {
        return mContext;
    }

    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        // The same pool instance the constructor received, including every cap addSingleData has
        // raised on it.
        return mRecycledViewPool;
    }

    public interface OnItemClickListener<T> {
        /**
         * Called by the list adapters that were given this listener, with tags and positions
         * supplied by those adapters.
         */
        void itemClick(T parentTag, String childTag, int position, int entityPosition);
    }

    /**
     * Holds the views of item_footer, looked up once so the footer bind only toggles visibility
     * and listeners.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView tvNoMore;
        TextView tvFail;
        TextView tvLoadMore;
        TextView tvLoadAll;
        ProgressBar progress;
        LinearLayout llFooter;
        RelativeLayout rlPaiReplyEmpty;
        FrameLayout fl_root;

        public FooterViewHolder(View itemView) {
            super(itemView);
            tvNoMore = itemView.findViewById(R.id.tv_footer_nomore);
            tvFail = itemView.findViewById(R.id.tv_footer_again);
            tvLoadMore = itemView.findViewById(R.id.tv_footer_loadmore);
            tvLoadAll = itemView.findViewById(R.id.tv_footer_load_all);
            progress = itemView.findViewById(R.id.pro_footer);
            llFooter = itemView.findViewById(R.id.ll_footer);
            rlPaiReplyEmpty = itemView.findViewById(R.id.rl_pai_reply_empty);
            fl_root = itemView.findViewById(R.id.fl_root);
        }
    }

    public static <T extends Object> T getInfoFlowEntity(Object obj, Class clazz) {
        try {
            // The payload must be a fastjson JSONObject. It is written back to JSON text and
            // parsed into clazz, so fields not present in clazz are dropped.
            return (T) JSON.parseObject(((JSONObject) obj).toJSONString(), (Class) clazz);
        } catch (ClassCastException e) {
            return null;
        }

    }
}
