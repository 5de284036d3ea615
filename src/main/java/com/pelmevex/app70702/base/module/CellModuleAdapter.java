/*
 * Base for feed modules shown as a single row: one inflated template holding a top bar and a
 * nested RecyclerView. Each bind asks the subclass for its top config, cells and span count, then
 * gives the nested list a new layout manager and a new CellAdapter, so a subclass may return new
 * data on every call. Taps go through FeedCellAdapter's counting and link jump, and this class
 * adds an analytics event.
 */
package com.pelmevex.app70702.base.module;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app70702.util.UmengAnalyticsUtils;

import java.util.List;

/**
 * A feed module shown as the module's head (title and "more" link, ClassicModuleTopView) over a
 * list of cells, each a picture, a title and a second line that open a link when tapped (layouts
 * item_info_flow_new_module_template and item_feed_cell). The feed modules that the first commit
 * names but lacks (text entrances, topic and content recommendations, headlines, calendars, ...)
 * are written on it: each gives its head, its cells and its columns.
 */
public abstract class CellModuleAdapter<T> extends QfModuleAdapter<T, BaseView> {

    protected final Context mContext;
    protected final T mEntity;
    /**
     * Optional pool shared with other nested lists so cell views can be reused across modules;
     * null keeps the list's own pool.
     */
    private final RecyclerView.RecycledViewPool mRecycledViewPool;

    /** One cell: what it shows and the link it opens. */
    public static class Cell {
        /**
         * Package-private so FeedCellAdapter can read the fields; needLogin goes to
         * Utils.jumpIntent together with the link.
         */
        final int id;
        final String title;
        final String image;
        final String desc;
        final String direct;
        final int needLogin;

        public Cell(int id, String title, String image, String desc, String direct, int needLogin) {
            this.id = id;
            this.title = title;
            this.image = image;
            this.desc = desc;
            this.direct = direct;
            this.needLogin = needLogin;
        }
    }

    protected CellModuleAdapter(Context context, T entity, RecyclerView.RecycledViewPool recycledViewPool) {
        mContext = context;
        mEntity = entity;
        mRecycledViewPool = recycledViewPool;
    }

    /** The module's head, or null for a module without one. */
    protected abstract ModuleTopConfig topConfig();

    /** The module's cells. */
    protected abstract List<Cell> cells();

    /** Cells per row: 1 or more for a grid; 0 for a single row that scrolls sideways. */
    protected int spanCount() {
        return 1;
    }

    /**
     * Shortcut over ModuleTopConfig.Builder for subclasses' topConfig().
     */
    protected static ModuleTopConfig top(String title, int showTitle, int descStatus, String descContent, String descDirect) {
        return new ModuleTopConfig.Builder().title(title).show_title(showTitle).desc_status(descStatus)
                .desc_content(descContent).desc_direct(descDirect).build();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // The whole module is one feed row; its cells live in the nested list.
        return 1;
    }

    @Override
    public T getBindData() {
        return mEntity;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseView holder = new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_new_module_template, parent, false));
        RecyclerView recyclerView = holder.getView(R.id.rv_normal);
        if (mRecycledViewPool != null) {
            recyclerView.setRecycledViewPool(mRecycledViewPool);
        }
        // Turned off so the nested list stays out of nested scrolling and the outer feed does the
        // vertical scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        return holder;
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, final int offsetTotal) {
        ClassicModuleTopView topView = holder.getView(R.id.top);
        ModuleTopConfig config = topConfig();
        // A null config hides the top bar with GONE, so it takes no space.
        if (config == null) {
            topView.setVisibility(View.GONE);
        } else {
            topView.setConfig(config);
        }
        RecyclerView recyclerView = holder.getView(R.id.rv_normal);
        int span = spanCount();
        // A span of 0 or less picks a horizontal list; spanCount() 4 gives a four-column grid, and
        // the default 1 a plain vertical list as a one-column grid.
        recyclerView.setLayoutManager(span <= 0
                ? new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                : new GridLayoutManager(mContext, span));
        // The feed-wide offset is passed down so a cell tap can report where the module sits.
        recyclerView.setAdapter(new CellAdapter(cells(), span <= 0, offsetTotal));
    }

    /** The module's cells; a row that scrolls sideways gives each a fixed width. */
    private class CellAdapter extends FeedCellAdapter<Cell> {
        private final boolean mFixedWidth;
        private final int mOffsetTotal;

        CellAdapter(List<Cell> cells, boolean fixedWidth, int offsetTotal) {
            super(CellModuleAdapter.this.mContext);
            mFixedWidth = fixedWidth;
            mOffsetTotal = offsetTotal;
            setData(cells);
        }

        @Override
        protected Cell cell(Cell item) {
            return item;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
            if (mFixedWidth) {
                // 120 dp turned into pixels by the screen density, e.g. 360 px at density 3; only
                // horizontal rows set it, since grid cells take their column width.
                holder.itemView.getLayoutParams().width = (int) (120 * mContext.getResources().getDisplayMetrics().density);
            }
            return holder;
        }

        @Override
        protected void onCellClick(Cell cell) {
            // A cell without a link does nothing on tap: it is neither counted nor reported.
            if (TextUtils.isEmpty(cell.direct)) {
                return;
            }
            super.onCellClick(cell);
            // Reported after the jump with the module's view type, 0, the feed offset and the cell
            // id.
            UmengAnalyticsUtils.umengModuleClick(getModuleType(), 0, mOffsetTotal, cell.id);
        }
    }
}
