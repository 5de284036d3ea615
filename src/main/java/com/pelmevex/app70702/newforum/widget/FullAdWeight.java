/*
 * Shows a full-screen startup ad built from one module entity, picking a self-served ad first,
 * then a cloud ad fetched asynchronously, then a third-party splash SDK ad. showAd parses the
 * entity by type, showRandomAd picks what to render, and setQfAd configures the tag, button text,
 * layout, video or image and the countdown. Two timers share the skip state: myCountDownTimer
 * labels the skip button and ends the ad, while timeSkipCountDownTimer limits how long the media
 * may take to load. Every exit runs through jumpMainTab, which calls the callback and detaches the
 * widget from the top activity's lifecycle, which it observes from construction to pause or stop
 * video and cancel timers.
 */
package com.pelmevex.app70702.newforum.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.util.LinkOpener;
import com.pelmevex.app70702.wedgit.LightningConstraintLayout;
import com.pelmevex.app70702.wedgit.AppCountDownTimer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.cyrofen.base.entity.QfAdEntity;
import com.cyrofen.base.entity.cloudad.AdContentEntity;
import com.cyrofen.base.entity.cloudad.SmartCloudAdEntity;
import com.cyrofen.base.entity.gdt.GdtAdEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.util.CloudAdHelper;
import com.cyrofen.base.util.SplashAdUtil;
import com.cyrofen.base.util.UserDataSaver;
import com.cyrofen.base.wedgit.playvideo.AliyunRenderView;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.ResourcesUtil;
import com.wangjing.utilslibrary.StringUtils;

import date.DateUtil;

import f4.p_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import json.JsonUtil;

import player.PlayerController;

import screen.ScreenInfo;

import sl.e_2;

import splash.SplashAdListener;

import z3.k_2;

/**
 * Observes the top activity's lifecycle so that video playback and timers follow the screen's
 * pause, stop and destroy events.
 */
public class FullAdWeight extends LinearLayout implements LifecycleObserver {

    private Button btn_pass;

    private CheckBox cb_voice;

    private ImageView img_start;

    private LightningConstraintLayout lightningConstraintLayout;

    private TextView tvAdTag;

    public Context mContext;

    private MyCountDownTimer myCountDownTimer;

    private TimeSkipCountDownTimer timeSkipCountDownTimer;

    /**
     * Countdown length in milliseconds for the skip button; setQfAd replaces it before startTimer
     * reads it.
     */
    private int show_time = 1000;

    public boolean canJump = false;

    private QfAdEntity qfAdEntity;

    /**
     * Longest button tip shown before it is cut and given a trailing ellipsis.
     */
    private static final int MAX_WATCH_AD_LENGTH = 12;

    CallBack callBack;

    private AliyunRenderView videoView;

    private FrameLayout fl_layout;

    private ImageView sdvCloudAd;

    private TextView tvWatchAd;

    /**
     * Cloud ad converted to the self-served shape; used only when no self-served ad was picked.
     */
    private QfAdEntity cloudAdEntity;

    private RelativeLayout rlLogo;

    private GdtAdEntity gtdAdEntity;

    /**
     * Last state reported by the video view; -2 means no state has been reported yet, which onStop
     * uses to skip stopping the player.
     */
    private int mPlayerState = -2;

    /**
     * Keeps the image's aspect ratio at full screen width: a 1080x1920 drawable on a
     * 720-pixel-wide screen gets height 1920/1080*720 = 1280. A null drawable leaves the layout
     * params unchanged.
     */
    private void adjustSdv(ImageView sdv, Drawable drawable) {
        if (null != drawable) {
            int height = 0;
            int iWidth = drawable.getIntrinsicWidth();
            int iHeight = drawable.getIntrinsicHeight();
            ViewGroup.LayoutParams params = sdv.getLayoutParams();
            params.width = LayoutParams.MATCH_PARENT;
            height = (int) (((float) iHeight / (float) iWidth) * (float) ScreenInfo.screenWidth);
            params.height = height;
            sdv.setLayoutParams(params);
        }
    }

    public FullAdWeight(Context context) {
        super(context);
        initView(context);
    }

    public FullAdWeight(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FullAdWeight(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The cast requires the top activity to be an AppCompatActivity; registration happens here so
     * lifecycle callbacks reach the widget before any ad is shown.
     */
    private void initView(Context context) {
        ((AppCompatActivity) ActivityUtil.getTopActivity()).getLifecycle().addObserver(this);
        this.mContext = context;

        // Inflates into this view, so the returned view is this widget and the lookups below
        // search its children.
        View view = inflate(context, R.layout.layout_full_ad, this);

        btn_pass = view.findViewById(R.id.btn_pass);
        cb_voice = view.findViewById(R.id.cb_voice);
        img_start = view.findViewById(R.id.img_start);
        tvAdTag = view.findViewById(R.id.tv_ad_tag);
        videoView = view.findViewById(R.id.videoView);
        fl_layout = view.findViewById(R.id.fl_layout);
        sdvCloudAd = view.findViewById(R.id.sdv_cloud_ad);
        tvWatchAd = view.findViewById(R.id.tv_watch_ad);
        lightningConstraintLayout = view.findViewById(R.id.rl_watch_ad);
        // The banner animation itself is started by setQfAd and stopped in onDestroy.
        lightningConstraintLayout.setAutoRun(true);
        rlLogo = view.findViewById(R.id.rl_logo);
    }

    private void next() {
        jumpMainTab();
    }

    /**
     * Single exit point for countdown end, skip, ad click and SDK dismissal; it removes the
     * lifecycle observer after notifying the callback, so later lifecycle events no longer reach
     * this widget.
     */
    private void jumpMainTab() {
        if (callBack != null) {
            callBack.next();
        }
        ((AppCompatActivity) ActivityUtil.getTopActivity()).getLifecycle().removeObserver(this);
    }

    /**
     * Drives the skip button label once per second and leaves the ad when the configured show_time
     * runs out.
     */
    public class MyCountDownTimer extends AppCountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // Rounds the remaining time up, so 2300 ms shows as 3s and the label reaches 1s
                // rather than 0s before finishing.
                double d = Float.valueOf(millisUntilFinished) / 1000;
                int i = (int) Math.ceil(d);
                String str;
                // Site id 26 uses a close label instead of a skip label; the same check is
                // repeated in onFinish and the SDK tick handler.
                if (getResources().getInteger(R.integer.site_id) == 26) {
                    str = "关闭" + i + "s";
                } else {
                    str = "跳过 " + i + "s";
                }
                btn_pass.setText(str);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onFinish() {
            String str;
            if (getResources().getInteger(R.integer.site_id) == 26) {
                str = "关闭";
            } else {
                str = "跳过";
            }
            btn_pass.setText(str);
            if (null != myCountDownTimer) {
                myCountDownTimer.cancel();
                myCountDownTimer = null;
            }
            jumpMainTab();
        }
    }

    /**
     * Caps how long the ad media may take to load: if it is not cancelled first by a video state
     * change or a finished image load, it stops the main countdown and leaves.
     */
    public class TimeSkipCountDownTimer extends AppCountDownTimer {

        public TimeSkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (null != myCountDownTimer) {
                myCountDownTimer.cancel();
                myCountDownTimer = null;
            }
            jumpMainTab();
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public CallBack getCallBack() {
        return callBack;
    }

    public interface CallBack {

        public void gotoWebView();

        public void next();

    }

    /**
     * Only the main countdown and the banner animation are stopped here; the load timer is
     * cancelled by the media callbacks or the skip paths.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (null != myCountDownTimer) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }

        if (null != lightningConstraintLayout) {
            lightningConstraintLayout.stopAnim();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    /**
     * Pauses only while the video is visible and in state 3, the same state setQfAd checks before
     * re-initializing the player.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (videoView.getVisibility() == VISIBLE && mPlayerState == 3) {
            videoView.pause();
        }
    }

    /**
     * Stops the shared player once any state has been reported, and cancels the countdown so it
     * cannot fire jumpMainTab while the screen is stopped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        if (videoView.getVisibility() == VISIBLE && mPlayerState != -2) {
            PlayerController.INSTANCE.stop();
        }
        if (null != myCountDownTimer) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }

    /**
     * Must run after show_time is set; it replaces any running countdown so only one instance ever
     * ticks.
     */
    private void startTimer() {
        btn_pass.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeated taps are ignored so jumpMainTab is not triggered twice from the
                // button.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (null != myCountDownTimer) {
                    myCountDownTimer.cancel();
                    myCountDownTimer = null;
                }
                if (null != timeSkipCountDownTimer) {
                    timeSkipCountDownTimer.cancel();
                    timeSkipCountDownTimer = null;
                }
                jumpMainTab();
            }
        });
        if (null != myCountDownTimer) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        myCountDownTimer = new MyCountDownTimer(show_time, 1000);
        myCountDownTimer.start();
    }

    /**
     * Order matters: layout and labels are set first, then the media is chosen, then click
     * targets, and the countdown starts last with the show_time computed here.
     */
    private void setQfAd(final QfAdEntity qfAdEntity) {
        boolean fullAd = qfAdEntity.getFull_screen() == 1;
        displayBottomLogo(fullAd, qfAdEntity);
        if (qfAdEntity.getShow_ad() == 1) {
            tvAdTag.setVisibility(VISIBLE);
        } else {
            tvAdTag.setVisibility(GONE);
        }
        if (qfAdEntity.getAdContentType() == 1) {
            tvAdTag.setText(qfAdEntity.getTag_text());
        } else {
            tvAdTag.setText("广告");
        }
        // A time of 0 falls back to 3000 ms; the value is read as milliseconds by
        // MyCountDownTimer.
        show_time = qfAdEntity.getTime() != 0 ? qfAdEntity.getTime() : 3000;
        String watchAd = StringUtils.isEmpty(qfAdEntity.getButton_tip()) ? "点击立刻观看" : qfAdEntity.getButton_tip();
        // A 15-character tip becomes its first 12 characters plus "...", while the 6-character
        // default passes unchanged.
        if (watchAd.length() > MAX_WATCH_AD_LENGTH) {
            watchAd = watchAd.substring(0, MAX_WATCH_AD_LENGTH) + "...";
        }
        tvWatchAd.setText(watchAd);
        lightningConstraintLayout.startAnim();
        final int time_skip = qfAdEntity.getTime_skip();
        // Show-pass type 0 shows the skip button; any other value hides it, and the image listener
        // applies the same rule again after loading.
        if (qfAdEntity.getShow_pass_type() == 0) {
            btn_pass.setVisibility(VISIBLE);
        } else {
            btn_pass.setVisibility(GONE);
        }
        // Reads the first attachment without a size check here; showAd checks attachments only for
        // type 500 ads. Type 2 selects video, anything else an image.
        if (qfAdEntity.getAttach().get(0).getType() == 2) {
            img_start.setVisibility(GONE);
            videoView.setVisibility(VISIBLE);
            cb_voice.setVisibility(VISIBLE);
            // Skips re-initializing when the player already reports state 3, so a second call does
            // not restart a running video.
            if (null != videoView && mPlayerState != 3) {
                UrlSource urlSource = new UrlSource();
                urlSource.setUri(qfAdEntity.getAttach().get(0).getUrl());
                // The player is a shared singleton bound to this view, which is why onStop stops
                // it through PlayerController rather than the view.
                PlayerController.INSTANCE.init(ActivityUtil.getTopActivity(), videoView, IPlayer.ScaleMode.SCALE_ASPECT_FIT, true);
                videoView.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
                    @Override
                    public void onStateChanged(int newState) {
                        // Reaching state 2 cancels the load limit; every state is stored so
                        // onPause and onStop can decide what to do.
                        if (newState == 2) {
                            if (null != timeSkipCountDownTimer) {
                                timeSkipCountDownTimer.cancel();
                                timeSkipCountDownTimer = null;
                            }
                        }
                        mPlayerState = newState;
                    }
                });
                PlayerController.INSTANCE.play(urlSource);
                // Mute flag 1 mutes the video and unchecks the box; a checked box means sound on,
                // which the listener below keeps consistent.
                videoView.setMute(qfAdEntity.getIs_mute() == 1);
                cb_voice.setChecked(qfAdEntity.getIs_mute() == 0);
                // time_skip is in milliseconds; zero or less starts no load limit.
                if (time_skip > 0) {
                    if (timeSkipCountDownTimer != null) {
                        timeSkipCountDownTimer.cancel();
                        timeSkipCountDownTimer = null;
                    }
                    timeSkipCountDownTimer = new TimeSkipCountDownTimer(time_skip, 1000);
                    timeSkipCountDownTimer.start();
                }
                cb_voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            videoView.setMute(false);
                        } else {
                            videoView.setMute(true);
                        }
                    }
                });
            }
        } else {
            // Content type 0 is a self-served image shown unscaled in img_start; other types are
            // cloud images shown in sdvCloudAd, resized to screen width and reporting clicks to
            // CloudAdHelper.
            if (qfAdEntity.getAdContentType() == 0) {
                img_start.setVisibility(VISIBLE);
                fl_layout.setVisibility(VISIBLE);
                sdvCloudAd.setVisibility(GONE);
                setSdvAttribute(qfAdEntity, img_start, false, time_skip);
            } else {
                img_start.setVisibility(GONE);
                fl_layout.setVisibility(GONE);
                sdvCloudAd.setVisibility(VISIBLE);
                // Click area 1 makes the animated banner the click target; otherwise the image
                // itself is.
                View adView = qfAdEntity.getStart_ad_click_area() == 1 ? lightningConstraintLayout : sdvCloudAd;
                adView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CloudAdHelper.INSTANCE.onAdClick(qfAdEntity.getAd_id(), qfAdEntity.getAd_type(), 1);
                    }
                });
                setSdvAttribute(qfAdEntity, sdvCloudAd, true, time_skip);
            }
        }
        // Attaches the open-link handler to the banner for click area 1, otherwise to the media
        // frame.
        if (qfAdEntity.getStart_ad_click_area() == 1) {
            setOnStartOnClickListener(lightningConstraintLayout);
        } else {
            setOnStartOnClickListener(fl_layout);
        }
        startTimer();
    }

    /**
     * Uses the self-served ad if one was picked, otherwise the cloud ad. A click stops both
     * timers, reports and records the click, opens the ad's link, tells the callback a web view is
     * opening, then leaves the ad.
     */
    private void setOnStartOnClickListener(View view) {
        view.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                QfAdEntity adEntity = null != qfAdEntity ? qfAdEntity : cloudAdEntity;
                if (StringUtils.isEmpty(adEntity.getDirect() + "")) {
                    return;
                } else {
                    if (null != myCountDownTimer) {
                        myCountDownTimer.cancel();
                        myCountDownTimer = null;
                    }
                    if (null != timeSkipCountDownTimer) {
                        timeSkipCountDownTimer.cancel();
                        timeSkipCountDownTimer = null;
                    }
                    UserDataSaver.reportAdClick(mContext, adEntity.getAd_type(),
                            "1", String.valueOf(adEntity.getAd_id()));
                    UserDataSaver.recordAdClick(adEntity.getAd_id(), "1", adEntity.getName());
                    LinkOpener.openDirect(mContext, adEntity.getDirect(), false);
                    callBack.gotoWebView();
                    jumpMainTab();
                }
            }
        });
    }

    /**
     * Hides the video controls, starts the load limit, then loads the first attachment URL; the
     * listener cancels that limit when the load ends either way.
     */
    private void setSdvAttribute(QfAdEntity qfAdEntity, ImageView sdv, boolean isNeedAdjust, int time_skip) {
        cb_voice.setVisibility(GONE);
        videoView.setVisibility(GONE);
        if (time_skip > 0) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            timeSkipCountDownTimer = new TimeSkipCountDownTimer(time_skip, 1000);
            timeSkipCountDownTimer.start();
        }
        // The URL is concatenated with an empty string so Uri.parse receives a String whatever the
        // getter's type.
        Object imgUrl = qfAdEntity.getAttach().get(0).getUrl();
        Glide.with(sdv)
                .load(Uri.parse("" + imgUrl))
                .transition(k_2.p(300))
                .z(R.color.transparent)
                .z0(R.color.transparent).j().t1(new StartSdvControllerListener(qfAdEntity, sdv, isNeedAdjust)).into(sdv);
    }

    /**
     * Glide listener that ends the load limit and, for cloud images, resizes the view to the
     * loaded drawable.
     */
    public class StartSdvControllerListener implements RequestListener<Drawable> {
        private boolean isNeedAdjust;
        private ImageView sdv;
        private QfAdEntity qfAdEntity;

        public StartSdvControllerListener(QfAdEntity qfAdEntity, ImageView sdv, boolean isNeedAdjust) {
            this.qfAdEntity = qfAdEntity;
            this.isNeedAdjust = isNeedAdjust;
            this.sdv = sdv;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, p_2<Drawable> target, boolean isFirstResource) {
            if (null != timeSkipCountDownTimer) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            // Returning false lets Glide apply its own failure handling to the target; the main
            // countdown keeps running, so the ad still ends on time.
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, p_2<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            if (null != timeSkipCountDownTimer) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            // Re-applies the skip button rule once the image is visible.
            if (qfAdEntity.getShow_pass_type() == 0) {
                btn_pass.setVisibility(VISIBLE);
            } else {
                btn_pass.setVisibility(GONE);
            }
            if (isNeedAdjust) {
                adjustSdv(sdv, resource);
            }
            // Returning false lets Glide set the drawable on the view itself.
            return false;
        }
    }

    /**
     * Type 500 is a self-served ad, 501 a third-party splash config and 510 a cloud ad slot; other
     * types fall through to showRandomAd with whatever fields are already set.
     */
    public void showAd(ModuleItemEntity entity) {
        List<QfAdEntity> qfList = new ArrayList<>();
        switch (entity.getType()) {
            case 500:
                QfAdEntity qfAd = (QfAdEntity) JsonUtil.parse(entity.getData(),
                        QfAdEntity.class);
                // The ad is kept only when it parses, is within its start and expiry dates and has
                // a first attachment with a non-empty URL.
                if (null != qfAd && DateUtil.isInDateRange(qfAd.getStart_at(), qfAd.getExpire_at())
                        && null != qfAd.getAttach() && qfAd.getAttach().size() > 0 && null != qfAd.getAttach().get(0)
                        && !TextUtils.isEmpty(qfAd.getAttach().get(0).getUrl())) {
                    qfList.add(qfAd);
                }
                break;
            case 501:
                gtdAdEntity = (GdtAdEntity) JsonUtil.parse(entity.getData(), GdtAdEntity.class);
                break;
            case 510:
                final SmartCloudAdEntity smartCloudAdEntity = (SmartCloudAdEntity) JsonUtil.parse(entity.getData(), SmartCloudAdEntity.class);
                // A null parse or position type 0 skips the request and the early return below, so
                // nothing is shown and no callback fires.
                if (smartCloudAdEntity != null && smartCloudAdEntity.getPosition_type() != 0) {
                    CloudAdHelper.INSTANCE.requestAd(smartCloudAdEntity.getPosition_type(), 1, new CloudAdHelper.AdLoadCallback() {
                        @Override
                        public void loadFail() {
                            showRandomAd(qfList);
                        }

                        @Override
                        public void update(@e_2 AdContentEntity adContentEntity) {
                            // Content with image show type 0 is ignored; showRandomAd still runs
                            // and falls back to any third-party config.
                            if (adContentEntity != null && adContentEntity.getImg_show_type() != 0) {
                                cloudAdEntity = CloudAdHelper.INSTANCE.toQfAdEntity(smartCloudAdEntity, adContentEntity);
                                if (cloudAdEntity != null) {
                                    cloudAdEntity.setAdContentType(1);
                                }
                            }
                            showRandomAd(qfList);
                        }

                        @Override
                        public void loadEmpty() {
                            // An empty cloud response also clears the third-party config, so
                            // showRandomAd finds nothing to show.
                            gtdAdEntity = null;
                            showRandomAd(qfList);
                        }
                    });
                }
                // Returns early because showRandomAd runs from the asynchronous callbacks instead.
                return;
        }
        showRandomAd(qfList);
    }

    /**
     * Priority is the self-served ad, then a cloud ad with a non-zero id, then the third-party
     * splash SDK when enabled in resources. With an empty list, qfAdEntity keeps any value from an
     * earlier call.
     */
    private void showRandomAd(List<QfAdEntity> qfList) {
        Random random = new Random();
        if (qfList.size() > 0) {
            // The shown callers add at most one ad, so the random index is always 0 in that case.
            qfAdEntity = qfList.get(random.nextInt(qfList.size()));
        }
        if (qfAdEntity != null) {
            fl_layout.setVisibility(VISIBLE);
            sdvCloudAd.setVisibility(INVISIBLE);
            setQfAd(qfAdEntity);
        } else {
            if (cloudAdEntity != null && cloudAdEntity.getAd_id() != 0) {
                fl_layout.setVisibility(INVISIBLE);
                sdvCloudAd.setVisibility(VISIBLE);
                setQfAd(cloudAdEntity);
            } else {
                // The third-party path also needs the open_gdt resource flag to be true.
                if (null != gtdAdEntity && ResourcesUtil.getBoolean(R.bool.open_gdt)) {
                    fl_layout.setVisibility(VISIBLE);
                    sdvCloudAd.setVisibility(INVISIBLE);
                    boolean fullAd = gtdAdEntity.getFull_screen() == 1;
                    displayBottomLogo(fullAd, null);
                    // Timeout is configured in seconds: 5 becomes 5000 ms, and 0 falls back to
                    // 3000 ms.
                    int timeout = gtdAdEntity.getTimeout() != 0 ? gtdAdEntity.getTimeout() * 1000 : 3000;
                    tvAdTag.setVisibility(GONE);
                    // The frame is emptied for the SDK's view, and the skip button is hidden and
                    // handed to the SDK.
                    fl_layout.removeAllViews();
                    btn_pass.setVisibility(INVISIBLE);
                    SplashAdUtil.show(ActivityUtil.getTopActivity(), fl_layout, btn_pass,
                            gtdAdEntity.getAndroid_media_id(), gtdAdEntity.getAndroid_ad_id(), new SplashAdListener() {
                                @Override
                                public void onADDismissed() {
                                    next();
                                }

                                @Override
                                public void onADPresent() {

                                }

                                @Override
                                public void onADTick(long millisUntilFinished) {
                                    // Rounds to the nearest second with a floor of 1: 2400 ms
                                    // shows 2s, and 400 ms rounds to 0 and shows 1s.
                                    int time = Math.max(1, Math.round(millisUntilFinished / 1000F));
                                    String str;
                                    if (getResources().getInteger(R.integer.site_id) == 26) {
                                        str = String.format("关闭 %ds", time);
                                    } else {
                                        str = String.format("跳过 %ds", time);
                                    }
                                    btn_pass.setText(str);
                                }

                                @Override
                                public void onClick() {
                                    UserDataSaver.reportAdClick(mContext, gtdAdEntity.getAd_type(),
                                            "1", gtdAdEntity.getAndroid_ad_id());
                                    UserDataSaver.recordThirdAdClick(gtdAdEntity.getAndroid_ad_id(),
                                            "1", "");
                                }

                                @Override
                                public void onClose() {
                                }

                                @Override
                                public void onNoAD() {
                                    // A failed SDK load leaves immediately, the same as a
                                    // dismissal.
                                    next();
                                }
                            }, timeout);
                }
            }
        }

    }

    /**
     * The banner shows only for an entity with click area 1, so the third-party path, which passes
     * null, always hides it. The cast requires the banner's parent to be a RelativeLayout.
     */
    private void displayBottomLogo(boolean fullAd, QfAdEntity qfAddEntity) {
        if (qfAddEntity != null && qfAddEntity.getStart_ad_click_area() == 1) {
            lightningConstraintLayout.setVisibility(VISIBLE);
        } else {
            lightningConstraintLayout.setVisibility(GONE);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lightningConstraintLayout.getLayoutParams();
        // Full-screen ads hide the logo and pin the banner 150 dp above the bottom edge; the ABOVE
        // rule is removed so the two rules do not conflict.
        if (fullAd) {
            rlLogo.setVisibility(GONE);
            layoutParams.bottomMargin = DensityUtil.dp2px(mContext, 150);
            layoutParams.removeRule(RelativeLayout.ABOVE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            //判断有没有配置
            if (!StringUtils.isEmpty(
                    ConfigProvider.getInstance(mContext).getConfig().getBase_setting().getApp_start_ad_logo_bottom())) {
                rlLogo.setVisibility(VISIBLE);
            } else {
                rlLogo.setVisibility(GONE);
            }
            layoutParams.bottomMargin = DensityUtil.dp2px(mContext, 55);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.rl_logo);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        lightningConstraintLayout.setLayoutParams(layoutParams);
    }
}
