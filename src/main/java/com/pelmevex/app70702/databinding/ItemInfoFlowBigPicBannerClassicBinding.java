/*
 * Binds the classic big-picture banner item layout, whose RLinearLayout root holds a banner pager,
 * its NormalIndicator, a RelativeLayout content area and a ClassicModuleTopView. Both inflate
 * methods inflate the layout and hand the root to bind. bind resolves each child by id and builds
 * the holder only when every one is found. A missing view raises NullPointerException naming its
 * id, so after construction all public fields are non-null and final.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.qfui.banner.indicator.NormalIndicator;
import com.qfui.banner.view.BannerViewPager;
import com.cyrofen.qfui.rlayout.RLinearLayout;

public final class ItemInfoFlowBigPicBannerClassicBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final BannerViewPager mzBannerViewPager;

  @NonNull
  public final NormalIndicator mzIndicator;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Same instance as the root: bind assigns the root cast to RLinearLayout instead of searching
   * for an id.
   */
  @NonNull
  public final RLinearLayout rlHolder;

  @NonNull
  public final ClassicModuleTopView top;

  private ItemInfoFlowBigPicBannerClassicBinding(@NonNull RLinearLayout rootView,
      @NonNull BannerViewPager mzBannerViewPager, @NonNull NormalIndicator mzIndicator,
      @NonNull RelativeLayout rlContent, @NonNull RLinearLayout rlHolder,
      @NonNull ClassicModuleTopView top) {
    this.rootView = rootView;
    this.mzBannerViewPager = mzBannerViewPager;
    this.mzIndicator = mzIndicator;
    this.rlContent = rlContent;
    this.rlHolder = rlHolder;
    this.top = top;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowBigPicBannerClassicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowBigPicBannerClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control; the parent, if any, is used only
    // to build layout params, and attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_info_flow_big_pic_banner_classic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowBigPicBannerClassicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order: pager, indicator, content, top. The first null ends the block,
    // so later views are not searched and only that one id is reported.
    missingId: {
      id = R.id.mz_banner_view_pager;
      BannerViewPager mzBannerViewPager = rootView.findViewById(id);
      if (mzBannerViewPager == null) {
        break missingId;
      }

      id = R.id.mz_indicator;
      NormalIndicator mzIndicator = rootView.findViewById(id);
      if (mzIndicator == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // No id is checked for the holder; a root that is not an RLinearLayout throws
      // ClassCastException here.
      RLinearLayout rlHolder = (RLinearLayout) rootView;

      id = R.id.top;
      ClassicModuleTopView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      return new ItemInfoFlowBigPicBannerClassicBinding((RLinearLayout) rootView, mzBannerViewPager,
          mzIndicator, rlContent, rlHolder, top);
    }
    // For example, with pager and indicator present but rl_content absent, id equals
    // R.id.rl_content when execution lands here, and the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
