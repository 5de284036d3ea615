/*
 * Wraps an inflated item_event_calendar view tree and keeps direct references to its date
 * TextView, RImageView and Space, so callers avoid repeated lookups. Both inflate overloads build
 * the tree and hand it to bind. bind resolves each child by ID and builds the instance through the
 * private constructor, and it can also be called on its own for a view inflated elsewhere. The
 * root must be a LinearLayout and all three children must exist, or bind throws.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.cyrofen.qfui.rlayout.RImageView;

/**
 * View binding for the item_event_calendar layout.
 */
public final class ItemEventCalendarBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; typed LinearLayout because bind casts the root view to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateItemEventCalendar;

  @NonNull
  public final RImageView ivItemEventCalendar;

  @NonNull
  public final Space spaceItemEventCalendar;

  /**
   * Reached only from bind after every lookup has succeeded, so none of the fields is ever null.
   */
  private ItemEventCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateItemEventCalendar, @NonNull RImageView ivItemEventCalendar,
      @NonNull Space spaceItemEventCalendar) {
    this.rootView = rootView;
    this.dateItemEventCalendar = dateItemEventCalendar;
    this.ivItemEventCalendar = ivItemEventCalendar;
    this.spaceItemEventCalendar = spaceItemEventCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemEventCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it without adding the view; the add happens below only when attachToParent is true, so a
    // true flag needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_event_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventCalendarBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so leaving the labelled block reports that
    // exact view; a missing image, for example, gives a message ending in a resource name of the
    // form package:id/iv_item_event_calendar.
    int id;
    missingId: {
      id = R.id.date_item_event_calendar;
      TextView dateItemEventCalendar = rootView.findViewById(id);
      if (dateItemEventCalendar == null) {
        break missingId;
      }

      id = R.id.iv_item_event_calendar;
      RImageView ivItemEventCalendar = rootView.findViewById(id);
      if (ivItemEventCalendar == null) {
        break missingId;
      }

      id = R.id.space_item_event_calendar;
      Space spaceItemEventCalendar = rootView.findViewById(id);
      if (spaceItemEventCalendar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this happens only after all
      // three children were found.
      return new ItemEventCalendarBinding((LinearLayout) rootView, dateItemEventCalendar,
          ivItemEventCalendar, spaceItemEventCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
