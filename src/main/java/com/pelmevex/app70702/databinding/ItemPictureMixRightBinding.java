/*
 * Binds the views of the item_picture_mix_right layout to final, typed fields, using the same
 * inflate-then-bind flow as the other bindings. It holds one more ImageView, ivSubscript12, than
 * the left variant. Both inflate overloads end in bind. bind walks every required ID in a fixed
 * order and builds the instance only when all are found. Otherwise it throws at the first absent
 * view, so no half-filled binding is ever returned. Apart from those references, which all come
 * from one tree, the class keeps no state.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app70702.wedgit.CustomSubscript;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemPictureMixRightBinding implements ViewBinding {
  /**
   * Same object as the view handed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGoods1;

  @NonNull
  public final ConstraintLayout clGoods2;

  @NonNull
  public final ConstraintLayout clGoods3;

  @NonNull
  public final CustomSubscript csSubscript11;

  @NonNull
  public final CustomSubscript csSubscript12;

  @NonNull
  public final CustomSubscript csSubscript13;

  /**
   * The Guideline fields are required too, so removing one from the layout makes bind throw even
   * though it is never visible.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guidelineHor;

  @NonNull
  public final ImageView ivSubscript1;

  /**
   * Field absent from the left variant; it is looked up between ivSubscript1 and ivSubscript2 and
   * passed to the constructor in that same position.
   */
  @NonNull
  public final ImageView ivSubscript12;

  @NonNull
  public final ImageView ivSubscript2;

  @NonNull
  public final ImageView ivSubscript3;

  /**
   * Typed as View, so the element with this ID may be of any view class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final SimpleDraweeView smvImage1;

  @NonNull
  public final SimpleDraweeView smvImage2;

  @NonNull
  public final SimpleDraweeView smvImage3;

  @NonNull
  public final ClassicModuleTopView top;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Only bind calls this private constructor, after checking every argument for null. Its
   * parameter list, including ivSubscript12 after ivSubscript1, must stay in step with the call at
   * the end of bind.
   */
  private ItemPictureMixRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGoods1, @NonNull ConstraintLayout clGoods2,
      @NonNull ConstraintLayout clGoods3, @NonNull CustomSubscript csSubscript11,
      @NonNull CustomSubscript csSubscript12, @NonNull CustomSubscript csSubscript13,
      @NonNull Guideline guideline, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull Guideline guidelineHor, @NonNull ImageView ivSubscript1,
      @NonNull ImageView ivSubscript12, @NonNull ImageView ivSubscript2,
      @NonNull ImageView ivSubscript3, @NonNull View line, @NonNull SimpleDraweeView smvImage1,
      @NonNull SimpleDraweeView smvImage2, @NonNull SimpleDraweeView smvImage3,
      @NonNull ClassicModuleTopView top, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2,
      @NonNull TextView tvDesc3, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.clGoods1 = clGoods1;
    this.clGoods2 = clGoods2;
    this.clGoods3 = clGoods3;
    this.csSubscript11 = csSubscript11;
    this.csSubscript12 = csSubscript12;
    this.csSubscript13 = csSubscript13;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guidelineHor = guidelineHor;
    this.ivSubscript1 = ivSubscript1;
    this.ivSubscript12 = ivSubscript12;
    this.ivSubscript2 = ivSubscript2;
    this.ivSubscript3 = ivSubscript3;
    this.line = line;
    this.smvImage1 = smvImage1;
    this.smvImage2 = smvImage2;
    this.smvImage3 = smvImage3;
    this.top = top;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root cast in bind, so a layout whose top element is not a ConstraintLayout fails
    // with ClassCastException in bind and never gets here.
    return rootView;
  }

  @NonNull
  public static ItemPictureMixRightBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater cannot build LayoutParams from the root's layout_
    // attributes, so the caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureMixRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot in every case so the call returns the layout's own root; a
    // non-null parent only shapes its LayoutParams, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_picture_mix_right, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true, since addView is called on it
      // directly; the root goes to the end of the parent's children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any view whose subtree holds these IDs. findViewById checks the root and then its
   * descendants, returning the first view with each ID.
   */
  @NonNull
  public static ItemPictureMixRightBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so the error after an early break names exactly the
    // view that was missing.
    int id;
    // Labeled block as one exit point: every null result breaks straight to the throw, and only a
    // full set of found views reaches the return.
    missingId: {
      // The generic findViewById result is cast to the local's type on assignment, so a view of
      // the wrong class under this ID raises ClassCastException instead of the missing-view error.
      id = R.id.cl_goods1;
      ConstraintLayout clGoods1 = rootView.findViewById(id);
      if (clGoods1 == null) {
        break missingId;
      }

      id = R.id.cl_goods2;
      ConstraintLayout clGoods2 = rootView.findViewById(id);
      if (clGoods2 == null) {
        break missingId;
      }

      id = R.id.cl_goods3;
      ConstraintLayout clGoods3 = rootView.findViewById(id);
      if (clGoods3 == null) {
        break missingId;
      }

      id = R.id.cs_subscript11;
      CustomSubscript csSubscript11 = rootView.findViewById(id);
      if (csSubscript11 == null) {
        break missingId;
      }

      id = R.id.cs_subscript12;
      CustomSubscript csSubscript12 = rootView.findViewById(id);
      if (csSubscript12 == null) {
        break missingId;
      }

      id = R.id.cs_subscript13;
      CustomSubscript csSubscript13 = rootView.findViewById(id);
      if (csSubscript13 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline_hor;
      Guideline guidelineHor = rootView.findViewById(id);
      if (guidelineHor == null) {
        break missingId;
      }

      id = R.id.iv_subscript1;
      ImageView ivSubscript1 = rootView.findViewById(id);
      if (ivSubscript1 == null) {
        break missingId;
      }

      // Checked like every other ID; a right-hand layout without iv_subscript12 fails here, even
      // if all the views the left variant needs are present.
      id = R.id.iv_subscript12;
      ImageView ivSubscript12 = rootView.findViewById(id);
      if (ivSubscript12 == null) {
        break missingId;
      }

      id = R.id.iv_subscript2;
      ImageView ivSubscript2 = rootView.findViewById(id);
      if (ivSubscript2 == null) {
        break missingId;
      }

      id = R.id.iv_subscript3;
      ImageView ivSubscript3 = rootView.findViewById(id);
      if (ivSubscript3 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.smv_image1;
      SimpleDraweeView smvImage1 = rootView.findViewById(id);
      if (smvImage1 == null) {
        break missingId;
      }

      id = R.id.smv_image2;
      SimpleDraweeView smvImage2 = rootView.findViewById(id);
      if (smvImage2 == null) {
        break missingId;
      }

      id = R.id.smv_image3;
      SimpleDraweeView smvImage3 = rootView.findViewById(id);
      if (smvImage3 == null) {
        break missingId;
      }

      id = R.id.top;
      ClassicModuleTopView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView tvDesc1 = rootView.findViewById(id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = rootView.findViewById(id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_desc3;
      TextView tvDesc3 = rootView.findViewById(id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // Casts the root instead of looking it up and passes the found views in the constructor's
      // parameter order.
      return new ItemPictureMixRightBinding((ConstraintLayout) rootView, clGoods1, clGoods2,
          clGoods3, csSubscript11, csSubscript12, csSubscript13, guideline, guideline1, guideline2,
          guidelineHor, ivSubscript1, ivSubscript12, ivSubscript2, ivSubscript3, line, smvImage1,
          smvImage2, smvImage3, top, tvDesc1, tvDesc2, tvDesc3, tvTitle1, tvTitle2, tvTitle3);
    }
    // Gives the full package:type/entry name of the missing ID, for example
    // com.pelmevex.app70702:id/iv_subscript12, to make the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need not catch it; it signals that the inflated layout does not hold a
    // view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
