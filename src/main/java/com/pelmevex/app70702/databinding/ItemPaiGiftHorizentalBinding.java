/*
 * Binds the views of the item_pai_gift_horizental layout to typed fields. Both inflate overloads
 * read the layout and pass its root to bind. bind looks up each required child by id and stops at
 * the first one that is absent; otherwise it builds an instance holding the root and all the
 * children. A missing child ends in a NullPointerException that names its id, so no instance ever
 * has a null field.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.AutoTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemPaiGiftHorizentalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imvSendGift;

  @NonNull
  public final LinearLayout layoutGiftH;

  /**
   * Inflating a ViewStub removes it from its parent, so this field keeps the stub itself, not the
   * view it turns into.
   */
  @NonNull
  public final ViewStub llRewardFaceContainer;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final AutoTextView tvLoop;

  @NonNull
  public final TextView tvNoGift;

  @NonNull
  public final TextView tvRewardDes;

  private ItemPaiGiftHorizentalBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView imvSendGift, @NonNull LinearLayout layoutGiftH,
      @NonNull ViewStub llRewardFaceContainer, @NonNull View rightDivider,
      @NonNull TextView tvGiftNum, @NonNull AutoTextView tvLoop, @NonNull TextView tvNoGift,
      @NonNull TextView tvRewardDes) {
    this.rootView = rootView;
    this.imvSendGift = imvSendGift;
    this.layoutGiftH = layoutGiftH;
    this.llRewardFaceContainer = llRewardFaceContainer;
    this.rightDivider = rightDivider;
    this.tvGiftNum = tvGiftNum;
    this.tvLoop = tvLoop;
    this.tvNoGift = tvNoGift;
    this.tvRewardDes = tvRewardDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiGiftHorizentalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiGiftHorizentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params for the root without attaching it. Attaching
    // is done below instead, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pai_gift_horizental, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiGiftHorizentalBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and left alone on break, so after the block it holds the first
    // id that was not found.
    missingId: {
      id = R.id.imv_send_gift;
      SimpleDraweeView imvSendGift = rootView.findViewById(id);
      if (imvSendGift == null) {
        break missingId;
      }

      // The root itself serves as layoutGiftH, so it needs no lookup. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout layoutGiftH = (LinearLayout) rootView;

      id = R.id.ll_reward_face_container;
      ViewStub llRewardFaceContainer = rootView.findViewById(id);
      if (llRewardFaceContainer == null) {
        break missingId;
      }

      id = R.id.right_divider;
      View rightDivider = rootView.findViewById(id);
      if (rightDivider == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = rootView.findViewById(id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_loop;
      AutoTextView tvLoop = rootView.findViewById(id);
      if (tvLoop == null) {
        break missingId;
      }

      id = R.id.tv_no_gift;
      TextView tvNoGift = rootView.findViewById(id);
      if (tvNoGift == null) {
        break missingId;
      }

      id = R.id.tv_reward_des;
      TextView tvRewardDes = rootView.findViewById(id);
      if (tvRewardDes == null) {
        break missingId;
      }

      return new ItemPaiGiftHorizentalBinding((LinearLayout) rootView, imvSendGift, layoutGiftH,
          llRewardFaceContainer, rightDivider, tvGiftNum, tvLoop, tvNoGift, tvRewardDes);
    }
    // For example, if only tv_loop is absent, id is R.id.tv_loop at the break and the message ends
    // in the resource name "id/tv_loop".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
