/*
 * Binds a layout whose views are merged straight into a parent the caller supplies, so the
 * binding's root is that parent rather than a view of its own. The single inflate overload
 * therefore requires a parent, inflates into it, and then runs bind on it. bind finds the two
 * plain View children by id and throws with the missing id's name if either is absent.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app70702.R;

public final class LayoutTopsapceStartliveProcessingBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind. After inflate, this is the caller's parent, not a view
   * created from this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View marginTopView;

  @NonNull
  public final View topView;

  public LayoutTopsapceStartliveProcessingBinding(@NonNull View rootView,
      @NonNull View marginTopView, @NonNull View topView) {
    this.rootView = rootView;
    this.marginTopView = marginTopView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopsapceStartliveProcessingBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // There is no overload without a parent. A merged layout has no root of its own to return, so
    // parent is mandatory and checked up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is merged into the parent, which then serves as the binding's root.
    inflater.inflate(R.layout.layout_topsapce_startlive_processing, parent);
    // Passing parent here means getRoot returns the caller's container, and the lookups below
    // search that container.
    return bind(parent);
  }

  @NonNull
  public static LayoutTopsapceStartliveProcessingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break leaves id at the missing view. For example, if view_margintop_startlive_processing
    // is found but view_top_startlive_processing is not, the message names the second.
    missingId: {
      id = R.id.view_margintop_startlive_processing;
      View marginTopView = ViewBindings.findChildViewById(rootView, id);
      if (marginTopView == null) {
        break missingId;
      }

      id = R.id.view_top_startlive_processing;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Unlike most bindings in this package, bind does not cast rootView, so any View type is
      // accepted as the root.
      return new LayoutTopsapceStartliveProcessingBinding(rootView, marginTopView, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
