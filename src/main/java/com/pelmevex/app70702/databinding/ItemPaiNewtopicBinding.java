/*
 * Binds the views of the item_pai_newtopic layout to typed fields: a RelativeLayout root with an
 * image and three text views. inflate reads the layout and calls bind. bind checks the four
 * children by id and throws a NullPointerException naming the first one absent, so an instance
 * always holds every view.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemPaiNewtopicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relItemTopic;

  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  private ItemPaiNewtopicBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relItemTopic, @NonNull SimpleDraweeView simpleDraweeView,
      @NonNull TextView tvDescription, @NonNull TextView tvFollow, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.relItemTopic = relItemTopic;
    this.simpleDraweeView = simpleDraweeView;
    this.tvDescription = tvDescription;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiNewtopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiNewtopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so a true attachToParent with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.item_pai_newtopic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiNewtopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as relItemTopic and is cast before any lookup. A root of another type
      // therefore fails with ClassCastException even when children are also missing.
      RelativeLayout relItemTopic = (RelativeLayout) rootView;

      // Each id is assigned before its lookup so the error path can report which one failed.
      id = R.id.simpleDraweeView;
      SimpleDraweeView simpleDraweeView = rootView.findViewById(id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemPaiNewtopicBinding((RelativeLayout) rootView, relItemTopic, simpleDraweeView,
          tvDescription, tvFollow, tvName);
    }
    // Example: with tv_follow absent, simpleDraweeView and tv_description are found, id is
    // R.id.tv_follow, and the message ends in "id/tv_follow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
