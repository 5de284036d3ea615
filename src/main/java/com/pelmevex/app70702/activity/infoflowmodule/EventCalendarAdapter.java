/*
 * Makes one feed row per event calendar entity. onCreateViewHolder inflates the shared module
 * template and sets up its inner horizontal list once, with its own CalendarAdapter.
 * onQfBindViewHolder fills the head from the entity's title fields and hands the items and the
 * feed offset to that inner adapter. The recycled view pool comes from the caller, so calendar
 * cells can be reused across lists that share it.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.EventCalendarEntiy;

/**
 * The event calendar: events with their dates, in a row that scrolls sideways (module 2105): the module's head (ClassicModuleTopView) over a list that CalendarAdapter fills. The first
 * commit lacks this class.
 */
public class EventCalendarAdapter extends QfModuleAdapter<EventCalendarEntiy, BaseView> {

    private final Context mContext;
    private final EventCalendarEntiy mEntity;
    private final RecyclerView.RecycledViewPool mRecycledViewPool;

    public EventCalendarAdapter(Context context, EventCalendarEntiy entity, RecyclerView.RecycledViewPool recycledViewPool) {
        mContext = context;
        mEntity = entity;
        mRecycledViewPool = recycledViewPool;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseView holder = new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_new_module_template, parent, false));
        RecyclerView recyclerView = holder.getView(R.id.rv_normal);
        recyclerView.setRecycledViewPool(mRecycledViewPool);
        // Turned off so the inner list does not dispatch nested scrolls to the feed around it.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(new CalendarAdapter(mContext));
        return holder;
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int offsetTotal) {
        ClassicModuleTopView topView = holder.getView(R.id.top);
        topView.setConfig(new ModuleTopConfig.Builder().title(mEntity.getTitle()).show_title(mEntity.getShow_title())
                .desc_status(mEntity.getDesc_status()).desc_content(mEntity.getDesc_content()).desc_direct(mEntity.getDesc_direct()).build());
        RecyclerView recyclerView = holder.getView(R.id.rv_normal);
        // The cast relies on onCreateViewHolder having attached a CalendarAdapter to this holder's
        // list; that adapter is reused on every bind rather than recreated.
        CalendarAdapter adapter = (CalendarAdapter) recyclerView.getAdapter();
        if (mEntity.getItems() != null) {
            // With null items this call is skipped, and the inner list keeps whatever it showed
            // before.
            adapter.setData(mEntity.getItems(), offsetTotal);
        }
    }

    @Override
    public EventCalendarEntiy getBindData() {
        return mEntity;
    }

    @Override
    public int getItemCount() {
        // The whole calendar is one row of the feed; its events scroll sideways inside that row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 2105;
    }
}
