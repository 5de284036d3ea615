/*
 * Binds the item_forumlist_top_detail layout, a RelativeLayout root with two TextViews under
 * img_ding and tv_top_title. inflate builds the tree and calls bind, which finds both TextViews by
 * ID in that order, throws a NullPointerException naming the first one that is absent, and
 * otherwise creates the instance through the private constructor.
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

/**
 * View binding for the item_forumlist_top_detail layout.
 */
public final class ItemForumlistTopDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed TextView; the lookup result is cast to TextView, so a view of another class under
   * img_ding throws ClassCastException.
   */
  @NonNull
  public final TextView imgDing;

  @NonNull
  public final TextView tvTopTitle;

  private ItemForumlistTopDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView imgDing, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.imgDing = imgDing;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumlistTopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumlistTopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it afterwards when
    // attachToParent is true, which then requires the parent to be non-null.
    View root = inflater.inflate(R.layout.item_forumlist_top_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumlistTopDetailBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the resource name in the error matches the view that could
    // not be found.
    int id;
    missingId: {
      id = R.id.img_ding;
      TextView imgDing = rootView.findViewById(id);
      if (imgDing == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = rootView.findViewById(id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException for any other root class.
      return new ItemForumlistTopDetailBinding((RelativeLayout) rootView, imgDing, tvTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
