/*
 * Binds the item_smart_cloud_only_image layout, a ConstraintLayout holding a close image, a play
 * icon, an RImageView, a SmartAdTag and two text views. Both inflate overloads end in bind, which
 * resolves the six children in field order and stops at the first missing one. Callers then read
 * the public fields and attach getRoot. No nested bindings are used, so every field is a direct
 * view under the root.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.SmartAdTag;
import com.cyrofen.qfui.rlayout.RImageView;

public final class ItemSmartCloudOnlyImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCloseAd;

  @NonNull
  public final ImageView imvPlay;

  /**
   * Typed as RImageView, so the layout must declare that class under iv_ad_only_image; a different
   * class would make the implicit cast in findViewById's assignment fail.
   */
  @NonNull
  public final RImageView ivAdOnlyImage;

  @NonNull
  public final SmartAdTag smartAdTag;

  @NonNull
  public final TextView tvAdTag;

  @NonNull
  public final TextView tvVideoTime;

  private ItemSmartCloudOnlyImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCloseAd, @NonNull ImageView imvPlay,
      @NonNull RImageView ivAdOnlyImage, @NonNull SmartAdTag smartAdTag,
      @NonNull TextView tvAdTag, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.imageCloseAd = imageCloseAd;
    this.imvPlay = imvPlay;
    this.ivAdOnlyImage = ivAdOnlyImage;
    this.smartAdTag = smartAdTag;
    this.tvAdTag = tvAdTag;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartCloudOnlyImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartCloudOnlyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_smart_cloud_only_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartCloudOnlyImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      // The order of checks decides the error text: if image_close_ad and tv_video_time were both
      // missing, only image_close_ad would be reported.
      ImageView imageCloseAd = rootView.findViewById(R.id.image_close_ad);
      if (imageCloseAd == null) {
        id = R.id.image_close_ad;
        break missingId;
      }

      ImageView imvPlay = rootView.findViewById(R.id.imv_play);
      if (imvPlay == null) {
        id = R.id.imv_play;
        break missingId;
      }

      RImageView ivAdOnlyImage = rootView.findViewById(R.id.iv_ad_only_image);
      if (ivAdOnlyImage == null) {
        id = R.id.iv_ad_only_image;
        break missingId;
      }

      SmartAdTag smartAdTag = rootView.findViewById(R.id.smart_ad_tag);
      if (smartAdTag == null) {
        id = R.id.smart_ad_tag;
        break missingId;
      }

      TextView tvAdTag = rootView.findViewById(R.id.tv_ad_tag);
      if (tvAdTag == null) {
        id = R.id.tv_ad_tag;
        break missingId;
      }

      // tv_video_time is the final lookup; passing it means all six children were found.
      TextView tvVideoTime = rootView.findViewById(R.id.tv_video_time);
      if (tvVideoTime == null) {
        id = R.id.tv_video_time;
        break missingId;
      }

      // The cast requires a ConstraintLayout root, matching getRoot's declared type.
      return new ItemSmartCloudOnlyImageBinding((ConstraintLayout) rootView, imageCloseAd, imvPlay,
          ivAdOnlyImage, smartAdTag, tvAdTag, tvVideoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message holds the resource name of the first missing id, not its int value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
