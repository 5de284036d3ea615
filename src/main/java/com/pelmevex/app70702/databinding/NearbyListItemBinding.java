/*
 * Holds typed references to the views of one nearby_list_item row: an avatar, a name container,
 * several TextViews, a UserLevelLayout and the RelativeLayout root. inflate builds the row from
 * the layout and hands it to bind. bind looks up each child by id in a fixed order and constructs
 * the holder only if all of them are found; otherwise it throws, naming the first absent id. The
 * root is stored twice, once privately for getRoot and once publicly as nearbyListItemContainer.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.LayerIconsAvatar;
import com.pelmevex.app70702.wedgit.UserLevelLayout;

public final class NearbyListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayerIconsAvatar laAvatar;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView nameNearby;

  @NonNull
  public final TextView nearbyDistance;

  /**
   * Refers to the root view, not a child; bind assigns it by casting instead of findViewById, so
   * it is never the cause of the missing-view error.
   */
  @NonNull
  public final RelativeLayout nearbyListItemContainer;

  @NonNull
  public final TextView nearbyStroke;

  @NonNull
  public final TextView nearbyTime;

  @NonNull
  public final UserLevelLayout sexNearby;

  @NonNull
  public final TextView signMessage;

  private NearbyListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LayerIconsAvatar laAvatar, @NonNull LinearLayout llName,
      @NonNull TextView nameNearby, @NonNull TextView nearbyDistance,
      @NonNull RelativeLayout nearbyListItemContainer, @NonNull TextView nearbyStroke,
      @NonNull TextView nearbyTime, @NonNull UserLevelLayout sexNearby,
      @NonNull TextView signMessage) {
    this.rootView = rootView;
    this.laAvatar = laAvatar;
    this.llName = llName;
    this.nameNearby = nameNearby;
    this.nearbyDistance = nearbyDistance;
    this.nearbyListItemContainer = nearbyListItemContainer;
    this.nearbyStroke = nearbyStroke;
    this.nearbyTime = nearbyTime;
    this.sexNearby = sexNearby;
    this.signMessage = signMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row root's layout params come from the XML alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies parent-specific layout params. When
    // attachToParent is true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.nearby_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field-name order, and id always holds the id being checked. If la_avatar
    // through nearby_stroke exist but nearby_time is missing, the break carries R.id.nearby_time
    // out, and sex_nearby and sign_message are never searched.
    missingId: {
      id = R.id.la_avatar;
      LayerIconsAvatar laAvatar = rootView.findViewById(id);
      if (laAvatar == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.name_nearby;
      TextView nameNearby = rootView.findViewById(id);
      if (nameNearby == null) {
        break missingId;
      }

      id = R.id.nearby_distance;
      TextView nearbyDistance = rootView.findViewById(id);
      if (nearbyDistance == null) {
        break missingId;
      }

      // This cast does not touch id, so a root of the wrong type surfaces as ClassCastException,
      // not as the missing-view message.
      RelativeLayout nearbyListItemContainer = (RelativeLayout) rootView;

      id = R.id.nearby_stroke;
      TextView nearbyStroke = rootView.findViewById(id);
      if (nearbyStroke == null) {
        break missingId;
      }

      id = R.id.nearby_time;
      TextView nearbyTime = rootView.findViewById(id);
      if (nearbyTime == null) {
        break missingId;
      }

      id = R.id.sex_nearby;
      UserLevelLayout sexNearby = rootView.findViewById(id);
      if (sexNearby == null) {
        break missingId;
      }

      id = R.id.sign_message;
      TextView signMessage = rootView.findViewById(id);
      if (signMessage == null) {
        break missingId;
      }

      return new NearbyListItemBinding((RelativeLayout) rootView, laAvatar, llName, nameNearby,
          nearbyDistance, nearbyListItemContainer, nearbyStroke, nearbyTime, sexNearby, signMessage);
    }
    // Only reached by a break out of the block above; the resource name makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
