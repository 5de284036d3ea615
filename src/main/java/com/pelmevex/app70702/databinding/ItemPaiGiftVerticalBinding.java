/*
 * Binds the views of the item_pai_gift_vertical layout to typed fields, with the root also serving
 * as layoutGiftV. Both inflate overloads read the layout and pass its root to bind. bind checks
 * each required child by id in a fixed order and builds an instance only when all are found;
 * otherwise it throws a NullPointerException naming the first missing id.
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

public final class ItemPaiGiftVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imvSendGift;

  @NonNull
  public final LinearLayout layoutGiftV;

  /**
   * Inflating a ViewStub removes it from its parent, so this field keeps the stub, not the view it
   * inflates into.
   */
  @NonNull
  public final ViewStub llRewardFaceContainer;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final AutoTextView tvLoop;

  @NonNull
  public final TextView tvNoGift;

  @NonNull
  public final TextView tvRewardDes;

  private ItemPaiGiftVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView imvSendGift, @NonNull LinearLayout layoutGiftV,
      @NonNull ViewStub llRewardFaceContainer, @NonNull TextView tvGiftNum,
      @NonNull AutoTextView tvLoop, @NonNull TextView tvNoGift, @NonNull TextView tvRewardDes) {
    this.rootView = rootView;
    this.imvSendGift = imvSendGift;
    this.layoutGiftV = layoutGiftV;
    this.llRewardFaceContainer = llRewardFaceContainer;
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
  public static ItemPaiGiftVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached;
    // callers add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiGiftVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that parent only supplies layout params. When attachToParent is true the
    // root is added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pai_gift_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiGiftVerticalBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.imv_send_gift;
      SimpleDraweeView imvSendGift = rootView.findViewById(id);
      if (imvSendGift == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root. A root that is not a LinearLayout
      // fails here with ClassCastException.
      LinearLayout layoutGiftV = (LinearLayout) rootView;

      id = R.id.ll_reward_face_container;
      ViewStub llRewardFaceContainer = rootView.findViewById(id);
      if (llRewardFaceContainer == null) {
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

      return new ItemPaiGiftVerticalBinding((LinearLayout) rootView, imvSendGift, layoutGiftV,
          llRewardFaceContainer, tvGiftNum, tvLoop, tvNoGift, tvRewardDes);
    }
    // Example: if tv_no_gift is the only absent child, the four lookups before it pass and the
    // message ends in "id/tv_no_gift".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
