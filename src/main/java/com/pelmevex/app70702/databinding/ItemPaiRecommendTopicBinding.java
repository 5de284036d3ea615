/*
 * Binds the views of the item_pai_recommend_topic layout to typed fields: a RelativeLayout root
 * with a cover view, an image and two text views. inflate reads the layout and calls bind. bind
 * finds each child by id, reuses the root as rlRoot, and throws a NullPointerException naming the
 * first child that is absent.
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

public final class ItemPaiRecommendTopicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so a view of any type under the cover id is accepted.
   */
  @NonNull
  public final View cover;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTopicName;

  private ItemPaiRecommendTopicBinding(@NonNull RelativeLayout rootView, @NonNull View cover,
      @NonNull RelativeLayout rlRoot, @NonNull SimpleDraweeView simpleDraweeView,
      @NonNull TextView tvNum, @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.cover = cover;
    this.rlRoot = rlRoot;
    this.simpleDraweeView = simpleDraweeView;
    this.tvNum = tvNum;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiRecommendTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiRecommendTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root; addView below does it and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_pai_recommend_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiRecommendTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cover;
      View cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      // rlRoot is the root, so it needs no lookup. The cast runs after cover is found and fails
      // for a root that is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.simpleDraweeView;
      SimpleDraweeView simpleDraweeView = rootView.findViewById(id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = rootView.findViewById(id);
      if (tvTopicName == null) {
        break missingId;
      }

      return new ItemPaiRecommendTopicBinding((RelativeLayout) rootView, cover, rlRoot,
          simpleDraweeView, tvNum, tvTopicName);
    }
    // Example: if tv_num is missing, cover and simpleDraweeView are found first and the message
    // ends in "id/tv_num".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
