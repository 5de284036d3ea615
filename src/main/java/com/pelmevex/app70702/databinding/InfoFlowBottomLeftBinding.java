/*
 * Holds the five child views of the info_flow_bottom_left layout (one ImageView and four
 * TextViews) under a LinearLayout root. Instances are built only by bind, which is called directly
 * or through inflate. bind checks every ID before constructing, so each public field is non-null.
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

public final class InfoFlowBottomLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvTag;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvViewNum;

  private InfoFlowBottomLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvTag,
      @NonNull TextView tvAuthor, @NonNull TextView tvDesc, @NonNull TextView tvTag,
      @NonNull TextView tvViewNum) {
    this.rootView = rootView;
    this.imvTag = imvTag;
    this.tvAuthor = tvAuthor;
    this.tvDesc = tvDesc;
    this.tvTag = tvTag;
    this.tvViewNum = tvViewNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoFlowBottomLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoFlowBottomLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root proper LayoutParams while still
    // returning the LinearLayout that bind needs. If attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.info_flow_bottom_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoFlowBottomLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order. The first null result skips the return, and id keeps that
    // missing ID for the message below.
    missingId: {
      id = R.id.imv_tag;
      ImageView imvTag = rootView.findViewById(id);
      if (imvTag == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_view_num;
      TextView tvViewNum = rootView.findViewById(id);
      if (tvViewNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new InfoFlowBottomLeftBinding((LinearLayout) rootView, imvTag, tvAuthor, tvDesc,
          tvTag, tvViewNum);
    }
    // Produces a readable name such as ...:id/tv_view_num, so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
