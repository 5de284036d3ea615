/*
 * Binds the item_gdt layout, a FrameLayout root with one FrameLayout child under fl_container.
 * inflate creates the tree and passes it to bind. bind finds that child or throws a
 * NullPointerException naming fl_container.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;

/**
 * View binding for the item_gdt layout.
 */
public final class ItemGdtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by the fl_container ID; since findViewById also checks the view it is called on, it
   * could be the root itself.
   */
  @NonNull
  public final FrameLayout flContainer;

  private ItemGdtBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGdtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params at this step; the add below runs only for a true flag
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gdt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGdtBinding bind(@NonNull View rootView) {
    // The single lookup sets id, so a failure always reports fl_container.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a FrameLayout.
      return new ItemGdtBinding((FrameLayout) rootView, flContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
