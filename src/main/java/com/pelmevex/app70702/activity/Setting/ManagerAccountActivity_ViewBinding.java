/*
 * Looks up ManagerAccountActivity's toolbar and swipe recycler view by id and clears both on
 * unbind, with the same lookup and single-use unbind rules as the other binding class.
 */
package com.pelmevex.app70702.activity.Setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app70702.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ManagerAccountActivity_ViewBinding implements Unbinder {
    public ManagerAccountActivity target;

    @UiThread
    public ManagerAccountActivity_ViewBinding(ManagerAccountActivity target) {
        // The decor view is the lookup root, so this needs the content view already set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManagerAccountActivity_ViewBinding(ManagerAccountActivity target, View source) {
        this.target = target;

        // Throws if either id is missing or has an unexpected view type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagerAccountActivity target = this.target;
        // Unbinding twice throws rather than being ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
    }
}
