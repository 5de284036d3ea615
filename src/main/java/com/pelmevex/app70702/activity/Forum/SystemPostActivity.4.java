package com.pelmevex.app70702.activity.Forum;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import user.UserManager;
import butterknife.BindView;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.js.WapAppInterface;
import com.pelmevex.app70702.util.LinkOpener;
import com.pelmevex.app70702.wedgit.dialog.ForumMenuDialog;
import com.pelmevex.app70702.wedgit.dialog.LoadingDialog;
import com.pelmevex.app70702.wedgit.dialog.PhotoDialog;
import com.pelmevex.app70702.wedgit.dialog.ReplyDialog;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.WxParams;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.SystemUtils;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.qfwebview.custom.CustomWebview;
import com.wangjing.qfwebview.customx5.CustomWebviewX5;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.StringUtils;

import config.AppConfig;
import debug.DebugFunction;
import helper.LikeButtonHelper;
import storage.SpHelper;
import webview.IWebView;
import webview.WebviewHost;

/**
 * Forum post screen that shows the post in a web view with a like, collect, share and comment bar
 * at the bottom. Many static one-line helpers below just read or write a field, or call a private
 * method, for the anonymous listeners in this class.
 */
public class SystemPostActivity extends BaseActivity {
    public String postTitle;
    public String content;
    public String contentUrl;
    public ShareEntity shareEntity;
    public String inspireCallbackName;
    public ReplyDialog jumpPageDialog;
    public WebviewHost jsBridge;
    public ForumMenuDialog bottomDialog;
    public ImageView collectIcon;
    public FrameLayout webContainer;
    public WapAppInterface wapAppInterface;
    @BindView(R.id.cover)
    View cover;
    public LoadingDialog shareDialog;
    public String favoriteId;
    public String fid;
    public View customView;
    public int commentCount;
    public int replyCount;
    public int currentUserId;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(R.id.imv_comment)
    ImageView imvComment;
    @BindView(R.id.imv_like)
    ImageView imvLike;
    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;
    public int awardCount;
    public PhotoDialog photoDialog;
    public String forumName;
    @BindView(R.id.ll_say_post)
    RLinearLayout llWriteComment;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    public int collectState;
    public String appKey;
    public int currentPageIndex;
    public String forumId;
    public int dataState;
    public boolean loadFinished;
    public int viewCount;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    public int likeCount;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_page)
    TextView tvPage;
    public String userName;
    public String coverUrl;
    public String shareUrl;
    public LikeButtonHelper likeButtonHelper;
    public int likeStatus;
    public WxParams wxParams;
    public String replyId = "0";
    public int currentPage = 0;
    public String searchText = "";
    public boolean hasError = false;
    public boolean isLoading = false;
    public boolean allowShare = true;
    public int loadState = 0;
    public int pageLimit = 2;
    public int pendingPage = 0;
    public int sortType = 1;
    public int endPage = 1;
    public int doubleClickCount = 0;
    public boolean isCommentLoad = false;
    public int retryCount = 0;
    public boolean isCollected = false;
    public boolean isSharing = false;
    public boolean isLikeInProgress = false;

    public static void reloadContent(SystemPostActivity activity) {
        activity.initSettingsAndLoad();
    }

    public static Context getHostContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    // Handles dial links, in-app scheme links and other non-http schemes; returns whether the load was consumed
    private boolean afterShouldOverrideUrlLoading(android.webkit.WebResourceRequest request) {
        // The empty-string prefix turns a null-like result into a plain string, so the prefix
        // checks below never see null.
        Logger.e("aaaa", "" + request.getUrl().toString());
        String url = "" + request.getUrl().toString();
        // Dial links open the dialer with the number filled in rather than calling directly, so no
        // call permission is involved.
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            startActivity(new Intent("android.intent.action.DIAL", uri));
            return true;
        }
        // Links that start with the app's own pinyin scheme are routed inside the app and never
        // reach the web view.
        if (url.startsWith(getString(R.string.app_name_pinyin))) {
            LinkOpener.open(mContext, url, false);
            return true;
        }
        // Other schemes are only consumed when some installed activity can handle them. If none
        // resolves, or parsing throws, control falls through to the return value below.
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
            initSettingsAndLoad();
        }
        // The result depends only on the platform level. Below 26 every unhandled link counts as
        // consumed; on 26 and later the web view loads it itself.
        return Build.VERSION.SDK_INT < 26;
    }

    public static void setContent(SystemPostActivity activity, String s2) {
        activity.content = s2;
    }

    public static void showTip(SystemPostActivity activity, String s2) {
        activity.showProgressDialog(s2);
    }

    public static Context getOwnerContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    // Restores the paging fields to their initial values
    private void resetPageState() {
        loadState = 0;
        pageLimit = 2;
        pendingPage = 0;
        sortType = 1;
        endPage = 1;
    }

    public static void setContentUrl(SystemPostActivity activity, String s2) {
        activity.contentUrl = s2;
    }

    public static void openFullScreenVideo(SystemPostActivity activity, View view) {
        activity.enterFullScreenVideo(view);
    }

    public static Context getCurrentContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setCurrentPageIndex(SystemPostActivity activity, int value) {
        activity.currentPageIndex = value;
    }

    public static String formatCountOf(SystemPostActivity activity, String s2) {
        return activity.formatCount(s2);
    }

    public static Context getPageContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setLikeCount(SystemPostActivity activity, int value) {
        activity.likeCount = value;
    }

    public static IWebView getWebview(SystemPostActivity activity) {
        return activity.getIWebview();
    }

    public static Context getUiContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setRetryCount(SystemPostActivity activity, int value) {
        activity.retryCount = value;
    }

    public static String titleOrDefault(SystemPostActivity activity) {
        return activity.getTitleOrDefault();
    }

    public static Context getToastContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setCommentLoad(SystemPostActivity activity, boolean value) {
        activity.isCommentLoad = value;
    }

    public static void startReply(SystemPostActivity activity) {
        activity.replyToPost();
    }

    public static Context getAnimatorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    private IWebView getIWebview() {
        return getWebviewStrategy().getWebView();
    }

    private WebviewHost getWebviewStrategy() {
        // Reuses the existing host while it still holds a web view. Otherwise a new one is built,
        // X5 or the stock one depending on AppConfig, and stored in jsBridge, so callers never get
        // a null host.
        WebviewHost host = jsBridge;
        if (host == null || host.getWebView() == null) {
            IWebView webView = AppConfig.getInstance().isX5Enabled() ? new CustomWebviewX5(this) : new CustomWebview(this);
            jsBridge = new WebviewHost(webView);
        }
        return jsBridge;
    }

    public static void setPostTitle(SystemPostActivity activity, String s2) {
        activity.postTitle = s2;
    }

    public static void hideSoftInput(SystemPostActivity activity) {
        activity.hideKeyboard();
    }

    public static Context getLikeDrawableContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    private void hideKeyboard() {
        InputMethodManager systemService = (InputMethodManager) getSystemService("input_method");
        // With no focused view the keyboard is hidden using the jump-page dialog's input window.
        // That assumes the dialog is the source of the keyboard, and jumpPageDialog must already
        // exist (created in initView).
        if (systemService.isActive()) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS, which leaves a keyboard that
                    // was shown explicitly on screen.
                    systemService.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
                }
            } else {
                systemService.hideSoftInputFromWindow(jumpPageDialog.getInputView().getWindowToken(), 2);
            }
        }
    }

    public static void setCollectState(SystemPostActivity activity, int value) {
        activity.collectState = value;
    }

    public static void prepareShareDialog(SystemPostActivity activity) {
        activity.initShareDialog();
    }

    public static Context getThemeContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    private void initFileChooseDialog() {
        photoDialog = new PhotoDialog(mContext);
    }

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
                SystemPostActivity.setTopicMode(SystemPostActivity.this, false);
                if (UserManager.getInstance().isLogin()) {
                    // A page count of 0 means the post has not loaded yet, so liking is refused
                    // with a "loading, please wait" toast instead of sending a request for an
                    // unknown post.
                    if (SystemPostActivity.getPageCount2(SystemPostActivity.this) == 0) {
                        Toast.makeText(SystemPostActivity.getToastContext(SystemPostActivity.this),
                                "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // performLike gets 2 when the current like status is 0 and 3 otherwise, so the
                    // same button switches between the two actions.
                    if (SystemPostActivity.getLikeStatus(SystemPostActivity.this) == 0) {
                        SystemPostActivity.getLikeView(SystemPostActivity.this).performLike(2);
                    } else {
                        SystemPostActivity.getLikeView(SystemPostActivity.this).performLike(3);
                    }
                    AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(SystemPostActivity.getAnimatorContext(SystemPostActivity.this),
                            R.animator.btn_like_click);
                    set.setTarget(SystemPostActivity.this.collectIcon);
                    set.start();
                    // The listener is added after start(). That still works because the end
                    // callback fires later, on a later frame.
                    set.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            super.onAnimationEnd(animator);
                            try {
                                // The icon is chosen from the like status read when the animation
                                // ends, not when the click happened. Any exception in the update
                                // is only logged, so a failed redraw never crashes the click path.
                                if (SystemPostActivity.getLikeStatus(SystemPostActivity.this) == 0) {
                                    SystemPostActivity activity = SystemPostActivity.this;
                                    activity.collectIcon.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getLikeDrawableContext(activity),
                                            R.mipmap.ic_forum_like_selected),
                                            ConfigHelper.getColorMainInt(SystemPostActivity.getThemeContext(SystemPostActivity.this))));
                                } else {
                                    SystemPostActivity.this.imvLike.setImageResource(R.mipmap.ic_forum_like_unselected);
                                }
                                SystemPostActivity.applySubject(SystemPostActivity.this, null);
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
                    if (SystemPostActivity.this.isFastDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent(SystemPostActivity.getWebContext(SystemPostActivity.this), LoginActivity.class);
                    SystemPostActivity.this.startActivity(intent);
                }
            }
        });
        jumpPageDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm handler for the jump-to-page dialog. Empty or blank input gets a toast,
                // and text that is not a number becomes 0 and then fails the range check.
                String input = SystemPostActivity.getReplyDialog(SystemPostActivity.this).getInputView().getText().toString();
                if (StringUtils.isEmpty(input.trim())) {
                    Toast.makeText(SystemPostActivity.this, "请输入需要跳转的页数", Toast.LENGTH_SHORT).show();
                    return;
                }
                int intValue;
                try {
                    // Integer.valueOf does not trim, so input such as " 3" passes the blank check
                    // but throws here and is rejected.
                    intValue = Integer.valueOf(input);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    intValue = 0;
                }
                // Only values from 1 up to the page total from getViewMode are accepted. For
                // example, with 5 pages, "5" reloads page 5 and "6" shows the "enter a correct
                // page number" toast.
                if (intValue >= 1 && intValue <= SystemPostActivity.getViewMode(SystemPostActivity.this)) {
                    SystemPostActivity.setSortType(SystemPostActivity.this, intValue);
                    SystemPostActivity.hideSoftInput(SystemPostActivity.this);
                    SystemPostActivity.getReplyDialog(SystemPostActivity.this).dismiss();
                    // The keyboard is hidden before the dismiss, while the dialog's input still
                    // has a window token to hide against.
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
                SystemPostActivity.getReplyDialog(SystemPostActivity.this).dismiss();
            }
        });
    }

    private void initView() {
        setSupportActionBar(toolbar);
        // Together with the zero content insets below, this lets the toolbar sit under the status
        // bar without extra padding.
        rel_root.setFitsSystemWindows(true);
        toolbar.setContentInsetsAbsolute(0, 0);
        // collectIcon points to the same view as imvLike, which is why the like animation targets
        // collectIcon while the unselected branch updates imvLike.
        collectIcon = (ImageView) findViewById(R.id.imv_like);

        bottomDialog = new ForumMenuDialog(mContext);
        // Both dialogs are created here, before initListener runs further down, because
        // initListener attaches listeners to jumpPageDialog's views.
        jumpPageDialog = new ReplyDialog(mContext);
        if (SystemUtils.isNightMode()) {
            imvComment.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        }
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh makes the bottom bar visible again, then resets the paging
                // state before reloading, so the reload starts from the first page.
                ll_bottom.setVisibility(View.VISIBLE);
                SystemPostActivity.prepareRefresh(SystemPostActivity.this);
                SystemPostActivity.resetPaging(SystemPostActivity.this);
                SystemPostActivity.reloadContent(SystemPostActivity.this);
            }
        });
        tvPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemPostActivity.getPostDialog(SystemPostActivity.this)
                        .show(SystemPostActivity.getViewMode(SystemPostActivity.this), SystemPostActivity.getSortType(SystemPostActivity.this),
                        toolbar);
            }
        });

        bottomDialog.setMenuListener(new ForumMenuDialog.MenuListener() {
            @Override
            public void onShow() {
                cover.setVisibility(View.VISIBLE);
                cover.startAnimation(SystemPostActivity.getPostDialog(SystemPostActivity.this)
                        .getShowAnimation(SystemPostActivity.getLikeContext(SystemPostActivity.this)));
                Drawable drawable = ContextCompat.getDrawable(SystemPostActivity.getDropIconContext(SystemPostActivity.this), R.mipmap.ic_forum_drop_up);
                // setCompoundDrawables needs explicit bounds. Without them the arrow would not be
                // drawn.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, drawable, null);
            }

            @Override
            public void onDismiss() {
                // The cover is set to GONE right after its hide animation starts.
                cover.startAnimation(SystemPostActivity.getPostDialog(SystemPostActivity.this)
                        .getHideAnimation(SystemPostActivity.loadContext(SystemPostActivity.this)));
                cover.setVisibility(View.GONE);
                Drawable drawable = ContextCompat.getDrawable(SystemPostActivity.getContext(SystemPostActivity.this), R.mipmap.ic_forum_drop_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, drawable, null);
            }

            @Override
            public void onPageSelected(int p) {
                SystemPostActivity.setSortType(SystemPostActivity.this, p);
                // Choosing a page from the menu clears the reply anchor to "0", so the reload is
                // not positioned at an earlier reply.
                SystemPostActivity.setReplyId(SystemPostActivity.this, "0");
                SystemPostActivity.reloadContent(SystemPostActivity.this);
            }
        });

        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 1 means already collected, so the tap un-collects (flag 0); otherwise it
                // collects (flag 1). Integer.parseInt throws if the post id is not numeric.
                if (SystemPostActivity.getCollectStatus(SystemPostActivity.this) == 1) {
                    SystemPostActivity.showTip(SystemPostActivity.this, "正在取消收藏...");
                    SystemPostActivity.requestCollect(SystemPostActivity.this, Integer.parseInt(SystemPostActivity.getPostId(SystemPostActivity.this)), 0);   //取消收藏
                } else {
                    SystemPostActivity.showTip(SystemPostActivity.this, "正在收藏...");
                    SystemPostActivity.requestCollect(SystemPostActivity.this, Integer.parseInt(SystemPostActivity.getPostId(SystemPostActivity.this)), 1);  //收藏
                }
            }
        });
        // The event bus registration has to be paired with an unregister when the activity is
        // destroyed, or the bus keeps this activity alive.
        MyApplication.getBus().register(this);

        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
                imvShareNew.setVisibility(View.GONE);
                // Stores that the share red dot has been seen, so it stays hidden on later visits.
                SpHelper.getInstance().put("forum_has_show_share_red_point", true);
            }
        });

        setupClickListeners();

        initListener();


        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap stores its time. A second tap within 200 ms scrolls to the top and
                // clears the stored time to 0, so a third tap starts a new pair instead of
                // counting as another double tap. For example, taps at 1000 ms and 1150 ms scroll,
                // because 150 is less than 200.
                if (!SystemPostActivity.isPagerVisible(SystemPostActivity.this)) { // a second tap within 200 ms scrolls the web view to the top
                    if (SystemPostActivity.getLoadStartTime(SystemPostActivity.this) > 0L) {
                        SystemPostActivity.setLastRefreshTime(SystemPostActivity.this, System.currentTimeMillis());

                        if (SystemPostActivity.getLastRefreshTime(SystemPostActivity.this)
                                - SystemPostActivity.getLoadStartTime(SystemPostActivity.this) < 200L) {
                            SystemPostActivity.getWebview(SystemPostActivity.this).scrollTo(0, 0);
                            SystemPostActivity.setLoadStartTime(SystemPostActivity.this, 0L);
                            SystemPostActivity.setLoadFinished2(SystemPostActivity.this, true);
                            return;
                        }
                    }
                    SystemPostActivity.setLoadStartTime(SystemPostActivity.this, System.currentTimeMillis());
                    SystemPostActivity.setLoadFinished2(SystemPostActivity.this, false);
                }

            }
        });

        // Debug-only entry. Each call flips the state derived from isVideoPlaying and reports
        // which address mode is now active.
        addDebugFunction(new DebugFunction("海报固定地址") {
            @Override
            public String call() throws Exception {
                SystemPostActivity activity = SystemPostActivity.this;
                SystemPostActivity.setKeyboardShown(activity, !SystemPostActivity.isVideoPlaying(activity));
                return SystemPostActivity.isVideoPlaying(SystemPostActivity.this) ? "固定地址" : "正常地址";
            }
        });

        adjustButtonWidths();
    }
}
