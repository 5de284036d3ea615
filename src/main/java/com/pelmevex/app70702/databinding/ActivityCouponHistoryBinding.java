/*
 * View binding for the coupon history layout. bind takes an already inflated root and looks up its
 * three children, and inflate is bind applied to a fresh inflation. getRoot hands back the root as
 * the LinearLayout it was cast to.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.PagerSlidingTabStrip;

/**
 * Binding for activity_coupon_history: the coupon history (back button, used/expired/deleted tabs, pages).
 */
public final class ActivityCouponHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final ViewPager viewpager;

  private ActivityCouponHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull PagerSlidingTabStrip tabLayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is never attached here.
    return bind(inflater.inflate(R.layout.activity_coupon_history, null, false));
  }

  @NonNull
  public static ActivityCouponHistoryBinding bind(@NonNull View root) {
    // Unlike the bindings that check through ViewBindings, a missing id here gives a null field
    // rather than an exception, and a root that is not a LinearLayout throws ClassCastException.
    return new ActivityCouponHistoryBinding((LinearLayout) root, root.findViewById(R.id.iv_back),
        root.findViewById(R.id.tab_layout), root.findViewById(R.id.viewpager));
  }
}
