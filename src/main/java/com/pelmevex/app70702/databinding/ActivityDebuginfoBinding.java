/*
 * Wraps the views of the debug menu layout in typed, final fields, so the activity can reach each
 * row without doing its own lookups. A caller either inflates the layout through one of the
 * inflate overloads or passes an already inflated tree to bind. Both paths end in bind, which
 * finds every row and the toolbar and only then calls the private constructor. The binding holds
 * nothing but these references to one view tree.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app70702.R;

/**
 * Binding for activity_debuginfo: the debug menu, one clickable row per page (each row calls the activity's viewClick).
 */
public final class ActivityDebuginfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlBaiduLbsDebuginfo;

  @NonNull
  public final RelativeLayout rlBaseDebuginfo;

  @NonNull
  public final RelativeLayout rlDeviceDebuginfo;

  @NonNull
  public final RelativeLayout rlErrorLog;

  @NonNull
  public final RelativeLayout rlFileSetting;

  @NonNull
  public final RelativeLayout rlFinishDebuginfo;

  @NonNull
  public final RelativeLayout rlPushDebuginfo;

  @NonNull
  public final RelativeLayout rlX5Setting;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDebuginfoBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlBaiduLbsDebuginfo, @NonNull RelativeLayout rlBaseDebuginfo, @NonNull RelativeLayout rlDeviceDebuginfo, @NonNull RelativeLayout rlErrorLog, @NonNull RelativeLayout rlFileSetting, @NonNull RelativeLayout rlFinishDebuginfo, @NonNull RelativeLayout rlPushDebuginfo, @NonNull RelativeLayout rlX5Setting, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rlBaiduLbsDebuginfo = rlBaiduLbsDebuginfo;
    this.rlBaseDebuginfo = rlBaseDebuginfo;
    this.rlDeviceDebuginfo = rlDeviceDebuginfo;
    this.rlErrorLog = rlErrorLog;
    this.rlFileSetting = rlFileSetting;
    this.rlFinishDebuginfo = rlFinishDebuginfo;
    this.rlPushDebuginfo = rlPushDebuginfo;
    this.rlX5Setting = rlX5Setting;
    this.toolbar = toolbar;
  }

  /**
   * This is the view to pass to setContentView or add to a container; every field is a view found
   * below it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebuginfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebuginfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false, even when attaching is wanted. With true,
    // LayoutInflater would return the parent instead of the new root, and bind needs the root
    // itself. The parent still supplies the LayoutParams type for the root.
    View root = inflater.inflate(R.layout.activity_debuginfo, parent, false);
    // Passing true with a null parent throws NullPointerException here, because attaching needs a
    // real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebuginfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break id names the first view not
    // found, in the order written here. For example, if only the toolbar is absent, all eight rows
    // pass and id ends as the toolbar's.
    missingId: {
      id = R.id.rl_baidu_lbs_debuginfo;
      RelativeLayout rlBaiduLbsDebuginfo = ViewBindings.findChildViewById(rootView, id);
      if (rlBaiduLbsDebuginfo == null) {
        break missingId;
      }

      id = R.id.rl_base_debuginfo;
      RelativeLayout rlBaseDebuginfo = ViewBindings.findChildViewById(rootView, id);
      if (rlBaseDebuginfo == null) {
        break missingId;
      }

      id = R.id.rl_device_debuginfo;
      RelativeLayout rlDeviceDebuginfo = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceDebuginfo == null) {
        break missingId;
      }

      id = R.id.rl_error_log;
      RelativeLayout rlErrorLog = ViewBindings.findChildViewById(rootView, id);
      if (rlErrorLog == null) {
        break missingId;
      }

      id = R.id.rl_file_setting;
      RelativeLayout rlFileSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlFileSetting == null) {
        break missingId;
      }

      id = R.id.rl_finish_debuginfo;
      RelativeLayout rlFinishDebuginfo = ViewBindings.findChildViewById(rootView, id);
      if (rlFinishDebuginfo == null) {
        break missingId;
      }

      id = R.id.rl_push_debuginfo;
      RelativeLayout rlPushDebuginfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPushDebuginfo == null) {
        break missingId;
      }

      id = R.id.rl_x5_setting;
      RelativeLayout rlX5Setting = ViewBindings.findChildViewById(rootView, id);
      if (rlX5Setting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout; nothing checks
      // the root's type before this point.
      return new ActivityDebuginfoBinding((LinearLayout) rootView, rlBaiduLbsDebuginfo, rlBaseDebuginfo, rlDeviceDebuginfo, rlErrorLog, rlFileSetting, rlFinishDebuginfo, rlPushDebuginfo, rlX5Setting, toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // says which view in the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails the whole bind now, instead of surfacing later as a null at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
