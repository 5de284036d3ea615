/*
 * Binds the smart_ad_tag layout: a RelativeLayout root with two TextViews, tv_ad_close and
 * tv_smart_ad_tag. inflate passes the inflated root to bind. bind finds both views by id and
 * builds the holder, or throws naming the first of the two that is absent.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;

public final class SmartAdTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAdClose;

  @NonNull
  public final TextView tvSmartAdTag;

  private SmartAdTagBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAdClose,
      @NonNull TextView tvSmartAdTag) {
    this.rootView = rootView;
    this.tvAdClose = tvAdClose;
    this.tvSmartAdTag = tvSmartAdTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartAdTagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and takes its layout params from the XML
    // alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartAdTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching keeps attachment under the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.smart_ad_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartAdTagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // tv_ad_close is checked first, so if both views are absent the error names tv_ad_close.
    missingId: {
      id = R.id.tv_ad_close;
      TextView tvAdClose = rootView.findViewById(id);
      if (tvAdClose == null) {
        break missingId;
      }

      id = R.id.tv_smart_ad_tag;
      TextView tvSmartAdTag = rootView.findViewById(id);
      if (tvSmartAdTag == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new SmartAdTagBinding((RelativeLayout) rootView, tvAdClose, tvSmartAdTag);
    }
    // Reached only by a break; the resource name of the missing id makes the exception readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
