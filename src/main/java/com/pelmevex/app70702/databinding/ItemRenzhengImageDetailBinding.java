/*
 * Binds the item_renzheng_image_detail layout: a ConstraintLayout root holding a plain ImageView,
 * ivGif, and a Fresco SimpleDraweeView, sdvImage. inflate creates the tree and passes it to bind.
 * bind looks up iv_gif and then sdv_image, and throws on the first one it cannot find. The private
 * constructor only stores the results.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemRenzhengImageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final SimpleDraweeView sdvImage;

  /**
   * Private, so callers get instances only from inflate or bind, after both views have been
   * confirmed non-null.
   */
  private ItemRenzhengImageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGif, @NonNull SimpleDraweeView sdvImage) {
    this.rootView = rootView;
    this.ivGif = ivGif;
    this.sdvImage = sdvImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the returned root carries no layout params from
   * a parent.
   */
  @NonNull
  public static ItemRenzhengImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRenzhengImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the root; it is added only by the addView
    // call below, and only on request.
    View root = inflater.inflate(R.layout.item_renzheng_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRenzhengImageDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_gif;
      ImageView ivGif = rootView.findViewById(id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.sdv_image;
      SimpleDraweeView sdvImage = rootView.findViewById(id);
      if (sdvImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given any view that is not a
      // ConstraintLayout.
      return new ItemRenzhengImageDetailBinding((ConstraintLayout) rootView, ivGif, sdvImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
