/*
 * Binds an icon-entrance feed module made of a top bar configured from the entity, a ViewPager of
 * icon grids and an optional circle indicator. bindData builds a new pager adapter each time. That
 * adapter creates one grid RecyclerView per page up front, all sharing the RecycledViewPool passed
 * in. On instantiateItem it gives each page the slice of items for its rows. MarginDecoration
 * spaces the icons by column.
 */
package com.pelmevex.app70702.activity.infoflowmodule.viewholder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.adapter.IconEntranceItemAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.pelmevex.app70702.wedgit.CircleIndicator;
import com.pelmevex.app70702.wedgit.WrapContentHeightViewPager;
import com.wangjing.utilslibrary.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class InfoFlowIconEntranceViewHolder extends BaseView {

    public InfoFlowIconEntranceViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Rebinding replaces the adapter, so every page RecyclerView is rebuilt. The indicator shows
     * only when show_slider is 1 and there are two or more pages. For example, 10 items with 4 per
     * row and 2 rows give 2 pages and a visible, linked indicator, while a single page hides it.
     */
    public void bindData(final Context mContext, InfoFlowIconEntranceEntity iconEntranceEntity, RecyclerView.RecycledViewPool pool) {
        final BaseModuleTopView top = getView(R.id.top);
        top.setConfig(new ModuleTopConfig.Builder().title(iconEntranceEntity.getTitle()).show_title(iconEntranceEntity.getShow_title())
                .desc_status(iconEntranceEntity.getDesc_status()).desc_content(iconEntranceEntity.getDesc_content())
                .desc_direct(iconEntranceEntity.getDesc_direct()).build());
        final WrapContentHeightViewPager viewPager = getView(R.id.viewpager);
        IconEntranceViewPagerAdapter mAdapter = new IconEntranceViewPagerAdapter(mContext, iconEntranceEntity, pool);
        viewPager.setAdapter(mAdapter);
        CircleIndicator circleIndicator = getView(R.id.circleIndicator);
        if (iconEntranceEntity.getShow_slider() == 1) {
            if (mAdapter.getCount() <= 1) {
                circleIndicator.setVisibility(View.GONE);
            } else {
                circleIndicator.setVisibility(View.VISIBLE);
                circleIndicator.setViewPager(viewPager);
            }
        } else {
            circleIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Pager over a fixed list of page RecyclerViews. A row_num of 0 means no paging, so one page
     * holds every item.
     */
    class IconEntranceViewPagerAdapter extends PagerAdapter {

        private List<RecyclerView> viewList = new ArrayList<>();
        private Context mContext;
        private List<InfoFlowIconEntranceEntity.Item> mItems;
        private int mItemPerRow;
        private int mRowNum;
        private InfoFlowIconEntranceEntity mEntity;
        private RecyclerView.RecycledViewPool mViewPool;

        public IconEntranceViewPagerAdapter(Context mContext, InfoFlowIconEntranceEntity mEntity, RecyclerView.RecycledViewPool pool) {
            this.mContext = mContext;
            this.mViewPool = pool;
            // Page slices are subList views of this list, so its size must not change while the
            // pages are in use.
            this.mItems = mEntity.getItems();
            this.mItemPerRow = mEntity.getItem_per_row();
            this.mRowNum = mEntity.getRow_num();
            this.mEntity = mEntity;
            initView();
        }

        private void initView() {
            // One RecyclerView is made per page up front, and instantiateItem reuses them by
            // position.
            // A value of 0 per row becomes 1, so the page count, the grid span and the margin
            // modulo never get 0. The change is kept, so later page maths also uses 1.
            if (mItemPerRow == 0) {
                mItemPerRow = 1;
            }
            for (int i = 0; i < getCount(); i++) {
                RecyclerView recyclerView = new RecyclerView(mContext);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, mItemPerRow);
                recyclerView.setRecycledViewPool(mViewPool);
                recyclerView.setNestedScrollingEnabled(false);
                // When a page's RecyclerView detaches, its children return to the shared pool,
                // where other pages or holders using the same pool can reuse them.
                gridLayoutManager.setRecycleChildrenOnDetach(true);
                recyclerView.addItemDecoration(new MarginDecoration(mContext, mItemPerRow));
                recyclerView.setLayoutManager(gridLayoutManager);
                viewList.add(recyclerView);
            }
        }

        @Override
        public int getCount() {
            if (mRowNum == 0) {
                return 1;
            }
            // Ceiling division. For example, 10 items with 4 per row and 2 rows give 8 per page
            // and 2 pages.
            int size = mItems.size();
            // With zero items and a nonzero row count this gives 0 pages, so initView creates no
            // RecyclerViews and bindData hides the indicator.
            return size % (mItemPerRow * mRowNum) == 0 ? size / (mItemPerRow * mRowNum) : size / (mItemPerRow * mRowNum) + 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RecyclerView rv = viewList.get(position);
            // ViewGroup.addView throws if the view already has a parent, so a page still attached
            // from an earlier pass is detached first.
            ViewGroup parent = (ViewGroup) rv.getParent();
            if (parent != null) {
                parent.removeView(rv);
            }

            List<InfoFlowIconEntranceEntity.Item> newItems;
            if (mRowNum == 0) {
                // 不分页
                newItems = mItems;
            } else {
                // The end index is clamped to the item count. For example, with 4 per row, 2 rows
                // and 10 items, page 0 gets subList(0, 8) and page 1 gets subList(8, 10).
                newItems = mItems.subList(position * mItemPerRow * mRowNum,
                        ((position + 1) * mItemPerRow * mRowNum > mItems.size() ? mItems.size() :
                                (position + 1) * mItemPerRow * mRowNum));
            }

            rv.setAdapter(new IconEntranceItemAdapter(mContext, newItems, mEntity.getIcon_style() == 1));
            container.addView(rv);

            return rv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes only a page that is in range and still attached, so a call for a page that
            // is not attached does nothing.
            if (position < viewList.size() && viewList.get(position).getParent() != null) {
                container.removeView(viewList.get(position));
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager treat every page as changed on notifyDataSetChanged,
            // so all pages are destroyed and instantiated again.
            return PagerAdapter.POSITION_NONE;
        }
    }

    /**
     * Gives each icon a 5dp top margin. With exactly 4 per row, it also adds 4dp of horizontal
     * spacing on the first and last columns. It receives the per-row count after initView's 0-to-1
     * change, so the modulo never divides by 0.
     */
    public static class MarginDecoration extends RecyclerView.ItemDecoration {

        private int marginTop;
        private int marginLeft;
        private int marginRight;
        private int mItemPerRow;

        public MarginDecoration(Context context, int mItemPerRow) {
            this.mItemPerRow = mItemPerRow;
            marginTop = DeviceUtils.dp2px(context, 5);
            if (mItemPerRow == 4) {
                marginLeft = DeviceUtils.dp2px(context, 4);
                marginRight = DeviceUtils.dp2px(context, 4);
            } else {
                marginLeft = DeviceUtils.dp2px(context, 0);
                marginRight = DeviceUtils.dp2px(context, 0);
            }

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int itemPosition = parent.getChildAdapterPosition(view);
            // The column is the position modulo the per-row count. With 4 per row, position 4 is
            // column 0 and gets a right margin, position 7 is column 3 and gets a left margin, and
            // positions 5 and 6 get neither. With 1 per row, every item takes this first branch. A
            // view with no adapter position (-1) yields -1 here when there is more than one per
            // row, so it gets only the top margin.
            if (itemPosition % mItemPerRow == 0) {
                outRect.set(0, marginTop, marginRight, 0);
            } else if (itemPosition % mItemPerRow == mItemPerRow - 1) {
                outRect.set(marginLeft, marginTop, 0, 0);
            } else {
                outRect.set(0, marginTop, 0, 0);
            }

        }
    }
}
