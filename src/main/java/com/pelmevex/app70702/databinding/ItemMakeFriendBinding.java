/*
 * Gives typed access to the views of the item_make_friend layout: a SimpleDraweeView, three image
 * views and four text views under a ConstraintLayout root. The inflate overloads build the tree
 * from the layout and pass its root to bind. bind resolves all eight children by id in a fixed
 * order and builds the binding only when every one is found. A caller keeps the returned object
 * and reads its final fields, set once in the private constructor, rather than searching the tree
 * again.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemMakeFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSayHi;

  @NonNull
  public final ImageView ivSubscript;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final SimpleDraweeView sdvMain;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvHotScore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStature;

  private ItemMakeFriendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSayHi,
      @NonNull ImageView ivSubscript, @NonNull ImageView ivVideoPlay,
      @NonNull SimpleDraweeView sdvMain, @NonNull TextView tvAge, @NonNull TextView tvHotScore,
      @NonNull TextView tvName, @NonNull TextView tvStature) {
    this.rootView = rootView;
    this.ivSayHi = ivSayHi;
    this.ivSubscript = ivSubscript;
    this.ivVideoPlay = ivVideoPlay;
    this.sdvMain = sdvMain;
    this.tvAge = tvAge;
    this.tvHotScore = tvHotScore;
    this.tvName = tvName;
    this.tvStature = tvStature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakeFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is returned detached and gets no
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakeFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_make_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakeFriendBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order and stop at the first null. For example, if tv_age and tv_name
    // were both absent, id would hold tv_age's id at the break, and only that name would appear in
    // the exception.
    missingId: {
      id = R.id.iv_say_hi;
      ImageView ivSayHi = (ImageView) rootView.findViewById(id);
      if (ivSayHi == null) {
        break missingId;
      }

      id = R.id.iv_subscript;
      ImageView ivSubscript = (ImageView) rootView.findViewById(id);
      if (ivSubscript == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = (ImageView) rootView.findViewById(id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.sdv_main;
      // findViewById returns a View, so a view with this id of another type fails here with
      // ClassCastException rather than reaching the missing-id exception.
      SimpleDraweeView sdvMain = (SimpleDraweeView) rootView.findViewById(id);
      if (sdvMain == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = (TextView) rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_hot_score;
      TextView tvHotScore = (TextView) rootView.findViewById(id);
      if (tvHotScore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_stature;
      TextView tvStature = (TextView) rootView.findViewById(id);
      if (tvStature == null) {
        break missingId;
      }

      return new ItemMakeFriendBinding((ConstraintLayout) rootView, ivSayHi, ivSubscript,
          ivVideoPlay, sdvMain, tvAge, tvHotScore, tvName, tvStature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
