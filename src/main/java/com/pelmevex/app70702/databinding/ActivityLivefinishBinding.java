/*
 * Holds the views of the host's end-of-live screen, all looked up once in the private constructor.
 * bind only casts the root and constructs the binding. Unlike the bindings here that check each
 * id, this one stores whatever findViewById returns, and inflate always inflates with no parent.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app70702.R;

/**
 * Binding for activity_livefinish: the host's page when a live has ended (the stream's figures).
 */
public final class ActivityLivefinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackLivefinish;

  @NonNull
  public final ImageView ivAvatarLivefinish;

  @NonNull
  public final TextView tvCountLivefinish;

  @NonNull
  public final TextView tvDurationLivefinish;

  @NonNull
  public final TextView tvHotLivefinish;

  @NonNull
  public final TextView tvLookLivefinish;

  @NonNull
  public final TextView tvGiftLivefinish;

  @NonNull
  public final Button btnBackLivefinish;

  /**
   * Lookups run in field order and search the whole tree below rootView, so views nested inside
   * containers are found too.
   */
  private ActivityLivefinishBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.ivBackLivefinish = rootView.findViewById(R.id.iv_back_livefinish);
    this.ivAvatarLivefinish = rootView.findViewById(R.id.iv_avatar_livefinish);
    this.tvCountLivefinish = rootView.findViewById(R.id.tv_count_livefinish);
    this.tvDurationLivefinish = rootView.findViewById(R.id.tv_duration_livefinish);
    this.tvHotLivefinish = rootView.findViewById(R.id.tv_hot_livefinish);
    this.tvLookLivefinish = rootView.findViewById(R.id.tv_look_livefinish);
    this.tvGiftLivefinish = rootView.findViewById(R.id.tv_gift_livefinish);
    this.btnBackLivefinish = rootView.findViewById(R.id.btn_back_livefinish);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivefinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached, and its layout_ attributes take effect only once
    // the caller adds it to a container.
    return bind(inflater.inflate(R.layout.activity_livefinish, null, false));
  }

  @NonNull
  public static ActivityLivefinishBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout; the constructor then does all
    // the lookups.
    return new ActivityLivefinishBinding((LinearLayout) rootView);
  }
}
