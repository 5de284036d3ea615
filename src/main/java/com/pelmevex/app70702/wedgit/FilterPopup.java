/*
 * Shows a full-width white list of sort options under an anchor, one TextView per filter entity,
 * with the chosen sort id drawn in the skin's main colour and the rest in grey. setData copies the
 * options and rebuilds the rows. A tap on a row stores its sort id, redraws the rows, posts a
 * FilterEvent with that id and the stored tab index on the app's bus, and closes the popup.
 * setTabIndex must be called before the tap for the event to carry the right tab.
 */
package com.pelmevex.app70702.wedgit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cyrofen.base.entity.forum.ForumPlateFilterEntity;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.event.forum.FilterEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The forum page's sort filter: a drop-down list of the forum's sort options under the toolbar.
 * Picking one posts a {@link FilterEvent} with the sort id and the tab it was picked on
 * (currentPage), so that tab's list reloads sorted, and closes the popup.
 */
public class FilterPopup extends PopupWindow {
    private final Activity activity;
    private final LinearLayout listLayout;
    private final List<ForumPlateFilterEntity> filters = new ArrayList<>();
    /**
     * Sort id of the highlighted row; if no option has this id, every row is grey.
     */
    private int selectedSortId;
    private int tabIndex;

    public FilterPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        listLayout = new LinearLayout(activity);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        listLayout.setBackgroundColor(Color.WHITE);
        setContentView(listLayout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside touch and focus lets a touch outside the
        // popup, or the back key, dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /** The tab (page index) the filter applies to. */
    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setData(List<ForumPlateFilterEntity> list, int selectedSortId) {
        // The entries are copied, so later changes to the caller's list do not show until setData
        // runs again; a null list leaves no rows.
        filters.clear();
        if (list != null) {
            filters.addAll(list);
        }
        this.selectedSortId = selectedSortId;
        buildItems();
    }

    public int getSelectedSortId() {
        return selectedSortId;
    }

    private void buildItems() {
        // Rows are rebuilt from scratch each time, so the highlight always follows selectedSortId.
        listLayout.removeAllViews();
        // 14dp of padding on every side, in pixels: 42 at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                activity.getResources().getDisplayMetrics());
        for (final ForumPlateFilterEntity filter : filters) {
            TextView item = new TextView(activity);
            item.setText(filter.getName());
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(padding, padding, padding, padding);
            item.setTextColor(filter.getSortid() == selectedSortId
                    ? ConfigHelper.getColorMainInt(activity)
                    : ContextCompat.getColor(activity, R.color.color_666666));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored before the rebuild, so the tapped row is drawn highlighted the next
                    // time the popup opens.
                    selectedSortId = filter.getSortid();
                    buildItems();
                    FilterEvent event = new FilterEvent();
                    event.setSortid(filter.getSortid());
                    // The tab index is read at tap time, not when the rows were built.
                    event.setCurrentPage(tabIndex);
                    MyApplication.getBus().post(event);
                    close();
                }
            });
            listLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Drops down under the anchor (the toolbar). */
    public void show(View anchor) {
        // Skips a finishing activity, whose window cannot take a popup, and any second show while
        // the popup is already up.
        if (activity.isFinishing() || isShowing()) {
            return;
        }
        showAsDropDown(anchor);
    }

    public void close() {
        if (isShowing()) {
            dismiss();
        }
    }
}
