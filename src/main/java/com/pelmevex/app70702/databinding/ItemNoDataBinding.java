/*
 * Binds the item_no_data layout, a LinearLayout root with an image view and a text view. inflate
 * builds the tree and passes it to bind, which finds imv_empty_top and tv_message by id and also
 * exposes the root itself as llLoadingviewEmptyTop.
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

public final class ItemNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvEmptyTop;

  @NonNull
  public final LinearLayout llLoadingviewEmptyTop;

  @NonNull
  public final TextView tvMessage;

  private ItemNoDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvEmptyTop,
      @NonNull LinearLayout llLoadingviewEmptyTop, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.imvEmptyTop = imvEmptyTop;
    this.llLoadingviewEmptyTop = llLoadingviewEmptyTop;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the root, and the addView below attaches it only on
    // request. attachToParent true with a null parent throws at that call.
    View root = inflater.inflate(R.layout.item_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imv_empty_top;
      ImageView imvEmptyTop = (ImageView) rootView.findViewById(id);
      if (imvEmptyTop == null) {
        break missingId;
      }

      // Not looked up: the root is cast, so this field is the same view as rootView, and this step
      // cannot break out of the block.
      LinearLayout llLoadingviewEmptyTop = (LinearLayout) rootView;

      id = R.id.tv_message;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ItemNoDataBinding((LinearLayout) rootView, imvEmptyTop, llLoadingviewEmptyTop,
          tvMessage);
    }
    // id still holds imv_empty_top's or tv_message's id, whichever check failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
