/*
 * Gives typed access to the views of the smart_cloud_ad_common_bottom layout: a LinearLayout root
 * holding a close ImageView and two TextViews. Both inflate overloads end in bind, which looks up
 * each child by ID and builds the holder. If any child is missing, bind throws a
 * NullPointerException that names the missing resource instead of returning a partly filled
 * binding.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;

public final class SmartCloudAdCommonBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdClose;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvDesc;

  private SmartCloudAdCommonBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdClose, @NonNull TextView tvAd, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivAdClose = ivAdClose;
    this.tvAd = tvAd;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartCloudAdCommonBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartCloudAdCommonBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and then added by hand, so that root is always the
    // inflated view and not the parent. When attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.smart_cloud_ad_common_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartCloudAdCommonBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block past the return, with id still holding that
    // lookup's ID. For example, if tv_ad is absent, the error message names R.id.tv_ad.
    missingId: {
      id = R.id.iv_ad_close;
      ImageView ivAdClose = rootView.findViewById(id);
      if (ivAdClose == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = rootView.findViewById(id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new SmartCloudAdCommonBottomBinding((LinearLayout) rootView, ivAdClose, tvAd, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
