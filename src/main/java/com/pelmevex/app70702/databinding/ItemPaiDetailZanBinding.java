/*
 * Binds the item_pai_detail_zan layout, whose LinearLayout root also serves as llLike, plus one
 * TextView found by id. inflate builds the tree and bind wraps it, throwing a NullPointerException
 * that names tv_like if that view is absent.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;

/**
 * 详情页点赞
 */
public final class ItemPaiDetailZanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, since bind fills both from the one cast root.
   */
  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvLike;

  private ItemPaiDetailZanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLike,
      @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.llLike = llLike;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiDetailZanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiDetailZanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent supply layout params only; addView below attaches when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pai_detail_zan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiDetailZanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // even when tv_like exists.
      LinearLayout llLike = (LinearLayout) rootView;

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      return new ItemPaiDetailZanBinding((LinearLayout) rootView, llLike, tvLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
