/*
 * Connects the two annotated views of PaiLikeListActivity to their layout ids, and clears them
 * again on unbind.
 */
package com.pelmevex.app70702.activity.Pai;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.QfPullRefreshRecycleView;

import butterknife.internal.Utils;

public class PaiLikeListActivity_ViewBinding implements Unbinder {
    public PaiLikeListActivity target;

    @UiThread
    public PaiLikeListActivity_ViewBinding(PaiLikeListActivity paiLikeListActivity) {
        // Views are found in the window's decor view, so the content view must already be set.
        this(paiLikeListActivity, paiLikeListActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        PaiLikeListActivity paiLikeListActivity = this.target;
        // A second unbind finds target null and throws, so the bindings can be cleared only once.
        if (paiLikeListActivity != null) {
            this.target = null;
            paiLikeListActivity.rl_finish = null;
            paiLikeListActivity.recyclerView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public PaiLikeListActivity_ViewBinding(PaiLikeListActivity paiLikeListActivity, View view) {
        this.target = paiLikeListActivity;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // field text is used in that error.
        paiLikeListActivity.rl_finish = Utils.findRequiredViewAsType(view, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        paiLikeListActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView_participate_list, "field 'recyclerView'", QfPullRefreshRecycleView.class);
    }
}
