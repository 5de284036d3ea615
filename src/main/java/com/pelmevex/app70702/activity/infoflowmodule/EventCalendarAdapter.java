package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app70702.base.module.CellModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.EventCalendarEntiy;
import com.wangjing.utilslibrary.time.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The event calendar: events with their dates, in a row that scrolls sideways (module 2105). The first commit lacks this class.
 */
public class EventCalendarAdapter extends CellModuleAdapter<EventCalendarEntiy> {

    public EventCalendarAdapter(Context context, EventCalendarEntiy entity, RecyclerView.RecycledViewPool recycledViewPool) {
        super(context, entity, recycledViewPool);
    }

    @Override
    protected ModuleTopConfig topConfig() {
        return top(mEntity.getTitle(), mEntity.getShow_title(), mEntity.getDesc_status(), mEntity.getDesc_content(), mEntity.getDesc_direct());
    }

    @Override
    protected List<Cell> cells() {
        List<Cell> cells = new ArrayList<>();
        if (mEntity.getItems() != null) {
            for (EventCalendarEntiy.itemsBean item : mEntity.getItems()) {
                cells.add(new Cell(item.getId(), item.getTitle(), item.getIcon(), DateUtils.getMonths(item.getStart_time() * 1000L) + "." + DateUtils.getDays(item.getStart_time() * 1000L)
                        + "-" + DateUtils.getMonths(item.getEnd_time() * 1000L) + "." + DateUtils.getDays(item.getEnd_time() * 1000L), item.getDirect(), item.getNeed_login()));
            }
        }
        return cells;
    }

    @Override
    protected int spanCount() {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 2105;
    }
}
