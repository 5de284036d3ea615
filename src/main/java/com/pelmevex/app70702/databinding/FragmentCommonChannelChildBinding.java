/*
 * Binds a layout holding a RecyclerView and a SwipeRefreshLayout found by their camelCase ids.
 * inflate inflates fragment_common_channel_child and passes the root to bind. bind requires both
 * views and throws for the first one missing. The root is kept as a plain View with no cast, so
 * any root type is accepted.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app70702.R;

public final class FragmentCommonChannelChildBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private; bind is the only caller and passes two non-null views.
   */
  private FragmentCommonChannelChildBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonChannelChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonChannelChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_common_channel_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the page's layout, or the fragment's holder that contains it. */
  @NonNull
  public static FragmentCommonChannelChildBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break from this block leaves it at the missing view's
    // id for the error message.
    missingId: {
      id = R.id.recyclerView;
      // The id is R.id.recyclerView in camelCase, which differs from the recycler_view id used by
      // the other layouts here. findViewById also matches the root itself, so the two views may
      // sit anywhere under a larger holder.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // No cast is applied to rootView, unlike the LinearLayout bindings, so any root view type is
      // accepted.
      return new FragmentCommonChannelChildBinding(rootView, recyclerView, swipeRefreshLayout);
    }
    // For example, if swipeRefreshLayout is absent, the message ends with its full
    // package:id/swipeRefreshLayout resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
