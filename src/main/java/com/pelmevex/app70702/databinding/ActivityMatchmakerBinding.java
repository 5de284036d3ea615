/*
 * Binds the matchmaker screen's back action, code image and account text to final fields of one
 * object. bind looks the three views up in order and either constructs the binding or throws,
 * naming the first view that is absent. The inflate overloads only create the tree and optionally
 * attach it before calling bind, so every path goes through the same checks.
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

import com.pelmevex.app70702.R;

/**
 * Binding for activity_matchmaker: the matchmaker's page (back button, QR code, WeChat account).
 */
public final class ActivityMatchmakerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageView ivCodeMatchmaker;

  @NonNull
  public final TextView tvWxAccount;

  /**
   * Private; bind passes the three views here only after each one has been found.
   */
  private ActivityMatchmakerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull ImageView ivCodeMatchmaker, @NonNull TextView tvWxAccount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivCodeMatchmaker = ivCodeMatchmaker;
    this.tvWxAccount = tvWxAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind cast to LinearLayout; the three fields are views found below it.
    return rootView;
  }

  @NonNull
  public static ActivityMatchmakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchmakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is this layout's root and not the parent; the
    // optional attach happens next.
    View root = inflater.inflate(R.layout.activity_matchmaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchmakerBinding bind(@NonNull View rootView) {
    int id;
    // The order here decides the error: with btn_back absent, id stays at btn_back even if the
    // other two views are also missing.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_code_matchmaker;
      ImageView ivCodeMatchmaker = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeMatchmaker == null) {
        break missingId;
      }

      id = R.id.tv_wx_account;
      TextView tvWxAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvWxAccount == null) {
        break missingId;
      }

      // Constructing here means all three lookups succeeded; a root that is not a LinearLayout
      // fails on the cast with ClassCastException.
      return new ActivityMatchmakerBinding((LinearLayout) rootView, btnBack, ivCodeMatchmaker,
          tvWxAccount);
    }
    // The numeric id is turned into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
