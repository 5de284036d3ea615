/*
 * Binds each view field of PaiFriendMeetActivity to the view with its id under a root view, and
 * clears those fields again in unbind. The constructor looks up every field at once, and a missing
 * or wrongly typed view stops binding with an error that names the field. unbind first drops the
 * target reference, then sets every bound field to null, so a second unbind throws.
 */
package com.pelmevex.app70702.activity.Pai;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.DragCardsView;

/**
 * Binds the activity's views by id, and clears them again in unbind.
 */
public class PaiFriendMeetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and checks it to refuse a second unbind.
   */
  private PaiFriendMeetActivity target;

  @UiThread
  public PaiFriendMeetActivity_ViewBinding(PaiFriendMeetActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiFriendMeetActivity_ViewBinding(PaiFriendMeetActivity target, View source) {
    this.target = target;

    // Each lookup is required: an absent id or a view of another type fails right here, and the
    // field description is included in the error.
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.smv_pai_friend = Utils.findRequiredViewAsType(source, R.id.smv_pai_friend, "field 'smv_pai_friend'", SimpleDraweeView.class);
    target.mDragCardsView = Utils.findRequiredViewAsType(source, R.id.dragCardsView, "field 'mDragCardsView'", DragCardsView.class);
    target.btn_like = Utils.findRequiredViewAsType(source, R.id.btn_like, "field 'btn_like'", ImageView.class);
    target.btn_dislike = Utils.findRequiredViewAsType(source, R.id.btn_dislike, "field 'btn_dislike'", ImageView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.rl_tips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rl_tips'", RelativeLayout.class);
    target.iv_magnifying_glass = Utils.findRequiredViewAsType(source, R.id.iv_magnifying_glass, "field 'iv_magnifying_glass'", ImageView.class);
    target.rl_edit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rl_edit'", RelativeLayout.class);
    target.rl_time = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
    target.btn_open_vip_card = Utils.findRequiredViewAsType(source, R.id.btn_open_vip_card, "field 'btn_open_vip_card'", Button.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.btn_again = Utils.findRequiredViewAsType(source, R.id.btn_again, "field 'btn_again'", Button.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    // The field name differs from the id here: tvTitle is bound to tv_title.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btn_edit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btn_edit'", Button.class);
    // Despite its prefix, this field is bound and typed as a plain ImageView.
    target.sdw_edit_data = Utils.findRequiredViewAsType(source, R.id.sdw_edit_data, "field 'sdw_edit_data'", ImageView.class);
    // Bound as the stub itself; it is not inflated here.
    target.iv_pai_friend_meet = Utils.findRequiredViewAsType(source, R.id.iv_pai_friend_meet, "field 'iv_pai_friend_meet'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiFriendMeetActivity target = this.target;
    // A second unbind fails here rather than silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared.
    this.target = null;

    // Every bound field is set to null, so the activity no longer holds any of these views after
    // unbind.
    target.tool_bar = null;
    target.smv_pai_friend = null;
    target.mDragCardsView = null;
    target.btn_like = null;
    target.btn_dislike = null;
    target.tv_tips = null;
    target.rl_tips = null;
    target.iv_magnifying_glass = null;
    target.rl_edit = null;
    target.rl_time = null;
    target.btn_open_vip_card = null;
    target.rl_finish = null;
    target.tv_time = null;
    target.btn_again = null;
    target.rl_nodata = null;
    target.tvTitle = null;
    target.btn_edit = null;
    target.sdw_edit_data = null;
    target.iv_pai_friend_meet = null;
  }
}
