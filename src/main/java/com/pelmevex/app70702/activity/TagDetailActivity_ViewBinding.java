/*
 * Assigns TagDetailActivity's five view fields by looking each id up in a root view, and nulls
 * them again in unbind. The one-argument constructor uses the activity window's decor view as that
 * root. Each lookup goes through ButterKnife's required-view helper, so a missing id or a wrong
 * view type fails during binding rather than later.
 */
package com.pelmevex.app70702.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app70702.R;

public class TagDetailActivity_ViewBinding implements Unbinder {
  public TagDetailActivity target;

  @UiThread
  public TagDetailActivity_ViewBinding(TagDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagDetailActivity_ViewBinding(TagDetailActivity target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_tag_detail, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tag_detail, "field 'titleTv'", TextView.class);
    target.shareIv = Utils.findRequiredViewAsType(source, R.id.share_tag_detail, "field 'shareIv'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_tag_detail, "field 'rv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sw_tag_detail, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagDetailActivity target = this.target;
    // unbind works only once: target is nulled on the next line, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.shareIv = null;
    target.rv = null;
    target.swipeRefreshLayout = null;
  }
}
