package com.pelmevex.app70702.activity.Forum;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.js.WapAppInterface;
import com.pelmevex.app70702.js.system.SystemCookieUtil;
import com.pelmevex.app70702.wedgit.PostBottomRedPacket;
import com.pelmevex.app70702.wedgit.dialog.PhotoDialog;
import com.pelmevex.app70702.wedgit.dialog.LoadingDialog;
import com.pelmevex.app70702.wedgit.dialog.ForumMenuDialog;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.WxParams;
import com.cyrofen.base.entity.event.pai.PaiPostLikeEvent;
import com.cyrofen.base.entity.forum.ThumbsUpEntity;
import com.cyrofen.base.entity.my.CollectResponse;
import com.cyrofen.base.entity.pai.PaiPublishZhuanFaEntity;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.wedgit.JsReplyView;
import com.cyrofen.base.wedgit.collect.CollectToastUtil;
import com.cyrofen.base.wedgit.custom.ReplyConfig;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.Logger;

import d2.LikeButtonHelper;

import fa.PostHelper;

import java.net.MalformedURLException;
import java.net.URL;

import k9.StatsReporter;

import api.ApiClient;

import q1.ShareManager;

public class SystemPostActivity extends BaseActivity
{
    public static final int RESULT_TYPE_FILE = 3;
    public PaiPublishZhuanFaEntity zhuanFaEntity;
    public String authorName;
    public int rootPaddingTop;
    public boolean rootFitsSystemWindows;
    public String clickUrl;
    public PostHelper postHelper;
    public ProgressDialog progressDialog;
    public ForumMenuDialog bottomDialog;
    public ImageView likeIcon;
    public FrameLayout webContainer;
    public WapAppInterface wapAppInterface;
    public LoadingDialog shareDialog;
    public String forumId;
    public String forumName;
    @BindView(com.pelmevex.app70702.R.id.fl_all)
    FrameLayout fl_all;
    @BindView(com.pelmevex.app70702.R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(com.pelmevex.app70702.R.id.frame_full_video)
    FrameLayout frame_full_video;
    public View fullVideoView;
    public int collectState;
    public int shareState;
    @BindView(com.pelmevex.app70702.R.id.imv_collect)
    ImageView imvCollect;
    @BindView(com.pelmevex.app70702.R.id.imv_video_back)
    ImageView imvVideoBack;
    public PhotoDialog photoDialog;
    public String contentUrl;
    public int loadState;
    public int commentCount;
    public int firstPostId;
    public String postTitle;
    @BindView(com.pelmevex.app70702.R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    @BindView(com.pelmevex.app70702.R.id.post_comment)
    RelativeLayout post_comment;
    @BindView(com.pelmevex.app70702.R.id.post_share)
    RelativeLayout post_share;
    @BindView(com.pelmevex.app70702.R.id.post_zan_num)
    TextView post_zan_num;
    public int likeStatus;
    public int collectStatus;
    public long lastClickTime;
    @BindView(com.pelmevex.app70702.R.id.rel_root)
    LinearLayout rel_root;
    @BindView(com.pelmevex.app70702.R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    public int awardCount;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public String forumTitle;
    public IX5WebChromeClient.CustomViewCallback x5CustomViewCallback;
    public String favoriteId;
    public String shareTitle;
    public JsReplyView jsReplyView;
    public String shareDescription;
    public ReplyConfig replyConfig;
    public String shareImage;
    public LikeButtonHelper likeButtonHelper;
    public int currentUserId;
    public WxParams wxParams;
    public ShareManager shareManager;
    public String threadId = null;
    public String replyId = "0";
    public int currentPage = 0;
    public int loadedPageCount = 0;
    public boolean isLoading = false;
    public boolean allowSharePoster = true;
    public String pendingTitle = "";
    public boolean canLoad = false;
    public boolean firstLoad = false;
    public boolean firstShare = true;
    public boolean collectPending = false;
    public int pendingPage = 0;
    public boolean isCommentLoad = false;
    public int likeStatusCache = 0;
    public boolean hasPendingPraise = false;
    public boolean collected = false;
    public boolean backDisabled = false;

    public static void setCommentCount(SystemPostActivity activity, int count) {
        activity.commentCount = count;
    }

    public static void invokeAdjustCounterPositions(SystemPostActivity activity) {
        activity.adjustCounterPositions();
    }

    public static Context getCollectedTintContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static boolean isBackDisabled(SystemPostActivity activity) {
        return activity.backDisabled;
    }

    public static void setShareState(SystemPostActivity activity, int state) {
        activity.shareState = state;
    }

    public static void invokeUpdateLoadPage(SystemPostActivity activity, int first, int second) {
        activity.updateLoadPage(first, second);
    }

    public static Context getUncollectedIconContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static boolean isFirstLoad(SystemPostActivity activity) {
        return activity.firstLoad;
    }

    public static void setCollectStatus(SystemPostActivity activity, int status) {
        activity.collectStatus = status;
    }

    public static void invokeUpdateReplyState(SystemPostActivity activity, boolean state) {
        activity.updateReplyState(state);
    }

    public static Context getUncollectedTintContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static boolean isFirstShareEnabled(SystemPostActivity activity) {
        return activity.firstShare;
    }

    public static void setLikeStatus(SystemPostActivity activity, int status) {
        activity.likeStatus = status;
    }

    public static void invokeOnBitmapCaptured(SystemPostActivity activity, Bitmap bitmap) {
        activity.onBitmapCaptured(bitmap);
    }

    public static Context getShareContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static boolean isCollected(SystemPostActivity activity) {
        return activity.collected;
    }

    public static void setCollectPending(SystemPostActivity activity, boolean pending) {
        activity.collectPending = pending;
    }

    public static void invokeShowSystemShareDialog(SystemPostActivity activity) {
        activity.showSystemShareDialog();
    }

    public static Context getDialogContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getCommentCount(SystemPostActivity activity) {
        return activity.commentCount;
    }

    public static void setCurrentPage(SystemPostActivity activity, int page) {
        activity.currentPage = page;
    }

    public static Context getToastContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getLoginContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getCollectStatus(SystemPostActivity activity) {
        return activity.collectStatus;
    }

    public static void setLoadedPageCount(SystemPostActivity activity, int count) {
        activity.loadedPageCount = count;
    }

    public static Context getImageContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getReplyContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getLikeStatus(SystemPostActivity activity) {
        return activity.likeStatus;
    }

    public static void setShareImage(SystemPostActivity activity, String image) {
        activity.shareImage = image;
    }

    public static Context getVideoBackContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getWebContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static LikeButtonHelper getLikeButtonHelper(SystemPostActivity activity) {
        return activity.likeButtonHelper;
    }

    public static void setPendingPage(SystemPostActivity activity, int page) {
        activity.pendingPage = page;
    }

    public static Context getMenuContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getPosterContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * The photo dialog is created lazily and reused. Returning true tells the WebView the chooser
     * request was handled, so the callback must be answered later.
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
     * X5 WebView version of openFileChooser, with the same lazy dialog and the same return
     * contract.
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
        // Worked examples: 0 gives 1, 10 gives 1, 11 gives 2 and 25 gives 3.
        int partialPage = 1;
        if (count == 0) {
            return 1;
        }
        // Whole pages of ten, plus one more page for any remainder.
        return count / 10 + (count % 10 <= 0 ? 0 : partialPage);
    }

    /**
     * 跳转h5打赏页面
     */
    public final void jumpToReward() {
        // Leaves the reward flow to the page's own JS function.
        getIWebview().loadUrl("javascript:client_reward_jump()");
    }

    public final void toggleKeyboard() {
        //键盘的控制
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Switches the soft keyboard between shown and hidden, depending on its current state.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public final void adjustButtonWidths() {
        // the three bottom buttons share a fixed fraction of the usable screen width
        float num = (DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(mContext, 43.0F)) * 0.41551247F / 3.0F;
        ViewGroup.LayoutParams layoutParams1 = post_comment.getLayoutParams();
        int width = (int) num;
        layoutParams1.width = width;
        post_comment.setLayoutParams(layoutParams1);
        ViewGroup.LayoutParams layoutParams2 = rl_forum_detail_like.getLayoutParams();
        layoutParams2.width = width;
        rl_forum_detail_like.setLayoutParams(layoutParams2);
        ViewGroup.LayoutParams layoutParams3 = post_share.getLayoutParams();
        layoutParams3.width = width;
        post_share.setLayoutParams(layoutParams3);
    }

    /**
     * Loads content at once only when both hosts and the cookie domain list are already known.
     * Otherwise it fetches base settings first and loads on success.
     */
    public final void checkConfigAndLoad() {
        if (!TextUtils.isEmpty(o9.AppConfig.getInstance().getWapHost()) && !TextUtils.isEmpty(o9.AppConfig.getInstance().getAppHost())
                && !SystemCookieUtil.getAllowdomainsIsEmpty()) {
            loadContent();
        } else {
            o9.AppConfig.getInstance().requestBaseSetting(new o9.BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    if (success) {
                        try {
                            SystemPostActivity.invokeLoadContent(SystemPostActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (SystemPostActivity.fetchLoadingView(SystemPostActivity.this) != null) {
                        SystemPostActivity.getLoadingViewForStop(SystemPostActivity.this).dismissLoadingView();
                        SystemPostActivity.getLoadingViewForFailure(SystemPostActivity.this).showFailed(9999);
                        SystemPostActivity.getLoadingViewForRetry(SystemPostActivity.this)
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

    public final void showProgressDialog(String message) {
        if (fa.DialogThemeUtil.isCustomTheme()) {
            progressDialog = ProgressDialog.show(mContext, null, message);
        } else {
            progressDialog = ProgressDialog.show(mContext, null, message);
        }
    }

    /**
     * Saves the root's fitsSystemWindows flag and top padding before clearing them, so exiting
     * full-screen video can restore the layout. The video view replaces any earlier content in the
     * full-screen frame.
     */
    public final void showFullVideo(View view) {
        if (com.pelmevex.app70702.webviewlibrary.WebviewConfig.showVideoBackButton()) {
            imvVideoBack.setVisibility(View.VISIBLE);
            imvVideoBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SystemPostActivity.invokeExitFullVideo(SystemPostActivity.this);
                }
            });
        }
        fullVideoView = view;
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
        // Window flag changes that put the activity into full-screen mode while the video plays.
        getWindow().addFlags(1024);
        getWindow().clearFlags(2048);
    }

    public final String formatCount(String count) {
        try {
            int parseInt = Integer.parseInt(count);
            // Values of 10000 or more are shown in units of ten thousand with one decimal and a
            // "w" suffix, so 12345 becomes "1.2w". Smaller values are shown as the plain integer.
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
     * Returns the host part of url, or an empty string when the URL is malformed.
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

    /**
     * Wraps a value in double quotes as a JavaScript string literal. Every character that could
     * end the literal or be read as markup is escaped. Passing null throws, because length() is
     * called on it.
     */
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
     * Returns the saved scroll offset for this thread, or 0 when none is stored. threadId must be
     * numeric, or parseInt throws.
     */
    public final int getSavedScrollY() {
        ForumViewStateEntity entity = t8.ViewStateStore.getViewState(Integer.parseInt(threadId));
        return entity == null ? 0 : entity.getScrollY();
    }

    /**
     * Adds the author name in brackets only when it is not empty.
     */
    public final String getAuthorLabel() {
        return !TextUtils.isEmpty(authorName) ? "\u697c\u4e3b(" + authorName + ")" : "\u697c\u4e3b";
    }

    /**
     * Falls back to the post title when no share title is set.
     */
    public final String getShareTitle() {
        return TextUtils.isEmpty(shareTitle) ? postTitle : shareTitle;
    }

    /**
     * Fast double taps are ignored. Logged-out users are sent to login. A reply needs loading to
     * have finished (loadState not 0) and the account and face-auth checks to pass.
     */
    public final void onReplyClick() {
        if (isFastDoubleClick()) {
            return;
        }
        if (ed.UserManager.getInstance().isLogin()) {
            if (loadState == 0) {
                Toast.makeText(mContext, "\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u540e\u64cd\u4f5c...", Toast.LENGTH_SHORT).show();
                return;
            }
            // allowSharePoster is cleared before the account checks, so it stays false even when a
            // check then stops the reply.
            allowSharePoster = false;
            if (!com.cyrofen.base.util.AccountCheckUtil.check(mContext, 3)) {
                return;
            }
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            // Opens the reply panel aimed at the first post, labelled with the author.
            showReplyPanel("0", "\u56de\u590d ", getAuthorLabel(), "" + firstPostId, null, 1, null);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    public final void initBottomListeners() {
        post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share type 1 uses the system share sheet; any other value uses the in-app share
                // dialog.
                if (o9.AppConfig.getInstance().getShareType() == 1) {
                    SystemPostActivity.invokeShowSystemShareDialog(SystemPostActivity.this);
                } else {
                    SystemPostActivity.this.showShareDialog();
                }
            }
        });
        post_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a specific replyId other than "0", a new instance of this activity is
                // opened at the comments. Otherwise the current page scrolls to the comments
                // through JS.
                if (!TextUtils.isEmpty(SystemPostActivity.getReplyId(SystemPostActivity.this))
                        && !SystemPostActivity.getReplyId(SystemPostActivity.this).equals("0")) {
                    if (SystemPostActivity.this.webContainer != null) {
                        Intent intent = new Intent(SystemPostActivity.this, SystemPostActivity.class);
                        intent.putExtra("tid", "" + SystemPostActivity.getPostId(SystemPostActivity.this));
                        intent.putExtra("toComment", true);
                        SystemPostActivity.this.startActivity(intent);
                    }
                } else {
                    SystemPostActivity activity = SystemPostActivity.this;
                    if (activity.webContainer != null) {
                        SystemPostActivity.setJumpToComment(activity, true);
                        SystemPostActivity.setScrollToComment(SystemPostActivity.this, true);
                        SystemPostActivity.getWebview(SystemPostActivity.this).loadUrl("javascript:client_view_reply();");
                    }
                }
            }
        });
    }

    /**
     * Stores the current scroll position for this thread, inserting a new row the first time and
     * updating it after that.
     */
    public final void saveScrollState() {
        ForumViewStateEntity entity = t8.ViewStateStore.getViewState(Integer.parseInt(threadId));
        if (entity == null) {
            t8.ViewStateStore.insertViewState(Integer.parseInt(threadId), getIWebview().getScrollY2(), 1);
        } else {
            entity.setScrollY(getIWebview().getScrollY2());
            cd.ForumViewStateDao.getInstance().update(entity);
        }
    }

    /**
     * Sends a collect request for targetId. A failure or a non-success return code leaves the icon
     * and collectStatus unchanged.
     */
    public final void requestCollect(int targetId, int type) {
        ApiClient.getInstance().create(l8.ForumService.class).collect(targetId, type).enqueue(new i9.BaseCallback<BaseEntity<CollectResponse>>() {
            @Override
            public void onAfter() {
                // The progress dialog is dismissed after every outcome, but only while the
                // activity is alive and a dialog exists.
                if (!SystemPostActivity.this.isFinishing() && SystemPostActivity.getProgressDialog(SystemPostActivity.this) != null) {
                    SystemPostActivity.getProgressDialog(SystemPostActivity.this).dismiss();
                }
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<CollectResponse>> call, Throwable t, int httpCode) {}

            @Override
            public void onOtherRet(BaseEntity<CollectResponse> entity, int ret) {}

            @Override
            public void onSuc(BaseEntity<CollectResponse> entity) {
                // collectStatus is toggled only on success. 0 becomes 1, with the selected icon
                // tinted in the main colour and a collect toast, and any other value becomes 0,
                // with the grey unselected icon.
                if (SystemPostActivity.getCollectStatus(SystemPostActivity.this) == 0) {
                    SystemPostActivity.setCollectStatus(SystemPostActivity.this, 1);
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getVideoContext(activity),
                            com.pelmevex.app70702.R.mipmap.ic_forum_collection_selected),
                            ConfigHelper.getColorMainInt(SystemPostActivity.getCollectedTintContext(SystemPostActivity.this))));
                    CollectToastUtil.INSTANCE.showCollectToast(entity.getData().getFavorite(), targetId, 2);
                    StatsReporter.getInstance().reportCollect("" + ed.UserManager.getInstance().getUid(), "" + targetId, SystemPostActivity.getForumId(SystemPostActivity.this), "4", true);
                } else {
                    SystemPostActivity.setCollectStatus(SystemPostActivity.this, 0);
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getUncollectedIconContext(activity),
                            com.pelmevex.app70702.R.mipmap.ic_forum_collection_unselected),
                            ContextCompat.getColor(SystemPostActivity.getUncollectedTintContext(SystemPostActivity.this),
                            com.pelmevex.app70702.R.color.color_666666)));
                    Toast.makeText(SystemPostActivity.this, "\u53d6\u6d88\u6536\u85cf\u6210\u529f", Toast.LENGTH_SHORT).show();
                    StatsReporter.getInstance().reportCollect("" + ed.UserManager.getInstance().getUid(), "" + targetId, SystemPostActivity.getForumId(SystemPostActivity.this), "4", false);
                }
            }
        });
    }

    public final void requestLike(String callbackName) {
        // isLoading blocks a second like request until the first one finishes, so one tap cannot
        // toggle the state twice.
        if (isLoading) {
            return;
        }
        int likeType;
        // The request asks for the opposite of the current status: liked (1) sends 0, anything
        // else sends 1.
        if (likeStatus == 1) {
            likeType = 0;
        } else {
            likeType = 1;
        }
        isLoading = true;
        int finalLikeType = likeType;
        ApiClient.getInstance().create(l8.ForumService.class).thumbsUp(likeType, "" + firstPostId, "" + threadId, postTitle, 3).enqueue(new i9.BaseCallback<BaseEntity<ThumbsUpEntity>>() {
            @Override
            public void onAfter() {
                SystemPostActivity.setLoadFinished(SystemPostActivity.this, false);
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int httpCode) {
                // On failure the button goes back to the unchanged likeStatus, so the UI matches
                // the server state from before the tap.
                SystemPostActivity.getLikeButtonHelper(SystemPostActivity.this).updateLikeState(SystemPostActivity.getLikeStatus(SystemPostActivity.this));
                SystemPostActivity.setLoadFinished(SystemPostActivity.this, false);
            }

            @Override
            public void onOtherRet(BaseEntity<ThumbsUpEntity> entity, int ret) {
                // A non-success return code also restores the button and icon to the old
                // likeStatus. Nothing else changes.
                SystemPostActivity.getLikeButtonHelper(SystemPostActivity.this).updateLikeState(SystemPostActivity.getLikeStatus(SystemPostActivity.this));
                if (SystemPostActivity.getLikeStatus(SystemPostActivity.this) == 0) {
                    SystemPostActivity.this.likeIcon.setImageResource(com.pelmevex.app70702.R.mipmap.ic_forum_like_unselected);
                } else {
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.likeIcon.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getRestoredIconContext(activity),
                            com.pelmevex.app70702.R.mipmap.ic_forum_like_selected),
                            ConfigHelper.getColorMainInt(SystemPostActivity.getRestoredTintContext(SystemPostActivity.this))));
                }
            }

            @Override
            public void onSuc(BaseEntity<ThumbsUpEntity> entity) {
                String uid = "" + ed.UserManager.getInstance().getUid();
                String userName = "" + ed.UserManager.getInstance().getUserName();
                String avatar = "" + ed.UserManager.getInstance().getAvatar();
                PaiPostLikeEvent event = new PaiPostLikeEvent();
                event.setFid(Integer.valueOf(SystemPostActivity.getPostId(SystemPostActivity.this)));
                // The event's like flag is true when the old status was 0, which means the post is
                // now liked.
                event.setLike(SystemPostActivity.getLikeStatus(SystemPostActivity.this) == 0);
                MyApplication.getBus().post(event);
                // Here likeStatus still holds the state from before the request, so 0 means the
                // user has just liked and the counter goes up by one.
                if (SystemPostActivity.getLikeStatus(SystemPostActivity.this) == 0) {
                    // An empty counter text counts as 0, so the first like shows 1.
                    int count = (StringUtils.isEmpty(SystemPostActivity.this.post_zan_num.getText().toString()) ? 0
                            : Integer.parseInt(SystemPostActivity.this.post_zan_num.getText().toString())) + 1;
                    SystemPostActivity.this.post_zan_num.setVisibility(View.VISIBLE);
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.post_zan_num.setText(SystemPostActivity.formatText(activity, String.valueOf(count)));
                } else {
                    // This branch parses the shown text directly, so an empty label or a formatted
                    // value such as "1.2w" makes parseInt throw.
                    int count = Integer.parseInt(SystemPostActivity.this.post_zan_num.getText().toString()) - 1;
                    // At zero or below the label is hidden and cleared instead of showing 0. The
                    // next like then starts again from the empty-text case.
                    if (count <= 0) {
                        SystemPostActivity.this.post_zan_num.setVisibility(View.GONE);
                        SystemPostActivity.this.post_zan_num.setText("");
                    } else {
                        SystemPostActivity.this.post_zan_num.setVisibility(View.VISIBLE);
                        SystemPostActivity activity = SystemPostActivity.this;
                        activity.post_zan_num.setText(SystemPostActivity.formatText(activity, String.valueOf(count)));
                    }
                }
                SystemPostActivity.invokeAdjustCounterPositions(SystemPostActivity.this);
                if (SystemPostActivity.isFirstShare(SystemPostActivity.this)) {
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.likeIcon.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getLikedIconContext(activity),
                            com.pelmevex.app70702.R.mipmap.ic_forum_like_selected),
                            ConfigHelper.getColorMainInt(SystemPostActivity.getLikedTintContext(SystemPostActivity.this))));
                    // The uid is inserted as a bare number, and the name and avatar go through
                    // quoteJs. Both branches build the same argument list, so the page callback
                    // and client_ping_thread receive the same three values.
                    w8.JsCallbackHelper.callJs(SystemPostActivity.getWebview(SystemPostActivity.this), callbackName + "(" + uid + "," + quoteJs(userName) + "," + quoteJs(avatar) + ");");
                } else {
                    // user name and avatar are passed as JS string literals
                    SystemPostActivity.getWebview(SystemPostActivity.this)
                            .loadUrl("javascript:client_ping_thread(" + uid + "," + quoteJs(userName) + "," + quoteJs(avatar) + ")");
                }
                // likeStatus is flipped only after the counter, icon and JS call have read the old
                // value. Moving this flip earlier would invert all of those branches.
                if (SystemPostActivity.getLikeStatus(SystemPostActivity.this) == 0) {
                    SystemPostActivity.setLikeStatus(SystemPostActivity.this, 1);
                } else {
                    SystemPostActivity.setLikeStatus(SystemPostActivity.this, 0);
                }
                SystemPostActivity.getLikeButtonHelper(SystemPostActivity.this).updateLikeState(SystemPostActivity.getLikeStatus(SystemPostActivity.this));
                // finalLikeType is the value sent to the server, captured before the request: 1
                // for like, 0 for unlike. Reporting and task info use it instead of the flipped
                // likeStatus.
                if (finalLikeType == 1) {
                    StatsReporter.getInstance().reportLike(String.valueOf(ed.UserManager.getInstance().getUid()), SystemPostActivity.getPostId(SystemPostActivity.this),
                            SystemPostActivity.getForumId(SystemPostActivity.this), 1, "4");
                } else {
                    StatsReporter.getInstance().reportLike(String.valueOf(ed.UserManager.getInstance().getUid()), SystemPostActivity.getPostId(SystemPostActivity.this),
                            SystemPostActivity.getForumId(SystemPostActivity.this), 2, "4");
                }
                // Task info is shown only for a like that returned data with task_info. Unlikes
                // never show the red packet.
                if (finalLikeType == 1 && entity.getData() != null && entity.getData().task_info != null) {
                    SystemPostActivity.this.postBottomRedPacket.setTaskInfo(entity.getData().task_info);
                    SystemPostActivity.this.postBottomRedPacket.showTaskInfo(entity.getData().task_info);
                }
            }
        });
    }
}
