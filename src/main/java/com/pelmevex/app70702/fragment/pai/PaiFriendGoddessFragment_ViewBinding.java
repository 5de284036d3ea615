/*
 * Connects PaiFriendGoddessFragment's recyclerView and swipeRefreshLayout fields to views found by
 * id in the inflated layout, failing if either is missing, and nulls both fields again in unbind.
 */
package com.pelmevex.app70702.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app70702.R;

public class PaiFriendGoddessFragment_ViewBinding implements Unbinder {
    private PaiFriendGoddessFragment target;

    @UiThread
    public PaiFriendGoddessFragment_ViewBinding(PaiFriendGoddessFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaiFriendGoddessFragment target = this.target;
        // Because target is cleared before the fields, a second unbind call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
