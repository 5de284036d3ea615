/*
 * Holds the views of the item_forum_search layout: a FrameLayout root, an inner FrameLayout under
 * fl_root, and a TextView. inflate creates the tree and passes it to bind. bind finds both
 * children by ID, throwing a NullPointerException naming the first one that is absent.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;

/**
 * View binding for the item_forum_search layout.
 */
public final class ItemForumSearchBinding implements ViewBinding {
  /**
   * The object getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found through findViewById, which also tests the view it is called on, so this may be the root
   * itself if the root carries the fl_root ID.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final TextView tvText;

  private ItemForumSearchBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation; a true attachToParent adds the view afterwards and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_forum_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumSearchBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error after the block names the absent view.
    int id;
    missingId: {
      id = R.id.fl_root;
      FrameLayout flRoot = rootView.findViewById(id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, after both lookups have
      // passed.
      return new ItemForumSearchBinding((FrameLayout) rootView, flRoot, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
