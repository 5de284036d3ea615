/*
 * Binds the big-picture banner item layout, a LinearLayout root holding a banner pager, a content
 * container and a ClassicModuleTopView, to typed fields. Both inflate methods inflate the layout
 * and pass the new root to bind. Callers that already have an inflated root can call bind
 * directly. bind looks up each required child by id and builds the holder only when all are
 * present, so each public field is set once and is non-null afterwards.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.qfui.banner.view.BannerViewPager;
import com.cyrofen.qfui.rlayout.RRelativeLayout;

public final class ItemInfoFlowBigPicBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager mzBannerViewPager;

  @NonNull
  public final RRelativeLayout rlContent;

  /**
   * Not a separate child: bind stores the root itself here, so rlHolder and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout rlHolder;

  @NonNull
  public final ClassicModuleTopView top;

  private ItemInfoFlowBigPicBannerBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager mzBannerViewPager, @NonNull RRelativeLayout rlContent,
      @NonNull LinearLayout rlHolder, @NonNull ClassicModuleTopView top) {
    this.rootView = rootView;
    this.mzBannerViewPager = mzBannerViewPager;
    this.rlContent = rlContent;
    this.rlHolder = rlHolder;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowBigPicBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowBigPicBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; the view is attached
    // solely by the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_info_flow_big_pic_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowBigPicBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mz_banner_view_pager;
      BannerViewPager mzBannerViewPager = rootView.findViewById(id);
      if (mzBannerViewPager == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RRelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // The holder needs no lookup because it is the root cast to LinearLayout; a root of another
      // type fails here with ClassCastException instead of the missing-view error.
      LinearLayout rlHolder = (LinearLayout) rootView;

      id = R.id.top;
      ClassicModuleTopView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      return new ItemInfoFlowBigPicBannerBinding((LinearLayout) rootView, mzBannerViewPager,
          rlContent, rlHolder, top);
    }
    // Reached only through a break, with id still naming the failed lookup; if the pager is found
    // but rl_content is not, the message ends with rl_content's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
