/*
 * Connects the GiftDialog layout's views to the dialog's fields during binding: tabs, content
 * pager, VIP buttons and texts, the reduce/add quantity controls, the count text and the give
 * button. unbind releases the same fields. Several field names differ from their view ids, so keep
 * each id paired with the field written here when renaming either.
 */
package com.pelmevex.app70702.wedgit.dialog.gift;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app70702.R;
import com.cyrofen.base.wedgit.dialog.gift.GiftDialog;
import com.pelmevex.app70702.wedgit.NoSlideViewPager;
import com.google.android.material.tabs.TabLayout;

public class GiftDialog_ViewBinding implements Unbinder {
  private GiftDialog target;

  public GiftDialog_ViewBinding(GiftDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'llRoot'", LinearLayout.class);
    target.tb_top = Utils.findRequiredViewAsType(source, R.id.tb_top, "field 'tb_top'", TabLayout.class);
    target.btn_open_vip = Utils.findRequiredViewAsType(source, R.id.btn_open_vip, "field 'btn_open_vip'", Button.class);
    // The field vp_title is bound to the view with id vp_content, and it must be a
    // NoSlideViewPager.
    target.vp_title = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_title'", NoSlideViewPager.class);
    target.tvRest = Utils.findRequiredViewAsType(source, R.id.tv_vip_rest, "field 'tvRest'", TextView.class);
    target.tv_vip_packet = Utils.findRequiredViewAsType(source, R.id.tv_vip_packet, "field 'tv_vip_packet'", TextView.class);
    // The quantity controls use the rl_vip_/imv_vip_/tv_vip_ ids, while their fields use Gift
    // names, for example rlGiftReduce ↔ rl_vip_reduce.
    target.rlGiftReduce = Utils.findRequiredViewAsType(source, R.id.rl_vip_reduce, "field 'rlGiftReduce'", RelativeLayout.class);
    target.imvGiftReduce = Utils.findRequiredViewAsType(source, R.id.imv_vip_reduce, "field 'imvGiftReduce'", ImageView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_vip_gift_num, "field 'tvGiftNum'", TextView.class);
    target.rlGiftAdd = Utils.findRequiredViewAsType(source, R.id.rl_vip_add, "field 'rlGiftAdd'", RelativeLayout.class);
    target.imvGiftAdd = Utils.findRequiredViewAsType(source, R.id.imv_vip_add, "field 'imvGiftAdd'", ImageView.class);
    target.btnGiftGive = Utils.findRequiredViewAsType(source, R.id.btn_vip_give, "field 'btnGiftGive'", Button.class);
    target.rl_resolve_gift = Utils.findRequiredViewAsType(source, R.id.rl_resolve_gift, "field 'rl_resolve_gift'", RelativeLayout.class);
    target.rl_go_to_vip = Utils.findRequiredViewAsType(source, R.id.rl_go_to_vip, "field 'rl_go_to_vip'", RelativeLayout.class);
    target.tv_enter_buy_vip = Utils.findRequiredViewAsType(source, R.id.tv_enter_buy_vip, "field 'tv_enter_buy_vip'", TextView.class);
    target.tv_tip_buy_vip = Utils.findRequiredViewAsType(source, R.id.tv_tip_buy_vip, "field 'tv_tip_buy_vip'", TextView.class);
    target.iv_go_buy_vip = Utils.findRequiredViewAsType(source, R.id.iv_go_buy_vip, "field 'iv_go_buy_vip'", ImageView.class);
  }

  /**
   * Allowed only once: target is nulled first, so a repeated call throws IllegalStateException
   * instead of touching the dialog again.
   */
  @Override
  public void unbind() {
    GiftDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tb_top = null;
    target.btn_open_vip = null;
    target.vp_title = null;
    target.tvRest = null;
    target.tv_vip_packet = null;
    target.rlGiftReduce = null;
    target.imvGiftReduce = null;
    target.tvGiftNum = null;
    target.rlGiftAdd = null;
    target.imvGiftAdd = null;
    target.btnGiftGive = null;
    target.rl_resolve_gift = null;
    target.rl_go_to_vip = null;
    target.tv_enter_buy_vip = null;
    target.tv_tip_buy_vip = null;
    target.iv_go_buy_vip = null;
  }
}
