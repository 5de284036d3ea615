/*
 * Binds the item_smart_cloud_banner layout, a ConstraintLayout whose children include two included
 * blocks, each wrapped in its own nested binding: layout_title as an InfoFlowTitleBinding and
 * ll_smart_cloud_ad_bottom as a SmartCloudAdCommonBottomBinding. bind works through the ids in
 * field order, running each nested bind as soon as its include is found. It returns a binding only
 * when all five children resolve. Both inflate overloads end in bind.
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
import com.cyrofen.qfui.rlayout.RImageView;

public final class ItemSmartCloudBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvPlay;

  /**
   * Nested binding for the include under layout_title; callers reach the title's inner views
   * through it.
   */
  @NonNull
  public final InfoFlowTitleBinding layoutTitle;

  @NonNull
  public final SmartCloudAdCommonBottomBinding llSmartCloudAdBottom;

  @NonNull
  public final RImageView rivBanner;

  @NonNull
  public final TextView tvVideoTime;

  private ItemSmartCloudBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvPlay, @NonNull InfoFlowTitleBinding layoutTitle,
      @NonNull SmartCloudAdCommonBottomBinding llSmartCloudAdBottom,
      @NonNull RImageView rivBanner, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.imvPlay = imvPlay;
    this.layoutTitle = layoutTitle;
    this.llSmartCloudAdBottom = llSmartCloudAdBottom;
    this.rivBanner = rivBanner;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartCloudBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartCloudBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; attaching is separate, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_smart_cloud_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartCloudBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      ImageView imvPlay = rootView.findViewById(R.id.imv_play);
      if (imvPlay == null) {
        id = R.id.imv_play;
        break missingId;
      }

      // Fetched as a plain View and handed to InfoFlowTitleBinding.bind, which decides how to read
      // the included block.
      View layoutTitle = rootView.findViewById(R.id.layout_title);
      if (layoutTitle == null) {
        id = R.id.layout_title;
        break missingId;
      }
      // Runs before the ad-bottom lookup, so an exception from this nested bind surfaces even if
      // ll_smart_cloud_ad_bottom is also missing.
      InfoFlowTitleBinding binding_layoutTitle = InfoFlowTitleBinding.bind(layoutTitle);

      View llSmartCloudAdBottom = rootView.findViewById(R.id.ll_smart_cloud_ad_bottom);
      if (llSmartCloudAdBottom == null) {
        id = R.id.ll_smart_cloud_ad_bottom;
        break missingId;
      }
      // The second nested bind; both includes are bound before riv_banner and tv_video_time are
      // checked.
      SmartCloudAdCommonBottomBinding binding_llSmartCloudAdBottom = SmartCloudAdCommonBottomBinding.bind(llSmartCloudAdBottom);

      RImageView rivBanner = rootView.findViewById(R.id.riv_banner);
      if (rivBanner == null) {
        id = R.id.riv_banner;
        break missingId;
      }

      // If both riv_banner and tv_video_time were missing, the error would name riv_banner,
      // because lookups stop at the first miss.
      TextView tvVideoTime = rootView.findViewById(R.id.tv_video_time);
      if (tvVideoTime == null) {
        id = R.id.tv_video_time;
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the two nested bindings are stored, not their
      // root views.
      return new ItemSmartCloudBannerBinding((ConstraintLayout) rootView, imvPlay,
          binding_layoutTitle, binding_llSmartCloudAdBottom, rivBanner, tvVideoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
