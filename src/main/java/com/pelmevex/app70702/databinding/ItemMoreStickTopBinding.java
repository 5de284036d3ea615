/*
 * Binds the item_more_stick_top layout, a LinearLayout root holding an image view and a text view.
 * inflate builds the tree and passes it to bind, which looks up img_down and tv_view_more by id
 * and exposes the root itself as llTop.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;

public final class ItemMoreStickTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvViewMore;

  private ItemMoreStickTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDown,
      @NonNull LinearLayout llTop, @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.imgDown = imgDown;
    this.llTop = llTop;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreStickTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreStickTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_more_stick_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreStickTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_down;
      ImageView imgDown = (ImageView) rootView.findViewById(id);
      if (imgDown == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so llTop and rootView refer to the same
      // LinearLayout, and this step never breaks out of the block.
      LinearLayout llTop = (LinearLayout) rootView;

      // Checked after img_down, so when both views are absent the exception names img_down.
      id = R.id.tv_view_more;
      TextView tvViewMore = (TextView) rootView.findViewById(id);
      if (tvViewMore == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. A root that is not a LinearLayout would
      // already have failed at the llTop cast.
      return new ItemMoreStickTopBinding((LinearLayout) rootView, imgDown, llTop, tvViewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
