/*
 * Wraps an inflated item_info_flow_pai_tab layout whose only required child is a TabLayout. bind
 * looks it up under the root and either returns the binding or throws a NullPointerException
 * naming the missing id.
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
import com.google.android.material.tabs.TabLayout;

public final class ItemInfoFlowPaiTabBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TabLayout tabLayout;

  private ItemInfoFlowPaiTabBinding(LinearLayout rootView, TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowPaiTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowPaiTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; addView below attaches the view when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_info_flow_pai_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowPaiTabBinding bind(@NonNull View rootView) {
    // With a single lookup there is only one possible failure point, so the check throws directly
    // instead of breaking out of a labeled block.
    int id = R.id.tabLayout;
    TabLayout tabLayout = rootView.findViewById(id);
    if (tabLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ItemInfoFlowPaiTabBinding((LinearLayout) rootView, tabLayout);
  }
}
