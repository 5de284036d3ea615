/*
 * Binds the item_small_pic_card layout, a RelativeLayout card with an image area, a text area, a
 * subscript group, two drawee images and three text views. Either inflate overload creates the
 * view tree and hands it to bind, which resolves all eight required children by id and builds the
 * binding only when every one is present. Callers then read the public fields to fill the card and
 * attach getRoot to their container.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemSmallPicCardBinding implements ViewBinding {
  /**
   * Kept private; callers reach the card root only through getRoot, which returns the same view
   * that bind was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clImagePart;

  @NonNull
  public final LinearLayout llTextPart;

  @NonNull
  public final RelativeLayout rlSubscript;

  @NonNull
  public final SimpleDraweeView sdvMain;

  @NonNull
  public final SimpleDraweeView sdvSubscript;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSubscript;

  @NonNull
  public final TextView tvTitle;

  private ItemSmallPicCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clImagePart, @NonNull LinearLayout llTextPart,
      @NonNull RelativeLayout rlSubscript, @NonNull SimpleDraweeView sdvMain,
      @NonNull SimpleDraweeView sdvSubscript, @NonNull TextView tvDescription,
      @NonNull TextView tvSubscript, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clImagePart = clImagePart;
    this.llTextPart = llTextPart;
    this.rlSubscript = rlSubscript;
    this.sdvMain = sdvMain;
    this.sdvSubscript = sdvSubscript;
    this.tvDescription = tvDescription;
    this.tvSubscript = tvSubscript;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmallPicCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is inflated free-standing and must be
    // added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallPicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params; the addView below
    // does the attaching, so the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_small_pic_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallPicCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      // Children are resolved in the order cl_image_part, ll_text_part, rl_subscript, sdv_main,
      // sdv_subscript, tv_description, tv_subscript, tv_title; if sdv_main is missing, the five
      // lookups after it never run and the error names sdv_main.
      ConstraintLayout clImagePart = rootView.findViewById(R.id.cl_image_part);
      if (clImagePart == null) {
        id = R.id.cl_image_part;
        break missingId;
      }

      LinearLayout llTextPart = rootView.findViewById(R.id.ll_text_part);
      if (llTextPart == null) {
        id = R.id.ll_text_part;
        break missingId;
      }

      RelativeLayout rlSubscript = rootView.findViewById(R.id.rl_subscript);
      if (rlSubscript == null) {
        id = R.id.rl_subscript;
        break missingId;
      }

      SimpleDraweeView sdvMain = rootView.findViewById(R.id.sdv_main);
      if (sdvMain == null) {
        id = R.id.sdv_main;
        break missingId;
      }

      SimpleDraweeView sdvSubscript = rootView.findViewById(R.id.sdv_subscript);
      if (sdvSubscript == null) {
        id = R.id.sdv_subscript;
        break missingId;
      }

      TextView tvDescription = rootView.findViewById(R.id.tv_description);
      if (tvDescription == null) {
        id = R.id.tv_description;
        break missingId;
      }

      TextView tvSubscript = rootView.findViewById(R.id.tv_subscript);
      if (tvSubscript == null) {
        id = R.id.tv_subscript;
        break missingId;
      }

      // findViewById searches the root and all its descendants, so tv_title may sit at any depth,
      // and if two views share an id the one the search reaches first is bound.
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout, matching the type getRoot
      // declares.
      return new ItemSmallPicCardBinding((RelativeLayout) rootView, clImagePart, llTextPart,
          rlSubscript, sdvMain, sdvSubscript, tvDescription, tvSubscript, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching here means some lookup above broke out; the id it stored becomes a readable
    // resource name in the exception text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
