/*
 * View binding for the dating home layout, whose root is a FrameLayout. bind resolves nine
 * required children by their dating_home_ ids into the fields b to j and throws on the first one
 * that is absent. The inflate overloads feed a freshly inflated root into it.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app70702.R;

/**
 * Binding for activity_datinghome (DatingHomeActivity). Its caller names the views by one letter
 * (b chat, c gift, d say hi, e the bottom bar, f back, g the title bar, h the list, i the status-bar
 * space, j the title); the layout names them by their R.id names.
 */
public final class ActivityDatinghomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final TextView b;
  @NonNull
  public final TextView c;
  @NonNull
  public final TextView d;
  @NonNull
  public final LinearLayout e;
  @NonNull
  public final ImageView f;
  @NonNull
  public final RelativeLayout g;
  @NonNull
  public final RecyclerView h;
  @NonNull
  public final View i;
  @NonNull
  public final TextView j;
  /**
   * Private; the parameters are stored unchanged, so each field is exactly the view that bind
   * found for its id.
   */
  private ActivityDatinghomeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView b,
      @NonNull TextView c,
      @NonNull TextView d,
      @NonNull LinearLayout e,
      @NonNull ImageView f,
      @NonNull RelativeLayout g,
      @NonNull RecyclerView h,
      @NonNull View i,
      @NonNull TextView j) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatinghomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatinghomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand keeps one path for both
    // cases; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_datinghome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatinghomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups follow the field order b to j, so the first absent id in that order is the one
      // reported.
      id = R.id.dating_home_chat;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.dating_home_gift;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.dating_home_hi;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.dating_home_bottom;
      LinearLayout e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.dating_home_back;
      ImageView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.dating_home_title_bar;
      RelativeLayout g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.dating_home_list;
      RecyclerView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      // i is typed as a plain View, so a view of any class with this id is accepted.
      id = R.id.dating_home_status_space;
      View i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.dating_home_title;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout whose root is another type fails here with
      // ClassCastException even though every child was found.
      return new ActivityDatinghomeBinding((FrameLayout) rootView, b, c, d, e, f, g, h, i, j);
    }
    // For example, a layout without dating_home_list makes the message end in id/dating_home_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
