/*
 * Shows one forum thread in a web view and keeps a native bottom bar for reply, like, collect and
 * share in step with it. init reads the thread id from a deep link or from intent extras and
 * builds appKey. Once the app's base settings arrive, initWebview configures the view and calls
 * checkConfigAndLoad, which leads to loadPost. loadPost fetches the thread's HTML and params,
 * loads the HTML, and copies the params into fields that gate later actions, above all loadState
 * and loadedPageCount. When the page finishes, onPageLoaded injects the bridge scripts in order;
 * bus events then carry native results back to page callbacks until onDestroy releases everything.
 */
package com.pelmevex.app70702.activity.Forum;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.BindView;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.js.AndroidJsUtil;
import com.pelmevex.app70702.js.WapAppInterface;
import com.pelmevex.app70702.util.LinkOpener;
import com.pelmevex.app70702.webviewlibrary.WebViewConfig;
import com.pelmevex.app70702.wedgit.PostAwardTip;
import com.pelmevex.app70702.wedgit.PostBottomRedPacket;
import com.pelmevex.app70702.wedgit.dialog.PhotoDialog;
import com.pelmevex.app70702.wedgit.dialog.LoadingDialog;
import com.pelmevex.app70702.wedgit.dialog.ReplyDialog;
import com.pelmevex.app70702.wedgit.dialog.ForumMenuDialog;
import com.pelmevex.app70702.wedgit.previewredpacket.CircleTaskProgress;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.entity.WxParams;
import com.cyrofen.base.entity.pai.PaiPublishZhuanFaEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.wedgit.JsReplyView;
import com.cyrofen.base.wedgit.custom.ReplyConfig;
import com.pelmevex.app70702.wedgit.dialog.ShareDialog;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.wangjing.utilslibrary.Logger;
import config.AppConfig;
import com.pelmevex.app70702.emoji.helper.InputHelper;
import jsbridge.JsCallbackHelper;
import jsbridge.WebviewUtil;
import likes.LikeButtonHelper;
import media.MediaManager;
import screenshot.ScreenShotListener;
import stats.StatsReporter;
import user.UserManager;
import webview.WebviewHost;
import androidx.core.content.ContextCompat;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.wedgit.share.ShareWebListener;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.pelmevex.app70702.util.CacheCleaner;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.entity.forum.Params;
import com.pelmevex.app70702.entity.forum.PostData;
import com.wangjing.utilslibrary.StringUtils;
import java.util.HashMap;
import java.util.Map;
import api.ApiClient;
import device.DeviceInfo;
import config.HostConfig;
import prefs.PreferenceStore;
import com.pelmevex.app70702.apiservice.ForumService;
import share.SharePanel;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.activity.LoginActivity;
import com.wangjing.utilslibrary.SystemUtils;
import com.wangjing.qfwebview.custom.CustomWebview;
import debug.DebugItem;
import storage.SpHelper;
import webview.IWebView;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import com.pelmevex.app70702.js.WebAppInterface;
import com.pelmevex.app70702.js.system.SystemCookieUtil;
import com.pelmevex.app70702.util.TbsInitHelper;
import com.pelmevex.app70702.webviewlibrary.SystemPermissionRequest;
import com.pelmevex.app70702.webviewlibrary.WebViewUtil;
import com.pelmevex.app70702.webviewlibrary.X5PermissionRequest;
import com.pelmevex.app70702.wedgit.dialog.PostShareDialog;
import com.cyrofen.base.util.TokenUtil;
import com.cyrofen.base.util.WebSettingsUtil;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.ResourceUtil;
import config.AppInfo;
import event.ScrollEventManager;
import intercept.ResourceInterceptor;
import webview.ScrollChangeListener;
import webview.WebviewBuilder;
import com.pelmevex.app70702.event.pai.PaiPostLikeEvent;
import com.pelmevex.app70702.entity.forum.ThumbsUpEntity;
import com.cyrofen.base.entity.my.CollectResponse;
import com.pelmevex.app70702.util.FaceAuthLimitUtil;
import com.cyrofen.base.wedgit.collect.CollectToastUtil;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import java.net.MalformedURLException;
import java.net.URL;
import com.pelmevex.app70702.util.ShareUtil;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app70702.wedgit.cropscreenshare.CropScreenShareDialog;
import com.pelmevex.app70702.wedgit.postview.NewSharePosterView;
import com.pelmevex.app70702.entity.forum.CheckAnonymous;
import com.pelmevex.app70702.entity.gift.GiftSourceEntity;
import com.pelmevex.app70702.entity.umeng.event.UmengContentDetailEntity;
import com.cyrofen.base.util.UserDataSaver;
import com.cyrofen.base.wedgit.dialog.gift.GiftDialog;
import com.tencent.mmkv.MMKV;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;
import com.wangjing.utilslibrary.ActivityUtil;
import capture.WebCapture;
import config.OnBaseSettingListener;
import history.ViewHistoryManager;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import poster.PosterCallback;
import retrofit2.Call;
import track.TrackHelper;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.view.Window;
import com.pelmevex.app70702.webviewlibrary.SystemWebviewActivity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.pelmevex.app70702.event.post.ForumReplySuccessEvent;
import com.pelmevex.app70702.event.webview.QfH5_AddressEvent;
import com.pelmevex.app70702.event.webview.QfH5_JumpBindMobileEvent;
import com.pelmevex.app70702.event.webview.QfH5_OpenShareEvent;
import com.pelmevex.app70702.event.webview.QfH5_RefreshEvent;
import com.pelmevex.app70702.event.webview.QfH5_SetShareInfoEvent;
import com.pelmevex.app70702.event.webview.QfH5_SetTitleEvent;
import com.pelmevex.app70702.event.webview.QfH5_ShareSuccessEvent;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.util.LoginChecker;
import com.cyrofen.base.util.PostJumpUtil;
import com.cyrofen.base.util.ShareLauncher;
import com.cyrofen.base.util.TaskUtil;
import com.cyrofen.base.wedgit.expression.ExpressionManager;
import com.cyrofen.base.wedgit.expression.entity.EveryExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionClassification;
import com.wangjing.utilslibrary.ThreadUtil;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import config.UrlConfig;
import com.pelmevex.app70702.apiservice.UserService;
import com.pelmevex.app70702.event.WebviewLoginEvent;
import event.PostRefreshEvent;
import com.pelmevex.app70702.event.CaptureEvent;
import event.ReloadEvent;
import jsevent.CloseEvent;
import jsevent.RewardListEvent;
import jsevent.CommentUserEvent;
import jsevent.FollowEvent;
import jsevent.PageEvent;
import jsevent.JsCallbackEvent;
import jsevent.ReplyFloorEvent;
import jsevent.JumpForumCommentEvent;
import codec.Base64Util;
import image.ImageUtil;
import com.pelmevex.app70702.event.upload.UploadPaiSuccessEvent;
import com.pelmevex.app70702.event.upload.UploadForumFailedlEvent;
import com.pelmevex.app70702.event.upload.UploadPublishForumSuccessEvent;
import com.pelmevex.app70702.event.upload.UploadPaiFailedEvent;
import com.alibaba.fastjson.JSONArray;
import com.pelmevex.app70702.MainTabActivity;
import com.pelmevex.app70702.activity.advertisement.RewardVideoActivity;
import com.pelmevex.app70702.entity.CusShareEntity;
import com.pelmevex.app70702.event.forum.CustomForumReplyEvent;
import com.pelmevex.app70702.event.gift.GiftResultEvent;
import com.pelmevex.app70702.event.my.JsOpenRedPacketEvent;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.pelmevex.app70702.event.pai.JsAddRedPacketEvent;
import com.pelmevex.app70702.event.pai.RedPacketReceiveEvent;
import com.pelmevex.app70702.event.webview.CusShareEvent;
import com.pelmevex.app70702.event.webview.FullVideoSizeEvent;
import com.pelmevex.app70702.event.webview.InspireVideoEvent;
import com.pelmevex.app70702.event.webview.JsUploadEvent;
import com.pelmevex.app70702.event.webview.PostSideEvent;
import com.pelmevex.app70702.event.webview.PostThreadEvent;
import com.pelmevex.app70702.event.webview.PreloadInspireEvent;
import com.pelmevex.app70702.event.webview.QfH5_HideMenuEvent;
import com.pelmevex.app70702.event.webview.QfH5_OpenShareDialogEvent;
import com.pelmevex.app70702.event.webview.QfH5_SetOutOpenEvent;
import com.pelmevex.app70702.event.webview.QfH5_SetSharableEvent;
import com.pelmevex.app70702.event.webview.QfH5_SetShareWordEvent;
import com.pelmevex.app70702.event.webview.QfH5_ShareFailedEvent;
import com.pelmevex.app70702.event.webview.QfH5_jumpNewWebviewEvent;
import com.pelmevex.app70702.event.webview.UpdateInsipreTask;
import com.cyrofen.base.entity.packet.SendPacketEntity;
import com.cyrofen.base.util.ImageSaveUtil;
import com.cyrofen.base.util.InspireVideoHelper;
import image.SaveImageEvent;
import jsevent.JumpFromErrorEvent;
import wapevent.ReadStatusEvent;
import packet.RedPacketSentEvent;
import reply.JsReplyEvent;
import reward.InspireResultEvent;
import com.pelmevex.app70702.event.reward.RewardResultEvent;
import task.TaskProgressEvent;
import task.TaskStopEvent;

/**
 * Post detail screen that shows a thread in either an X5 WebView or the platform WebView, chosen
 * through getIWebview(). Most of its state is public or exposed through static access methods so
 * that helper and callback classes can read and write it.
 *
 * Forum post screen that shows the post in a web view with a like, collect, share and comment bar
 * at the bottom. Many static one-line helpers below just read or write a field, or call a private
 * method, for the anonymous listeners in this class.
 *
 * Event-bus subscriber for a web-page post view. Most handlers act only when the event's tag
 * equals appKey, so events raised for other web pages open at the same time are ignored here.
 */
public class SystemPostActivity extends BaseActivity {
    public static final int REQUEST_CODE_PHOTO = 520;
    public static final int REQUEST_CODE_CAMERA = 1;
    public static final int REQUEST_CODE_ALBUM = 2;
    public static final int RESULT_TYPE_IMAGE = 1;
    public static final int RESULT_TYPE_VIDEO = 2;
    public static final int RESULT_TYPE_FILE = 3;
    /**
     * Like count behind post_zan_num. loadPost sets it from the params' pingnum, and a successful
     * requestLike moves it up or down by one.
     */
    public int zanCount;
    /**
     * Page function name stored by QfH5_SetShareInfoEvent. Share success, share failure and the
     * unknown-platform error of QfH5_OpenShareEvent are reported to it, and all three report
     * nothing while it is empty.
     */
    public String shareFailedTag;
    public PaiPublishZhuanFaEntity zhuanFaEntity;
    /**
     * Callback name stored by InspireVideoEvent and handed to InspireVideoHelper when the matching
     * InspireResultEvent arrives; a later InspireVideoEvent overwrites it.
     */
    public String inspireCallbackName;
    public int pageCount;
    /**
     * Set once in init to the current time in milliseconds followed by threadId, e.g. time 5000
     * and tid "42" give "500042". It is given to the web view builder and the JS interfaces, and
     * tagged events are compared with it. It stays null when init finds no thread id.
     */
    public String appKey;
    public String shareImage;
    public ScreenShotListener screenShotListener;
    public ShareEntity shareEntity;
    /**
     * Page-jump dialog created in initView. initListener wires its confirm and cancel buttons, and
     * hideKeyboard falls back to its input view's window token.
     */
    public ReplyDialog jumpPageDialog;
    public WebviewHost webviewHost;
    /**
     * Latest dialog from showProgressDialog; each call replaces it. The collect and follow
     * requests dismiss it in onAfter unless the screen is finishing.
     */
    public ProgressDialog progressDialog;
    public ViewStub viewStub;
    public String shareUrl;
    public WebView webView;
    public NewSharePosterView postViewHelper;
    /**
     * Page menu anchored to the toolbar. tvPage opens it with totalPage and sortType, its show and
     * dismiss callbacks toggle the cover and the arrow icon, and loadPost passes it the current
     * like status.
     */
    public ForumMenuDialog bottomDialog;
    public ImageView collectIcon;
    /**
     * Holds the web view. onDestroy removes it and sets it to null; loadPost's response, the
     * comment button, login handling and the share callbacks check for null so nothing touches the
     * page after that.
     */
    public FrameLayout webContainer;
    /**
     * Bridge registered as QFNewPost. initWebview builds it with appKey, and each successful load
     * of a live thread gives it the thread's fid, tid, author id and anonymity flag.
     */
    public WapAppInterface wapAppInterface;
    @BindView(R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;
    @BindView(R.id.cover)
    View cover;
    public LoadingDialog loadingDialog;
    public String postTitle;
    public String shareTitle;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    public int viewCount;
    public int floorCount;
    /**
     * Thread's total page count from the params. The page-jump dialog accepts only numbers from 1
     * to this value, and the page menu and jump label show it.
     */
    public int totalPage;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    @BindView(R.id.imv_comment)
    ImageView imvComment;
    @BindView(R.id.imv_like)
    ImageView imvLike;
    @BindView(R.id.imv_red_packet)
    ImageView imvRedPacket;
    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;
    @BindView(R.id.imv_video_back)
    ImageView imvVideoBack;
    /**
     * Share type passed into every ShareEntity; QfH5_SetShareInfoEvent sets it.
     */
    public int postType;
    public float textScale;
    /**
     * File picker for page uploads, created on first use by either file chooser method and reused
     * after that.
     */
    public PhotoDialog photoDialog;
    @BindView(R.id.lin_poi_detail_bottom)
    LinearLayout linBottom;
    @BindView(R.id.ll_say_post)
    RLinearLayout llWriteComment;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_novideo)
    LinearLayout ll_novideo;
    public int currentPageIndex;
    public String shareContent;
    @BindView(R.id.pai_image_share)
    ImageView pai_image_share;
    @BindView(R.id.fl_poster_loading)
    RelativeLayout pbPoster;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    @BindView(R.id.post_comment)
    RelativeLayout post_comment;
    @BindView(R.id.post_share)
    RelativeLayout post_share;
    @BindView(R.id.post_zan_num)
    TextView post_zan_num;
    @BindView(R.id.praise_tip)
    PostAwardTip praise_tip;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * 1 when the thread is collected, 0 otherwise. loadPost reads it from the params, and the
     * share menu listener and requestCollect change it. The collect button sends a remove request
     * only when it is 1.
     */
    public int collectStatus;
    public boolean isFavorite;
    public int favoriteId;
    /**
     * Time init started, in milliseconds. onDestroy and reportUmengEvent measure the time spent on
     * the page from it.
     */
    public long openTime;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    /**
     * Platform web view's fullscreen callback. It is non-null only while a platform fullscreen
     * video is shown; FullVideoSizeEvent is ignored without it, and exitFullScreenVideo answers
     * and clears it.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;
    @BindView(R.id.share_tip)
    PostAwardTip share_tip;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * X5 counterpart of customViewCallback, answered and cleared in the X5 onHideCustomView.
     */
    public IX5WebChromeClient.CustomViewCallback x5CustomViewCallback;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_page)
    TextView tvPage;//分页指示器
    @BindView(R.id.tv_say_post)
    TextView tvWriteComment;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    /**
     * Forum id as text, taken from the params on each successful load of a live thread.
     */
    public String fid;
    /**
     * Reply panel, created on first use by checkAnonymousAndShowReply and reused after that.
     */
    public JsReplyView jsReplyView;
    /**
     * Like button helper created in initListener. requestLike resets it to likeStatus after
     * failure, after a non-success return and after success.
     */
    public LikeButtonHelper likeButtonHelper;
    public int shareCount;
    /**
     * Mini-program share data from the params, carried into every ShareEntity built here.
     */
    public WxParams wxParams;
    public InputHelper emojiKeyboardHelper;
    /**
     * Thread id as text. It stays null until init runs. The deep-link path can leave it "null" or
     * "", and loadPost replaces it with the server's tid. Many steps parse it with
     * Integer.parseInt or Integer.valueOf.
     */
    public String threadId = null;
    /**
     * Reply the screen was opened at; "0" means none. It is sent with each load, decides whether
     * the comment button opens a new screen, and goes up by one for each successful reply.
     */
    public String replyId = "0";
    /**
     * When true, the share menu is built in limited mode and shown with extra options, and taps on
     * the toolbar do nothing.
     */
    public boolean isDialogShown = false;
    /**
     * True while a follow request is running; FollowEvent ignores new events until that request's
     * onAfter clears it.
     */
    public boolean canLoad = false;
    public boolean allowSharePoster = true;
    public String pageName = "";
    public String pageTitle = "";
    public boolean hasError = false;
    /**
     * When true, back calls finishAndGoToMain instead of finish. init sets it for deep links
     * opened with nothing of the app behind them, or from the isGoToMain extra.
     */
    public boolean firstLoad = false;
    /**
     * Blocks a second like request until the first one's onAfter clears it.
     */
    public boolean isLoading = false;
    /**
     * One-time switch in loadPost: the first call shows the loading view and sets this to false,
     * so later reloads keep the current page visible.
     */
    public boolean allowShare = true;
    /**
     * Cleared by the first onPageLoaded.
     */
    public boolean isFirstShare = true;
    public boolean isCollectPending = false;
    /**
     * 0 until a load returns a live thread's params, then 1. Reply, share, JS comment and
     * user-comment actions show a wait toast while it is 0. resetPageState puts it back to 0, and
     * it is sent with each load.
     */
    public int loadState = 0;
    /**
     * Sent with each load. It starts at 2, resetPageState restores 2, and ReadStatusEvent can
     * replace it.
     */
    public int pageLimit = 2;
    /**
     * Sent with each load. The share menu's local entity receives whether it is 0, and
     * ReadStatusEvent can replace it.
     */
    public int pendingPage = 0;
    /**
     * Also sent as the sort argument of each load. onSortChanged, page selection, the jump dialog
     * and PageEvent all write it, and resetPageState sets it back to 1.
     */
    public int sortType = 1;//当前处于第几页
    /**
     * The share menu's local entity receives whether this equals 1.
     */
    public int collectState = 0;
    /**
     * While true, updateLoadProgress ignores progress; resetWebState clears it before a
     * pull-to-refresh reload.
     */
    public boolean isCommentLoad = false;
    /**
     * Toolbar tap times in milliseconds. A second tap less than 200 ms after firstTapTime scrolls
     * the page to the top and resets firstTapTime to 0.
     */
    public long secondTapTime = 0L;
    public long firstTapTime = 0L;
    /**
     * Sent with each load as the last request argument.
     */
    public int likeStatusCache = 0;
    /**
     * Set when the page asks for a like through JsCallbackEvent.
     */
    public boolean hasPendingPraise = false;
    public boolean isCollected = false;
    public boolean isEmpty = false;
    public boolean animationCallBack = false;
    public long lastMaskTime = 0L;
    public boolean hasPraised = false;
    public boolean isPosterShown = false;
    public boolean canRefresh = true;
    public boolean isRedPacketShown = false;
    public boolean useSystemWebView = false;
    // Post state that the pieces' synthetic accessors stood for (thread params, paging and
    // display flags), kept on the instance like the fields above.
    public int loadDirection = 1;
    /**
     * Flipped between 0 and 1 by the share menu's only-author entry, which then resets paging and
     * reloads.
     */
    public int onlyAuthor = 0;
    /**
     * Set by the share menu's filter entry, which then reloads from page 1.
     */
    public int filterType = 0;
    /**
     * When true, the share menu's reload entry opens the poster for a fixed address instead of
     * shareUrl.
     */
    public boolean testShare = false;
    /**
     * This field and the ones down to hidePosterContent are copied from the params on each
     * successful load of a live thread.
     */
    public int retweet;
    public int anonymous;
    public int authorId;
    public String replies;
    public int canDelete;
    public int packageId;
    public int packageStatus;
    public String direct;
    public String allowEditUrl;
    public String author;
    public String sharePosterUrl;
    public int hotPings;
    public int hidePoster;
    public int hidePosterContent;
    /**
     * True only when the params' ifcheck is 0 and shareUrl is non-empty. loadPost shows or hides
     * the toolbar from it.
     */
    public boolean showTitleBar = true;
    /**
     * Written by the debug menu entry as the opposite of videoPlaying.
     */
    public boolean keyboardShown = false;
    /**
     * Cleared in onPageLoaded after the script chain when hasLoadedOnce is set; the debug menu
     * entry reads it.
     */
    public boolean videoPlaying = false;
    /**
     * Set from the toComment extra in init and by the comment button when it scrolls this page.
     */
    public boolean jumpToComment = false;
    /**
     * Set together with jumpToComment when the comment button scrolls this page to the replies.
     */
    public boolean scrollToComment = false;

    /**
     * Runs when the page finishes loading, for both web view kinds. It reports a view, then checks
     * whether the page already has a QF function. If not, it injects the video, wap and general
     * bridge scripts one after another and then calls QFH5ready if the page defines it. Afterwards
     * it stops the refresh spinner, enables the share icon again and points the media manager at
     * this thread. Any error is only printed.
     */
    private void onPageLoaded() {

        // Debug builds get an in-page console script before any other work.
        if (AppConfig.getInstance().isDebug()) {
            JsCallbackHelper.evaluateJs(getIWebview(),
                    AndroidJsUtil.getVConsoleJs());
        }
        // Reports one view per finished page load, so each reload reports again. forumId and
        // fromPage are joined with "", so a null value is sent as "null".
        StatsReporter.getInstance().reportView(UserManager.getInstance().getUid() + "",  threadId + "",  forumId + "",  "",  0 + "",  "" + fromPage,  0, "4","","","");

        try {
            // Both branches run the same chain. The X5 branch passes each callback as the fourth
            // argument of evaluateJsWithCallback; the platform branch passes it as the third.
            if (WebviewUtil.isX5(getIWebview())) {
                                // The probe yields the text "true" only when QF is already a
                                // function, and then nothing is injected. Any other result,
                                // including null, starts the chain.
                                getIWebview().getX5WebView().evaluateJavascript("javascript:typeof QF == 'function'", new com.tencent.smtt.sdk.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        if (!"true".equals(value)) {
                            Logger.log("未注入过js，开始注入，注入完成调用QFH5ready");
                            // The video, wap and general scripts are each evaluated inside the
                            // previous one's callback, so each starts only after the one before
                            // has reported back.
                            JsCallbackHelper.evaluateJsWithCallback(
                                    getIWebview(),
                                    AndroidJsUtil.getAndroidVideoJs(mContext),
                                    null,
                                    new com.tencent.smtt.sdk.ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object value) {
                                            JsCallbackHelper.evaluateJsWithCallback(
                                                    getIWebview(),
                                                    AndroidJsUtil.getAndroidWapJs(mContext),
                                                    null,
                                                    new com.tencent.smtt.sdk.ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object value) {
                                                            JsCallbackHelper.evaluateJsWithCallback(
                                                                    getIWebview(),
                                                                    AndroidJsUtil.getAndroidJs(mContext),
                                                                    null,
                                                                    new com.tencent.smtt.sdk.ValueCallback() {
                                                                        @Override
                                                                        public void onReceiveValue(Object value) {
                                                                            // QFH5ready is called behind a typeof guard, so a
                                                                            // page that does not define it does not throw.
                                                                            JsCallbackHelper.evaluateJsWithCallback(
                                                                                    getIWebview(),
                                                                                    "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}",
                                                                                    null,
                                                                                    new ValueCallback() {
                                                                                        @Override
                                                                                        public void onReceiveValue(Object value) {
                                                                                            // With hasLoadedOnce set, videoPlaying is cleared
                                                                                            // and the page's client_view_reply runs. The comment
                                                                                            // button calls the same function.
                                                                                            if (hasLoadedOnce) {
                                                                                                SystemPostActivity.this.videoPlaying = false;
                                                                                                JsCallbackHelper.evaluateJs(getIWebview(),
                                                                                                        "if(typeof(client_view_reply) != \"undefined\"){client_view_reply();}");
                                                                                            }
                                                                                        }
                                                                                    }
                                                                            );
                                                                        }
                                                                    }
                                                            );
                                                        }
                                                    }
                                            );
                                        }
                                    });
                        }
                    }
                });
            } else {
                getIWebview().getWebView().evaluateJavascript("javascript:typeof QF == 'function'", new android.webkit.ValueCallback<String>() {

                    @Override
                    public void onReceiveValue(String value) {
                        if (!"true".equals(value)) {
                            Logger.log("未注入过js，开始注入，注入完成调用QFH5ready");

                            // Same chain for the platform web view: each callback sits in the
                            // third argument and the fourth is null.
                            JsCallbackHelper.evaluateJsWithCallback(
                                    getIWebview(),
                                    AndroidJsUtil.getAndroidVideoJs(mContext),
                                    new android.webkit.ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object value) {
                                            JsCallbackHelper.evaluateJsWithCallback(
                                                    getIWebview(),
                                                    AndroidJsUtil.getAndroidWapJs(mContext),
                                                    new android.webkit.ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object value) {
                                                            JsCallbackHelper.evaluateJsWithCallback(
                                                                    getIWebview(),
                                                                    AndroidJsUtil.getAndroidJs(mContext),
                                                                    new android.webkit.ValueCallback() {
                                                                        @Override
                                                                        public void onReceiveValue(Object value) {
                                                                            JsCallbackHelper.evaluateJsWithCallback(getIWebview(),
                                                                                    "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}", new android.webkit.ValueCallback() {
                                                                                        @Override
                                                                                        public void onReceiveValue(Object value) {
                                                                                            if (hasLoadedOnce) {
                                                                                                SystemPostActivity.this.videoPlaying = false;
                                                                                                JsCallbackHelper.evaluateJs(getIWebview(),
                                                                                                        "if(typeof(client_view_reply) != \"undefined\"){client_view_reply();}");
                                                                                            }
                                                                                        }
                                                                                    }, null
                                                                            );
                                                                        }
                                                                    }, null
                                                            );
                                                        }
                                                    }, null
                                            );
                                        }
                                    }, null);
                        }
                    }
                });

            }
            // Reached as soon as the probe is sent, before any injection callback runs. The
            // refresh spinner stops, and the share icon disabled in onPageStarted works again.
            swipeRefreshLayout.setRefreshing(false);
            isCollectPending = true;
            icon_share.setEnabled(true);
            if (isFirstShare) {
                isFirstShare = false;
            }

            // The media manager gets the thread id and the progress ring before it is switched on,
            // so progress it reports while active is drawn on circle_task_progress for this
            // thread.
            MediaManager.getInstance().setPostId(threadId);
            MediaManager.getInstance().bindProgressView(circle_task_progress);
            MediaManager.getInstance().setActive(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors web view progress, 0 to 100, onto the top bar unless isCommentLoad is set. At 100
     * the bar hides, the bottom bar appears and pull-to-refresh stops. For example, 40 sets the
     * bar to 40 and keeps it visible. Errors are only printed.
     */
    private void updateLoadProgress(int progress) {
        try {
            if (!isCommentLoad) {
                ProgressBar progressbar = this.progressbar;
                if (progressbar != null) {
                    progressbar.setProgress(progress);
                }
                if (progress == 100) {
                    this.progressbar.setVisibility(View.GONE);
                    linBottom.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    this.progressbar.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides for the X5 web view whether a request's URL is handled here instead of loaded. Dial
     * links open the dialer. Links that start with the app_name_pinyin string go to LinkOpener.
     * Other non-http links open an app that resolves them. http links reload the thread below API
     * 26, or open SystemWebviewActivity from 26 up.
     */
    private boolean shouldOverrideX5Url(WebResourceRequest request) {
        Logger.logWithTag("aaaa", "" + request.getUrl().toString());
        String url = "" + request.getUrl().toString();
        // Dial links open the dialer with the number filled in; nothing is dialed from here.
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            startActivity(new Intent("android.intent.action.DIAL", uri));
            return true;
        }
        // The app_name_pinyin string is used as a URL prefix, so links that start with it are
        // opened inside the app.
        if (url.startsWith(getString(R.string.app_name_pinyin))) {
            LinkOpener.openUrl(mContext, url, false);
            return true;
        }
        // Every https URL also starts with http, so this test means the URL is neither http nor
        // https.
        if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // Checked first so a scheme that no installed app handles falls through to the
                    // final return instead of throwing from startActivity.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT < 26) {
            checkConfigAndLoad();
        } else {
            Intent intent = new Intent(mContext, SystemWebviewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
            return true;
        }
        // The final result depends only on the API level. Below 26 it returns true and the WebView
        // does not load the URL itself. From 26 up, http links open in a separate screen above,
        // and unhandled non-http URLs reach this line and get false.
        return Build.VERSION.SDK_INT < 26;
    }

    // -1 is WebSettings.LOAD_DEFAULT, 2 is WebSettings.LOAD_NO_CACHE
    private int getCacheMode() {
        if (WebViewConfig.instance.isCacheEnabled()) {
            return -1;
        }
        return 2;
    }

    public static void accessOnPageLoaded(SystemPostActivity activity) {
        activity.onPageLoaded();
    }

    public static void accessUpdateLoadProgress(SystemPostActivity activity, int progress) {
        activity.updateLoadProgress(progress);
    }

    /**
     * Forwards the platform file chooser. The result is always true because the photo dialog takes
     * over the callback.
     */
    public static boolean accessOpenFileChooser(SystemPostActivity activity, android.webkit.ValueCallback callback,
            WebChromeClient.FileChooserParams params) {
        return activity.openFileChooser(callback, params);
    }

    public static boolean accessOpenFileChooserX5(SystemPostActivity activity, ValueCallback callback,
            com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) {
        return activity.openFileChooserX5(callback, params);
    }
    public int targetPosition;
    public String content;
    public ShareDialog postAdapter;
    public String title;
    public ImageView imvMore;
    public FrameLayout videoContainer;
    public ForumMenuDialog forumMenuDialog;
    public String shareImageUrl;
    public int replyType;
    public int fromType;
    public String shareLink;
    public int forumType;
    public PostJumpUtil postHelper;
    public int scrollStatus = 0;
    public long lastLoadTime = 0L;
    public boolean isBackDisabled = false;

    /**
     * Builds postAdapter, the menu the share button opens. In normal mode the delete, manage and
     * jump-page entries depend on the thread and the viewer. With isDialogShown set, buildLimited
     * is used with every optional entry hidden. The listener then maps menu actions back onto this
     * screen: collect state, delete, page jump, sort, refresh, only-author, poster reload and
     * filter.
     */
    private void initShareDialog() {
        // Reward shows for a non-zero reward switch, the collected mark when commentCount is 1,
        // and copy-content when content is non-empty.
        ShareDialog.ShareDialogBuilder dialogBuilder = new ShareDialog.ShareDialogBuilder(mContext, 0)
                .showReward(AppConfig.getInstance().getRewardSwitch() != 0)
                .showCollected(commentCount == 1)
                .showCopyContent(!TextUtils.isEmpty(content));
        if (!isDialogShown) {
            // Delete appears only when forumIndex is 0 or less, the viewer's uid equals
            // currentUserId, config allows deleting, isEmpty is set and commentCount2 is 0. Manage
            // needs a positive forumIndex, and jump-page needs currentPageIndex 0.
            dialogBuilder.showDelete(forumIndex <= 0 && UserManager.getInstance().getUid() == currentUserId &&
                    AppConfig.getInstance().getAllowDeleteThread() == 1 && isEmpty && commentCount2 == 0)
                    .showManage(forumIndex > 0)
                    .showJumpPage(currentPageIndex == 0);
            postAdapter = dialogBuilder.build();
        } else {
            // Limited mode: every optional menu entry is hidden
            dialogBuilder.showDelete(false)
                    .showManage(false)
                    .showJumpPage(false)
                    .showOnlyAuthor(false)
                    .showSortOrder(false)
                    .showRefresh(false)
                    .showFontSize(false)
                    .showReport(false)
                    .showNightMode(false)
                    .showCopyLink(false)
                    .showBlacklist(false);
            postAdapter = dialogBuilder.buildLimited(true);
        }
        postAdapter.setWebView(getIWebview());
        postAdapter.setShareWebListener(new ShareWebListener() {
            @Override
            public void onCollectChanged(int type) {
                super.onCollectChanged(type);
                collectStatus = type;
                if (collectStatus == 1) {
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(activity.mContext, R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(mContext)));
                } else {
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(activity.mContext, R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(mContext, R.color.color_666666)));
                }
            }

            @Override
            public void onDeleted() {
                super.onDeleted();
                SystemPostActivity.this.finish();
            }

            @Override
            public void onJumpPage() {
                super.onJumpPage();
                jumpPageDialog.getPageInput().setText(null);
                String str = "当前" + currentPage + "/" + SystemPostActivity.this.totalPage + "页";
                jumpPageDialog.getPageLabel().setText(str);
                jumpPageDialog.getWindow().setSoftInputMode(4);
                jumpPageDialog.show();
            }

            @Override
            public void onSortChanged(int type) {
                super.onSortChanged(type);
                sortType = type;
                if (SystemPostActivity.this.loadDirection == 1) {
                    SystemPostActivity.this.loadDirection = 2;
                }
                currentPage = 1;
                SystemPostActivity.this.loadPost();
            }

            @Override
            public void onRefresh() {
                super.onRefresh();
                SystemPostActivity.runResetPageState(SystemPostActivity.this);
                loadedPageCount = 0;
                SystemPostActivity.this.loadPost();
            }

            @Override
            public void onOnlyAuthorToggled() {
                super.onOnlyAuthorToggled();
                if (SystemPostActivity.this.onlyAuthor == 0) {
                    SystemPostActivity.this.onlyAuthor = 1;
                } else {
                    SystemPostActivity.this.onlyAuthor = 0;
                }
                SystemPostActivity.runResetPageState(SystemPostActivity.this);
                loadedPageCount = 0;
                SystemPostActivity.this.loadPost();
            }

            @Override
            public void onReload() {
                super.onReload();
                Logger.e("cost_time_load", System.currentTimeMillis() + "");
                if (SystemPostActivity.this.testShare) {
                    SystemPostActivity.this.loadShareWeb("https://forum.example/wap/thread/view-thread/tid/211583/share_user_id/1730");
                } else {
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.loadShareWeb(activity.shareUrl);
                }
            }

            @Override
            public void onFilterChanged(int type) {
                super.onFilterChanged(type);
                SystemPostActivity.this.filterType = type;
                currentPage = 1;
                SystemPostActivity.this.loadPost();
            }
        });
    }

    public static boolean callAfterShouldOverrideUrlLoading(SystemPostActivity activity, android.webkit.WebResourceRequest request) {
        return activity.afterShouldOverrideUrlLoading(request);
    }

    /**
     * Static, so the praise tip appears at most once per process across all post screens.
     */
    public static boolean hasShowPraise = false;
    /**
     * Static like hasShowPraise, so the share red-packet tip appears at most once per process.
     */
    public static boolean hasShowShareIcon = false;
    public ViewStub videoStub;

    /**
     * Screenshot listener started by initScreenshotShare and stopped by stopScreenShotListen.
     */
    public ScreenShotListener replyListHelper;

    public int screenWidth;
    public int screenHeight;

    public float density;

    public int pageIndex;
    /**
     * Description from the last RewardResultEvent with reward type 3, used when that payment
     * completes.
     */
    public String rewardDesc;
    /**
     * Picks the red-packet display in loadPost: 2 shows the empty packet icon, 1 the full packet
     * icon with a tip, and 0 no packet icon.
     */
    public int isRedPacket;
    public String forumIndex2;
    public SharePanel sharePanel;
    public int isPingCache;

    public String replyContent = "";

    /**
     * Set by PreloadInspireEvent, passed to RewardVideoActivity, and cleared when the inspire
     * result arrives.
     */
    public boolean hasPreloadedInspire = false;

    public int pageNum = 1;

    public boolean hasShownTip = false;

    public long enterTime = 0L;

    /**
     * Gates the step in onPageLoaded that clears videoPlaying and runs client_view_reply.
     */
    public boolean hasLoadedOnce = false;

    public boolean isReplying = false;


    /**
     * Requests the thread's HTML and params and applies them. The request carries a screen-width
     * header, the thread id, sortType, loadState, pendingPage, pageLimit, an encryption flag,
     * replyId and likeStatusCache. After a failure or a non-success return, the loading view
     * offers a retry that calls loadPost again. After a success with non-empty HTML the page is
     * loaded and, unless the thread is deleted, the bottom bar, toolbar and share state are
     * refreshed from the params.
     */
    private void loadPost() {
        try {
            if (allowShare) {
                if (mLoadingView != null) {
                    mLoadingView.showLoading(true);
                }
                allowShare = false;
            }
            // Any non-zero encrypt type sends 1; zero sends 0.
            boolean isEncrypt = AppConfig.getInstance().getEncryptType() != 0;
            Map<String, String> map = new HashMap<>();
            map.put("screen-width", DeviceInfo.screenWidth);
            ApiClient.getInstance().create(ForumService.class).getWebString(map, this.threadId, sortType, loadState, pendingPage, pageLimit, isEncrypt ? 1 : 0, replyId, likeStatusCache).enqueue(new QfCallback<BaseEntity<PostData>>() {
                @Override
                public void onAfter() {
                }

                @Override
                public void onFail(retrofit2.Call<BaseEntity<PostData>> call, Throwable t, int errorType) {
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                        mLoadingView.showFailed(errorType);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SystemPostActivity.this.loadPost();
                            }
                        });
                    }
                }

                @Override
                public void onOtherRet(BaseEntity<PostData> postDataBaseEntity, int errorType) {
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                        mLoadingView.showFailed(errorType);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SystemPostActivity.this.loadPost();
                            }
                        });
                    }

                }

                @Override
                public void onSuc(BaseEntity<PostData> data) {

                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                    }
                    // Empty HTML leaves the page as it is; the loading view is dismissed and the
                    // badges are repositioned at the end.
                    if (!TextUtils.isEmpty(data.getData().getData())) {
                        // onDestroy sets webContainer to null, so a response that arrives after
                        // that returns here without touching the released web view.
                        if (webContainer == null) {
                            return;
                        }
                        String baseUrl = AppConfig.getInstance().getWebBaseUrl();
                        // When no web base URL is configured, the HTML resolves its relative links
                        // against the server base (the host setting) with "v5_0/" appended.
                        if (TextUtils.isEmpty(baseUrl)) {
                            SystemPostActivity.this.getIWebview().loadDataWithBaseURL(HostConfig.HOST + "v5_0/", "" + data.getData().getData(), "text/html", "utf-8", null);
                        } else {
                            SystemPostActivity.this.getIWebview().loadDataWithBaseURL(baseUrl, "" + data.getData().getData(), "text/html", "utf-8", null);
                        }
                        // The HTML is already loaded at this point, so a deleted thread still
                        // shows its page but loses share, collect and the bottom bar.
                        Params params = data.getData().getParams();
                        SystemPostActivity.this.retweet = params.getRetweet();
                        if (params.getIs_delete() == 1) {
                            icon_share.setVisibility(View.GONE);
                            rlCollect.setVisibility(View.GONE);
                            ll_bottom.setVisibility(View.GONE);
                        } else {
                            rlCollect.setVisibility(View.VISIBLE);
                            ll_bottom.setVisibility(View.VISIBLE);
                            // Ids from the server replace those from the intent, so later requests
                            // and events use the server's tid.
                            threadId = "" + params.getTid();
                            fid = "" + params.getFid();
                            SystemPostActivity.this.anonymous = params.getIs_anonymous();
                            wapAppInterface.setFid(params.getFid());
                            // The author id goes into both currentUserId and authorId.
                            // currentUserId is the value that delete, follow and gift use.
                            SystemPostActivity.this.currentUserId = SystemPostActivity.this.authorId = params.getTouid();
                            wapAppInterface.setAuthorId(SystemPostActivity.this.authorId);
                            wapAppInterface.setAnonymous(SystemPostActivity.this.anonymous);
                            wapAppInterface.setTid(params.getTid());
                            postTitle = params.getThreadTitle();
                            likeStatus = params.getIsping();
                            bottomDialog.updatePing(likeStatus);
                            collectStatus = params.getIsfavor();
                            SystemPostActivity.this.shareUrl = params.getSharelink();
                            shareImage = params.getShareimg();
                            shareTitle = params.getShareTitle();
                            SystemPostActivity.this.shareContent = params.getSharecontent();
                            wxParams = params.getWxMiniProgram();
                            SystemPostActivity.this.replies = "" + params.getReplies();
                            // Total reply count, shown in the reply badge and increased by one for
                            // each reply made here.
                            commentCount = params.getTotalReplies();
                            SystemPostActivity.this.totalPage = params.getTotalpages();
                            SystemPostActivity.this.canDelete = params.getIs_can_del();
                            SystemPostActivity.this.packageId = params.getPackage_id();
                            SystemPostActivity.this.packageStatus = params.getPackage_status();
                            SystemPostActivity.this.direct = params.getDirect();
                            SystemPostActivity.this.allowEditUrl = params.getAllow_edit_url();
                            SystemPostActivity.this.author = params.getAuthor();
                            SystemPostActivity.this.sharePosterUrl = params.getShare_poster_url();
                            SystemPostActivity.this.hotPings = params.getIs_hot_pings();
                            SystemPostActivity.this.hidePoster = params.getIs_hide_poster();
                            SystemPostActivity.this.hidePosterContent = params.getIs_hide_poster_content();
                            SystemPostActivity.this.zanCount = params.getPingnum();
                            // The thread's first page has loaded: reply, share and like act on it now.
                            loadState = 1;
                            // loadedPageCount 1 lets the like button and screenshot share work,
                            // and tells the poster view that the first page is in.
                            loadedPageCount = 1;

                            // The share icon shows when ifcheck is 1; for any other ifcheck it
                            // shows only with a share link.
                            if (params.getIfcheck() == 1) {
                                icon_share.setVisibility(View.VISIBLE);
                            } else {
                                if (!TextUtils.isEmpty(SystemPostActivity.this.shareUrl)) {
                                    icon_share.setVisibility(View.VISIBLE);
                                } else {
                                    icon_share.setVisibility(View.GONE);
                                }

                            }

                            // runApplyParams writes a reading-history entry for the thread unless
                            // the user has turned history off.
                            SystemPostActivity.runApplyParams(SystemPostActivity.this, params);

                            // INVISIBLE keeps the reply badge's space, while the like badge below
                            // uses GONE.
                            if (commentCount == 0) {
                                tv_reply_num.setVisibility(View.INVISIBLE);
                            } else {
                                tv_reply_num.setVisibility(View.VISIBLE);
                                // Badge text goes through formatCount, e.g. 12345 replies show as
                                // "1.2w".
                                tv_reply_num.setText(SystemPostActivity.formatCountOf(SystemPostActivity.this, String.valueOf(commentCount)));
                                SystemPostActivity.invokeAdjustCounterPositions(SystemPostActivity.this);
                            }

                            if (params.getPingnum() == 0) {
                                post_zan_num.setVisibility(View.GONE);
                            } else {
                                post_zan_num.setVisibility(View.VISIBLE);
                                post_zan_num.setText(SystemPostActivity.formatCountOf(SystemPostActivity.this, "" + params.getPingnum()));
                                SystemPostActivity.invokeAdjustCounterPositions(SystemPostActivity.this);
                            }

                            Logger.e("Client_get_paramsEvent", "totalPages==>" + SystemPostActivity.this.totalPage);
                            // Only 1 and 0 change the like icon; any other value leaves it as it
                            // was.
                            if (likeStatus == 1) {
                                collectIcon.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(mContext)));
                            } else if (likeStatus == 0) {
                                collectIcon.setImageResource(R.mipmap.ic_forum_like_unselected);
                            }

                            // The indicator shows currentPage over totalPage, e.g. current 2 and
                            // total 5 give "2/5".
                            SystemPostActivity.invokeUpdateLoadPage(SystemPostActivity.this, SystemPostActivity.this.totalPage, currentPage);
                            if (collectStatus == 1) {
                                imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(mContext)));
                            } else {
                                imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(mContext, R.color.color_666666)));

                            }

                            // The author id is stored under "author_id" on every successful load
                            // of a live thread.
                            PreferenceStore.getInstance().putInt("author_id", SystemPostActivity.this.authorId);
                            /**作者本人查看时，分享处出现小红点**/
                            if (UserManager.getInstance().isLogin() && SystemPostActivity.this.authorId == UserManager.getInstance().getUid() && AppConfig.getInstance().getShareRedPointOpen() == 1) {
                                // The share icon's click writes this key through SpHelper. The dot
                                // also stays hidden for anonymous threads.
                                boolean hasClicked = PreferenceStore.getInstance().getBoolean("forum_has_show_share_red_point", false);
                                if (!hasClicked && SystemPostActivity.this.anonymous == 0) {
                                    imvShareNew.setVisibility(View.VISIBLE);
                                } else {
                                    imvShareNew.setVisibility(View.GONE);
                                }
                            } else {
                                imvShareNew.setVisibility(View.GONE);
                            }

                            // In every branch a non-zero share_help_num count replaces the packet
                            // icon. Only branch 1 can show the share tip.
                            if (SystemPostActivity.this.isRedPacket != 0) {
                                if (SystemPostActivity.this.isRedPacket == 2) {
                                    share_tip.setVisibility(View.GONE);
                                    if (!StringUtils.isEmpty(params.getShare_help_num()) && Integer.valueOf(params.getShare_help_num()) != 0) {
                                        post_share_num.setVisibility(View.VISIBLE);
                                        imvRedPacket.setVisibility(View.GONE);
                                        post_share_num.setText(SystemPostActivity.formatCountOf(SystemPostActivity.this, params.getShare_help_num()));
                                    } else {
                                        imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet_empty);
                                        imvRedPacket.setVisibility(View.VISIBLE);
                                        post_share_num.setVisibility(View.GONE);
                                    }
                                } else if (SystemPostActivity.this.isRedPacket == 1) {
                                    if (!hasShowShareIcon && AppConfig.getInstance().getHidePromotion() == 0) {
                                        share_tip.setVisibility(View.VISIBLE);
                                        share_tip.setText("分享领红包");
                                        // The tip hides after 5000 ms through handler, whose
                                        // pending callbacks onDestroy removes.
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                share_tip.setVisibility(View.GONE);
                                            }
                                        }, 5000);
                                        hasShowShareIcon = true;
                                    } else {
                                        share_tip.setVisibility(View.GONE);
                                    }
                                    if (!StringUtils.isEmpty(params.getShare_help_num()) && Integer.valueOf(params.getShare_help_num()) != 0) {
                                        post_share_num.setVisibility(View.VISIBLE);
                                        imvRedPacket.setVisibility(View.GONE);
                                        post_share_num.setText(SystemPostActivity.formatCountOf(SystemPostActivity.this, params.getShare_help_num()));
                                    } else {
                                        imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet);
                                        imvRedPacket.setVisibility(View.VISIBLE);
                                        post_share_num.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                imvRedPacket.setVisibility(View.GONE);
                                if (!StringUtils.isEmpty(params.getShare_help_num()) && Integer.valueOf(params.getShare_help_num()) != 0) {
                                    post_share_num.setVisibility(View.VISIBLE);
                                    post_share_num.setText(SystemPostActivity.formatCountOf(SystemPostActivity.this, params.getShare_help_num()));
                                } else {
                                    post_share_num.setVisibility(View.GONE);
                                }
                                share_tip.setVisibility(View.GONE);
                            }
                            // isEmpty follows package_open and is one of the conditions for the
                            // delete entry in the share menu.
                            if (params.package_open == 1) {
                                isEmpty = true;
                            } else {
                                isEmpty = false;
                            }

                            if (params.getIfcheck() == 0 && !TextUtils.isEmpty(SystemPostActivity.this.shareUrl)) {
                                SystemPostActivity.this.showTitleBar = true;
                            } else {
                                SystemPostActivity.this.showTitleBar = false;
                            }
                            SystemPostActivity.this.toolbar.setVisibility(SystemPostActivity.this.showTitleBar ? View.VISIBLE : View.GONE);
                            // With promotions hidden in config, the float frame and the reply task
                            // info are skipped altogether.
                            if (AppConfig.getInstance().getHidePromotion() == 0) {
                                postBottomRedPacket.showFloatFrame(params.getShow_float_frame(), params.getFloat_frame_icon(), params.getFloat_frame_direct());
                                if (params.getTask_reply_info() != null) {
                                    postBottomRedPacket.setTaskReplyInfo(params.getTask_reply_info());
                                    postBottomRedPacket.updateTaskView(params.getTask_reply_info());
                                    // The praise tip needs ping_open 1, no visible share tip and
                                    // no earlier praise tip in this process.
                                    if (params.getTask_reply_info().ping_open == 1 && share_tip.getVisibility() != View.VISIBLE && !hasShowPraise) {
                                        praise_tip.setText("点赞有礼");
                                        praise_tip.setVisibility(View.VISIBLE);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                praise_tip.setVisibility(View.GONE);
                                            }
                                        }, 5000);
                                        hasShowPraise = true;
                                    } else {
                                        praise_tip.setVisibility(View.GONE);
                                    }
                                }
                            }
                            try {
                                // A threadId that is not a number throws here and is caught, so
                                // the remaining setup still runs.
                                CacheCleaner.getInstance().handle(1, Integer.valueOf(threadId), fid);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (params.getAllow_like() == 1) {
                                rl_forum_detail_like.setVisibility(View.VISIBLE);
                            } else {
                                rl_forum_detail_like.setVisibility(View.GONE);
                            }
                            if (params.getAllow_reply() == 1) {
                                post_comment.setVisibility(View.VISIBLE);
                                // Without a configured hint a default placeholder is shown. With
                                // replies closed, the disabled hint appears and the write-comment
                                // bar ignores taps.
                                if (StringUtils.isEmpty(AppConfig.getInstance().getReplyHint())) {
                                    tvWriteComment.setText("说点什么吧...");
                                } else {
                                    tvWriteComment.setText(AppConfig.getInstance().getReplyHint());
                                }
                                llWriteComment.setEnabled(true);
                            } else {
                                post_comment.setVisibility(View.GONE);
                                tvWriteComment.setText(AppConfig.getInstance().getReplyDisabledHint());
                                llWriteComment.setEnabled(false);
                            }
                        }

                        // Runs for deleted threads as well, with the same ifcheck and shareUrl
                        // rule as the share icon.
                        if (params.getIfcheck() == 1) {
                            post_share.setVisibility(View.VISIBLE);
                        } else {
                            if (!TextUtils.isEmpty(SystemPostActivity.this.shareUrl)) {
                                post_share.setVisibility(View.VISIBLE);
                            } else {
                                post_share.setVisibility(View.GONE);
                            }
                        }
                    }
                    Logger.e("onResponse", data.getData().getData() + "");
                    // Runs after every successful response, including one with empty HTML.
                    SystemPostActivity.invokeAdjustCounterPositions(SystemPostActivity.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Static accessors used by inner classes and callbacks
    public static boolean callHandleResourceRequest(SystemPostActivity activity, WebResourceRequest request) {
        return activity.shouldOverrideX5Url(request);
    }

    public static boolean callAfterShouldOverrideUrlLoading(SystemPostActivity activity, String url) {
        return activity.afterShouldOverrideUrlLoading(url);
    }
    public WebviewHost jsBridge;
    public View customView;
    public int replyCount;
    public int dataState;
    public boolean loadFinished;
    public int likeCount;
    public String userName;
    public String coverUrl;
    public String searchText = "";
    public int doubleClickCount = 0;
    public int retryCount = 0;
    public boolean isSharing = false;
    public boolean isLikeInProgress = false;

    public static void reloadContent(SystemPostActivity activity) {
        activity.checkConfigAndLoad();
    }

    // Handles dial links, in-app scheme links and other non-http schemes; returns whether the load was consumed
    private boolean afterShouldOverrideUrlLoading(android.webkit.WebResourceRequest request) {
        Logger.e("aaaa", "" + request.getUrl().toString());
        String url = "" + request.getUrl().toString();
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            startActivity(new Intent("android.intent.action.DIAL", uri));
            return true;
        }
        if (url.startsWith(getString(R.string.app_name_pinyin))) {
            LinkOpener.open(mContext, url, false);
            return true;
        }
        if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT < 26) {
            checkConfigAndLoad();
        } else {
            Intent intent = new Intent(mContext, SystemWebviewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
            return true;
        }
        // The result depends only on the platform level. Below 26 every unhandled link counts as
        // consumed; on 26 and later http links open in a separate screen above, and other
        // unhandled links are loaded by the web view itself.
        return Build.VERSION.SDK_INT < 26;
    }

    public static void showTip(SystemPostActivity activity, String message) {
        activity.showProgressDialog(message);
    }

    // Restores the paging fields to their initial values
    private void resetPageState() {
        loadState = 0;
        pageLimit = 2;
        pendingPage = 0;
        sortType = 1;
        // endPage also goes back to 1, so the indicator's page total starts over until a reply
        // changes it.
        endPage = 1;
    }

    /** Before a pull-to-refresh reload: the page counts as not loaded, and not as a comment load. */
    private void resetWebState() {
        isCommentLoad = false;
        loadFinished = false;
    }

    public static void openFullScreenVideo(SystemPostActivity activity, View view) {
        activity.showFullVideo(view);
    }

    public static String formatCountOf(SystemPostActivity activity, String count) {
        return activity.formatCount(count);
    }

    public static IWebView getWebview(SystemPostActivity activity) {
        return activity.getIWebview();
    }

    public static String titleOrDefault(SystemPostActivity activity) {
        return activity.getShareTitle();
    }

    public static void startReply(SystemPostActivity activity) {
        activity.onReplyClick();
    }

    /**
     * Every web view access goes through getWebviewStrategy, so the same view comes back until the
     * host loses it.
     */
    private IWebView getIWebview() {
        return getWebviewStrategy().getWebView();
    }

    /**
     * Creates a CustomWebview and a new host whenever jsBridge is null or has no view; otherwise
     * it returns the existing host.
     */
    private WebviewHost getWebviewStrategy() {
        WebviewHost host = jsBridge;
        if (host == null || host.getWebView() == null) {
            // The system WebView path is forced: the X5 core (CustomWebviewX5) is not used.
            IWebView webView = new CustomWebview(this);
            jsBridge = new WebviewHost(webView);
        }
        return jsBridge;
    }

    public static void hideSoftInput(SystemPostActivity activity) {
        activity.hideKeyboard();
    }

    /**
     * Hides the keyboard only while an input method is active. With a focused view, that view's
     * token is used; with none, the jump dialog's input view token is used.
     */
    private void hideKeyboard() {
        InputMethodManager systemService = (InputMethodManager) getSystemService("input_method");
        if (systemService.isActive()) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    systemService.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
                }
            } else {
                systemService.hideSoftInputFromWindow(jumpPageDialog.getInputView().getWindowToken(), 2);
            }
        }
    }

    public static void prepareShareDialog(SystemPostActivity activity) {
        activity.initShareDialog();
    }

    private void initFileChooseDialog() {
        photoDialog = new PhotoDialog(mContext);
    }

    /**
     * Wires the write-comment bar, the like button and the page-jump dialog's buttons. It relies
     * on jumpPageDialog, so initView calls it after creating that dialog.
     */
    private void initListener() {
        llWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SystemPostActivity.startReply(SystemPostActivity.this);
            }
        });
        (likeButtonHelper = new LikeButtonHelper()).attach(rl_forum_detail_like, new LikeButtonHelper.OnLikeClickListener() {
            @Override
            public void onClick() {
                SystemPostActivity.this.isTopicMode = false;
                if (UserManager.getInstance().isLogin()) {
                    // loadedPageCount stays 0 until a live thread's params arrive, so likes wait
                    // for that.
                    if (SystemPostActivity.this.loadedPageCount == 0) {
                        Toast.makeText(mContext,
                                "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The helper gets 2 to like and 3 to unlike, before the request is sent.
                    if (likeStatus == 0) {
                        likeButtonHelper.performLike(2);
                    } else {
                        likeButtonHelper.performLike(3);
                    }
                    // An empty callback name makes a successful like call client_ping_thread on
                    // the page.
                    SystemPostActivity.runLikePost(SystemPostActivity.this, "");
                    AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(mContext,
                            R.animator.btn_like_click);
                    set.setTarget(SystemPostActivity.this.collectIcon);
                    set.start();
                    set.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            super.onAnimationEnd(animator);
                            try {
                                // The end handler reads likeStatus when the animation ends; 0
                                // draws the liked icon on collectIcon.
                                if (likeStatus == 0) {
                                    SystemPostActivity activity = SystemPostActivity.this;
                                    activity.collectIcon.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(activity.mContext,
                                            R.mipmap.ic_forum_like_selected),
                                            ConfigHelper.getColorMainInt(mContext)));
                                } else {
                                    SystemPostActivity.this.imvLike.setImageResource(R.mipmap.ic_forum_like_unselected);
                                }
                                SystemPostActivity.this.subjectName = null;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAnimationStart(Animator animator) {
                            super.onAnimationStart(animator);
                        }
                    });
                } else {
                    // Logged-out taps open login, but not twice within a second.
                    if (SystemPostActivity.this.isFastDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    SystemPostActivity.this.startActivity(intent);
                }
            }
        });
        // The input must be a whole number from 1 to totalPage. Text that does not parse becomes 0
        // and fails the range check. For example, with totalPage 5, "7" and "abc" both get the
        // error toast, while "3" stores 3 in sortType, hides the keyboard and reloads.
        jumpPageDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String input = jumpPageDialog.getInputView().getText().toString();
                if (StringUtils.isEmpty(input.trim())) {
                    Toast.makeText(SystemPostActivity.this, "请输入需要跳转的页数", Toast.LENGTH_SHORT).show();
                    return;
                }
                int intValue;
                try {
                    intValue = Integer.valueOf(input);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    intValue = 0;
                }
                if (intValue >= 1 && intValue <= SystemPostActivity.this.totalPage) {
                    // The chosen page goes into sortType, the same field the page menu and
                    // PageEvent use for the current page.
                    sortType = intValue;
                    SystemPostActivity.hideSoftInput(SystemPostActivity.this);
                    jumpPageDialog.dismiss();
                    SystemPostActivity.reloadContent(SystemPostActivity.this);
                    return;
                }
                Toast.makeText(SystemPostActivity.this, "请输入正确的页数", Toast.LENGTH_SHORT).show();
            }
        });
        jumpPageDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SystemPostActivity.hideSoftInput(SystemPostActivity.this);
                jumpPageDialog.dismiss();
            }
        });
    }

    /**
     * Sets up the toolbar, dialogs, pull-to-refresh, page menu, collect and share buttons, and
     * registers this screen on the event bus. It then wires the bottom and like listeners and
     * sizes the bottom buttons. init calls it only when the thread id is non-empty.
     */
    private void initView() {
        setSupportActionBar(toolbar);
        rel_root.setFitsSystemWindows(true);
        toolbar.setContentInsetsAbsolute(0, 0);
        // collectIcon and likeIcon point to the same view as imvLike, which is why the like animation
        // targets collectIcon while the unselected branch updates imvLike.
        collectIcon = likeIcon = (ImageView) findViewById(R.id.imv_like);

        // Both dialogs are created here, before setMenuListener and initListener use them.
        bottomDialog = new ForumMenuDialog(mContext);
        jumpPageDialog = new ReplyDialog(mContext);
        // Night mode tints the comment icon white.
        if (SystemUtils.isNightMode()) {
            imvComment.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        }
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );
        // Pull-to-refresh shows the bottom bar, clears the comment-load and finished flags, resets
        // paging and reloads through the host check.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ll_bottom.setVisibility(View.VISIBLE);
                SystemPostActivity.runResetWebState(SystemPostActivity.this);
                SystemPostActivity.runResetPageState(SystemPostActivity.this);
                SystemPostActivity.reloadContent(SystemPostActivity.this);
            }
        });
        // The page menu opens with the total and sortType as the current page, anchored to the
        // toolbar.
        tvPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog
                        .show(SystemPostActivity.this.totalPage, sortType,
                        toolbar);
            }
        });

        bottomDialog.setMenuListener(new ForumMenuDialog.MenuListener() {
            // When the menu opens, the cover fades in and the arrow points up; onDismiss reverses
            // both.
            @Override
            public void onShow() {
                cover.setVisibility(View.VISIBLE);
                cover.startAnimation(bottomDialog
                        .getShowAnimation(mContext));
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_drop_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, drawable, null);
            }

            @Override
            public void onDismiss() {
                cover.startAnimation(bottomDialog
                        .getHideAnimation(mContext));
                cover.setVisibility(View.GONE);
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_drop_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, drawable, null);
            }

            @Override
            public void onPageSelected(int p) {
                sortType = p;
                replyId = "0";
                SystemPostActivity.reloadContent(SystemPostActivity.this);
            }
        });

        // collectStatus 1 sends a remove (type 0) and anything else an add (type 1), with a
        // progress dialog shown until the request ends.
        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (collectStatus == 1) {
                    SystemPostActivity.showTip(SystemPostActivity.this, "正在取消收藏...");
                    SystemPostActivity.this.requestCollect(Integer.parseInt(threadId), 0);   //取消收藏
                } else {
                    SystemPostActivity.showTip(SystemPostActivity.this, "正在收藏...");
                    SystemPostActivity.this.requestCollect(Integer.parseInt(threadId), 1);  //收藏
                }
            }
        });
        // Paired with unregister in onDestroy; the onEvent handlers receive events from here on.
        MyApplication.getBus().register(this);

        // Tapping share hides the author's red dot and writes forum_has_show_share_red_point as
        // true through SpHelper.
        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
                imvShareNew.setVisibility(View.GONE);
                SpHelper.getInstance().put("forum_has_show_share_red_point", true);
            }
        });

        initBottomListeners();

        initListener();


        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SystemPostActivity.this.isDialogShown) { // a second tap within 200 ms scrolls the web view to the top
                    if (firstTapTime > 0L) {
                        secondTapTime = System.currentTimeMillis();

                        if (secondTapTime
                                - firstTapTime < 200L) {
                            SystemPostActivity.getWebview(SystemPostActivity.this).scrollTo(0, 0);
                            firstTapTime = 0L;
                            SystemPostActivity.this.loadFinished = true;
                            return;
                        }
                    }
                    // A single tap, or a second tap 200 ms or more after the first, starts a new
                    // pair.
                    firstTapTime = System.currentTimeMillis();
                    SystemPostActivity.this.loadFinished = false;
                }

            }
        });

        // Debug menu entry: it sets keyboardShown to the opposite of videoPlaying and returns one
        // of two labels chosen by videoPlaying.
        addDebugFunction(new DebugItem("海报固定地址") {
            @Override
            public String call() throws Exception {
                SystemPostActivity activity = SystemPostActivity.this;
                activity.keyboardShown = !activity.videoPlaying;
                return SystemPostActivity.this.videoPlaying ? "固定地址" : "正常地址";
            }
        });

        // Bottom buttons are sized after the views are bound and the listeners are in place.
        adjustButtonWidths();
    }
    public boolean awardShown = false;
    public PostShareDialog shareDialog;
    public boolean isBackEnabled = true;
    public int currentPage2;
    public String defaultTitle = "";
    public boolean canReply = true;

    /**
     * Attaches the web view to webContainer, syncs cookies for the site domain and builds the user
     * agent. It then configures the view through a WebviewBuilder with three JavaScript interfaces
     * and listeners for scroll, file choosing, URL loading, page events and request interception,
     * plus a download listener. The X5 and platform branches register the same set with their own
     * callback types. It ends by enabling the drawing cache and starting the first load.
     */
    private void initWebview() {
        webContainer.addView(getIWebview().getIView(), new ViewGroup.LayoutParams(-1, -1));
        webContainer.setVisibility(View.VISIBLE);
        getIWebview().setAcceptThirdPartyCookies(true);

        String rootDomain = ResourceUtil.getString(R.string.site_domain);
        // A leading dot makes the cookie domain cover the site domain and its subdomains.
        String cookieDomain = "." + rootDomain;
        SystemCookieUtil.syncBBSCookie(this, cookieDomain);
        // The app suffix is appended to the web view's default user agent after "; ".
        String userAgent = getIWebview().getUserAgentString() + "; " + AppInfo.USER_AGENT_SUFFIX;

        // Created before the builder so it can be registered as QFNewPost with the same appKey.
        wapAppInterface = new WapAppInterface(this, getIWebview(), appKey);
        if (WebviewUtil.isX5(getIWebview())) {
            WebSettingsUtil.applyX5Settings(getIWebview().getX5WebView());
            // Video parameters go to the X5 extension only when one exists.
            if (getIWebview().getX5WebView().getX5WebViewExtension() != null) {
                // X5 视频播放参数
                Bundle data = new Bundle();
                data.putBoolean("standardFullScreen", false);
                data.putBoolean("supportLiteWnd",
                        false);
                data.putInt("DefaultVideoScreen",
                        2);
                getIWebview().getX5WebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setDebug(AppConfig.getInstance().isDebug())
                    .setUserAgent(userAgent)
                    .setToken(TokenUtil.getToken())
                    .setAppKey(appKey)
                    .setOrientationMode(getOrientationMode())
                    .setJavaScriptEnabled(true)
                    .setDomStorageEnabled(true)
                    .setOverseasSite(TbsInitHelper.isOverseasSite())
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, appKey, 0, DensityUtil.dp2px(mContext, 50f)), "QFNew")
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, appKey, 0, DensityUtil.dp2px(mContext, 50f)), "QFH5")
                    .addJavascriptInterface(wapAppInterface, "QFNewPost")
                    .setScrollChangeListener(new ScrollChangeListener() {
                        @Override
                        public void onScrollChanged(int l, int t, int oldl, int oldt) {
                            // The page counts as at the top when the scroll offset is 1 px or
                            // less.
                            if (t <= 1) {
                                atPageTop = true;
                            } else {
                                atPageTop = false;
                            }
                            ScrollEventManager.getInstance().onPageScrolled();
                        }
                    })
                    .setX5FileChooserListener(new x5client.X5FileChooserListener() {

                        @Override
                        public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback,
                                                         com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
                            return SystemPostActivity.accessOpenFileChooserX5(SystemPostActivity.this, filePathCallback, fileChooserParams);
                        }
                    })
                    .setX5UrlLoadingListener(new x5client.X5UrlLoadingListener() {
                        @Override
                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s) {
                            return SystemPostActivity.callAfterShouldOverrideUrlLoading(SystemPostActivity.this, s);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, WebResourceRequest webResourceRequest) {
                            return SystemPostActivity.this.shouldOverrideX5Url(webResourceRequest);
                        }
                    })
                    .setX5WebCallback(new x5client.X5WebCallback() {
                        @Override
                        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                            LogUtil.e("Debug", "onShowCustomViewX5");
                            x5CustomViewCallback = customViewCallback;
                            frameFullVideoContent.removeAllViews();
                            frameFullVideoContent.addView(view, 0);
                            frame_full_video.setVisibility(View.VISIBLE);
                            fl_all.setVisibility(View.GONE);
                        }

                        @Override
                        public void onHideCustomView() {
                            LogUtil.e("Debug", "onHideCustomView");
                            // The callback is answered once and cleared, so a second hide does not
                            // answer it again.
                            if (x5CustomViewCallback != null) {
                                x5CustomViewCallback.onCustomViewHidden();
                                x5CustomViewCallback = null;
                            }
                            fl_all.setVisibility(View.VISIBLE);
                            frameFullVideoContent.removeAllViews();
                            frame_full_video.setVisibility(View.GONE);
                        }

                        @Override
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);
                            SystemPostActivity.accessUpdateLoadProgress(SystemPostActivity.this, newProgress);
                        }

                        @Override
                        public void onJsAlert(String url, String msg, final JsResult result) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                                    .setTitle("提示").setMessage(msg)
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            result.cancel();
                                        }
                                    })
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.confirm();
                                        }
                                    });
                            builder.setCancelable(false);
                            builder.create();
                            builder.show();

                        }

                        @Override
                        public void onPermissionRequest(PermissionRequest permissionRequest) {
                            WebViewUtil.handlePermissionRequest(mContext,
                                    new X5PermissionRequest(permissionRequest));
                        }

                        @Override
                        public void onPageStarted(String url, Bitmap favicon) {
                            super.onPageStarted(url, favicon);
                            // The share icon stays disabled from here until onPageLoaded enables
                            // it.
                            try {
                                collectPending = false;
                                if (icon_share != null) {
                                    icon_share.setEnabled(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onReceivedTitle(String s) {
                            super.onReceivedTitle(s);
                        }

                        @Override
                        public void onReceivedSslError(SslErrorHandler sslErrorHandler,
                                                       SslError sslError) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sslErrorHandler.cancel();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sslErrorHandler.cancel();
                                }
                            });
                            builder.create().show();
                        }

                        @Override
                        public void onPageFinished(String s) {
                            super.onPageFinished(s);
                            SystemPostActivity.accessOnPageLoaded(SystemPostActivity.this);
                        }
                    })
                    .setX5InterceptListener(new x5client.X5InterceptListener() {
                        @Override
                        public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, WebResourceRequest request) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtil.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    String url = request.getUrl().toString() + "";
                                    SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, url);
                                }
                            });
                            return ResourceInterceptor.INSTANCE.interceptX5Request(request);
                        }

                        @Override
                        public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, String url) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                            return null;
                        }
                    }));
            getIWebview().getX5WebView().setDownloadListener(new DownloadListener() {
                // Only http and https downloads go to an external app, and only when one resolves;
                // downloads with other schemes are dropped.
                @Override
                public void onDownloadStart(String url, String userAgent,
                                            String contentDisposition, String mimetype,
                                            long contentLength) {
                    LogUtil.d("download url--->" + url + " userAgent--->" + userAgent +
                            " contentDisposition-->" + contentDisposition + " mimetype-->"
                            + mimetype + " contentLength-->" + contentLength);
                    Uri x5WebView = Uri.parse(url + "");
                    if (!isHttpUri(x5WebView)) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, x5WebView);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        } else {
            // Platform branch: the same builder settings with platform callback types.
            WebSettingsUtil.applySystemSettings(getIWebview().getWebView());
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setDebug(AppConfig.getInstance().isDebug())
                    .setUserAgent(userAgent)
                    .setToken(TokenUtil.getToken())
                    .setAppKey(appKey)
                    .setOrientationMode(getOrientationMode())
                    .setJavaScriptEnabled(true)
                    .setDomStorageEnabled(true)
                    .setOverseasSite(TbsInitHelper.isOverseasSite())
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, appKey, 0, DensityUtil.dp2px(mContext, 50f)), "QFNew")
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, appKey, 0, DensityUtil.dp2px(mContext, 50f)), "QFH5")
                    .addJavascriptInterface(wapAppInterface, "QFNewPost")
                    .setScrollChangeListener(new ScrollChangeListener() {
                        @Override
                        public void onScrollChanged(int l, int t, int oldl, int oldt) {
                            if (t <= 1) {
                                atPageTop = true;
                            } else {
                                atPageTop = false;
                            }
                            ScrollEventManager.getInstance().onPageScrolled();
                        }
                    })
                    .setFileChooserListener(new systemclient.FileChooserListener() {
                        @Override
                        public boolean onShowFileChooser(
                                android.webkit.ValueCallback<Uri[]> filePathCallback,
                                WebChromeClient.FileChooserParams fileChooserParams) {
                            return SystemPostActivity.accessOpenFileChooser(SystemPostActivity.this, filePathCallback, fileChooserParams);
                        }
                    })
                    .setUrlLoadingListener(new systemclient.UrlLoadingListener() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            return SystemPostActivity.callAfterShouldOverrideUrlLoading(SystemPostActivity.this, url);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, android.webkit.WebResourceRequest request) {
                            return SystemPostActivity.callAfterShouldOverrideUrlLoading(SystemPostActivity.this, request);
                        }
                    })
                    .setWebCallback(new systemclient.WebCallback() {

                        @Override
                        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                            super.onShowCustomView(view, callback);
                            LogUtil.e("Debug", "onShowCustomView");
                            customViewCallback = callback;
                            SystemPostActivity.openFullScreenVideo(SystemPostActivity.this, view);
                        }

                        @Override
                        public void onHideCustomView() {
                            super.onHideCustomView();
                            LogUtil.e("Debug", "onHideCustomView");
                            SystemPostActivity.hideSystemCustomView(SystemPostActivity.this);
                        }

                        @Override
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);
                            SystemPostActivity.accessUpdateLoadProgress(SystemPostActivity.this, newProgress);
                        }

                        @Override
                        public void onPermissionRequest(
                                android.webkit.PermissionRequest permissionRequest) {
                            WebViewUtil.handlePermissionRequest(mContext,
                                    new SystemPermissionRequest(permissionRequest));
                        }


                        @Override
                        public void onJsAlert(String url, String msg, final android.webkit.JsResult result) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                                    .setTitle("提示").setMessage(msg)
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            result.cancel();
                                        }
                                    })
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.confirm();
                                        }
                                    });
                            builder.setCancelable(false);
                            builder.create();
                            builder.show();

                        }

                        @Override
                        public void onPageStarted(String url, Bitmap favicon) {
                            super.onPageStarted(url, favicon);
                            try {
                                collectPending = false;
                                if (icon_share != null) {
                                    icon_share.setEnabled(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onPageFinished(String s) {
                            super.onPageFinished(s);
                            SystemPostActivity.accessOnPageLoaded(SystemPostActivity.this);
                        }

                        @Override
                        public void onReceivedSslError(
                                android.webkit.SslErrorHandler sslErrorHandler,
                                android.net.http.SslError sslError) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sslErrorHandler.cancel();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sslErrorHandler.cancel();
                                }
                            });
                            builder.create().show();
                        }
                    })
                    .setInterceptListener(new systemclient.InterceptListener() {
                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String url = request.getUrl().toString() + "";
                                    SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, url);
                                }
                            });
                            return ResourceInterceptor.INSTANCE.interceptRequest(request);
                        }

                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, String url) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                            return null;
                        }
                    }));
            getIWebview().getWebView().setDownloadListener(new android.webkit.DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent,
                                            String contentDisposition, String mimetype,
                                            long contentLength) {
                    LogUtil.d("download url--->" + url + " userAgent--->" + userAgent +
                            " contentDisposition-->" + contentDisposition + " mimetype-->"
                            + mimetype + " contentLength-->" + contentLength);
                    Uri x5WebView = Uri.parse(url + "");
                    if (!isHttpUri(x5WebView)) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, x5WebView);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        }
        // A long press on an image sets the share info and opens an image menu for the URL the hit
        // test reports. Returning false lets the web view handle the press as well.
        getIWebview().getIView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (WebviewUtil.isX5(SystemPostActivity.getWebview(SystemPostActivity.this))) {
                    com.tencent.smtt.sdk.WebView.HitTestResult result = SystemPostActivity.getWebview(SystemPostActivity.this).getHitTestResult2X5();
                    LogUtil.d("长按事件触发,type=====>" + result.getType() + "extra=====>" + result.getExtra());
                    if (result.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.IMAGE_TYPE || result.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        SystemPostActivity.this.shareDialog.setShareInfo("" + threadId, "" + SystemPostActivity.this.pageUrl, 0);
                        SystemPostActivity.this.shareDialog.showImageMenu(result.getExtra());
                    }
                } else {
                    WebView.HitTestResult result = SystemPostActivity.getWebview(SystemPostActivity.this).getHitTestResult2();
                    LogUtil.d("长按事件触发,type=====>" + result.getType() + "extra=====>" + result.getExtra());
                    if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        SystemPostActivity.this.shareDialog.setShareInfo("" + threadId, "" + SystemPostActivity.this.pageUrl, 0);
                        SystemPostActivity.this.shareDialog.showImageMenu(result.getExtra());
                    }
                }

                return false;
            }
        });
        // The drawing cache supplies the share bitmap in showShareDialog and QfH5_OpenShareEvent.
        getIWebview().getIView().setDrawingCacheEnabled(true);
        // The first load starts only after every listener is in place.
        checkConfigAndLoad();

    }

    /**
     * The scheme check ignores case, and a URI without a scheme gives false.
     */
    private static boolean isHttpUri(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    public static void runInitWebview(SystemPostActivity activity) {
        activity.initWebview();
    }

    public static void runResetWebState(SystemPostActivity activity) {
        activity.resetWebState();
    }

    public static void runUpdateViews(SystemPostActivity activity) {
        activity.adjustCounterPositions();
    }

    public static void runUpdateState(SystemPostActivity activity, int first, int second) {
        activity.updatePageIndicator(first, second);
    }

    public static void runLikePost(SystemPostActivity activity, String postId) {
        activity.requestLike(postId);
    }

    public static void runResetPageState(SystemPostActivity activity) {
        activity.resetPageState();
    }

    public static void hideSystemCustomView(SystemPostActivity activity) {
        activity.exitFullScreenVideo();
    }

    public static void runApplyParams(SystemPostActivity activity, Params params) {
        activity.saveReadHistory(params);
    }
    /**
     * Saved by showFullVideo before the root layout changes and restored by exitFullScreenVideo.
     */
    public int rootPaddingTop;
    public boolean rootFitsSystemWindows;
    public String clickUrl;
    public ImageView likeIcon;
    public int shareState;
    public int firstPostId;
    public String shareDescription;
    public ShareUtil shareManager;
    /**
     * 0 until a successful load of a live thread, then 1. The refresh and only-author menu entries
     * set it back to 0 before reloading.
     */
    public int loadedPageCount = 0;
    public String pendingTitle = "";
    public boolean firstShare = true;
    public boolean collectPending = false;
    public boolean collected = false;
    public boolean backDisabled = false;

    public static void invokeAdjustCounterPositions(SystemPostActivity activity) {
        activity.adjustCounterPositions();
    }

    public static void invokeUpdateLoadPage(SystemPostActivity activity, int first, int second) {
        activity.updatePageIndicator(first, second);
    }

    public static void invokeUpdateReplyState(SystemPostActivity activity, boolean state) {
        activity.setSwipeRefreshEnabled(state);
    }

    public static void invokeOnBitmapCaptured(SystemPostActivity activity, Bitmap bitmap) {
        activity.handleBitmap(bitmap);
    }

    public static void invokeShowSystemShareDialog(SystemPostActivity activity) {
        activity.showSystemShareDialog();
    }

    /**
     * Hands the page's file request to the photo dialog, creating the dialog on first use.
     * Returning true tells the web view that the request was taken and the callback will be
     * answered.
     */
    public final boolean openFileChooser(android.webkit.ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        Logger.e("onShowFileChooser==>", "\u6267\u884c\u4e86");
        if (null == photoDialog) {
            initFileChooseDialog();
        }
        photoDialog.setFilePathCallback(filePathCallback, fileChooserParams);
        photoDialog.show();
        return true;
    }

    /**
     * X5 variant; it shares the same photo dialog.
     */
    public final boolean openFileChooserX5(ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        Logger.e("onShowFileChooser==>", "\u6267\u884c\u4e86");
        if (null == photoDialog) {
            initFileChooseDialog();
        }
        photoDialog.setX5FilePathCallback(filePathCallback, fileChooserParams);
        photoDialog.show();
        return true;
    }

    /**
     * Number of pages of ten needed for the given count, at least one.
     */
    public final int getPageCount(int count) {
        int partialPage = 1;
        if (count == 0) {
            return 1;
        }
        // For example, 25 gives 2 + 1 = 3 pages and 30 gives 3 + 0 = 3, since a count with no
        // remainder adds no partial page.
        return count / 10 + (count % 10 <= 0 ? 0 : partialPage);
    }

    /**
     * 跳转h5打赏页面
     */
    public final void jumpToReward() {
        getIWebview().loadUrl("javascript:client_reward_jump()");
    }

    public final void toggleKeyboard() {
        //键盘的控制
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public final void adjustButtonWidths() {
        // the three bottom buttons share a fixed fraction of the usable screen width
        float num = (DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(mContext, 43.0F)) * 0.41551247F / 3.0F;
        ViewGroup.LayoutParams commentParams = post_comment.getLayoutParams();
        // For example, a 1080 px screen at density 3 gives (1080 − 129) × 0.41551247 / 3 ≈ 131.7,
        // and the cast keeps 131 px for each of the three buttons.
        int width = (int) num;
        commentParams.width = width;
        post_comment.setLayoutParams(commentParams);
        ViewGroup.LayoutParams likeParams = rl_forum_detail_like.getLayoutParams();
        likeParams.width = width;
        rl_forum_detail_like.setLayoutParams(likeParams);
        ViewGroup.LayoutParams shareParams = post_share.getLayoutParams();
        shareParams.width = width;
        post_share.setLayoutParams(shareParams);
    }

    /**
     * Loads at once when the wap host, the app host and the allowed cookie domains are all known.
     * Otherwise it requests the base setting first and loads only if that succeeds. If it fails,
     * the loading view shows failed state 9999 with a retry that comes back here.
     */
    public final void checkConfigAndLoad() {
        if (!TextUtils.isEmpty(config.AppConfig.getInstance().getWapHost()) && !TextUtils.isEmpty(config.AppConfig.getInstance().getAppHost())
                && !SystemCookieUtil.getAllowdomainsIsEmpty()) {
            loadPost();
        } else {
            config.AppConfig.getInstance().requestBaseSetting(new config.BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    if (success) {
                        try {
                            SystemPostActivity.this.loadPost();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                        mLoadingView.showFailed(9999);
                        mLoadingView
                                .setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SystemPostActivity.reloadContent(SystemPostActivity.this);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Each call replaces progressDialog with a newly shown dialog; callers dismiss it when their
     * request ends.
     */
    public final void showProgressDialog(String message) {
        if (com.pelmevex.app70702.util.DialogThemeUtil.isCustomTheme()) {
            progressDialog = ProgressDialog.show(mContext, null, message);
        } else {
            progressDialog = ProgressDialog.show(mContext, null, message);
        }
    }

    /**
     * Moves the platform web view's fullscreen view into frameFullVideoContent. It saves the
     * root's fitsSystemWindows flag and top padding for exitFullScreenVideo, drops the padding,
     * hides the main content and changes the window flags. If the config allows it, a back button
     * appears over the video.
     */
    public final void showFullVideo(View view) {
        if (com.pelmevex.app70702.webviewlibrary.WebViewConfig.instance.showVideoBackButton()) {
            imvVideoBack.setVisibility(View.VISIBLE);
            imvVideoBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SystemPostActivity.this.exitFullScreenVideo();
                }
            });
        }
        fullVideoView = view;
        // The view starts hidden; FullVideoSizeEvent shows it once the video's size is known.
        view.setVisibility(View.GONE);
        rootFitsSystemWindows = rel_root.getFitsSystemWindows();
        rootPaddingTop = rel_root.getPaddingTop();
        rel_root.setFitsSystemWindows(false);
        rel_root.setPadding(0, 0, 0, 0);
        view.setSystemUiVisibility(775);
        frameFullVideoContent.removeAllViews();
        frameFullVideoContent.addView(view);
        frame_full_video.setVisibility(View.VISIBLE);
        fl_all.setVisibility(View.GONE);
        getWindow().addFlags(1024);
        getWindow().clearFlags(2048);
    }

    /**
     * Counts of 10000 or more become ten-thousands with one decimal and a "w" suffix: 12345 gives
     * "1.2w", 19999 rounds to "2.0w", and 9999 stays "9999". Text that does not parse, such as
     * "1.2w" itself, is returned unchanged.
     */
    public final String formatCount(String count) {
        try {
            int parseInt = Integer.parseInt(count);
            if (parseInt >= 10000) {
                return String.format("%.1f", Float.valueOf(parseInt / 10000.0F)) + "w";
            }
            return "" + parseInt;
        } catch (Exception e) {
            e.printStackTrace();
            return count;
        }
    }

    /**
     * Host part of a URL, or "" when the URL is malformed.
     */
    public final String getHost(String url) {
        String host;
        try {
            host = new URL(url).getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            host = "";
        }
        return host;
    }

    private static String quoteJs(String value) {
        StringBuilder sb = new StringBuilder("\"");
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c < 0x20 || c == '"' || c == '\'' || c == '\\' || c == '<' || c == '>' || c == '%'
                    || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.append('"').toString();
    }

    /**
     * Stored scroll offset for this thread, or 0 when nothing is stored.
     */
    public final int getSavedScrollY() {
        ForumViewStateEntity entity = com.wangjing.dbhelper.utils.ViewStateStore.getViewState(Integer.parseInt(threadId));
        return entity == null ? 0 : entity.getScrollY();
    }

    /**
     * Puts authorName in parentheses after a fixed label, or returns the label alone when
     * authorName is empty.
     */
    public final String getAuthorLabel() {
        return !TextUtils.isEmpty(authorName) ? "\u697c\u4e3b(" + authorName + ")" : "\u697c\u4e3b";
    }

    /**
     * Falls back to the thread title when no share title is set.
     */
    public final String getShareTitle() {
        return TextUtils.isEmpty(shareTitle) ? postTitle : shareTitle;
    }

    /** The orientation the web view's pages are shown in: the one this screen requested. */
    private int getOrientationMode() {
        return getRequestedOrientation();
    }

    /**
     * Opens the reply panel for the thread itself. A tap within a second of the previous one is
     * ignored, and logged-out users go to login. While loadState is 0 a toast asks the user to
     * wait, and the login checker or the face-auth limit can also stop it. Otherwise
     * checkAnonymousAndShowReply runs with firstPostId as the target.
     */
    public final void onReplyClick() {
        if (isFastDoubleClick()) {
            return;
        }
        if (user.UserManager.getInstance().isLogin()) {
            if (loadState == 0) {
                Toast.makeText(mContext, "\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u540e\u64cd\u4f5c...", Toast.LENGTH_SHORT).show();
                return;
            }
            allowSharePoster = false;
            if (!LoginChecker.check(mContext, 3)) {
                return;
            }
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            checkAnonymousAndShowReply("0", "\u56de\u590d ", getAuthorLabel(), "" + firstPostId, null, 1, null);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * Wires the bottom share and comment buttons; initView calls it before initListener.
     */
    public final void initBottomListeners() {
        post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share type 1 in config uses the system share dialog; any other type uses the
                // share menu.
                if (config.AppConfig.getInstance().getShareType() == 1) {
                    SystemPostActivity.invokeShowSystemShareDialog(SystemPostActivity.this);
                } else {
                    SystemPostActivity.this.showShareDialog();
                }
            }
        });
        post_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the screen was opened at a reply, comments open in a new screen for this
                // thread with toComment set. Otherwise this page runs client_view_reply.
                if (!TextUtils.isEmpty(replyId)
                        && !replyId.equals("0")) {
                    if (SystemPostActivity.this.webContainer != null) {
                        Intent intent = new Intent(SystemPostActivity.this, SystemPostActivity.class);
                        intent.putExtra("tid", "" + threadId);
                        intent.putExtra("toComment", true);
                        SystemPostActivity.this.startActivity(intent);
                    }
                } else {
                    SystemPostActivity activity = SystemPostActivity.this;
                    if (activity.webContainer != null) {
                        activity.jumpToComment = true;
                        SystemPostActivity.this.scrollToComment = true;
                        SystemPostActivity.getWebview(SystemPostActivity.this).loadUrl("javascript:client_view_reply();");
                    }
                }
            }
        });
    }

    /**
     * Stores the web view's scroll offset for this thread, inserting a row the first time and
     * updating it after that. LoginEvent and onDestroy call it; a non-numeric threadId throws from
     * parseInt.
     */
    public final void saveScrollState() {
        ForumViewStateEntity entity = com.wangjing.dbhelper.utils.ViewStateStore.getViewState(Integer.parseInt(threadId));
        if (entity == null) {
            com.wangjing.dbhelper.utils.ViewStateStore.insertViewState(Integer.parseInt(threadId), getIWebview().getScrollY2(), 1);
        } else {
            entity.setScrollY(getIWebview().getScrollY2());
            com.wangjing.dbhelper.utils.ForumViewStateDao.getInstance().update(entity);
        }
    }

    /**
     * Sends add (type 1) or remove (type 0) for targetId. onAfter dismisses the progress dialog
     * unless the screen is finishing. Failures change nothing on screen. On success the icon,
     * toast and stats follow the new state.
     */
    public final void requestCollect(int targetId, int type) {
        ApiClient.getInstance().create(service.ThumbsUpApi.class).collect(targetId, type).enqueue(new com.pelmevex.app70702.base.retrofit.QfCallback<BaseEntity<CollectResponse>>() {
            @Override
            public void onAfter() {
                if (!SystemPostActivity.this.isFinishing() && progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<CollectResponse>> call, Throwable t, int httpCode) {}

            @Override
            public void onOtherRet(BaseEntity<CollectResponse> entity, int ret) {}

            @Override
            public void onSuc(BaseEntity<CollectResponse> entity) {
                // The new state is flipped from collectStatus, not taken from type.
                if (collectStatus == 0) {
                    collectStatus = 1;
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(activity.mContext,
                            com.pelmevex.app70702.R.mipmap.ic_forum_collection_selected),
                            ConfigHelper.getColorMainInt(mContext)));
                    CollectToastUtil.INSTANCE.showCollectToast(entity.getData().getFavorite(), targetId, 2);
                    StatsReporter.getInstance().reportCollect("" + user.UserManager.getInstance().getUid(), "" + targetId, forumId, "4", true);
                } else {
                    collectStatus = 0;
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(activity.mContext,
                            com.pelmevex.app70702.R.mipmap.ic_forum_collection_unselected),
                            ContextCompat.getColor(mContext,
                            com.pelmevex.app70702.R.color.color_666666)));
                    Toast.makeText(SystemPostActivity.this, "\u53d6\u6d88\u6536\u85cf\u6210\u529f", Toast.LENGTH_SHORT).show();
                    StatsReporter.getInstance().reportCollect("" + user.UserManager.getInstance().getUid(), "" + targetId, forumId, "4", false);
                }
            }
        });
    }

    /**
     * Toggles the like on the thread: likeStatus 1 sends type 0 (unlike), any other value type 1.
     * isLoading blocks a second request until onAfter. On success the count moves by one, the page
     * hears about the current user, likeStatus flips, and stats and task info are updated. Other
     * outcomes reset the helper to the unchanged likeStatus.
     */
    public final void requestLike(String callbackName) {
        if (isLoading) {
            return;
        }
        int likeType;
        if (likeStatus == 1) {
            likeType = 0;
        } else {
            likeType = 1;
        }
        isLoading = true;
        int finalLikeType = likeType;
        ApiClient.getInstance().create(ForumService.class).requestPingForum(likeType, "" + firstPostId, "" + threadId, postTitle, 3).enqueue(new com.pelmevex.app70702.base.retrofit.QfCallback<BaseEntity<ThumbsUpEntity>>() {
            @Override
            public void onAfter() {
                SystemPostActivity.this.isLoading = false;
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int httpCode) {
                likeButtonHelper.updateLikeState(likeStatus);
                SystemPostActivity.this.loadFinished = false;
            }

            @Override
            public void onOtherRet(BaseEntity<ThumbsUpEntity> entity, int ret) {
                likeButtonHelper.updateLikeState(likeStatus);
                if (likeStatus == 0) {
                    SystemPostActivity.this.likeIcon.setImageResource(com.pelmevex.app70702.R.mipmap.ic_forum_like_unselected);
                } else {
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.likeIcon.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(activity.mContext,
                            com.pelmevex.app70702.R.mipmap.ic_forum_like_selected),
                            ConfigHelper.getColorMainInt(mContext)));
                }
            }

            @Override
            public void onSuc(BaseEntity<ThumbsUpEntity> entity) {
                String uid = "" + user.UserManager.getInstance().getUid();
                String userName = "" + user.UserManager.getInstance().getUserName();
                String avatar = "" + user.UserManager.getInstance().getAvatar();
                // The event's like flag is true for a like; it is read before likeStatus flips
                // below.
                PaiPostLikeEvent event = new PaiPostLikeEvent();
                event.setFid(Integer.valueOf(threadId));
                event.setLike(likeStatus == 0);
                MyApplication.getBus().post(event);
                if (likeStatus == 0) {
                    // The stored count is 0 while no count is shown, so the first like shows 1.
                    int count = ++SystemPostActivity.this.zanCount;
                    SystemPostActivity.this.post_zan_num.setVisibility(View.VISIBLE);
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.post_zan_num.setText(SystemPostActivity.formatCountOf(activity, String.valueOf(count)));
                } else {
                    // This branch counts down from the stored like count rather than the shown
                    // text, which may be a formatted value such as "1.2w".
                    int count = --SystemPostActivity.this.zanCount;
                    if (count <= 0) {
                        SystemPostActivity.this.post_zan_num.setVisibility(View.GONE);
                        SystemPostActivity.this.post_zan_num.setText("");
                    } else {
                        SystemPostActivity.this.post_zan_num.setVisibility(View.VISIBLE);
                        SystemPostActivity activity = SystemPostActivity.this;
                        activity.post_zan_num.setText(SystemPostActivity.formatCountOf(activity, String.valueOf(count)));
                    }
                }
                SystemPostActivity.invokeAdjustCounterPositions(SystemPostActivity.this);
                // With a callback name, e.g. "cb" for uid 7, the page runs cb(7,"name","avatar")
                // with quoteJs literals, and the icon is drawn as liked.
                if (!TextUtils.isEmpty(callbackName)) {
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.likeIcon.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(activity.mContext,
                            com.pelmevex.app70702.R.mipmap.ic_forum_like_selected),
                            ConfigHelper.getColorMainInt(mContext)));
                    JsCallbackHelper.callJs(SystemPostActivity.getWebview(SystemPostActivity.this), callbackName + "(" + uid + "," + quoteJs(userName) + "," + quoteJs(avatar) + ");");
                } else {
                    // user name and avatar are passed as JS string literals
                    SystemPostActivity.getWebview(SystemPostActivity.this)
                            .loadUrl("javascript:client_ping_thread(" + uid + "," + quoteJs(userName) + "," + quoteJs(avatar) + ")");
                }
                // likeStatus flips only after the page has been told.
                if (likeStatus == 0) {
                    likeStatus = 1;
                } else {
                    likeStatus = 0;
                }
                likeButtonHelper.updateLikeState(likeStatus);
                // Stats record 1 for a like and 2 for an unlike.
                if (finalLikeType == 1) {
                    StatsReporter.getInstance().reportLike(String.valueOf(user.UserManager.getInstance().getUid()), threadId,
                            forumId, 1, "4");
                } else {
                    StatsReporter.getInstance().reportLike(String.valueOf(user.UserManager.getInstance().getUid()), threadId,
                            forumId, 2, "4");
                }
                // Task info follows only a like whose response carries it.
                if (finalLikeType == 1 && entity.getData() != null && entity.getData().task_info != null) {
                    SystemPostActivity.this.postBottomRedPacket.setTaskInfo(entity.getData().task_info);
                    SystemPostActivity.this.postBottomRedPacket.showTaskInfo(entity.getData().task_info);
                }
            }
        });
    }
    /**
     * Created on first use and reused across replies, so a field not set on a given call keeps its
     * earlier value.
     */
    public ReplyConfig replyConfig = null;
    public int forumIndex = 0, currentPage = 0;
    public String forumTitle, forumId, authorName, categoryName, pageUrl, postUrl;
    public String forumName, replyText, h5ShareImage, contentUrl;
    /**
     * commentCount2 also serves as the forum value in the anonymity check and analytics;
     * commentCount is the thread's reply total.
     */
    public int commentCount2, commentCount, likeStatus, awardCount, currentUserId, collectState2;
    public String avatarUrl = "";
    @BindView(R.id.post_share_num)
    TextView post_share_num;
    public ShareDialog menuView;
    public ImageView imageView;

    /**
     * Starts one screenshot listener per screen, and isLikeInProgress is true while it runs. A
     * screenshot taken before the first successful load only shows a toast. After that it opens
     * the crop-and-share dialog on the top activity with a ShareEntity built from the thread
     * fields.
     */
    public final void initScreenshotShare() {
        replyListHelper = ScreenShotListener.newInstance(mContext);
        if (!isLikeInProgress && replyListHelper != null) {
            replyListHelper.setCallback(new ScreenShotListener.ScreenShotCallback() {
                @Override
                public void onScreenShot(String path) {
                    if (SystemPostActivity.this.loadedPageCount == 0) {
                        Toast.makeText(mContext, "请稍后操作，请稍后操作...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ShareEntity shareEntity = new ShareEntity("" + threadId, "" + SystemPostActivity.this.pageUrl, "" + SystemPostActivity.this.forumTitle, "" + authorName, "" + SystemPostActivity.this.avatarUrl, 0, SystemPostActivity.this.pageIndex, SystemPostActivity.this.pageCount, SystemPostActivity.this.postType, "" + forumName, UrlConfig.getUrl(UrlConfig.SHARE_THREAD) + threadId, SystemPostActivity.this.categoryName, wxParams);
                    CropScreenShareDialog cropScreenShareDialog = new CropScreenShareDialog();
                    cropScreenShareDialog.showShare((BaseActivity) ActivityUtil.getTopActivity(), path, shareEntity);
                }
            });
            replyListHelper.startListen();
            isLikeInProgress = true;
        }
    }

    public boolean atPageTop = false;

    /**
     * 分享页面
     */
    public void loadShareWeb(String url) {
        NewSharePosterView newSharePosterView = new NewSharePosterView();
        newSharePosterView.setData(url, shareEntity, this.loadedPageCount == 1);
        newSharePosterView.show(this);
    }

    /**
     * 更新中间分页指示器
     */
    public final void updatePageIndicator(int totalPages, int currentPage) {
        tvPage.setVisibility(View.VISIBLE);
        tvPage.setText(currentPage + "/" + totalPages);
        tvPage.setVisibility(View.VISIBLE);
    }

    public final void setSwipeRefreshEnabled(boolean enabled) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enabled);
        }
    }

    public final void handleBitmap(Bitmap bitmap) {
    }

    /**
     * Each badge waits for the next layout pass, removes its one-shot listener, then sits at the
     * icon's right edge minus its width divided by 2.2, lifted by a quarter of its height. For
     * example, a 44 px wide, 40 px tall badge beside an icon whose right edge is 300 gets x 280
     * and translationY −10.
     */
    public final void adjustCounterPositions() {
        tv_reply_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_reply_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                tv_reply_num.setX(imvComment.getRight() - ((tv_reply_num.getWidth() / 2.2f)));
                tv_reply_num.setTranslationY(-(tv_reply_num.getHeight() / 4));
            }
        });
        post_zan_num.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        post_zan_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        post_zan_num.setX(imvLike.getRight() - ((post_zan_num.getWidth() / 2.2f)));
                        Logger.logMessage("post_zan_num_x===>" + post_zan_num.getX() + "post_zan_num_trans===>" + post_zan_num.getTranslationX() + "width===>" + post_zan_num.getWidth());
                        post_zan_num.setTranslationY(-(post_zan_num.getHeight() / 4));
                    }
                });
        post_share_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                post_share_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                post_share_num.setX(pai_image_share.getRight() - ((post_share_num.getWidth() / 2.2f)));
                post_share_num.setTranslationY(-(post_share_num.getHeight() / 4));
            }
        });
    }

    /**
     * Refused with a toast while commentCount2 is 0. Otherwise it reuses one system share dialog
     * and gives it a fresh ShareEntity that points at the share-thread URL for this tid.
     */
    public final void showSystemShareDialog() {
        if (commentCount2 == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            if (menuView == null) {
                menuView = new ShareDialog(mContext, 1);
            }
            shareEntity = new ShareEntity("" + threadId, "" + forumId, "" + forumTitle, "" + authorName, "" + h5ShareImage, 0, forumIndex, currentPage, postType, "" + title, UrlConfig.getUrl(UrlConfig.SHARE_THREAD) + threadId, categoryName, wxParams);
            menuView.show(shareEntity, zhuanFaEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server whether anonymous replies are open for this thread, then fills replyConfig
     * and shows jsReplyView. The anonymity result only sets hideUser; everything else, including
     * showing the panel, happens in onAfter, so the panel follows whatever the check returned.
     */
    public final void checkAnonymousAndShowReply(String cpage, String page_title_pre, String page_title_after,
                                            String title, String commentOptions, int commentCount, Map<String, String> map) {
        if (jsReplyView == null) {
            jsReplyView = new JsReplyView();
        }
        if(replyConfig == null){
            replyConfig = new ReplyConfig();
        }
        ForumService api = ApiClient.getInstance().create(ForumService.class);
        Map<String, Object> thumbRequestMap = new HashMap<>();
        // The forum id sent here comes from commentCount2, the same value checked in
        // showSystemShareDialog.
        thumbRequestMap.put("fid", commentCount2);
        thumbRequestMap.put("tid", threadId);
        api.getHasOpenAnonymous(thumbRequestMap).enqueue(new QfCallback<BaseEntity<CheckAnonymous>>() {
            @Override
            public void onSuc(BaseEntity<CheckAnonymous> entity) {
                // hideUser is 2 when anonymity is on with the select button, 1 when it is on
                // without it, and 0 when it is off or the request fails.
                if (entity.getData().anonymous == 1) {
                    if (entity.getData().select_anonymous_btn == 1) {
                        replyConfig.hideUser = 2;
                    } else {
                        replyConfig.hideUser = 1;
                    }
                } else {
                    replyConfig.hideUser = 0;
                }
                replyConfig.setCheckAnonymous(entity.getData());
            }

            @Override
            public void onFail(Call<BaseEntity<CheckAnonymous>> call, Throwable t, int ret) {
                replyConfig.hideUser = 0;
            }

            @Override
            public void onAfter() {
                replyConfig.page_title_pre = page_title_pre;
                replyConfig.page_title_after = page_title_after;
                if (TextUtils.isEmpty(AppConfig.getInstance().getReplyHint())) {
                    replyConfig.contentPlaceholder = mContext.getResources().getString(R.string.video_comment_hint);
                } else {
                    replyConfig.contentPlaceholder = AppConfig.getInstance().getReplyHint();
                }
                replyConfig.login = 0;
                replyConfig.content = 1;
                replyConfig.style = 0;
                // Without options, emoticons and mentions are on and attach is 3. With options,
                // the emoji, at and section booleans switch emoticon, at and attach between 1 and
                // 0.
                if (TextUtils.isEmpty(commentOptions)) {
                    replyConfig.emoticon = 1;
                    replyConfig.at = 1;
                    replyConfig.attach = 3;
                } else {
                    JSONObject optionsObj = JSON.parseObject(commentOptions);
                    if (optionsObj.getBoolean("emoji")) {
                        replyConfig.emoticon = 1;
                    } else {
                        replyConfig.emoticon = 0;
                    }
                    if (optionsObj.getBoolean("at")) {
                        replyConfig.at = 1;
                    } else {
                        replyConfig.at = 0;
                    }
                    if (optionsObj.getBoolean("section")) {
                        replyConfig.attach = 1;
                    } else {
                        replyConfig.attach = 0;
                    }
                    String textPlaceholder = optionsObj.getString("textPlaceholder");
                    if (!TextUtils.isEmpty(textPlaceholder)) {
                        // A placeholder such as "回复楼主" becomes the fixed prefix plus "楼主", because
                        // every "回复" is removed from the tail.
                        replyConfig.page_title_pre = "回复给";
                        replyConfig.page_title_after = textPlaceholder.replace("回复", "");
                    }
                }
                replyConfig.filter_type = 0;
                replyConfig.callBackName = "";
                replyConfig.attach_options = "{\"picFormat\":0," + "\"picMaxSize\":1280," + "\"compressOption\":80," + "\"uploadNum\":9," + "\"uploadType\":0," + "\"showCamera\":true}";
                replyConfig.position = 1;
                // The response can arrive after the screen has closed, so the panel is shown only
                // while the fragment manager is alive.
                if (!getSupportFragmentManager().isDestroyed()) {
                    // commentCount here is the parameter: 1 from the native reply entry points and
                    // 2 from JsReplyEvent.
                    jsReplyView.showReply(getSupportFragmentManager(),
                            replyConfig,
                            getWebview(SystemPostActivity.this), true,
                            commentCount, SystemPostActivity.this.loadedPageCount,
                            Integer.parseInt(threadId),
                            cpage, "" + SystemPostActivity.this.postType, title,
                            forumId, map, true,
                            zhuanFaEntity);
                }

            }

            @Override
            public void onOtherRet(BaseEntity<CheckAnonymous> data, int ret) {
                replyConfig.hideUser = 0;
            }
        });
    }

    /**
     * Reads the thread id and reply target from a VIEW deep link or from extras. Then, only when
     * the id is non-empty, it builds appKey, sets up the views and the screenshot listener, shows
     * the loading view and waits for the base setting before initWebview. The thread is recorded
     * for tracking at the end.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        openTime = System.currentTimeMillis();
        setContentView(R.layout.activity_systempost);
        ButterKnife.bind(this);// 绑定ButterKnife
        setSlideBack();
        shareDialog = new PostShareDialog(mContext);
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                try {
                    // firstLoad is set when this screen is the task root or the main screen is
                    // missing, so back can open the main screen.
                    if (isTaskRoot()) {
                        firstLoad = true;
                    } else if (ActivityUtil.isMainActivityMissing()) {
                        firstLoad = true;
                    } else {
                        firstLoad = false;
                    }
                    // The "" + prefix turns a missing query parameter into the text "null" rather
                    // than a null reference, so the isEmpty check below passes for such links. A
                    // link without replyid starts at "0", as an in-app open does.
                    threadId = "" + uri.getQueryParameter("tid");
                    replyId = uri.getQueryParameter("replyid") == null ? "0" : uri.getQueryParameter("replyid");
                } catch (Exception e) {
                    e.printStackTrace();
                    threadId = "";
                }
            }
        } else {
            try {
                // 内部直接显示
                Bundle bundle = getIntent().getExtras();
                // Extras path. A missing bundle throws here and is caught, and threadId keeps its
                // previous value.
                threadId = "" + bundle.getString("tid", "");
                replyId = "" + bundle.getString("reply_id", "0");
                // target_page goes into sortType and point into doubleClickCount.
                sortType = bundle.getInt("target_page", 1);
                doubleClickCount = bundle.getInt("point", 0);
                jumpToComment = bundle.getBoolean("toComment", false);
                Logger.logWithTag("reply_id", "" + replyId);
                Logger.logWithTag("reply_id", "reply_id==>" + replyId);
                firstLoad = getIntent().getBooleanExtra("isGoToMain", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        webContainer = (FrameLayout) findViewById(R.id.web_layout);
        // Everything below, including bus registration in initView, happens only with a non-empty
        // id.
        if (!StringUtils.isEmpty(threadId)) {
            appKey= System.currentTimeMillis() + threadId;
            initView();
            initScreenshotShare();
            if (mLoadingView != null) {
                mLoadingView.showLoading(true);
            }
            // initWebview runs once the base setting call reports back, whatever its result.
            AppConfig.getInstance().getBaseSetting(new OnBaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean result) {
                    SystemPostActivity.runInitWebview(SystemPostActivity.this);
                }
            });
        }
        // The parse runs even when threadId is empty, so a launch with no tid, or a deep link
        // whose parsing failed and set threadId to "", throws NumberFormatException here, and the
        // launch is then not recorded. A deep link whose query has no tid gives the string "null",
        // which also fails to parse.
        try {
            TrackHelper.recordThread(Integer.parseInt(threadId));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rl_finish)
    public void onClick(View v) {
        if (v.getId() == R.id.rl_finish) {
            onBackPressed();
        }
    }


    /**
     * A visible fullscreen video is closed first. Otherwise the screen finishes, going to the main
     * screen when firstLoad is set.
     */
    @Override
    public void onBackPressed() {
        if (frame_full_video != null && frame_full_video.getVisibility() == View.VISIBLE) {
            exitFullScreenVideo();
            return;
        }
        if (firstLoad) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    /**
     * 判断是否快速点击
     */
    public long lastClickTime = 0;

    /**
     * Every call records the current time, so each call is compared with the previous call from
     * any caller. Two calls 900 ms or 1000 ms apart make the second return true; 1001 ms apart
     * returns false, as does the first call ever.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        boolean flag;
        flag = timeD <= 1000;
        lastClickTime = time;
        return flag;
    }

    /**
     * Builds one scrolling capture of up to 10 screens on the first call, bound to that call's
     * webView and callback, and starts it; later calls reuse it. A success hides the overlay,
     * passes the bitmap on and scrolls back to the top.
     */
    public final void createPoster(WebView webView) {
        if (emojiPanel == null) {
            emojiPanel = new WebCapture.Builder(this).setWebView(webView).setScrollCapture(true).setMaxScreens(10).setCallback(new PosterCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(Bitmap bitmap, boolean isLast) {
                    pbPoster.setVisibility(View.GONE);
                    SystemPostActivity.invokeOnBitmapCaptured(SystemPostActivity.this, bitmap);
                    Logger.logWithTag("cost_time_pic_merg", "" + System.currentTimeMillis());
                    webView.scrollTo(0, 0);
                }

                @Override
                public void onFail(int errorType, String error) {
                    pbPoster.setVisibility(View.GONE);
                    new StringBuilder().append("onFail = ").append(error);
                }
            }).build();
        }
        emojiPanel.start();
    }

    /**
     * Reports the content-detail analytics for this thread when the screen closes. User id and
     * level "0" are added only for logged-in users, and the forum field comes from commentCount2.
     */
    public final void reportUmengEvent() {
        UmengContentDetailEntity entity = new UmengContentDetailEntity();
        entity.setUM_Key_Content_id(threadId);
        UserManager userManager = UserManager.getInstance();
        if (userManager.isLogin()) {
            entity.setUM_Key_User_ID(userManager.getUid());
            entity.setUM_Key_User_Level("0");
        }
        entity.setUM_Key_Content_Type("帖子");
        entity.setUM_Key_Content_forum(String.valueOf(commentCount2));
        // openTime is set at the start of init, so these values measure the time on page in
        // milliseconds and in whole seconds. For example, 12500 ms gives 12 s.
        entity.setUM_Key_Content_Video_Watch_Length(System.currentTimeMillis() - openTime);
        entity.setUM_Key_Hold_Duration((System.currentTimeMillis() - openTime) / 1000L);
        UserDataSaver.reportContentDetail(mContext, entity);
    }

    /**
     * Request 621 returns a picked place to a page callback, and request 564 opens the gift dialog
     * after a successful result. Any other request code is ignored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 621) {
            if (data != null) {
                String positionName = data.getExtras().getString("poi_name");
                String latitude = data.getExtras().getString("latitude", "");
                String lontitude = data.getExtras().getString("lontitude", "");
                String jsCallbackName = data.getExtras().getString("jsCallbackName", "");
                if (!TextUtils.isEmpty(jsCallbackName)) {
                    // A place name equal to the fixed default label means nothing was picked, so
                    // the page gets status 2 and an error; otherwise it gets status 1 with
                    // address, latitude and longitude.
                    if (positionName.equals("显示位置")) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("error", "未选择位置");
                        JsCallbackHelper.callback(getIWebview(), 2, jsonObject.toString(), jsCallbackName);
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("address", positionName);
                        jsonObject.put("latitude", latitude);
                        jsonObject.put("lontitude", lontitude);
                        JsCallbackHelper.callback(getIWebview(), 1, jsonObject.toString(), jsCallbackName);
                    }
                }
            }
        } else if (requestCode == 564) {
            // Only RESULT_OK opens the gift dialog, with currentUserId as both receiver and
            // target.
            if (resultCode == RESULT_OK) {
                GiftDialog giftDialog = new GiftDialog();
                GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
                giftSourceEntity.setType(1);
                giftSourceEntity.setToUid(currentUserId);
                giftSourceEntity.setTargetId(currentUserId);
                giftDialog.show(getSupportFragmentManager(), giftSourceEntity);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    public int fontSize;
    //全屏播放相关变量
    public View fullVideoView;
    public String subjectName = "";
    /**
     * Capture built once by createPoster and reused on later poster requests.
     */
    public WebCapture emojiPanel;

    /**
     * Ends a platform fullscreen video. The web view's callback is answered and cleared, the
     * container is emptied, the root layout is restored, the screen goes back to portrait, the
     * fullscreen window flag is cleared and the main content shows again.
     */
    public final void exitFullScreenVideo() {
        // 恢复页面布局
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }

        frameFullVideoContent.removeAllViews();
        frame_full_video.setVisibility(View.GONE);
        this.fullVideoView = null;
        // The layout is restored from the saved rootFitsSystemWindows and rootPaddingTop values,
        // which hold the fits-system-windows flag and the top padding used before full screen.
        rel_root.setFitsSystemWindows(rootFitsSystemWindows);
        rel_root.setPadding(0, rootPaddingTop, 0, 0);
        // Portrait undoes a landscape switch made by FullVideoSizeEvent.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 显示状态栏
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        fl_all.setVisibility(View.VISIBLE);
    }

    //记录浏览历史
    public final void saveReadHistory(Params mParams) {
        boolean isShieldReadHistory = MMKV.defaultMMKV().getBoolean("not_save_read_history", false);
        if (isShieldReadHistory) {
            return; // 用户禁用了浏览历史，不保存
        }
        ViewHistoryItemEntity historyItemEntity = new ViewHistoryItemEntity();
        historyItemEntity.setUid(UserManager.getInstance().getUid());
        historyItemEntity.setSide_id(mParams.getTid());
        historyItemEntity.setContent(mParams.getThreadTitle());
        historyItemEntity.setNum_replay(mParams.getReplies());
        historyItemEntity.setType(1);
        historyItemEntity.setNum_like(-1);
        ViewHistoryManager.getInstance().insert(historyItemEntity);
    }
    public PaiPublishZhuanFaEntity forwardEntity;
    public ForumMenuDialog menuDialog;
    public String fromPage;
    public int listPosition;
    public int sharePosition;
    public int sourceType;
    public String friId = "0";
    public boolean isShowShareTip = true;
    public String replyPid = "";
    public int endPage = 1;//当前总页数
    /**
     * Created together with the activity on the main thread, so tasks posted to it run there;
     * onDestroy drops the pending ones.
     */
    public Handler handler = new Handler();
    public boolean isFinishHasView = false;
    public boolean isTopicMode = false;
    public boolean isScreenShotListening = false;

    @Override
    public void setAppTheme() {
        // 设置透明背景
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    /**
     * Reports reading time, saves the scroll position, stops the screenshot listener, leaves the
     * bus, tears down the web view, drops pending tasks, reports analytics and releases media and
     * cache. All of this sits in one try, so a failure skips every later step, but super.onDestroy
     * still runs.
     */
    @Override
    public void onDestroy() {
        try {
            // Reading time in whole seconds, e.g. 65400 ms gives 65.
            int timePost = (int) ((System.currentTimeMillis() - openTime) / 1000);
            int platform = 1;
            String source = fromPage + "";
            StatsReporter.getInstance().reportReadDuration(
                    UserManager.getInstance().getUid() + "",
                    threadId,
                    forumId,
                    "",
                    platform + "",
                    source,
                    timePost,
                    "4",
                    System.currentTimeMillis() / 1000 + "",
                    "",
                    ""
            );

            saveScrollState();

            //停止监听；
            stopScreenShotListen();
            MyApplication.getBus().unregister(this);
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
            // The web view is torn down once: webContainer is set to null at the end, and later
            // handlers check it.
            if (rel_root != null && webContainer != null) {
                if (webView != null) {
                    webView.destroy();
                }
                getIWebview().destroyWebview();
                webviewHost = null;
                webContainer.setVisibility(View.GONE);
                webContainer.removeAllViews();
                rel_root.removeView(webContainer);
                webContainer = null;
            }
            handler.removeCallbacksAndMessages(null);
            reportUmengEvent();
            MediaManager.getInstance().stop();
            MediaManager.getInstance().release();
            CacheCleaner.getInstance().clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Refused with a toast while loadState is 0. Otherwise it builds the share menu if needed and
     * shows it with a fresh ShareEntity from the current share fields, a local entity with collect
     * and paging flags, and the page's drawing cache as the bitmap.
     */
    public void showShareDialog() {
        if (loadState == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            if (postAdapter == null) {
                initShareDialog();
            }
            shareEntity = new ShareEntity(threadId + "", getShareTitle() + "", forumTitle + "", authorName + "", h5ShareImage + "", 0, forumIndex, currentPage,
                    postType, title + "", UrlConfig.getUrl(UrlConfig.THREAD_DETAIL) + threadId,
                    categoryName, wxParams);
            LocalShareEntity localShareEntity = new LocalShareEntity(threadId + "", forumTitle + "", 0, loadState, forumIndex, currentPage, content + "", sharePosition,
                    currentUserId, collectState == 1, pendingPage == 0, null);
            localShareEntity.settTitle(getShareTitle());
            if (isDialogShown) {
                postAdapter.showWithOptions(true, true, shareEntity, localShareEntity, getIWebview().getIView().getDrawingCache());
            } else {
                postAdapter.show(shareEntity, localShareEntity, getIWebview().getIView().getDrawingCache());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the listener only if initScreenshotShare started it, and then clears the running flag.
     */
    public void stopScreenShotListen() {
        if (isLikeInProgress) {
            ScreenShotListener listener = replyListHelper;
            if (listener != null) {
                listener.stopListen();
                isLikeInProgress = false;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The first resume, which follows init, only clears isBackEnabled; later resumes refresh the
     * reply task info. After a login, media playback is restored with autoplay on.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isBackEnabled) {
            isBackEnabled = false;
        } else {
            postBottomRedPacket.getReplyPackageTaskInfo();
        }
        if (isSharing) {
            MediaManager.getInstance().restore();
            MediaManager.getInstance().setAutoPlay(true);
            isSharing = false;
        }
    }

    @Deprecated
    public void onEvent(CloseEvent closeEvent) {
    }

    /**
     * Not tag-checked, so every open post screen reloads after a login. isSharing makes the next
     * onResume restore media playback.
     */
    public void onEvent(LoginEvent loginEvent) {
        Logger.e("onEvent", "收到LoginEvent");
        if (webContainer != null) {
            resetPageState();
            saveScrollState();
            checkConfigAndLoad();
        }
        isSharing = true;
    }

    /**
     * Only a login that left the user still logged out is reported: the named callback gets status
     * 0 and an error object.
     */
    public void onEvent(WebviewLoginEvent loginEvent) {
        if (!(loginEvent.getFromTag().equals(appKey))) {
            return;
        }
        Logger.e("onEvent", "收到WebviewLoginEvent");
        if (webContainer != null) {
            if (!UserManager.getInstance().isLogin() && !TextUtils.isEmpty(loginEvent.getCallbackName())) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("error", "登录失败");
                String url = "javascript:" + loginEvent.getCallbackName() + "(0," + jsonObject.toString() + ");";
                getIWebview().loadUrl(url);
            }
        }
    }


    /**
     * On success the page gets uid, name, avatar, device id and phone with status 1, and the
     * thread reloads. On failure it gets status 0 with an error.
     */
    public void onEvent(QfH5_JumpBindMobileEvent event) {
        if (!(appKey.equals(event.getTag()))) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        if (event.isBindSuccess()) {
            Logger.e("QfH5_JumpBindMobileEvent", "bind success");
            String uid = UserManager.getInstance().getUid() + "";
            String userName = UserManager.getInstance().getUserName() + "";
            String avatar = UserManager.getInstance().getFaceUrl() + "";
            String deviceId = com.cyrofen.base.util.DeviceIdHelper.INSTANCE.getDeviceId() + "";
            String mobile = UserManager.getInstance().getPhone() + "";
            jsonObject.put("uid", uid);
            jsonObject.put("etUserName", userName);
            jsonObject.put("face", avatar);
            jsonObject.put("deviceid", deviceId);
            jsonObject.put("phone", mobile);
            JsCallbackHelper.callback(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
            checkConfigAndLoad();
        } else {
            jsonObject.put("error", "绑定手机失败");
            JsCallbackHelper.callback(getIWebview(), 0, jsonObject.toString(), event.getFunctionName());
            Logger.e("QfH5_JumpBindMobileEvent", "bind fail");
        }
    }

    /**
     * Always returns true, so the web view never loads these URLs itself. http links open
     * SystemWebviewActivity in a new task, dial and app-scheme links are handled as elsewhere, and
     * other schemes open an app only when one resolves.
     */
    private boolean afterShouldOverrideUrlLoading(String url) {
        Logger.e("bbbbb", url + "");
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            LinkOpener.openUrl(mContext, url, false);
        } else if (url.startsWith("http") || url.startsWith("https")) {
            Intent intent = new Intent(mContext, SystemWebviewActivity.class);
            intent.putExtra("url", url + "");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Logged before the tag check, so scans for other pages are logged too. Scanned content goes
     * to the callback with status 1, except the fixed cancel marker, which sends status 2 with an
     * error.
     */
    public void onEvent(CaptureEvent captureEvent) {
        Logger.e("onCaptureEvent", "收到了onCaptureEvent" + captureEvent.getContent());
        if (!(appKey.equals(captureEvent.getFromTag()))) {
            return;
        }

        if (!captureEvent.getContent().equals("qianfan##1024")) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content", captureEvent.getContent());
            JsCallbackHelper.callback(getIWebview(), 1, jsonObject.toString(), captureEvent.getFunctionName());
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", "取消了扫一扫");
            JsCallbackHelper.callback(getIWebview(), 2, jsonObject.toString(), captureEvent.getFunctionName());
        }
    }


    /**
     * Page-initiated reply to the thread. It follows onReplyClick's checks but passes
     * currentUserId as the target, and clears isShowShareTip so the next reply success uses parent
     * pid "0".
     */
    public void onEvent(JumpForumCommentEvent jumpForumCommentEvent) {
        if (!jumpForumCommentEvent.getTag().equals(appKey)) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {  //游客状态，回复需登录
            Intent intent = new Intent(SystemPostActivity.this, LoginActivity.class);
            startActivity(intent);
            return;
        }
        isShowShareTip = false;
        if (loadState == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!LoginChecker.check(mContext, 3)) {
            return;
        }
        if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
            return;
        }
        checkAnonymousAndShowReply("0", "回复 ", getAuthorLabel(), currentUserId + "", null, 1, null);
    }

    /**
     * Returns the chosen address id to the page callback with status 1.
     */
    public void onEvent(QfH5_AddressEvent addressEvent) {
        if (!(appKey.equals(addressEvent.getTag()))) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", addressEvent.getId());
        JsCallbackHelper.callback(getIWebview(), 1, jsonObject.toString(), addressEvent.getFunctionName());

    }


    /**
     * Matching title events are accepted but change nothing here.
     */
    public void onEvent(QfH5_SetTitleEvent titleEvent) {
        if (!(titleEvent.getTag().equals(appKey))) {
            return;
        }
    }

    /**
     * Page-initiated like: the callback name goes to requestLike, so the page's own function
     * receives the liker on success.
     */
    public void onEvent(JsCallbackEvent jsCallbackEvent) {
        if (!jsCallbackEvent.getTag().equals(appKey)) {
            return;
        }
        String jsCallbackName = jsCallbackEvent.getJsCallbackName();
        hasPendingPraise = true;
        requestLike(jsCallbackName + "");
    }

    /**
     * Not tag-checked: every ReloadEvent makes this page run client_reward_jump.
     */
    public void onEvent(ReloadEvent reloadEvent) {
        jumpToReward();
    }

    /**
     * Follow status 1 sends an unfollow (type 0) and anything else a follow (type 1), for
     * currentUserId. Only return code 0 calls back the page with the type; other outcomes only
     * close the dialog in onAfter.
     */
    public void onEvent(FollowEvent followEvent) {
        if (!(followEvent.getTag().equals(appKey))) {
            return;
        }
        final int followType = followEvent.getFollowStatus() == 1 ? 0 : 1;

        if (canLoad) return;
        try {
            canLoad = true;
            if (followType == 1) {
                showProgressDialog("正在关注用户...");
            } else if (followType == 0) {
                showProgressDialog("正在取消关注用户...");
            }
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiClient.getInstance().create(UserService.class)
                .followUser(currentUserId + "", followType)
                .enqueue(new QfCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> ret) {
                        if (ret.getRet() == 0) {
                            JsCallbackHelper.evaluate(getWebview(SystemPostActivity.this), followEvent.getCallbackName() + "(" + followType + ");");
                            if (followType == 1) {
                                Toast.makeText(SystemPostActivity.this, "关注用户成功", Toast.LENGTH_SHORT).show();
                                TaskUtil.INSTANCE.finishTask(mContext, 2);
                            } else {
                                Toast.makeText(SystemPostActivity.this, "取消关注用户成功", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> ret, int code) {

                    }

                    @Override
                    public void onAfter() {
                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    SystemPostActivity.this.canLoad = false;
                                    if (!isFinishing() && progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Matched on threadId rather than appKey. Emoticon tokens in the reply become inline 24 px
     * images. The page's client_comment_user then receives the parent pid, the replier, the text
     * and the target. Finally, the reply count, replyId, endPage and indicator advance, and task
     * info is shown after a second.
     */
    public void onEvent(ForumReplySuccessEvent replySuccessEvent) {
        try {
            if (!replySuccessEvent.getTag().equals(threadId)) {
                return;
            }
            TaskUtil.INSTANCE.finishTask(mContext, 4);
            // The parent pid is replyPid after a reply to a user (CommentUserEvent sets the flag)
            // and "0" otherwise.
            String parentPid = isShowShareTip ? replyPid : "0";
            replyText = replySuccessEvent.getReplyContent() + "";
            // Matches tokens such as "[s:12]". Line breaks are removed only when at least one
            // token matched an expression.
            Pattern pat = Pattern.compile("\\[s:[0-9]+\\]");
            Matcher m = pat.matcher(replyText);
            while (m.find()) {//遍历匹配成功的结果
                String key = m.group();
                ExpressionManager expressionManager = ExpressionManager.getInstance();
                List<ExpressionClassification> l = expressionManager.getClassifications();
                for (ExpressionClassification expressionClassification : l) {
                    for (EveryExpression expression : expressionClassification.allExpression) {
                        if (expression.getName().equals(key)) {
                            String localPath = expression.getLocalSmilePath();
                            Bitmap bitmap;
                            if (localPath.startsWith(ExpressionManager.LOCAL_PATH_PREFIX)) {
                                bitmap = BitmapFactory.decodeFile(localPath);
                            } else {
                                bitmap = ImageUtil.loadAssetBitmap(mContext, localPath);
                            }
                            String imageData = Base64Util.bitmapToBase64(bitmap);
                            String imageUrl = "<img src='data:image/png;base64," + imageData + "' width='24' height='24' />";
                            replyText = replyText.replace(key, imageUrl);
                            replyText = replyText.replace("\n", "");
                            replyText = replyText.replace("\r", "");
                        }
                    }
                }
            }
            String Replyer_userName = UserManager.getInstance().getUserName() + "";
            String Replyer_avatar = UserManager.getInstance().getFaceUrl() + "";
            // Every argument goes through toJsString, so quotes and separators in names or text
            // cannot end the literal.
            String url = "javascript:client_comment_user(" + toJsString(parentPid) + "," + toJsString(Replyer_avatar) + "," + toJsString(Replyer_userName)
                    + "," + toJsString(replyText) + "," + toJsString(replySuccessEvent.getReply_username()) + "," + toJsString(replySuccessEvent.getReply_avatar()) + "," + toJsString(replySuccessEvent.getPid()) + ")";
            Logger.e("ForumReplySuccessEvent", "url: " + url);
            if (WebviewUtil.isX5(getIWebview())) {
                getIWebview().getX5WebView().evaluateJavascript(url, new com.tencent.smtt.sdk.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        Logger.e("onReceiveValue", "s==>" + s);
                    }
                });
            } else {
                getIWebview().getWebView().evaluateJavascript(url, new android.webkit.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        Logger.e("onReceiveValue", "s==>" + s);
                    }
                });
            }
            commentCount++;
            tv_reply_num.setText(formatCount(String.valueOf(commentCount)));
            tv_reply_num.setVisibility(View.VISIBLE);
            adjustCounterPositions();
            // replyId counts up and endPage is recomputed in pages of ten, e.g. "20" becomes "21",
            // which gives 3 pages and an indicator of sortType over 3.
            replyId = String.valueOf(Integer.parseInt(replyId) + 1);
            endPage = getPageCount(Integer.parseInt(replyId));
            updatePageIndicator(endPage, sortType);
            ThreadUtil.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (replySuccessEvent.getTask_reply_info() != null) {
                        postBottomRedPacket.setTaskReplyInfo(replySuccessEvent.getTask_reply_info());
                        postBottomRedPacket.showReplyRedPacket(replySuccessEvent.getTask_reply_info());
                    }
                }
            }, 1000);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns any value into a JSON string literal via fastjson, then escapes the line and paragraph
     * separators and "</" for script use. A null value becomes the literal "null", and "</b>"
     * becomes "<\/b>".
     */
    private static String toJsString(Object value) {
        String literal = JSONObject.toJSONString(String.valueOf(value));
        return literal.replace("\u2028", "\\u2028").replace("\u2029", "\\u2029").replace("</", "<\\/");
    }

    /**
     * 跳转楼中楼
     */
    public void onEvent(ReplyFloorEvent replyFloorEvent) {
        if (!replyFloorEvent.getTag().equals(appKey)) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {  //游客状态，回复需登录
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            return;
        }
        PostJumpUtil.jumpToReplyFloor(mContext, Integer.valueOf(threadId), Integer.valueOf(replyFloorEvent.getFloorId()), Integer.valueOf(replyFloorEvent.getPid()));
    }


    /**
     * The page moves only while sortType is at most endPage. For example, with sortType 2, endPage
     * 3 and page 3, sortType becomes 3; once sortType exceeds endPage, page events no longer
     * change it, but the indicator is still rewritten.
     */
    public void onEvent(PageEvent pageEvent) {
        try {
            if (!pageEvent.getTag().equals(appKey)) {
                return;
            }
            if (sortType <= endPage) {
                sortType = pageEvent.getPage();
            }
            if (tvPage != null) {
                tvPage.setText(sortType + "/" + endPage);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Reply to a user's comment. A label containing the author mark appends it to the name.
     * replyPid is stored after the panel request so that the reply success handler can use it as
     * the parent.
     */
    public void onEvent(CommentUserEvent commentUserEvent) {
        if (!commentUserEvent.getTag().equals(appKey)) {
            return;
        }
        if (loadState == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!LoginChecker.check(mContext, 3)) {
            return;
        }
        if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
            return;
        }
        String replyName = commentUserEvent.getUserName();
        if (!TextUtils.isEmpty(commentUserEvent.getUserLabel()) && commentUserEvent.getUserLabel().contains("楼主")) {
            replyName = commentUserEvent.getUserName() + "(楼主)";
        }
        checkAnonymousAndShowReply(commentUserEvent.getPid(), "回复", replyName, commentUserEvent.getUid(), null, 1, null);
        isShowShareTip = true;
        replyPid = commentUserEvent.getPid();
    }

    /**
     * Opens the reward rank list for this thread, passing tid 0 when threadId is empty.
     */
    public void onEvent(RewardListEvent rewardListEvent) {
        if (!rewardListEvent.getTag().equals(appKey)) {
            return;
        }
        Logger.debug("jdoe", "postActivity rewardlist");
        String tid = rewardListEvent.getThreadId();
        String pid = rewardListEvent.getReplyPid();
        String typeHeader = rewardListEvent.getTypeHeader();
        Intent intent = new Intent(this, RankListActivity.class);
        intent.putExtra("tid", !StringUtils.isEmpty(threadId) ? Integer.valueOf(threadId).intValue() : 0);
        intent.putExtra("type", 1);
        intent.putExtra("type_header", typeHeader);
        startActivity(intent);
    }

    /**
     * A page refresh request resets paging and reloads through the host check.
     */
    public void onEvent(QfH5_RefreshEvent refreshEvent) {
        if (!appKey.equals(refreshEvent.getTag())) {
            return;
        }

        resetPageState();
        checkConfigAndLoad();

    }

    /**
     * Not tag-checked: any post refresh reloads every open post screen.
     */
    public void onEvent(PostRefreshEvent postRefreshEvent) {
        resetPageState();
        checkConfigAndLoad();
    }

    /**
     * Shares to the platform the page asks for, using the share fields and the page's drawing
     * cache. Platforms 1 to 5 go to SharePanel methods, 6 goes to ShareLauncher with a short
     * ShareEntity, and any other value reports an error to shareFailedTag when it is set.
     */
    public void onEvent(QfH5_OpenShareEvent openShareEvent) {
        if (!openShareEvent.getTag().equals(appKey)) {
            return;
        }
        Logger.e("PostActivity", "QfH5_OpenShareEvent===>platform: " + openShareEvent.getPlatform());
        SharePanel sharePanel = new SharePanel(mContext, getSupportFragmentManager(), threadId + "", getShareTitle() + "", forumTitle +
                "", authorName + "", h5ShareImage + "", 0, postType, wxParams, categoryName);
        sharePanel.setShareBitmap(getIWebview().getIView().getDrawingCache());
        switch (openShareEvent.getPlatform()) {
            case 1:
                sharePanel.shareToWeixin();
                break;
            case 2:
                sharePanel.shareToWeixinCircle();
                break;

            case 3:
                sharePanel.shareToWeibo();
                break;

            case 4:
                sharePanel.shareToQQ();

                break;
            case 5:
                sharePanel.shareToQzone();

                break;
            case 6:
                shareEntity = new ShareEntity(threadId + "", getShareTitle() + "", forumTitle + "", authorName + "", h5ShareImage + "", 0, postType, title + "");
                ShareLauncher.share(mContext, shareEntity);
                break;
            default:
                if (!StringUtils.isEmpty(shareFailedTag)) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("error", "" + "分享平台错误，platforum:0不存在");
                    JsCallbackHelper.callback(getIWebview(), 0, jsonObject.toString(), shareFailedTag);
                }
                break;

        }
    }


    /**
     * The stored values feed every later share: showShareDialog, SharePanel and ShareLauncher read
     * them from these fields.
     */
    public void onEvent(QfH5_SetShareInfoEvent shareInfoEvent) {
        if (!shareInfoEvent.getTag().equals(appKey)) { //必须是本界面的功能启动的分享
            return;
        }
        postTitle = shareInfoEvent.getTitle() + "";
        forumTitle = shareInfoEvent.getUrl() + "";//分享链接
        h5ShareImage = shareInfoEvent.getImage() + "";//分享图片
        authorName = shareInfoEvent.getDescription() + "";//分享内容
        postType = shareInfoEvent.getShareType();
        title = shareInfoEvent.getShareAppLink();
        isTopicMode = shareInfoEvent.isFromNewJS();
        shareFailedTag = shareInfoEvent.getFunctionName();
        Logger.e("PostActivity", "QfH5_SetShareInfoEvent===>threadTitle: " + postTitle + "; shareLink : " + forumTitle + ": sahreimg: " + h5ShareImage + "; sharecontent: " + authorName + "; fromNewJs: " + isTopicMode + "; shareFunctionName: " + shareFailedTag);
    }


    /**
     * Not tag-checked. The result is sent 500 ms later, and only while webContainer exists and
     * shareFailedTag is set.
     */
    public void onEvent(QfH5_ShareSuccessEvent shareSuccessEvent) {
        if (StringUtils.isEmpty(shareFailedTag)) {
            return;
        }
        if (webContainer != null) {
            webContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        Logger.e("webviewActivity", "QfH5_ShareSuccessEvent===>type: " + shareSuccessEvent.getPlatType());

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("type", shareSuccessEvent.getPlatType());
                        if (!StringUtils.isEmpty(SystemPostActivity.this.shareFailedTag)) {
                            JsCallbackHelper.callback(getWebview(SystemPostActivity.this), 1, jsonObject.toString(), SystemPostActivity.this.shareFailedTag);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        }
    }
    public WapAppInterface mWapAppInterface;
    public int curPage;


    /**
     * Reply requested by the page: its params, request URL, callback and appKey travel with the
     * panel, and the reply count argument is 2.
     */
    public void onEvent(JsReplyEvent event) {
        if (!appKey.equals(event.getTag())) {
            return;
        }
        if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("additionalParams", event.getAdditionalParams());
        params.put("requestUrl", event.getRequestUrl());
        params.put("callbackName", event.getJsCallbackName());
        params.put("jsTag", appKey);
        checkAnonymousAndShowReply("", "回复 ", getAuthorLabel(), "0", event.getReplyContent(), 2, params);
    }

    public void onEvent(CustomForumReplyEvent event) {
        if (!appKey.equals(event.getTag())) {
            return;
        }
        // The thread's total reply count goes up by one before formatting, so a count of 4 shows
        // as the formatted value of "5".
        tv_reply_num.setText(formatCount((++commentCount) + ""));
        // The page's callback params are parsed as JSON and sent back with is_anonymous added.
        JSONObject jsonObject = JSON.parseObject(event.getCallbackParams());
        jsonObject.put("is_anonymous", event.getAnonymous());
        JsCallbackHelper.callbackJson(getIWebview(), jsonObject.toString(), event.getCallbackName());
    }

    /**
     * Refreshes the reply task info when the page asks.
     */
    public void onEvent(UpdateInsipreTask event) {
        if (!appKey.equals(event.getTag())) {
            return;
        }
        postBottomRedPacket.getReplyPackageTaskInfo();
    }

    /**
     * Not tag-checked. It builds the share menu if needed, then installs the custom share entries
     * and the current web view.
     */
    public void onEvent(CusShareEvent event) {
        List<CusShareEntity> list = event.getList();
        if (postAdapter == null) {
            initShareDialog();
        }
        postAdapter.setCustomShareList(list);
        postAdapter.setWebview(getIWebview());
    }

    /**
     * Reloads when a red packet is sent to this thread. The id must match as plain decimal text,
     * e.g. target 42 matches "42".
     */
    public void onEvent(RedPacketSentEvent event) {
        if (event.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST.getIndex()) {
            if (!threadId.equals(Integer.toString(event.getTargetId()))) {
                return;
            }
            checkConfigAndLoad();
        }

    }

    /**
     * Clears the preload flag and delivers the status and data to the stored inspire callback.
     */
    public void onEvent(InspireResultEvent event) {
        if (event != null && appKey.equals(event.getTag())) {
            hasPreloadedInspire = false;
            InspireVideoHelper.INSTANCE.deliverResult(getIWebview(), event.getStatus(), event.getData(), inspireCallbackName);
        }
    }

    /**
     * Stops the media task for this page.
     */
    public void onEvent(TaskStopEvent event) {
        if (event != null && appKey.equals(event.getTag())) {
            MediaManager.getInstance().stopTask();
        }
    }

    //图片保存
    public void onEvent(SaveImageEvent event) {
        // Saves the image at the event's URL and shows a toast with the result.
        if (event != null && appKey.equals(event.getTag())) {
            ImageSaveUtil.saveImage(event.getImageUrl(), new ImageSaveUtil.SaveCallback() {
                @Override
                public void onError(String msg) {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(String msg) {
                    Toast.makeText(mContext, "图片保存成功", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    // 领取红包之后的返回体
    public void onEvent(RedPacketReceiveEvent event) {
        // Reloads after a red packet for this thread is received, with the same id matching as
        // RedPacketSentEvent.
        if (event.getType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST.getIndex()) {
            if (!threadId.equals(Integer.toString(event.getId()))) {
                return;
            }
            checkConfigAndLoad();
        }
    }

    public void onEvent(QfH5_OpenShareDialogEvent event) {
        if (!event.getTag().equals(appKey)) {
            return;
        }
        try {
            // Same checks as the share button: refused while loadState is 0.
            showShareDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onEvent(QfH5_ShareFailedEvent event) {
        if (StringUtils.isEmpty(shareFailedTag)) {
            return;
        }
        if (webContainer != null) {
            // The failure report is posted 500 ms later, and only while webContainer exists. It
            // reaches the page only while shareFailedTag is set.
            webContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger.e("webviewActivity", "QfH5_ShareFailedEvent===>failedReason: " + event.getFailedReason());
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("error", event.getFailedReason() + "");
                    if (!StringUtils.isEmpty(SystemPostActivity.this.shareFailedTag)) {
                        JsCallbackHelper.callback(getWebview(SystemPostActivity.this), 0, jsonObject.toString(), SystemPostActivity.this.shareFailedTag);
                    }
                }
            }, 500);

        }
    }

    public void onEvent(QfH5_HideMenuEvent event) {
        if (!event.getTag().equals(appKey)) {
            return;
        }
        // Only type 2 acts: hideMenu 1 hides the share and collect icons, and any other value
        // shows them.
        if (event.getType() == 2) {
            if (event.getHideMenu() == 1) {
                icon_share.setVisibility(View.GONE);
                rlCollect.setVisibility(View.GONE);
            } else {

                icon_share.setVisibility(View.VISIBLE);
                rlCollect.setVisibility(View.VISIBLE);
            }
        }

    }

    public void onEvent(QfH5_SetSharableEvent event) {
        if (!event.getTag().equals(appKey)) {
            return;
        }

        Logger.e("webviewActivity", "QfH5_SetSharableEvent===>hide:" + event.getHide());
        // Takes effect only after the share menu exists; before that the request is dropped.
        if (event.getHide() == 1) {
            Logger.e("webviewActivity", "QfH5_SetSharableEvent===>hide");

            if (postAdapter != null) {
                postAdapter.setShareHidden(true);
            }
        } else {
            Logger.e("webviewActivity", "QfH5_SetSharableEvent===>show");

            if (postAdapter != null) {
                postAdapter.setShareHidden(false);
            }
        }

    }

    /**
     * 外链指定
     *
     * @param event
     */
    public void onEvent(QfH5_SetOutOpenEvent event) {
        if (!event.getTag().equals(appKey)) {
            return;
        }
        Logger.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide:" + event.getHideOut());
        // Like the sharable switch, it affects the external-open entry only once the share menu
        // exists.
        if (event.getHideOut() == 1) {
            Logger.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide");

            if (postAdapter != null) {
                postAdapter.setOutOpenHidden(true);
            }
        } else {
            Logger.e("webviewActivity", "QfH5_SetOutOpenEvent===>show");

            if (postAdapter != null) {
                postAdapter.setOutOpenHidden(false);
            }
        }

    }

    public void onEvent(JumpFromErrorEvent event) {
        if (!event.getTag().equals(appKey)) {
            return;
        }
        // type 1 goes back to the main tab before closing
        if (event.getType() == 1) {
            Intent intent = new Intent(this, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();


    }

    /**
     * A null function name becomes "null" after joining with "", so only an empty name stops here.
     */
    public void onEvent(QfH5_jumpNewWebviewEvent event) {
        Logger.e("QfH5_jumpNewWebviewEvent", "收到QfH5_jumpNewWebviewEvent 回调");
        if (TextUtils.isEmpty(event.getFunctionName() + "")) {
            return;
        }

        if (!appKey.equals(event.getFromTag())) {
            return;
        }
        JsCallbackHelper.callback(getIWebview(), 1, "", event.getFunctionName());
    }

    /**
     * 悬赏打赏 回显
     *
     * @param event
     */
    public void onEvent(RewardResultEvent event) {
        if (!event.getTag().equals(appKey)) {
            return;
        }
        if (event.getEventType() != 1) {
            return;
        }


        if (event.getStatus() == 1) {
            if (event.getRewardType() == 4) {
                try {
                    String des = event.getReplyInfo().getContent();
                    // A missing description is sent as "".
                    if (StringUtils.isEmpty(des)) {
                        des = "";
                    } else {
                        des = event.getReplyInfo().getContent();
                    }

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("order_id", 0);
                    jsonObject.put("cash", 0);
                    jsonObject.put("gold", event.getGold());
                    jsonObject.put("desc", des);

                    JsCallbackHelper.callback(getIWebview(), 1, jsonObject.toString(), event.getCallbackName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (event.getRewardType() == 3) {
                awardCount = event.getOrderId();
                density = event.getGold();
                rewardDesc = event.getRewardDesc();
            }

        } else if (event.getStatus() == 2) {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", event.getError() + "");
            JsCallbackHelper.callback(getIWebview(), 2, jsonObject.toString(), event.getCallbackName());
        }

    }

    /**
     * Not tag-checked. The payload object is converted to JSON, gets open and err added, and is
     * wrapped in an array; open also serves as the callback status.
     */
    public void onEvent(JsOpenRedPacketEvent event) {
        try {
            JSONArray array = new JSONArray();
            Object data = event.object;
            JSONObject jsonObject;
            if (data != null) {
                jsonObject = (JSONObject) JSON.toJSON(data);
            } else {
                jsonObject = new JSONObject();
            }
            jsonObject.put("open", event.open);
            jsonObject.put("err", event.err);
            array.add(jsonObject);
            JsCallbackHelper.callback(getIWebview(), event.open, array.toString(), event.getFunctionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Not tag-checked: any task progress event rebinds the ring to this thread.
     */
    public void onEvent(TaskProgressEvent event) {
        MediaManager.getInstance().bindTaskProgress(circle_task_progress, threadId);
    }

    public void onEvent(PayResultEvent event) {
        if (!appKey.equals(event.getTag())) {
            return;
        }
        // Result code 9000 with an order id equal to awardCount marks completion of the reward
        // stored by a RewardResultEvent with reward type 3. The page function is then called
        // directly with the saved gold (density) and description (rewardDesc). Any other 9000
        // result goes to the event's own callback.
        if (event.getResultCode() == 9000 && awardCount == event.getOrderId()) {
            String jsStr = "javascript:client_reward_success(" + UserManager.getInstance().getUid() + ",\"" + UserManager.getInstance().getUserName() + "\",\"" + UserManager.getInstance().getAvatar() + "\",2," + density + ",\"" + rewardDesc + "\")";
            if (webContainer != null) {

                getIWebview().loadUrl(jsStr);
            }
        } else if (event.getResultCode() == 9000) {
            // Other successful payments report their order id 200 ms later.
            ThreadUtil.getInstance().runDelayed(new Runnable() {
                @Override
                public void run() {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("order_id", event.getOrderId());
                    JsCallbackHelper.callback(getWebview(SystemPostActivity.this), 1, jsonObject.toString(), event.getFunctionName());
                }
            }, 200L);
        } else {
            // Failures pass the result code itself as the callback status.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", event.getResultText());
            JsCallbackHelper.callback(getIWebview(), event.getResultCode(), jsonObject.toString(), event.getFunctionName());
        }
    }

    /**
     * Overrides likeStatus, pageLimit and pendingPage, which the next load sends.
     */
    public void onEvent(ReadStatusEvent event) {
        if (!event.getTag().equals(appKey)) {
            return;
        }
        likeStatus = event.getLikeStatus();
        pageLimit = event.getPageLimit();
        pendingPage = event.getPendingPage();
    }

    /**
     * 礼物打赏结果反馈
     ***/
    public void onEvent(GiftResultEvent event) {
        if (!appKey.equals(event.getTag())) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        // Success sends order id, gift name and count with status 1; failure sends an empty object
        // with status 0.
        if (event.getIsSuccess() == 1) {
            jsonObject.put("order_id", event.getOrderId());
            jsonObject.put("name", event.getDisplayEntity().getGiftName());
            jsonObject.put("num", event.getDisplayEntity().getGiftCount());
            JsCallbackHelper.callback(getIWebview(), 1, jsonObject.toString(), event.getJsCallbackName());
            Logger.d("赠送礼物成功");
        } else {
            JsCallbackHelper.callback(getIWebview(), 0, jsonObject.toString(), event.getJsCallbackName());
            Logger.d("赠送礼物失败");
        }

    }

    public void onEvent(PostSideEvent event) {
        if (!appKey.equals(event.getTag())) {
            return;
        }
        // postTitle then holds a function name, and the Pai upload events call whatever postTitle
        // holds.
        postTitle = event.getFunctionName();
    }

    /**
     * 帖子发布失败
     *
     * @param event
     */
    public void onEvent(UploadForumFailedlEvent event) {
        // forumName, set by PostThreadEvent, is the callback name; nothing is sent without it.
        if (TextUtils.isEmpty(forumName)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("error", "帖子发布失败");
        JsCallbackHelper.callback(getIWebview(), 2, jsonObject.toString(), forumName);
        Logger.e("UploadForumFailedlEvent", "帖子发布失败");
    }

    /**
     * 帖子发布成功
     *
     * @param event
     */
    public void onEvent(UploadPublishForumSuccessEvent event) {
        // Success sends tid, fid, title and the current uid to the forumName callback with status
        // 1.
        if (TextUtils.isEmpty(forumName)) {
            return;
        }
        String tid = event.getTid() + "";
        String fid = event.getFid() + "";
        String title = event.getForumTitle() + "";
        String uid = UserManager.getInstance().getUid() + "";
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("tid", tid);
        jsonObject.put("fid", fid);
        jsonObject.put("title", title);
        jsonObject.put("uid", uid);
        JsCallbackHelper.callback(getIWebview(), 1, jsonObject.toString(), forumName);
        Logger.e("UploadPublishForumSuccessEvent", "webview帖子发布成功");
    }

    /**
     * 本地圈发布成功
     *
     * @param event
     */
    public void onEvent(UploadPaiSuccessEvent event) {
        // Not tag-checked; the callback is whatever postTitle holds.
        if (TextUtils.isEmpty(postTitle)) {
            return;
        }
        String sid = event.getId() + "";
        String uid = UserManager.getInstance().getUid() + "";
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sid", sid);
        jsonObject.put("uid", uid);
        JsCallbackHelper.callback(getIWebview(), 1, jsonObject.toString(), postTitle);
        Logger.e("UploadPaiSuccessEvent", "webview本地圈发布成功");
    }


    /**
     * 本地圈发布失败
     *
     * @param event
     */
    public void onEvent(UploadPaiFailedEvent event) {
        // The failure message uses the configured Pai name and goes out with status 0.
        if (TextUtils.isEmpty(postTitle)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        String message = ConfigHelper.getPaiName(mContext) + "发布失败";
        jsonObject.put("error", message + "");
        JsCallbackHelper.callback(getIWebview(), 0, jsonObject.toJSONString(), postTitle);
        Logger.e("UploadPaiFailedEvent", "本地圈发布失败");
    }

    /**
     * 设置分享口令
     *
     * @param event
     */
    public void onEvent(QfH5_SetShareWordEvent event) {
        if (!event.getTag().equals(appKey)) {
            return;
        }
        Logger.e("webview", "收到QfH5_SetShareWordEvent==》" + event.getWord() + "\n" + "JsCallbackName==>" + event.getJsCallbackName());
        // The word goes into categoryName, which share entities carry, and the callback name into
        // replyPid. An empty word is reported with status 2.
        categoryName = event.getWord();
        replyPid = event.getJsCallbackName();

        if (!TextUtils.isEmpty(categoryName)) {
            JsCallbackHelper.callback(getIWebview(), 1, "", replyPid);
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", "口令不能为空哦");
            JsCallbackHelper.callback(getIWebview(), 2, jsonObject.toString(), replyPid);
        }
    }

    public void onEvent(JsUploadEvent event) {
        if (!event.getTag().equals(appKey)) {
            return;
        }
        Logger.e("webview", "收到JsUploadEvent==》" + event.getFunctionName());
        // Passes the upload state and URL JSON straight to the page callback.
        JsCallbackHelper.callback(getIWebview(), event.getState(), event.getJsonUrls(), event.getFunctionName());
    }

    public void onEvent(JsAddRedPacketEvent event) {
        // Not tag-checked; it returns order and package ids with status 1.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("order_id", event.getOrder_id());
        jsonObject.put("package_id", event.getPackage_id());
        JsCallbackHelper.callback(getIWebview(), 1, jsonObject.toString(), event.getFuncationName());
    }

    /**
     * 设置全屏
     *
     * @param event
     */
    public void onEvent(FullVideoSizeEvent event) {
        Logger.e("Debug", "收到FullVideoSizeEvent==》width==>" + event.getWidth() + " height==>" + event.getHeight());
        // Logged before the checks. It acts only on a platform fullscreen video of this page: the
        // view becomes visible, and a video wider than it is tall switches to landscape.
        if (customViewCallback == null || !appKey.equals(event.getTag())) {
            return;
        }

        if (fullVideoView != null) {
            fullVideoView.setVisibility(View.VISIBLE);
        }
        if (event.getWidth() > event.getHeight()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public void onEvent(PostThreadEvent event) {
        if (!appKey.equals(event.getTag())) {
            return;
        }
        // Stores the page callback for the forum upload result events.
        forumName = event.getFunctionName();
    }

    public void onEvent(InspireVideoEvent event) {
        Logger.e("webview", "收到InspireVideoEvent==》" + event.getType() + event.getJsCallbackName());
        // Opens the reward video for this page, passing appKey as the tag and whether a preload
        // already ran.
        if (appKey.equals(event.getTag())) {
            inspireCallbackName = event.getJsCallbackName();

            Intent intent = new Intent(mContext, RewardVideoActivity.class);
            intent.putExtra("sign_type", event.getType());
            intent.putExtra("wap_tag", appKey);
            intent.putExtra("has_preload", hasPreloadedInspire);
            mContext.startActivity(intent);
        }
    }

    public void onEvent(PreloadInspireEvent event) {
        Logger.e("webview", "PreloadInspireEvent==》" + event.getType() + event.getJsCallbackName());

        if (!appKey.equals(event.getTag())) {
            return;
        }

        // The flag is set before preloading, so an InspireVideoEvent that follows reports
        // has_preload true.
        hasPreloadedInspire = true;
        InspireVideoHelper.INSTANCE.preload(mContext, event.getType(), appKey);
    }
}
