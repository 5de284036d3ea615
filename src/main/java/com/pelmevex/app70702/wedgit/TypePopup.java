/*
 * A full-width, wrap-height popup whose content is a scrolling column of TextViews, rebuilt from
 * the type list on setData and again on every show. Each row takes the main theme colour when its
 * TypesBean is selected, so changes the page makes to the shared list appear the next time the
 * popup opens. A tap only posts a SelectTypeEvent on the app bus; it neither changes the selection
 * nor dismisses the popup.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.List;

import event.SelectTypeEvent;

/**
 * The forum page's category picker: drops down under the forum name with the forum's theme types
 * ("全部" first). Picking one posts a {@link SelectTypeEvent} with its type id; the page marks the
 * selection, retitles itself and closes this popup.
 */
public class TypePopup extends PopupWindow {
    private final Activity activity;
    private final LinearLayout listLayout;
    private List<TypesBean> types;

    public TypePopup(Activity activity) {
        super(activity);
        this.activity = activity;
        listLayout = new LinearLayout(activity);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        listLayout.setBackgroundColor(Color.WHITE);
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(listLayout);
        setContentView(scrollView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background, together with setOutsideTouchable, lets a touch outside dismiss
        // the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Focusable so the popup receives key events such as back, which dismisses it.
        setFocusable(true);
    }

    /** The list is kept (not copied): the page changes its entries' selection in place. */
    public void setData(List<TypesBean> types) {
        this.types = types;
        buildItems();
    }

    private void buildItems() {
        // Old rows are removed first so repeated builds do not stack duplicates.
        listLayout.removeAllViews();
        // A null list leaves the popup empty.
        if (types == null) {
            return;
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                activity.getResources().getDisplayMetrics());
        for (final TypesBean type : types) {
            TextView item = new TextView(activity);
            item.setText(type.getTypename());
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            item.setTextColor(type.isSelect()
                    ? ConfigHelper.getColorMainInt(activity)
                    : ContextCompat.getColor(activity, R.color.color_666666));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the type id is sent; the receiver decides what the selection means.
                    MyApplication.getBus().post(new SelectTypeEvent(type.getTypeid()));
                }
            });
            listLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Drops down under the anchor (the forum name), showing the current selection. */
    public void show(View anchor) {
        // Skips showing on a finishing activity and does nothing when the popup is already open.
        if (activity.isFinishing() || isShowing()) {
            return;
        }
        // Rebuilt on every show so that selection changes made to the list in place are drawn.
        buildItems();
        showAsDropDown(anchor);
    }

    public void close() {
        // Dismisses only when showing, so close does nothing when the popup is already hidden.
        if (isShowing()) {
            dismiss();
        }
    }
}
