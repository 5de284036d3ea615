/*
 * Binds the item_master_recommend layout, a FrameLayout holding two image views and a text view,
 * to typed fields. inflate creates the tree and defers to bind, which looks up each child by id
 * and either builds the binding or throws naming the missing id.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;

public final class ItemMasterRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView simpleDraweeView;

  @NonNull
  public final ImageView tvFollow;

  @NonNull
  public final TextView tvTitle;

  private ItemMasterRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView simpleDraweeView, @NonNull ImageView tvFollow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.simpleDraweeView = simpleDraweeView;
    this.tvFollow = tvFollow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMasterRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMasterRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout params for it, while attachment is
    // left to the addView call below. attachToParent true with a null parent throws at that call.
    View root = inflater.inflate(R.layout.item_master_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMasterRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.simpleDraweeView;
      ImageView simpleDraweeView = (ImageView) rootView.findViewById(id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      // tv_follow is read as an ImageView, so a view of another type under this id fails the cast
      // before the null check.
      id = R.id.tv_follow;
      ImageView tvFollow = (ImageView) rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMasterRecommendBinding((FrameLayout) rootView, simpleDraweeView, tvFollow,
          tvTitle);
    }
    // Reached only through a break. getResourceName turns the stored int id into its resource name
    // for the message, which is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
