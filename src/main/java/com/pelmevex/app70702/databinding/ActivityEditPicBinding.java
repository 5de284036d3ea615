/*
 * Gathers twenty-one views of the picture editing screen under a RelativeLayout root: an IMGView,
 * an IMGColorGroup, several LinearLayout containers, and text and image controls. bind finds each
 * one in a fixed order, stops at the first that is absent, and reports it by resource name; it
 * builds the binding only when all are found. The inflate overloads create the tree and always end
 * in bind, so an instance never holds a null field. The binding only holds references, and all
 * changes to the views are made through its fields by its callers.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.photo.editpic.view.IMGColorGroup;
import com.pelmevex.app70702.activity.photo.editpic.view.IMGView;

/**
 * Binding for activity_edit_pic: the picture editor (IMGView) with its doodle, mosaic and crop panels and the mode bar.
 */
public final class ActivityEditPicBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, unlike most other screens in this package, so getRoot and
   * the cast in bind use that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView btnUndo;

  @NonNull
  public final LinearLayout clipLayout;

  /**
   * The layout must put exactly this class, or a subclass, under color_group, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final IMGColorGroup colorGroup;

  @NonNull
  public final LinearLayout doodleLayout;

  @NonNull
  public final IMGView imgView;

  @NonNull
  public final TextView ivClubCancel;

  @NonNull
  public final TextView ivClubFinish;

  @NonNull
  public final TextView ivFinishActivty;

  /**
   * ivRotate, like the other iv entries in this class, is a TextView, so TextView methods apply to
   * it and ImageView ones do not.
   */
  @NonNull
  public final TextView ivRotate;

  @NonNull
  public final LinearLayout mosaicLayout;

  @NonNull
  public final LinearLayout panelLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tuya;

  @NonNull
  public final TextView tvClub;

  @NonNull
  public final TextView tvLastFinish;

  @NonNull
  public final TextView tvMask;

  /**
   * Typed ImageView while the neighbouring tv entries are TextView, so calling setText on it does
   * not compile.
   */
  @NonNull
  public final ImageView tvMskBack;

  @NonNull
  public final TextView tvMskStyleOne;

  @NonNull
  public final TextView tvMskStyleTwo;

  @NonNull
  public final TextView tvOriginal;

  /**
   * Takes the twenty-one views in the same order bind finds them; only bind calls it.
   */
  private ActivityEditPicBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLayout, @NonNull ImageView btnUndo, @NonNull LinearLayout clipLayout, @NonNull IMGColorGroup colorGroup, @NonNull LinearLayout doodleLayout, @NonNull IMGView imgView, @NonNull TextView ivClubCancel, @NonNull TextView ivClubFinish, @NonNull TextView ivFinishActivty, @NonNull TextView ivRotate, @NonNull LinearLayout mosaicLayout, @NonNull LinearLayout panelLayout, @NonNull LinearLayout topLayout, @NonNull TextView tuya, @NonNull TextView tvClub, @NonNull TextView tvLastFinish, @NonNull TextView tvMask, @NonNull ImageView tvMskBack, @NonNull TextView tvMskStyleOne, @NonNull TextView tvMskStyleTwo, @NonNull TextView tvOriginal) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnUndo = btnUndo;
    this.clipLayout = clipLayout;
    this.colorGroup = colorGroup;
    this.doodleLayout = doodleLayout;
    this.imgView = imgView;
    this.ivClubCancel = ivClubCancel;
    this.ivClubFinish = ivClubFinish;
    this.ivFinishActivty = ivFinishActivty;
    this.ivRotate = ivRotate;
    this.mosaicLayout = mosaicLayout;
    this.panelLayout = panelLayout;
    this.topLayout = topLayout;
    this.tuya = tuya;
    this.tvClub = tvClub;
    this.tvLastFinish = tvLastFinish;
    this.tvMask = tvMask;
    this.tvMskBack = tvMskBack;
    this.tvMskStyleOne = tvMskStyleOne;
    this.tvMskStyleTwo = tvMskStyleTwo;
    this.tvOriginal = tvOriginal;
  }

  /**
   * Returns the RelativeLayout that holds every field of this binding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are ignored until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that inflate returns the new root; with true, LayoutInflater
    // returns the parent and bind would receive it instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_edit_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPicBinding bind(@NonNull View rootView) {
    int id;
    // One labeled block covers all twenty-one lookups. A break skips the return and falls through
    // to the error path with id set to the view that was not found. For example, if mosaic_layout
    // is absent, the first ten lookups succeed, id is left at mosaic_layout, and panel_layout
    // onward is never searched.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      ImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.clip_layout;
      LinearLayout clipLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipLayout == null) {
        break missingId;
      }

      id = R.id.color_group;
      IMGColorGroup colorGroup = ViewBindings.findChildViewById(rootView, id);
      if (colorGroup == null) {
        break missingId;
      }

      id = R.id.doodle_layout;
      LinearLayout doodleLayout = ViewBindings.findChildViewById(rootView, id);
      if (doodleLayout == null) {
        break missingId;
      }

      id = R.id.img_view;
      // The generic lookup is returned as IMGView, so a view of another class at img_view fails on
      // this assignment, before the null check is reached.
      IMGView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.iv_club_cancel;
      TextView ivClubCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivClubCancel == null) {
        break missingId;
      }

      id = R.id.iv_club_finish;
      TextView ivClubFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivClubFinish == null) {
        break missingId;
      }

      id = R.id.iv_finish_activty;
      TextView ivFinishActivty = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishActivty == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      TextView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.mosaic_layout;
      LinearLayout mosaicLayout = ViewBindings.findChildViewById(rootView, id);
      if (mosaicLayout == null) {
        break missingId;
      }

      id = R.id.panel_layout;
      LinearLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tuya;
      TextView tuya = ViewBindings.findChildViewById(rootView, id);
      if (tuya == null) {
        break missingId;
      }

      id = R.id.tv_club;
      TextView tvClub = ViewBindings.findChildViewById(rootView, id);
      if (tvClub == null) {
        break missingId;
      }

      id = R.id.tv_last_finish;
      TextView tvLastFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvLastFinish == null) {
        break missingId;
      }

      id = R.id.tv_mask;
      TextView tvMask = ViewBindings.findChildViewById(rootView, id);
      if (tvMask == null) {
        break missingId;
      }

      id = R.id.tv_msk_back;
      ImageView tvMskBack = ViewBindings.findChildViewById(rootView, id);
      if (tvMskBack == null) {
        break missingId;
      }

      id = R.id.tv_msk_style_one;
      TextView tvMskStyleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvMskStyleOne == null) {
        break missingId;
      }

      id = R.id.tv_msk_style_two;
      TextView tvMskStyleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvMskStyleTwo == null) {
        break missingId;
      }

      id = R.id.tv_original;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails if bind is given some other root, such as a view that
      // merely contains this layout.
      return new ActivityEditPicBinding((RelativeLayout) rootView, bottomLayout, btnUndo, clipLayout, colorGroup, doodleLayout, imgView, ivClubCancel, ivClubFinish, ivFinishActivty, ivRotate, mosaicLayout, panelLayout, topLayout, tuya, tvClub, tvLastFinish, tvMask, tvMskBack, tvMskStyleOne, tvMskStyleTwo, tvOriginal);
    }
    // Converts the missing numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
