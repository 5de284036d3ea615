/*
 * Wraps the item_goods_item layout, a ConstraintLayout root with a TriangleView, an ImageView and
 * three TextViews. inflate creates the tree and passes it to bind. bind looks up the five children
 * in order, from iv_arrow through tv_title. At the first absent child it leaves the labelled block
 * and throws a NullPointerException with that child's resource name; only when all five exist does
 * it call the private constructor.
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
import com.pelmevex.app70702.wedgit.TriangleView;

/**
 * View binding for the item_goods_item layout.
 */
public final class ItemGoodsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed TriangleView; the lookup result is cast to that class, so another view class under
   * iv_arrow throws ClassCastException.
   */
  @NonNull
  public final TriangleView ivArrow;

  /**
   * Typed as a plain ImageView, so only ImageView methods are available through this field without
   * a further cast.
   */
  @NonNull
  public final ImageView simpleDraweeView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSubscript;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only after bind has found all five children, so no field is null.
   */
  private ItemGoodsItemBinding(@NonNull ConstraintLayout rootView, @NonNull TriangleView ivArrow,
      @NonNull ImageView simpleDraweeView, @NonNull TextView tvDesc, @NonNull TextView tvSubscript,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.simpleDraweeView = simpleDraweeView;
    this.tvDesc = tvDesc;
    this.tvSubscript = tvSubscript;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation so the parent only provides layout params; a true flag adds the
    // view afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsItemBinding bind(@NonNull View rootView) {
    // Set before each of the five lookups; if tv_subscript is absent, for instance, tv_desc has
    // already passed and the message names tv_subscript.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      TriangleView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView;
      ImageView simpleDraweeView = rootView.findViewById(id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_subscript;
      TextView tvSubscript = rootView.findViewById(id);
      if (tvSubscript == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has passed; any other root
      // class throws ClassCastException here.
      return new ItemGoodsItemBinding((ConstraintLayout) rootView, ivArrow, simpleDraweeView, tvDesc,
          tvSubscript, tvTitle);
    }
    // getResourceName gives the readable package:id/entry form for the saved ID, which is added to
    // the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
