/*
 * Wraps the item_forum_publish_recyclerview tree, a LinearLayout root holding two Fresco
 * SimpleDraweeViews, one for the image and one under the icon_pic_del ID. inflate builds the tree
 * and calls bind. bind finds both views by ID, throwing a NullPointerException that names
 * whichever is absent, and passes them to the private constructor.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * View binding for the item_forum_publish_recyclerview layout.
 */
public final class ItemForumPublishRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView iconPicDel;

  @NonNull
  public final SimpleDraweeView itemImage;

  /**
   * Reached only from bind with both views already found.
   */
  private ItemForumPublishRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView iconPicDel, @NonNull SimpleDraweeView itemImage) {
    this.rootView = rootView;
    this.iconPicDel = iconPicDel;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumPublishRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumPublishRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below and requires a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_forum_publish_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumPublishRecyclerviewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a failure at item_image reports item_image and not
    // icon_pic_del.
    int id;
    missingId: {
      id = R.id.icon_pic_del;
      SimpleDraweeView iconPicDel = rootView.findViewById(id);
      if (iconPicDel == null) {
        break missingId;
      }

      id = R.id.item_image;
      SimpleDraweeView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this point.
      return new ItemForumPublishRecyclerviewBinding((LinearLayout) rootView, iconPicDel, itemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
