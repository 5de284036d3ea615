/*
 * View binding for the gift popularity rank layout, with eight required child views, among them a
 * QFSlidingTabLayout from the qfui library. bind looks them up one after another and builds the
 * binding only when all eight exist. The inflate overloads inflate the layout and hand the root to
 * bind.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.pelmevex.app70702.R;

/**
 * Binding for activity_datinggiftpopu: the dating gift popularity rank (title, back, weekly/total
 * tabs and pages, the bottom bar with the viewer's rank, avatar, name and the login button).
 */
public final class ActivityDatinggiftpopuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final QFSlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final ImageView ivavatarBottomDatingpopu;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityDatinggiftpopuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull QFSlidingTabLayout tabLayout,
      @NonNull ViewPager viewPager,
      @NonNull ImageView ivBack,
      @NonNull TextView btnLogin,
      @NonNull TextView tvRank,
      @NonNull ImageView ivavatarBottomDatingpopu,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.ivBack = ivBack;
    this.btnLogin = btnLogin;
    this.tvRank = tvRank;
    this.ivavatarBottomDatingpopu = ivavatarBottomDatingpopu;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching happens through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_datinggiftpopu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of the lookups decides which id is reported: if tv_title and btn_login are both
      // missing, the error names tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      QFSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.ivavatar_bottom_datingpopu;
      ImageView ivavatarBottomDatingpopu = ViewBindings.findChildViewById(rootView, id);
      if (ivavatarBottomDatingpopu == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. The types alone would not
      // catch a swap of tvRank and tvUsername, or of ivBack and the avatar view, since each pair
      // shares a type.
      return new ActivityDatinggiftpopuBinding((LinearLayout) rootView, tvTitle, tabLayout, viewPager, ivBack, btnLogin, tvRank, ivavatarBottomDatingpopu, tvUsername);
    }
    // Turns the id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
