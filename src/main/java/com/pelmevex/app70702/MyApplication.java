/*
 * Starts the app's process-wide services when the process starts and keeps the static state that
 * screens share for the rest of the process. onCreate fills AppInfo from resources, prepares
 * storage, logging, the router, adapter factories, the event bus bridge, the database and the
 * image loader, and registers lifecycle callbacks that count started activities to detect moving
 * to the foreground and to the background. SDK, map, stats, IM and content setup wait in lateInit,
 * which runs only after the privacy flag is set and only in the main process. initImClient
 * connects IM events to notifications, command handling and server login checks that either
 * reconnect or reset the app to MainTabActivity. The rest of the class is static fields with plain
 * accessors, such as the forum list, contacts and upload queues, read and written by many screens.
 */
package com.pelmevex.app70702;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.database.CursorWindow;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app70702.activity.Chat.AlertDialog;
import com.pelmevex.app70702.activity.Chat.ApplyAddGroupActivity;
import com.pelmevex.app70702.activity.Chat.BaiduMapActivity;
import com.pelmevex.app70702.activity.Chat.ChatActivity;
import com.pelmevex.app70702.activity.Chat.ChatFriendActivity;
import com.pelmevex.app70702.activity.Chat.ChatRecentlyActivity;
import com.pelmevex.app70702.activity.Chat.FreeMapActivityWithNavigation;
import com.pelmevex.app70702.activity.Chat.MessageCommentNoticeActivity;
import com.pelmevex.app70702.activity.Chat.MessageLikeActivity;
import com.pelmevex.app70702.activity.Chat.VoiceCallMsgActivity;
import com.pelmevex.app70702.activity.DebugInfoActivity;
import com.pelmevex.app70702.activity.Forum.ForumPlateActivity;
import com.pelmevex.app70702.activity.Forum.ForumPublishActivity;
import com.pelmevex.app70702.activity.Forum.ForumSearchActivity;
import com.pelmevex.app70702.activity.Forum.RankListActivity;
import com.pelmevex.app70702.activity.Forum.SystemPostActivity;
import com.pelmevex.app70702.activity.GiftListActivity;
import com.pelmevex.app70702.activity.GuideActivity;
import com.pelmevex.app70702.activity.HomeSpecialTopicActivity;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.activity.My.MyDraftActivity;
import com.pelmevex.app70702.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app70702.activity.My.PersonDetailActivity;
import com.pelmevex.app70702.activity.My.PersonHomeActivity;
import com.pelmevex.app70702.activity.My.PopularityListActivity;
import com.pelmevex.app70702.activity.My.SelectContactsActivity;
import com.pelmevex.app70702.activity.My.SetBakNameActivity;
import com.pelmevex.app70702.activity.My.UploadFileDetailActivity;
import com.pelmevex.app70702.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app70702.activity.My.identification.VerifiedResultActivity;
import com.pelmevex.app70702.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app70702.activity.My.wallet.PayActivity;
import com.pelmevex.app70702.activity.Pai.LocationHelper;
import com.pelmevex.app70702.activity.Pai.PaiDetailActivity;
import com.pelmevex.app70702.activity.Pai.PaiLikeListActivity;
import com.pelmevex.app70702.activity.Pai.PaiMyTopicActivity;
import com.pelmevex.app70702.activity.Pai.PaiNewTopicActivity;
import com.pelmevex.app70702.activity.Pai.PaiPublishActivity;
import com.pelmevex.app70702.activity.Pai.PaiTagActivity;
import com.pelmevex.app70702.activity.Pai.Pai_NearDynamicActivity;
import com.pelmevex.app70702.activity.Pai.RewardActivity;
import com.pelmevex.app70702.activity.Pai.VideoPlayActivity;
import com.pelmevex.app70702.activity.Setting.ManagerAccountActivity;
import com.pelmevex.app70702.activity.StartActivity;
import com.pelmevex.app70702.activity.VideoFullScreenActivity;
import com.pelmevex.app70702.activity.circle.CircleMemberActivity;
import com.pelmevex.app70702.activity.expression.ExpressionSortActivity;
import com.pelmevex.app70702.activity.infoflowmodule.delegateadapter.ForumPlateTopDelegateAdapter;
import com.pelmevex.app70702.activity.live.StartLiveActivity;
import com.pelmevex.app70702.activity.photo.CaptureActivity;
import com.pelmevex.app70702.activity.photo.NewCropImageActivity;
import com.pelmevex.app70702.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app70702.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app70702.activity.photo.SeeSelectedPhotoActivity;
import com.pelmevex.app70702.activity.photo.editpic.EditPicActivity;
import com.pelmevex.app70702.activity.photo.refactor.NewCameraActivity;
import com.pelmevex.app70702.activity.photo.refactor.NewEditPicListActivity;
import com.pelmevex.app70702.activity.photo.refactor.NewEditVideoActivity;
import com.pelmevex.app70702.activity.photo.refactor.NewFilePhotoSeeSelectedActivity;
import com.pelmevex.app70702.activity.photo.refactor.NewPhotoActivity;
import com.pelmevex.app70702.activity.photo.refactor.NewPublishEditPhotoActivity;
import com.pelmevex.app70702.activity.photo.refactor.NewViewVideoActivity;
import com.pelmevex.app70702.activity.publish.edit.video.NewPublishEditVideoActivity;
import com.pelmevex.app70702.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app70702.activity.redpacket.RewardRedPackDetailActivity;
import com.pelmevex.app70702.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app70702.activity.weather.SearchCityActivity;
import com.pelmevex.app70702.activity.weather.WeatherDetailActivity;
import com.pelmevex.app70702.base.retrofit.NetErrorHandler;
import com.pelmevex.app70702.entity.chat.MyGroupEntity;
import com.pelmevex.app70702.entity.chat.ResultContactsEntity;
import com.pelmevex.app70702.entity.forum.ForumListActivityEntity;
import com.pelmevex.app70702.fragment.channel.ChannelFragment;
import com.pelmevex.app70702.fragment.circle.OtherZhibuActivity;
import com.pelmevex.app70702.fragment.video.PayContentVideoDetailActivity;
import com.pelmevex.app70702.powerfusearch.activity.PowerfulSearchActivity;
import com.pelmevex.app70702.util.AffairDialogHelper;
import com.pelmevex.app70702.util.AppUtils;
import com.pelmevex.app70702.util.BuildInfo;
import com.pelmevex.app70702.util.HttpConfigurator;
import com.pelmevex.app70702.util.LinkOpener;
import com.pelmevex.app70702.util.LoginManager;
import com.pelmevex.app70702.util.ResumeState;
import com.pelmevex.app70702.util.TbsInitHelper;
import com.pelmevex.app70702.util.crash.CrashManager;
import com.pelmevex.app70702.util.log.ImLogRecorder;
import com.pelmevex.app70702.webviewlibrary.SystemWebviewActivity;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.LogStrategy;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.qianfan.DisplayRules;
import com.pelmevex.app70702.base.module.BaseQfDelegateAdapter;
import com.qianfan.qfim.core.ImAccountVerifier;
import com.qianfan.qfim.core.QfImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.MapAddressResultData;
import com.pelmevex.app70702.entity.cmd.UpdateUserInfoEvent;
import com.pelmevex.app70702.emoji.model.Emojicon;
import com.pelmevex.app70702.event.UpdateModuleEvent;
import com.pelmevex.app70702.event.chat.RefreshChatEvent;
import com.pelmevex.app70702.event.chat.RefreshChatHistoryEvent;
import com.pelmevex.app70702.event.chat.UpdateUnreadLabelEvent;
import com.pelmevex.app70702.entity.forum.ResultAllForumEntity;
import com.cyrofen.base.entity.gold.AffairEntity;
import com.cyrofen.base.entity.gold.JudgeNewGiftEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app70702.entity.my.TagsData;
import com.cyrofen.base.entity.photo.FileEntity;
import com.pelmevex.app70702.entity.UserInfoEntity;
import com.pelmevex.app70702.base.retrofit.rx.RxSubscriber;
import com.pelmevex.app70702.base.retrofit.rx.ResponseTransformer;
import com.pelmevex.app70702.base.retrofit.rx.RxTransformer;
import com.cyrofen.base.router.QfRouterClass;
import com.pelmevex.app70702.util.AutoSizeHelper;
import com.cyrofen.base.util.BaseInitializer;
import com.cyrofen.base.util.BusProvider;
import com.cyrofen.base.util.DeviceIdHelper;
import com.cyrofen.base.util.EmojiHelper;
import com.cyrofen.base.util.GdtHelper;
import com.cyrofen.base.util.KeyUtils;
import com.cyrofen.base.util.NightModeUtil;
import com.cyrofen.base.util.NotificationUtils;
import com.cyrofen.base.wedgit.DebugMode;
import com.cyrofen.base.wedgit.QfRefreshHeader;
import com.cyrofen.base.wedgit.expression.ExpressionManager;
import com.cyrofen.base.wedgit.expression.entity.EveryExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionClassification;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.wangjing.dbhelper.model.AddImgTextEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.ProcessUtils;
import com.wangjing.utilslibrary.ResUtils;
import com.wangjing.utilslibrary.StringUtils;

import de.greenrobot.event.EventBus;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.pelmevex.app70702.apiservice.LoginService;

import callback.DataCallback;

import config.AppConfig;
import config.AppInfo;

import contentsdk.ContentSdk;

import contentsdk2.ContentSdkV2;

import db.DbManager;
import db.DbUtils;

import delegate.AdapterHolder;
import delegate.ForumPlateTopProvider;

import com.pelmevex.app70702.event.ShowFullAdEvent;

import im.ImConnector;
import im.MessageNotifier;
import im.MessageReceiptHandler;

import com.wangjing.imageloader.ImageLoader;

import live.LiveResumeHelper;

import location.BaiduLocationHelper;

import logupload.LogUploader;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

import api.ApiClient;

import neterror.NetErrorBridge;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import prefs.PrefsStore;

import publish.PublishTaskManager;

import router.PageRegistry;
import router.QfRouter;
import router.RouterDelegate;

import siteconfig.SiteConfig;

import stats.EmptyStatsReporter;
import stats.StatsReporter;

import statusbar.StatusBarHelper;

import thirdparty.SdkInitializer;

import device.BlackBoxHelper;

import user.UserManager;

public class MyApplication extends Application {

    public static final String TAG = "MyApplication";
    /**
     * Created on the first getBus call and reused after that; this class's posts and the
     * BusProvider bridge set up in registerEventBus both go through this one instance.
     */
    public static EventBus bus;
    /**
     * Marks hasSearch as not yet loaded, so the no-argument setIsHasSearch() reads the stored
     * value instead of the field.
     */
    public static final int UNSET_VALUE = -1;

    /**
     * Set to this Application in onCreate; static helpers such as getSiteId, getNetworkName and
     * getUmid read through it and fail with a null context if they are called before onCreate has
     * assigned it.
     */
    public static Context mContext;
    /**
     * Holds the most recently started LoginAuthActivity, set in onActivityStarted; this class
     * never clears it, so it can outlive that activity.
     */
    public static Context umAuthContext;
    /**
     * Number of activities started but not yet stopped. onActivityStarted adds one only after its
     * checks, so a value of 0 there means the app is coming to the foreground; onActivityStopped
     * subtracts one first, so 0 there means the app has just gone to the background.
     */
    public int activeActivityCount = 0;
    /**
     * Time in milliseconds when a bg_msg_notify extra was last taken from a resumed activity's
     * intent; the stored link is opened only while fewer than 180000 ms, that is 3 minutes, have
     * passed since then.
     */
    public long bgNotifyTime = 0L;

    /**
     * While true, a move to the foreground always goes to showStartAd, whatever the age of the
     * config; this class only reads the flag and never changes it.
     */
    public static boolean mIsConfigFirstConfig = true;

    /**
     * Compared with the current time on each move to the foreground. Within 1000 * 60 * 60 * 3 =
     * 10,800,000 ms (3 hours) the start-ad check runs; if the config is older, StartActivity opens
     * with update_config to refresh it.
     */
    public static long mConfigLastUpdateTime;

    /**
     * When false, the next onActivityStarted skips all foreground handling once and sets the flag
     * back to true, so setting it suppresses exactly one start-ad check.
     */
    public static boolean showAd = true;
    /**
     * For the four site ids listed in onActivityStopped, false skips the next "running in
     * background" toast once and sets the flag back to true.
     */
    public static boolean showHackHint = true;
    /**
     * Loaded in onCreate from the open_umeng_push preference; it is true when the key has never
     * been stored.
     */
    public static boolean pushStatus = false;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Logger.print("myapplication onTerminate");
    }

    @Override
    public void onTrimMemory(int level) {
        Logger.print("myapplication onTrimMemory");
        super.onTrimMemory(level);
    }

    @Override
    public void onCreate() {
        // Most of the startup runs inside one try that catches only Resources.NotFoundException. A
        // missing resource stops the rest of that block, but the site check and the lateInit gate
        // after it still run.
        super.onCreate();
        try {
            MyApplication.pushStatus = PrefsStore.getInstance().getBoolean("open_umeng_push", true);
            // The stored dark-mode choice (DarkThemeActivity) applies from the start.
            AppCompatDelegate.setDefaultNightMode(NightModeUtil.getNightMode());
            // AppInfo has to be filled before anything else reads it; AppInfo.userAgent and
            // AppInfo.siteId are used later in onCreate. has_find_password becomes a boolean by
            // exact comparison with "true", so "True" or "1" give false.
            AppInfo.init(getResources().getString(R.string.app_name_pinyin), getResources().getString(R.string.app_name),
                    getResources().getString(R.string.pai_name), getResources().getString(R.string.forum_name),
                    getResources().getString(R.string.versionName),
                    getResources().getInteger(R.integer.site_id),
                    getResources().getString(R.string.versionCode),
                    getResources().getString(R.string.branch),
                    getResources().getString(R.string.commtid),
                    getResources().getString(R.string.inner_version),
                    ResUtils.getString(R.string.package_name), ResUtils.getString(R.string.host),
                    getResources().getString(R.string.has_find_password).equals("true"),
                    getResources().getInteger(R.integer.im), ResUtils.getString(R.string.forum_key), ResUtils.getString(R.string.upload_key),
                    ResUtils.getString(R.string.app_private_key_left), ResUtils.getString(R.string.app_private_key_right),
                    getResources().getString(R.string.wx_appId),
                    R.mipmap.ic_launcher, getResources().getBoolean(R.bool.open_gdt),
                    getResources().getInteger(R.integer.style_id),
                    BuildInfo.getChannel(), BuildInfo.getFlavor());
            // MMKV must be initialized before any MMKV.defaultMMKV() call, such as the
            // useBaseFunctionMode read a few steps below.
            MMKV.initialize(this);
            BaseInitializer.init();
            AutoSize.initCompatMultiProcess(this);
            // Decides at the end of onCreate whether lateInit runs now. The default is false, so
            // on a fresh install nothing set up in lateInit starts until the flag is set and
            // lateInit is called again, which it can be because it is public.
            SiteConfig.privacyAgreed = PrefsStore.getInstance().getBoolean("checkIsAgreePrivacyPolicy", false);
            LogUploader.getInstance().init(this);
            CrashManager.getInstance().init(this);
            // The RxJava handler goes in early so that errors from streams started during the rest
            // of startup are caught by it.
            initRxErrorHandler();
            // The router delegate, the adapter factory, the bus bridge, the emoji provider and the
            // network error bridge are all installed before any activity can start, so library
            // code calling QfRouter, ForumPlateTopProvider, BusProvider, EmojiHelper or
            // NetErrorBridge finds an implementation in place.
            initRouter();
            initDelegateAdapter();
            registerEventBus();
            initForumPageLog();
            initEmojiProvider();
            initNetErrorHandler();
            mContext = this;
            // parentForumsList has to be non-null before addAllForumData, followForumPlate,
            // restartMainTab or restartMainTabAfterRemoval touch it, because they clear or iterate
            // it without a null check.
            MyApplication.parentForumsList = new ArrayList<>();
            mContext = this;
            // Four-thread pool; in this method it runs only initLogger, which keeps logger setup
            // off the main thread.
            Executor executor = Executors.newFixedThreadPool(4);

            ActivityUtil.init(this);
            // Read from MMKV's default store; false when the key is missing.
            AppConfig.useBaseFunctionMode = MMKV.defaultMMKV().decodeBool("useBaseFunctionMode", false);

            // The database is set up before migrateDatabase reads and writes through DbUtils on
            // the next line.
            DbManager.init(mContext);
            migrateDatabase();
            HttpConfigurator.initHttpClient();

            setupHook();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            // Both placeholder arguments use the same gray color resource.
            imageLoader.init(mContext, R.color.color_f2f2f2, R.color.color_f2f2f2);
            Map<String, String> headerMap = new HashMap<>();
            // Spaces are removed from the user agent before it is sent as a header; for example "A
            // b/1 c" becomes "Ab/1c".
            headerMap.put("User-Agent", AppInfo.userAgent.replaceAll(" ", ""));
            imageLoader.setHeaders(headerMap);
            executor.execute(() -> initLogger());
            // These callbacks run for every activity in the process and carry the foreground and
            // background logic, IM reconnection, conflict handling and notification-link opening.
            // They share activeActivityCount, showAd, showHackHint and bgNotifyTime with the rest
            // of the class.
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    // Matched by its fully qualified class name as a string, so this class needs
                    // no import of that activity; only that activity gets the status bar treatment
                    // when it is created.
                    if ("com.ccbsdk.ui.activity.CCBDefaultWebViewActivity".equals(activity.getClass().getName())) {
                        StatusBarHelper.apply(activity); }
                }

                @RequiresApi(api = Build.VERSION_CODES.KITKAT_WATCH)
                public void onActivityStarted(Activity activity) {
                    // The publish task manager sees every start and, in onActivityStopped, every
                    // stop, in the same order as the activity count.
                    PublishTaskManager.getInstance().onStart(activity);
                    MessageNotifier.INSTANCE.onAppStarted();
                    if (showAd) {
                        //切换到前台
                        if (activeActivityCount == 0) {

                            //清除历史消息通知
                            HashSet<String> set = PrefsStore.getInstance().getStringSet("msgId", null);
                            // Each entry in the stored msgId set is parsed as an int and cancelled
                            // as a notification id; the set itself is left in storage.
                            if (set != null && set.size() > 0) {
                                NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(NOTIFICATION_SERVICE);
                                Iterator<String> iterator = set.iterator();
                                while (iterator.hasNext()) {
                                    notificationManager.cancel(Integer.parseInt(iterator.next()));
                                }
                            }

                            NotificationUtils.onForeground();
                            Logger.e("***ActivityLifecycle", ">>>>>>>>>>>>>>>>>>>切到前台 " + activity);
                            //切换到前台的时候，判断是否需要跳转启动页面
                            if (mIsConfigFirstConfig || (System.currentTimeMillis() - mConfigLastUpdateTime) <= 1000 * 60 * 60 * 3 || activity instanceof StartActivity) {
                                showStartAd(activity);
                            } else {
                                Logger.print("跳转启动页更新配置");
                                Intent intent = new Intent(activity, StartActivity.class);
                                intent.putExtra("update_config", true);
                                activity.startActivity(intent);
                            }
                        }
                    } else {
                        showAd = true;
                    }

                    // On this activity, the first child of the content view is made to fit system
                    // windows and insets are requested again before the status bar helper runs, so
                    // the content is laid out below the status bar.
                    if (activity instanceof AuthWebVeiwActivity) {
                        ViewGroup contentView = getDecorViewGroup(activity).findViewById(android.R.id.content);
                        contentView.getChildAt(0).setFitsSystemWindows(true);
                        contentView.getChildAt(0).requestApplyInsets();
                        StatusBarHelper.apply(activity);
                    } else if (activity instanceof LoginAuthActivity) {
                        // LoginAuthActivity's window is stretched to full width and height, and
                        // the activity is kept in umAuthContext.
                        activity.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                        umAuthContext = activity;
                    }

                    // StartActivity never triggers a connect. Any other activity connects IM when
                    // the connector reports that a connection is needed, and ChatActivity always
                    // tries; in both cases only for a logged-in user who is not flagged as signed
                    // in on another device.
                    if (!(activity instanceof StartActivity)) {
                        ImConnector chatHelper = ImConnector.INSTANCE;
                        if ((chatHelper.needsConnect() || activity instanceof ChatActivity)) {
                            if (UserManager.getInstance().isLogin() && !isOtherDeviceLogin()) {
                                chatHelper.connect();
                            }
                        }
                    }

                    // Incremented last, so every check above still sees the count from before this
                    // activity started.
                    activeActivityCount = activeActivityCount + 1;
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    // Every resume of any activity resets this shared counter to 0.
                    ResumeState.count = 0;
                    MessageNotifier.INSTANCE.onAppResumed();
                    // The live helper resumes on every activity resume except when the top
                    // activity is StartLiveActivity, checked through the router's class mapping.
                    if (!QfRouter.isActivity(ActivityUtil.getTopActivity(), QfRouterClass.StartLiveActivity)) {
                        LiveResumeHelper.INSTANCE.onResume(mContext);
                    }
                    // AppConfig's conflict flag is set by restartMainTab and is not cleared here,
                    // so while it stays true every resume starts MainTabActivity again with
                    // NEW_TASK and CLEAR_TOP, from the top activity when there is one.
                    if (AppConfig.isConflict()) {
                        Logger.print("onActivityResumed:isConflict");
                        Intent intent = new Intent(ActivityUtil.getContext(),
                                MainTabActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if (ActivityUtil.getTopActivity() != null) {
                            ActivityUtil.getTopActivity().startActivity(intent);
                        } else {
                            ActivityUtil.getContext().startActivity(intent);
                        }

                    }

                    // A notification link in the intent is moved to PrefsStore and blanked in the
                    // intent, so the same intent is not read again on the next resume, and
                    // bgNotifyTime starts the 3-minute window.
                    if (activity.getIntent() != null) {
                        String msg = activity.getIntent().getStringExtra("bg_msg_notify");

                        if (!TextUtils.isEmpty(msg)) {
                            bgNotifyTime = System.currentTimeMillis();
                            PrefsStore.getInstance().putString("bg_msg_notify", msg);
                            activity.getIntent().putExtra("bg_msg_notify", "");
                        }
                    }

                    // The link waits while StartActivity is on top. The first resume of any other
                    // activity within 180000 ms of bgNotifyTime opens it and then clears the
                    // stored value. For example, notified at time t, the start screen resumes at
                    // t+2 s and is skipped, the main screen resumes at t+5 s and opens the link;
                    // at t+4 min nothing would open.
                    if (!(ActivityUtil.getTopActivity() instanceof StartActivity)) {
                        if ((System.currentTimeMillis() - bgNotifyTime) < 180000) {
                            LinkOpener.open(activity, "" + PrefsStore.getInstance().getString("bg_msg_notify", null), null);
                            PrefsStore.getInstance().putString("bg_msg_notify", null);
                        }
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    PublishTaskManager.getInstance().onStop(activity);
                    activeActivityCount = activeActivityCount - 1;
                    // The count has fallen to 0, so no activity is visible and the app has just
                    // gone to the background.
                    if (activeActivityCount == 0) {
                        int siteId = activity.getResources().getInteger(R.integer.site_id);
                        // The site id is read from resources here; only these four values show the
                        // backgrounding toast, and for them showHackHint=false skips it once.
                        if (siteId == 534
                                || siteId == 575
                                || siteId == 3765
                                || siteId == 120) {
                            if (showHackHint) {
                                Toast.makeText(activity, ResUtils.getString(R.string.app_name) + "已进入后台运行", Toast.LENGTH_SHORT).show();
                            } else {
                                showHackHint = true;
                            }
                        }
                        Logger.e("***ActivityLifecycle", ">>>>>>>>>>>>>>>>>>>切到后台 " + " lifecycle");
                        // Records when the app went to the background; showStartAd subtracts this
                        // value from the current time to measure how long the user was away.
                        PrefsStore.getInstance().putLong("new_foreground_time", System.currentTimeMillis());
                    }
                }

                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                public void onActivityDestroyed(Activity activity) {
                }
            });
            // AutoSize calls this listener for each target it adapts. Before each adaptation the
            // screen size is reset and font scaling is excluded; onAdaptAfter does nothing.
            AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
                @Override
                public void onAdaptBefore(Object target, Activity activity) {
                    //这里调用是为设置开启屏幕适配兼容。
                    AutoSizeHelper.resetScreenSize(activity);
                    /**
                     * 是否排除字体的尺寸变化对 AutoSize 的影响
                     * @param excludeFontScale true 为排除
                     */
                    AutoSizeConfig.getInstance().setExcludeFontScale(true);
                }

                @Override
                public void onAdaptAfter(Object target, Activity activity) {


                }
            });
            try {
                // Reflection on the hidden static sCursorWindowSize sets the size of each new
                // CursorWindow to 100 * 1024 * 1024 = 104,857,600 bytes, so larger query results
                // fit in one window. Where the field is missing or access is refused, the
                // exception is printed and startup goes on.
                Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
                field.setAccessible(true);
                field.set(null, 100 * 1024 * 1024);//the 100MB is the new size
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // This site-id check is outside the try above, so it runs even when a resource lookup
        // failed. It reads AppInfo.siteId, which AppInfo.init filled at the start of onCreate.
        if (AppInfo.siteId == 797
                || AppInfo.siteId == 6
                || AppInfo.siteId == 3438
                || AppInfo.siteId == 2245
                || AppInfo.siteId == 5029) {
            startSafeGuard();
        }
        // When privacy has not been agreed yet, none of the SDKs set up in lateInit start during
        // this onCreate.
        if (SiteConfig.privacyAgreed) {
            lateInit();
        }
    }

    // Exits the process when a debugger or a tracer is attached
    public final void startSafeGuard() {
        // A debuggable build exits straight away, before the watcher thread is created.
        if (isDebuggable()) {
            System.exit(0);
        }
        // The watcher loops for the life of the process, sleeping 100 ms between checks and
        // exiting as soon as a Java debugger is connected or a tracer shows in the process status.
        // An interrupt only prints its stack trace and the loop carries on.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(100);
                        if (Debug.isDebuggerConnected()) {
                            System.exit(0);
                        }
                        if (isBeingTraced()) {
                            System.exit(0);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, "SafeGuardThread").start();

        // One synchronous check right away, because the thread's first check comes only after its
        // first 100 ms sleep.
        if (isBeingTraced()) {
            System.exit(0);
        }
    }

    public final void initRxErrorHandler() {
        // With a handler set, RxJava passes errors it cannot deliver, such as those from an
        // already disposed stream, here instead of to the thread's uncaught-exception handler,
        // which would crash the app; this handler only prints them.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });

    }

    public boolean isDebuggable() {
        // True when FLAG_DEBUGGABLE is set in this app's ApplicationInfo, as it is when the
        // manifest marks the app debuggable.
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Chooses the API key by the lbs_type resource: gaode, baidu and huawei each have their own
     * key resource, and any other value passes an empty key. Every case calls the same
     * BaiduLocationHelper.init, together with the HuaWei POI cache flag.
     */
    public void initMapSdk() {
        String key = "";
        if ("gaode".equals(mContext.getString(R.string.lbs_type))) {
            Logger.d("gaode 初始化");
            key = mContext.getString(R.string.map_api_key);
        } else if ("baidu".equals(mContext.getString(R.string.lbs_type))) {
            Logger.d("百度 初始化");
            key = mContext.getString(R.string.location_baidu_api_key);
        } else if ("huawei".equals(mContext.getString(R.string.lbs_type))) {
            Logger.d("huawei 初始化");
            key = mContext.getString(R.string.huawei_map_api_key);
        }

        // Any exception from location setup is logged and dropped, so a map failure does not stop
        // the rest of lateInit.
        try {
            BaiduLocationHelper.getInstance().init(getApplicationContext(), key, getResources().getBoolean(R.bool.isHuaWeiPoiCacheOpen));
        } catch (Exception e) {
            Logger.d("地图初始化异常");
        }

    }

    public final void initForumPageLog() {
        // Registers the simple class name, "ForumPlateActivity", not the fully qualified name.
        PageRegistry.INSTANCE.register(ForumPlateActivity.class.getSimpleName());
    }

    public final void setupHook() {
    }

    public void lateInit() {
        // Every process of the app creates this Application; only the main process gets past this
        // point, so secondary processes do not start SDK, map, stats, IM or content setup.
        if (!ProcessUtils.isMainProcess(mContext)) {
            return;
        }
        // AppInfo's late values are filled before the SDKs below, which run after it in this
        // order.
        AppInfo.lateInit();
        SdkInitializer.init(this);
        TbsInitHelper.initWebEngine(getApplicationContext(), false);

        initMapSdk();
        //初始化埋点
        if (!(StatsReporter.getInstance() instanceof EmptyStatsReporter)) {
            StatsReporter.getInstance().init(this, getString(R.string.rongmedia_appid),
                    getString(R.string.rongmedia_area),
                    getString(R.string.versionName),
                    AppUtils.getChannelName(mContext),
                    LinkOpener.getUserId() + "");
        }

        // The GDT app id is read from its string resource through the application context.
        GdtHelper.init(mContext, mContext.getString(R.string.gdt_appid));

        //初始化聊天
        initImClient();
        // Reads the uid once as a string and passes it with the device id, version name and the
        // key from KeyUtils.
        initBuryPoint();

        //初始化同盾
        if (!StringUtils.isEmpty(getResources().getString(R.string.tongdun_partner_code))) {
            initTongdun(BlackBoxHelper.partnerCode);
        }

        try {
            // cloud_content_open picks the content SDK: 0 or below, or an empty
            // SDK_CSJ_Setting.json asset, starts neither; 1 starts ContentSdk; 2 starts
            // ContentSdkV2; any larger value starts V2 and then V1. Each call also parses
            // versionCode as an int.
            int cloudSwitch = getResources().getInteger(R.integer.cloud_content_open);
            String jsonObject = ConfigProvider.getJson(getResources().getAssets(), "SDK_CSJ_Setting.json");
            if (cloudSwitch > 0 && !TextUtils.isEmpty(jsonObject)) {
                // The asset must contain an init object holding app_id and site_id. A missing key
                // throws JSONException, which the catch below prints, and that also skips the
                // refresh header setup after this block.
                JSONObject jsonInit = new JSONObject(jsonObject).getJSONObject("init");
                String the_appId = jsonInit.getString("app_id");
                String the_siteId = jsonInit.getString("site_id");
                if (cloudSwitch == 1) {
                    ContentSdk.getInstance().init(this, the_appId, SiteConfig.privacyAgreed, the_siteId, ResUtils.getString(R.string.app_name),
                            ResUtils.getBoolean(R.string.debug), "SDK_CSJ_Setting.json",
                            ResUtils.getString(R.string.app_name_pinyin), Integer.parseInt(ResUtils.getString(R.string.versionCode)));
                } else if (cloudSwitch == 2) {
                    ContentSdkV2.getInstance().init(this, the_appId, SiteConfig.privacyAgreed, the_siteId, ResUtils.getString(R.string.app_name),
                            ResUtils.getBoolean(R.string.debug), "SDK_CSJ_Setting.json",
                            ResUtils.getString(R.string.app_name_pinyin), Integer.parseInt(ResUtils.getString(R.string.versionCode)));
                } else {
                    ContentSdkV2.getInstance().init(this, the_appId, SiteConfig.privacyAgreed, the_siteId, ResUtils.getString(R.string.app_name),
                            ResUtils.getBoolean(R.string.debug), "SDK_CSJ_Setting.json",
                            ResUtils.getString(R.string.app_name_pinyin), Integer.parseInt(ResUtils.getString(R.string.versionCode)));
                    ContentSdk.getInstance().init(this, the_appId, SiteConfig.privacyAgreed, the_siteId, ResUtils.getString(R.string.app_name),
                            ResUtils.getBoolean(R.string.debug), "SDK_CSJ_Setting.json",
                            ResUtils.getString(R.string.app_name_pinyin), Integer.parseInt(ResUtils.getString(R.string.versionCode)));
                }
            }
            // Each SmartRefreshLayout that has no header of its own gets a QfRefreshHeader, and
            // the layout's rebound duration is set to 1000 ms when that header is created.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
                @NonNull
                @Override
                public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                    layout.setReboundDuration(1000);
                    return new QfRefreshHeader(context);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final ViewGroup getDecorViewGroup(Activity activity) {
        // Every Activity window has a decor view, and this cast treats it as a ViewGroup so
        // children such as android.R.id.content can be found in it.
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    /**
     * Used when the server reports the user is not logged in after another device signed in. It
     * sets the conflict flag, so each later resume starts MainTabActivity again (see
     * onActivityResumed), and then starts MainTabActivity now.
     */
    public final void restartMainTab() {
        Intent intent = new Intent(ActivityUtil.getContext(),
                MainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AppConfig.setConflict(true);
        // User data, the session and the forum list are cleared only when the user table has rows;
        // with no stored user the conflict flag is still set and the screen still starts.
        if (DbUtils.getUserDao().loadAll().size() > 0) {
            LoginManager.clearUserData(UserManager.getInstance().getUid());
            UserManager.getInstance().clear();
            MyApplication.getParentForumsList().clear();
        }

        // The top activity is used when there is one; the application context also works because
        // FLAG_ACTIVITY_NEW_TASK is set, which Android requires when starting an activity from
        // outside an activity.
        if (ActivityUtil.getTopActivity() != null) {
            ActivityUtil.getTopActivity().startActivity(intent);
        } else {
            ActivityUtil.getContext().startActivity(intent);
        }
    }


    public final void initBuryPoint() {
        String key = KeyUtils.getSecretKey();
        BuryPointManager.getInstance().init(mContext, ResUtils.getString(R.string.site_hostname), UserManager.getInstance().getUid() + "", DeviceIdHelper.INSTANCE.getDeviceId(), ResUtils.getString(R.string.versionName), key);
    }

    public final void initDelegateAdapter() {
        // Gives ForumPlateTopProvider a factory for ForumPlateTopDelegateAdapter. addData and
        // cleanData cast the adapter they receive, so passing an adapter not made by create throws
        // ClassCastException.
        ForumPlateTopProvider.INSTANCE.setFactory(new ForumPlateTopProvider.Factory() {
            @Override
            public void addData(@NonNull RecyclerView.Adapter<?> adapter, @NonNull List<ModuleItemEntity> items) {
                ((ForumPlateTopDelegateAdapter) adapter).addData(items);
            }

            @Override
            public void cleanData(@NonNull RecyclerView.Adapter<?> adapter) {
                ((ForumPlateTopDelegateAdapter) adapter).cleanData();
            }

            @NonNull
            @Override
            public AdapterHolder create(@NonNull Context context, @NonNull RecyclerView.RecycledViewPool recycledViewPool, @NonNull VirtualLayoutManager virtualLayoutManager) {
                BaseQfDelegateAdapter baseQfDelegateAdapter = new ForumPlateTopDelegateAdapter(context, recycledViewPool, virtualLayoutManager);

                // The holder pairs the delegate adapter with the list of sub-adapters it returns
                // from getAdapters().
                return new AdapterHolder(baseQfDelegateAdapter,baseQfDelegateAdapter.getAdapters());
            }
        });
    }

    /**
     * Runs on every start. When the old user table has rows, they are deleted there and then
     * inserted into the new table in one transaction; for example, 1 old row is removed and then
     * inserted with insertInTx. Once moved, the old table is empty and later starts only log that
     * no data exists.
     */
    public final void migrateDatabase() {
        List<UserDataEntity> users = DbUtils.getOldUserDao().loadAll();
        if (users != null && users.size() != 0) {
            Logger.e("updateSql", "数据存在，正在迁移");
            DbUtils.getOldUserDao().deleteAll();
            Logger.e("updateSql", users.size() + "");
            DbUtils.getUserDao().insertInTx(users);
        } else {
            Logger.e("updateSql", "数据不存在");
        }
    }

    public final void initNetErrorHandler() {
        // Library network code reaches the app's handlers through this bridge: result codes go to
        // NetErrorHandler.handleRet and messages to be shown go to AppUtils.handleError.
        NetErrorBridge.INSTANCE.setHandler(new NetErrorBridge.Handler() {
            @Override
            public void handleRet(int code, String msg, @NonNull String data) {
                NetErrorHandler.handleRet(code, msg, data);
            }

            @Override
            public void showMessage(@NonNull String code, @NonNull String msg) {
                AppUtils.handleError(code, msg);
            }
        });
    }

    public final void initEmojiProvider() {
        // Built-in emojis come from DisplayRules; local image paths come from the expression packs
        // loaded in ExpressionManager.
        EmojiHelper.setProvider(new EmojiHelper.Provider() {
            @NonNull
            @Override
            public List<Emojicon> getAllByType(int type) {
                return DisplayRules.getAllByType(type);
            }

            @NonNull
            @Override
            public Emojicon getEmojiFromName(@NonNull String content) {
                return DisplayRules.getEmojiFromName(content);
            }

            @NonNull
            @Override
            public Map<String, Integer> getMapAll() {
                return DisplayRules.getMapAll();
            }

            @NonNull
            @Override
            public String getLocalPath(@NonNull String emotionName) {
                // Goes through each classification's expressions in order and returns the local
                // path of the first whose name equals emotionName exactly; an empty string means
                // no match.
                List<ExpressionClassification> list = ExpressionManager.getInstance().getClassifications();
                for (ExpressionClassification expressionClassification : list) {
                    List<EveryExpression> allExpression = expressionClassification.allExpression;
                    for (EveryExpression everyExpression : allExpression) {
                        if (everyExpression.getName().equals(emotionName)) {
                            return everyExpression.getLocalSmilePath();
                        }
                    }

                }
                return "";

            }
        });
    }

    public final void showStartAd(Activity activity) {

        // Time away in milliseconds. new_foreground_time defaults to 0, so when nothing is stored
        // the difference is the whole current epoch time and passes any interval.
        long type2BgStamp = System.currentTimeMillis() - PrefsStore.getInstance().getLong("new_foreground_time", 0L);
        // The ad shows again only when a start_ad value is stored, the start-ad switch is 1, and
        // the time away exceeds the interval, given in seconds, times 1000. With an interval of
        // 300, 6 minutes away (360,000 > 300,000 ms) shows it and 4 minutes does not.
        if (PrefsStore.getInstance().getString("start_ad", null) != null && SiteConfig.getInstance().getStartAdSwitch() == 1
                && type2BgStamp > SiteConfig.getInstance().getStartAdInterval() * 1000) {
            // needShowFullAd is set before either branch. When HomeSpecialTopicActivity is on top,
            // compared by simple class name, it is told by a ShowFullAdEvent on the bus instead of
            // a new StartActivity being opened.
            HomeSpecialTopicActivity.needShowFullAd = true;
            if (ActivityUtil.getTopActivity().getClass().getSimpleName().equals(
                    HomeSpecialTopicActivity.class.getSimpleName())) {
                getBus().post(new ShowFullAdEvent());
            } else {
                Intent intent = new Intent(activity, StartActivity.class);
                intent.putExtra("again_open_ad", true);
                activity.startActivity(intent);
                // Passing 0 for both animations removes the transition, so StartActivity appears
                // at once over the current screen.
                activity.overridePendingTransition(0, 0);
            }

        }
    }

    public final void initLogger() {
        // Only in debug mode: the Logger is reset, then a pretty-format adapter is added that
        // hides thread info, shows 2 method lines skipping 1, tags output with "QF Log" and writes
        // through RandomTagLog.
        if (DebugMode.isOn()) {
            Logger.reset();
            PrettyFormatStrategy logConfig = PrettyFormatStrategy.newBuilder()
                    .showThreadInfo(false)
                    .methodCount(2)
                    .methodOffset(1)
                    .logStrategy(new RandomTagLog())
                    .tag("QF Log")
                    .build();
            com.orhanobut.logger.Logger.addLogAdapter(new AndroidLogAdapter(logConfig) {
                @Override
                public boolean isLoggable(int priority, @Nullable String tag) {
                    // DebugMode is checked again on each log call, so switching debug mode off
                    // later stops the output even though the adapter stays installed.
                    return DebugMode.isOn();
                }
            });
        }
    }

    //获取友盟umid
    public static String getUmid() {
        // The cached umid in PrefsStore is returned first. Otherwise the Umeng SDK is asked; a
        // non-empty answer is cached, and an empty one is not, so the next call asks again.
        if (!TextUtils.isEmpty(PrefsStore.getInstance().getString("umid", ""))) {
            return PrefsStore.getInstance().getString("umid", "");
        }
        String umidString = UMConfigure.getUMIDString(mContext);
        if (TextUtils.isEmpty(umidString)) {
            return "";
        } else {
            PrefsStore.getInstance().putString("umid", umidString);
            return umidString;
        }
    }


    /** The member id the cloud ad service gave this device ("0" when it gave none); empty until asked. */
    private static String cloudAdUuid = "";

    public static String getCloudAdUuid() {
        return cloudAdUuid;
    }

    public static void setCloudAdUuid(String uuid) {
        cloudAdUuid = uuid;
    }

    /**
     * Creates the shared EventBus on the first call and returns that same instance afterwards.
     */
    public static EventBus getBus() {
        if (bus == null) {
            bus = new EventBus();
        }
        return bus;
    }

    /** The type of the last affair the server pushed (0: none); a reply's "sent" toast shows only without one. */
    public static int hasaffair = 0;

    public static int getHasaffair() {
        return hasaffair;
    }

    /** The network in use (e.g. WIFI, 4G), sent along with replies. */
    public static String getNetworkName() {
        return network.NetworkUtil.getNetworkType(mContext);
    }

    public final void registerEventBus() {
        // Sends BusProvider's register, post, postSticky and unregister to this class's EventBus,
        // so code that only knows BusProvider and code that calls getBus share one set of
        // subscribers.
        BusProvider.INSTANCE.setBus(new BusProvider.Bus() {
            @Override
            public void register(@NonNull Object object) {
                getBus().register(object);
            }

            @Override
            public void postSticky(@NotNull Object object) {
                getBus().postSticky(object);
            }

            @Override
            public void post(@NonNull Object object) {
                getBus().post(object);
            }

            @Override
            public void unregister(@NonNull Object object) {
                getBus().unregister(object);
            }
        });
    }

    public final void initImClient() {
        // Order matters: the message listener is added, then the client is initialized with host,
        // app key and account provider, then the connection listener is added.
        QfImClient qfim = QfImClient.INSTANCE;
        qfim.addMessageListener(new QfImClient.MessageListener() {
            @Override
            public void onMessageStatusChanged(@NotNull QfMessage message) {
            }

            @Override
            public void onMessageReceived(@NotNull QfMessage message) {
                // Messages whose sender is the signed-in user's own IM account are not announced.
                // Others go to MessageNotifier, and those with chat_type 1 also post a system
                // notification.
                if (!message.getFrom().equals(UserManager.getInstance().getImAccount())) {
                    MessageNotifier.INSTANCE.onNewMessage(message);
                    if (message.getChat_type() == 1) {
                        NotificationUtils.notifyMessage(message, mContext);
                    }
                }
                // Checked on its own: a message from the configured service account also triggers
                // the special notification, whether or not the branch above fired.
                if (!StringUtils.isEmpty(SiteConfig.getInstance().getServiceAccountId())
                        && message.getFrom().equals(SiteConfig.getInstance().getServiceAccountId())) {
                    NotificationUtils.notifySpecialMessage();
                }
            }

            @Override
            public void onCmdMessage(@NotNull QfMessage message) {
                String action = message.getStringExt("action");
                // Commands without an action are ignored. Only "affair" and "module" break out of
                // the switch into the module handling below; logout, userinfo, uploadlog and any
                // unknown action return.
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                switch (action) {
                    case "affair": {
                        // The data JSON carries hasaffair, which is stored in the static field
                        // even when expired, the affair JSON and expire_at in seconds. The dialog
                        // shows only while now/1000 <= expire_at; for example, expire_at 1000 and
                        // now 999,500 ms gives 999 <= 1000, so it shows.
                        String affairJson = message.getStringExt("data");
                        if (!TextUtils.isEmpty(affairJson)) {
                            com.alibaba.fastjson.JSONObject object = JSON.parseObject(affairJson);
                            int type = object.getInteger("hasaffair");
                            hasaffair = type;
                            String json = object.getString("affair");
                            long expireAt = object.getLong("expire_at");

                            if (System.currentTimeMillis() / 1000 <= expireAt) {
                                if (!TextUtils.isEmpty(json)) {
                                    AffairEntity entity = JSON.parseObject(json, AffairEntity.class);
                                    AffairDialogHelper.showAffairByType(type, entity);
                                }
                            }
                        }
                        break;
                    }
                    // The toast and the logout both run on the UI thread of the top activity when
                    // there is one.
                    case "logout":
                        String msg = message.getStringExt("text");
                        if (!TextUtils.isEmpty(msg)) {
                            if (ActivityUtil.getTopActivity() != null) {
                                ActivityUtil.getTopActivity().runOnUiThread(() -> Toast.makeText(ActivityUtil.getTopActivity(), msg, Toast.LENGTH_SHORT).show());
                            }
                        }
                        if (ActivityUtil.getTopActivity() != null) {
                            ActivityUtil.getTopActivity().runOnUiThread(() -> exitLogin());
                        } else {
                            // With no top activity, exitLogin is called on the current thread; it
                            // posts its work to the main looper itself.
                            exitLogin();
                        }
                        return;
                    case "module":
                        // Adds nothing in the switch; the module payload is handled after it.
                        break;
                    case "userinfo":
                        String username = message.getStringExt("username");
                        String faceUrl = message.getStringExt("faceurl");
                        String phone = message.getStringExt("phone");
                        String sign = message.getStringExt("sign");
                        int gender = message.getIntExt("gender");
                        String birthday = message.getStringExt("birthday");
                        String email = message.getStringExt("email");
                        UserDataEntity user = UserManager.getInstance().getUserDataEntity();
                        user.setUsername(username);
                        user.setAvatar(faceUrl);
                        user.setPhone(phone);
                        user.setSign(sign);
                        user.setGender(gender);
                        user.setBirthday(birthday);
                        user.setEmail(email);
                        // Overwrites the stored user's profile fields with those of this command
                        // (its id, token and IM account stay, so the user stays signed in). Fields
                        // that are absent arrive as whatever getStringExt and getIntExt return for
                        // missing keys.
                        UserManager.getInstance().updateUserInfo(user);
                        // The refresh event goes out only when a top activity exists, on its UI
                        // thread; with none, the stored user is updated without telling the
                        // screens.
                        if (ActivityUtil.getTopActivity() != null) {
                            ActivityUtil.getTopActivity().runOnUiThread(() -> getBus().post(new UpdateUserInfoEvent()));
                        }
                        return;
                    case "uploadlog":
                        // A server command can trigger the log upload, with true as its flag.
                        LogUploader.getInstance().upload(true);
                        return;
                    default:
                        return;
                }
                // When the command holds a module object with a data field, data is parsed into a
                // ModuleItemEntity and posted as an UpdateModuleEvent; JSON errors are printed and
                // dropped.
                if (message.containsKey("module")) {
                    try {
                        JSONObject json = message.getJsonObjectExt("module");
                        if (json != null && json.has("data")) {
                            ModuleItemEntity data = JSON.parseObject(json.getString("data"), ModuleItemEntity.class);
                            if (data != null) {
                                getBus().post(new UpdateModuleEvent(data));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onMessagesSynced() {
            }

            @Override
            public void onMessageRemoved(@NotNull QfMessage message) {
            }
        });
        // Only one specific package name takes the host from the MMKV key im_host, falling back to
        // the first chat_api entry; every other package uses that first entry directly.
        boolean isManual = ResUtils.getString(R.string.package_name).equals("com.qianfanyidong.forum");
        String defaultHost = getResources().getStringArray(R.array.chat_api)[0];
        String host = isManual ? "" + MMKV.defaultMMKV().decodeString("im_host", defaultHost) : defaultHost;
        // The app key is "qianfan_" followed by the site id, so site id 12 gives "qianfan_12".
        // Each AccountProvider method calls UserManager when invoked, so it returns the current
        // login's values, not values captured at init.
        qfim.init(this, host, "qianfan_" + getResources().getInteger(R.integer.site_id), new QfImClient.AccountProvider() {
            @Override
            public String getUid() {
                return UserManager.getInstance().getUid() + "";
            }

            @NonNull
            @Override
            public String getPassword() {
                return UserManager.getInstance().getImPassword();
            }

            @NonNull
            @Override
            public String getImAccount() {
                return UserManager.getInstance().getImAccount();
            }

            @NonNull
            @Override
            public String getToken() {
                return UserManager.getInstance().getToken();
            }

            @NonNull
            @Override
            public String getUsername() {
                return UserManager.getInstance().getUsername();
            }
        }, false);
        // Many of these events only write a line to ImLogRecorder. Token invalidation and login on
        // another device also ask the server for the login state; unread changes and a successful
        // login post bus events; raw messages go to MessageReceiptHandler.
        qfim.addConnectionListener(new QfImClient.ConnectionListener() {
            @Override
            public void onSendToken(@NotNull String token) {
                String info = "event:onSendToken";
                ImLogRecorder.INSTANCE.record(info, "发送token");
            }

            @Override
            public void onClosing(int code, @NotNull String reason) {
                String info = "event:onClosing\n" +
                        "code:" + code + "\n" +
                        "reason:" + reason;
                ImLogRecorder.INSTANCE.record(info, "连接正在关闭");
            }

            @Override
            public void onTokenInvalid(int code, @NotNull String reason) {
                String info = "event:onTokenInvalid\n" +
                        "code:" + code + "\n" +
                        "reason:" + reason;
                ImLogRecorder.INSTANCE.record(info, "token失效");
                // Code 404 is only logged. Any other code asks LoginService.getToken with the
                // device id: login_status 1 verifies the IM account and reconnects; any other
                // status clears the user and opens MainTabActivity with account_removed. onAfter
                // clears the other-device flag.
                if (code != 404) {
                    ApiClient.getInstance()
                            .create(LoginService.class)
                            .getToken(DeviceIdHelper.INSTANCE.getDeviceId())
                            .compose(RxTransformer.transform())
                            .compose(ResponseTransformer.handleResult())
                            .subscribe(new RxSubscriber<UserInfoEntity>() {
                                @Override
                                public void onOtherRet(BaseEntity baseEntity, int responseCode) {
                                    String info = "event:onTokenInvalid，通过验证当前登录状态,onOtherRet\n" +
                                            "ret:" + responseCode;
                                    ImLogRecorder.INSTANCE.record(info, "token失效");
                                }

                                @Override
                                public void onSuccess(UserInfoEntity entity) {
                                    String info = "event:onTokenInvalid，通过验证当前登录状态,onSuccess\n" +
                                            "Login_status:" + entity.getLogin_status();
                                    ImLogRecorder.INSTANCE.record(info, "token失效");
                                    if (entity.getLogin_status() == 1) {
                                        ImAccountVerifier.INSTANCE.verify();
                                        ImConnector.INSTANCE.connect();
                                    } else {
                                        restartMainTabAfterRemoval();
                                    }
                                }

                                @Override
                                public void onFail(Throwable e, int responseThrowable) {
                                    String info = "event:onTokenInvalid，通过验证当前登录状态,onFail\n" +
                                            "httpCode:" + responseThrowable;
                                    ImLogRecorder.INSTANCE.record(info, "token失效");
                                }

                                @Override
                                public void onAfter() {
                                    setOtherDeviceLogin(false);
                                }
                            });
                }
            }

            @Override
            public void onRawMessage(@NonNull QfMessage message, @NonNull String json) {
                // Each raw frame is given, with its parsed message, to the receipt handler.
                MessageReceiptHandler.INSTANCE.handle(message, json);
            }

            @Override
            public void onMessageSendFailure(int code, @NotNull String reason) {
                String info = "event:onMessageSendFailure\n" +
                        "code:" + code + "\n" +
                        "reason:" + reason;

                ImLogRecorder.INSTANCE.record(info, "消息发送失败");
            }

            @Override
            public void onConversationChange(@NotNull String newText) {
            }

            @Override
            public void onConversationInitLocalEnd() {
                String info = "event:onConversationInitLocalEnd\n" +
                        "endTime:" + System.currentTimeMillis();
                ImLogRecorder.INSTANCE.record(info, "初始化会话消息");
            }

            @Override
            public void onMessageArrived(@NonNull QfMessage message) {
            }

            @Override
            public void onMessageParseFailure(@NonNull String reason, @NonNull String text) {
                String info = "event:onMessageParseFailure\n" +
                        "reason:" + reason + "\n" +
                        "text:" + text;

                ImLogRecorder.INSTANCE.record(info, "消息解析失败");
            }

            @Override
            public void onUnreadChanged() {
                // Screens that show unread counts listen for this event on the shared bus.
                getBus().post(new UpdateUnreadLabelEvent());
            }

            @Override
            public void onLoginSuccess() {
                // A successful IM login asks both the chat history and the chat list to reload.
                getBus().post(new RefreshChatHistoryEvent());
                getBus().post(new RefreshChatEvent());
                String info = "event:onLoginSuccess";
                ImLogRecorder.INSTANCE.record(info, "登录成功");
            }

            @Override
            public void onGetTokenFailure(@NotNull String reason, @NotNull String uid, @NotNull String username) {
                String info = "event:onGetTokenFailure\n" +
                        "reason:" + reason + "\n" + uid + "\n" + username;
                ImLogRecorder.INSTANCE.record(info, "");
            }

            @Override
            public void onMessage(@NotNull String text) {
                String info = "event:onMessage\n" +
                        "text:" + text;
                ImLogRecorder.INSTANCE.record(info, "收到消息");
            }

            @Override
            public void onFailure(@NotNull Throwable t, @org.jetbrains.annotations.Nullable Response response) {
                String info = "event:onFailure\n" +
                        "reason:" + t.getMessage();
                ImLogRecorder.INSTANCE.record(info, "连接报错");
            }

            @Override
            public void onMessageSend(@NonNull String request) {
                String info = "event:onMessageSend\n" +
                        "text:" + request;
                ImLogRecorder.INSTANCE.record(info, "发送消息");
            }

            @Override
            public void onOtherDeviceLogin(int code, @NotNull String reason) {
                String info = "event:onOtherDeviceLogin\n" +
                        "code:" + code + "\n" +
                        "reason:" + reason;
                ImLogRecorder.INSTANCE.record(info, "其他设备登录");

                // While this flag is set, onActivityStarted skips IM reconnects; the request's
                // onAfter clears it. Login status 1 reconnects; any other status calls
                // restartMainTab, which also sets the conflict flag, unlike
                // restartMainTabAfterRemoval used for invalid tokens.
                setOtherDeviceLogin(true);
                ApiClient.getInstance()
                        .create(LoginService.class)
                        .getToken(DeviceIdHelper.INSTANCE.getDeviceId())
                        .compose(RxTransformer.transform())
                        .compose(ResponseTransformer.handleResult())
                        .subscribe(new RxSubscriber<UserInfoEntity>() {
                            @Override
                            public void onOtherRet(BaseEntity baseEntity, int responseCode) {
                                String info = "event:onOtherDeviceLogin，通过验证当前登录状态,onOtherRet\n" +
                                        "ret:" + responseCode;
                                ImLogRecorder.INSTANCE.record(info, "其他设备登录");
                            }

                            @Override
                            public void onSuccess(UserInfoEntity entity) {
                                String info = "event:onOtherDeviceLogin，通过验证当前登录状态,onSuccess\n" +
                                        "Login_status:" + entity.getLogin_status();
                                ImLogRecorder.INSTANCE.record(info, "其他设备登录");
                                if (entity.getLogin_status() == 1) {
                                    ImAccountVerifier.INSTANCE.verify();
                                    ImConnector.INSTANCE.connect();
                                } else {
                                    restartMainTab();
                                }
                            }

                            @Override
                            public void onFail(Throwable e, int responseThrowable) {
                                String info = "event:onOtherDeviceLogin，通过验证当前登录状态,onFail\n" +
                                        "httpCode:" + responseThrowable;
                                ImLogRecorder.INSTANCE.record(info, "其他设备登录");
                            }

                            @Override
                            public void onAfter() {
                                setOtherDeviceLogin(false);
                            }
                        });
            }

            @Override
            public void onOpen(@NotNull Response response) {
                String info = "event:onOpen\n" +
                        "response:" + response;
                ImLogRecorder.INSTANCE.record(info, "连接开启");
            }

            @Override
            public void onClosed(int code, @NotNull String reason) {
                String info = "event:onClosed\n" +
                        "code:" + code + "\n" +
                        "reason:" + reason;
                ImLogRecorder.INSTANCE.record(info, "连接关闭");
            }

            @Override
            public void onConversationInitLocalStart() {
                String info = "event:onConversationInitLocalStart\n" +
                        "startTime:" + System.currentTimeMillis();
                ImLogRecorder.INSTANCE.record(info, "初始化会话消息");
            }
        });
    }

    public final void initRouter() {
        // The delegate gives router and library code access to app classes: link opening goes
        // through LinkOpener, location picking through LocationHelper, and getActivityClass maps
        // each enum constant to a class.
        QfRouter.setDelegate(new RouterDelegate() {


            @Override
            public Intent getJumpIntent(@NonNull Context context, String jumpType, Bundle bundle) {
                // The context argument is ignored; the application context is passed to
                // LinkOpener.
                return LinkOpener.open(MyApplication.mContext, jumpType, bundle);
            }

            @Override
            public void openItem(@NonNull Context context, int id, @NonNull String title, @NonNull String subtitle, String localImgPath, int type, @NonNull String routerString) {
                LinkOpener.openItem(context, id, title, subtitle, localImgPath, type, routerString);
            }

            @Override
            public void chooseLocation(@NonNull Context context, @Nullable String tip, @Nullable String latitude, @Nullable String longitude, boolean sync, @NonNull String from, @NonNull DataCallback<MapAddressResultData> callback) {
                LocationHelper.chooseLocation(context, tip, latitude, longitude, sync, from, callback);
            }

            @Override
            public void openModuleTab(@NonNull Context context, String jumpType, int module_id, int tab_id) {
                LinkOpener.openModuleTab(context, jumpType, module_id, tab_id);
            }

            @Override
            public int openWithDelayCheck(@NonNull Context context, String jumpType, @Nullable Boolean shouldDelayClick) {
                return LinkOpener.openWithDelayCheck(context, jumpType, shouldDelayClick);
            }

            @Override
            public Class getActivityClass(QfRouterClass clazz) {
                // Stays null for any constant without a case, which the default branch leaves as
                // it is, so callers receive null for an unmapped constant.
                Class className = null;
                switch (clazz) {
                    case Login:
                        className = LoginActivity.class;
                        break;
                    case PersonDetailActivity:
                        className = PersonDetailActivity.class;
                        break;
                    case ChatActivity:
                        className = ChatActivity.class;
                        break;
                    case PersonHomeActivity:
                        className = PersonHomeActivity.class;
                        break;
                    case ChatFriendActivity:
                        className = ChatFriendActivity.class;
                        break;
                    case MessageCommentNoticeActivity:
                        className = MessageCommentNoticeActivity.class;
                        break;
                    case StartActivity:
                        className = StartActivity.class;
                        break;
                    case WeatherDetailActivity:
                        className = WeatherDetailActivity.class;
                        break;
                    case SearchCityActivity:
                        className = SearchCityActivity.class;
                        break;
                    case PhotoSeeAndSaveActivity:
                        className = PhotoSeeAndSaveActivity.class;
                        break;
                    case RankListActivity:
                        className = RankListActivity.class;
                        break;
                    case GiftListActivity:
                        className = GiftListActivity.class;
                        break;
                    case PaiLikeListActivity:
                        className = PaiLikeListActivity.class;
                        break;
                    case Pai_NearDynamicActivity:
                        className = Pai_NearDynamicActivity.class;
                        break;
                    case RewardActivity:
                        className = RewardActivity.class;
                        break;
                    case PhotoSeeAndSaveChatActivity:
                        className = PhotoSeeAndSaveChatActivity.class;
                        break;
                    case MyWalletDetailActivity:
                        className = MyWalletDetailActivity.class;
                        break;
                    case RedPacketDetailsActivity:
                        className = RedPacketDetailsActivity.class;
                        break;
                    case PopularityListActivity:
                        className = PopularityListActivity.class;
                        break;
                    case ForumPublishActivity:
                        className = ForumPublishActivity.class;
                        break;
                    case IdentificationInfoActivity:
                        className = IdentificationInfoActivity.class;
                        break;
                    case VerifiedResultActivity:
                        className = VerifiedResultActivity.class;
                        break;
                    case MessageLikeActivity:
                        className = MessageLikeActivity.class;
                        break;
                    case MainTabActivity:
                        className = MainTabActivity.class;
                        break;
                    case CircleMemberActivity:
                        className = CircleMemberActivity.class;
                        break;
                    case MyDraftActivity:
                        className = MyDraftActivity.class;
                        break;
                    case ForumSearchActivity:
                        className = ForumSearchActivity.class;
                        break;
                    case PowerfulSearchActivity:
                        className = PowerfulSearchActivity.class;
                        break;
                    case PaiMyTopicActivity:
                        className = PaiMyTopicActivity.class;
                        break;
                    case PaiNewTopicActivity:
                        className = PaiNewTopicActivity.class;
                        break;
                    case PaiTagActivity:
                        className = PaiTagActivity.class;
                        break;
                    case OtherZhibuActivity:
                        className = OtherZhibuActivity.class;
                        break;
                    case ApplyAddGroupActivity:
                        className = ApplyAddGroupActivity.class;
                        break;
                    case VideoFullScreenActivity:
                        className = VideoFullScreenActivity.class;
                        break;
                    case PayContentVideoDetailActivity:
                        className = PayContentVideoDetailActivity.class;
                        break;
                    case RewardRedPackDetailActivity:
                        className = RewardRedPackDetailActivity.class;
                        break;
                    case ForumPlateActivity:
                        className = ForumPlateActivity.class;
                        break;
                    case PayActivity:
                        className = PayActivity.class;
                        break;
                    case SystemWebviewActivity:
                        className = SystemWebviewActivity.class;
                        break;
                    case PayMakeFriendsActivity:
                        className = PayMakeFriendsActivity.class;
                        break;
                    case SelectContactsActivity:
                        className = SelectContactsActivity.class;
                        break;
                    case AlertDialog:
                        className = AlertDialog.class;
                        break;
                    case NewCameraActivity:
                        className = NewCameraActivity.class;
                        break;
                    case NewCropImageActivity:
                        className = NewCropImageActivity.class;
                        break;
                    case NewPhotoActivity:
                        className = NewPhotoActivity.class;
                        break;
                    case NewViewVideoActivity:
                        className = NewViewVideoActivity.class;
                        break;
                    case NewPublishEditPhotoActivity:
                        className = NewPublishEditPhotoActivity.class;
                        break;
                    case EditPicActivity:
                        className = EditPicActivity.class;
                        break;
                    case NewPublishEditVideoActivity:
                        className = NewPublishEditVideoActivity.class;
                        break;
                    case NewFilePhotoSeeSelectedActivity:
                        className = NewFilePhotoSeeSelectedActivity.class;
                        break;
                    case NewEditVideoActivity:
                        className = NewEditVideoActivity.class;
                        break;
                    case NewEditPicListActivity:
                        className = NewEditPicListActivity.class;
                        break;
                    case VideoPlayActivity:
                        className = VideoPlayActivity.class;
                        break;
                    case SeeSelectedPhotoActivity:
                        className = SeeSelectedPhotoActivity.class;
                        break;
                    case ChatRecentlyActivity:
                        className = ChatRecentlyActivity.class;
                        break;
                    case SetBakNameActivity:
                        className = SetBakNameActivity.class;
                        break;
                    case SendRedPacketActivity:
                        className = SendRedPacketActivity.class;
                        break;
                    case PaiDetailActivity:
                        className = PaiDetailActivity.class;
                        break;
                    case BaiduMapActivity:
                        className = BaiduMapActivity.class;
                        break;
                    case FreeMapActivityWithNavigation:
                        className = FreeMapActivityWithNavigation.class;
                        break;
                    case ExpressionSortActivity:
                        className = ExpressionSortActivity.class;
                        break;
                    case ChannelFragment:
                        // This constant maps to a fragment class, not an activity, even though
                        // getActivityClass returns it the same way.
                        className = ChannelFragment.class;
                        break;
                    case SystemPostActivity:
                        className = SystemPostActivity.class;
                        break;
                    case GuideActivity:
                        className = GuideActivity.class;
                        break;
                    case StartLiveActivity:
                        className = StartLiveActivity.class;
                        break;
                    case UploadFileDetailActivity:
                        className = UploadFileDetailActivity.class;
                        break;
                    case CaptureActivity:
                        className = CaptureActivity.class;
                        break;
                    case VoiceCallMsgActivity:
                        className = VoiceCallMsgActivity.class;
                        break;
                    case DebugInfoActivity:
                        className = DebugInfoActivity.class;
                        break;
                    case PaiPublishActivity:
                        className = PaiPublishActivity.class;
                        break;
                    case ManagerAccountActivity:
                        className = ManagerAccountActivity.class;
                        break;
                    default:
                        break;
                }
                return className;
            }
        });
    }

    public final void initTongdun(String partnerCode) {
        // Passes the given partner code and the application context to the BlackBoxHelper setup.
        BlackBoxHelper.init(mContext, partnerCode);
    }

    // Reads TracerPid from /proc/<pid>/status; a non-zero value means a tracer is attached
    public final boolean isBeingTraced() {
        String tracerpid = "TracerPid";
        // The path is built with Locale.US so the pid is written with ASCII digits.
        String status_path = String.format(Locale.US, "/proc/%d/status", android.os.Process.myPid());
        File status = new File(status_path);
        try {
            BufferedReader reader = new BufferedReader(new FileReader(status));
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.contains(tracerpid)) {
                    // A line such as "TracerPid:\t1234" splits on ':' into two parts, and the
                    // trimmed "1234" is non-zero, so the result is true. Lines that split into any
                    // other number of parts are skipped, and any read or parse error gives false.
                    String[] arr = line.split(":");
                    if (arr.length == 2 && Integer.parseInt(arr[1].trim()) != 0) {
                        return true;
                    }
                }
            }
            reader.close();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final void exitLogin() {

        // Runs the logout on the main thread, whether or not a top activity exists.
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override
            public void run() {

                // On success, the login screen opens on the top activity with NEW_TASK; on
                // failure, a toast is shown on the top activity.
                LoginManager.logout(new LoginManager.LoginResultListener() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess() {
                        // The login screen opens only while some activity is alive; with none, the
                        // logout still completes without any UI.
                        if (ActivityUtil.getActivityCount() > 0) {
                            Intent intent = new Intent(ActivityUtil.getTopActivity(),
                                    LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ActivityUtil.getTopActivity().startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(String errorStr) {
                        Toast.makeText(ActivityUtil.getTopActivity(), "退出登录失败……",
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Used when the token was invalid and the server reports the user as not logged in. Unlike
     * restartMainTab, it adds account_removed=true, does not set the conflict flag, and always
     * starts from the application context.
     */
    public final void restartMainTabAfterRemoval() {
        Intent intent = new Intent(ActivityUtil.getContext(),
                MainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("account_removed", true);

        if (DbUtils.getUserDao().loadAll().size() > 0) {
            LoginManager.clearUserData(UserManager.getInstance().getUid());
            UserManager.getInstance().clear();
            MyApplication.getParentForumsList().clear();
        }
        ActivityUtil.getContext().startActivity(intent);
    }


    public static String lastText;
    /**
     * Stays UNSET_VALUE until setIsHasSearch(int) runs; until then the no-argument
     * setIsHasSearch() reads PrefsStore on every call, with 0 as the default.
     */
    public static int hasSearch = UNSET_VALUE;
    public static String rewardTxt;
    public static JudgeNewGiftEntity.DataEntity judgeNewData;
    // 基础全部板块信息（父板块都在该数据中）
    public static List<ResultAllForumEntity.DataEntity.ForumsEntity> parentForumsList;
    /**
     * 头像存储地址
     */
    public static String init_avatar_path;
    public static String sync_avatar_path;
    // 通讯录的联系人
    public static ResultContactsEntity.ContactsDataEntity contactsDataEntity;

    // 群组的数据源
    public static List<MyGroupEntity.MyGroupList.MyGroupData> groupEntityList;

    /**
     * Key-to-id map used by addId and getHxId; empty keys or ids are never stored.
     */
    public final static Map<String, String> hxIds = new HashMap<String, String>();
    /**
     * Per-name dialog flags; a name that was never set reads as false through getDialogState.
     */
    public final static Map<String, Boolean> dialogStates = new HashMap<String, Boolean>();

    /**
     * Set to true when another device logs in, and back to false in the login-check requests'
     * onAfter; onActivityStarted skips IM connects while it is true.
     */
    public static boolean otherDeviceLogin = false;

    /**
     * Starts at 1, so the first addchannelAuth call returns 2, the next 3, and so on.
     */
    public static int channelAuthSeq = 1;

    /**
     * Synchronized on the class, so two concurrent calls never return the same number.
     */
    public static synchronized int addchannelAuth() {
        channelAuthSeq = channelAuthSeq + 1;

        return channelAuthSeq;
    }

    public static boolean playVideoAnyway = false;
    public static int queryDotState = 0;

    public static boolean hasColumnEdit = false;
    public static String pushErrStr = "";
    public static String thirdPushToken = null;
    public static String thirdPushTokenErr = null;

    public static List<TagsData> mTags = new ArrayList<TagsData>();

    //发布文章过程中选择的照片文本
    public static List<AddImgTextEntity> forumPhotoTextList = new ArrayList<AddImgTextEntity>();

    //发布回复，上传图片失败的话，就把他添加到上传图片失败的队列中
    public static List<ForumListActivityEntity.DataEntity.ThreadEntity> uploadFailedThreadList = new ArrayList<ForumListActivityEntity.DataEntity.ThreadEntity>();

    /**
     * Public and returned as is by its getter, so callers share and can change this one list.
     */
    public static List<String> imagPathInPhone = new ArrayList<>();


    public static List<String> getImagPathInPhone() {
        return imagPathInPhone;
    }

    /**
     * Replaces the list reference; a list obtained earlier from the getter no longer reflects the
     * field after this call.
     */
    public static void setImagPathInPhone(List<String> imagPathInPhone) {
        MyApplication.imagPathInPhone = imagPathInPhone;
    }

    public static List<FileEntity> mVideoFilePathList = new ArrayList<>();

    public static List<FileEntity> getVideoFilePathList() {
        return mVideoFilePathList;
    }

    /**
     * Replaces the list reference rather than copying, so a list obtained earlier from
     * getVideoFilePathList is no longer the current one.
     */
    public static void setVideoFile(List<FileEntity> videoFile) {
        mVideoFilePathList = videoFile;
    }

    /**
     * 添加头像路径
     *
     * @param init_avatar_path
     */
    public static void setInit_avatar_path(String init_avatar_path) {
        MyApplication.init_avatar_path = init_avatar_path;
    }

    public static String getInit_avatar_path() {
        return init_avatar_path;
    }

    /**
     * 添加所有版块信息
     */
    public static void addAllForumData(
            List<ResultAllForumEntity.DataEntity.ForumsEntity> list) {
        // Clears and refills the same list object, so references already taken from
        // getParentForumsList see the new contents.
        MyApplication.parentForumsList.clear();
        MyApplication.parentForumsList.addAll(list);
    }

    /**
     * Looks through each parent's subforums, not the parents themselves, for a fid equal to
     * forumPlateId; the first match gets the favor flag and the method returns. It holds the class
     * lock while searching, and any exception is printed and ignored.
     */
    public static void followForumPlate(String forumPlateId, int isFavor) {
        try {
            synchronized (MyApplication.class) {
                for (ResultAllForumEntity.DataEntity.ForumsEntity forumsEntity : parentForumsList) {
                    if (forumsEntity.getSubforum() != null && forumsEntity.getSubforum().size() != 0) {
                        for (ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity subforumEntity : forumsEntity.getSubforum()) {
                            if (subforumEntity.getFid().equals(forumPlateId)) {
                                subforumEntity.setIsfavor(isFavor);
                                Logger.e("MyApplication_followForumPlate", "find the follow plate,forumPlateId: " + forumPlateId);
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取所有版块数据源
     */
    public static List<ResultAllForumEntity.DataEntity.ForumsEntity> getParentForumsList() {
        return MyApplication.parentForumsList;
    }

    /**
     * Empty keys or ids are dropped without storing anything; an existing key is overwritten.
     */
    public static void addId(String str, String id) {
        if (StringUtils.isEmpty(str) || StringUtils.isEmpty(id)) {
            return;
        }

        if (MyApplication.hxIds != null) {
            MyApplication.hxIds.put(str, id);
        }
    }

    /**
     * An empty or unknown key gives "" rather than null.
     */
    public static String getHxId(String str) {
        if (StringUtils.isEmpty(str)) {
            return "";
        }

        if (MyApplication.hxIds != null
                && MyApplication.hxIds.containsKey(str)) {
            return MyApplication.hxIds.get(str);
        }
        return "";
    }

    /**
     * Empty names are ignored; a repeated name overwrites its earlier state.
     */
    public static void setCustomDialogState(String name, boolean state) {
        if (StringUtils.isEmpty(name)) {
            return;
        }

        if (MyApplication.dialogStates != null) {
            MyApplication.dialogStates.put(name, state);
        }

    }

    /**
     * An empty name, or a name that was never set, gives false.
     */
    public static boolean getDialogState(String name) {
        if (StringUtils.isEmpty(name)) {
            return false;
        }

        if (MyApplication.dialogStates != null
                && MyApplication.dialogStates.containsKey(name)) {
            return MyApplication.dialogStates.get(name);
        }

        return false;
    }

    /**
     * Null clears the stored contacts. Otherwise the stored entity is kept, or created the first
     * time, and its fixed and list contents are replaced with those of data, so anyone holding the
     * stored entity sees the new contents.
     */
    public static void setContactsDataEntity(ResultContactsEntity.ContactsDataEntity data) {
        if (data != null) {

            if (contactsDataEntity == null) {
                contactsDataEntity = new ResultContactsEntity.ContactsDataEntity();
            } else {
                if (contactsDataEntity.getFixed() != null) {
                    contactsDataEntity.getFixed().clear();
                }
                if (contactsDataEntity.getList() != null) {
                    contactsDataEntity.getList().clear();
                }
            }

            if (contactsDataEntity != null) {
                contactsDataEntity.getFixed().addAll(data.getFixed());
                contactsDataEntity.getList().addAll(data.getList());
            }
        } else {
            contactsDataEntity = null;
        }

    }

    public static ResultContactsEntity.ContactsDataEntity getContactsDataEntity() {
        return contactsDataEntity;
    }

    /**
     * Despite its name this reads the value: the field once it is set, otherwise the stored
     * preference with 0 as the default.
     */
    public static int setIsHasSearch() {
        if (hasSearch == UNSET_VALUE) {
            return PrefsStore.getInstance().getInt("hasSearch", 0);
        }
        return hasSearch;
    }

    /**
     * Writes both the field and PrefsStore, so the value survives a restart and the no-argument
     * reader stops reading storage.
     */
    public static void setIsHasSearch(int search) {
        hasSearch = search;
        PrefsStore.getInstance().putInt("hasSearch", hasSearch);
    }

    /**
     * Recreates an empty list if the field was set to null, so callers always get a non-null list.
     */
    public static List<AddImgTextEntity> getForumPTList() {
        if (forumPhotoTextList != null) {
            return forumPhotoTextList;
        } else {
            forumPhotoTextList = new ArrayList<AddImgTextEntity>();
            return forumPhotoTextList;
        }
    }

    /**
     * Like getForumPTList, it recreates an empty list when the field is null.
     */
    public static List<ForumListActivityEntity.DataEntity.ThreadEntity> getUploadFailedList() {
        if (uploadFailedThreadList != null) {
            return uploadFailedThreadList;
        } else {
            uploadFailedThreadList = new ArrayList<ForumListActivityEntity.DataEntity.ThreadEntity>();
            return uploadFailedThreadList;
        }
    }


    public static boolean isOtherDeviceLogin() {
        return otherDeviceLogin;
    }

    public static void setOtherDeviceLogin(boolean otherDeviceLogin) {
        MyApplication.otherDeviceLogin = otherDeviceLogin;
    }

    /** Whether the global (full-screen) ad is showing now; guides wait while it is. */
    public static boolean mGlobalAdOpen = false;

    public static boolean ismGlobalAdOpen() {
        return mGlobalAdOpen;
    }

    public static void setmGlobalAdOpen(boolean open) {
        mGlobalAdOpen = open;
    }

    public static void setQueryDotState(int queryDotState) {
        MyApplication.queryDotState = queryDotState;
    }

    public static int getQueryDotState() {
        return MyApplication.queryDotState;
    }

    public static boolean getPlayVideoAnyway() {
        return playVideoAnyway;
    }

    public static void setPlayVideoAnyway(boolean playVideoAnyway) {
        MyApplication.playVideoAnyway = playVideoAnyway;
    }

    public static boolean isHasColumnEdit() {
        return hasColumnEdit;
    }

    public static void setHasColumnEdit(boolean hasColumnEdit) {
        MyApplication.hasColumnEdit = hasColumnEdit;
    }

    /**
     * Reads the resource on each call rather than using AppInfo.siteId, and needs mContext to be
     * set in onCreate.
     */
    public static int getSiteId() {
        return mContext.getResources().getInteger(R.integer.site_id);
    }

    public static String getSync_avatar_path() {
        return sync_avatar_path;
    }

    public static void setSync_avatar_path(String sync_avatar_path) {
        MyApplication.sync_avatar_path = sync_avatar_path;
    }

    public static JudgeNewGiftEntity.DataEntity getJudgeNewData() {
        return judgeNewData;
    }

    public static void setJudgeNewData(JudgeNewGiftEntity.DataEntity judgeNewData) {
        MyApplication.judgeNewData = judgeNewData;
    }

    public static List<MyGroupEntity.MyGroupList.MyGroupData> getGroupEntityList() {
        return groupEntityList;
    }

    public static void setGroupEntityList(List<MyGroupEntity.MyGroupList.MyGroupData> list) {
        groupEntityList = list;
    }

    public static String getRewardTxt() {
        return rewardTxt;
    }

    public static void setRewardTxt(String rewardTxt) {
        MyApplication.rewardTxt = rewardTxt;
    }

    // Prefixes each tag with a digit that differs from the previous one
    public class RandomTagLog implements LogStrategy {
        /**
         * Digit used on the previous call; 0 before the first call.
         */
        public int last;

        @Override
        public void log(int priority, String tag, String message) {
            // The final tag is the digit followed by the given tag; for example "QF Log" can
            // become "7QF Log".
            Log.println(priority, randomKey() + tag, message);
        }

        public final String randomKey() {
            // Math.random() * 10 truncated gives a digit from 0 to 9. If it equals the previous
            // digit it moves up one, wrapping 9 to 0, so two calls in a row never share a prefix;
            // for example, last 9 and a new draw of 9 give 0.
            int random = (int) (Math.random() * 10.0);
            if (random == last) {
                random = (random + 1) % 10;
            }
            last = random;
            return String.valueOf(random);
        }
    }
}
