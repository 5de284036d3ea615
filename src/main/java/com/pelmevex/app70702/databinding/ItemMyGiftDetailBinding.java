/*
 * Binds the item_my_gift_detail layout, a LinearLayout root holding an image view, a
 * SimpleDraweeView and three text views, to typed fields. The inflate overloads create the tree
 * and pass it to bind. bind looks up five children by id in a fixed order and either builds the
 * binding through the private constructor or throws naming the first missing id. Callers hold the
 * result and read its final fields, and getRoot returns the LinearLayout.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemMyGiftDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final SimpleDraweeView smvImage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvName;

  private ItemMyGiftDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivForward,
      @NonNull SimpleDraweeView smvImage, @NonNull TextView tvDate, @NonNull TextView tvFrom,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivForward = ivForward;
    this.smvImage = smvImage;
    this.tvDate = tvDate;
    this.tvFrom = tvFrom;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root comes back detached and without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_gift_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGiftDetailBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in this order: iv_forward, smv_image, tv_date, tv_from, tv_name. If only
    // tv_from is absent, the first three lookups succeed, id is set to tv_from's id, the null
    // check breaks out, and the message names tv_from.
    missingId: {
      id = R.id.iv_forward;
      ImageView ivForward = (ImageView) rootView.findViewById(id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.smv_image;
      // A view with this id that is not a SimpleDraweeView fails the cast with ClassCastException,
      // which is not caught here.
      SimpleDraweeView smvImage = (SimpleDraweeView) rootView.findViewById(id);
      if (smvImage == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = (TextView) rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMyGiftDetailBinding((LinearLayout) rootView, ivForward, smvImage, tvDate,
          tvFrom, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
