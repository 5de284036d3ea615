/*
 * Binds the item_smart_ad_two_image_bespread layout, a ConstraintLayout with two RImageViews, two
 * text views and an included block under ll_smart_cloud_ad_bottom that gets its own
 * SmartCloudAdCommonBottomBinding. bind looks up each child in order, passes the included block to
 * that binding's bind, and builds the instance only when every lookup succeeds. Otherwise it
 * throws, naming the first missing id. Both inflate overloads finish in bind.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.cyrofen.qfui.rlayout.RImageView;

public final class ItemSmartAdTwoImageBespreadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view; its root is the view found under
   * ll_smart_cloud_ad_bottom.
   */
  @NonNull
  public final SmartCloudAdCommonBottomBinding llSmartCloudAdBottom;

  @NonNull
  public final RImageView rivAvatar;

  @NonNull
  public final RImageView rivRetract;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private ItemSmartAdTwoImageBespreadBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartCloudAdCommonBottomBinding llSmartCloudAdBottom,
      @NonNull RImageView rivAvatar, @NonNull RImageView rivRetract, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llSmartCloudAdBottom = llSmartCloudAdBottom;
    this.rivAvatar = rivAvatar;
    this.rivRetract = rivRetract;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartAdTwoImageBespreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartAdTwoImageBespreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attaching happens next, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_smart_ad_two_image_bespread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartAdTwoImageBespreadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      // Fetched as a plain View because only the nested binding's bind needs its concrete type.
      View llSmartCloudAdBottom = rootView.findViewById(R.id.ll_smart_cloud_ad_bottom);
      if (llSmartCloudAdBottom == null) {
        id = R.id.ll_smart_cloud_ad_bottom;
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown by the nested bind propagates
      // ahead of a missing riv_avatar or any later id.
      SmartCloudAdCommonBottomBinding binding_llSmartCloudAdBottom = SmartCloudAdCommonBottomBinding.bind(llSmartCloudAdBottom);

      RImageView rivAvatar = rootView.findViewById(R.id.riv_avatar);
      if (rivAvatar == null) {
        id = R.id.riv_avatar;
        break missingId;
      }

      RImageView rivRetract = rootView.findViewById(R.id.riv_retract);
      if (rivRetract == null) {
        id = R.id.riv_retract;
        break missingId;
      }

      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      // tv_title is the last check; when it is missing, every earlier lookup, including the nested
      // bind, has already run.
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemSmartAdTwoImageBespreadBinding((ConstraintLayout) rootView,
          binding_llSmartCloudAdBottom, rivAvatar, rivRetract, tvName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
