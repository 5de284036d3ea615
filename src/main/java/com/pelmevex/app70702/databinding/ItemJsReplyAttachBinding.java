/*
 * Wraps the item_js_reply_attach layout in one object, so callers reach three image views and a
 * JsReplyProgressBar through typed fields instead of repeated lookups. Either inflate method
 * builds the view tree and hands its root to bind, which looks up each child by id and fails at
 * the first one it cannot find. bind can also be called on its own for a tree inflated elsewhere.
 * The fields are final and set once in the private constructor.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.custom.JsReplyProgressBar;

public final class ItemJsReplyAttachBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvCenter;

  @NonNull
  public final ImageView imvDelete;

  @NonNull
  public final JsReplyProgressBar progressBar;

  @NonNull
  public final ImageView sdvAttach;

  private ItemJsReplyAttachBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvCenter,
      @NonNull ImageView imvDelete, @NonNull JsReplyProgressBar progressBar,
      @NonNull ImageView sdvAttach) {
    this.rootView = rootView;
    this.imvCenter = imvCenter;
    this.imvDelete = imvDelete;
    this.progressBar = progressBar;
    this.sdvAttach = sdvAttach;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJsReplyAttachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJsReplyAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that fit it, but attachment is left
    // false here and done by the addView below. When attachToParent is true, the parent must not
    // be null.
    View root = inflater.inflate(R.layout.item_js_reply_attach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJsReplyAttachBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the null check, so a break out of this block leaves
    // id naming the first missing view for the message below.
    missingId: {
      id = R.id.imv_center;
      ImageView imvCenter = (ImageView) rootView.findViewById(id);
      if (imvCenter == null) {
        break missingId;
      }

      id = R.id.imv_delete;
      ImageView imvDelete = (ImageView) rootView.findViewById(id);
      if (imvDelete == null) {
        break missingId;
      }

      id = R.id.progressBar;
      JsReplyProgressBar progressBar = (JsReplyProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sdv_attach;
      ImageView sdvAttach = (ImageView) rootView.findViewById(id);
      if (sdvAttach == null) {
        break missingId;
      }

      return new ItemJsReplyAttachBinding((RelativeLayout) rootView, imvCenter, imvDelete,
          progressBar, sdvAttach);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
