/*
 * Connects Pai_Topic_HotFragment to its layout. The constructor finds the R.id.recyclerView view
 * in the given root and stores it in the fragment's list field. unbind clears that field and the
 * kept target, so a second unbind throws IllegalStateException.
 */
package com.pelmevex.app70702.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.QfPullRefreshRecycleView;

public class Pai_Topic_HotFragment_ViewBinding implements Unbinder {
  public Pai_Topic_HotFragment target;

  @UiThread
  public Pai_Topic_HotFragment_ViewBinding(Pai_Topic_HotFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a QfPullRefreshRecycleView;
    // the quoted text names the field in that error.
    target.qfPullRefreshRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'qfPullRefreshRecycleView'", QfPullRefreshRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Pai_Topic_HotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.qfPullRefreshRecycleView = null;
  }
}
