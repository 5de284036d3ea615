/*
 * Holds typed references to the views of the activity_pay_dating layout, so callers read fields
 * instead of repeating id lookups. inflate builds the layout from R.layout.activity_pay_dating and
 * passes its root to bind. bind looks up each required child by id and calls the constructor only
 * when every one is found. The constructor stores them in final fields. bind casts the root to
 * FrameLayout and throws a NullPointerException naming the first id it cannot find, and getRoot
 * hands back that same root.
 */
package com.pelmevex.app70702.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app70702.R;
import com.cyrofen.base.wedgit.CustomRecyclerView;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.rlayout.RLinearLayout;

/**
 * Implements ViewBinding, whose one required method is getRoot. Every other field is public final
 * and set once in the constructor, so a binding always points at the views of the single layout
 * copy it was built from; each newly inflated copy needs its own binding.
 */
public final class ActivityPayDatingBinding implements ViewBinding {
  /**
   * The inflated top-level view. bind casts it to FrameLayout, so the layout's root element must
   * be a FrameLayout or a subclass; otherwise bind throws ClassCastException even after every
   * child lookup has succeeded.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound to R.id.iv_avatar_pay_dating and typed as RImageView. If the layout gives that id to a
   * view of another type, bind fails with ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final RImageView avatarPayDating;

  /**
   * Bound to R.id.iv_check_agreement_vip. The field name does not follow the id spelling, so
   * search by id rather than by field name when renaming views in the layout.
   */
  @NonNull
  public final ImageView checkAgreementIcon;

  /**
   * Bound to R.id.iv_openpay_dating, another field whose name differs from its id.
   */
  @NonNull
  public final ImageView openpayIcon;

  @NonNull
  public final ImageView timevipIcon;

  @NonNull
  public final ImageView yearvipIcon;

  @NonNull
  public final RLinearLayout desTimevipLayout;

  @NonNull
  public final RLinearLayout desYearvipLayout;

  /**
   * Bound to R.id.ll_menu_pay_dating.
   */
  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final LinearLayout timevipLayout;

  @NonNull
  public final LinearLayout timevipPriceLayout;

  @NonNull
  public final LinearLayout vipLayout;

  @NonNull
  public final LinearLayout yearvipLayout;

  @NonNull
  public final LinearLayout yearvipPriceLayout;

  /**
   * Bound to R.id.rl_back_pay_dating.
   */
  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout monthCardLayout;

  @NonNull
  public final RelativeLayout quarterCardLayout;

  @NonNull
  public final RelativeLayout time10CardLayout;

  @NonNull
  public final RelativeLayout time5CardLayout;

  @NonNull
  public final RelativeLayout timeCardLayout;

  @NonNull
  public final RelativeLayout yearCardLayout;

  /**
   * Bound to R.id.rv_yearvip_detail and typed as CustomRecyclerView, so the layout must declare
   * that exact class or a subclass for the id.
   */
  @NonNull
  public final CustomRecyclerView yearvipDetailList;

  @NonNull
  public final TextView titlePayDating;

  @NonNull
  public final TextView agreementVipText;

  @NonNull
  public final TextView currentValidityTimeText;

  /**
   * Bound to R.id.tv_monthCard_monthlyAverage_price. Ids in this layout mix camelCase and
   * underscores, and the ids used in bind must match the XML spelling exactly, or the generated
   * R.id constants will not exist.
   */
  @NonNull
  public final TextView monthCardMonthlyAveragePrice;

  @NonNull
  public final TextView monthCardName;

  @NonNull
  public final TextView monthCardPrice;

  @NonNull
  public final TextView namePayDating;

  @NonNull
  public final TextView numCardPayPrivileges;

  @NonNull
  public final TextView quarterCardMonthlyAveragePrice;

  @NonNull
  public final TextView quarterCardName;

  @NonNull
  public final TextView quarterCardPrice;

  /**
   * Bound to R.id.tv_time10_average_price. The time-card ids drop the monthlyAverage wording that
   * the month, quarter and year ids use.
   */
  @NonNull
  public final TextView time10AveragePrice;

  @NonNull
  public final TextView time10CardName;

  @NonNull
  public final TextView time10Price;

  @NonNull
  public final TextView time5AveragePrice;

  @NonNull
  public final TextView time5CardName;

  @NonNull
  public final TextView time5Price;

  @NonNull
  public final TextView timeAveragePrice;

  @NonNull
  public final TextView timeCardName;

  @NonNull
  public final TextView timePrice;

  @NonNull
  public final TextView timevipPayDatingText;

  @NonNull
  public final TextView yearCardMonthlyAveragePrice;

  @NonNull
  public final TextView yearCardName;

  @NonNull
  public final TextView yearCardPrice;

  @NonNull
  public final TextView yearvipPayDatingText;

  /**
   * Takes every view already looked up and only stores them, with no null or type checks of its
   * own; bind supplies the checks. Many parameters share the TextView type, so swapping two
   * arguments here or in bind still compiles but binds the wrong views. Keep the order identical
   * to the call in bind.
   */
  public ActivityPayDatingBinding(@NonNull FrameLayout rootView,
      @NonNull RImageView avatarPayDating, @NonNull ImageView checkAgreementIcon,
      @NonNull ImageView openpayIcon, @NonNull ImageView timevipIcon,
      @NonNull ImageView yearvipIcon, @NonNull RLinearLayout desTimevipLayout,
      @NonNull RLinearLayout desYearvipLayout, @NonNull LinearLayout menuLayout,
      @NonNull LinearLayout timevipLayout, @NonNull LinearLayout timevipPriceLayout,
      @NonNull LinearLayout vipLayout, @NonNull LinearLayout yearvipLayout,
      @NonNull LinearLayout yearvipPriceLayout, @NonNull RelativeLayout backLayout,
      @NonNull RelativeLayout monthCardLayout, @NonNull RelativeLayout quarterCardLayout,
      @NonNull RelativeLayout time10CardLayout, @NonNull RelativeLayout time5CardLayout,
      @NonNull RelativeLayout timeCardLayout, @NonNull RelativeLayout yearCardLayout,
      @NonNull CustomRecyclerView yearvipDetailList, @NonNull TextView titlePayDating,
      @NonNull TextView agreementVipText, @NonNull TextView currentValidityTimeText,
      @NonNull TextView monthCardMonthlyAveragePrice, @NonNull TextView monthCardName,
      @NonNull TextView monthCardPrice, @NonNull TextView namePayDating,
      @NonNull TextView numCardPayPrivileges, @NonNull TextView quarterCardMonthlyAveragePrice,
      @NonNull TextView quarterCardName, @NonNull TextView quarterCardPrice,
      @NonNull TextView time10AveragePrice, @NonNull TextView time10CardName,
      @NonNull TextView time10Price, @NonNull TextView time5AveragePrice,
      @NonNull TextView time5CardName, @NonNull TextView time5Price,
      @NonNull TextView timeAveragePrice, @NonNull TextView timeCardName,
      @NonNull TextView timePrice, @NonNull TextView timevipPayDatingText,
      @NonNull TextView yearCardMonthlyAveragePrice, @NonNull TextView yearCardName,
      @NonNull TextView yearCardPrice, @NonNull TextView yearvipPayDatingText) {
    // Each parameter is copied into the matching final field, which cannot be reassigned after
    // this constructor returns.
    this.rootView = rootView;
    this.avatarPayDating = avatarPayDating;
    this.checkAgreementIcon = checkAgreementIcon;
    this.openpayIcon = openpayIcon;
    this.timevipIcon = timevipIcon;
    this.yearvipIcon = yearvipIcon;
    this.desTimevipLayout = desTimevipLayout;
    this.desYearvipLayout = desYearvipLayout;
    this.menuLayout = menuLayout;
    this.timevipLayout = timevipLayout;
    this.timevipPriceLayout = timevipPriceLayout;
    this.vipLayout = vipLayout;
    this.yearvipLayout = yearvipLayout;
    this.yearvipPriceLayout = yearvipPriceLayout;
    this.backLayout = backLayout;
    this.monthCardLayout = monthCardLayout;
    this.quarterCardLayout = quarterCardLayout;
    this.time10CardLayout = time10CardLayout;
    this.time5CardLayout = time5CardLayout;
    this.timeCardLayout = timeCardLayout;
    this.yearCardLayout = yearCardLayout;
    this.yearvipDetailList = yearvipDetailList;
    this.titlePayDating = titlePayDating;
    this.agreementVipText = agreementVipText;
    this.currentValidityTimeText = currentValidityTimeText;
    this.monthCardMonthlyAveragePrice = monthCardMonthlyAveragePrice;
    this.monthCardName = monthCardName;
    this.monthCardPrice = monthCardPrice;
    this.namePayDating = namePayDating;
    this.numCardPayPrivileges = numCardPayPrivileges;
    this.quarterCardMonthlyAveragePrice = quarterCardMonthlyAveragePrice;
    this.quarterCardName = quarterCardName;
    this.quarterCardPrice = quarterCardPrice;
    this.time10AveragePrice = time10AveragePrice;
    this.time10CardName = time10CardName;
    this.time10Price = time10Price;
    this.time5AveragePrice = time5AveragePrice;
    this.time5CardName = time5CardName;
    this.time5Price = time5Price;
    this.timeAveragePrice = timeAveragePrice;
    this.timeCardName = timeCardName;
    this.timePrice = timePrice;
    this.timevipPayDatingText = timevipPayDatingText;
    this.yearCardMonthlyAveragePrice = yearCardMonthlyAveragePrice;
    this.yearCardName = yearCardName;
    this.yearCardPrice = yearCardPrice;
    this.yearvipPayDatingText = yearvipPayDatingText;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout, so callers get the root without
   * a cast. It returns the same object bind received, not a copy.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayDatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. With no container, LayoutInflater does not turn
    // the root element's layout_ attributes into LayoutParams, so this suits setContentView-style
    // use where the window supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayDatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from the root's layout_
    // attributes. attachToRoot is always false here because, when true, LayoutInflater returns the
    // parent instead of the inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_pay_dating, parent, false);
    // Attaching is done by hand after inflation. A true attachToParent therefore requires a
    // non-null parent; with a null parent, this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, binding runs on the newly inflated root, so the
    // returned binding always describes this inflation.
    return bind(root);
  }

  /**
   * Can also bind a view tree that was inflated elsewhere, as long as it contains every id below.
   * Lookups run in a fixed order and stop at the first miss. For example, if only rl_time_card
   * were absent, the eighteen lookups before it succeed, id is left as R.id.rl_time_card, and
   * control leaves the block without trying the rest.
   */
  @NonNull
  public static ActivityPayDatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // A labeled block gives one shared exit for every missing view. A break skips the return
    // inside the block and falls through to the error code after it, so that code runs only when
    // some lookup returned null.
    missingId: {
      // ViewBindings.findChildViewById searches below rootView by id and returns null when no
      // match exists; the result is cast to the declared variable type.
      id = R.id.iv_avatar_pay_dating;
      RImageView avatarPayDating = ViewBindings.findChildViewById(rootView, id);
      if (avatarPayDating == null) {
        break missingId;
      }

      id = R.id.iv_check_agreement_vip;
      ImageView checkAgreementIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkAgreementIcon == null) {
        break missingId;
      }

      id = R.id.iv_openpay_dating;
      ImageView openpayIcon = ViewBindings.findChildViewById(rootView, id);
      if (openpayIcon == null) {
        break missingId;
      }

      id = R.id.iv_timevip_pay_dating;
      ImageView timevipIcon = ViewBindings.findChildViewById(rootView, id);
      if (timevipIcon == null) {
        break missingId;
      }

      id = R.id.iv_yearvip_pay_dating;
      ImageView yearvipIcon = ViewBindings.findChildViewById(rootView, id);
      if (yearvipIcon == null) {
        break missingId;
      }

      id = R.id.ll_des_timevip;
      RLinearLayout desTimevipLayout = ViewBindings.findChildViewById(rootView, id);
      if (desTimevipLayout == null) {
        break missingId;
      }

      id = R.id.ll_des_yearvip;
      RLinearLayout desYearvipLayout = ViewBindings.findChildViewById(rootView, id);
      if (desYearvipLayout == null) {
        break missingId;
      }

      id = R.id.ll_menu_pay_dating;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.ll_timevip_pay_dating;
      LinearLayout timevipLayout = ViewBindings.findChildViewById(rootView, id);
      if (timevipLayout == null) {
        break missingId;
      }

      id = R.id.ll_timevip_price_dating;
      LinearLayout timevipPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (timevipPriceLayout == null) {
        break missingId;
      }

      id = R.id.ll_vip_pay_dating;
      LinearLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.ll_yearvip_pay_dating;
      LinearLayout yearvipLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearvipLayout == null) {
        break missingId;
      }

      id = R.id.ll_yearvip_price_dating;
      LinearLayout yearvipPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearvipPriceLayout == null) {
        break missingId;
      }

      id = R.id.rl_back_pay_dating;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.rl_month_card;
      RelativeLayout monthCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthCardLayout == null) {
        break missingId;
      }

      id = R.id.rl_quarter_card;
      RelativeLayout quarterCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (quarterCardLayout == null) {
        break missingId;
      }

      id = R.id.rl_time10_card;
      RelativeLayout time10CardLayout = ViewBindings.findChildViewById(rootView, id);
      if (time10CardLayout == null) {
        break missingId;
      }

      id = R.id.rl_time5_card;
      RelativeLayout time5CardLayout = ViewBindings.findChildViewById(rootView, id);
      if (time5CardLayout == null) {
        break missingId;
      }

      id = R.id.rl_time_card;
      RelativeLayout timeCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeCardLayout == null) {
        break missingId;
      }

      id = R.id.rl_year_card;
      RelativeLayout yearCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearCardLayout == null) {
        break missingId;
      }

      id = R.id.rv_yearvip_detail;
      CustomRecyclerView yearvipDetailList = ViewBindings.findChildViewById(rootView, id);
      if (yearvipDetailList == null) {
        break missingId;
      }

      id = R.id.title_pay_dating;
      TextView titlePayDating = ViewBindings.findChildViewById(rootView, id);
      if (titlePayDating == null) {
        break missingId;
      }

      id = R.id.tv_agreement_vip;
      TextView agreementVipText = ViewBindings.findChildViewById(rootView, id);
      if (agreementVipText == null) {
        break missingId;
      }

      id = R.id.tv_current_validity_time;
      TextView currentValidityTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentValidityTimeText == null) {
        break missingId;
      }

      id = R.id.tv_monthCard_monthlyAverage_price;
      TextView monthCardMonthlyAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (monthCardMonthlyAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_month_card_name;
      TextView monthCardName = ViewBindings.findChildViewById(rootView, id);
      if (monthCardName == null) {
        break missingId;
      }

      id = R.id.tv_monthCard_price;
      TextView monthCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (monthCardPrice == null) {
        break missingId;
      }

      id = R.id.tv_name_pay_dating;
      TextView namePayDating = ViewBindings.findChildViewById(rootView, id);
      if (namePayDating == null) {
        break missingId;
      }

      id = R.id.tv_num_card_pay_privileges;
      TextView numCardPayPrivileges = ViewBindings.findChildViewById(rootView, id);
      if (numCardPayPrivileges == null) {
        break missingId;
      }

      id = R.id.tv_quarterCard_monthlyAverage_price;
      TextView quarterCardMonthlyAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (quarterCardMonthlyAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_quarter_card_name;
      TextView quarterCardName = ViewBindings.findChildViewById(rootView, id);
      if (quarterCardName == null) {
        break missingId;
      }

      id = R.id.tv_quarterCard_price;
      TextView quarterCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (quarterCardPrice == null) {
        break missingId;
      }

      id = R.id.tv_time10_average_price;
      TextView time10AveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (time10AveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_time10_card_name;
      TextView time10CardName = ViewBindings.findChildViewById(rootView, id);
      if (time10CardName == null) {
        break missingId;
      }

      id = R.id.tv_time10_price;
      TextView time10Price = ViewBindings.findChildViewById(rootView, id);
      if (time10Price == null) {
        break missingId;
      }

      id = R.id.tv_time5_average_price;
      TextView time5AveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (time5AveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_time5_card_name;
      TextView time5CardName = ViewBindings.findChildViewById(rootView, id);
      if (time5CardName == null) {
        break missingId;
      }

      id = R.id.tv_time5_price;
      TextView time5Price = ViewBindings.findChildViewById(rootView, id);
      if (time5Price == null) {
        break missingId;
      }

      id = R.id.tv_time_average_price;
      TextView timeAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (timeAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_time_card_name;
      TextView timeCardName = ViewBindings.findChildViewById(rootView, id);
      if (timeCardName == null) {
        break missingId;
      }

      id = R.id.tv_time_price;
      TextView timePrice = ViewBindings.findChildViewById(rootView, id);
      if (timePrice == null) {
        break missingId;
      }

      id = R.id.tv_timevip_pay_dating;
      TextView timevipPayDatingText = ViewBindings.findChildViewById(rootView, id);
      if (timevipPayDatingText == null) {
        break missingId;
      }

      id = R.id.tv_yearCard_monthlyAverage_price;
      TextView yearCardMonthlyAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (yearCardMonthlyAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_year_card_name;
      TextView yearCardName = ViewBindings.findChildViewById(rootView, id);
      if (yearCardName == null) {
        break missingId;
      }

      id = R.id.tv_yearCard_price;
      TextView yearCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (yearCardPrice == null) {
        break missingId;
      }

      id = R.id.tv_yearvip_pay_dating;
      TextView yearvipPayDatingText = ViewBindings.findChildViewById(rootView, id);
      if (yearvipPayDatingText == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null values. The cast of rootView happens here,
      // after the children are checked, so a missing child is reported before a wrong root type.
      return new ActivityPayDatingBinding((FrameLayout) rootView, avatarPayDating,
          checkAgreementIcon, openpayIcon, timevipIcon, yearvipIcon, desTimevipLayout,
          desYearvipLayout, menuLayout, timevipLayout, timevipPriceLayout, vipLayout,
          yearvipLayout, yearvipPriceLayout, backLayout, monthCardLayout, quarterCardLayout,
          time10CardLayout, time5CardLayout, timeCardLayout, yearCardLayout, yearvipDetailList,
          titlePayDating, agreementVipText, currentValidityTimeText, monthCardMonthlyAveragePrice,
          monthCardName, monthCardPrice, namePayDating, numCardPayPrivileges,
          quarterCardMonthlyAveragePrice, quarterCardName, quarterCardPrice, time10AveragePrice,
          time10CardName, time10Price, time5AveragePrice, time5CardName, time5Price,
          timeAveragePrice, timeCardName, timePrice, timevipPayDatingText,
          yearCardMonthlyAveragePrice, yearCardName, yearCardPrice, yearvipPayDatingText);
    }
    // Turns the id of the failed lookup into its full resource name, in the package:type/entry
    // form used by Resources.getResourceName, so the message names the exact view. The id comes
    // from R, so the name can be resolved against the app's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException carrying that resource name,
    // never as a binding with null fields, so every field of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
