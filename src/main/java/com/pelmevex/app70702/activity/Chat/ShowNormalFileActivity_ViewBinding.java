/*
 * Ties the ll_showfile field of a ShowNormalFileActivity to its layout view through ButterKnife's
 * Unbinder contract. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches a given root.
 */
package com.pelmevex.app70702.activity.Chat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app70702.R;

public class ShowNormalFileActivity_ViewBinding implements Unbinder {
  private ShowNormalFileActivity target;

  public ShowNormalFileActivity_ViewBinding(ShowNormalFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowNormalFileActivity_ViewBinding(ShowNormalFileActivity target, View source) {
    this.target = target;

    target.ll_showfile = Utils.findRequiredView(source, R.id.ll_showfile, "field 'll_showfile'");
  }

  @Override
  public void unbind() {
    ShowNormalFileActivity target = this.target;
    // The first call clears target, so a second unbind on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_showfile = null;
  }
}
