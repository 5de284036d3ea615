package com.pelmevex.app70702.activity.Forum;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.js.WapAppInterface;
import com.pelmevex.app70702.util.CacheCleaner;
import com.pelmevex.app70702.util.LinkOpener;
import com.pelmevex.app70702.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app70702.wedgit.PostBottomRedPacket;
import com.pelmevex.app70702.wedgit.dialog.ForumMenuDialog;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.WxParams;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.forum.ForumReplySuccessEvent;
import com.cyrofen.base.entity.event.webview.QfH5_AddressEvent;
import com.cyrofen.base.entity.event.webview.QfH5_JumpBindMobileEvent;
import com.cyrofen.base.entity.event.webview.QfH5_OpenShareEvent;
import com.cyrofen.base.entity.event.webview.QfH5_RefreshEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetShareInfoEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetTitleEvent;
import com.cyrofen.base.entity.event.webview.QfH5_ShareSuccessEvent;
import com.cyrofen.base.entity.pai.PaiPublishZhuanFaEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.LoginChecker;
import com.cyrofen.base.util.PostJumpUtil;
import com.cyrofen.base.util.ShareLauncher;
import com.cyrofen.base.util.SharePanel;
import com.cyrofen.base.util.TaskUtil;
import com.cyrofen.base.wedgit.expression.ExpressionManager;
import com.cyrofen.base.wedgit.expression.entity.EveryExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionClassification;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.ThreadUtil;

import util.ShareDialog;

import webview.WebviewHost;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.pelmevex.app70702.base.retrofit.QfCallback;

import config.UrlConfig;

import stats.StatsReporter;

import service.FollowApi;

import api.ApiClient;

import event.WebviewLoginEvent;
import event.PostRefreshEvent;
import event.CaptureEvent;
import event.ReloadEvent;

import jsevent.CloseEvent;
import jsevent.RewardListEvent;
import jsevent.CommentUserEvent;
import jsevent.FollowEvent;
import jsevent.PageEvent;
import jsevent.JsCallbackEvent;
import jsevent.ReplyFloorEvent;
import jsevent.JumpForumCommentEvent;

import media.MediaManager;
import user.UserManager;
import screenshot.ScreenShotListener;
import codec.Base64Util;
import image.ImageUtil;
import jsbridge.JsCallbackHelper;
import jsbridge.WebviewUtil;
import retrofit2.Call;

public class SystemPostActivity extends BaseActivity {
    public int postType;
    public String title;
    public PaiPublishZhuanFaEntity forwardEntity;
    public String content;
    public String categoryName;
    public String shareFailedTag;
    public ShareDialog postAdapter;
    public ShareEntity shareEntity;
    public ForumMenuDialog menuDialog;
    public WebviewHost webviewHost;
    public ProgressDialog progressDialog;
    public String replyText;
    public WebView webView;
    public ScreenShotListener screenShotListener;
    public ImageView imageView;
    public FrameLayout webContainer;
    public WapAppInterface wapAppInterface;
    public String pageUrl;
    public String fromPage;
    public String forumName;
    public int loadState;
    public String appKey;
    public int currentUserId;
    public String forumId;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    public int listPosition;
    public int sharePosition;
    public long lastClickTime4;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    public int sourceType;
    public String forumTitle;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    public String forumName3;
    public String postTitle;
    public String authorName;
    public String replyId;
    public int commentCount2;
    public WxParams wxParams;
    public String threadId = null;
    public String friId = "0";
    public boolean isDialogShown = false;
    public int forumIndex = 0;
    public int currentPage = 0;
    public boolean canLoad = false;
    public boolean isShowShareTip = true;
    public String replyPid = "";
    public int collectState = 0;
    public int pendingPage = 0;
    public int sortType = 1;//当前处于第几页
    public int endPage = 1;//当前总页数
    public Handler handler = new Handler();
    public boolean isFinishHasView = false;
    public boolean isSharing = false;
    public boolean hasPendingPraise = false;
    public boolean isTopicMode = false;
    public boolean isBackEnabled = true;
    public boolean isScreenShotListening = false;

    @Override
    public void setAppTheme() {
        // 设置透明背景
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    @Override
    public void onDestroy() {
        try {
            int timePost = (int) ((System.currentTimeMillis() - lastClickTime4) / 1000);
            int platform = 1;
            String source = LinkOpener.getSource() + "";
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

            saveScrollPosition();

            //停止监听；
            MyApplication.getBus().unregister(this);
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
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
            trackContentDetailEvent();
            MediaManager.getInstance().stop();
            MediaManager.getInstance().release();
            CacheCleaner.getInstance().clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    public void showShareDialog() {
        if (loadState == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            if (postAdapter == null) {
                initShareDialog();
            }
            shareEntity = new ShareEntity(threadId + "", getTitleOrDefault() + "", forumTitle + "", authorName + "", forumName3 + "", 0, forumIndex, currentPage,
                    postType, title + "", UrlConfig.getUrl(UrlConfig.THREAD_DETAIL) + threadId,
                    categoryName, wxParams);
            LocalShareEntity localShareEntity = new LocalShareEntity(threadId + "", forumTitle + "", 0, loadState, forumIndex, currentPage, content + "", sharePosition,
                    currentUserId, collectState == 1, pendingPage == 0, null);
            localShareEntity.settTitle(getTitleOrDefault());
            if (isDialogShown) {
                postAdapter.showWithOptions(true, true, shareEntity, localShareEntity, getIWebview().getIView().getDrawingCache());
            } else {
                postAdapter.show(shareEntity, localShareEntity, getIWebview().getIView().getDrawingCache());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopScreenShotListen() {
        if (isScreenShotListening) {
            ScreenShotListener listener = screenShotListener;
            if (listener != null) {
                listener.stopListen();
                isScreenShotListening = false;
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

    public void onEvent(LoginEvent loginEvent) {
        Logger.e("onEvent", "收到LoginEvent");
        if (webContainer != null) {
            resetPageState();
            saveScrollPosition();
            initSettingsAndLoad();
        }
        isSharing = true;
    }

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
            String deviceId = LinkOpener.getDeviceId() + "";
            String mobile = UserManager.getInstance().getPhone() + "";
            jsonObject.put("uid", uid);
            jsonObject.put("etUserName", userName);
            jsonObject.put("face", avatar);
            jsonObject.put("deviceid", deviceId);
            jsonObject.put("phone", mobile);
            JsCallbackHelper.callback(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
            initSettingsAndLoad();
        } else {
            jsonObject.put("error", "绑定手机失败");
            JsCallbackHelper.callback(getIWebview(), 0, jsonObject.toString(), event.getFunctionName());
            Logger.e("QfH5_JumpBindMobileEvent", "bind fail");
        }
    }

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
        checkAnonymousAndShowReply("0", "回复 ", getReplyHintName(), currentUserId + "", null, 1, null);
    }

    public void onEvent(QfH5_AddressEvent addressEvent) {
        if (!(appKey.equals(addressEvent.getTag()))) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", addressEvent.getId());
        JsCallbackHelper.callback(getIWebview(), 1, jsonObject.toString(), addressEvent.getFunctionName());

    }


    public void onEvent(QfH5_SetTitleEvent titleEvent) {
        if (!(titleEvent.getTag().equals(appKey))) {
            return;
        }
    }

    public void onEvent(JsCallbackEvent jsCallbackEvent) {
        if (!jsCallbackEvent.getTag().equals(appKey)) {
            return;
        }
        String jsCallbackName = jsCallbackEvent.getJsCallbackName();
        hasPendingPraise = true;
        likePost(jsCallbackName + "");
    }

    public void onEvent(ReloadEvent reloadEvent) {
        jumpToReward();
    }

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

        ApiClient.getInstance().create(FollowApi.class)
                .followUser(currentUserId + "", followType)
                .enqueue(new QfCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> ret) {
                        if (ret.getRet() == 0) {
                            JsCallbackHelper.evaluate(getWebview(SystemPostActivity.this), followEvent.getCallbackName() + "(" + followType + ");");
                            if (followType == 1) {
                                Toast.makeText(SystemPostActivity.this, "关注用户成功", Toast.LENGTH_SHORT).show();
                                TaskUtil.INSTANCE.finishTask(getFileContext(SystemPostActivity.this), 2);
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
                                    setLoadFinished(SystemPostActivity.this, false);
                                    if (!isFinishing() && getProgressDialog(SystemPostActivity.this) != null) {
                                        getProgressDialog(SystemPostActivity.this).dismiss();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    public void onEvent(ForumReplySuccessEvent replySuccessEvent) {
        try {
            if (!replySuccessEvent.getTag().equals(threadId)) {
                return;
            }
            TaskUtil.INSTANCE.finishTask(mContext, 4);
            String parentPid = isShowShareTip ? replyPid : "0";
            replyText = replySuccessEvent.getReplyContent() + "";
            replyText = replyText.replace("'", "\\'");
            Pattern pat = Pattern.compile("\\[s:[0-9]+\\]");
            Matcher m = pat.matcher(replyText);
            while (m.find()) {//遍历匹配成功的结果
                String key = m.group();
                ExpressionManager expressionManager = ExpressionManager.getInstance();
                List<ExpressionClassification> l = expressionManager.getClassifications();
                for (ExpressionClassification expressionClassification : l) {
                    for (EveryExpression s1 : expressionClassification.allExpression) {
                        if (s1.getName().equals(key)) {
                            String localPath = s1.getLocalSmilePath();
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
            String url = "javascript:client_comment_user(" + toJsString(parentPid) + "," + toJsString(Replyer_avatar) + "," + toJsString(Replyer_userName)
                    + "," + replyText + "," + toJsString(replySuccessEvent.getReply_username()) + "," + toJsString(replySuccessEvent.getReply_avatar()) + "," + toJsString(replySuccessEvent.getPid()) + ")";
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
            commentCount2++;
            tv_reply_num.setText(formatCount(String.valueOf(commentCount2)));
            tv_reply_num.setVisibility(View.VISIBLE);
            adjustCounterPositions();
            replyId = String.valueOf(Integer.parseInt(replyId) + 1);
            endPage = countPages(Integer.parseInt(replyId));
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

    public void onEvent(QfH5_RefreshEvent refreshEvent) {
        if (!appKey.equals(refreshEvent.getTag())) {
            return;
        }

        resetPageState();
        initSettingsAndLoad();

    }

    public void onEvent(PostRefreshEvent postRefreshEvent) {
        resetPageState();
        initSettingsAndLoad();
    }

    public void onEvent(QfH5_OpenShareEvent openShareEvent) {
        if (!openShareEvent.getTag().equals(appKey)) {
            return;
        }
        Logger.e("PostActivity", "QfH5_OpenShareEvent===>platform: " + openShareEvent.getPlatform());
        SharePanel sharePanel = new SharePanel(mContext, getSupportFragmentManager(), threadId + "", getTitleOrDefault() + "", forumTitle +
                "", authorName + "", forumName3 + "", 0, postType, wxParams, categoryName);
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
                shareEntity = new ShareEntity(threadId + "", getTitleOrDefault() + "", forumTitle + "", authorName + "", forumName3 + "", 0, postType, title + "");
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


    public void onEvent(QfH5_SetShareInfoEvent shareInfoEvent) {
        if (!shareInfoEvent.getTag().equals(appKey)) { //必须是本界面的功能启动的分享
            return;
        }
        postTitle = shareInfoEvent.getTitle() + "";
        forumTitle = shareInfoEvent.getUrl() + "";//分享链接
        forumName3 = shareInfoEvent.getImage() + "";//分享图片
        authorName = shareInfoEvent.getDescription() + "";//分享内容
        postType = shareInfoEvent.getShareType();
        title = shareInfoEvent.getShareAppLink();
        isTopicMode = shareInfoEvent.isFromNewJS();
        shareFailedTag = shareInfoEvent.getFunctionName();
        Logger.e("PostActivity", "QfH5_SetShareInfoEvent===>threadTitle: " + postTitle + "; shareLink : " + forumTitle + ": sahreimg: " + forumName3 + "; sharecontent: " + authorName + "; fromNewJs: " + isTopicMode + "; shareFunctionName: " + shareFailedTag);
    }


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
                        if (isBackDisabled(SystemPostActivity.this)) {
                            JsCallbackHelper.callback(getWebview(SystemPostActivity.this), 1, jsonObject.toString(), getShareUrl(SystemPostActivity.this));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        }
    }


}
