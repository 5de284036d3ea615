/*
 * Holds the views of the item_gift layout: a FrameLayout root, an AspectRatioImageView under
 * sdv_gift and a TextView under tv_num. inflate builds the tree and calls bind. bind finds both
 * children in that order, stops at the first absent one with a NullPointerException naming it, and
 * otherwise creates the instance through the private constructor.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.AspectRatioImageView;
import com.pelmevex.app70702.R;

/**
 * View binding for the item_gift layout.
 */
public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed AspectRatioImageView; a plain ImageView under sdv_gift would fail the cast on assignment
   * in bind.
   */
  @NonNull
  public final AspectRatioImageView sdvGift;

  @NonNull
  public final TextView tvNum;

  /**
   * Called only from bind, after both lookups have returned non-null views.
   */
  private ItemGiftBinding(@NonNull FrameLayout rootView, @NonNull AspectRatioImageView sdvGift,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.sdvGift = sdvGift;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent below only when attachToParent is true, and in that case the
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error names the view that was absent.
    int id;
    missingId: {
      id = R.id.sdv_gift;
      AspectRatioImageView sdvGift = rootView.findViewById(id);
      if (sdvGift == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a FrameLayout.
      return new ItemGiftBinding((FrameLayout) rootView, sdvGift, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
