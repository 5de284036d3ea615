/*
 * Wraps the fragment_pai_friend_meet layout in an object that holds typed, non-null references to
 * its root RelativeLayout, seventeen child views and one nested binding, so callers avoid repeated
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * child by ID in a fixed order and throws at the first one it cannot find. The tips area is
 * exposed as a LayoutTipsBinding rather than as a raw view. All fields are final, so an instance
 * points at the same views for as long as it lives.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.wedgit.DragCardsView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class FragmentPaiFriendMeetBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns. bind casts whatever view it is given to
   * RelativeLayout, so that view must be the root of the inflated layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAgain;

  @NonNull
  public final ImageView btnDislike;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final DragCardsView dragCardsView;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivMagnifyingGlass;

  @NonNull
  public final ImageView ivMix;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlEditContent;

  @NonNull
  public final RelativeLayout rlNodata;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RelativeLayout rlTimeContent;

  /**
   * A nested binding for the tips area. That area's own children are reached through this object,
   * not through fields of this class.
   */
  @NonNull
  public final LayoutTipsBinding rlTips;

  @NonNull
  public final SimpleDraweeView smvPaiFriend;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already confirmed that every view is
   * present. The constructor only stores the references it receives.
   */
  private FragmentPaiFriendMeetBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAgain,
      @NonNull ImageView btnDislike, @NonNull Button btnEdit, @NonNull ImageView btnLike,
      @NonNull DragCardsView dragCardsView, @NonNull ImageView ivAlarm,
      @NonNull ImageView ivMagnifyingGlass, @NonNull ImageView ivMix, @NonNull RelativeLayout rlEdit,
      @NonNull RelativeLayout rlEditContent, @NonNull RelativeLayout rlNodata,
      @NonNull RelativeLayout rlTime, @NonNull RelativeLayout rlTimeContent,
      @NonNull LayoutTipsBinding rlTips, @NonNull SimpleDraweeView smvPaiFriend,
      @NonNull TextView tvText, @NonNull TextView tvText3, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.btnDislike = btnDislike;
    this.btnEdit = btnEdit;
    this.btnLike = btnLike;
    this.dragCardsView = dragCardsView;
    this.ivAlarm = ivAlarm;
    this.ivMagnifyingGlass = ivMagnifyingGlass;
    this.ivMix = ivMix;
    this.rlEdit = rlEdit;
    this.rlEditContent = rlEditContent;
    this.rlNodata = rlNodata;
    this.rlTime = rlTime;
    this.rlTimeContent = rlTimeContent;
    this.rlTips = rlTips;
    this.smvPaiFriend = smvPaiFriend;
    this.tvText = tvText;
    this.tvText3 = tvText3;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, so callers can add it to a container or
    // return it from a fragment.
    return rootView;
  }

  @NonNull
  public static FragmentPaiFriendMeetBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no LayoutParams from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaiFriendMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller wants to attach. The parent is passed only so the
    // root's layout_ attributes become LayoutParams. With attachToRoot true, LayoutInflater would
    // return the parent instead of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.fragment_pai_friend_meet, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true and parent is null, the
    // next line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaiFriendMeetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, and findViewById checks rootView and all
    // of its descendants. A null result breaks out of this labelled block past the return. The
    // code after the block therefore runs only when a view is missing, and id still names the
    // first missing one.
    missingId: {
      id = R.id.btn_again;
      Button btnAgain = rootView.findViewById(id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.btn_dislike;
      ImageView btnDislike = rootView.findViewById(id);
      if (btnDislike == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_like;
      ImageView btnLike = rootView.findViewById(id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.dragCardsView;
      DragCardsView dragCardsView = rootView.findViewById(id);
      if (dragCardsView == null) {
        break missingId;
      }

      id = R.id.iv_alarm;
      ImageView ivAlarm = rootView.findViewById(id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.iv_magnifying_glass;
      ImageView ivMagnifyingGlass = rootView.findViewById(id);
      if (ivMagnifyingGlass == null) {
        break missingId;
      }

      id = R.id.iv_mix;
      ImageView ivMix = rootView.findViewById(id);
      if (ivMix == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      RelativeLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rl_edit_content;
      RelativeLayout rlEditContent = rootView.findViewById(id);
      if (rlEditContent == null) {
        break missingId;
      }

      id = R.id.rl_nodata;
      RelativeLayout rlNodata = rootView.findViewById(id);
      if (rlNodata == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rl_time_content;
      RelativeLayout rlTimeContent = rootView.findViewById(id);
      if (rlTimeContent == null) {
        break missingId;
      }

      id = R.id.rl_tips;
      // Fetched as a plain View because only its presence is checked here. LayoutTipsBinding.bind
      // then wraps it in its own binding.
      View rlTips = rootView.findViewById(id);
      if (rlTips == null) {
        break missingId;
      }
      LayoutTipsBinding binding_rlTips = LayoutTipsBinding.bind(rlTips);

      id = R.id.smv_pai_friend;
      SimpleDraweeView smvPaiFriend = rootView.findViewById(id);
      if (smvPaiFriend == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_text3;
      TextView tvText3 = rootView.findViewById(id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. A rootView that is not a RelativeLayout
      // fails this cast with a ClassCastException.
      return new FragmentPaiFriendMeetBinding((RelativeLayout) rootView, btnAgain, btnDislike,
          btnEdit, btnLike, dragCardsView, ivAlarm, ivMagnifyingGlass, ivMix, rlEdit,
          rlEditContent, rlNodata, rlTime, rlTimeContent, binding_rlTips, smvPaiFriend, tvText,
          tvText3, tvTime);
    }
    // getResourceName returns the full package:type/entry name. For example, if btn_like is
    // missing, the message ends with com.pelmevex.app70702:id/btn_like.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so callers need no handler. It is raised when the layout lacks an ID that
    // this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
