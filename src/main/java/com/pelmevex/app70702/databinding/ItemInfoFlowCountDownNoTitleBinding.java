/*
 * Binds the untitled count-down layout, an RLinearLayout root holding an EasyCountDownTextureView
 * and a RecyclerView, to typed fields. The inflate overloads inflate the layout and delegate to
 * bind, which looks up both children by id. It then uses the root itself as rlHolder. No top view
 * is bound in this layout, so callers get the timer directly through countDown.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.cyrofen.qfui.countdown.EasyCountDownTextureView;
import com.cyrofen.qfui.rlayout.RLinearLayout;

public final class ItemInfoFlowCountDownNoTitleBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final EasyCountDownTextureView countDown;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as the root; bind sets it by casting rather than by lookup.
   */
  @NonNull
  public final RLinearLayout rlHolder;

  private ItemInfoFlowCountDownNoTitleBinding(@NonNull RLinearLayout rootView,
      @NonNull EasyCountDownTextureView countDown, @NonNull RecyclerView recyclerView,
      @NonNull RLinearLayout rlHolder) {
    this.rootView = rootView;
    this.countDown = countDown;
    this.recyclerView = recyclerView;
    this.rlHolder = rlHolder;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoFlowCountDownNoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoFlowCountDownNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so parent may be null unless attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_info_flow_count_down_no_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoFlowCountDownNoTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // countDown is searched first, then recyclerView; the first one not found ends the block.
    missingId: {
      id = R.id.count_down;
      EasyCountDownTextureView countDown = rootView.findViewById(id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both children exist; a root of another type throws ClassCastException
      // here.
      RLinearLayout rlHolder = (RLinearLayout) rootView;

      return new ItemInfoFlowCountDownNoTitleBinding((RLinearLayout) rootView, countDown,
          recyclerView, rlHolder);
    }
    // id names the failed lookup; when count_down is absent, the message names it and recyclerView
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
