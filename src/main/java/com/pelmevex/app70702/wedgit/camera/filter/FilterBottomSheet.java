/*
 * Builds one text item per built-in filter into a LinearLayout shown as a bottom dialog. Each item
 * is tagged with the filter's name and labelled with CameraConfig.getFilterCN of that name.
 * Clicking an item recolors the list through setCurrentFilter, then gives the listener the item's
 * index and name. The dialog stays open after a click.
 */
package com.pelmevex.app70702.wedgit.camera.filter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app70702.activity.publish.camera.CameraConfig;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

/** The filters to choose from, at the bottom of the screen; the current one is marked. */
public class FilterBottomSheet extends Dialog {
    private final LinearLayout list;
    private FilterSelectListener listener;

    public FilterBottomSheet(Context context, PLBuiltinFilter[] filters, String currentFilter) {
        super(context);
        // No orientation is set, so LinearLayout's default horizontal orientation places the items
        // in one row.
        list = new LinearLayout(context);
        list.setBackgroundColor(Color.BLACK);
        for (int i = 0; i < filters.length; i++) {
            // These copies are captured by the click listener and fixed when the item is created.
            final int position = i;
            final String name = filters[i].getName();
            TextView item = new TextView(context);
            item.setTag(name);
            item.setText(CameraConfig.getFilterCN(name));
            item.setPadding(24, 24, 24, 24);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Highlighting first keeps the marked item correct even when no listener is
                    // set.
                    setCurrentFilter(name);
                    if (listener != null) {
                        listener.onFilterSelected(position, name);
                    }
                }
            });
            list.addView(item);
        }
        setContentView(list);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Marks the starting filter; a name that matches no item leaves every item white.
        setCurrentFilter(currentFilter);
    }

    public void setOnFilterSelectListener(FilterSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentFilter(String filterName) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView item = (TextView) list.getChildAt(i);
            // Matching uses the raw filter name kept in the tag, not the displayed text.
            item.setTextColor(item.getTag().equals(filterName) ? Color.YELLOW : Color.WHITE);
        }
    }

    public interface FilterSelectListener {
        void onFilterSelected(int position, String filterName);
    }
}
