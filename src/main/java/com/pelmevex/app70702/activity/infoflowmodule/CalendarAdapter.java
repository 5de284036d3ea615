/*
 * Shows event calendar entries, each row with its icon and a date range built from the entry's
 * start and end times. setData replaces the list's contents and stores the module position.
 * Tapping a row ignores rapid repeats, then records the entry id in StatisticsUtils, opens the
 * entry's direct target (passing its need_login value) and sends a click event with code 2105 and
 * the module position.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.entity.infoflowmodule.EventCalendarEntiy;
import com.pelmevex.app70702.util.StatisticsUtils;
import com.pelmevex.app70702.util.UmengAnalyticsUtils;
import com.pelmevex.app70702.util.Utils;
import com.wangjing.imageloader.ImageOptions;
import com.qianfan.qfimage.QfImage;
import com.cyrofen.qfui.rlayout.RImageView;
import com.wangjing.utilslibrary.FastClickUtils;
import com.wangjing.utilslibrary.time.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CalendarAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<EventCalendarEntiy.itemsBean> infos;
    private LayoutInflater mLayoutInflater;

    private Random random;
    /**
     * Set by setData and reported in the click analytics event.
     */
    private int modulePosition;

    public CalendarAdapter(Context context) {
        mContext = context;
        random = new Random();
        infos = new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_event_calendar, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;


            final EventCalendarEntiy.itemsBean info = infos.get(position);
            // Only the first row shows the leading space. The else branch matters because recycled
            // holders keep their last visibility.
            if (position == 0) {
                itemViewHolder.space.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.space.setVisibility(View.GONE);
            }
            // Times are in seconds and are multiplied by 1000L to get milliseconds in long
            // arithmetic. For example, 1,700,000,000 s becomes 1,700,000,000,000 ms, which exceeds
            // the int maximum of 2,147,483,647. The text has the form month.day-month.day.
            String startDate = DateUtils.getMonths(info.getStart_time() * 1000L) + "." + DateUtils.getDays(info.getStart_time() * 1000L);
            String endDate = DateUtils.getMonths(info.getEnd_time() * 1000L) + "." + DateUtils.getDays(info.getEnd_time() * 1000L);
            itemViewHolder.dateTv.setText(startDate + "-" + endDate);
            loadImage(itemViewHolder.iv, info.getIcon());
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A second tap within the fast-click window does nothing, so the target is not
                    // opened twice.
                    if (FastClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    StatisticsUtils.getInstance().addItem(info.getId());
                    Utils.jumpIntent(mContext, info.getDirect(),info.getNeed_login());
                    UmengAnalyticsUtils.umengModuleClick(2105, 0, modulePosition, info.getId());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null.
        return infos != null ? infos.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A constant type, 1029, for every row, since all rows share one layout.
        return 1029;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        private Space space;
        private RImageView iv;
        private TextView dateTv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            space = itemView.findViewById(R.id.space_item_event_calendar);
            iv = itemView.findViewById(R.id.iv_item_event_calendar);
            dateTv = itemView.findViewById(R.id.date_item_event_calendar);
        }
    }

    /**
     * The passed list must not be null, because addAll on null throws. Its contents replace the
     * old ones, and then all rows are refreshed.
     */
    public void setData(List<EventCalendarEntiy.itemsBean> list, int position) {
        infos.clear();
        infos.addAll(list);
        modulePosition = position;
        notifyDataSetChanged();
    }

    /**
     * Center-crops the icon and shows the no-image drawable while it loads or when loading fails.
     */
    private void loadImage(RImageView rImageView, String url) {
        QfImage.INSTANCE.loadImage(rImageView, url, ImageOptions.Companion.centerCrop()
                .errorImage(R.mipmap.bg_classify_noimage)
                .placeholder(R.mipmap.bg_classify_noimage)
                .build());
    }
}
