/*
 * Binds the views of the item_pai_detail_reward_vertical layout to typed public fields so callers
 * can reach them without repeated lookups. Either inflate method builds the view tree and hands
 * its root to bind. bind looks up each required child by id, uses the root itself as
 * layoutRewardV, and passes everything to the private constructor. If a required view is absent,
 * bind ends in a NullPointerException that names the id.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;

public final class ItemPaiDetailRewardVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReward;

  @NonNull
  public final ImageView imvMoneyNoReward;

  /**
   * Same object as rootView, because bind fills it by casting the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout layoutRewardV;

  /**
   * Holds the ViewStub itself; once the stub is inflated it is removed from the tree, so this
   * field no longer points at a view on screen.
   */
  @NonNull
  public final ViewStub llRewardFaceContainer;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvNoReward;

  @NonNull
  public final TextView tvRewardInfo;

  private ItemPaiDetailRewardVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReward, @NonNull ImageView imvMoneyNoReward,
      @NonNull LinearLayout layoutRewardV, @NonNull ViewStub llRewardFaceContainer,
      @NonNull TextView tvDes, @NonNull TextView tvNoReward, @NonNull TextView tvRewardInfo) {
    this.rootView = rootView;
    this.btnReward = btnReward;
    this.imvMoneyNoReward = imvMoneyNoReward;
    this.layoutRewardV = layoutRewardV;
    this.llRewardFaceContainer = llRewardFaceContainer;
    this.tvDes = tvDes;
    this.tvNoReward = tvNoReward;
    this.tvRewardInfo = tvRewardInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiDetailRewardVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiDetailRewardVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater use the parent's layout params
    // while attaching stays under this method's control; attachToParent true needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.item_pai_detail_reward_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiDetailRewardVerticalBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first required
    // view that was not found.
    missingId: {
      id = R.id.btn_reward;
      Button btnReward = rootView.findViewById(id);
      if (btnReward == null) {
        break missingId;
      }

      id = R.id.imv_money_no_reward;
      ImageView imvMoneyNoReward = rootView.findViewById(id);
      if (imvMoneyNoReward == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, not with the
      // missing-id exception.
      LinearLayout layoutRewardV = (LinearLayout) rootView;

      id = R.id.ll_reward_face_container;
      ViewStub llRewardFaceContainer = rootView.findViewById(id);
      if (llRewardFaceContainer == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_no_reward;
      TextView tvNoReward = rootView.findViewById(id);
      if (tvNoReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_info;
      TextView tvRewardInfo = rootView.findViewById(id);
      if (tvRewardInfo == null) {
        break missingId;
      }

      return new ItemPaiDetailRewardVerticalBinding((LinearLayout) rootView, btnReward,
          imvMoneyNoReward, layoutRewardV, llRewardFaceContainer, tvDes, tvNoReward, tvRewardInfo);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
