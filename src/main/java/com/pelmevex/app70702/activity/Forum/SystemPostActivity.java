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
import com.cyrofen.base.entity.WxParams;
import com.cyrofen.base.entity.pai.PaiPublishZhuanFaEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.wedgit.JsReplyView;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.base.wedgit.custom.ReplyConfig;
import com.cyrofen.base.wedgit.ShareDialog;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.wangjing.utilslibrary.Logger;

import config.AppConfig;
import emoji.EmojiKeyboardHelper;
import jsbridge.JsCallbackHelper;
import jsbridge.WebviewUtil;
import likes.LikeButtonHelper;
import media.MediaManager;
import postview.PostViewHelper;
import screenshot.ScreenShotListener;
import stats.StatsReporter;
import user.UserManager;
import webview.WebviewHost;

/**
 * Post detail screen that shows a thread in either an X5 WebView or the platform WebView, chosen
 * through getIWebview(). Most of its state is public or exposed through static access methods so
 * that helper and callback classes can read and write it.
 */
public class SystemPostActivity extends BaseActivity {
    public static final int REQUEST_CODE_PHOTO = 520;
    public static final int REQUEST_CODE_CAMERA = 1;
    public static final int REQUEST_CODE_ALBUM = 2;
    public static final int RESULT_TYPE_IMAGE = 1;
    public static final int RESULT_TYPE_VIDEO = 2;
    public static final int RESULT_TYPE_FILE = 3;
    public static boolean hasShowPraise;
    public static boolean hasShowShareIcon;
    public int zanCount;
    public String shareFailedTag;
    public PaiPublishZhuanFaEntity zhuanFaEntity;
    public String fontSize;
    public String inspireCallbackName;
    public int pageCount;
    public boolean awardShown;
    public String appKey;
    public String forumTitle;
    public String shareImage;
    public ScreenShotListener screenShotListener;
    public ShareDialog shareDialog;
    public ShareEntity shareEntity;
    public String pageUrl;
    public ReplyDialog jumpPageDialog;
    public WebviewHost webviewHost;
    public ProgressDialog progressDialog;
    public ViewStub viewStub;
    public String shareUrl;
    public WebView webView;
    public PostViewHelper postViewHelper;
    public ForumMenuDialog bottomDialog;
    public ImageView collectIcon;
    public FrameLayout webContainer;
    public WapAppInterface wapAppInterface;
    @BindView(R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;
    @BindView(R.id.cover)
    View cover;
    public LoadingDialog loadingDialog;
    public String postTitle;
    public String forumName;
    public String shareTitle;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    public View fullVideoView;
    public int viewCount;
    public int floorCount;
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
    public int postType;
    public float textScale;
    public PhotoDialog photoDialog;
    public String replyText;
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
    public int commentCount;
    public int likeStatus;
    public String forumId;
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
    @BindView(R.id.post_share_num)
    TextView post_share_num;
    @BindView(R.id.post_zan_num)
    TextView post_zan_num;
    @BindView(R.id.praise_tip)
    PostAwardTip praise_tip;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    public int collectStatus;
    public boolean isFavorite;
    public int favoriteId;
    public long lastClickTime4;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    public int loadedPageCount;
    public WebChromeClient.CustomViewCallback customViewCallback;
    @BindView(R.id.share_tip)
    PostAwardTip share_tip;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    public String replyPid;
    public IX5WebChromeClient.CustomViewCallback x5CustomViewCallback;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.tv_say_post)
    TextView tvWriteComment;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    public String fid;
    public String categoryName;
    public JsReplyView jsReplyView;
    public String authorName;
    public ReplyConfig replyConfig;
    public String contentUrl;
    public LikeButtonHelper likeButtonHelper;
    public int shareCount;
    public WxParams wxParams;
    public EmojiKeyboardHelper emojiKeyboardHelper;
    public String threadId = null;
    public String replyId = "0";
    public boolean isDialogShown = false;
    public int forumIndex = 0;
    public int currentPage = 0;
    public boolean canLoad = false;
    public boolean allowSharePoster = true;
    public String pageName = "";
    public String pageTitle = "";
    public boolean hasError = false;
    public boolean firstLoad = false;
    public boolean isLoading = false;
    public boolean allowShare = true;
    public boolean isFirstShare = true;
    public boolean isCollectPending = false;
    public int loadState = 0;
    public int pageLimit = 2;
    public int pendingPage = 0;
    public int sortType = 1;
    public int endPage = 1;
    public int collectState = 0;
    public boolean isCommentLoad = false;
    public Handler handler = new Handler();
    public long lastClickTime2 = 0L;
    public long lastClickTime3 = 0L;
    public int likeStatusCache = 0;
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

    /**
     * The static accessX and accessSetX methods each read or write exactly one field, or call one
     * private method, for code that works on an instance passed in. Several of them return the
     * same field, mLoadingView or mContext, so any of them can be used where one is needed.
     */
    public static JsReplyView accessJsReplyView(SystemPostActivity activity) {
        return activity.jsReplyView;
    }

    public static void accessSetReplyId(SystemPostActivity activity, String replyId) {
        activity.replyId = replyId;
    }

    public static LoadingView accessLoadingView1(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static Context accessContext1(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static ReplyDialog accessJumpPageDialog(SystemPostActivity activity) {
        return activity.jumpPageDialog;
    }

    public static void accessSetCanLoad(SystemPostActivity activity, boolean canLoad) {
        activity.canLoad = canLoad;
    }

    public static LoadingView accessLoadingView2(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static Context obtainContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Handler accessHandler(SystemPostActivity activity) {
        return activity.handler;
    }

    public static void accessSetZhuanFaEntity(SystemPostActivity activity, PaiPublishZhuanFaEntity entity) {
        activity.zhuanFaEntity = entity;
    }

    public static LoadingView accessLoadingView3(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    /**
     * Runs after the page finishes loading. It reports a page view, then injects the bridge
     * scripts in a fixed order, but only if the page does not already define QF as a function.
     * Each later step starts from the previous step's callback, so the scripts always run in the
     * order video, wap, general, ready signal.
     */
    private void onPageLoaded() {

        // The console script is injected only in debug builds, and it is injected before the QF
        // check.
        if (AppConfig.isDebug()) {
            JsCallbackHelper.evaluateJs(getIWebview(),
                    AndroidJsUtil.getVConsoleJs());
        }
        // Each id is concatenated with an empty string, so a null threadId or forumId is sent as
        // the text "null" instead of throwing.
        StatsReporter.getInstance().reportView(UserManager.getInstance().getUid() + "",  threadId + "",  forumId + "",  "",  0 + "",  "" + LinkOpener.getStatsContext(),  0, "4","","","");

        try {
            // The X5 and platform WebViews each need their own ValueCallback type, so the same
            // chain is written out twice. A change to one branch has to be made in the other
            // branch as well.
            if (WebviewUtil.isX5(getIWebview())) {
                                // evaluateJavascript hands back the result as a string. The chain
                                // runs for any result other than exactly "true", including null or
                                // an error value, so a failed check also leads to injection.
                                getIWebview().getX5WebView().evaluateJavascript("javascript:typeof QF == 'function'", new com.tencent.smtt.sdk.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // If the scripts are already present, for example on a reload where QF
                        // survived, the whole chain is skipped. In that case QFH5ready and
                        // client_view_reply are not called again from here.
                        if (!"true".equals(value)) {
                            Logger.log("未注入过js，开始注入，注入完成调用QFH5ready");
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
                                                                            // The ready signal is sent only after all three
                                                                            // scripts have run, and it is guarded by typeof, so
                                                                            // a page without QFH5ready does not throw.
                                                                            JsCallbackHelper.evaluateJsWithCallback(
                                                                                    getIWebview(),
                                                                                    "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}",
                                                                                    null,
                                                                                    new ValueCallback() {
                                                                                        @Override
                                                                                        public void onReceiveValue(Object value) {
                                                                                            // Only once the post is loaded does it stop video
                                                                                            // playback and ask the page to show the reply view.
                                                                                            // Otherwise the chain ends here.
                                                                                            if (isPostLoaded(SystemPostActivity.this)) {
                                                                                                setVideoPlaying(SystemPostActivity.this, false);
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
                // This branch does the same as the X5 branch, but for the platform WebView. Here
                // the callback is the third argument and null is the fourth, which is the reverse
                // of the X5 call order.
                getIWebview().getWebView().evaluateJavascript("javascript:typeof QF == 'function'", new android.webkit.ValueCallback<String>() {

                    @Override
                    public void onReceiveValue(String value) {
                        if (!"true".equals(value)) {
                            Logger.log("未注入过js，开始注入，注入完成调用QFH5ready");

                            JsCallbackHelper.evaluateJsWithCallback(
                                    getIWebview(),
                                    AndroidJsUtil.getAndroidVideoJs(obtainContext(SystemPostActivity.this)),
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
                                                                                            if (isPostLoaded(SystemPostActivity.this)) {
                                                                                                setVideoPlaying(SystemPostActivity.this, false);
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
            // These UI updates run right after the QF check has been sent, without waiting for its
            // callback. They can therefore happen before any script injection finishes.
            swipeRefreshLayout.setRefreshing(false);
            isCollectPending = true;
            icon_share.setEnabled(true);
            // isFirstShare only ever goes from true to false here, so this block has an effect
            // only on the first load.
            if (isFirstShare) {
                isFirstShare = false;
            }

            // The media manager is tied to this thread and its progress view only after a load. If
            // an exception is thrown earlier in the try block, these lines are skipped.
            MediaManager.getInstance().setPostId(threadId);
            MediaManager.getInstance().bindProgressView(circle_task_progress);
            MediaManager.getInstance().setActive(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static WapAppInterface accessWapAppInterface(SystemPostActivity activity) {
        return activity.wapAppInterface;
    }

    public static void accessSetLastClickTime3(SystemPostActivity activity, long time) {
        activity.lastClickTime3 = time;
    }

    public static LoadingView accessLoadingView4(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    /**
     * Mirrors the page load progress, from 0 to 100, into the progress bar. While comments are
     * loading (isCommentLoad), nothing is changed, so the bar and the bottom bar stay as they are.
     */
    private void updateLoadProgress(int progress) {
        try {
            if (!isCommentLoad) {
                ProgressBar progressbar = this.progressbar;
                // The null check covers only setProgress. The visibility calls below use the field
                // without a check, and any resulting NullPointerException is caught by the catch
                // block.
                if (progressbar != null) {
                    progressbar.setProgress(progress);
                }
                // Only the exact value 100 counts as finished. At that point the bar is hidden,
                // the bottom bar is shown, and the pull-to-refresh spinner is stopped. Any other
                // value keeps the bar visible.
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

    public static int accessForumIndex(SystemPostActivity activity) {
        return activity.forumIndex;
    }

    public static void accessSetShareTitle(SystemPostActivity activity, String shareTitle) {
        activity.shareTitle = shareTitle;
    }

    public static LoadingView accessLoadingView5(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static int accessCurrentPage(SystemPostActivity activity) {
        return activity.currentPage;
    }

    public static void accessSetCategoryName(SystemPostActivity activity, String categoryName) {
        activity.categoryName = categoryName;
    }

    public static LoadingView accessLoadingView6(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static ForumMenuDialog accessBottomDialog(SystemPostActivity activity) {
        return activity.bottomDialog;
    }

    public static void accessSetAuthorName(SystemPostActivity activity, String authorName) {
        activity.authorName = authorName;
    }

    public static Context accessContext2(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * Decides how the X5 WebView handles a navigation. Returning true means this method has
     * handled the URL and the WebView does not load it.
     */
    private boolean shouldOverrideX5Url(WebResourceRequest request) {
        Logger.logWithTag("aaaa", "" + request.getUrl().toString());
        // Prefixing the URL with an empty string turns a null result into the text "null", so the
        // startsWith checks below never throw.
        String url = "" + request.getUrl().toString();
        // tel: links open the dialer with the number filled in. No call is started, so no call
        // permission is needed.
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            startActivity(new Intent("android.intent.action.DIAL", uri));
            return true;
        }
        // Links that start with the app's own scheme are passed to LinkOpener and never loaded in
        // the page. This check comes before the generic non-http branch, so those links never
        // reach a system VIEW intent.
        if (url.startsWith(getString(R.string.app_name_pinyin))) {
            LinkOpener.openUrl(mContext, url, false);
            return true;
        }
        // Any URL that does not start with "http" also fails the "https" check, so the second test
        // never changes the result.
        if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // The intent is started only if some activity can handle it. Otherwise, or if
                    // parsing throws, the method falls through to the SDK check at the end.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT < 26) {
            prepareUrlLoading();
        }
        // The final result depends only on the API level. Below 26 it returns true and the WebView
        // does not load the URL itself. From 26 up it returns false and the WebView loads it.
        // Unhandled non-http URLs also reach this line and get the same result.
        return Build.VERSION.SDK_INT < 26;
    }

    public static LoadingDialog accessLoadingDialog(SystemPostActivity activity) {
        return activity.loadingDialog;
    }

    public static void accessSetFid(SystemPostActivity activity, String fid) {
        activity.fid = fid;
    }

    public static Context accessContext3(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int accessPendingPage(SystemPostActivity activity) {
        return activity.pendingPage;
    }

    public static void accessSetReplyPid(SystemPostActivity activity, String replyPid) {
        activity.replyPid = replyPid;
    }

    public static Context accessContext4(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String accessReplyId(SystemPostActivity activity) {
        return activity.replyId;
    }

    public static void accessSetPageLimit(SystemPostActivity activity, int pageLimit) {
        activity.pageLimit = pageLimit;
    }

    public static Context accessContext5(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static PaiPublishZhuanFaEntity accessZhuanFaEntity(SystemPostActivity activity) {
        return activity.zhuanFaEntity;
    }

    public static void accessSetCustomViewCallback(SystemPostActivity activity, WebChromeClient.CustomViewCallback callback) {
        activity.customViewCallback = callback;
    }

    public static Context accessContext6(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static long accessLastClickTime3(SystemPostActivity activity) {
        return activity.lastClickTime3;
    }

    public static void accessSetSortType(SystemPostActivity activity, int sortType) {
        activity.sortType = sortType;
    }

    public static Context accessContext7(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String accessShareImage(SystemPostActivity activity) {
        return activity.shareImage;
    }

    public static void accessSetForumId(SystemPostActivity activity, String forumId) {
        activity.forumId = forumId;
    }

    public static Context accessContext8(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String accessShareTitle(SystemPostActivity activity) {
        return activity.shareTitle;
    }

    public static void accessSetThreadId(SystemPostActivity activity, String threadId) {
        activity.threadId = threadId;
    }

    public static LoadingView accessLoadingView7(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static int accessZanCount(SystemPostActivity activity) {
        return activity.zanCount;
    }

    public static void accessSetEndPage(SystemPostActivity activity, int endPage) {
        activity.endPage = endPage;
    }

    public static LoadingView accessLoadingView8(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    // -1 is WebSettings.LOAD_DEFAULT, 2 is WebSettings.LOAD_NO_CACHE
    private int getCacheMode() {
        // Uses the default cache mode when the shared WebViewConfig enables caching, and otherwise
        // bypasses the cache. For example, if isCacheEnabled() returns false, this method returns
        // 2.
        if (WebViewConfig.instance.isCacheEnabled()) {
            return -1;
        }
        return 2;
    }

    public static String accessAppKey(SystemPostActivity activity) {
        return activity.appKey;
    }

    public static void accessSetShareCount(SystemPostActivity activity, int shareCount) {
        activity.shareCount = shareCount;
    }

    public static LoadingView accessLoadingView9(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static String accessAuthorName(SystemPostActivity activity) {
        return activity.authorName;
    }

    public static void accessSetHasPraised(SystemPostActivity activity, boolean hasPraised) {
        activity.hasPraised = hasPraised;
    }

    public static LoadingView accessLoadingView10(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static String accessFid(SystemPostActivity activity) {
        return activity.fid;
    }

    public static void accessSetWxParams(SystemPostActivity activity, WxParams wxParams) {
        activity.wxParams = wxParams;
    }

    public static LoadingView accessLoadingView11(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static String accessReplyPid(SystemPostActivity activity) {
        return activity.replyPid;
    }

    public static void accessSetX5CustomViewCallback(SystemPostActivity activity, IX5WebChromeClient.CustomViewCallback callback) {
        activity.x5CustomViewCallback = callback;
    }

    public static LoadingView accessLoadingView12(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static int accessSortType(SystemPostActivity activity) {
        return activity.sortType;
    }

    /**
     * Lets a WebView client outside this class run the load-finished steps, which are private to
     * the activity.
     */
    public static void accessOnPageLoaded(SystemPostActivity activity) {
        activity.onPageLoaded();
    }

    public static Context accessContext9(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String accessForumId(SystemPostActivity activity) {
        return activity.forumId;
    }

    /**
     * The progress value is passed through unchanged. The range check and the special handling of
     * 100 happen in updateLoadProgress.
     */
    public static void accessUpdateLoadProgress(SystemPostActivity activity, int progress) {
        activity.updateLoadProgress(progress);
    }

    public static LoadingView accessLoadingView13(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static String accessThreadId(SystemPostActivity activity) {
        return activity.threadId;
    }

    /**
     * This bridge is for the platform WebView's chooser callback. The X5 version, below, uses the
     * X5 ValueCallback and FileChooserParams types, so the two cannot share one method.
     */
    public static boolean accessOpenFileChooser(SystemPostActivity activity, android.webkit.ValueCallback callback,
            WebChromeClient.FileChooserParams params) {
        return activity.openFileChooser(callback, params);
    }

    public static LoadingView accessLoadingView14(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static int accessEndPage(SystemPostActivity activity) {
        return activity.endPage;
    }

    public static boolean accessOpenFileChooserX5(SystemPostActivity activity, ValueCallback callback,
            com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) {
        return activity.openFileChooserX5(callback, params);
    }

    public static Context accessContext10(SystemPostActivity activity) {
        return activity.mContext;
    }
}
