/*
 * Holds typed references to the six required children of the item_share_dialog_detail layout: a
 * LinearLayout row with two drawee icons, two text badges, an inner LinearLayout and a title.
 * Callers inflate through either inflate overload, both of which finish in bind, then read the
 * public fields and attach getRoot to a container. The constructor is private and bind is the only
 * place that calls it, so an existing binding always has every field set.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemShareDialogDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView iconShare;

  @NonNull
  public final SimpleDraweeView iconShareCus;

  @NonNull
  public final TextView imvNew;

  @NonNull
  public final TextView imvRedPacket;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView textTitle;

  private ItemShareDialogDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView iconShare, @NonNull SimpleDraweeView iconShareCus,
      @NonNull TextView imvNew, @NonNull TextView imvRedPacket, @NonNull LinearLayout llItem,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.iconShare = iconShare;
    this.iconShareCus = iconShareCus;
    this.imvNew = imvNew;
    this.imvRedPacket = imvRedPacket;
    this.llItem = llItem;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareDialogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so no container's layout params are
    // applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareDialogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached below when asked, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_share_dialog_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareDialogDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so if both imv_new and text_title
      // were absent the message would name imv_new only.
      SimpleDraweeView iconShare = rootView.findViewById(R.id.icon_share);
      if (iconShare == null) {
        id = R.id.icon_share;
        break missingId;
      }

      SimpleDraweeView iconShareCus = rootView.findViewById(R.id.icon_share_cus);
      if (iconShareCus == null) {
        id = R.id.icon_share_cus;
        break missingId;
      }

      TextView imvNew = rootView.findViewById(R.id.imv_new);
      if (imvNew == null) {
        id = R.id.imv_new;
        break missingId;
      }

      TextView imvRedPacket = rootView.findViewById(R.id.imv_red_packet);
      if (imvRedPacket == null) {
        id = R.id.imv_red_packet;
        break missingId;
      }

      LinearLayout llItem = rootView.findViewById(R.id.ll_item);
      if (llItem == null) {
        id = R.id.ll_item;
        break missingId;
      }

      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        id = R.id.text_title;
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemShareDialogDetailBinding((LinearLayout) rootView, iconShare, iconShareCus,
          imvNew, imvRedPacket, llItem, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, ending in something like
    // id/icon_share, rather than the bare int id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
