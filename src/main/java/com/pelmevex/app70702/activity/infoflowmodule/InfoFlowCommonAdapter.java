/*
 * Base for info-flow modules that show a header above a two-column grid of items, all in one row
 * of the delegate list. Subclasses supply the item layout id and the per-item binding, and the
 * header's title and description settings come from the shared entity. The constructor caches the
 * entity and its item list. Each bind rebuilds the header config and installs a fresh inner
 * adapter over that list, which calls back into bindDateForView for every item.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemBaseData;
import com.pelmevex.app70702.wedgit.divider.InfoFlowPicMixItemDecoration;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.List;

public abstract class InfoFlowCommonAdapter<T> extends QfModuleAdapter<ModuleItemBaseData<T>, InfoFlowCommonAdapter.MyViewHolder> {


    public Context mContext;
    public ModuleItemBaseData<T> mEntity;
    public List<T> items;
    public BaseQuickAdapter adapter;

    /**
     * The raw ModuleItemBaseData parameter makes the items assignment unchecked. A null entity
     * throws here, because its items field is read at once.
     */
    public InfoFlowCommonAdapter(Context context, ModuleItemBaseData moduleItemBaseData) {
        this.mContext = context;
        this.mEntity = moduleItemBaseData;
        this.items = moduleItemBaseData.items;
    }

    /**
     * Read on every bind when the inner adapter is built, so each grid cell inflates this layout.
     */
    public abstract int getItemLayoutId();

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false takes layout params from the parent without attaching the
        // view, because the RecyclerView attaches it itself.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_custom, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onQfBindViewHolder(MyViewHolder holder, int position, int totalCount) {
        ClassicModuleTopView topLayout = holder.getView(R.id.top);
        // The header config is rebuilt from mEntity on each bind, so changed title or description
        // fields show only after a rebind.
        topLayout.setConfig(new ModuleTopConfig.Builder()
                .title(mEntity.title)
                .show_title(mEntity.show_title)
                .desc_status(mEntity.desc_status)
                .desc_content(mEntity.desc_content)
                .desc_direct(mEntity.desc_direct)
                .build());
        // Each bind creates a new inner adapter and overwrites the public field, so callers
        // holding the old one no longer see the live grid.
        adapter = new BaseQuickAdapter<T, BaseView>(getItemLayoutId(), items) {
            @Override
            protected void convert(BaseView baseViewHolder, T entity) {
                // The index is found by searching the inner adapter's data list for the entity,
                // not taken from the holder's position.
                bindDateForView(baseViewHolder, entity, mData.indexOf(entity));
            }
        };
        holder.recyclerView.setAdapter(adapter);
    }

    protected abstract void bindDateForView(BaseView baseViewHolder, T entity, int i);

    @Override
    public ModuleItemBaseData<T> getBindData() {
        return mEntity;
    }

    @Override
    public int getItemCount() {
        // The whole module is a single outer row, and its items live in the inner grid.
        return 1;
    }

    /**
     * The inner RecyclerView is set up once when the holder is created, so the layout manager and
     * decoration are not added again on rebinds.
     */
    public static class MyViewHolder extends BaseView {

        RecyclerView recyclerView;

        public MyViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
            recyclerView.addItemDecoration(new InfoFlowPicMixItemDecoration());
        }
    }
}
