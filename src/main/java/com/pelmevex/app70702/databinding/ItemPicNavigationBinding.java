/*
 * Binds the views of the item_pic_navigation layout, whose root is a ConstraintLayout, to typed
 * final fields. The inflate overloads create the layout and pass its root to bind. bind casts the
 * root, looks up five children by id, and either builds the binding or throws naming the first id
 * not found.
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

public final class ItemPicNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind stores the cast root here instead of finding
   * a child.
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
  public final TextView tvTitle;

  private ItemPicNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rlRoot, @NonNull RelativeLayout rlSubscript,
      @NonNull SimpleDraweeView sdvSubscript, @NonNull SimpleDraweeView simpleDraweeView,
      @NonNull TextView tvSubscript, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.rlSubscript = rlSubscript;
    this.sdvSubscript = sdvSubscript;
    this.simpleDraweeView = simpleDraweeView;
    this.tvSubscript = tvSubscript;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below when asked for, and
    // then parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_pic_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicNavigationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child is reported.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.rl_subscript;
      // Lookups search the root and its descendants in field-name order; the first null result
      // breaks out with its id kept.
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five lookups succeeded, so every view passed to the constructor is non-null.
      return new ItemPicNavigationBinding((ConstraintLayout) rootView, rlRoot, rlSubscript,
          sdvSubscript, simpleDraweeView, tvSubscript, tvTitle);
    }
    // Example: if rl_subscript and sdv_subscript are found but simpleDraweeView is absent, the
    // message ends with a name of the form package:id/simpleDraweeView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
