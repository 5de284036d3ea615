/*
 * Binds the item_renzheng_local layout under a RelativeLayout root and exposes its FrameLayout,
 * ImageView, ScatterAlignTextView and three TextViews. Callers can get a binding from inflate,
 * which builds the tree and delegates to bind. They can also call bind directly on a root that is
 * already inflated. Either way, bind checks the six ids in a fixed order and fails on the first
 * one that is missing.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.ScatterAlignTextView;

public final class ItemRenzhengLocalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flName;

  @NonNull
  public final ImageView ivLocal;

  /**
   * Typed as the project's ScatterAlignTextView, so the layout must declare that class at
   * satv_name; a plain TextView there would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ScatterAlignTextView satvName;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvMaohao;

  @NonNull
  public final TextView tvName;

  /**
   * Performs no checks of its own and relies on bind to pass only non-null views.
   */
  private ItemRenzhengLocalBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flName,
      @NonNull ImageView ivLocal, @NonNull ScatterAlignTextView satvName,
      @NonNull TextView tvLocal, @NonNull TextView tvMaohao, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flName = flName;
    this.ivLocal = ivLocal;
    this.satvName = satvName;
    this.tvLocal = tvLocal;
    this.tvMaohao = tvMaohao;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRenzhengLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRenzhengLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added below only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_renzheng_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRenzhengLocalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The lookups run fl_name, iv_local, satv_name, tv_local, tv_maohao, tv_name. If both iv_local
    // and tv_name were absent, the message would name iv_local.
    missingId: {
      id = R.id.fl_name;
      FrameLayout flName = rootView.findViewById(id);
      if (flName == null) {
        break missingId;
      }

      id = R.id.iv_local;
      ImageView ivLocal = rootView.findViewById(id);
      if (ivLocal == null) {
        break missingId;
      }

      id = R.id.satv_name;
      ScatterAlignTextView satvName = rootView.findViewById(id);
      if (satvName == null) {
        break missingId;
      }

      id = R.id.tv_local;
      TextView tvLocal = rootView.findViewById(id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tv_maohao;
      TextView tvMaohao = rootView.findViewById(id);
      if (tvMaohao == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all six views are non-null; the root must be a RelativeLayout for the
      // cast to succeed.
      return new ItemRenzhengLocalBinding((RelativeLayout) rootView, flName, ivLocal, satvName,
          tvLocal, tvMaohao, tvName);
    }
    // id still holds the lookup that failed, so the resource name in the message matches the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
