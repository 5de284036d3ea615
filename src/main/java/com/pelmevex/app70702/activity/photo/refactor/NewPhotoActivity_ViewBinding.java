/*
 * At construction, looks up seven views of NewPhotoActivity by id and stores them in its fields;
 * unbind sets those fields back to null. ButterKnife's findRequiredViewAsType fails when a view is
 * missing or of another type, naming the field in its message, so a layout change shows up at bind
 * time. Each binding instance can be unbound once.
 */
package com.pelmevex.app70702.activity.photo.refactor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app70702.R;

/**
 * Binds the NewPhotoActivity view fields to their layout views and clears them in unbind.
 */
public class NewPhotoActivity_ViewBinding implements Unbinder {
  private NewPhotoActivity target;

  @UiThread
  public NewPhotoActivity_ViewBinding(NewPhotoActivity target) {
    // The one-argument form binds against the activity window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPhotoActivity_ViewBinding(NewPhotoActivity target, View source) {
    this.target = target;

    target.iv_show_orginal = Utils.findRequiredViewAsType(source, R.id.iv_show_orginal, "field 'iv_show_orginal'", ImageView.class);
    target.tv_yulan = Utils.findRequiredViewAsType(source, R.id.tv_yulan, "field 'tv_yulan'", TextView.class);
    target.ll_orginal_pic = Utils.findRequiredViewAsType(source, R.id.ll_orginal_pic, "field 'll_orginal_pic'", LinearLayout.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPhotoActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding holds no reference to the activity once unbound.
    this.target = null;

    target.iv_show_orginal = null;
    target.tv_yulan = null;
    target.ll_orginal_pic = null;
    target.btn_commit = null;
    target.rl_finish = null;
    target.toolbar = null;
    target.tv_title = null;
  }
}
