/*
 * Binds the fragment's recyclerView and swipeRefreshLayout to the required views with those ids
 * under the given root, and nulls them again on unbind.
 */
package com.pelmevex.app70702.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app70702.R;

public class HomeForumHotFragment_ViewBinding implements Unbinder {
    public HomeForumHotFragment target;

    @UiThread
    public HomeForumHotFragment_ViewBinding(HomeForumHotFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because target is cleared before the fields are nulled.
        HomeForumHotFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
