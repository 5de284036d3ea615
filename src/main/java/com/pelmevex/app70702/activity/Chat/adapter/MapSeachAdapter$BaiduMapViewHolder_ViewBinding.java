/*
 * Binds the two text fields of a map search row holder to their views, and clears them again on
 * unbind.
 */
package com.pelmevex.app70702.activity.Chat.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app70702.R;

public class MapSeachAdapter$BaiduMapViewHolder_ViewBinding implements Unbinder {
    public MapSeachAdapter.BaiduMapViewHolder target;

    @UiThread
    public MapSeachAdapter$BaiduMapViewHolder_ViewBinding(MapSeachAdapter.BaiduMapViewHolder target, View source) {
        this.target = target;

        // Throws if the row lacks a view with this id or that view is not a TextView; the quoted
        // field name goes into the error message.
        target.location_name = Utils.findRequiredViewAsType(source, R.id.poi_info, "field 'location_name'", TextView.class);
        target.location_detail = Utils.findRequiredViewAsType(source, R.id.poi_location, "field 'location_detail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapSeachAdapter.BaiduMapViewHolder target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.location_name = null;
        target.location_detail = null;
    }
}
