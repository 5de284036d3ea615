/*
 * Binds the views of the item_pai_recommend_bar layout to typed fields: a RelativeLayout root with
 * a bottom row, two images and two text views. inflate reads the layout and calls bind. bind finds
 * the five children by id and only then casts the root and builds the instance; the first child
 * not found produces a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemPaiRecommendBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBarBottom;

  /**
   * Declared as ImageView, so any ImageView or subclass under this id is accepted, whereas
   * sdvImage below needs a SimpleDraweeView.
   */
  @NonNull
  public final ImageView sdvBarHead;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final TextView tvBarContent;

  @NonNull
  public final TextView tvBarName;

  private ItemPaiRecommendBarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBarBottom, @NonNull ImageView sdvBarHead,
      @NonNull SimpleDraweeView sdvImage, @NonNull TextView tvBarContent,
      @NonNull TextView tvBarName) {
    this.rootView = rootView;
    this.llBarBottom = llBarBottom;
    this.sdvBarHead = sdvBarHead;
    this.sdvImage = sdvImage;
    this.tvBarContent = tvBarContent;
    this.tvBarName = tvBarName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiRecommendBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiRecommendBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; attachment happens below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_pai_recommend_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiRecommendBarBinding bind(@NonNull View rootView) {
    int id;
    // There is no root alias field here: every field except the root comes from a lookup, each
    // guarded by a break to the error path.
    missingId: {
      id = R.id.ll_bar_bottom;
      LinearLayout llBarBottom = rootView.findViewById(id);
      if (llBarBottom == null) {
        break missingId;
      }

      id = R.id.sdv_bar_head;
      ImageView sdvBarHead = rootView.findViewById(id);
      if (sdvBarHead == null) {
        break missingId;
      }

      id = R.id.sdv_image;
      SimpleDraweeView sdvImage = rootView.findViewById(id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.tv_bar_content;
      TextView tvBarContent = rootView.findViewById(id);
      if (tvBarContent == null) {
        break missingId;
      }

      id = R.id.tv_bar_name;
      TextView tvBarName = rootView.findViewById(id);
      if (tvBarName == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass. A root that is not a RelativeLayout
      // throws ClassCastException.
      return new ItemPaiRecommendBarBinding((RelativeLayout) rootView, llBarBottom, sdvBarHead,
          sdvImage, tvBarContent, tvBarName);
    }
    // Example: if only tv_bar_name is missing, id is R.id.tv_bar_name at the break and the message
    // ends in "id/tv_bar_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
