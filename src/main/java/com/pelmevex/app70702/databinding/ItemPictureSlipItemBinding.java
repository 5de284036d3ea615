/*
 * Gives typed access to the views of the item_picture_slip_item layout. The inflate overloads
 * inflate that layout and hand it to bind. bind resolves five children by ID and takes rlRoot from
 * the root itself, then constructs the instance. A missing child stops the lookups and throws with
 * the child's resource name.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemPictureSlipItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cover;

  /**
   * Always the same object as rootView, because bind casts the root into it instead of looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final RelativeLayout rlSubscript;

  @NonNull
  public final SimpleDraweeView sdvSubscript;

  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final TextView tvSubscript;

  @NonNull
  public final TextView tvTopicName;

  private ItemPictureSlipItemBinding(@NonNull ConstraintLayout rootView, @NonNull View cover,
      @NonNull ConstraintLayout rlRoot, @NonNull RelativeLayout rlSubscript,
      @NonNull SimpleDraweeView sdvSubscript, @NonNull SimpleDraweeView simpleDraweeView,
      @NonNull TextView tvSubscript, @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.cover = cover;
    this.rlRoot = rlRoot;
    this.rlSubscript = rlSubscript;
    this.sdvSubscript = sdvSubscript;
    this.simpleDraweeView = simpleDraweeView;
    this.tvSubscript = tvSubscript;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureSlipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unapplied, so the caller
    // must give the view its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureSlipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back; attaching, which needs a
    // non-null parent, is done just below.
    View root = inflater.inflate(R.layout.item_picture_slip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureSlipItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw, with id still holding the ID that
    // failed.
    missingId: {
      id = R.id.cover;
      View cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is the rlRoot view, and the cast needs the
      // layout's top element to be a ConstraintLayout.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.rl_subscript;
      RelativeLayout rlSubscript = rootView.findViewById(id);
      if (rlSubscript == null) {
        break missingId;
      }

      id = R.id.sdv_subscript;
      SimpleDraweeView sdvSubscript = rootView.findViewById(id);
      if (sdvSubscript == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView;
      SimpleDraweeView simpleDraweeView = rootView.findViewById(id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.tv_subscript;
      TextView tvSubscript = rootView.findViewById(id);
      if (tvSubscript == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = rootView.findViewById(id);
      if (tvTopicName == null) {
        break missingId;
      }

      return new ItemPictureSlipItemBinding((ConstraintLayout) rootView, cover, rlRoot, rlSubscript,
          sdvSubscript, simpleDraweeView, tvSubscript, tvTopicName);
    }
    // Converts the failed ID into its package:type/entry name, such as
    // com.pelmevex.app70702:id/tv_topic_name, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
