/*
 * Wraps the views of the ll_reward_face_top layout so callers get typed references instead of
 * repeated lookups. Both inflate overloads lead into bind. bind finds the more icon, an inner
 * LinearLayout and eight StrokeAvatar slots by id, and uses the root itself as the container. It
 * builds the holder only when every lookup succeeds. All fields are final and set once in the
 * private constructor, and getRoot returns the view to place in a window or parent.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.StrokeAvatar;

public final class LlRewardFaceTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvMore;

  @NonNull
  public final LinearLayout llRewardFaceTop;

  /**
   * Holds the same object as rootView, exposed publicly under this name; bind assigns it by
   * casting the root, not by an id lookup, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout llRewradContainer;

  /**
   * saReward0 through saReward7 are eight separate fields, each bound to its own id from
   * sa_reward_0 to sa_reward_7. A ninth slot would need a new field, constructor parameter and
   * lookup step in bind.
   */
  @NonNull
  public final StrokeAvatar saReward0;

  @NonNull
  public final StrokeAvatar saReward1;

  @NonNull
  public final StrokeAvatar saReward2;

  @NonNull
  public final StrokeAvatar saReward3;

  @NonNull
  public final StrokeAvatar saReward4;

  @NonNull
  public final StrokeAvatar saReward5;

  @NonNull
  public final StrokeAvatar saReward6;

  @NonNull
  public final StrokeAvatar saReward7;

  private LlRewardFaceTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvMore,
      @NonNull LinearLayout llRewardFaceTop, @NonNull LinearLayout llRewradContainer,
      @NonNull StrokeAvatar saReward0, @NonNull StrokeAvatar saReward1,
      @NonNull StrokeAvatar saReward2, @NonNull StrokeAvatar saReward3,
      @NonNull StrokeAvatar saReward4, @NonNull StrokeAvatar saReward5,
      @NonNull StrokeAvatar saReward6, @NonNull StrokeAvatar saReward7) {
    this.rootView = rootView;
    this.imvMore = imvMore;
    this.llRewardFaceTop = llRewardFaceTop;
    this.llRewradContainer = llRewradContainer;
    this.saReward0 = saReward0;
    this.saReward1 = saReward1;
    this.saReward2 = saReward2;
    this.saReward3 = saReward3;
    this.saReward4 = saReward4;
    this.saReward5 = saReward5;
    this.saReward6 = saReward6;
    this.saReward7 = saReward7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlRewardFaceTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlRewardFaceTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that match the parent type,
    // while the step below decides attachment. If attachToParent is true, parent must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.ll_reward_face_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LlRewardFaceTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves id naming exactly the view that was not
    // found. For example, if imv_more exists but ll_reward_face_top does not, id is
    // R.id.ll_reward_face_top when control leaves the block and the avatars are never searched.
    missingId: {
      id = R.id.imv_more;
      ImageView imvMore = rootView.findViewById(id);
      if (imvMore == null) {
        break missingId;
      }

      id = R.id.ll_reward_face_top;
      LinearLayout llRewardFaceTop = rootView.findViewById(id);
      if (llRewardFaceTop == null) {
        break missingId;
      }

      // The root itself serves as the container. A root that is not a LinearLayout fails here with
      // ClassCastException instead of the missing-view error, and id is left unchanged.
      LinearLayout llRewradContainer = (LinearLayout) rootView;

      id = R.id.sa_reward_0;
      StrokeAvatar saReward0 = rootView.findViewById(id);
      if (saReward0 == null) {
        break missingId;
      }

      id = R.id.sa_reward_1;
      StrokeAvatar saReward1 = rootView.findViewById(id);
      if (saReward1 == null) {
        break missingId;
      }

      id = R.id.sa_reward_2;
      StrokeAvatar saReward2 = rootView.findViewById(id);
      if (saReward2 == null) {
        break missingId;
      }

      id = R.id.sa_reward_3;
      StrokeAvatar saReward3 = rootView.findViewById(id);
      if (saReward3 == null) {
        break missingId;
      }

      id = R.id.sa_reward_4;
      StrokeAvatar saReward4 = rootView.findViewById(id);
      if (saReward4 == null) {
        break missingId;
      }

      id = R.id.sa_reward_5;
      StrokeAvatar saReward5 = rootView.findViewById(id);
      if (saReward5 == null) {
        break missingId;
      }

      id = R.id.sa_reward_6;
      StrokeAvatar saReward6 = rootView.findViewById(id);
      if (saReward6 == null) {
        break missingId;
      }

      id = R.id.sa_reward_7;
      StrokeAvatar saReward7 = rootView.findViewById(id);
      if (saReward7 == null) {
        break missingId;
      }

      return new LlRewardFaceTopBinding((LinearLayout) rootView, imvMore, llRewardFaceTop,
          llRewradContainer, saReward0, saReward1, saReward2, saReward3, saReward4, saReward5,
          saReward6, saReward7);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the
    // exception message shows the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
