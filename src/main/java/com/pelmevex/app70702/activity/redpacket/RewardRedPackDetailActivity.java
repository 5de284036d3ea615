/*
 * Shows the detail screen for one received red packet, built from an EnvelopeDetail passed in the
 * intent. init picks one of three layouts: a story banner, a plain header, or a custom-cover
 * header. It sizes the header from the screen width and attaches the body to a MoveGroupView, then
 * fills the reward, coupon, expiry, footer and link views from the detail's fields. The
 * MoveGroupView listener crossfades the cover image against the story banner as progress is
 * reported, and it stops or restarts banner looping on open and close. navToActivity stores a
 * static callback, which onDestroy fires once with an empty string and then clears.
 */
package com.pelmevex.app70702.activity.redpacket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.activity.My.RedPacketListActivity;
import com.pelmevex.app70702.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app70702.activity.coupon.CouponDesActivity;
import com.pelmevex.app70702.util.LinkOpener;
import com.pelmevex.app70702.wedgit.AlignedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qfui.banner.indicator.NormalIndicator;
import com.qfui.banner.view.BannerViewPager;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.entity.my.EnvelopeDetail;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.SpanUtils;
import com.wangjing.utilslibrary.StringUtils;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.jessyan.autosize.internal.CustomAdapt;

import callback.DataCallback;

import user.UserManager;

/**
 * All views are public fields bound once in init. The click handler and the MoveGroupView listener
 * read them later, so the findViewById calls must run before any of those listeners are
 * registered.
 */
public class RewardRedPackDetailActivity extends BaseActivity implements View.OnClickListener, CustomAdapt {
    public RelativeLayout topLayout;
    public MoveGroupView moveGroupView;
    public RelativeLayout bodyLayout;
    public ImageView backButton;
    /**
     * Screen width in pixels, read once in init. Every proportional size below scales from it; for
     * example, 1080 gives an 810 px header in the story layout and a 486 px header otherwise.
     */
    public int screenWidth = 0;
    public ImageView shareButton;
    public AlignedImageView bgImage;
    public ImageView loggerImage;
    public ImageView blueImage;
    public ImageView brandNameImage;
    public RelativeLayout topBodyLayout;
    public RelativeLayout brandNameLayout;
    public TextView brandDescText;
    public TextView awardDescText;
    public TextView brandNameText;
    public TextView packetNameText;
    public LinearLayout bottomLayout;
    public TextView awardNameMiddleText;
    public TextView otherAwardText;
    public TextView replyText;
    public TextView expireText;
    public LinearLayout goToAccountLayout;
    public TextView moneyText;
    public TextView storyDescText;
    public TextView storyTitleText;
    public BannerViewPager banner;
    public NormalIndicator indicator;
    /**
     * Read from the "data" intent extra in init and dereferenced without a null check, so the
     * activity must be launched with that extra, as navToActivity does.
     */
    public EnvelopeDetail envelopeDetail;
    public LinearLayout redCouponLayout;
    public TextView redCouponPriceText;
    public TextView redCouponNameText;
    public TextView redCouponDesText;
    public RelativeLayout historyLayout;
    /**
     * Static, so it outlives the activity instance and is shared by all instances. A second
     * navToActivity call replaces any pending callback, and the first instance to reach onDestroy
     * consumes it.
     */
    public static DataCallback<String> dataListener;
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reward_red_pack_detail);
        setSlideBack();
        // The loading view shown here is dismissed by getData, which is the last call in init.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        screenWidth = DensityUtil.getScreenWidth(ActivityUtil.getTopActivity());
        topLayout = findViewById(R.id.rl_top);
        goToAccountLayout = findViewById(R.id.tv_go_to_account);
        shareButton = findViewById(R.id.iv_share);
        brandNameImage = findViewById(R.id.iv_brand_name);
        storyTitleText = findViewById(R.id.tv_story_title);
        bodyLayout = findViewById(R.id.ll_body);
        bottomLayout = findViewById(R.id.ll_bottom_body);
        backButton = findViewById(R.id.iv_back);
        bgImage = findViewById(R.id.iv_pic_bg);
        loggerImage = findViewById(R.id.iv_logger);
        blueImage = findViewById(R.id.iv_pic_blue);
        moveGroupView = findViewById(R.id.move_group_view);
        topBodyLayout = findViewById(R.id.rl_top_body);
        historyLayout = findViewById(R.id.rl_history);
        brandNameLayout = findViewById(R.id.rl_brand_name);
        brandDescText = findViewById(R.id.tv_brand_desc);
        storyDescText = findViewById(R.id.tv_story_desc);
        awardDescText = findViewById(R.id.tv_award_desc);
        brandNameText = findViewById(R.id.tv_brand_name);
        packetNameText = findViewById(R.id.tv_packet_name);
        awardNameMiddleText = findViewById(R.id.tv_award_name_middle);
        otherAwardText = findViewById(R.id.tv_other_jiangli);
        replyText = findViewById(R.id.tv_reply_jiangli);
        expireText = findViewById(R.id.tv_expire);
        goToAccountLayout = findViewById(R.id.tv_go_to_account);
        moneyText = findViewById(R.id.tv_money);
        banner = findViewById(R.id.banner);
        indicator = findViewById(R.id.indicator_item_headline);
        // Deserialized before the remaining views are bound; every branch after the bindings reads
        // it.
        envelopeDetail = (EnvelopeDetail) getIntent().getSerializableExtra("data");
        redCouponLayout = findViewById(R.id.ll_red_coupon);
        redCouponPriceText = findViewById(R.id.tv_price_red_coupon);
        redCouponNameText = findViewById(R.id.tv_name_red_coupon);
        redCouponDesText = findViewById(R.id.tv_des_red_coupon);
        awardNameMiddleText.getPaint().setFakeBoldText(true);
        // The cover starts fully opaque. The story layout sets it to 0 so the banner shows first,
        // and onProgress later drives it between 0 and 1.
        bgImage.setAlpha(1);
        // Story items decide the layout. A non-empty list gets the banner header at 75% of screen
        // width; otherwise the header is 45% and custom_cover chooses how the body is attached.
        if (envelopeDetail.getStory_items() != null && envelopeDetail.getStory_items().size() > 0) {
            // The attach arguments differ per branch: 2 and 0 here; 0 and a negative offset of 30%
            // of screen width with no custom cover (-324 at 1080); and 1 and 0 with a custom
            // cover.
            moveGroupView.attach(bodyLayout, 2, 0);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
            layoutParams.height = (int) (screenWidth * 0.75);
            topBodyLayout.setLayoutParams(layoutParams);
            brandNameImage.setVisibility(View.VISIBLE);
            // adjustBannerLayout casts the first story item to MyImage and sizes the banner from
            // the list, so it runs only in this branch, where the list is known to be non-empty.
            adjustBannerLayout();
            // These lines apply the same state as the listener's open(), so the story screen
            // starts as if the body were already opened, with the cover hidden behind the banner.
            brandNameLayout.setVisibility(View.GONE);
            bottomLayout.setAlpha(0.5f);
            banner.stopLoop();
            bgImage.setAlpha(0);
            // Tapping the dimmed bottom area collapses an expanded body; when the body is not
            // expanded the tap does nothing.
            bottomLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moveGroupView.isExpanded()) {
                        moveGroupView.collapse();
                    }
                }
            });
        } else {
            brandNameImage.setVisibility(View.GONE);
            // A custom_cover of 0 also hides the brand-name row, which stays visible when a custom
            // cover is set.
            if (envelopeDetail.getCustom_cover() == 0) {
                brandNameLayout.setVisibility(View.GONE);
                moveGroupView.attach(bodyLayout, 0, -(int) (DensityUtil.getScreenWidth(ActivityUtil.getTopActivity()) * 0.3));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
                layoutParams.height = (int) (screenWidth * 0.45);
                topBodyLayout.setLayoutParams(layoutParams);
            } else {
                moveGroupView.attach(bodyLayout, 1, 0);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
                layoutParams.height = (int) (screenWidth * 0.45);
                topBodyLayout.setLayoutParams(layoutParams);
            }
        }
        // Any text set here can be replaced later by the coupon's expiry text when an award coupon
        // is present.
        if (StringUtils.isEmpty(envelopeDetail.getAward_desc())) {
            awardDescText.setVisibility(View.GONE);
        } else {
            awardDescText.setVisibility(View.VISIBLE);
            awardDescText.setText(envelopeDetail.getAward_desc());
        }
        // The logo is hidden only when both the coupon's store icon and the brand logo are empty.
        // When both exist the store icon wins, and either one is drawn with 3 dp rounded corners.
        if ((envelopeDetail.getAward_coupon() == null || TextUtils.isEmpty(envelopeDetail.getAward_coupon().getStore_icon())) && StringUtils.isEmpty(envelopeDetail.getBrand_logo())) {
            loggerImage.setVisibility(View.GONE);
        } else {
            loggerImage.setVisibility(View.VISIBLE);
            if (envelopeDetail.getAward_coupon() != null && !TextUtils.isEmpty(envelopeDetail.getAward_coupon().getStore_icon())) {
                Glide.with(mContext)
                        .load(envelopeDetail.getAward_coupon().getStore_icon() + "")
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtil.dp2px(mContext, 3), 0))).into(loggerImage);

            } else {
                Glide.with(mContext)
                        .load(envelopeDetail.getBrand_logo() + "")
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtil.dp2px(mContext, 3), 0))).into(loggerImage);
            }
        }
        // INVISIBLE rather than GONE keeps the story text's space; adjustBannerLayout positions
        // this view by its bottom margin.
        if (StringUtils.isEmpty(envelopeDetail.getStory_desc())) {
            storyDescText.setVisibility(View.INVISIBLE);
        } else {
            storyDescText.setVisibility(View.VISIBLE);
            storyDescText.setText(envelopeDetail.getStory_desc());
        }
        if (StringUtils.isEmpty(envelopeDetail.getBrand_name())) { //没有品牌名称时使用应用名称
            brandNameText.setText(getResources().getString(R.string.app_name));
        } else {
            brandNameText.setText(envelopeDetail.getBrand_name());
        }

        if (StringUtils.isEmpty(envelopeDetail.getStory_title())) {
            storyTitleText.setVisibility(View.GONE);
        } else {
            storyTitleText.setVisibility(View.VISIBLE);
            storyTitleText.setText(envelopeDetail.getStory_title());
        }
        // With a coupon, the two header lines come from the coupon's remark and name. Without one,
        // brandDescText shows the packet name and packetNameText shows the brand description.
        if (envelopeDetail.getAward_coupon() != null) {
            brandDescText.setText(envelopeDetail.getAward_coupon().getRemark());
            packetNameText.setText(envelopeDetail.getAward_coupon().getName());
        } else {
            brandDescText.setText(envelopeDetail.getPacketName());
            packetNameText.setText(envelopeDetail.getBrand_desc());
        }

        packetNameText.getPaint().setFakeBoldText(true);
        // Status 7 takes precedence over award_empty_notice and over every reward view: only
        // expireText stays visible, with one clickable phrase.
        if (envelopeDetail.getStatus() == 7) {//已过期
            moneyText.setVisibility(View.GONE);
            otherAwardText.setVisibility(View.GONE);
            redCouponLayout.setVisibility(View.GONE);
            goToAccountLayout.setVisibility(View.GONE);
            expireText.setVisibility(View.VISIBLE);
            expireText.setMovementMethod(LinkMovementMethod.getInstance());//下面三句代码决定了点击后会在红包记录跳转。缺一不可！
            //兜底文案
            expireText.setText(new SpanUtils().append("该红包已过期。如已领取，\n可在“").append("红包记录")
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            // contextOf gives the anonymous span the outer activity's mContext.
                            // The list screen opens with type 0, the same extra the go-to-account
                            // fallback uses.
                            Intent intent=new Intent(contextOf(RewardRedPackDetailActivity.this), RedPacketListActivity.class);
                            intent.putExtra("type", 0);
                            ActivityUtil.getTopActivity().startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            //去除下划线
                            super.updateDrawState(ds);
                            // super runs first, so the colour and underline set here replace the
                            // defaults it applies.
                            ds.setColor(Color.parseColor("#507DAF"));
                            ds.setUnderlineText(false);
                        }
                    }
                    )
                    .append("”中查看。").create()
            );
        } else {
            // With no empty notice, the reward is shown either as a coupon card or as money text,
            // never both.
            if (StringUtils.isEmpty(envelopeDetail.getAward_empty_notice())) { //失败的判断，如果空文案字段不为空的话，就直接爆显示文案
                expireText.setVisibility(View.GONE);
                goToAccountLayout.setVisibility(View.VISIBLE);
                // The coupon branch hides the money and sub-award texts and overwrites
                // awardDescText with the coupon's expiry text, replacing any award_desc set
                // earlier.
                if (envelopeDetail.getAward_coupon() != null) {
                    redCouponLayout.setVisibility(View.VISIBLE);
                    moneyText.setVisibility(View.GONE);
                    otherAwardText.setVisibility(View.GONE);
                    redCouponPriceText.setText(envelopeDetail.getAward_coupon().getCash());
                    String s = "";
                    // Types 1 to 4 map to fixed labels. Any other type leaves s empty, so the name
                    // text is cleared.
                    switch (envelopeDetail.getAward_coupon().getType()) {
                        case 1:
                            s = "实物核销券";
                            break;
                        case 2:
                            s = "现金核销券";
                            break;
                        case 3:
                            s = "福利券";
                            break;
                        case 4:
                            s = "商城券";
                            break;
                        default:
                            break;
                    }
                    redCouponNameText.setText(s);
                    redCouponDesText.setText(envelopeDetail.getAward_coupon().getRemark());
                    awardDescText.setVisibility(View.VISIBLE);
                    awardDescText.setText(envelopeDetail.getAward_coupon().getExpire_text());
                } else {
                    redCouponLayout.setVisibility(View.GONE);
                    if (StringUtils.isEmpty(envelopeDetail.getAward_name())) {
                        moneyText.setVisibility(View.GONE);
                    } else {
                        moneyText.setVisibility(View.VISIBLE);
                        // The award name is set bold and the unit follows at font size 13, in one
                        // spanned string.
                        moneyText.setText(new SpanUtils().append((envelopeDetail.getAward_name())).setBold().append(envelopeDetail.getAward_name_unit()).setFontSize(13, true).create());
                    }

                    if (StringUtils.isEmpty(envelopeDetail.getAward_sub_name())) {
                        otherAwardText.setVisibility(View.GONE);
                    } else {
                        otherAwardText.setVisibility(View.VISIBLE);
                        otherAwardText.setText(envelopeDetail.getAward_sub_name());
                    }
                    if (StringUtils.isEmpty(envelopeDetail.getAward_name_middle())) {
                        awardNameMiddleText.setVisibility(View.GONE);
                    } else {
                        awardNameMiddleText.setVisibility(View.VISIBLE);
                        awardNameMiddleText.setText(envelopeDetail.getAward_name_middle());
                    }
                }

            } else {
                // The notice branch hides every reward view and the account link, leaving only the
                // notice text.
                moneyText.setVisibility(View.GONE);
                awardNameMiddleText.setVisibility(View.GONE);
                otherAwardText.setVisibility(View.GONE);
                redCouponLayout.setVisibility(View.GONE);
                goToAccountLayout.setVisibility(View.GONE);
                expireText.setVisibility(View.VISIBLE);
                expireText.setText(envelopeDetail.getAward_empty_notice());
            }
        }
        // The footer and link rows do not depend on status: each shows whenever its field is
        // non-empty, even for expired packets.
        if (!StringUtils.isEmpty(envelopeDetail.getFoot())) {
            replyText.setVisibility(View.VISIBLE);
            replyText.setText(envelopeDetail.getFoot());
        } else {
            replyText.setVisibility(View.GONE);
        }

        // onClick opens this link from historyLayout, so the row is hidden when there is no link.
        if (!StringUtils.isEmpty(envelopeDetail.getLink())) {
            historyLayout.setVisibility(View.VISIBLE);
        } else {
            historyLayout.setVisibility(View.GONE);
        }
        // onProgress crossfades the header. At percent 0.3, for example, the cover and brand row
        // are 0.3 opaque while the banner and indicator are 0.7.
        moveGroupView.setViewStateListener(new MoveGroupView.ViewStateListener() {
            @Override
            public void onProgress(float percent) {
                bgImage.setAlpha(percent);
                banner.setAlpha(1 - percent);
                indicator.setAlpha(1 - percent);
                brandNameLayout.setAlpha(percent);
            }

            // open() and close() are mirror images: they hide or show the brand row, dim the
            // bottom area to half or restore it, and stop or restart banner looping.
            @Override
            public void open() {
                brandNameLayout.setVisibility(View.GONE);
                bottomLayout.setAlpha(0.5f);
                banner.stopLoop();
            }

            @Override
            public void close() {
                brandNameLayout.setVisibility(View.VISIBLE);
                bottomLayout.setAlpha(1);
                banner.startLoop();
            }

            // onReset restores only the bottom area's alpha; the other views keep whatever alpha
            // the last progress call gave them.
            @Override
            public void onReset() {
                bottomLayout.setAlpha(1f);
            }
        });
        // The cover is loaded as a Bitmap into a CustomTarget, so the matrix scale type and bottom
        // alignment are applied only once the bitmap has arrived.
        Glide.with(mContext)
                .asBitmap()
                .load(envelopeDetail.getCover())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        bgImage.setImageBitmap(resource);
                        bgImage.setScaleType(ImageView.ScaleType.MATRIX);
                        bgImage.setAlignType(AlignedImageView.AlignType.BOTTOM);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
        // Five views share onClick and are told apart there by view id.
        shareButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        goToAccountLayout.setOnClickListener(this);
        brandNameLayout.setOnClickListener(this);
        historyLayout.setOnClickListener(this);
        getData();
    }

    /**
     * Only story_type 1 and 2 change margins. Any other type keeps the layout's own sizes but
     * still sets up the banner and indicator.
     */
    public final void adjustBannerLayout() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        // Type 2 makes the banner fill its parent and lifts the story text further when a link row
        // will show. At 1080 px the margin is 108 px with a link and 60 px without.
        if (envelopeDetail.getStory_type() == 2) {
            layoutParams.topMargin = 0;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            banner.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            // 17.7% of screen width puts the indicator 191 px above the bottom at 1080. Both story
            // types use this same margin.
            params.bottomMargin = (int) (screenWidth * 0.177f);
            indicator.setLayoutParams(params);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) storyDescText.getLayoutParams();
            if (StringUtils.isEmpty(envelopeDetail.getLink())) {
                layoutParams2.bottomMargin = (int) (screenWidth * 0.056f);
            } else {
                layoutParams2.bottomMargin = (int) (screenWidth * 0.1f);
            }
            storyDescText.setLayoutParams(layoutParams2);

        }
        // Type 1 places the banner 205 px down and 373 px tall at 1080 px. It also blurs the first
        // story image (radius 25, sampling 8) into blueImage as a backdrop.
        if (envelopeDetail.getStory_type() == 1) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            params.bottomMargin = (int) (screenWidth * 0.177f);
            indicator.setLayoutParams(params);
            layoutParams.topMargin = (int) (screenWidth * 0.19f);
            layoutParams.height = (int) (screenWidth * 0.346f);
            banner.setLayoutParams(layoutParams);
            Glide.with(mContext)
                    .load(((EnvelopeDetail.MyImage) envelopeDetail.getStory_items().get(0)).url)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8)))
                    .into(blueImage);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) storyDescText.getLayoutParams();
            layoutParams2.bottomMargin = (int) (screenWidth * 0.100f);
            storyDescText.setLayoutParams(layoutParams2);
        }
        // The offscreen limit equals the item count, so with 5 items all 5 pages stay created.
        banner.setOffscreenPageLimit(envelopeDetail.getStory_items().size());
        // Pages are inflated from red_packet_history_item and filled by bindBannerItem. The banner
        // is given this activity's lifecycle and drives the indicator.
        banner.setup(((BaseActivity) mContext).getLifecycle(), envelopeDetail.getStory_items(), R.layout.red_packet_history_item, this::bindBannerItem)
                .setIndicator(indicator);
        // The indicator shows only when there are at least two pages.
        if (envelopeDetail.getStory_items().size() > 1) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the picture for position i by indexing envelopeDetail's story list rather than using
     * the myImage argument, so i must be an index into that same list.
     */
    public final void bindBannerItem(@NonNull View view, EnvelopeDetail.MyImage myImage, int i) {
        ImageView imageView = view.findViewById(R.id.iv_pic);
        Glide.with(mContext).load(((EnvelopeDetail.MyImage) envelopeDetail.getStory_items().get(i)).url).into(imageView);
    }

    /**
     * Only dismisses the loading view shown at the start of init; no data request is made here.
     */
    private void getData() {
        mLoadingView.dismissLoadingView();
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * The static callback is set before startActivity, so it is in place for the new instance's
     * onDestroy. The detail travels as a Serializable under "data", matching the key init reads.
     */
    public static void navToActivity(Context context, EnvelopeDetail info, DataCallback<String> callback) {
        Intent intent = new Intent(context, RewardRedPackDetailActivity.class);
        intent.putExtra("data", info);
        dataListener = callback;
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_share:
                Intent intent;
                // The share icon sends signed-out users to login and signed-in users to the wallet
                // detail screen.
                if (!UserManager.getInstance().isLogin()) {
                    intent = new Intent(mContext, LoginActivity.class);
                } else {
                    intent = new Intent(mContext, MyWalletDetailActivity.class);
                }
                mContext.startActivity(intent);
                break;
            // Tapping the brand row expands the body; the listener's open() then hides this same
            // row.
            case R.id.rl_brand_name:
                moveGroupView.expand();
                break;
            case R.id.tv_go_to_account:
                // Coupon rewards open the coupon detail by user coupon id. Otherwise the red
                // packet list opens with type 0.
                if (envelopeDetail.getAward_coupon() != null) {
                    Intent intent1 = new Intent(mContext, CouponDesActivity.class);
                    intent1.putExtra("coupon_id",envelopeDetail.getAward_coupon().getUser_coupon_id());
                    ActivityUtil.getTopActivity().startActivity(intent1);
                } else {
                    Intent intent3 = new Intent(mContext, RedPacketListActivity.class);
                    intent3.putExtra("type", 0);
                    ActivityUtil.getTopActivity().startActivity(intent3);
                }
                break;
            case R.id.rl_history://跳转链接
                // This row is visible only when the link is non-empty, so the URL passed here is
                // never empty.
                LinkOpener.openUrl(mContext, envelopeDetail.getLink(), true);
                break;
            default:
                break;
        }
    }

    /**
     * Lets anonymous inner classes reach this activity's mContext through a static call.
     */
    public static Context contextOf(RewardRedPackDetailActivity rewardRedPackDetailActivity) {
        return rewardRedPackDetailActivity.mContext;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback fires once with an empty string after super.onDestroy. Nulling the static
        // field afterwards stops a later instance from firing it again.
        if (dataListener != null) {
            dataListener.getData("");
            dataListener = null;
        }
    }
}
