/*
 * Binds the item_more_top_item layout, a RelativeLayout root with a SimpleDraweeView, a
 * RelativeLayout and a text view. inflate builds the tree and passes it to bind, which resolves
 * img_down, rl_top and tv_view_more in that order and throws naming the first one absent.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemMoreTopItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView imgDown;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvViewMore;

  private ItemMoreTopItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView imgDown, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.imgDown = imgDown;
    this.rlTop = rlTop;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred: the parent only shapes the root's layout params here, and the
    // addView below joins the root to the parent, which must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_more_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreTopItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_down;
      SimpleDraweeView imgDown = (SimpleDraweeView) rootView.findViewById(id);
      if (imgDown == null) {
        break missingId;
      }

      // rlTop is found by id rather than taken from the root, so a layout without an rl_top view
      // triggers the exception.
      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      TextView tvViewMore = (TextView) rootView.findViewById(id);
      if (tvViewMore == null) {
        break missingId;
      }

      return new ItemMoreTopItemBinding((RelativeLayout) rootView, imgDown, rlTop, tvViewMore);
    }
    // The value left in id by the last assignment names the failed lookup, and getResourceName
    // converts it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
