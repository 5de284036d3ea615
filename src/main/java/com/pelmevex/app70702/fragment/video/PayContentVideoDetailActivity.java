/*
 * Shows a paid-content video page: a player at the top, then info-flow modules and comment
 * sections in a paged RecyclerView, with like, comment, reply and share actions. init wires the
 * views and listeners, then getData fetches the first page; the first head module becomes the
 * video info that bindVideoInfo shows, and hot replies and the feed follow, each behind an added
 * title row. The paging state (page, cursor, hasMore, loading) is shared by getData, the scroll
 * loader and the footer clicks. Replies come from a VideoCommentView whose listener updates the
 * list and counters in place. On back press the current video info goes to a static callback set
 * by the launcher.
 */
package com.pelmevex.app70702.fragment.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.delegateadapter.PayContentVideoDetailAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.pelmevex.app70702.util.ActivityNavigator;
import com.pelmevex.app70702.wedgit.playvideo.ContentPayVideoPlayView;
import com.pelmevex.app70702.wedgit.playvideo.WebViewPlayView;
import com.pelmevex.app70702.wedgit.video.VideoCommentAdapter;
import com.pelmevex.app70702.base.module.BaseQfDelegateAdapter;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.PraiseResult;
import com.pelmevex.app70702.event.pai.ReplyInfoEvent;
import com.pelmevex.app70702.entity.forum.ForumPlateShareEntity;
import com.cyrofen.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowVideoEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app70702.entity.pai.newpai.PaiReplyCallBackEntity;
import com.pelmevex.app70702.entity.pai.newpai.PaiReplyEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.DrawableTintUtil;
import com.pelmevex.app70702.util.FaceAuthLimitUtil;
import com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.pelmevex.app70702.wedgit.video.VideoCommentView;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.ThreadUtil;

import api.ApiClient;

import com.wangjing.imageloader.ImageLoader;
import com.wangjing.imageloader.ImageOptions;

import com.pelmevex.app70702.base.retrofit.QfCallback;

import com.pelmevex.app70702.wedgit.dialog.ShareDialog;

import user.UserManager;

import listener.NoDoubleClickListener;

import loadmore.LoadMoreCallback;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import service.VideoService;

import callback.DataCallback;

import retrofit2.Call;

public class PayContentVideoDetailActivity extends BaseActivity {
    public TextView titleText;
    public TextView viewCountText;
    public TextView descriptionText;
    public TextView commentNumText;
    public TextView bottomCommentNumText;
    public TextView praiseNumText;
    public ContentPayVideoPlayView playView;
    public WebViewPlayView webPlayView;
    public LinearLayout commentLayout;
    public LinearLayout praiseLayout;
    public RelativeLayout bottomPraiseLayout;
    public ImageView praiseIcon;
    public ImageView bottomPraiseIcon;
    public String videoId;
    public RecyclerView recyclerView;
    public RLinearLayout commentBar;
    public RelativeLayout commentIconLayout;
    public RelativeLayout shareLayout;
    /**
     * Holds the single delayed play report posted by scheduleHeartbeat; it stays null when the
     * user is not logged in.
     */
    public Runnable refreshRunnable;
    public ShareDialog shareDialog;
    /**
     * Tinted "liked" icon, built on first use by updatePraiseView and then reused for both praise
     * icons.
     */
    public Drawable praiseDrawable;
    public RImageView avatarView;
    public PayContentVideoDetailAdapter adapter;
    /**
     * Set by bindVideoInfo from the first page's head module; until then it is null, which is also
     * what onBackPressed would pass to the callback.
     */
    public ContentPayVideoInfo videoInfo;

    /**
     * Set by getData and cleared in its onAfter; the scroll loader reads it so that no second
     * request starts while one is running.
     */
    public boolean loading = false;
    public boolean hasMore = true;
    public String cursor = "0"; // 游标
    public long currentProgress; // 继续播放进度
    public boolean needCallBack = false; // 是否需要回调
    /**
     * Stays 1 until a first response brings a non-empty feed; getData and showLoadError use page
     * == 1 to tell the first load from later pages.
     */
    public int page = 1;
    public VideoCommentView commentView;
    /**
     * Static, so it is shared by every instance: the five-argument naveToActivity sets it, and
     * onBackPressed uses it once and then clears it.
     */
    public static DataCallback<ContentPayVideoInfo> callBack;
    public ForumPlateShareEntity shareEntity;

    /**
     * Opens the page with only a video id, so currentProgress defaults to 0 and no callback is
     * made on exit.
     */
    public static void naveToActivity(Context mContext, String videoId) {
        Intent intent = new Intent(mContext, PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        mContext.startActivity(intent);
    }

    /**
     * Stores the callback in the static field before starting the activity, since a callback
     * object cannot travel in the Intent; the progress and the flag go in as extras.
     */
    public static void naveToActivity(Context mContext, String videoId, long currentProgress, boolean needCallBack, DataCallback<ContentPayVideoInfo> callBack) {
        Intent intent = new Intent(mContext, PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("currentProgress", currentProgress);
        intent.putExtra("needCallBack", needCallBack);
        PayContentVideoDetailActivity.callBack = callBack;
        mContext.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_view);

        // Registers only once, so a repeated init does not register the same subscriber twice;
        // onDestroy undoes it.
        if(!MyApplication.getBus().isRegistered(this)){
            MyApplication.getBus().register(this);
        }
        // videoId is later passed to Integer.valueOf for likes, play reports and replies, so it
        // has to be a numeric string.
        videoId = getIntent().getStringExtra("videoId");
        currentProgress = getIntent().getLongExtra("currentProgress", 0);
        needCallBack = getIntent().getBooleanExtra("needCallBack", false);
        titleText = findViewById(R.id.tv_title);
        viewCountText = findViewById(R.id.tv_view_count);
        descriptionText = findViewById(R.id.tv_jianjian_title);
        commentNumText = findViewById(R.id.tv_comment_number);
        praiseNumText = findViewById(R.id.tv_praise_number);
        playView = findViewById(R.id.play_video);
        webPlayView = findViewById(R.id.web_play_view);
        commentLayout = findViewById(R.id.ll_comment);
        praiseLayout = findViewById(R.id.ll_praise);
        bottomPraiseLayout = findViewById(R.id.rl_bottom_praise);
        praiseIcon = findViewById(R.id.iv_praise);
        bottomPraiseIcon = findViewById(R.id.iv_bottom_praise);
        recyclerView = findViewById(R.id.rv_list);
        commentBar = findViewById(R.id.rl_comment);
        commentIconLayout = findViewById(R.id.rl_comment_icon);
        bottomCommentNumText = findViewById(R.id.tv_bottom_comments_num);
        shareLayout = findViewById(R.id.rl_share);
        avatarView = findViewById(R.id.iv_avatar);
        // Loads the logged-in user's avatar into the comment bar as a 200x200 circle, with the
        // default avatar as the placeholder and on error.
        ImageLoader.INSTANCE.loadImage(avatarView, UserManager.getInstance().getAvatar(), ImageOptions.Companion.newBuilder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).resize(200, 200).circle(true).build());
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemAnimator() != null) {
            // A zero change duration makes item updates redraw in place, without RecyclerView's
            // default cross-fade.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        // The adapter gets the shared view pool and the VirtualLayoutManager, which lets it lay
        // out the mixed module types, and it gets the videoId.
        adapter = new PayContentVideoDetailAdapter(this, recyclerView.getRecycledViewPool(), layoutManager, videoId);
        recyclerView.setAdapter(adapter);
        adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int state) {
                // State 1106 is the footer state that showLoadError sets after a later page fails,
                // so clicking it requests the same cursor again.
                if (state == 1106) {
                    getData();
                } else if (state == 1109) {
                    // Resets paging to the first page: page 1, cursor "0" and an empty adapter, so
                    // the next response goes through the page-1 branch and rebuilds the head, hot
                    // replies and feed.
                    PayContentVideoDetailActivity.this.page = 1;
                    cursor = "0";
                    adapter.cleanDataWithNotify();
                    getData();
                    mLoadingView.showLoading();
                } else if (state == 1108) {
                    showBottomReplyView();
                }
            }
        });

        // The scroll loader asks isLoading and hasMore before it calls onLoadMore, so no further
        // request is made while loading is true or after a response ended paging.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreCallback() {
            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public int getPreloadOffset() {
                return 0;
            }

            @Override
            public boolean isRefreshing() {
                return false;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public void onLoadMore() {
                // Switches the footer to 1103 before the request starts; getData then replaces it
                // with the success or error state.
                adapter.setFooterState(1103);
                getData();
            }
        }));
        commentBar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showBottomReplyView();
            }
        });
        commentIconLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                adapter.scrollToComments();
            }
        });
        // Shows the full-page loader for the first request; onSuc dismisses it, and showLoadError
        // turns it into the failed view.
        mLoadingView.showLoading(true);
        getData();
        // Runs after getData is started, and only posts a report when a user is logged in.
        scheduleHeartbeat();
    }

    @Override
    public void onBackPressed() {
        // While the native player is showing and not in normal-screen mode, back first forces
        // portrait and leaves full screen instead of closing the page.
        if (playView.getVisibility() == View.VISIBLE) {
            if (!playView.isNormalScreen()) {
                ActivityUtil.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                playView.exitFullScreen();
            } else {
                super.onBackPressed();
                // The callback fires only when the launcher passed needCallBack=true; it is
                // cleared afterwards so that a later page does not reuse a stale listener.
                if (PayContentVideoDetailActivity.callBack != null && needCallBack) {
                    PayContentVideoDetailActivity.callBack.getData(videoInfo);
                    PayContentVideoDetailActivity.callBack = null;
                }
            }
        } else {
            super.onBackPressed();
            if (PayContentVideoDetailActivity.callBack != null && needCallBack) {
                PayContentVideoDetailActivity.callBack.getData(videoInfo);
                PayContentVideoDetailActivity.callBack = null;
            }
        }
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Requests the detail for videoId at the current cursor; the page-1 branch builds the whole
     * screen, and later pages only append feed items. Example: a first response with a five-item
     * feed adds a title row plus the five items, sets the footer to 1104, raises page to 2 and
     * stores the returned cursor, which the next scroll load sends.
     */
    private void getData() {
        this.loading = true;
        ApiClient.getInstance().create(VideoService.class).getVideoDetail(videoId, cursor).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable err, int type) {
                showLoadError(type);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> result, int type) {
                showLoadError(type);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> result) {
                mLoadingView.dismissLoadingView();
                if (page == 1) {
                    // The first head item carries the video itself; it is converted and bound,
                    // then removed so that the adapter only gets the remaining modules.
                    List<ModuleItemEntity> dataList = result.getData().getHead();
                    if (dataList.size() > 0) {
                        InfoFlowVideoEntity videoEntity = getInfoFlowEntity(dataList.get(0).getData(), InfoFlowVideoEntity.class);
                        bindVideoInfo(videoEntity);
                        dataList.remove(0);
                    }
                    adapter.addData(dataList);
                    // Hot replies live under ext and may be missing; a null ext or an empty list
                    // skips the section.
                    List<ModuleItemEntity> dataList2 = result.getData().getExt() != null ? result.getData().getExt().getHot_reply() : null;
                    if (dataList2 != null && dataList2.size() > 0) {
                        ModuleItemEntity itemEntity = new ModuleItemEntity();
                        itemEntity.setLine(0);
                        // Rows of type 999999 carry an InfoFlowTitleModelEntity; one is placed in
                        // front of the hot replies as their heading.
                        itemEntity.setType(999999);
                        InfoFlowTitleModelEntity title = new InfoFlowTitleModelEntity();
                        title.title = "热门评论";
                        itemEntity.setData(title);
                        // The title row goes in at index 0, so it sits just above the replies it
                        // heads in the same addData call.
                        dataList2.add(0, itemEntity);
                        adapter.addData(dataList2);
                    }
                    List<ModuleItemEntity> dataList3 = result.getData().getFeed();
                    if (dataList3 != null && dataList3.size() > 0) {
                        ModuleItemEntity itemEntity2 = new ModuleItemEntity();
                        itemEntity2.setLine(0);
                        itemEntity2.setType(999999);
                        InfoFlowTitleModelEntity title2 = new InfoFlowTitleModelEntity();
                        title2.title = "全部评论";
                        itemEntity2.setData(title2);
                        dataList3.add(0, itemEntity2);
                        adapter.addData(dataList3);
                        adapter.setFooterState(1104);
                        page++;
                        // Paging goes on only when the first page had feed items; otherwise
                        // hasMore is false and the footer becomes 1108, which opens the reply box
                        // when clicked.
                        hasMore = true;
                    } else {
                        adapter.setFooterState(1108);
                        hasMore = false;
                    }
                    // The share entry comes only with the first page; the share listeners on both
                    // players and on the bottom bar are installed only when it is non-null, so
                    // showShareDialog always runs with shareEntity set.
                    if (result.getData().getExt() != null) {
                        shareEntity = result.getData().getExt().getShare();
                        if (shareEntity != null) {
                            // 显示分享按钮
                            playView.setShareIconVisiable(new DataCallback() {
                                @Override
                                public void getData(Object data) {
                                    showShareDialog();
                                }
                            });
                            webPlayView.setShareIconVisiable(new DataCallback() {
                                @Override
                                public void getData(Object data) {
                                    showShareDialog();
                                }
                            });
                            shareLayout.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    showShareDialog();
                                }
                            });
                        }

                    }
                } else {
                    List<ModuleItemEntity> dataList2 = result.getData().getFeed();
                    // On later pages a missing or empty feed ends paging.
                    if (dataList2 != null && dataList2.size() > 0) {
                        adapter.addData(dataList2);
                        hasMore = true;
                        page++;
                    } else {
                        hasMore = false;
                        adapter.setFooterState(1105);
                    }
                }
                // The cursor is replaced after every successful response, on either branch, and is
                // the value the next getData sends.
                cursor = result.getData().getCursors();
            }

            @Override
            public void onAfter() {
                loading = false;
            }
        });
    }

    public final void bindVideoInfo(InfoFlowVideoEntity videoEntity) {
        // Only the first item of the video entity is used; an empty list leaves the header
        // untouched and installs no click listeners.
        if (videoEntity.getItems().size() > 0) {
            videoInfo = videoEntity.getItems().get(0);
            // Gives the player the resume position from the launcher's extra, which is 0 when none
            // was given.
            videoInfo.setCurrentProgress(currentProgress);
            // A non-empty URL plays in the web view; otherwise the native player gets the full
            // info plus videoId. Only the chosen player is made visible.
            if (!StringUtils.isEmpty(videoInfo.getUrl())) {
                webPlayView.setVisibility(View.VISIBLE);
                webPlayView.setData(videoInfo.getUrl());
            } else {
                playView.setVisibility(View.VISIBLE);
                playView.setVideoData(videoInfo, videoId);
            }
            titleText.setText(videoInfo.getTitle());
            // A view count of "0" shows the fixed label instead of a number. getView_num must not
            // be null, because equals is called on it.
            if (!videoInfo.getView_num().equals("0")) {
                viewCountText.setText("" + videoInfo.getView_num());
            } else {
                viewCountText.setText("播放");
            }
            descriptionText.setText(videoInfo.getDescription());
            updateCommentCount(videoInfo.getReply_num());
            updatePraiseView(videoInfo);
            commentLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    showBottomReplyView();
                }
            });
            // Both like buttons share likeVideo and capture the videoInfo field, so they act on
            // the video bound last.
            praiseLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    likeVideo(videoInfo);
                }
            });
            bottomPraiseLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    likeVideo(videoInfo);
                }
            });
        }
    }

    /**
     * Sends a like for videoId with a first argument of 0. On success the item is marked liked and
     * takes the server's like count, so a second tap does not toggle it off; failures leave the
     * view unchanged.
     */
    public final void likeVideo(ContentPayVideoInfo videoInfo) {
        ApiClient.getInstance().create(VideoService.class).praise(0, Integer.valueOf(videoId)).enqueue(new QfCallback<BaseEntity<PraiseResult>>() {
            @Override
            public void onFail(Call<BaseEntity<PraiseResult>> call, Throwable err, int type) {
            }

            @Override
            public void onOtherRet(BaseEntity<PraiseResult> result, int type) {
            }

            @Override
            public void onSuc(BaseEntity<PraiseResult> result) {
                videoInfo.setIs_like(true);
                videoInfo.setLike_num(result.getData().getLike_num());
                updatePraiseView(videoInfo);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    public final void showLoadError(final int type) {
        try {
            // Shows the full-page error on page 1, whose failed area retries when clicked, and a
            // footer retry state otherwise.
            if (PayContentVideoDetailActivity.this.page == 1) {
                mLoadingView.showFailed(type);
                mLoadingView.setOnFailedClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        mLoadingView.showLoading(true);
                        getData();
                    }
                });
            } else {
                adapter.setFooterState(1106);
                mLoadingView.dismissLoadingView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A count of "0" shows the fixed label in the top counter and clears the bottom badge; any
     * other value is shown as is in both. num must be non-null.
     */
    public final void updateCommentCount(String num) {
        if (!num.equals("0")) {
            commentNumText.setText("" + num);
            bottomCommentNumText.setText("" + num);
        } else {
            commentNumText.setText("评论");
            bottomCommentNumText.setText("");
        }
    }

    public final void updatePraiseView(ContentPayVideoInfo videoInfo) {
        // The liked state uses the tinted selected icon and the main theme color for the count;
        // the unliked state uses the plain icon and a fixed dark gray.
        if (videoInfo.getIs_like()) {
            if (praiseDrawable == null) {
                praiseDrawable = DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.praise_icon_selected),
                        ConfigHelper.getColorMainInt(mContext));
            }
            praiseIcon.setImageDrawable(praiseDrawable);
            bottomPraiseIcon.setImageDrawable(praiseDrawable);
            praiseNumText.setTextColor(ConfigHelper.getColorMainInt(mContext));
        } else {
            praiseIcon.setImageResource(R.mipmap.praise_icon);
            bottomPraiseIcon.setImageResource(R.mipmap.praise_icon);
            praiseNumText.setTextColor(Color.parseColor("#222222"));
        }
        // As with comments, a like count of "0" is replaced by a text label instead of a zero.
        if (!videoInfo.getLike_num().equals("0")) {
            praiseNumText.setText("" + videoInfo.getLike_num());
        } else {
            praiseNumText.setText("点赞");
        }
    }

    /**
     * Reacts only to reply events of type "comment" for this video, and opens the reply box
     * addressed to the event's reply and user name.
     */
    public void onEvent(ReplyInfoEvent event) {
        if (event.getSideId() == Integer.valueOf(videoId)
                && "comment".equals(event.getType())) {
            showReplyView(event.getSideId(), event.getReplyId(), event.getReplyUsername());
        }

    }

    /**
     * Despite the name, it posts one play report 15 seconds after init for logged-in users; the
     * runnable does not post itself again, and onDestroy removes it if it is still pending.
     */
    public final void scheduleHeartbeat() {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                ApiClient.getInstance().create(VideoService.class).reportPlay(Integer.valueOf(videoId)).enqueue(new QfCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> result) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable err, int type) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> result, int type) {
                    }

                    @Override
                    public void onAfter() {

                    }
                });
            }
        };
        ThreadUtil.getInstance().postDelayed(refreshRunnable, 15000);
    }

    @Override
    public void onDestroy() {

        // Removing the pending report first stops it from firing after the page is gone;
        // unregistering then stops further bus events.
        ThreadUtil.getInstance().removeCallbacks(refreshRunnable);
        if (MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().unregister(this);
        }
        super.onDestroy();

    }

    /**
     * Guests are sent to login instead; logged-in users get a top-level reply, with replyId 0, to
     * this video.
     */
    public void showBottomReplyView() {
        if (UserManager.getInstance().isLogin()) {
            showReplyView(Integer.valueOf(videoId), 0, "楼主");
        } else {
            ActivityNavigator.startLoginActivity(mContext);
        }
    }

    /**
     * Opens the reply dialog unless face authentication is required first. The listener updates
     * the list in place instead of reloading it, and then copies the server's total reply count
     * into both counters.
     */
    public void showReplyView(int sideId, int replyId, String replyName) {
        if(FaceAuthLimitUtil.INSTANCE.needFaceAuth(1)) return;
        commentView = new VideoCommentView();
        commentView.showReplyView(getSupportFragmentManager(), sideId, replyId, replyName, 1, "", false, 0);
        commentView.setOnReplyListener(new Function1<PaiReplyCallBackEntity, Unit>() {
            @Override
            public Unit invoke(PaiReplyCallBackEntity paiReplyCallBackEntity) {
                // A positive replyId means a reply to an existing comment: every comment adapter
                // holding that comment has its count raised by one, and the new reply is shown
                // inline only while fewer than three are listed. Example: reply_num "4" with two
                // inline items becomes "5" with three; the next reply only raises the count.
                if (replyId > 0) {
                    List<VideoCommentAdapter> videoCommentAdapters = adapter.findAdaptersByType(VideoCommentAdapter.class);
                    for (VideoCommentAdapter videoCommentAdapter : videoCommentAdapters) {
                        PaiReplyEntity reply = videoCommentAdapter.getReplyEntity();
                        if (reply.getId() == replyId) {
                            List<PaiReplyEntity> items = reply.getItems();
                            reply.setReply_num("" + (Integer.valueOf(reply.getReply_num()) + 1));
                            if (items.size() < 3) {
                                PaiReplyEntity replyEntity = paiReplyCallBackEntity.getReply().getData();
                                // Adds the image marker to the text when the reply has attachments
                                // and the marker is not already there, so inline previews show
                                // that an image exists.
                                if (replyEntity.getAttaches() != null && replyEntity.getAttaches().size() > 0 && !replyEntity.getContent().contains("[图片]")) {
                                    replyEntity.setContent(replyEntity.getContent() + "[图片]");
                                }
                                items.add(replyEntity);
                            }
                            videoCommentAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A top-level reply is handed to the adapter; if the footer was in 1108 after
                    // an empty first page, it is changed to 1105 once a comment exists.
                    adapter.addReply(paiReplyCallBackEntity.getReply());
                    if (adapter.getFooterState() == 1108) {
                        adapter.setFooterState(1105);
                    }
                }
                PayContentVideoDetailActivity.this.updateCommentCount(paiReplyCallBackEntity.getReply_num());
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Builds the dialog once and reuses it, but builds a new ShareEntity from this.shareEntity
     * each time, so it reflects the latest first-page data. The local share entity carries only
     * the share URL.
     */
    public void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog.ShareDialogBuilder(mContext, 8).build();
        }
        ShareEntity shareEntity = new ShareEntity(videoId + "", this.shareEntity.getTitle()
                , this.shareEntity.getUrl(), this.shareEntity.getDesc(), this.shareEntity.getImage(),
                8, 0, 0, 1, this.shareEntity.getDirect());

        LocalShareEntity localShareEntity = new LocalShareEntity(this.shareEntity.getUrl(), null);
        shareDialog.showWithData(shareEntity, localShareEntity, null);

    }

    /**
     * Converts a module's raw data into the given class by serializing the fastjson JSONObject and
     * parsing it again. Data that is not a JSONObject causes a ClassCastException and returns
     * null, and the result is cast to T without a check.
     */
    static public <T> T getInfoFlowEntity(Object data, Class aClass) {
        try {
            T entity = (T) JSON.parseObject(((JSONObject) data).toJSONString(), aClass);
            return entity;
        } catch (ClassCastException e) {
            return null;
        }
    }
}
