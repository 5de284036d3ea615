/*
 * Binds the views of the item_pai_participate layout, whose RelativeLayout root holds an avatar, a
 * name row, a level view and two text views. inflate reads the layout and passes the root to bind.
 * bind finds the five children by id in order, reuses the root as nearbyListItemContainer, and
 * throws a NullPointerException naming the first child not found.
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

public final class ItemPaiParticipateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayerIconsAvatar caAvatar;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView nameNearby;

  @NonNull
  public final RelativeLayout nearbyListItemContainer;

  /**
   * The field is declared as UserLevelLayout, so a view of another type under this id makes bind
   * throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final UserLevelLayout sexNearby;

  @NonNull
  public final TextView signMessage;

  private ItemPaiParticipateBinding(@NonNull RelativeLayout rootView,
      @NonNull LayerIconsAvatar caAvatar, @NonNull LinearLayout llName,
      @NonNull TextView nameNearby, @NonNull RelativeLayout nearbyListItemContainer,
      @NonNull UserLevelLayout sexNearby, @NonNull TextView signMessage) {
    this.rootView = rootView;
    this.caAvatar = caAvatar;
    this.llName = llName;
    this.nameNearby = nameNearby;
    this.nearbyListItemContainer = nearbyListItemContainer;
    this.sexNearby = sexNearby;
    this.signMessage = signMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiParticipateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiParticipateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. If attachToParent is true the root is added below,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_pai_participate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiParticipateBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the id of the failed lookup, which the code after the block turns
    // into a name.
    missingId: {
      id = R.id.ca_avatar;
      LayerIconsAvatar caAvatar = rootView.findViewById(id);
      if (caAvatar == null) {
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

      // The root is this field, so there is no lookup. The cast runs only after the first three
      // lookups succeed, and a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout nearbyListItemContainer = (RelativeLayout) rootView;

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

      return new ItemPaiParticipateBinding((RelativeLayout) rootView, caAvatar, llName, nameNearby,
          nearbyListItemContainer, sexNearby, signMessage);
    }
    // For example, a layout lacking sign_message passes the four other lookups and throws with a
    // message ending in "id/sign_message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
