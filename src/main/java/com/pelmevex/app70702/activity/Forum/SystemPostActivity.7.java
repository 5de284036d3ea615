package com.pelmevex.app70702.activity.Forum;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.js.WapAppInterface;
import com.pelmevex.app70702.wedgit.cropscreenshare.CropScreenShareDialog;
import com.pelmevex.app70702.wedgit.dialog.ForumMenuDialog;
import com.pelmevex.app70702.wedgit.dialog.LoadingDialog;
import com.pelmevex.app70702.wedgit.postview.NewSharePosterView;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.WxParams;
import com.cyrofen.base.entity.forum.CheckAnonymous;
import com.cyrofen.base.entity.forum.Params;
import com.cyrofen.base.entity.gift.GiftSourceEntity;
import com.cyrofen.base.entity.pai.PaiPublishZhuanFaEntity;
import com.cyrofen.base.entity.umeng.event.UmengContentDetailEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.UserDataSaver;
import com.cyrofen.base.wedgit.JsReplyView;
import com.cyrofen.base.wedgit.ShareDialog;
import com.cyrofen.base.wedgit.custom.ReplyConfig;
import com.cyrofen.base.wedgit.dialog.gift.GiftDialog;
import com.tencent.mmkv.MMKV;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.StringUtils;

import api.ApiClient;
import apiservice.ThumbsUpApi;
import capture.WebCapture;
import config.AppConfig;
import config.OnBaseSettingListener;
import history.ViewHistoryManager;
import jsbridge.JsCallbackHelper;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import poster.PosterCallback;
import retrofit2.Call;
import screenshot.ScreenShotListener;
import track.TrackHelper;
import url.UrlConfig;
import user.UserManager;

import java.util.HashMap;
import java.util.Map;

public class SystemPostActivity extends BaseActivity {
    public ReplyConfig replyConfig = null;
    public WapAppInterface wapAppInterface;
    public String threadId = null;
    public String replyId = "0";
    public int sortType = 1;
    public int doubleClickCount = 0;
    public boolean isLoading = false;
    public JsReplyView jsReplyView;
    public int postType;
    public int forumIndex = 0, currentPage = 0;
    public String title;
    public ShareEntity shareEntity;
    public String forumTitle, forumId, authorName, categoryName, pageUrl, postUrl;
    public String forumName, replyText, forumName3, contentUrl;
    public WxParams wxParams;
    public boolean allowSharePoster = true;
    public int commentCount2, commentCount, likeStatus, awardCount, currentUserId, collectState2;
    public boolean isFavorite;
    public String avatarUrl = "";
    @BindView(R.id.tv_page)
    TextView tvPage;//分页指示器
    @BindView(R.id.post_share_num)
    TextView post_share_num;
    @BindView(R.id.post_zan_num)
    TextView post_zan_num;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    public ShareDialog menuView;
    public ForumMenuDialog forumMenuDialog;
    @BindView(R.id.imv_like)
    ImageView imvLike;
    @BindView(R.id.imv_comment)
    ImageView imvComment;
    @BindView(R.id.pai_image_share)
    ImageView pai_image_share;
    public ImageView imageView;
    public boolean firstLoad = false;
    public ScreenShotListener replyListHelper;
    public PaiPublishZhuanFaEntity zhuanFaEntity;
    public LoadingDialog shareDialog;
    public String postTitle;
    public long lastClickTime4;

    public final void initScreenshotShare() {
        replyListHelper = ScreenShotListener.newInstance(mContext);
        // isLikeInProgress works here as a one-shot guard. Once a listener has started, later
        // calls skip registration, so a second listener is never added on top of the first.
        if (!isLikeInProgress && replyListHelper != null) {
            replyListHelper.setCallback(new ScreenShotListener.ScreenShotCallback() {
                @Override
                public void onScreenShot(String path) {
                    // A page count of zero means the post has not finished loading. Building a
                    // share entity from it would send empty fields, so the screenshot is ignored
                    // with a toast.
                    if (getPageCount2(SystemPostActivity.this) == 0) {
                        Toast.makeText(getActivityContext9(SystemPostActivity.this), "请稍后操作，请稍后操作...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ShareEntity shareEntity = new ShareEntity("" + getPostId(SystemPostActivity.this), "" + getPageUrl(SystemPostActivity.this), "" + getForumTitle(SystemPostActivity.this), "" + getAuthorName(SystemPostActivity.this), "" + getAvatarUrl(SystemPostActivity.this), 0, getPageIndex(SystemPostActivity.this), getPageCount(SystemPostActivity.this), getPostType(SystemPostActivity.this), "" + getForumName(SystemPostActivity.this), UrlConfig.getUrl(UrlConfig.SHARE_THREAD) + getPostId(SystemPostActivity.this), getCategoryName(SystemPostActivity.this), getWxParams(SystemPostActivity.this));
                    CropScreenShareDialog cropScreenShareDialog = new CropScreenShareDialog();
                    cropScreenShareDialog.showShare((BaseActivity) ActivityUtil.getTopActivity(), path, shareEntity);
                }
            });
            replyListHelper.startListen();
            isLikeInProgress = true;
        }
    }

    public boolean isLoading2 = false;

    public int loadedPageCount;
    public int currentPage2;

    /**
     * 分享页面
     */
    public void loadShareWeb(String url) {
        NewSharePosterView newSharePosterView = new NewSharePosterView();
        // The last argument is true only when exactly one page has been loaded.
        newSharePosterView.setData(url, shareEntity, this.loadedPageCount == 1);
        newSharePosterView.show(this);
    }

    /**
     * 更新中间分页指示器
     */
    public final void updatePageIndicator(int totalPages, int currentPage) {
        // The indicator text is in the form "current/total", for example "2/5".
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

    public final void adjustCounterPositions() {
        // Each listener removes itself on the first layout pass, so the badge is positioned once,
        // after widths are known. Before layout, getWidth() returns 0.
        tv_reply_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_reply_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The badge is placed so that it overlaps the icon's right edge by about 45% of
                // its own width. For example, with an icon right edge of 100px and a 22px badge, x
                // = 100 - 10 = 90. It is lifted by a quarter of its height.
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

    public FrameLayout webContainer;

    public final void showShareDialog2() {
        // commentCount2 is also sent as "fid" and reported as the forum value. A zero here is read
        // as "post data not loaded yet", and the share dialog is held back until it arrives.
        if (commentCount2 == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            if (menuView == null) {
                menuView = new ShareDialog(mContext, 1);
            }
            // Each field is prefixed with "" so that null values become text and do not fail
            // inside ShareEntity. The share link is the SHARE_THREAD base followed by threadId.
            shareEntity = new ShareEntity("" + threadId, "" + forumId, "" + forumTitle, "" + authorName, "" + forumName3, 0, forumIndex, currentPage, postType, "" + title, UrlConfig.getUrl(UrlConfig.SHARE_THREAD) + threadId, categoryName, wxParams);
            menuView.show(shareEntity, zhuanFaEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void checkAnonymousAndShowReply(String cpage, String page_title_pre, String page_title_after,
                                            String title, String commentOptions, int commentCount, Map<String, String> map) {
        if (jsReplyView == null) {
            jsReplyView = new JsReplyView();
        }
        if(replyConfig == null){
            replyConfig = new ReplyConfig();
        }
        ThumbsUpApi api = ApiClient.getInstance().create(ThumbsUpApi.class);
        Map<String, Object> thumbRequestMap = new HashMap<>();
        // The forum id sent here comes from commentCount2, the same value checked in
        // showShareDialog2.
        thumbRequestMap.put("fid", commentCount2);
        thumbRequestMap.put("tid", threadId);
        api.checkAnonymous(thumbRequestMap).enqueue(new QfCallback<BaseEntity<CheckAnonymous>>() {
            @Override
            public void onSuc(BaseEntity<CheckAnonymous> entity) {
                // hideUser mapping: 0 means anonymity is not offered, 1 means it is offered but
                // unselected, and 2 means it is offered and preselected. Failure and other return
                // codes fall back to 0.
                if (entity.getData().anonymous == 1) {
                    if (entity.getData().select_anonymous_btn == 1) {
                        getReplyConfig(SystemPostActivity.this).hideUser = 2;
                    } else {
                        getReplyConfig(SystemPostActivity.this).hideUser = 1;
                    }
                } else {
                    getReplyConfig(SystemPostActivity.this).hideUser = 0;
                }
                getReplyConfig(SystemPostActivity.this).setCheckAnonymous(entity.getData());
            }

            @Override
            public void onFail(Call<BaseEntity<CheckAnonymous>> call, Throwable t, int ret) {
                getReplyConfig(SystemPostActivity.this).hideUser = 0;
            }

            @Override
            public void onAfter() {
                // onAfter runs after success and after failure, so the reply box still opens when
                // the anonymity check fails. In that case hideUser is left at 0.
                getReplyConfig(SystemPostActivity.this).page_title_pre = page_title_pre;
                getReplyConfig(SystemPostActivity.this).page_title_after = page_title_after;
                if (TextUtils.isEmpty(AppConfig.getInstance().getReplyHint())) {
                    getReplyConfig(SystemPostActivity.this).contentPlaceholder = getActivityContext4(SystemPostActivity.this).getResources().getString(R.string.video_comment_hint);
                } else {
                    getReplyConfig(SystemPostActivity.this).contentPlaceholder = AppConfig.getInstance().getReplyHint();
                }
                getReplyConfig(SystemPostActivity.this).login = 0;
                getReplyConfig(SystemPostActivity.this).content = 1;
                getReplyConfig(SystemPostActivity.this).style = 0;
                if (TextUtils.isEmpty(commentOptions)) {
                    getReplyConfig(SystemPostActivity.this).emoticon = 1;
                    getReplyConfig(SystemPostActivity.this).at = 1;
                    getReplyConfig(SystemPostActivity.this).attach = 3;
                } else {
                    JSONObject optionsObj = JSON.parseObject(commentOptions);
                    // getBoolean returns a Boolean object, and unboxing it throws if
                    // commentOptions lacks the "emoji", "at" or "section" key.
                    if (optionsObj.getBoolean("emoji")) {
                        getReplyConfig(SystemPostActivity.this).emoticon = 1;
                    } else {
                        getReplyConfig(SystemPostActivity.this).emoticon = 0;
                    }
                    if (optionsObj.getBoolean("at")) {
                        getReplyConfig(SystemPostActivity.this).at = 1;
                    } else {
                        getReplyConfig(SystemPostActivity.this).at = 0;
                    }
                    if (optionsObj.getBoolean("section")) {
                        getReplyConfig(SystemPostActivity.this).attach = 1;
                    } else {
                        getReplyConfig(SystemPostActivity.this).attach = 0;
                    }
                    String textPlaceholder = optionsObj.getString("textPlaceholder");
                    if (!TextUtils.isEmpty(textPlaceholder)) {
                        // A non-empty textPlaceholder replaces the caller's title parts. With
                        // "回复张三", for example, the title becomes "回复给" + "张三".
                        getReplyConfig(SystemPostActivity.this).page_title_pre = "回复给";
                        getReplyConfig(SystemPostActivity.this).page_title_after = textPlaceholder.replace("回复", "");
                    }
                }
                getReplyConfig(SystemPostActivity.this).filter_type = 0;
                getReplyConfig(SystemPostActivity.this).callBackName = "";
                getReplyConfig(SystemPostActivity.this).attach_options = "{\"picFormat\":0," + "\"picMaxSize\":1280," + "\"compressOption\":80," + "\"uploadNum\":9," + "\"uploadType\":0," + "\"showCamera\":true}";
                getReplyConfig(SystemPostActivity.this).position = 1;
                // The callback can arrive after the activity is torn down. Showing a fragment on a
                // destroyed manager would throw, so the reply view is skipped in that case.
                if (!getSupportFragmentManager().isDestroyed()) {
                    getReplyView(SystemPostActivity.this).showReply(getSupportFragmentManager(),
                            getReplyConfig(SystemPostActivity.this),
                            getWebview(SystemPostActivity.this), true,
                            commentCount, getPageCount2(SystemPostActivity.this),
                            Integer.parseInt(getPostId(SystemPostActivity.this)),
                            cpage, "" + getPostType2(SystemPostActivity.this), title,
                            getForumId(SystemPostActivity.this), map, true,
                            getZhuanFaEntity(SystemPostActivity.this));
                }

            }

            @Override
            public void onOtherRet(BaseEntity<CheckAnonymous> data, int ret) {
                getReplyConfig(SystemPostActivity.this).hideUser = 0;
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        lastClickTime4 = System.currentTimeMillis();
        setContentView(R.layout.activity_systempost);
        ButterKnife.bind(this);// 绑定ButterKnife
        setSlideBack();
        shareDialog = new LoadingDialog(mContext);
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                try {
                    // The back key later relies on firstLoad. When this page is the task root, or
                    // no main activity is alive, back leaves through finishAndGoToMain instead of
                    // a plain finish, so the user is not dropped out of the app.
                    if (isTaskRoot()) {
                        firstLoad = true;
                    } else if (ActivityUtil.isMainActivityMissing()) {
                        firstLoad = true;
                    } else {
                        firstLoad = false;
                    }
                    // The "" + prefix turns a missing query parameter into the text "null" rather
                    // than a null reference, so the isEmpty check below passes for such links. The
                    // same applies to replyId.
                    threadId = "" + uri.getQueryParameter("tid");
                    replyId = "" + uri.getQueryParameter("replyid");
                } catch (Exception e) {
                    e.printStackTrace();
                    threadId = "";
                }
            }
        } else {
            try {
                // 内部直接显示
                Bundle bundle = getIntent().getExtras();
                threadId = "" + bundle.getString("tid", "");
                replyId = "" + bundle.getString("reply_id", "0");
                sortType = bundle.getInt("target_page", 1);
                doubleClickCount = bundle.getInt("point", 0);
                isLoading = bundle.getBoolean("toComment", false);
                Logger.logWithTag("reply_id", "" + replyId);
                Logger.logWithTag("reply_id", "reply_id==>" + replyId);
                firstLoad = getIntent().getBooleanExtra("isGoToMain", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        webContainer = (FrameLayout) findViewById(R.id.web_layout);
        if (!StringUtils.isEmpty(threadId)) {
            postTitle= System.currentTimeMillis() + threadId;
            initView();
            if (mLoadingView != null) {
                mLoadingView.showLoading(true);
            }
            AppConfig.getInstance().getBaseSetting(new OnBaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean result) {
                    startWebview(SystemPostActivity.this);
                }
            });
        }
        // The parse runs even when threadId is empty, so a launch with no tid, or a deep link
        // whose parsing failed and set threadId to "", throws NumberFormatException here. A deep
        // link whose query has no tid gives the string "null", which also fails to parse.
        TrackHelper.recordThread(Integer.parseInt(threadId));
    }

    @OnClick(R.id.rl_finish)
    public void onClick(View v) {
        if (v.getId() == R.id.rl_finish) {
            onBackPressed();
        }
    }


    @Override
    public void onBackPressed() {
        // Back first leaves HTML5 full-screen video. The custom view callback has to be told it
        // was hidden before the container is cleared, or the WebView keeps its full-screen state.
        if (frame_full_video != null && frame_full_video.getVisibility() == View.VISIBLE) {
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
            fl_all.setVisibility(View.VISIBLE);
            frame_full_video.removeAllViews();
            frame_full_video.setVisibility(View.GONE);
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

    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        boolean flag;
        // A click counts as a double click when it comes within 1000 ms of the previous one,
        // including exactly 1000 ms. The timestamp is updated on every call, so a steady stream of
        // rapid taps stays blocked.
        flag = timeD <= 1000;
        lastClickTime = time;
        return flag;
    }

    public final void createPoster(WebView webView) {
        if (emojiPanel == null) {
            // The capture object is built once and reused, so later poster requests use the first
            // WebView given. Scrolling capture is capped at 10 screen heights.
            emojiPanel = new WebCapture.Builder(this).setWebView(webView).setScrollCapture(true).setMaxScreens(10).setCallback(new PosterCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(Bitmap bitmap, boolean isLast) {
                    pbPoster.setVisibility(View.GONE);
                    applyCoverBitmap(SystemPostActivity.this, bitmap);
                    Logger.logWithTag("cost_time_pic_merg", "" + System.currentTimeMillis());
                    // Scrolling back to the top undoes the scrolling the capture did while
                    // stitching screens.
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
        // lastClickTime4 is set at the start of init, so these values measure the time on page in
        // milliseconds and in whole seconds. For example, 12500 ms gives 12 s.
        entity.setUM_Key_Content_Video_Watch_Length(System.currentTimeMillis() - lastClickTime4);
        entity.setUM_Key_Hold_Duration((System.currentTimeMillis() - lastClickTime4) / 1000L);
        UserDataSaver.reportContentDetail(mContext, entity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 621 returns a picked location to a JS callback. The placeholder name "显示位置"
        // means nothing was chosen, and it is reported with status 2.
        if (requestCode == 621) {
            if (data != null) {
                String positionName = data.getExtras().getString("poi_name");
                String latitude = data.getExtras().getString("latitude", "");
                String lontitude = data.getExtras().getString("lontitude", "");
                String jsCallbackName = data.getExtras().getString("jsCallbackName", "");
                if (!TextUtils.isEmpty(jsCallbackName)) {
                    // positionName has no default, so a result that carries a callback name but no
                    // "poi_name" throws here.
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
            // Request 564 reopens the gift dialog for currentUserId only after the user returns
            // with RESULT_OK.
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

    @BindView(R.id.fl_all)
    FrameLayout fl_all;

    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.fl_poster_loading)
    RelativeLayout pbPoster;
    public float density;
    public int fontSize;
    public boolean isLikeInProgress = false;
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    //全屏播放相关变量
    public View fullVideoView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public ProgressDialog progressDialog;
    public String subjectName = "";
    public WebCapture emojiPanel;

    public final void exitFullScreenVideo() {
        // 恢复页面布局
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }

        frameFullVideoContent.removeAllViews();
        frame_full_video.setVisibility(View.GONE);
        this.fullVideoView = null;
        // The layout is restored from the saved isFavorite and fontSize values, which here hold
        // the fits-system-windows flag and the bottom padding used before full screen.
        rel_root.setFitsSystemWindows(isFavorite);
        rel_root.setPadding(0, 0, 0, fontSize);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 显示状态栏
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        fl_all.setVisibility(View.VISIBLE);
    }

    //记录浏览历史
    public final void saveReadHistory(Params mParams) {
        // This setting is stored as "not_save_read_history", default false, so history is recorded
        // unless the user has turned it off.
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
        // The like count is stored as -1.
        historyItemEntity.setNum_like(-1);
        ViewHistoryManager.getInstance().insert(historyItemEntity);
    }

}
