/*
 * Connects the five views of the gift toast layout to GiftDisplayDialog's fields when it is bound,
 * and nulls them again on unbind.
 */
package com.pelmevex.app70702.wedgit.dialog.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app70702.R;
import com.cyrofen.qfui.rlayout.RImageView;

public class GiftDisplayDialog_ViewBinding implements Unbinder {
  private GiftDisplayDialog target;

  /**
   * Each lookup throws if its id is missing from source or the view has a different type.
   * rivGiftCover must be an RImageView, not just any ImageView.
   */
  public GiftDisplayDialog_ViewBinding(GiftDisplayDialog target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.rivGiftCover = Utils.findRequiredViewAsType(source, R.id.riv_gift_cover, "field 'rivGiftCover'", RImageView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
  }

  /**
   * Allowed once: target is cleared before the fields are nulled, so a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    GiftDisplayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvGiftName = null;
    target.rivGiftCover = null;
    target.tvGiftNum = null;
  }
}
