/*
 * Connects the three views of CommonGiftDialogFragment to its fields by resource id when the
 * layout is bound, and clears them on unbind. A missing view or a wrong type makes
 * findRequiredViewAsType throw, naming the field in the message.
 */
package com.pelmevex.app70702.wedgit.dialog.gift;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.CircleIndicator;

public class CommonGiftDialogFragment_ViewBinding implements Unbinder {
  private CommonGiftDialogFragment target;

  public CommonGiftDialogFragment_ViewBinding(CommonGiftDialogFragment target, View source) {
    this.target = target;

    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    target.vp_common = Utils.findRequiredViewAsType(source, R.id.vp_common, "field 'vp_common'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
  }

  /**
   * Can be called only once: the first call nulls target, and a second call throws
   * IllegalStateException. The fragment's view fields are nulled so the destroyed view hierarchy
   * is no longer referenced.
   */
  @Override
  public void unbind() {
    CommonGiftDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llVip = null;
    target.vp_common = null;
    target.circleIndicator = null;
  }
}
