/*
 * Binds short-video posts and in-feed ads into a RecyclerView: each PaiNewDetailEntity's getType
 * picks a VideoViewHolder or a GdtViewHolder. onBindViewHolder fans out to bind helpers for
 * author, text, topic, link, like, reply, share, reward and gesture views. Likes change the entity
 * locally before the request and roll back on a non-success return, while follows change it only
 * after success and copy the new state to every item by the same author. Cover layout runs after
 * attach via recyclerView.post, and the fullscreen listeners share the holder's body view with
 * updateVideoLayout; login redirects raise pending flags that the host reads and clears with
 * resetFlags.
 */
package com.pelmevex.app70702.fragment.pai.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Forum.RankListActivity;
import com.pelmevex.app70702.activity.Forum.SystemPostActivity;
import com.pelmevex.app70702.activity.GiftListActivity;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.activity.Pai.LocationHelper;
import com.pelmevex.app70702.activity.Pai.RewardActivity;
import com.pelmevex.app70702.activity.adapter.LeaderboardAdapter;
import com.pelmevex.app70702.entity.live.userBean;
import com.pelmevex.app70702.fragment.pai.NewDetailVideoFragment;
import com.pelmevex.app70702.util.ActivityNavigator;
import com.pelmevex.app70702.util.LinkOpener;
import com.pelmevex.app70702.webviewlibrary.WebViewUtil;
import com.pelmevex.app70702.wedgit.TapGestureListener;
import com.pelmevex.app70702.wedgit.VideoLikeView;
import com.pelmevex.app70702.wedgit.previewredpacket.CircleTaskProgress;
import com.pelmevex.app70702.wedgit.video.ExpandTextView;
import com.pelmevex.app70702.wedgit.video.JsCommentListView;
import com.pelmevex.app70702.wedgit.video.VideoCommentListView;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.MapAddressResultData;
import com.pelmevex.app70702.entity.common.CommonAttachEntity;
import com.pelmevex.app70702.entity.common.CommonUserEntity;
import com.pelmevex.app70702.entity.forum.ThumbsUpEntity;
import com.pelmevex.app70702.entity.gdt.GdtAdEntity;
import com.pelmevex.app70702.entity.gift.GiftSourceEntity;
import com.pelmevex.app70702.entity.pai.TopicEntity;
import com.cyrofen.base.entity.pai.newpai.PaiNewDetailEntity;
import com.pelmevex.app70702.entity.pai.newpai.PaiReplyCallBackEntity;
import com.pelmevex.app70702.entity.reward.RewardDataEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.DisplayUtil;
import com.cyrofen.base.util.DrawableTintUtil;
import com.pelmevex.app70702.util.FaceAuthLimitUtil;
import com.pelmevex.app70702.event.EventDispatcher;
import com.cyrofen.base.util.TextContentUtil;
import com.cyrofen.base.wedgit.JsReplyView;
import com.pelmevex.app70702.wedgit.video.VideoCommentView;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.base.wedgit.custom.ReplyConfig;
import com.cyrofen.base.wedgit.dialog.gift.GiftDialog;
import com.cyrofen.base.wedgit.playvideo.AliyunRenderView;
import com.cyrofen.qfui.rlayout.RTextView;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.ColorUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.StringUtils;

import com.wangjing.imageloader.ImageLoader;

import util.DialogFactory;
import util.PaiStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.pelmevex.app70702.apiservice.ForumService;
import com.pelmevex.app70702.apiservice.PaiService;
import com.pelmevex.app70702.apiservice.UserService;

import com.pelmevex.app70702.base.retrofit.QfCallback;

import callback.DataCallback;

import config.AppConfig;

import stats.StatsReporter;

import api.ApiClient;

import retrofit2.Call;

import player.PlayerController;

import calc.ArithmeticUtil;

import user.UserManager;

import ad.GdtAdListener;
import ad.GdtAdManager;

/**
 * The item list, the login-pending flags and the lazily created dialogs and reply views live in
 * public fields that holders and listeners read at click time, not at bind time.
 */
public class NewDetailVideoAdapter extends RecyclerView.Adapter {
    /**
     * View type an entity reports for an ad slot; onCreateViewHolder turns it into a
     * GdtViewHolder.
     */
    private final static int AD_TYPE = 501;
    /**
     * Backing list for every position lookup; getData hands out this same list, so changes made
     * through it need a matching notify call.
     */
    public List<PaiNewDetailEntity> entities = new ArrayList<>();
    public Context context;
    public FragmentManager fragmentManager;
    public LayoutInflater inflater;
    /**
     * Receives the adapter position of an ad row whose load failed, so the host can act on that
     * slot.
     */
    public PositionCallback positionCallback;
    public Activity activity;
    public LinearLayout.LayoutParams spaceLayoutParams;
    public RecyclerView recyclerView;
    /**
     * Read when the publish-interceptor overlay is tapped, so setPublishFailed changes the toast
     * without a rebind.
     */
    public boolean publishFailed = false;
    /**
     * Set when a follow or like tap sent the user to login instead; the host reads them through
     * isFollowLoginPending and isLikeLoginPending and clears both with resetFlags.
     */
    public boolean followLoginPending = false;
    public boolean likeLoginPending = false;

    /**
     * Installed on every share button by bindShareButton; rows bound before setItemClickListener
     * is called keep a null listener.
     */
    public View.OnClickListener clickListener;

    public CircleTaskProgress taskProgress;
    /**
     * Tinted liked icon, built on the first liked item that binds and shared by every holder after
     * that.
     */
    public Drawable likeDrawable;
    /**
     * Points at the reward-list adapter of the item bound most recently; bindRewardList replaces
     * it on each bind, just before bindRewardAvatars fills it.
     */
    public LeaderboardAdapter rewardAdapter;
    public GestureDetector gestureDetector;
    public String pageTag;
    public int sourceType;
    /**
     * Created by the first showProgress call and reused for every later follow request.
     */
    public ProgressDialog progressDialog;
    /**
     * Reply editors from the latest openReply call; each call replaces them with new instances.
     */
    public VideoCommentView commentView;
    public JsReplyView jsReplyView;
    public ReplyConfig replyConfig;

    /**
     * The navigation bar height is read once here. The single spaceLayoutParams object goes to
     * every holder's spacer, so all spacers share twice that height; for example, a 48 px bar
     * gives 96 px.
     */
    public NewDetailVideoAdapter(Context context, RecyclerView recyclerView, CircleTaskProgress taskProgress, Activity activity, FragmentManager fragmentManager, PositionCallback positionCallback) {
        this.context = context;
        this.taskProgress = taskProgress;
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.inflater = LayoutInflater.from(context);
        this.positionCallback = positionCallback;
        spaceLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        spaceLayoutParams.height = DisplayUtil.getNavigationBarHeight(activity) * 2;
    }

    /**
     * Negative positions, such as the -1 from findPositionByTargetId, are ignored; a position at
     * or past the list size throws from ArrayList.remove.
     */
    public void removeItem(int position) {
        if (position >= 0) {
            entities.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Runs each time a row becomes visible. The follow button is rebound because followAuthor may
     * have changed this author's state through another item. When the post has attachments, the
     * cover layout is posted to run after layout. Ad rows load a fresh ad on every attach, using
     * the id and position stored at bind time.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder hd = (VideoViewHolder) holder;
            bindFollowButton(hd, hd.entity);
            if (hd.entity.getAttaches() != null
                    && hd.entity.getAttaches().size() != 0) {
                bindCoverLater(hd, hd.entity);
            }
        } else if (holder instanceof GdtViewHolder) {
            GdtViewHolder gdtViewHolder = (GdtViewHolder) holder;
            loadGdtAd(gdtViewHolder, String.valueOf(gdtViewHolder.getAdEntity().getAndroid_ad_id()), gdtViewHolder.getAdPosition());
        }
    }

    /**
     * A detached video row drops its comment list reference; detaching any ad row destroys the ad
     * held by the GdtAdManager singleton.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder hd = (VideoViewHolder) holder;
            hd.commentListView = null;
        } else if (holder instanceof GdtViewHolder) {
            GdtAdManager.getInstance().destroy();
        }
    }

    // 把广告加载进条目的广告容器，失败时回调位置
    public final void loadGdtAd(GdtViewHolder holder, String posId, int position) {
        // Clearing the container first keeps a reattached row from stacking a second ad view on
        // the old one; adRoot is made visible from onShow.
        holder.adContainer.removeAllViews();
        GdtAdManager.getInstance().loadAd(context, posId, holder.adContainer, new GdtAdListener() {
            @Override
            public void onClick() {

            }

            @Override
            public void onClose() {
            }

            @Override
            public void loadFail() {
                // The position reported is the one recorded by setAdPosition at bind time, not a
                // fresh lookup in entities.
                positionCallback.onPosition(position);
            }

            @Override
            public void onShow() {
                holder.adRoot.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Replaces all items and redraws the whole list; the elements are copied into entities, and
     * the passed list object itself is not kept.
     */
    public void setData(List<PaiNewDetailEntity> list) {
        entities.clear();
        entities.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Works like setData but leaves exactly one item.
     */
    public void setSingleData(PaiNewDetailEntity entity) {
        entities.clear();
        entities.add(entity);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current end; for example, 10 items plus 5 notifies an insertion of 5 at
     * position 10, and an empty list inserts nothing.
     */
    public void addData(List<PaiNewDetailEntity> list) {
        int end = this.entities.size();
        this.entities.addAll(list);
        notifyItemRangeInserted(end, list.size());
    }

    public void setItemClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Case 127 equals the 0x7F that getItemViewType returns for a null entry, so those rows also
     * get the video layout; AD_TYPE gets the ad layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = null;
        switch (i) {
            case 127:
                holder = new VideoViewHolder(inflater.inflate(R.layout.item_pai_detail_video_list, viewGroup, false));
                break;
            case AD_TYPE:
                holder = new GdtViewHolder(inflater.inflate(R.layout.layout_video_detail_ad, viewGroup, false));
            default:
                break;
        }
        return holder;
    }

    /**
     * Passes at most three avatars plus one trailing all-null entry, along with totalCount; for
     * example, five users give three avatars and the extra entry. A null or empty list leaves
     * rewardAdapter as bindRewardList just created it, with no data set.
     */
    public void bindRewardAvatars(List<CommonUserEntity> list, int totalCount) {
        if(list != null && list.size() > 0){
            int lastPosition = list.size();
            List<userBean> userBeanList = new ArrayList<>();
            if(list.size() > 3){
                lastPosition = 3;
            }
            for (int i = 0; i < lastPosition; i++) {
                CommonUserEntity entity = list.get(i);
                userBean avatarData = new userBean(entity.getUser_id(),entity.getUser_id(),entity.getAvatar(),null,
                        null,null,null,null,null,null,null);
                userBeanList.add(avatarData);
            }
            // 末尾追加一个空的占位项
            userBeanList.add(new userBean(null,null, null, null,
                    null,null,null,null,null,null,null));
            rewardAdapter.setData(userBeanList, totalCount);
        }
    }

    /**
     * Reuses one dialog; each call only swaps the message and shows it again.
     */
    public final void showProgress(String msg) {
        if (progressDialog == null) {
            progressDialog = DialogFactory.createProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog was ever created.
     */
    public final void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * For video rows, the entity is stored on the holder first because attach handling and the
     * fullscreen listeners read hd.entity later. The bind helpers set their views in both
     * branches, since holders are recycled between posts.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
            PaiNewDetailEntity pe = entities.get(i);
            videoViewHolder.setEntity(pe);
            // Posts without a positive target_id get the interceptor overlay and lose the
            // decoration layer; the overlay's toast reports publishing in progress or failed,
            // depending on publishFailed.
            if (pe.getTarget_id() <= 0) {
                bindPublishHint(videoViewHolder);
                videoViewHolder.decorLayout.setVisibility(View.GONE);
            } else {
                hideInterceptor(videoViewHolder);
                videoViewHolder.decorLayout.setVisibility(View.VISIBLE);
            }
            bindGestures(videoViewHolder, pe);
            bindActions(videoViewHolder, pe);
            bindVideoInfo(videoViewHolder, pe);
            bindRewardButton(videoViewHolder, pe);
            bindRewardList(videoViewHolder, pe);
            bindVideoLink(videoViewHolder, pe);
            // INVISIBLE rather than GONE keeps the share slot's space in the layout.
            if (pe.getStatus() == 1) {
                videoViewHolder.shareButton.setVisibility(View.VISIBLE);
                videoViewHolder.shareText.setVisibility(View.VISIBLE);
            } else {
                videoViewHolder.shareButton.setVisibility(View.INVISIBLE);
                videoViewHolder.shareText.setVisibility(View.INVISIBLE);
            }
            // 点击事件
            if (pe.getAttaches() != null && pe.getAttaches().size() > 0) {
                // Fullscreen is offered only when the first attachment is wider than tall. A
                // 1920x1080 video shows the button, while 1080x1920 or a square 1080x1080 hides
                // it.
                if (pe.getAttaches().get(0).getWidth() > pe.getAttaches().get(0).getHeight()) {
                    videoViewHolder.fullLookButton.setVisibility(View.VISIBLE);
                    videoViewHolder.fullLookButton.setOnClickListener(new FullscreenClickListener(this,pe,viewHolder,videoViewHolder));
                }else {
                    videoViewHolder.fullLookButton.setVisibility(View.GONE);
                }
            }else {
                videoViewHolder.fullLookButton.setVisibility(View.GONE);
            }
        } else if (viewHolder instanceof GdtViewHolder) {
            GdtViewHolder gdtViewHolder = (GdtViewHolder) viewHolder;
            PaiNewDetailEntity pe = entities.get(i);
            gdtViewHolder.setAdEntity(pe.getGdtAdEntity());
            // The ad row keeps its own entity and adapter position, and loading waits for
            // onViewAttachedToWindow.
            gdtViewHolder.setAdPosition(i);
        }
    }

    /**
     * An empty link_url hides the link row. Otherwise the whole row opens the URL in a web view,
     * the icon shows only when link_icon is non-empty, and link_text is set as given.
     */
    public final void bindVideoLink(VideoViewHolder viewHolder, PaiNewDetailEntity pe) {
        String link_url = pe.getLink_url();
        String link_icon = pe.getLink_icon();
        String link_text = pe.getLink_text();
        if(TextUtils.isEmpty(link_url)){
            viewHolder.linkLayout.setVisibility(View.GONE);
        }else {
            viewHolder.linkLayout.setVisibility(View.VISIBLE);
            viewHolder.linkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openWebView(context, link_url, null);
                }
            });
            if(TextUtils.isEmpty(link_icon)){
                viewHolder.linkIcon.setVisibility(View.GONE);
            }else {
                viewHolder.linkIcon.setVisibility(View.VISIBLE);
                ImageLoader.INSTANCE.load(viewHolder.linkIcon, link_icon);
            }
            viewHolder.linkText.setText(link_text);
        }
    }

    /**
     * Reward mode 1 opens RewardActivity with a RewardDataEntity, mode 2 opens a GiftDialog, and
     * any other value hides the button. Both paths check login first and refuse self-tipping with
     * a toast; target_type 1 is passed on as 1 and every other value as 2.
     */
    public final void bindRewardButton(VideoViewHolder viewHolder, PaiNewDetailEntity pe) {
        if (pe.getReward_mode() == 1) {
            viewHolder.giftButton.setVisibility(View.VISIBLE);
            viewHolder.giftButton.setImageResource(R.mipmap.video_send_reward);
            viewHolder.giftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UserManager.getInstance().isLogin()) {
                        CommonUserEntity entity = pe.getAuthor();
                        if (entity.getUser_id() == UserManager.getInstance().getUid()) {
                            Toast.makeText(context, "不能给自己打赏哦", Toast.LENGTH_SHORT).show();
                        } else {
                            RewardDataEntity data = new RewardDataEntity();
                            data.setToUid(entity.getUser_id());
                            if (pe.getTarget_type() == 1) {
                                data.setTargetType(1);
                            } else {
                                data.setTargetType(2);
                            }
                            // The reward request carries an empty link, the post's target id,
                            // source 0 and setNeedUrl(true), and reaches RewardActivity as the
                            // "data" extra.
                            data.setTargetLink("");
                            data.setTargetTid(pe.getTarget_id());
                            data.setTargetSource(0);
                            data.setNeedUrl(true);
                            Intent intent = new Intent(context, RewardActivity.class);
                            intent.putExtra("data", data);
                            context.startActivity(intent);
                        }
                    } else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                }
            });
        } else if (pe.getReward_mode() == 2) {
            viewHolder.giftButton.setVisibility(View.VISIBLE);
            viewHolder.giftButton.setImageResource(R.mipmap.video_send_gift);
            viewHolder.giftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().isLogin()) {
                        if (UserManager.getInstance().getUid() == pe.getAuthor().getUser_id()) {
                            Toast.makeText(context, "不能给自己送礼哦~", Toast.LENGTH_SHORT).show();
                        } else {
                            GiftDialog giftDialog = new GiftDialog();
                            GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
                            giftSourceEntity.setTargetId(pe.getTarget_id());
                            giftSourceEntity.setToUid(pe.getAuthor().getUser_id());
                            if (pe.getTarget_type() == 1) {
                                giftSourceEntity.setType(1);
                            } else {
                                giftSourceEntity.setType(2);
                            }
                            giftDialog.show(fragmentManager, giftSourceEntity);
                        }
                    } else {
                        ActivityNavigator.startLoginActivity(context);
                    }
                }
            });
        } else {
            viewHolder.giftButton.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new layout manager and LeaderboardAdapter on every bind, so a recycled row never
     * keeps the previous post's reward avatars.
     */
    public final void bindRewardList(VideoViewHolder viewHolder, PaiNewDetailEntity pe) {
        // reverseLayout is true, so the first avatar sits at the end edge of the horizontal row
        // and the later ones run back toward the start.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        layoutManager.setStackFromEnd(false);
        viewHolder.rewardList.setLayoutManager(layoutManager);
        rewardAdapter = new LeaderboardAdapter(context, new HashMap<>(), true);
        viewHolder.rewardList.setAdapter(rewardAdapter);

        int totalCount = 0;

        // totalCount comes from reward_str parsed as an int; for example, "12" gives 12. An empty
        // string leaves 0, and a string that fails to parse falls back to the reward list size, or
        // to 0 when that list is null.
        try {
            if (!TextUtils.isEmpty(pe.getReward_str())) {
                totalCount = Integer.parseInt(pe.getReward_str());
            }
        } catch (Exception e) {
            if (pe.getReward_list() != null) {
                totalCount = pe.getReward_list().size();
            }
        }

        bindRewardAvatars(pe.getReward_list(), totalCount);
        // The more-button target follows the reward mode. Mode 1 opens the rank list with a
        // prepared RewardDataEntity, mode 2 starts the gift list for a result with request code
        // 564, and other modes do nothing; the callback returns null in place of Unit.
        rewardAdapter.setOnMoreClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                //进入打赏列表
                if (pe.getReward_mode() == 1) {
                    Intent intent = new Intent(context, RankListActivity.class);
                    intent.putExtra("tid", pe.getTarget_id());
                    RewardDataEntity data = new RewardDataEntity();
                    data.setToUid(pe.getAuthor().getUser_id());
                    if (pe.getTarget_type() == 1) {
                        data.setTargetType(1);
                        intent.putExtra("type", 1);
                    } else {
                        data.setTargetType(2);
                        intent.putExtra("type", 2);
                    }
                    data.setTargetLink("");
                    data.setTargetTid(pe.getTarget_id());
                    data.setTargetSource(0);
                    data.setNeedUrl(true);
                    intent.putExtra("data", data);
                    context.startActivity(intent);
                } else if (pe.getReward_mode() == 2) {
                    Intent intent = new Intent(context, GiftListActivity.class);
                    intent.putExtra("target_id", pe.getTarget_id());
                    intent.putExtra("author_id", pe.getAuthor().getUser_id());
                    if (pe.getTarget_type() == 1) {
                        intent.putExtra("from_type", 1);
                    } else {
                        intent.putExtra("from_type", 2);
                    }
                    activity.startActivityForResult(intent, 564);
                }
                return null;
            }
        });
    }

    public final void bindShareButton(VideoViewHolder viewHolder) {
        viewHolder.shareButton.setOnClickListener(clickListener);
    }

    /**
     * The inflate listener must be set before setVisibility(VISIBLE), because the first time a
     * ViewStub is made visible it inflates and fires the listener. After inflation, ViewStub
     * forwards later visibility calls to the inflated view, which is how hideInterceptor hides it
     * when the holder is rebound.
     */
    public final void bindPublishHint(VideoViewHolder viewHolder) {
        viewHolder.interceptorStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                inflated.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (publishFailed) {
                            Toast.makeText(context, "发布失败，请前往草稿箱查看", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "正在发布中，请稍后点击", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        viewHolder.interceptorStub.setVisibility(View.VISIBLE);
    }

    public final void bindVideoInfo(VideoViewHolder viewHolder, PaiNewDetailEntity pe) {
        bindLocation(viewHolder, pe);
        bindContent(viewHolder, pe);
        bindAvatar(viewHolder, pe);
        bindAuthorName(viewHolder, pe);
        bindIpLocation(viewHolder, pe);
        bindFollowButton(viewHolder, pe);
        bindTopic(viewHolder, pe);
    }

    public final void bindActions(VideoViewHolder viewHolder, PaiNewDetailEntity pe) {
        bindReplyButton(viewHolder, pe);
        bindLikeButton(viewHolder, pe);
        bindShareButton(viewHolder);
        bindRedPacket(viewHolder, pe.getHas_package());
    }

    public final void bindIpLocation(VideoViewHolder viewHolder, PaiNewDetailEntity pe) {
        String ip = pe.getIp_location();
        if (TextUtils.isEmpty(ip)) {
            viewHolder.ipText.setVisibility(View.GONE);
        } else {
            viewHolder.ipText.setVisibility(View.VISIBLE);
            viewHolder.ipText.setText(ip);
        }
    }

    /**
     * Only the first tag is shown, and tapping it opens that tag's direct link through LinkOpener.
     */
    public final void bindTopic(VideoViewHolder viewHolder, PaiNewDetailEntity pe) {
        if (pe.getTags() != null && pe.getTags().size() > 0) {
            TopicEntity.DataEntity topic = pe.getTags().get(0);
            viewHolder.topicLayout.setVisibility(View.VISIBLE);
            viewHolder.topicText.setText("" + topic.getName());
            viewHolder.topicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LinkOpener.open(context, topic.getDirect(), false);
                }
            });

        } else {
            viewHolder.topicLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The author name gets an "@" prefix, and tapping it opens the author's direct link, the same
     * target the avatar opens.
     */
    public final void bindAuthorName(VideoViewHolder viewHolder, PaiNewDetailEntity pe) {
        viewHolder.usernameText.setText("@" + pe.getAuthor().getUsername());
        viewHolder.usernameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkOpener.open(context, pe.getAuthor().getDirect(), false);
            }
        });
    }

    /**
     * Empty content hides the text view; otherwise the expand behaviour and the click behaviour
     * both depend on target_type.
     */
    public final void bindContent(VideoViewHolder viewHolder, PaiNewDetailEntity pe) {
        if (StringUtils.isEmpty(pe.getContent())) {
            viewHolder.contentText.setVisibility(View.GONE);
        } else {
            viewHolder.contentText.setVisibility(View.VISIBLE);
            // The ExpandTextView gets rich text from TextContentUtil, a 290 dp wrap width and the
            // stored expand state; the last argument is true only for target_type 2, the one type
            // that expands in place.
            viewHolder.contentText.setContent(TextContentUtil.buildContent(context, viewHolder.contentText, pe.getContent() + "", true, pe.getTags(), pe.getFrom(), 1, pe.getAuthor().getUser_id(), true, R.color.white, false), DensityUtil.dp2px(context, 290f), pe.isExpand(), pe.getTarget_type() == 2);
            viewHolder.contentText.setExpandListener(new ExpandTextView.ExpandListener() {
                @Override
                public void onExpand(ExpandTextView view) {
                    // Type 2 keeps the expand state on the entity so a rebind restores it. Other
                    // types close any SystemPostActivity and open the thread link instead; for
                    // example, tid 42 gives "<app_name_pinyin>://thread/?tid=42&replyid=0".
                    if (pe.getTarget_type() == 2) {
                        pe.setExpand(true);
                    } else {
                        ActivityUtil.finishActivity(SystemPostActivity.class);
                        LinkOpener.open(context, context.getString(R.string.app_name_pinyin) + "://thread/?tid=" + pe.getTarget_id() + "&replyid=" + 0, false);
                    }

                }

                @Override
                public void onCollapse(ExpandTextView view) {
                    if (pe.getTarget_type() == 2) {
                        pe.setExpand(false);
                    }
                }
            });
            // target_type 为 1 时点击跳转帖子详情
            if (pe.getTarget_type() == 1) {
                viewHolder.contentText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityUtil.finishActivity(SystemPostActivity.class);
                        LinkOpener.open(context, context.getString(R.string.app_name_pinyin) + "://thread/?tid=" + pe.getTarget_id() + "&replyid=" + 0, false);
                    }
                });
            } else {
                // Clears a listener left on this recycled holder by an earlier type-1 post.
                viewHolder.contentText.setOnClickListener(null);
            }
        }
    }

    /**
     * The button is hidden when is_followed is -1 or 1 or the author is the signed-in user, and
     * shown in the unfollowed style otherwise. After a follow, followAuthor keeps the button
     * visible in the followed style, and it disappears on the next bind or reattach.
     */
    public final void bindFollowButton(VideoViewHolder viewHolder, PaiNewDetailEntity pe) {
        // 关注按钮
        if (pe.getAuthor().getIs_followed() == -1 || pe.getAuthor().getIs_followed() == 1
                || pe.getAuthor().getUser_id() == UserManager.getInstance().getUid()) {
            viewHolder.followButton.setVisibility(View.GONE);
            viewHolder.followBgButton.setVisibility(View.GONE);
        } else {
            // This listener stays after a follow, so a second tap on the followed button
            // unfollows: followAuthor picks the request type from the current is_followed.
            viewHolder.updateFollowButton(0, false, null, null);
            viewHolder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().isLogin()) {
                        followAuthor(pe, viewHolder);
                    } else {
                        ActivityNavigator.startLoginActivity(context);
                        followLoginPending = true;
                    }
                }
            });
        }
    }

    public final void bindAvatar(VideoViewHolder viewHolder, PaiNewDetailEntity pe) {
        AvatarLoader.INSTANCE.loadAvatar(viewHolder.avatarImage, pe.getAuthor().getAvatar());
        viewHolder.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkOpener.open(context, pe.getAuthor().getDirect(), false);
            }
        });

    }

    /**
     * Sends type 1 with the "following" tip when is_followed is 0, and type 0 with the
     * "unfollowing" tip for any other value. The button stays disabled and the progress dialog
     * stays up until onAfter.
     */
    public void followAuthor(PaiNewDetailEntity pe, VideoViewHolder viewHolder) {
        viewHolder.followButton.setEnabled(false);
        String tip = "关注中...";
        int type = 1;
        if (pe.getAuthor().getIs_followed() != 0) {
            type = 0;
            tip = "取关中...";
        }
        showProgress(tip);
        ApiClient.getInstance().create(UserService.class).followUser(pe.getAuthor().getUser_id() + "", type).enqueue(new QfCallback<BaseEntity<String>>() {

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int RET) {

            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                // On ret 0 the local state flips and the button restyles; onFail and onOtherRet
                // change nothing, so the old state stays.
                if (data.getRet() == 0) {
                    if (pe.getAuthor().getIs_followed() == 0) {
                        Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                        viewHolder.updateFollowButton(1, false, null, null);
                        // 在数据源头修改
                        pe.getAuthor().setIs_followed(1);
                    } else {
                        Toast.makeText(context, "取关成功", Toast.LENGTH_SHORT).show();
                        viewHolder.updateFollowButton(0, false, null, null);
                        pe.getAuthor().setIs_followed(0);
                    }
                    // 刷新数据
                    int userId = pe.getAuthor().getUser_id();
                    // Copies the new follow state to every loaded item by the same author, so
                    // their buttons match when bindFollowButton next runs for them; items with a
                    // null author are skipped.
                    for (int i = 0; i < entities.size(); i++) {
                        PaiNewDetailEntity item = entities.get(i);
                        if (item.getAuthor() != null) {
                            if (item.getAuthor().getUser_id() == userId) {
                                if (pe.getAuthor().getIs_followed() == 1) {
                                    item.getAuthor().setIs_followed(1);
                                } else {
                                    item.getAuthor().setIs_followed(0);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int RET) {

            }

            @Override
            public void onAfter() {
                // Re-enables the button and closes the dialog that followAuthor opened.
                if (viewHolder.followButton != null) {
                    viewHolder.followButton.setEnabled(true);
                }
                dismissProgressDialog();
            }
        });
    }

    /**
     * The comment hint opens the reply editor, and the reply button opens the comment list. An
     * empty reply_url picks the native views and a non-empty one the web-based JsCommentListView;
     * in both, a successful reply adds one to reply_num and refreshes the label.
     */
    public final void bindReplyButton(VideoViewHolder viewHolder, PaiNewDetailEntity pe) {
        viewHolder.commentHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openReply(viewHolder, pe, false);
            }
        });
        viewHolder.replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(pe.getReply_url())) {
                    // Kept on the holder so that onViewDetachedFromWindow can drop it.
                    viewHolder.commentListView = new VideoCommentListView();
                    viewHolder.commentListView.setReplyCallback(new VideoCommentListView.CommentReplyCallback() {
                        @Override
                        public void onReply(PaiReplyCallBackEntity entity) {
                            pe.setReply_num(pe.getReply_num() + 1);
                            viewHolder.setReplyCount(pe.getReply_num() + "");
                        }
                    });

                    viewHolder.commentListView.show(context, fragmentManager, pe.getTarget_id(), pe.getReply_num(), sourceType, pe.getContent(), pe.getReply_anonymous_type(), pe.getAuthor().getUsername() + "(楼主)", pe.getAuthor());
                } else {
                    // Only the web path guards against rapid repeat taps with ClickUtil.
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    JsCommentListView commentListView = new JsCommentListView(context, fragmentManager, pe.getReply_num(), pe.getTarget_id(), pageTag, pe.getReply_url());
                    commentListView.setForumId(pe.getForum_id());
                    Logger.d("小视频帖子实体" + JSON.toJSONString(pe));
                    commentListView.setOnReplySuccess(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            pe.setReply_num(pe.getReply_num() + 1);
                            viewHolder.setReplyCount(pe.getReply_num() + "");
                            return null;
                        }
                    });
                    commentListView.show();
                }
            }
        });
        // Sets the label right away; setReplyCount shows placeholder text for 0.
        viewHolder.setReplyCount(pe.getReply_num() + "");
    }

    /**
     * Requires login, and FaceAuthLimitUtil.isLimited(1) can end the call without any message. The
     * native editor also dispatches a reply event with the posted data, while the web editor only
     * bumps the local count. The flag b goes through to showReplyView, and the comment hint passes
     * false.
     */
    public final void openReply(VideoViewHolder viewHolder, PaiNewDetailEntity pe, boolean b) {
        if (UserManager.getInstance().isLogin()) {
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            if (TextUtils.isEmpty(pe.getReply_url())) {
                commentView = new VideoCommentView();
                String hint = pe.getAuthor().getUsername() + "(楼主)";
                commentView.showReplyView(fragmentManager, pe.getTarget_id(), 0, hint, pe.getContent(), b, pe.getReply_anonymous_type());
                commentView.setOnReplyListener(new Function1<PaiReplyCallBackEntity, Unit>() {
                    @Override
                    public Unit invoke(PaiReplyCallBackEntity entity) {
                        pe.setReply_num(pe.getReply_num() + 1);
                        viewHolder.setReplyCount(pe.getReply_num() + "");
                        EventDispatcher.dispatchReplyEvent(pe.getTarget_id(), entity.getReply().getData());
                        return null;
                    }
                });
            } else {
                // Each call replaces jsReplyView and replyConfig. config is the same object as
                // replyConfig and is filled with fixed editor settings and an attachment-options
                // JSON string before show.
                jsReplyView = new JsReplyView();
                replyConfig = new ReplyConfig();
                replyConfig.page_title_pre = "回复 ";
                replyConfig.page_title_after = pe.getAuthor().getUsername() + "(楼主)";
                if (!TextUtils.isEmpty(AppConfig.getInstance().getCommentHint())) {
                    replyConfig.contentPlaceholder = AppConfig.getInstance().getCommentHint();
                } else {
                    replyConfig.contentPlaceholder = context.getResources().getString(R.string.video_comment_hint);
                }
                replyConfig.hideUser = pe.getReply_anonymous_type();
                ReplyConfig config = replyConfig;
                config.login = 0;
                config.content = 1;
                config.style = 0;
                config.emoticon = 1;
                config.at = 1;
                config.attach = 3;
                config.filter_type = 1;
                config.callBackName = "";
                config.attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                jsReplyView.show(fragmentManager, config, WebViewUtil.getDefaultUrl(context), true, 0,
                        pe.getForum_id(), pe.getTarget_id(), "0", "" + pe.getAuthor().getUid(), "0", pe.getContent(), null);
                jsReplyView.setReplyCallback(new JsReplyView.ReplyResultCallback() {
                    @Override
                    public void onReplyResult(PaiReplyCallBackEntity data) {
                        pe.setReply_num(pe.getReply_num() + 1);
                        viewHolder.setReplyCount(pe.getReply_num() + "");
                    }
                });
            }

        } else {
            ActivityNavigator.startLoginActivity(context);
        }
    }

    /**
     * Liked posts use the cached tinted icon and others the white one. The click first turns off
     * clicking; sendLikeRequest's onAfter or the login branch turns it back on.
     */
    public final void bindLikeButton(VideoViewHolder viewHolder, PaiNewDetailEntity pe) {
        if (pe.getIs_liked() == 1) {
            if (likeDrawable == null) {
                likeDrawable = DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan), ConfigHelper.getColorMainInt(context));
            }
            viewHolder.likeButton.setImageDrawable(likeDrawable);
        } else {
            viewHolder.likeButton.setImageResource(R.mipmap.video_zan_white);
        }
        viewHolder.setLikeCount(pe.getLike_num() + "");
        viewHolder.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.likeButton.setClickable(false);
                if (UserManager.getInstance().isLogin()) {
                    if (!ClickUtil.isFastClick()) {
                        toggleLike(pe, viewHolder, false);
                    }
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    viewHolder.likeButton.setClickable(true);
                    likeLoginPending = true;
                }
            }
        });
        // likeEnable controls the reply button and count as well as the like ones; INVISIBLE keeps
        // their space.
        if (!pe.likeEnable()) {
            viewHolder.likeButton.setVisibility(View.INVISIBLE);
            viewHolder.likeCountText.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.likeCountText.setVisibility(View.VISIBLE);
            viewHolder.likeButton.setVisibility(View.VISIBLE);
        }
        if (!pe.likeEnable()) {
            viewHolder.replyButton.setVisibility(View.INVISIBLE);
            viewHolder.replyCountText.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.replyButton.setVisibility(View.VISIBLE);
            viewHolder.replyCountText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts without a positive target_id are ignored. Otherwise the method snapshots the count,
     * disables the button and plays the click animation; only when the animation ends does it flip
     * the count and icon locally and call sendLikeRequest. isLiked is captured before the flip, so
     * the end callback knows which direction to apply.
     */
    public void toggleLike(PaiNewDetailEntity data, VideoViewHolder hd, boolean isDoubleTap) {
        if (data.getTarget_id() <= 0) {
            return;
        }
        // The original count as text, used for the rollback in onOtherRet and for the double-tap
        // count reset.
        String likeNumTemp = data.getLike_num() + "";
        hd.likeButton.setEnabled(false);
        int isLiked = data.getIs_liked();// 0表示没赞 1表示赞过

        AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.btn_like_click);
        animatorSet.setTarget(hd.likeButton);
        animatorSet.start();
        // The listener is added right after start() and still receives onAnimationEnd, because the
        // animation ends on a later frame.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                try {
                    if (!((data.getLike_num() + "").contains("w"))) {
                        // A liked post loses one and an unliked post gains one, clamped at zero: 5
                        // liked gives 4, 5 not liked gives 6, and a liked 0 goes to -1 and then to
                        // 0.
                        int tempNum = data.getLike_num();
                        if (isLiked == 1) tempNum--;
                        else if (isLiked == 0) tempNum++;
                        if (tempNum < 0) tempNum = 0;
                        data.setLike_num(tempNum);
                        hd.setLikeCount(tempNum + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isLiked == 1) {
                    hd.likeButton.setImageResource(R.mipmap.video_zan_white);
                    data.setIs_liked(0);
                } else if (isLiked == 0) {
                    hd.likeButton.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan), ConfigHelper.getColorMainInt(context)));
                    data.setIs_liked(1);
                }
                // The request is sent after the local state has flipped, so sendLikeRequest reads
                // the new is_liked.
                sendLikeRequest(data, hd, likeNumTemp, isDoubleTap);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
    }

    /**
     * isLiked here is the state after toggleLike flipped it, so liking a post that was at 0 sends
     * 1. target_type 1 goes to ForumService.requestPingForum; other types go to
     * PaiService.requestPaiLike with the double-tap flag as 1 or 0.
     */
    public final void sendLikeRequest(PaiNewDetailEntity data, VideoViewHolder hd, String likeNumTemp, boolean isDoubleTap) {
        int isLiked = data.getIs_liked();
        hd.likeButton.setEnabled(false);
        if (data.getTarget_type() == 1) {
            ApiClient.getInstance().create(ForumService.class).requestPingForum(isLiked, data.getAuthor().getUser_id() + "", data.getTarget_id() + "", data.getContent() + "", 3)
                    .enqueue(new QfCallback<BaseEntity<ThumbsUpEntity>>() {
                        @Override
                        public void onFail(retrofit2.Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int RET) {
                        }

                        @Override
                        public void onSuc(BaseEntity<ThumbsUpEntity> ret) {
                            if (data.getTarget_type() == 1) {
                                EventDispatcher.dispatchLikeEvent(data.getTarget_id(), isLiked != 1);
                            } else {
                                if (isDoubleTap) {
                                    if (ret.getData() != null) {
                                        hd.setLikeCount(likeNumTemp);
                                        int likeNum = Integer.parseInt(likeNumTemp);
                                        data.setLike_num(likeNum >= 0 ? likeNum : 0);
                                    }
                                } else {
                                    EventDispatcher.dispatchLikeEvent(data.getTarget_id(), isLiked != 1);
                                }
                            }
                            if (isLiked == 0) {
                                StatsReporter.getInstance().report(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(data.getTarget_id()), data.getContent(), 1, "6");
                            } else {
                                StatsReporter.getInstance().report(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(data.getTarget_id()), data.getContent(), 2, "6");
                            }
                            // Response data goes to PaiStore.onThumbsUp only when the post is now
                            // liked.
                            if(isLiked == 1){
                                PaiStore.onThumbsUp(ret.getData());
                            }
                        }

                        @Override
                        public void onOtherRet(BaseEntity<ThumbsUpEntity> ret, int RET) {
                            // On a non-success return the count goes back to the snapshot (for
                            // example, 7 that became 8 returns to 7), and is_liked and the icon
                            // flip back. onFail has no rollback, so after a failed call the local
                            // change stays.
                            hd.setLikeCount(likeNumTemp);
                            int likeNum = Integer.parseInt(likeNumTemp);
                            data.setLike_num(likeNum < 0 ? 0 : likeNum);
                            if (data.getIs_liked() == 1) {
                                data.setIs_liked(0);
                                hd.likeButton.setImageResource(R.mipmap.video_zan_white);
                            } else {
                                data.setIs_liked(1);
                                hd.likeButton.setImageDrawable(
                                        DrawableTintUtil.tint(
                                                ContextCompat.getDrawable(context, R.mipmap.video_zan), ConfigHelper.getColorMainInt(context)
                                        )
                                );
                            }
                        }

                        @Override
                        public void onAfter() {
                            // Ends the lock set by bindLikeButton's click and by toggleLike.
                            hd.likeButton.setEnabled(true);
                            hd.likeButton.setClickable(true);
                        }
                    });
        } else {
            // Mirrors the forum branch without the PaiStore update; here the stats report sends
            // code 2 when isLiked is 0 and code 1 otherwise.
            ApiClient.getInstance().create(PaiService.class).requestPaiLike(data.getTarget_id() + "", isDoubleTap ? 1 : 0, 1).enqueue(new QfCallback<BaseEntity<Void>>() {
                @Override
                public void onFail(retrofit2.Call<BaseEntity<Void>> call, Throwable t, int RET) {
                }

                @Override
                public void onSuc(BaseEntity<Void> ret) {
                    if (data.getTarget_type() == 1) {
                        EventDispatcher.dispatchLikeEvent(data.getTarget_id(), isLiked != 1);
                    } else {
                        if (isDoubleTap) {
                            if (ret.getData() != null) {
                                hd.setLikeCount(likeNumTemp);
                                int likeNum = Integer.parseInt(likeNumTemp);
                                data.setLike_num(likeNum >= 0 ? likeNum : 0);
                            }
                        } else {
                            EventDispatcher.dispatchLikeEvent(data.getTarget_id(), isLiked != 1);
                        }
                    }
                    if (isLiked == 0) {
                        StatsReporter.getInstance().report(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(data.getTarget_id()), data.getContent(), 2, "6");
                    } else {
                        StatsReporter.getInstance().report(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(data.getTarget_id()), data.getContent(), 1, "6");
                    }
                }

                @Override
                public void onOtherRet(BaseEntity<Void> ret, int RET) {
                    hd.setLikeCount(likeNumTemp);
                    int likeNum = Integer.parseInt(likeNumTemp);
                    data.setLike_num(likeNum < 0 ? 0 : likeNum);
                    if (data.getIs_liked() == 1) {
                        data.setIs_liked(0);
                        hd.likeButton.setImageResource(R.mipmap.video_zan_white);
                    } else {
                        data.setIs_liked(1);
                        hd.likeButton.setImageDrawable(
                                DrawableTintUtil.tint(
                                        ContextCompat.getDrawable(context, R.mipmap.video_zan), ConfigHelper.getColorMainInt(context)
                                )
                        );
                    }
                }

                @Override
                public void onAfter() {
                    hd.likeButton.setEnabled(true);
                    hd.likeButton.setClickable(true);
                }
            });
        }
    }

    /**
     * A null location hides the label. Otherwise tapping it calls LocationHelper.openMap with
     * latitude and longitude as strings and a callback that does nothing.
     */
    public final void bindLocation(VideoViewHolder viewHolder, PaiNewDetailEntity pe) {
        if (pe.getLocation() == null) {
            viewHolder.locationText.setVisibility(View.GONE);
        } else {
            viewHolder.locationText.setVisibility(View.VISIBLE);
            viewHolder.locationText.setText(pe.getLocation().getString() + "");
            viewHolder.locationText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LocationHelper.openMap(
                            context,
                            pe.getLocation().getLat() + "",
                            pe.getLocation().getLng() + "",
                            pe.getLocation().getString(),
                            true,
                            "",
                            new DataCallback<MapAddressResultData>() {
                                @Override
                                public void getData(MapAddressResultData data) {

                                }
                            });
                }
            });
        }
    }

    /**
     * Any non-zero has_package shows the red-packet icon.
     */
    public void bindRedPacket(VideoViewHolder viewHolder, int hasRedPacket) {
        if (hasRedPacket != 0) {
            viewHolder.redPacketButton.setVisibility(View.VISIBLE);
            viewHolder.redPacketButton.setImageResource(R.mipmap.icon_pai_red_packet);
        } else {
            viewHolder.redPacketButton.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the entity's own type as the view type, and a null entry yields 0x7F; a position
     * outside the list throws from get.
     */
    @Override
    public int getItemViewType(int position) {
        if (this.entities != null && this.entities.get(position) != null) {
            return entities.get(position).getType();
        }
        return 0x7F;
    }

    @Override
    public int getItemCount() {
        return this.entities.size();
    }

    /**
     * Holds every view of a video row plus the entity bound to it. The constructor also applies
     * layout settings that depend on adapter state at the time the holder is created.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout outerParent, body;
        public FrameLayout videoContainer;
        public ProgressBar loadingBar;
        public AliyunRenderView videoView;
        public ConstraintLayout decorLayout;
        public ImageView likeButton;
        public RelativeLayout bottomLayout;
        public TextView shareText;
        public TextView likeCountText;
        public ImageView replyButton;
        public TextView replyCountText;
        public RelativeLayout shareButton;
        public RTextView locationText;
        public ExpandTextView contentText;
        public ImageView avatarImage;
        public TextView usernameText;
        public VariableStateButton followButton;
        public VariableStateButton followBgButton;
        public LinearLayout topicLayout;
        public TextView topicText;
        public ImageView giftButton;
        public RecyclerView rewardList;
        public ImageView playButton;
        public VideoLikeView videoLikeView;
        public ImageView redPacketButton;
        public ImageView fullLookButton, tinyButton;
        public ViewStub interceptorStub, scrollHintStub;
        public LinearLayout pileLayout;
        public TextView ipText;
        public ViewStub likeHintStub;

        public LinearLayout infoLayout, optionLayout;
        public RelativeLayout bottomBar;
        public TextView commentHint;
        public View spaceView;

        public LinearLayout linkLayout;
        public ImageView linkIcon;
        public TextView linkText;

        public ImageView coverImage; // 封面图
        public TextView durationText; // 视频播放时长
        public AppCompatSeekBar seekBar;

        public LinearLayout speedLayout;
        public TextView speedText;
        public VideoCommentListView commentListView;

        /**
         * Set in onBindViewHolder and read by attach handling and the fullscreen listeners; it is
         * null until the first bind.
         */
        public PaiNewDetailEntity entity;

        public void setEntity(PaiNewDetailEntity entity) {
            this.entity = entity;
        }

        public VideoViewHolder(View itemView) {
            super(itemView);
            shareText = itemView.findViewById(R.id.tv_share);

            // bottomLayout and bottomBar both resolve R.id.ll_bottom, so they are the same view;
            // the fullscreen listeners hide one, and updateVideoLayout measures the other.
            bottomLayout = itemView.findViewById(R.id.ll_bottom);
            outerParent = itemView.findViewById(R.id.out_parent);
            body = itemView.findViewById(R.id.body);
            speedLayout = itemView.findViewById(R.id.ll_speed);
            speedText = itemView.findViewById(R.id.tv_speed);
            coverImage = itemView.findViewById(R.id.sdv_cover);
            videoContainer = itemView.findViewById(R.id.fl_video_container);
            loadingBar = itemView.findViewById(R.id.progressBar_loading);
            videoView = (AliyunRenderView) itemView.findViewById(R.id.videoView);

            // Keeps the screen on while this video view is visible.
            videoView.setKeepScreenOn(true);

            decorLayout = itemView.findViewById(R.id.cl_decor);
            likeButton = itemView.findViewById(R.id.imv_like);
            likeCountText = itemView.findViewById(R.id.tv_like_num);
            replyButton = itemView.findViewById(R.id.imv_reply);
            replyCountText = itemView.findViewById(R.id.tv_reply_num);
            shareButton = itemView.findViewById(R.id.imv_share);
            locationText = itemView.findViewById(R.id.tv_location);
            contentText = itemView.findViewById(R.id.tv_content);
            avatarImage = itemView.findViewById(R.id.ca_avatar);
            usernameText = itemView.findViewById(R.id.tv_username);
            followButton = itemView.findViewById(R.id.btn_follow);
            followBgButton = itemView.findViewById(R.id.btn_follow_bg);
            topicLayout = itemView.findViewById(R.id.ll_topic);
            topicText = itemView.findViewById(R.id.tv_topic);
            giftButton = itemView.findViewById(R.id.imv_gift);
            rewardList = itemView.findViewById(R.id.rv_reward_list_player);
            playButton = itemView.findViewById(R.id.imv_play);
            videoLikeView = itemView.findViewById(R.id.videoLikeView);
            redPacketButton = itemView.findViewById(R.id.imv_red_packet);
            fullLookButton = itemView.findViewById(R.id.iv_full_look);
            tinyButton = itemView.findViewById(R.id.iv_tiny);
            interceptorStub = itemView.findViewById(R.id.stub_interceptor);
            scrollHintStub = itemView.findViewById(R.id.stub_scroll_hint);
            pileLayout = itemView.findViewById(R.id.pileLayout);
            ipText = itemView.findViewById(R.id.tv_ip_address);
            likeHintStub = itemView.findViewById(R.id.stub_like_hint);

            infoLayout = itemView.findViewById(R.id.ll_info);
            optionLayout = itemView.findViewById(R.id.layout_option_list_player);
            seekBar = itemView.findViewById(R.id.seek_list_player);
            durationText = itemView.findViewById(R.id.duration_list_player);
            bottomBar = itemView.findViewById(R.id.ll_bottom);

            commentHint = itemView.findViewById(R.id.ll_say_something);

            // Uses the configured comment hint, and falls back to the built-in string when that
            // hint is empty.
            if (TextUtils.isEmpty(AppConfig.getInstance().getCommentHint())) {
                commentHint.setText(R.string.video_comment_hint);
            } else {
                commentHint.setText(AppConfig.getInstance().getCommentHint());
            }
            spaceView = itemView.findViewById(R.id.space_video_list);
            spaceView.setLayoutParams(spaceLayoutParams);

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) pileLayout.getLayoutParams();
            // The pile layout's left margin follows taskProgress visibility at the moment this
            // holder is created: 44 dp when it is gone, 105 dp otherwise. Holders created earlier
            // are not updated if that visibility changes later.
            if (taskProgress.getVisibility() == View.GONE) {
                params.leftMargin = DensityUtil.dp2px(context, 44f);
            } else {
                params.leftMargin = DensityUtil.dp2px(context, 105f);
            }
            pileLayout.setLayoutParams(params);

            linkLayout = itemView.findViewById(R.id.ll_video_link);
            linkIcon = itemView.findViewById(R.id.imv_video_link);
            linkText = itemView.findViewById(R.id.tv_video_link);

        }

        /**
         * isFollow 1 shows the followed style, with the main color at 60% alpha and the background
         * button visible; any other value shows the plain style. Only when isRefresh is true does
         * it install a new click listener built from pe and hd, so with false those two may be
         * null.
         */
        public void updateFollowButton(int isFollow, boolean isRefresh,
                                       PaiNewDetailEntity pe, VideoViewHolder hd) {

            followButton.setVisibility(View.VISIBLE);
            if (isFollow == 1) {
                followButton.setText("已关注");
                followButton.setBgColor(ColorUtil.INSTANCE.withAlpha(ConfigHelper.getColorMainInt(context), 0.6f));
                followBgButton.setVisibility(View.VISIBLE);
            } else {
                followButton.setText("关注");
                followButton.setBgColor(ConfigHelper.getColorMainInt(context));
                followBgButton.setVisibility(View.GONE);
            }
            if (isRefresh) {
                followButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserManager.getInstance().isLogin()) {
                            followAuthor(pe, hd);
                        } else {
                            ActivityNavigator.startLoginActivity(context);
                            followLoginPending = true;
                        }
                    }
                });
            }
        }

        /**
         * Parses the count to choose the label: "0" shows the placeholder text, "15" shows 15, and
         * text that fails to parse also shows the placeholder.
         */
        public void setLikeCount(String count) {
            try {
                int num = Integer.parseInt(count);
                if (num == 0) {
                    likeCountText.setText("点赞");
                } else {
                    likeCountText.setText(count + "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                likeCountText.setText("点赞");
            }
        }

        /**
         * Follows the same rule as setLikeCount, for the reply label.
         */
        public void setReplyCount(String count) {
            try {
                int num = Integer.parseInt(count);
                if (num == 0) {
                    replyCountText.setText("评论");
                } else {
                    replyCountText.setText(count);
                }
            } catch (Exception e) {
                e.printStackTrace();
                replyCountText.setText("评论");
            }
        }

    }

    /**
     * Ad row: adContainer receives the ad views, and adRoot is made visible once an ad shows. The
     * entity and position are stored at bind time and used for loading on attach.
     */
    public class GdtViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer, adRoot;
        public GdtAdEntity adEntity;
        public int position;

        public GdtViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.fl_video_detail_ad);
            adRoot = itemView.findViewById(R.id.root_video_detail_ad);
        }

        public int getAdPosition() {
            return position;
        }

        public GdtAdEntity getAdEntity() {
            return adEntity;
        }

        public void setAdPosition(int position) {
            this.position = position;
        }

        public void setAdEntity(GdtAdEntity adEntity) {
            this.adEntity = adEntity;
        }
    }

    /**
     * Receives the stored adapter position of an ad row whose load failed.
     */
    public interface PositionCallback {
        void onPosition(int position);
    }

    /**
     * One-way: nothing here sets the flag back to false.
     */
    public void setPublishFailed() {
        publishFailed = true;
    }

    /**
     * Once the stub has inflated, ViewStub forwards this change to the overlay; before inflation,
     * the stub only records GONE and does not inflate.
     */
    public final void hideInterceptor(VideoViewHolder hd) {
        if (hd.interceptorStub != null) {
            hd.interceptorStub.setVisibility(View.GONE);
        }
    }

    /**
     * The speed badge is reset first, and posts without attachments return before any touch
     * handling is installed. Otherwise a GestureDetector drives long-press 2x speed, single-tap
     * pause and resume, and double-tap like, all fed by the video view's touch listener.
     */
    public final void bindGestures(VideoViewHolder hd, PaiNewDetailEntity data) {
        hd.speedLayout.setVisibility(View.GONE);
        if(data.getAttaches() == null || data.getAttaches().size() <= 0)return;
        GestureDetector detector = new GestureDetector(context, new TapGestureListener() {
            // Returning true from onDown claims the gesture, so the detector keeps receiving the
            // rest of the touch sequence that taps and presses need.
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            // onShowPress fires when a finger rests down briefly without moving; playback stays at
            // 2x until the touch listener sees the finger lift.
            @Override
            public void onShowPress(MotionEvent e) {
                super.onShowPress(e);
                PlayerController.INSTANCE.setSpeed(2.0f);//长按设置2倍速
                hd.speedLayout.setVisibility(View.VISIBLE);
                hd.speedText.setText("2.0X");
            }

            // Reads NewDetailVideoFragment.playState: 3 pauses and shows the play icon, 4 resumes
            // and hides it, and any other value changes nothing.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // 根据当前播放状态切换暂停/继续
                if (NewDetailVideoFragment.playState == 3) {
                    PlayerController.INSTANCE.pause();
                    hd.playButton.setVisibility(View.VISIBLE);
                } else if (NewDetailVideoFragment.playState == 4) {
                    PlayerController.INSTANCE.resume();
                    hd.playButton.setVisibility(View.GONE);
                }
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (data.likeEnable()) {
                    if (hd.likeHintStub != null) {
                        hd.likeHintStub.setVisibility(View.GONE);
                    }
                    if (UserManager.getInstance().isLogin()) {
                        // Centers the heart animation on the touch point; for example, a tap at x
                        // 300 on a 100 px wide view sets x to 250.
                        hd.videoLikeView.setX(e.getX() - (hd.videoLikeView.getWidth() / 2));
                        hd.videoLikeView.setY(e.getY() - (hd.videoLikeView.getHeight() / 2));
                        hd.videoLikeView.playAnimation();
                        // A double tap only ever likes: an already liked post just plays the
                        // animation, and the like is skipped while the like button is disabled, as
                        // it is during an animation or a request.
                        if (data.getIs_liked() == 0) {
                            if (hd.likeButton.isEnabled()) {
                                toggleLike(data, hd, false);
                            }
                        }
                    } else {
                        ActivityNavigator.startLoginActivity(context);
                    }
                }
                return super.onDoubleTap(e);
            }
        });
        // Ends the 2x speed when the finger lifts or the gesture is cancelled, then passes every
        // event to the detector.
        hd.videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (hd.speedLayout.getVisibility() == View.VISIBLE) {
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        PlayerController.INSTANCE.setSpeed(1.0f);
                        hd.speedLayout.setVisibility(View.GONE);
                    }
                }
                // The detector's result, true on ACTION_DOWN because of onDown, tells the view
                // that the touch was consumed.
                return detector.onTouchEvent(event);
            }
        });
    }

    public boolean isFollowLoginPending() {
        return followLoginPending;
    }

    public boolean isLikeLoginPending() {
        return likeLoginPending;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<PaiNewDetailEntity> getData() {
        return entities;
    }

    public PaiNewDetailEntity getItem(int position) {
        return entities.get(position);
    }

    /**
     * Removes the first item with this target_id; an unknown id changes nothing.
     */
    public void deletePai(int targetId) {
        int targetPosition = findPositionByTargetId(targetId);
        if (targetPosition >= 0) {
            entities.remove(targetPosition);
            notifyItemRemoved(targetPosition);
        }
    }

    /**
     * Linear scan that returns the first matching index, or -1 when there is none.
     */
    public int findPositionByTargetId(int targetId) {
        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).getTarget_id() == targetId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Any failure, such as a bad index or a null author, returns an empty string.
     */
    public String getAuthorDirect(int index) {
        try {
            PaiNewDetailEntity entity = entities.get(index);
            return entity.getAuthor().getDirect();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Height of the first attachment, or 0 when the post has none; getAttachWidth follows the same
     * rule for width.
     */
    public int getAttachHeight(int position) {
        List<CommonAttachEntity> attaches = entities.get(position).getAttaches();
        if (attaches == null || attaches.size() == 0) {
            return 0;
        }
        return attaches.get(0).getHeight();
    }

    public int getAttachWidth(int position) {
        List<CommonAttachEntity> attaches = entities.get(position).getAttaches();
        if (attaches == null || attaches.size() == 0) {
            return 0;
        }
        return attaches.get(0).getWidth();
    }

    /**
     * Clears both login-pending flags.
     */
    public void resetFlags() {
        this.followLoginPending = false;
        this.likeLoginPending = false;
    }

    /**
     * Play URL of the first attachment, or an empty string when the post has none.
     */
    public String getPlayUrl(int position) {
        List<CommonAttachEntity> attaches = entities.get(position).getAttaches();
        if (attaches == null || attaches.size() == 0) {
            return "";
        }
        return attaches.get(0).getPlay_url();
    }

    /**
     * Returns the flag that the fullscreen listeners set on the entity.
     */
    public boolean isFullVideo(int position) {
        return entities.get(position).isFullVideo();
    }


    /**
     * Posting runs the update on a later turn of the UI thread's message loop rather than during
     * attach, so that the list and bottom-bar sizes updateVideoLayout reads have been measured.
     */
    public final void bindCoverLater(VideoViewHolder hd, PaiNewDetailEntity data) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                updateVideoLayout(hd, data);
            }
        });
    }

    /**
     * True when the list is at least twice as tall as it is wide: 1080x2340 gives about 2.17
     * (true), and 1080x1920 gives about 1.78 (false). When both sizes are 0, the float division
     * yields NaN, which compares false.
     */
    public final boolean isTallVideo() {
        int rvWidth = recyclerView.getWidth();
        int rvHeight = recyclerView.getHeight();
        return (float) rvHeight / rvWidth >= 2f;
    }

    /**
     * Fullscreen sets the container's bottom margin to 0. Inline, the margin equals the bottom bar
     * height on tall lists or when DensityUtil.isPad is true, and 0 otherwise, and the cover is
     * loaded again; this branch needs at least one attachment.
     */
    public final void updateVideoLayout(VideoViewHolder hd, PaiNewDetailEntity data) {
        if (data.isFullVideo()) {
            DensityUtil.getScreenWidth(activity);
            DensityUtil.getScreenHeight(activity);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) hd.videoContainer.getLayoutParams();
            params.bottomMargin = 0;
            hd.videoContainer.setLayoutParams(params);
        } else {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) hd.videoContainer.getLayoutParams();
            int bottomMargin = isTallVideo() || DensityUtil.isPad(context) ? hd.bottomBar.getHeight() : 0;
            // Layout params are reassigned only when the margin has changed, so repeated attaches
            // do not each request a relayout.
            if (params.bottomMargin != bottomMargin) {
                params.bottomMargin = bottomMargin;
                hd.videoContainer.setLayoutParams(params);
            }
            // The height passed excludes the margin; for example, a 2340 px list with a 150 px bar
            // passes 2190.
            bindAttachImage(hd,data.getAttaches().get(0),recyclerView.getWidth(),recyclerView.getHeight() - bottomMargin);
        }
    }

    // 根据视频宽高选择封面缩放方式并加载封面
    public final void bindAttachImage(VideoViewHolder hd, CommonAttachEntity attach, int width, int height) {
        if (DensityUtil.isPad(context)) {
            hd.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else if (attach.getWidth() >= attach.getHeight()) {
            hd.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            // For portrait covers, the cover height scaled to screen width (ratio from
            // ArithmeticUtil.divide) plus 32 dp is compared with the screen height minus 85 dp. On
            // a 1080x2340 screen at 3x density, the available height is 2085. A 720x1280 cover
            // scales by 1.5 to 1920, plus 96 gives 2016, so it fits; a 720x1600 cover gives 2496
            // and is cropped.
            int screenWidth = DensityUtil.getScreenWidth(activity);
            int availableHeight = DensityUtil.getScreenHeight(activity) - DensityUtil.dp2px(context, 85.0F);
            if (ArithmeticUtil.INSTANCE.divide(screenWidth, attach.getWidth(), 1) * attach.getHeight() + DensityUtil.dp2px(context, 32.0F) < availableHeight) {
                hd.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                hd.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
        try {
            // The image load is skipped when the activity is destroyed, and any exception from the
            // load is printed and dropped.
            if (!activity.isDestroyed()) {
                ImageLoader.INSTANCE.load(hd.coverImage, "" + attach.getThumb_url());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
