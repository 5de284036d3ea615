/*
 * Keeps references to the views of the item_footer layout: a FrameLayout root, two ImageViews, two
 * LinearLayouts, two RelativeLayouts, a ProgressBar and six TextViews. Either inflate overload
 * creates the tree and passes it to bind. bind uses the root as flRoot and looks up the other
 * thirteen children by ID in a fixed order, and the first one that is absent ends with a
 * NullPointerException that names it. The class only holds these references and changes no
 * visibility or content itself.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;

/**
 * View binding for the item_footer layout.
 */
public final class ItemFooterBinding implements ViewBinding {
  /**
   * Same object as flRoot, since bind casts the root into both.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from the root view, not from a lookup, so it needs no fl_root ID in the layout.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView iconPaiReplyEmpty;

  @NonNull
  public final ImageView ivImageEmpty;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llImageEmpty;

  /**
   * Typed RelativeLayout; the result of findViewById is cast to this type on assignment, so a view
   * of another class under ll_permission_msg throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final RelativeLayout llPermissionMsg;

  @NonNull
  public final ProgressBar proFooter;

  @NonNull
  public final RelativeLayout rlPaiReplyEmpty;

  @NonNull
  public final TextView tvFooterAgain;

  @NonNull
  public final TextView tvFooterLoadAll;

  @NonNull
  public final TextView tvFooterLoadmore;

  @NonNull
  public final TextView tvFooterNomore;

  @NonNull
  public final TextView tvImageEmpty;

  @NonNull
  public final TextView tvMsg;

  /**
   * Only bind invokes this, after all thirteen lookups have succeeded, so every field is non-null.
   */
  private ItemFooterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView iconPaiReplyEmpty, @NonNull ImageView ivImageEmpty,
      @NonNull LinearLayout llFooter, @NonNull LinearLayout llImageEmpty,
      @NonNull RelativeLayout llPermissionMsg, @NonNull ProgressBar proFooter,
      @NonNull RelativeLayout rlPaiReplyEmpty, @NonNull TextView tvFooterAgain,
      @NonNull TextView tvFooterLoadAll, @NonNull TextView tvFooterLoadmore,
      @NonNull TextView tvFooterNomore, @NonNull TextView tvImageEmpty, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.iconPaiReplyEmpty = iconPaiReplyEmpty;
    this.ivImageEmpty = ivImageEmpty;
    this.llFooter = llFooter;
    this.llImageEmpty = llImageEmpty;
    this.llPermissionMsg = llPermissionMsg;
    this.proFooter = proFooter;
    this.rlPaiReplyEmpty = rlPaiReplyEmpty;
    this.tvFooterAgain = tvFooterAgain;
    this.tvFooterLoadAll = tvFooterLoadAll;
    this.tvFooterLoadmore = tvFooterLoadmore;
    this.tvFooterNomore = tvFooterNomore;
    this.tvImageEmpty = tvImageEmpty;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a container; the caller must supply
   * them when adding it later.
   */
  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards gives the same result as attaching
    // directly, but the add only happens for a true flag, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup returns null the catch-all code after the
    // block can report which ID failed.
    int id;
    missingId: {
      // The root is cast before id is first assigned, so a root that is not a FrameLayout fails
      // with ClassCastException, not with the missing-view message.
      FrameLayout flRoot = (FrameLayout) rootView;
      id = R.id.icon_pai_reply_empty;
      ImageView iconPaiReplyEmpty = rootView.findViewById(id);
      if (iconPaiReplyEmpty == null) {
        break missingId;
      }

      id = R.id.iv_image_empty;
      ImageView ivImageEmpty = rootView.findViewById(id);
      if (ivImageEmpty == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = rootView.findViewById(id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.ll_image_empty;
      LinearLayout llImageEmpty = rootView.findViewById(id);
      if (llImageEmpty == null) {
        break missingId;
      }

      id = R.id.ll_permission_msg;
      RelativeLayout llPermissionMsg = rootView.findViewById(id);
      if (llPermissionMsg == null) {
        break missingId;
      }

      id = R.id.pro_footer;
      ProgressBar proFooter = rootView.findViewById(id);
      if (proFooter == null) {
        break missingId;
      }

      id = R.id.rl_pai_reply_empty;
      RelativeLayout rlPaiReplyEmpty = rootView.findViewById(id);
      if (rlPaiReplyEmpty == null) {
        break missingId;
      }

      id = R.id.tv_footer_again;
      TextView tvFooterAgain = rootView.findViewById(id);
      if (tvFooterAgain == null) {
        break missingId;
      }

      id = R.id.tv_footer_load_all;
      TextView tvFooterLoadAll = rootView.findViewById(id);
      if (tvFooterLoadAll == null) {
        break missingId;
      }

      id = R.id.tv_footer_loadmore;
      TextView tvFooterLoadmore = rootView.findViewById(id);
      if (tvFooterLoadmore == null) {
        break missingId;
      }

      id = R.id.tv_footer_nomore;
      TextView tvFooterNomore = rootView.findViewById(id);
      if (tvFooterNomore == null) {
        break missingId;
      }

      id = R.id.tv_image_empty;
      TextView tvImageEmpty = rootView.findViewById(id);
      if (tvImageEmpty == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // rootView is cast a second time for the first argument; it and flRoot are one object.
      return new ItemFooterBinding((FrameLayout) rootView, flRoot, iconPaiReplyEmpty, ivImageEmpty,
          llFooter, llImageEmpty, llPermissionMsg, proFooter, rlPaiReplyEmpty, tvFooterAgain,
          tvFooterLoadAll, tvFooterLoadmore, tvFooterNomore, tvImageEmpty, tvMsg);
    }
    // For example, if tv_msg alone is absent, id still holds R.id.tv_msg here and the message ends
    // in a name of the form package:id/tv_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
