/*
 * Wraps the inflated privacy-protection layout and exposes its seven required child views as typed
 * final fields. Callers get an instance in one of two ways: inflate, which inflates the layout and
 * hands its root to bind, or bind called directly on an existing root. bind looks up every id
 * before constructing anything and throws if any view is absent, so a constructed binding never
 * holds a null child. The root itself must be a LinearLayout.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.ToggleButton;

/**
 * Binding for activity_private_protect: the privacy screen (back, personal-info guide, the two
 * history switches, the permission list, consent withdrawal).
 */
public final class ActivityPrivateProtectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView personInfoGuide;

  @NonNull
  public final ToggleButton toggleSearchHistory;

  @NonNull
  public final ToggleButton toggleReadHistory;

  @NonNull
  public final TextView tvPermissionTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView revokePrivacy;

  /**
   * Takes the views in exactly the order of the ids array in bind. For example, index 2 must be
   * the search-history ToggleButton and index 5 the RecyclerView. Reordering either the array or
   * these assignments turns into a ClassCastException here.
   */
  private ActivityPrivateProtectBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.back = (TextView) views[0];
    this.personInfoGuide = (TextView) views[1];
    this.toggleSearchHistory = (ToggleButton) views[2];
    this.toggleReadHistory = (ToggleButton) views[3];
    this.tvPermissionTitle = (TextView) views[4];
    this.recyclerView = (RecyclerView) views[5];
    this.revokePrivacy = (TextView) views[6];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateProtectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // happens separately below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_private_protect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateProtectBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.back, R.id.person_info_guide, R.id.toggle_search_history, R.id.toggle_read_history,
        R.id.tv_permission_title, R.id.recycler_view, R.id.revoke_privacy};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findChildViewById searches beneath rootView, and the first null stops the loop. For
      // example, a layout lacking recycler_view fails at i = 5, and the message carries that id's
      // full resource name.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Reached only after all seven lookups succeed; the cast throws unless rootView is a
    // LinearLayout.
    return new ActivityPrivateProtectBinding((LinearLayout) rootView, views);
  }
}
