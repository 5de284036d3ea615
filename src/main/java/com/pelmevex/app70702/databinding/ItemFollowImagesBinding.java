/*
 * Holds references to the views of the item_follow_images layout: a ConstraintLayout image area, a
 * FrescoCirclePicCoverView, a GIF ImageView, a RelativeLayout with a count TextView, and a Fresco
 * SimpleDraweeView. inflate creates the tree and passes it to bind. bind looks up six children in
 * a fixed order and drops to one shared error path at the first that is absent. The root itself
 * serves as llContent, so that field and getRoot return the same LinearLayout.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.FrescoCirclePicCoverView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * View binding for the item_follow_images layout.
 */
public final class ItemFollowImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final FrescoCirclePicCoverView fcpCover;

  @NonNull
  public final ImageView ivGifIcon;

  /**
   * Not found by ID: bind stores the root view here, so this field and rootView always point to
   * the same object.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlCount;

  @NonNull
  public final SimpleDraweeView sdvContent;

  @NonNull
  public final TextView tvCount;

  /**
   * Called only by bind once all six lookups have returned non-null views.
   */
  private ItemFollowImagesBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clImage, @NonNull FrescoCirclePicCoverView fcpCover,
      @NonNull ImageView ivGifIcon, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlCount, @NonNull SimpleDraweeView sdvContent,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.clImage = clImage;
    this.fcpCover = fcpCover;
    this.ivGifIcon = ivGifIcon;
    this.llContent = llContent;
    this.rlCount = rlCount;
    this.sdvContent = sdvContent;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at inflation; the manual addView below runs only for a true flag,
    // which therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_follow_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowImagesBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the message after the block names the view that was missing
    // rather than an earlier one.
    int id;
    missingId: {
      id = R.id.cl_image;
      ConstraintLayout clImage = rootView.findViewById(id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.fcp_cover;
      FrescoCirclePicCoverView fcpCover = rootView.findViewById(id);
      if (fcpCover == null) {
        break missingId;
      }

      id = R.id.iv_gif_icon;
      ImageView ivGifIcon = rootView.findViewById(id);
      if (ivGifIcon == null) {
        break missingId;
      }

      // No lookup and no change to id here; if the root is not a LinearLayout this cast throws
      // ClassCastException before rl_count and later IDs are checked.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.rl_count;
      RelativeLayout rlCount = rootView.findViewById(id);
      if (rlCount == null) {
        break missingId;
      }

      id = R.id.sdv_content;
      SimpleDraweeView sdvContent = rootView.findViewById(id);
      if (sdvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llContent.
      return new ItemFollowImagesBinding((LinearLayout) rootView, clImage, fcpCover, ivGifIcon,
          llContent, rlCount, sdvContent, tvCount);
    }
    // getResourceName turns the saved numeric ID into a readable form such as package:id/tv_count
    // when the count text is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
