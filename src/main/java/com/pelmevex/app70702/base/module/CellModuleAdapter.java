package com.pelmevex.app70702.base.module;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app70702.util.StatisticsUtils;
import com.pelmevex.app70702.util.UmengAnalyticsUtils;
import com.pelmevex.app70702.util.Utils;
import com.wangjing.imageloader.ImageLoader;

import java.util.ArrayList;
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
    private final RecyclerView.RecycledViewPool mRecycledViewPool;

    /** One cell: what it shows and the link it opens. */
    public static class Cell {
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
        recyclerView.setNestedScrollingEnabled(false);
        return holder;
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, final int offsetTotal) {
        ClassicModuleTopView topView = holder.getView(R.id.top);
        ModuleTopConfig config = topConfig();
        if (config == null) {
            topView.setVisibility(View.GONE);
        } else {
            topView.setConfig(config);
        }
        RecyclerView recyclerView = holder.getView(R.id.rv_normal);
        int span = spanCount();
        recyclerView.setLayoutManager(span <= 0
                ? new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                : new GridLayoutManager(mContext, span));
        recyclerView.setAdapter(new CellAdapter(cells(), span <= 0, offsetTotal));
    }

    private class CellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Cell> mCells;
        private final boolean mFixedWidth;
        private final int mOffsetTotal;

        CellAdapter(List<Cell> cells, boolean fixedWidth, int offsetTotal) {
            mCells = cells == null ? new ArrayList<Cell>() : cells;
            mFixedWidth = fixedWidth;
            mOffsetTotal = offsetTotal;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_feed_cell, parent, false);
            if (mFixedWidth) {
                view.getLayoutParams().width = (int) (120 * mContext.getResources().getDisplayMetrics().density);
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final Cell cell = mCells.get(position);
            ImageView image = holder.itemView.findViewById(R.id.iv_cell_image);
            TextView title = holder.itemView.findViewById(R.id.tv_cell_title);
            TextView desc = holder.itemView.findViewById(R.id.tv_cell_desc);
            title.setText(cell.title);
            image.setVisibility(TextUtils.isEmpty(cell.image) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(cell.image)) {
                ImageLoader.load(image, cell.image);
            }
            desc.setVisibility(TextUtils.isEmpty(cell.desc) ? View.GONE : View.VISIBLE);
            desc.setText(cell.desc);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(cell.direct)) {
                        return;
                    }
                    StatisticsUtils.getInstance().addItem(cell.id);
                    Utils.jumpIntent(mContext, cell.direct, cell.needLogin);
                    UmengAnalyticsUtils.umengModuleClick(getModuleType(), 0, mOffsetTotal, cell.id);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mCells.size();
        }
    }
}
