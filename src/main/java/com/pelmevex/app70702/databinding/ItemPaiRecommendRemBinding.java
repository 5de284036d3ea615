/*
 * Binds the LinearLayout root of the item_pai_recommend_rem layout and its three children, an
 * image and two text views, to typed fields. inflate reads the layout and calls bind, which looks
 * up each child by id and throws a NullPointerException naming the first one absent.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemPaiRecommendRemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView recommedImage;

  @NonNull
  public final TextView tvDetailInfo;

  @NonNull
  public final TextView tvTopicTitle;

  private ItemPaiRecommendRemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView recommedImage, @NonNull TextView tvDetailInfo,
      @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.recommedImage = recommedImage;
    this.tvDetailInfo = tvDetailInfo;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiRecommendRemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiRecommendRemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root; addView below does it instead and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_pai_recommend_rem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiRecommendRemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to the id that
    // was searched for.
    missingId: {
      id = R.id.recommed_image;
      SimpleDraweeView recommedImage = rootView.findViewById(id);
      if (recommedImage == null) {
        break missingId;
      }

      id = R.id.tv_detail_info;
      TextView tvDetailInfo = rootView.findViewById(id);
      if (tvDetailInfo == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = rootView.findViewById(id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // The root is cast only once every child is found. A root that is not a LinearLayout throws
      // ClassCastException at this point.
      return new ItemPaiRecommendRemBinding((LinearLayout) rootView, recommedImage, tvDetailInfo,
          tvTopicTitle);
    }
    // Example: if recommed_image is found but tv_detail_info is not, the message ends in
    // "id/tv_detail_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
