package com.pelmevex.app70702.activity.Forum;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.js.WapAppInterface;
import com.pelmevex.app70702.js.WebAppInterface;
import com.pelmevex.app70702.js.system.SystemCookieUtil;
import com.pelmevex.app70702.util.TbsInitHelper;
import com.pelmevex.app70702.webviewlibrary.SystemPermissionRequest;
import com.pelmevex.app70702.webviewlibrary.WebViewUtil;
import com.pelmevex.app70702.webviewlibrary.X5PermissionRequest;
import com.pelmevex.app70702.wedgit.dialog.ForumMenuDialog;
import com.pelmevex.app70702.wedgit.dialog.PhotoDialog;
import com.pelmevex.app70702.wedgit.dialog.PostShareDialog;
import com.pelmevex.app70702.wedgit.dialog.ReplyDialog;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.forum.Params;
import com.cyrofen.base.util.TokenUtil;
import com.cyrofen.base.util.WebSettingsUtil;
import com.cyrofen.base.wedgit.JsReplyView;
import com.cyrofen.base.wedgit.custom.ReplyConfig;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.ResourceUtil;

import adapter.PostAdapter;

import config.AppConfig;
import config.AppInfo;

import event.ScrollEventManager;

import intercept.ResourceInterceptor;

import webutil.WebviewTypeUtil;

import webview.ScrollChangeListener;
import webview.WebviewBuilder;

public class SystemPostActivity extends BaseActivity {

    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    public Handler handler = new Handler();
    public ForumMenuDialog bottomDialog;
    public PostAdapter postAdapter;
    public FrameLayout webContainer;
    public JsReplyView jsReplyView;
    public ReplyConfig replyConfig;
    public float density;
    public boolean awardShown = false;
    public ImageView collectIcon;
    public ProgressDialog progressDialog;
    public long lastClickTime2 = 0L;
    public long lastClickTime3 = 0L;
    public boolean isDialogShown = false;
    public static final int REQUEST_CODE_CAMERA = 1;
    public static final int REQUEST_CODE_ALBUM = 2;
    public static final int RESULT_TYPE_IMAGE = 1;
    public static final int RESULT_TYPE_VIDEO = 2;
    public static final int RESULT_TYPE_FILE = 3;

    public int doubleClickCount = 0;
    public String content;
    public String title;
    public WapAppInterface wapAppInterface;
    public PostShareDialog shareDialog;
    public boolean isLoading = false;
    public String forumId;
    public String postTitle;
    public String threadId = null;
    public String replyId = "0";
    public int currentUserId;
    public int currentPageIndex;
    public String replyText;
    public String forumName;
    public String replyPid;
    public boolean allowShare = true;
    public boolean isFirstShare = true;
    public String categoryName;
    public int loadState = 0;
    public int collectState;
    public String favoriteId;
    public int collectState2;
    public boolean isCollected;
    public String forumName2;
    public boolean isBackEnabled = true;
    public String appKey;
    public int collectStatus;
    public boolean allowSharePoster = false;
    public int likeStatusCache;
    public ReplyDialog jumpPageDialog;
    public int commentCount2;
    public int currentPage2;
    public int likeStatus = 0;
    public String pageTitle = "";
    public String defaultTitle = "";
    public boolean hasError = false;
    public boolean firstLoad = false;
    public PhotoDialog photoDialog;
    public boolean isCommentLoad = false;
    public boolean canReply = true;

    private void initWebview() {
        webContainer.addView(getIWebview().getIView(), new ViewGroup.LayoutParams(-1, -1));
        webContainer.setVisibility(View.VISIBLE);
        getIWebview().setAcceptThirdPartyCookies(true);

        String rootDomain = ResourceUtil.getString(R.string.site_domain);
        String url1 = "." + rootDomain;
        SystemCookieUtil.syncBBSCookie(this, url1);
        String userAgent = getIWebview().getUserAgentString() + "; " + AppInfo.USER_AGENT_SUFFIX;

        wapAppInterface = new WapAppInterface(this, getIWebview(), appKey);
        if (WebviewTypeUtil.isX5(getIWebview())) {
            WebSettingsUtil.applyX5Settings(getIWebview().getX5WebView());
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
                    .setDebug(AppConfig.isDebug())
                    .setUserAgent(userAgent)
                    .setToken(TokenUtil.getToken())
                    .setAppKey(appKey)
                    .setOrientationMode(getOrientationMode())
                    .setJavaScriptEnabled(true)
                    .setDomStorageEnabled(true)
                    .setOverseasSite(TbsInitHelper.isOverseasSite())
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DensityUtil.dp2px(mContext, 50f)), "QFNew")
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DensityUtil.dp2px(mContext, 50f)), "QFH5")
                    .addJavascriptInterface(wapAppInterface, "QFNewPost")
                    .setScrollChangeListener(new ScrollChangeListener() {
                        @Override
                        public void onScrollChanged(int l, int t, int oldl, int oldt) {
                            if (t <= 1) {
                                SystemPostActivity.setLoading(SystemPostActivity.this, true);
                            } else {
                                SystemPostActivity.setLoading(SystemPostActivity.this, false);
                            }
                            ScrollEventManager.getInstance().onPageScrolled();
                        }
                    })
                    .setX5FileChooserListener(new x5client.X5FileChooserListener() {

                        @Override
                        public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback,
                                                         com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
                            return SystemPostActivity.handleX5FileChooserCompat(SystemPostActivity.this, filePathCallback, fileChooserParams);
                        }
                    })
                    .setX5UrlLoadingListener(new x5client.X5UrlLoadingListener() {
                        @Override
                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s) {
                            return SystemPostActivity.handleUrlOverride(SystemPostActivity.this, s);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, WebResourceRequest webResourceRequest) {
                            return SystemPostActivity.handleX5RequestOverride(SystemPostActivity.this, webResourceRequest);
                        }
                    })
                    .setX5WebCallback(new x5client.X5WebCallback() {
                        @Override
                        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                            LogUtil.e("Debug", "onShowCustomViewX5");
                            SystemPostActivity.setCustomViewCallback(SystemPostActivity.this, customViewCallback);
                            frameFullVideoContent.removeAllViews();
                            frameFullVideoContent.addView(view, 0);
                            frame_full_video.setVisibility(View.VISIBLE);
                            fl_all.setVisibility(View.GONE);
                        }

                        @Override
                        public void onHideCustomView() {
                            LogUtil.e("Debug", "onHideCustomView");
                            if (SystemPostActivity.getCustomViewCallback(SystemPostActivity.this) != null) {
                                SystemPostActivity.getCustomViewCallback(SystemPostActivity.this).onCustomViewHidden();
                                SystemPostActivity.setCustomViewCallback(SystemPostActivity.this, null);
                            }
                            fl_all.setVisibility(View.VISIBLE);
                            frameFullVideoContent.removeAllViews();
                            frame_full_video.setVisibility(View.GONE);
                        }

                        @Override
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);
                            SystemPostActivity.updateLoadProgress(SystemPostActivity.this, newProgress);
                        }

                        @Override
                        public void onJsAlert(String url, String msg, final JsResult result) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SystemPostActivity.getX5AlertContext(SystemPostActivity.this))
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
                            WebViewUtil.handlePermissionRequest(SystemPostActivity.queryContext(SystemPostActivity.this),
                                    new X5PermissionRequest(permissionRequest));
                        }

                        @Override
                        public void onPageStarted(String url, Bitmap favicon) {
                            super.onPageStarted(url, favicon);
                            try {
                                SystemPostActivity.setCollectPending(SystemPostActivity.this, false);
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
                            AlertDialog.Builder builder = new AlertDialog.Builder(SystemPostActivity.getX5SslContext(SystemPostActivity.this));
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sslErrorHandler.proceed();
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
                            SystemPostActivity.reinjectJs(SystemPostActivity.this);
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
            WebSettingsUtil.applySystemSettings(getIWebview().getWebView());
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setDebug(AppConfig.isDebug())
                    .setUserAgent(userAgent)
                    .setToken(TokenUtil.getToken())
                    .setAppKey(appKey)
                    .setOrientationMode(getOrientationMode())
                    .setJavaScriptEnabled(true)
                    .setDomStorageEnabled(true)
                    .setOverseasSite(TbsInitHelper.isOverseasSite())
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DensityUtil.dp2px(mContext, 50f)), "QFNew")
                    .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DensityUtil.dp2px(mContext, 50f)), "QFH5")
                    .addJavascriptInterface(wapAppInterface, "QFNewPost")
                    .setScrollChangeListener(new ScrollChangeListener() {
                        @Override
                        public void onScrollChanged(int l, int t, int oldl, int oldt) {
                            if (t <= 1) {
                                SystemPostActivity.setLoading(SystemPostActivity.this, true);
                            } else {
                                SystemPostActivity.setLoading(SystemPostActivity.this, false);
                            }
                            ScrollEventManager.getInstance().onPageScrolled();
                        }
                    })
                    .setFileChooserListener(new systemclient.FileChooserListener() {
                        @Override
                        public boolean onShowFileChooser(
                                android.webkit.ValueCallback<Uri[]> filePathCallback,
                                WebChromeClient.FileChooserParams fileChooserParams) {
                            return SystemPostActivity.handleFileChooserCompat(SystemPostActivity.this, filePathCallback, fileChooserParams);
                        }
                    })
                    .setUrlLoadingListener(new systemclient.UrlLoadingListener() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            return SystemPostActivity.handleUrlOverride(SystemPostActivity.this, url);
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
                            SystemPostActivity.setSystemCustomViewCallback(SystemPostActivity.this, callback);
                            SystemPostActivity.attachView(SystemPostActivity.this, view);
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
                            SystemPostActivity.updateLoadProgress(SystemPostActivity.this, newProgress);
                        }

                        @Override
                        public void onPermissionRequest(
                                android.webkit.PermissionRequest permissionRequest) {
                            WebViewUtil.handlePermissionRequest(SystemPostActivity.getPermissionContext(SystemPostActivity.this),
                                    new SystemPermissionRequest(permissionRequest));
                        }


                        @Override
                        public void onJsAlert(String url, String msg, final android.webkit.JsResult result) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SystemPostActivity.grabContext(SystemPostActivity.this))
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
                                SystemPostActivity.setCollectPending(SystemPostActivity.this, false);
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
                            SystemPostActivity.reinjectJs(SystemPostActivity.this);
                        }

                        @Override
                        public void onReceivedSslError(
                                android.webkit.SslErrorHandler sslErrorHandler,
                                android.net.http.SslError sslError) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SystemPostActivity.getLikeContext(SystemPostActivity.this));
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    sslErrorHandler.proceed();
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
        getIWebview().getIView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (WebviewTypeUtil.isX5(SystemPostActivity.getWebview(SystemPostActivity.this))) {
                    com.tencent.smtt.sdk.WebView.HitTestResult result = SystemPostActivity.getWebview(SystemPostActivity.this).getHitTestResult2X5();
                    LogUtil.d("长按事件触发,type=====>" + result.getType() + "extra=====>" + result.getExtra());
                    if (result.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.IMAGE_TYPE || result.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        SystemPostActivity.getShareDialog(SystemPostActivity.this).setShareInfo("" + SystemPostActivity.getPostId(SystemPostActivity.this), "" + SystemPostActivity.getPageUrl(SystemPostActivity.this), 0);
                        SystemPostActivity.getShareDialog(SystemPostActivity.this).showImageMenu(result.getExtra());
                    }
                } else {
                    WebView.HitTestResult result = SystemPostActivity.getWebview(SystemPostActivity.this).getHitTestResult2();
                    LogUtil.d("长按事件触发,type=====>" + result.getType() + "extra=====>" + result.getExtra());
                    if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        SystemPostActivity.getShareDialog(SystemPostActivity.this).setShareInfo("" + SystemPostActivity.getPostId(SystemPostActivity.this), "" + SystemPostActivity.getPageUrl(SystemPostActivity.this), 0);
                        SystemPostActivity.getShareDialog(SystemPostActivity.this).showImageMenu(result.getExtra());
                    }
                }

                return false;
            }
        });
        getIWebview().getIView().setDrawingCacheEnabled(true);
        initSettingsAndLoad();

    }

    private static boolean isHttpUri(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    public static void setLastClickTime2(SystemPostActivity activity, long value) {
        activity.lastClickTime2 = value;
    }

    public static void runInitWebview(SystemPostActivity activity) {
        activity.initWebview();
    }

    public static Context getContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getReplyPid(SystemPostActivity activity) {
        return activity.replyPid;
    }

    public static void setLoadingFlag(SystemPostActivity activity, boolean value) {
        activity.isLoading = value;
    }

    public static void runResetWebState(SystemPostActivity activity) {
        activity.resetWebState();
    }

    public static Context getActivityContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getCollectState(SystemPostActivity activity) {
        return activity.collectState;
    }

    public static void setDialogShown(SystemPostActivity activity, boolean value) {
        activity.isDialogShown = value;
    }

    public static void runUpdateViews(SystemPostActivity activity) {
        activity.updateViews();
    }

    public static Context getHostContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getDoubleClickCount(SystemPostActivity activity) {
        return activity.doubleClickCount;
    }

    public static void setCollected(SystemPostActivity activity, boolean value) {
        activity.isCollected = value;
    }

    public static void runUpdateState(SystemPostActivity activity, int first, int second) {
        activity.updateState(first, second);
    }

    public static Context getOwnerContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static ReplyConfig getReplyConfig(SystemPostActivity activity) {
        return activity.replyConfig;
    }

    public static void setCurrentPage2(SystemPostActivity activity, int value) {
        activity.currentPage2 = value;
    }

    public static void runLikePost(SystemPostActivity activity, String postId) {
        activity.likePost(postId);
    }

    public static Context getPageContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static ProgressDialog getProgressDialog(SystemPostActivity activity) {
        return activity.progressDialog;
    }

    public static void setCommentCount2(SystemPostActivity activity, int value) {
        activity.commentCount2 = value;
    }

    public static void runResetPageState(SystemPostActivity activity) {
        activity.resetPageState();
    }

    public static Context getScreenContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getForumName(SystemPostActivity activity) {
        return activity.forumName;
    }

    public static void setLoadState(SystemPostActivity activity, int value) {
        activity.loadState = value;
    }

    public static void hideSystemCustomView(SystemPostActivity activity) {
        activity.hideCustomView();
    }

    public static Context getPermissionContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getCurrentUserId(SystemPostActivity activity) {
        return activity.currentUserId;
    }

    public static void setAllowSharePoster(SystemPostActivity activity, boolean value) {
        activity.allowSharePoster = value;
    }

    public static void runApplyParams(SystemPostActivity activity, Params params) {
        activity.applyParams(params);
    }

    public static Context getViewContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static long getLastClickTime2(SystemPostActivity activity) {
        return activity.lastClickTime2;
    }

}
