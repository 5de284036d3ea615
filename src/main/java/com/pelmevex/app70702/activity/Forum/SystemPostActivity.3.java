package com.pelmevex.app70702.activity.Forum;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.js.WapAppInterface;
import com.pelmevex.app70702.util.CacheCleaner;
import com.pelmevex.app70702.wedgit.PostAwardTip;
import com.pelmevex.app70702.wedgit.PostBottomRedPacket;
import com.pelmevex.app70702.wedgit.dialog.PhotoDialog;
import com.pelmevex.app70702.wedgit.dialog.LoadingDialog;
import com.pelmevex.app70702.wedgit.dialog.ForumMenuDialog;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.WxParams;
import com.cyrofen.base.entity.forum.Params;
import com.cyrofen.base.entity.forum.PostData;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.wedgit.JsReplyView;
import com.cyrofen.base.wedgit.custom.ReplyConfig;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.Logger;

import java.util.HashMap;
import java.util.Map;

import api.ApiClient;
import config.AppConfig;
import device.DeviceInfo;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import net.ServerUrl;
import prefs.PreferenceStore;
import screenshot.ScreenShotListener;
import service.ThumbsUpApi;
import share.SharePanel;
import user.UserManager;
import webview.WebViewWrapper;
import webview.WebviewHost;

public class SystemPostActivity extends BaseActivity {

    public static boolean hasShowPraise = false;
    public static boolean hasShowShareIcon = false;

    public String postTitle;

    public String content;

    public int awardCount;

    public boolean isCollectPending;

    public String forumName;

    public String contentUrl;

    public WebviewHost webviewHost;
    public ViewStub videoStub;
    public WebView webView;

    public ScreenShotListener replyListHelper;

    public ForumMenuDialog bottomDialog;
    public ImageView collectIcon;
    public FrameLayout webContainer;
    public WapAppInterface wapAppInterface;
    public LoadingDialog shareDialog;

    public String replyPid;
    public String authorName;

    public int screenWidth;
    public int screenHeight;

    @BindView(R.id.icon_share)
    RelativeLayout icon_share;

    @BindView(R.id.imv_collect)
    ImageView imvCollect;

    @BindView(R.id.imv_red_packet)
    ImageView imvRedPacket;

    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;

    public float density;
    public PhotoDialog photoDialog;
    public String forumTitle;

    @BindView(R.id.ll_say_post)
    RLinearLayout llWriteComment;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    public int pageIndex;
    public String forumName2;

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

    public int currentUserId;
    public int isRedPacket;
    public long lastClickTime;

    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;

    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;

    public int collectState2;
    public WebChromeClient.CustomViewCallback customViewCallback;

    @BindView(R.id.share_tip)
    PostAwardTip share_tip;

    public String shareFailedTag;
    public IX5WebChromeClient.CustomViewCallback x5CustomViewCallback;

    @BindView(R.id.tv_say_post)
    TextView tvWriteComment;

    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;

    public JsReplyView jsReplyView;
    public String forumIndex2;
    public ReplyConfig replyConfig;
    public String favoriteId;
    public SharePanel sharePanel;
    public int isPingCache;
    public WxParams wxParams;

    public String threadId = null;
    public String replyId = "0";

    public boolean isLoading = false;

    public int forumIndex = 0;

    public boolean allowSharePoster = true;

    public String replyContent = "";

    public boolean firstLoad = false;

    public boolean hasPendingPraise = false;

    public boolean isDialogShown = false;

    public boolean allowShare = true;

    public boolean isFirstShare = true;

    public boolean hasPreloadedInspire = false;

    public int loadState = 0;

    public int pageLimit = 2;

    public int pendingPage = 0;

    public int sortType = 1;

    public int pageNum = 1;

    public Handler handler = new Handler();

    public long lastClickTime2 = 0L;

    public int likeStatusCache = 0;

    public boolean hasShownTip = false;

    public boolean isEmpty = false;

    public long enterTime = 0L;

    public boolean hasLoadedOnce = false;

    public boolean isReplying = false;


    /**
     * Requests the post detail and fills the page from it. The spinner shows only on the first
     * call, because allowShare starts true and is cleared here. Retries and later reloads run with
     * no spinner.
     */
    private void loadPost() {
        try {
            // allowShare works as a first-load flag here. It is set to false once the spinner has
            // shown, so this branch runs at most once per activity.
            if (allowShare) {
                if (mLoadingView != null) {
                    mLoadingView.showLoading(true);
                }
                allowShare = false;
            }
            // Any encrypt type other than 0 counts as encrypted and is sent as 1. A value of 0 is
            // sent as 0.
            boolean isEncrypt = AppConfig.getInstance().getEncryptType() != 0;
            Map<String, String> map = new HashMap<>();
            map.put("screen-width", DeviceInfo.screenWidth);
            // Everything below runs later in the callback. The surrounding try only covers
            // building and enqueueing the request, not the handlers.
            ApiClient.getInstance().create(ThumbsUpApi.class).getPostDetail(map, this.threadId, sortType, loadState, pendingPage, pageLimit, isEncrypt ? 1 : 0, replyId, likeStatusCache).enqueue(new QfCallback<BaseEntity<PostData>>() {
                @Override
                public void onAfter() {
                }

                @Override
                public void onFail(retrofit2.Call<BaseEntity<PostData>> call, Throwable t, int errorType) {
                    // Failure and other-return cases both show the failed state with a retry hook.
                    // Only this is done if the loading view exists.
                    if (SystemPostActivity.getFailLoadingView(SystemPostActivity.this) != null) {
                        SystemPostActivity.getFailDismissLoadingView(SystemPostActivity.this).dismissLoadingView();
                        SystemPostActivity.getFailErrorLoadingView(SystemPostActivity.this).showFailed(errorType);
                        SystemPostActivity.getFailRetryLoadingView(SystemPostActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Retry calls loadPost again. allowShare is already false by then,
                                // so no spinner appears, only the request.
                                SystemPostActivity.invokeLoadPost(SystemPostActivity.this);
                            }
                        });
                    }
                }

                @Override
                public void onOtherRet(BaseEntity<PostData> postDataBaseEntity, int errorType) {
                    // This matches onFail. A response the server rejects is handled the same as a
                    // transport failure.
                    if (SystemPostActivity.getOtherRetLoadingView(SystemPostActivity.this) != null) {
                        SystemPostActivity.getOtherRetDismissLoadingView(SystemPostActivity.this).dismissLoadingView();
                        SystemPostActivity.getOtherRetErrorLoadingView(SystemPostActivity.this).showFailed(errorType);
                        SystemPostActivity.getOtherRetRetryLoadingView(SystemPostActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SystemPostActivity.invokeLoadPost(SystemPostActivity.this);
                            }
                        });
                    }

                }

                @Override
                public void onSuc(BaseEntity<PostData> data) {

                    // The spinner is dismissed before the body is checked. An empty body still
                    // clears it but leaves the rest of the page untouched.
                    if (SystemPostActivity.getSucLoadingView(SystemPostActivity.this) != null) {
                        SystemPostActivity.getSucDismissLoadingView(SystemPostActivity.this).dismissLoadingView();
                    }
                    // If the HTML body is empty, none of the post parameters are applied. Only the
                    // log and the reply view refresh at the end run.
                    if (!TextUtils.isEmpty(data.getData().getData())) {
                        if (webContainer == null) {
                            // With no web container, the whole handler exits here. This also skips
                            // the final toUpdateReplyView call.
                            return;
                        }
                        String baseUrl = AppConfig.getInstance().getWebBaseUrl();
                        // When no web base URL is configured, the HTML resolves its relative links
                        // against the server base with "v5_0/" appended.
                        if (TextUtils.isEmpty(baseUrl)) {
                            SystemPostActivity.getWebViewWrapper(SystemPostActivity.this).loadDataWithBaseURL(ServerUrl.BASE_URL + "v5_0/", "" + data.getData().getData(), "text/html", "utf-8", null);
                        } else {
                            SystemPostActivity.getWebViewWrapper(SystemPostActivity.this).loadDataWithBaseURL(baseUrl, "" + data.getData().getData(), "text/html", "utf-8", null);
                        }
                        Params params = data.getData().getParams();
                        SystemPostActivity.setRetweet(SystemPostActivity.this, params.getRetweet());
                        // A deleted post (is_delete 1) hides share, collect and the bottom bar.
                        // None of the post fields below are copied, so earlier values stay.
                        if (params.getIs_delete() == 1) {
                            icon_share.setVisibility(View.GONE);
                            rlCollect.setVisibility(View.GONE);
                            ll_bottom.setVisibility(View.GONE);
                        } else {
                            rlCollect.setVisibility(View.VISIBLE);
                            ll_bottom.setVisibility(View.VISIBLE);
                            // The setters run first because the later checks read these stored
                            // values back, such as share URL, total replies, is-ping and author
                            // id.
                            SystemPostActivity.setThreadId(SystemPostActivity.this, "" + params.getTid());
                            SystemPostActivity.setFid(SystemPostActivity.this, params.getFid());
                            SystemPostActivity.setAnonymous(SystemPostActivity.this, params.getIs_anonymous());
                            SystemPostActivity.getWapAppInterface(SystemPostActivity.this).setFid(SystemPostActivity.getFid(SystemPostActivity.this));
                            SystemPostActivity.setAuthorId(SystemPostActivity.this, params.getTouid());
                            SystemPostActivity.getWapAppInterface(SystemPostActivity.this).setAuthorId(SystemPostActivity.getAuthorId(SystemPostActivity.this));
                            SystemPostActivity.getWapAppInterface(SystemPostActivity.this).setAnonymous(SystemPostActivity.getAnonymous(SystemPostActivity.this));
                            SystemPostActivity.getWapAppInterface(SystemPostActivity.this).setTid(params.getTid());
                            SystemPostActivity.setThreadTitle(SystemPostActivity.this, params.getThreadTitle());
                            SystemPostActivity.setIsPing(SystemPostActivity.this, params.getIsping());
                            SystemPostActivity.getMenuDialog(SystemPostActivity.this).updatePing(SystemPostActivity.getIsPing(SystemPostActivity.this));
                            SystemPostActivity.setIsFavor(SystemPostActivity.this, params.getIsfavor());
                            SystemPostActivity.setShareUrl(SystemPostActivity.this, params.getSharelink());
                            SystemPostActivity.setShareImage(SystemPostActivity.this, params.getShareimg());
                            SystemPostActivity.setShareTitle(SystemPostActivity.this, params.getShareTitle());
                            SystemPostActivity.setShareContent(SystemPostActivity.this, params.getSharecontent());
                            SystemPostActivity.setWxMiniProgram(SystemPostActivity.this, params.getWxMiniProgram());
                            SystemPostActivity.setReplies(SystemPostActivity.this, "" + params.getReplies());
                            SystemPostActivity.setTotalReplies(SystemPostActivity.this, params.getTotalReplies());
                            SystemPostActivity.setTotalPages(SystemPostActivity.this, params.getTotalpages());
                            SystemPostActivity.setCanDelete(SystemPostActivity.this, params.getIs_can_del());
                            SystemPostActivity.setPackageId(SystemPostActivity.this, params.getPackage_id());
                            SystemPostActivity.setPackageStatus(SystemPostActivity.this, params.getPackage_status());
                            SystemPostActivity.setDirect(SystemPostActivity.this, params.getDirect());
                            SystemPostActivity.setAllowEditUrl(SystemPostActivity.this, params.getAllow_edit_url());
                            SystemPostActivity.setAuthor(SystemPostActivity.this, params.getAuthor());
                            SystemPostActivity.setSharePosterUrl(SystemPostActivity.this, params.getShare_poster_url());
                            SystemPostActivity.setHotPings(SystemPostActivity.this, params.getIs_hot_pings());
                            SystemPostActivity.setHidePoster(SystemPostActivity.this, params.getIs_hide_poster());
                            SystemPostActivity.setHidePosterContent(SystemPostActivity.this, params.getIs_hide_poster_content());

                            // The share icon shows when ifcheck is 1. Otherwise it shows only if a
                            // share link came back.
                            if (params.getIfcheck() == 1) {
                                icon_share.setVisibility(View.VISIBLE);
                            } else {
                                if (!TextUtils.isEmpty(SystemPostActivity.getShareUrl(SystemPostActivity.this))) {
                                    icon_share.setVisibility(View.VISIBLE);
                                } else {
                                    icon_share.setVisibility(View.GONE);
                                }

                            }

                            // This runs after the share visibility is decided and before the reply
                            // and like counts. It receives the same params object.
                            SystemPostActivity.applyPostParams(SystemPostActivity.this, params);

                            // A total reply count of 0 hides the badge with INVISIBLE rather than
                            // GONE, so the layout keeps its space.
                            if (SystemPostActivity.getTotalReplies(SystemPostActivity.this) == 0) {
                                tv_reply_num.setVisibility(View.INVISIBLE);
                            } else {
                                tv_reply_num.setVisibility(View.VISIBLE);
                                tv_reply_num.setText(SystemPostActivity.formatText(SystemPostActivity.this, String.valueOf(SystemPostActivity.getTotalReplies(SystemPostActivity.this))));
                                SystemPostActivity.toUpdateReplyView(SystemPostActivity.this);
                            }

                            // A like count of 0 removes the badge completely with GONE.
                            if (params.getPingnum() == 0) {
                                post_zan_num.setVisibility(View.GONE);
                            } else {
                                post_zan_num.setVisibility(View.VISIBLE);
                                post_zan_num.setText(SystemPostActivity.formatText(SystemPostActivity.this, "" + params.getPingnum()));
                                SystemPostActivity.toUpdateReplyView(SystemPostActivity.this);
                            }

                            Logger.e("Client_get_paramsEvent", "totalPages==>" + SystemPostActivity.getTotalPages(SystemPostActivity.this));
                            // Is-ping 1 gives the tinted selected icon and 0 the plain unselected
                            // one. Any other value leaves the current icon as it is.
                            if (SystemPostActivity.getIsPing(SystemPostActivity.this) == 1) {
                                collectIcon.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getLikeSelectedContext(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(SystemPostActivity.getLikeColorContext(SystemPostActivity.this))));
                            } else if (SystemPostActivity.getIsPing(SystemPostActivity.this) == 0) {
                                collectIcon.setImageResource(R.mipmap.ic_forum_like_unselected);
                            }

                            SystemPostActivity.updateSeekBarSize(SystemPostActivity.this, SystemPostActivity.getTotalPages(SystemPostActivity.this), SystemPostActivity.getCurrentPage(SystemPostActivity.this));
                            if (SystemPostActivity.getIsFavor(SystemPostActivity.this) == 1) {
                                imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getCollectSelectedContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(SystemPostActivity.getCollectColorContext(SystemPostActivity.this))));
                            } else {
                                imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getCollectUnselectedContext(SystemPostActivity.this), R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(SystemPostActivity.getCollectGrayContext(SystemPostActivity.this), R.color.color_666666)));

                            }

                            // The author id is stored on every successful load of a non-deleted
                            // post, overwriting the one from the previous post viewed.
                            PreferenceStore.getInstance().putInt("author_id", SystemPostActivity.getAuthorId(SystemPostActivity.this));
                            /**作者本人查看时，分享处出现小红点**/
                            if (UserManager.getInstance().isLogin() && SystemPostActivity.getAuthorId(SystemPostActivity.this) == UserManager.getInstance().getUid() && AppConfig.getInstance().getShareRedPointOpen() == 1) {
                                // The red dot on share appears only when all of these hold: the
                                // viewer is logged in and is the author, the config switch is 1,
                                // the dot has never been clicked, and the post is not anonymous.
                                boolean hasClicked = PreferenceStore.getInstance().getBoolean("forum_has_show_share_red_point", false);
                                if (!hasClicked && SystemPostActivity.getAnonymous(SystemPostActivity.this) == 0) {
                                    imvShareNew.setVisibility(View.VISIBLE);
                                } else {
                                    imvShareNew.setVisibility(View.GONE);
                                }
                            } else {
                                imvShareNew.setVisibility(View.GONE);
                            }

                            // Red packet type 0 means no red packet UI. Type 2 shows the empty
                            // packet icon and no tip. Type 1 shows the active icon and may show
                            // the "share for red packet" tip.
                            if (SystemPostActivity.getRedPacketType(SystemPostActivity.this) != 0) {
                                if (SystemPostActivity.getRedPacketType(SystemPostActivity.this) == 2) {
                                    share_tip.setVisibility(View.GONE);
                                    // share_help_num must be a decimal integer string. A non-zero
                                    // count replaces the packet icon with the number, and empty or
                                    // "0" shows the icon.
                                    if (!StringUtils.isEmpty(params.getShare_help_num()) && Integer.valueOf(params.getShare_help_num()) != 0) {
                                        post_share_num.setVisibility(View.VISIBLE);
                                        imvRedPacket.setVisibility(View.GONE);
                                        post_share_num.setText(SystemPostActivity.formatText(SystemPostActivity.this, params.getShare_help_num()));
                                    } else {
                                        imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet_empty);
                                        imvRedPacket.setVisibility(View.VISIBLE);
                                        post_share_num.setVisibility(View.GONE);
                                    }
                                } else if (SystemPostActivity.getRedPacketType(SystemPostActivity.this) == 1) {
                                    // hasShowShareIcon is static, so the tip shows at most once
                                    // per process across all post pages, not once per page. The
                                    // hide-promotion switch suppresses it too.
                                    if (!hasShowShareIcon && AppConfig.getInstance().getHidePromotion() == 0) {
                                        share_tip.setVisibility(View.VISIBLE);
                                        share_tip.setText("分享领红包");
                                        // The tip hides itself after 5000 ms through the activity
                                        // handler.
                                        SystemPostActivity.getHandler(SystemPostActivity.this).postDelayed(new Runnable() {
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
                                        post_share_num.setText(SystemPostActivity.formatText(SystemPostActivity.this, params.getShare_help_num()));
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
                                    post_share_num.setText(SystemPostActivity.formatText(SystemPostActivity.this, params.getShare_help_num()));
                                } else {
                                    post_share_num.setVisibility(View.GONE);
                                }
                                share_tip.setVisibility(View.GONE);
                            }
                            // package_open 1 sets isEmpty to true, and any other value sets it to
                            // false.
                            if (params.package_open == 1) {
                                isEmpty = true;
                            } else {
                                isEmpty = false;
                            }

                            // The title bar is shown only when ifcheck is 0 and a share link
                            // exists. This is narrower than the share icon rule above, which also
                            // shows the icon when ifcheck is 1.
                            if (params.getIfcheck() == 0 && !TextUtils.isEmpty(SystemPostActivity.getShareUrl(SystemPostActivity.this))) {
                                SystemPostActivity.setShowTitleBar(SystemPostActivity.this, true);
                            } else {
                                SystemPostActivity.setShowTitleBar(SystemPostActivity.this, false);
                            }
                            SystemPostActivity.refreshTitleBar(SystemPostActivity.this);
                            // Float frame, task info and the praise tip all sit behind the same
                            // hide-promotion switch as the share tip.
                            if (AppConfig.getInstance().getHidePromotion() == 0) {
                                postBottomRedPacket.showFloatFrame(params.getShow_float_frame(), params.getFloat_frame_icon(), params.getFloat_frame_direct());
                                if (params.getTask_reply_info() != null) {
                                    postBottomRedPacket.setTaskReplyInfo(params.getTask_reply_info());
                                    postBottomRedPacket.updateTaskView(params.getTask_reply_info());
                                    // The praise tip shows only when the share tip is not visible,
                                    // so the two never appear together. This depends on share_tip
                                    // being set earlier in this handler. hasShowPraise is static,
                                    // so the tip shows once per process.
                                    if (params.getTask_reply_info().ping_open == 1 && share_tip.getVisibility() != View.VISIBLE && !hasShowPraise) {
                                        praise_tip.setText("点赞有礼");
                                        praise_tip.setVisibility(View.VISIBLE);
                                        SystemPostActivity.getHandler(SystemPostActivity.this).postDelayed(new Runnable() {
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
                            // The post id is parsed as an integer here. Any exception from parsing
                            // or handling is caught, so the remaining UI updates still run.
                            try {
                                CacheCleaner.getInstance().handle(1, Integer.valueOf(SystemPostActivity.getPostId(SystemPostActivity.this)), SystemPostActivity.getFid(SystemPostActivity.this));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (params.getAllow_like() == 1) {
                                rl_forum_detail_like.setVisibility(View.VISIBLE);
                            } else {
                                rl_forum_detail_like.setVisibility(View.GONE);
                            }
                            // When replies are closed, the comment entry is disabled and shows the
                            // configured disabled hint. When they are open, an empty configured
                            // hint falls back to the built-in text.
                            if (params.getAllow_reply() == 1) {
                                post_comment.setVisibility(View.VISIBLE);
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

                        // This sits outside the deleted-post branch, so it also runs for deleted
                        // posts. It uses the share URL left over from any earlier load.
                        if (params.getIfcheck() == 1) {
                            post_share.setVisibility(View.VISIBLE);
                        } else {
                            if (!TextUtils.isEmpty(SystemPostActivity.getShareUrl(SystemPostActivity.this))) {
                                post_share.setVisibility(View.VISIBLE);
                            } else {
                                post_share.setVisibility(View.GONE);
                            }
                        }
                    }
                    Logger.e("onResponse", data.getData().getData() + "");
                    // This runs on every success where the handler was not exited early, including
                    // when the body is empty.
                    SystemPostActivity.toUpdateReplyView(SystemPostActivity.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Static accessors used by inner classes and callbacks
    public static boolean getHasLoadedOnce(SystemPostActivity activity) {
        return activity.hasLoadedOnce;
    }

    public static boolean callHandleResourceRequest(SystemPostActivity activity, WebResourceRequest request) {
        return activity.handleResourceRequest(request);
    }

    /**
     * Both this and getHostContext return the same mContext.
     */
    public static Context getActivityContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static WxParams getWxParams(SystemPostActivity activity) {
        return activity.wxParams;
    }

    public static boolean callAfterShouldOverrideUrlLoading(SystemPostActivity activity, String url) {
        return activity.afterShouldOverrideUrlLoading(url);
    }

    public static Context getHostContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static IX5WebChromeClient.CustomViewCallback getX5CustomViewCallback(SystemPostActivity activity) {
        return activity.x5CustomViewCallback;
    }

}
