/*
 * Runs a swipe-card matching screen: it loads pages of candidate users from MeetService into
 * cardList, shows them in a DragCardsView, and reports each like or dislike to the server, opening
 * a pair screen when the reply reports a new match. cardList is filled by one of two pagers:
 * getData pages with viewPage and last_user_id, and getMoreData, used after the "again" button
 * sets isClickBtnAgain, pages with page. The drag view's near-empty callback picks between them,
 * and isNeedToGetMoreData stops requests from overlapping. The same replies drive an edit-profile
 * panel, a VIP button and a countdown panel whose Timer posts one message per second to a Handler.
 * A location lookup feeds a separate tips banner, and bus events for login and refresh clear or
 * reset the paging and reload.
 */
package com.pelmevex.app70702.activity.Pai;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.activity.My.EditPersonInfoActivity;
import com.pelmevex.app70702.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app70702.activity.My.PersonHomeActivity;
import com.pelmevex.app70702.apiservice.MeetService;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.NoticeEntity;
import com.pelmevex.app70702.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app70702.entity.pai.PaiFriendMeetEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.pelmevex.app70702.event.pai.PaiFriendRefreshEvent;
import com.pelmevex.app70702.fragment.pai.adapter.CardsAdapter;
import com.pelmevex.app70702.service.LocationService;
import com.pelmevex.app70702.util.PermissionUtil;
import com.pelmevex.app70702.wedgit.CircleAnimation;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.pelmevex.app70702.wedgit.DragCardsView;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.postprocessors.BlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;
import com.cyrofen.base.entity.BaseEntity;
import com.wangjing.dbhelper.utils.UserDataUtils;
import com.wangjing.imageloader.ImageLoader;
import com.wangjing.retrofitutils.RetrofitUtils;
import com.wangjing.utilslibrary.FastClickUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.sharedpreferences.SpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;

/**
 * Registered on the application bus in init and unregistered in onDestroy; the two public onEvent
 * methods are the entry points for bus events.
 */
public class PaiFriendMeetActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = PaiFriendMeetActivity.class.getSimpleName();
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.smv_pai_friend)
    SimpleDraweeView smv_pai_friend;
    @BindView(R.id.dragCardsView)
    DragCardsView mDragCardsView;
    @BindView(R.id.btn_like)
    ImageView btn_like;
    @BindView(R.id.btn_dislike)
    ImageView btn_dislike;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.rl_tips)
    RelativeLayout rl_tips;
    @BindView(R.id.iv_magnifying_glass)
    ImageView iv_magnifying_glass;
    @BindView(R.id.rl_edit)
    RelativeLayout rl_edit;
    @BindView(R.id.rl_time)
    RelativeLayout rl_time;
    @BindView(R.id.btn_open_vip_card)
    Button btn_open_vip_card;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.btn_again)
    Button btn_again;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_edit)
    Button btn_edit;
    @BindView(R.id.sdw_edit_data)
    ImageView sdw_edit_data;
    @BindView(R.id.iv_pai_friend_meet)
    ViewStub iv_pai_friend_meet;
    /**
     * Shared with CardsAdapter, which renders it; index 0 is the top card, swipes remove from the
     * front and loads append to the end, or replace everything when a reply is for page 1.
     */
    private List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> cardList = new ArrayList<>();
    private CardsAdapter mCardAdapter;
    private CircleAnimation circleAnimation;
    /**
     * Page number for getMoreData; set to 1 by the again button and by a refresh event, and
     * incremented only after a reply that brought at least one card.
     */
    private int page = 1;
    /**
     * Page number for getData; 1 makes the next non-empty reply replace cardList instead of
     * appending to it.
     */
    private int viewPage = 1;
    /**
     * Once true, near-empty loads go through getMoreData and choices are reported with from=2
     * instead of 1; set by the again button, cleared only by PaiFriendRefreshEvent.
     */
    private boolean isClickBtnAgain = false;
    private SimpleDateFormat format;
    /**
     * False while a list request is in flight and set back to true in each request's onAfter, so
     * onAdapterAboutToEmpty cannot start a second load on top of a pending one.
     */
    private boolean isNeedToGetMoreData = true;
    /**
     * Time in milliseconds of the last like or dislike press that isFastDoubleClick let through.
     */
    private long lastClickTime;
    /**
     * Touch-down points of each button, used to measure how far the finger has drifted before
     * release.
     */
    float dislike_downX, dislike_downY;
    float like_downX, like_downY;
    /**
     * Set once a press drifts off or is cancelled; ACTION_UP then skips the swipe.
     */
    boolean isLikeCancel, isDislikeCancel;
    /**
     * Request code for the location settings screen; onActivityResult reloads data when it
     * returns.
     */
    private static final int REQUEAT_GPS = 1;
    private LocationService locationService;
    /**
     * Seconds left on the countdown; set from the server's last_time and decremented by one on
     * each handler tick.
     */
    private int lastTime = 0;
    /**
     * Tracks whether the magnifying glass rotation is running, so clearAnimation is only called
     * while it is.
     */
    private boolean isAnimationRunning;
    private TimerTask task;
    private Timer timer;
    /**
     * Blur postprocessor, created on first use in setGaussianBlur and reused afterwards.
     */
    private Postprocessor processor;
    /**
     * User id of the last card in the most recent getData page, sent with the next getData
     * request; reset to 0 by a refresh event.
     */
    private int last_user_id = 0;
    /**
     * True when the screen was opened from a VIEW intent as the root of its task; back then leaves
     * through finishAndGoToMain instead of finish.
     */
    private boolean isGoToMain = false;

    // 1、使用Handler来更新UI界面上的数据
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Each tick takes off one second; for example lastTime 3661 becomes 3660 and shows
                // "01:01:00", and at zero or below the text holds at all zeros.
                lastTime = lastTime - 1;
                if (lastTime > 0) {
                    tv_time.setText(formatDate(lastTime));
                } else {
                    tv_time.setText("00:00:00");
                }
            }
        }
    };

    /**
     * Login prompt, built on first use in showLoginDialog and reused on later calls.
     */
    private Custom2btnDialog dialog;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_friend_meet);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        tool_bar.setContentInsetsAbsolute(0, 0);
        // Only a VIEW intent changes isGoToMain; any other launch leaves it false, so back simply
        // finishes.
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            if (isTaskRoot()) {
                isGoToMain = true;
            } else {
                isGoToMain = false;
            }
        }
        setSlideBack();

        // Loading view is shown from the start; the first successful list reply dismisses it and
        // failures replace it with a retry screen.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        btn_open_vip_card.setOnClickListener(this);
        btn_again.setOnClickListener(this);
        btn_edit.setOnClickListener(this);
        rl_finish.setOnClickListener(this);
        sdw_edit_data.setOnClickListener(this);
        rl_nodata.setVisibility(View.VISIBLE);
        locationService = new LocationService(mContext);
        // The listener is registered before getData, because getData may start LocationService and
        // the fix must reach locationListener.
        locationService.registerListener(locationListener);
        // getData only enqueues the request; its reply uses mCardAdapter, which is assigned just
        // below.
        getData();
        mCardAdapter = new CardsAdapter(mContext, cardList);
        mDragCardsView.setAdapter(mCardAdapter);
        // Hands the two buttons to the drag view along with the adapter that renders cardList.
        mDragCardsView.setLikeView(btn_dislike, btn_like);
        ImageLoader.loadResize(smv_pai_friend, "res://mipmap/2131558444", 400, 400);

        initEvent();

        // One-time guide overlay: the preference defaults to true, so only the first visit
        // inflates the stub, a tap hides it, and the flag is stored as false so later visits skip
        // it.
        if (SpUtils.getInstance().getBoolean("pai_friend_meet", true)) {
            iv_pai_friend_meet.inflate();
            findViewById(R.id.iv_pai_friend_meet).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.setVisibility(View.GONE);
                }
            });
            SpUtils.getInstance().putBoolean("pai_friend_meet", false);
        }
        setUniversalTitle(tvTitle);
    }

    /**
     * Wires the drag view's callbacks, the card tap, and the press handling on the like and
     * dislike buttons; must run after mCardAdapter and the views are set up in init.
     */
    private void initEvent() {
        mDragCardsView.setFlingListener(new DragCardsView.onDragListener() {

            @Override
            public void removeFirstObjectInAdapter(boolean is_like) {
                if (UserDataUtils.getInstance().isLogin()) {
                    if (is_like) {
                        requestPaiChoice(0);
                    } else {
                        requestPaiChoice(1);
                    }
                    // Guard so a callback that fires with no cards left does not throw on
                    // remove(0).
                    if (cardList.size() > 0) {
                        cardList.remove(0);
                    }
                    // When the last card goes, the buttons are hidden and the magnifying glass
                    // spins while waiting for more, unless the edit or countdown panel already
                    // covers the screen.
                    if (cardList.isEmpty()) {
                        btn_like.setVisibility(View.INVISIBLE);
                        btn_dislike.setVisibility(View.INVISIBLE);
                        // Built once and reused: one full turn per second, repeated without end at
                        // constant speed.
                        if (circleAnimation == null) {
                            circleAnimation = new CircleAnimation();
                            circleAnimation.setDuration(1000);
                            circleAnimation.setRepeatCount(Animation.INFINITE);
                            circleAnimation.setInterpolator(new LinearInterpolator());
                        }
                        if (rl_edit.getVisibility() != View.VISIBLE && rl_time.getVisibility() != View.VISIBLE) {
                            iv_magnifying_glass.startAnimation(circleAnimation);
                            isAnimationRunning = true;
                        }
                    } else {
                        // Cards remain, so any spin left over from an empty list is stopped.
                        if (circleAnimation != null && isAnimationRunning) {
                            iv_magnifying_glass.clearAnimation();
                            isAnimationRunning = false;
                        }
                    }
                    mCardAdapter.notifyDataSetChanged();
                } else {
                    mCardAdapter.notifyDataSetChanged();
                    showLoginDialog();
                }
            }

            @Override
            public void onAdapterAboutToEmpty(int itemsInAdapter) {
                LogUtils.e(TAG, "onAdapterAboutToEmpty：" + itemsInAdapter);
                if (UserDataUtils.getInstance().isLogin() && isNeedToGetMoreData) {
                    if (rl_edit.getVisibility() != View.VISIBLE && rl_time.getVisibility() != View.VISIBLE) {
                        if (isClickBtnAgain) {
                            getMoreData();
                        } else {
                            getData();
                        }
                    }
                }
            }

            // Drag progress and return callbacks are required by the listener interface and left
            // without behaviour here.
            @Override
            public void onCardMoveDistance(double v) {
            }

            @Override
            public void onSelectLeft(double v) {
            }

            @Override
            public void onSelectRight(double v) {
            }


            @Override
            public void onCardReturn() {
            }
        });
        mDragCardsView.setOnItemClickListener(new DragCardsView.OnItemClickListener() {
            // Opens the profile screen of the tapped card's user; taps in quick succession are
            // dropped, and an exception such as a position no longer in cardList is caught and
            // printed.
            @Override
            public void onItemClicked(int itemposition, Object dataObject) {
                if (FastClickUtils.isFastDoubleClick())
                    return;
                try {
                    Intent intent = new Intent(mContext, PersonHomeActivity.class);
                    intent.putExtra("uid", String.valueOf(cardList.get(itemposition).getUser_id()));
                    intent.putExtra("enter_type", "enter_jiayou");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The enlarge animation keeps its end state, so the button stays big while the finger is
        // down; the second animation plays on release.
        final Animation animationScaleBig = AnimationUtils.loadAnimation(mContext, R.anim.scale_big_slow);
        animationScaleBig.setFillAfter(true);
        final Animation animationScaleNormal = AnimationUtils.loadAnimation(mContext, R.anim.scale_small_to_big);
        // Press handling for dislike: down enlarges and records the point, a move farther than the
        // button's height or a cancel aborts, and up swipes the top card left only when not
        // aborted, cards remain and no press was accepted in the last 500 ms; login is checked
        // later in removeFirstObjectInAdapter.
        btn_dislike.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int touchAction = motionEvent.getAction();
                switch (touchAction) {
                    case MotionEvent.ACTION_DOWN:
                        btn_dislike.startAnimation(animationScaleBig);
                        dislike_downX = motionEvent.getX();
                        dislike_downY = motionEvent.getY();
                        isDislikeCancel = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!isDislikeCancel) {
                            btn_dislike.clearAnimation();
                            btn_dislike.startAnimation(animationScaleNormal);
                            if (mDragCardsView != null && cardList.size() > 0 && !isFastDoubleClick()) {
                                mDragCardsView.rotationLeft();
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:

                        // Straight-line drift from the touch-down point; for a 60 px button,
                        // moving 40 right and 50 down gives sqrt(1600 + 2500) = 64, which is over
                        // 60 and aborts the press.
                        double distance_x = motionEvent.getX() - dislike_downX;
                        double distance_y = motionEvent.getY() - dislike_downY;
                        int distance = (int) Math.sqrt(distance_x * distance_x + distance_y * distance_y);
                        if (distance > btn_dislike.getHeight()) {
                            isDislikeCancel = true;
                            btn_dislike.clearAnimation();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        isDislikeCancel = true;
                        btn_dislike.clearAnimation();
                        break;
                }
                // Returning true takes the whole gesture, so the later move, up and cancel events
                // all reach this listener.
                return true;
            }
        });

        // Same press handling as dislike, using its own down point and cancel flag, but it swipes
        // the top card to the right.
        btn_like.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int touchAction = motionEvent.getAction();
                switch (touchAction) {
                    case MotionEvent.ACTION_DOWN:
                        btn_like.startAnimation(animationScaleBig);
                        like_downX = motionEvent.getX();
                        like_downY = motionEvent.getY();
                        isLikeCancel = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!isLikeCancel) {
                            btn_like.clearAnimation();
                            btn_like.startAnimation(animationScaleNormal);
                            if (mDragCardsView != null && cardList.size() > 0 && !isFastDoubleClick()) {
                                mDragCardsView.rotationtRight();
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        double distance_x = motionEvent.getX() - like_downX;
                        double distance_y = motionEvent.getY() - like_downY;
                        int distance = (int) Math.sqrt(distance_x * distance_x + distance_y * distance_y);
                        if (distance > btn_like.getHeight()) {
                            isLikeCancel = true;
                            btn_like.clearAnimation();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        isLikeCancel = true;
                        btn_like.clearAnimation();
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Requests the tips notice for the given coordinates; callers pass empty strings when no
     * usable location is available.
     */
    private void getGpsData(String lng, String lat) {
        RetrofitUtils.getInstance().creatBaseApi(MeetService.class).getNoticeList(lng, lat).enqueue(new QfCallback<BaseEntity<NoticeEntity.NoticeEntityData>>() {
            @Override
            public void onSuc(BaseEntity<NoticeEntity.NoticeEntityData> entity) {
                // Hidden when the number is 0, the text is empty, or the user dismissed tips
                // before, except for number 2, which is always shown; for example number 2 with
                // friend_tips false is shown, and number 1 with empty text is hidden.
                if (entity.getData().getNumber() == 0 || TextUtils.isEmpty(entity.getData().getTxt())
                        || !SpUtils.getInstance().getBoolean("friend_tips", true)) {
                    if (entity.getData().getNumber() != 2) {
                        rl_tips.setVisibility(View.GONE);
                        return;
                    }
                    rl_tips.setVisibility(View.VISIBLE);
                }

                // Number 2 gets no delete icon, so that notice cannot be dismissed by the user.
                ImageView iv_delete = (ImageView) rl_tips.findViewById(R.id.iv_delete);
                if (entity.getData().getNumber() == 2) {
                    iv_delete.setVisibility(View.GONE);
                } else {
                    iv_delete.setVisibility(View.VISIBLE);
                }
                rl_tips.setVisibility(View.VISIBLE);
                tv_tips.setText(entity.getData().getTxt());
                // Tap action by notice number: 1 and 2 open profile editing, 3 opens location
                // settings, and any other number does nothing.
                rl_tips.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (entity.getData().getNumber()) {
                            case 1:
                                goToEditActivity();
                                break;
                            case 2:
                                goToEditActivity();
                                break;
                            case 3:
                                openGPS();
                                break;
                        }
                    }
                });

                // Dismissing stores friend_tips as false, so later replies hide the banner unless
                // their number is 2.
                iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SpUtils.getInstance().putBoolean("friend_tips", false);
                        rl_tips.setVisibility(View.GONE);
                    }
                });
            }

            // Server-side refusals and network failures both hide the banner.
            @Override
            public void onOtherRet(BaseEntity<NoticeEntity.NoticeEntityData> entity, int type) {
                rl_tips.setVisibility(View.GONE);
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<NoticeEntity.NoticeEntityData>> call, Throwable t, int errorNo) {
                rl_tips.setVisibility(View.GONE);
            }
        });
    }

    /**
     * First refreshes the tips banner: with location permission, a recent cached fix is used at
     * once, otherwise LocationService starts and locationListener calls getGpsData when a fix
     * arrives; any exception falls back to empty coordinates, and without permission no tips
     * request is made. Then requests the next page with viewPage and last_user_id.
     */
    private void getData() {
        if (PermissionUtil.checkGpsPermission(this)) {
            try {
                if (locationService != null) {
                    if (locationService.isFastGetGpsTime() && locationService.getLocation() != null) {
                        String lat = String.valueOf(locationService.getLocation().getLatitude());
                        String lng = String.valueOf(locationService.getLocation().getLongitude());
                        getGpsData(lng, lat);
                    } else {
                        locationService.start();
                    }
                }
            } catch (Exception e) {
                getGpsData("", "");
            }
        }
        LogUtils.e(TAG, "getMoreData");
        // Cleared before enqueueing so onAdapterAboutToEmpty cannot start another load until
        // onAfter runs.
        isNeedToGetMoreData = false;
        RetrofitUtils.getInstance().creatBaseApi(MeetService.class).getPaiMeetList(viewPage, last_user_id).enqueue(new QfCallback<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>>() {
            @Override
            public void onSuc(BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData> entity) {
                if (mLoadingView != null && mLoadingView.isShown()) {
                    mLoadingView.dismissLoadingView();
                }

                if (entity.getData() != null) {
                    // With meet_allow 0 the card list is left alone, but the panel and VIP button
                    // handling below still runs.
                    if (entity.getData().getMeet_allow() != 0) {
                        if (entity.getData().getList() != null && entity.getData().getList().size() > 0) {
                            // Page 1 replaces whatever cards are present instead of adding to
                            // them.
                            if (viewPage == 1) {
                                if (cardList != null) {
                                    cardList.clear();
                                }
                            }
                            List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> list=entity.getData().getList();
                            cardList.addAll(list);
                            mCardAdapter.notifyDataSetChanged();
                            // Remembers the last card's user id for the next request; for a page
                            // with ids 11, 12 and 15, the next call sends 15 with viewPage 2.
                            last_user_id=list.get(list.size()-1).getUser_id();
                            btn_like.setVisibility(View.VISIBLE);
                            btn_dislike.setVisibility(View.VISIBLE);
                            viewPage++;
                        } else {
                            // An empty page hides the buttons only when no cards are left; cards
                            // already loaded stay usable.
                            if (cardList.size() == 0) {
                                btn_like.setVisibility(View.INVISIBLE);
                                btn_dislike.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                    // is_full 0 shows the edit panel to logged-in users; otherwise have_more 0
                    // shows the countdown panel, starting at last_time seconds, for example 5400
                    // shows "01:30:00".
                    if (entity.getData().getIs_full() == 0) {
                        if (UserDataUtils.getInstance().isLogin()) {
                            rl_edit.setVisibility(View.VISIBLE);
                        } else {
                            rl_edit.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if (entity.getData().getHave_more() == 0) {
                            tv_time.setText(formatDate(entity.getData().getLast_time()));
                            rl_time.setVisibility(View.VISIBLE);
                            if (entity.getData().getLast_time() > 0) {
                                // The old timer is cancelled before restarting so only one task
                                // ticks at a time, and fresh Timer and TimerTask objects are
                                // needed because cancelled ones cannot be scheduled again.
                                lastTime = 0;
                                resetTimerTask();
                                lastTime = entity.getData().getLast_time();
                                getTimer().schedule(getTask(), 1000, 1000);
                            }
                        }
                    }

                    // Server flag 0 hides the VIP button; any other value shows it.
                    if (entity.getData().getShow_meet_vip_direct() == 0) {
                        btn_open_vip_card.setVisibility(View.INVISIBLE);
                    } else {
                        btn_open_vip_card.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onAfter() {
                isNeedToGetMoreData = true;
            }

            @Override
            public void onOtherRet(BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData> entity, int type) {
                if (mLoadingView != null && mLoadingView.isShown()) {
                    mLoadingView.showFailed(entity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onFail(Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> call, Throwable t, int errorNo) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(errorNo);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getData();
                        }
                    });
                }
            }
        });
    }

    /**
     * With cards present, blurs the top card's avatar at radius 25 into the background view,
     * passing the old controller so the view reuses it; with no cards, shows the local default
     * image.
     */
    private void setGaussianBlur() {
        if (cardList.size() > 0) {
            LogUtils.e(TAG, "高斯模糊");
            if (processor == null) {
                processor = new BlurPostProcessor(25, mContext);
            }
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(cardList.get(0).getUser_avatar()))
                    .setPostprocessor(processor).build();
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(smv_pai_friend.getController())
                    .build();
            smv_pai_friend.setController(controller);
        } else {
            LogUtils.e(TAG, "普通图片");
            ImageLoader.loadResize(smv_pai_friend, "res://mipmap/2131558444", 400, 400);
        }
    }

    /**
     * Reports a choice for the current top card: the callers pass 0 for like and 1 for dislike,
     * the third argument is always 1, and from is 2 in again mode, else 1. A reply with like_yet
     * 1, is_like_both 0 and a non-empty like_name opens PaiFriendPairActivity with that user's
     * details; every other reply and all errors are ignored.
     */
    private void requestPaiChoice(int choice) {
        // With no cards there is no user id to report, so nothing is sent.
        if (cardList.size() == 0) {
            return;
        }

        int from = isClickBtnAgain ? 2 : 1;
        RetrofitUtils.getInstance().creatBaseApi(MeetService.class).requestPaiChoice(cardList.get(0).getUser_id(), choice, 1, from).enqueue(new QfCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>() {

            @Override
            public void onSuc(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> entity) {
                if (entity.getData() != null) {
                    PaiFriendChooseEntity.PaiFriendChooseData data = entity.getData();
                    if (data.getLike_yet() == 1) {
                        if (data.getIs_like_both() == 0) {
                            if (!TextUtils.isEmpty(data.getLike_name())) {
                                Intent intent = new Intent(mContext, PaiFriendPairActivity.class);
                                intent.putExtra("uid", data.getUid());
                                intent.putExtra("user_name", data.getLike_name());
                                intent.putExtra("user_avater", data.getUser_icon());
                                intent.putExtra("is_join", data.getIs_join());
                                intent.putExtra("age", data.getAge());
                                intent.putExtra("distance", data.getDistance());
                                intent.putExtra("height", data.getHeight());
                                startActivity(intent);
                            }
                        }
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> entity, int type) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> call, Throwable t, int errorNo) {

            }
        });
    }


    @Override
    protected void setAppTheme() {

    }

    /**
     * After a login the cards are cleared and reloaded behind the loading view; viewPage and
     * last_user_id are kept, so the reload continues from the current page.
     */
    public void onEvent(LoginEvent event) {
        LogUtils.e(TAG, "LoginEvent");
        if (null != mLoadingView) {
            mLoadingView.showLoading(false);
        }
        btn_like.setVisibility(View.INVISIBLE);
        btn_dislike.setVisibility(View.INVISIBLE);
        cardList.clear();
        mCardAdapter.notifyDataSetChanged();
        getData();
    }

    /**
     * Returns to the first getData page: both pagers and last_user_id are reset, again mode is
     * left, both panels are hidden, and the list reloads through getData.
     */
    public void onEvent(PaiFriendRefreshEvent event) {
        viewPage = 1;
        page = 1;
        isClickBtnAgain = false;
        last_user_id = 0;
        lastTime = 0;
        rl_edit.setVisibility(View.INVISIBLE);
        rl_time.setVisibility(View.INVISIBLE);
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        lastTime = 0;
        resetTimerTask();
        if (locationService != null) {
            locationService.unregisterListener(locationListener); //注销掉监听
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_open_vip_card:
                if (!UserDataUtils.getInstance().isLogin()) {
                    showLoginDialog();
                } else {
                    Intent intent3 = new Intent(mContext, PayMakeFriendsActivity.class);
                    startActivity(intent3);
                }
                break;
            case R.id.btn_again:
                if (!UserDataUtils.getInstance().isLogin()) {
                    showLoginDialog();
                } else {
                    // Stops any countdown before leaving the waiting state, since the countdown
                    // panel is hidden below.
                    if (task != null) {
                        task.cancel();
                        task = null;
                    }
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    rl_time.setVisibility(View.INVISIBLE);
                    rl_edit.setVisibility(View.INVISIBLE);
                    if (cardList.isEmpty()) {
                        btn_like.setVisibility(View.INVISIBLE);
                        btn_dislike.setVisibility(View.INVISIBLE);
                        if (circleAnimation == null) {
                            circleAnimation = new CircleAnimation();
                            circleAnimation.setDuration(1000);
                            circleAnimation.setRepeatCount(Animation.INFINITE);
                            circleAnimation.setInterpolator(new LinearInterpolator());
                        }
                        // Both panels were hidden just above, so the spin starts whenever the list
                        // is empty.
                        if (rl_edit.getVisibility() != View.VISIBLE && rl_time.getVisibility() != View.VISIBLE) {
                            iv_magnifying_glass.startAnimation(circleAnimation);
                            isAnimationRunning = true;
                        }
                    }
                    // From here on, near-empty loads and choice reports use again mode, beginning
                    // at page 1.
                    isClickBtnAgain = true;
                    page = 1;
                    getMoreData();
                }
                break;
            case R.id.rl_finish:
                // Goes through onBackPressed so the VIEW-launched case still returns to main.
                onBackPressed();
                break;
            case R.id.btn_dislike:
                if (!UserDataUtils.getInstance().isLogin()) {
                    showLoginDialog();
                } else {
                    if (mDragCardsView != null && cardList.size() > 0 && !isFastDoubleClick()) {
                        mDragCardsView.rotationLeft();
                    }
                }
                break;
            case R.id.btn_like:
                if (!UserDataUtils.getInstance().isLogin()) {
                    showLoginDialog();
                } else {
                    if (mDragCardsView != null && cardList.size() > 0 && !isFastDoubleClick()) {
                        mDragCardsView.rotationtRight();
                    }
                }
                break;
            case R.id.btn_edit:
            case R.id.sdw_edit_data:
                goToEditActivity();
                break;
        }
    }

    /**
     * Shows the login prompt; the dialog is created once, and its button listeners are set again
     * on each call.
     */
    private void showLoginDialog() {
        if (dialog == null) {
            dialog = new Custom2btnDialog(mContext);
        }
        dialog.showInfo("想看照片，也先登录一下嘛～", "立即登录", "残忍拒绝");
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The again-mode pager: it requests page only, stops the spin once cards arrive, and leaves
     * the VIP button alone; otherwise the reply is handled as in getData.
     */
    private void getMoreData() {
        LogUtils.e(TAG, "getMoreData");
        isNeedToGetMoreData = false;
        RetrofitUtils.getInstance().creatBaseApi(MeetService.class).getPaiMeetListAgain(page).enqueue(new QfCallback<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>>() {
            @Override
            public void onSuc(BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData> entity) {
                if (mLoadingView != null && mLoadingView.isShown()) {
                    mLoadingView.dismissLoadingView();
                }

                if (entity.getData() != null) {
                    if (entity.getData().getMeet_allow() != 0) {
                        if (entity.getData().getList() != null && entity.getData().getList().size() > 0) {
                            if (page == 1) {
                                cardList.clear();
                            }

                            // Cards arrived, so the waiting spin started by the again button or by
                            // the last swipe is stopped.
                            if (circleAnimation != null && isAnimationRunning) {
                                iv_magnifying_glass.clearAnimation();
                                isAnimationRunning = false;
                            }

                            cardList.addAll(entity.getData().getList());
                            mCardAdapter.notifyDataSetChanged();
                            btn_like.setVisibility(View.VISIBLE);
                            btn_dislike.setVisibility(View.VISIBLE);
                            page++;
                        } else {
                            if (cardList.size() == 0) {
                                btn_like.setVisibility(View.INVISIBLE);
                                btn_dislike.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                    if (entity.getData().getIs_full() == 0) {
                        if (UserDataUtils.getInstance().isLogin()) {
                            rl_edit.setVisibility(View.VISIBLE);
                        } else {
                            rl_edit.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if (entity.getData().getHave_more() == 0) {
                            tv_time.setText(formatDate(entity.getData().getLast_time()));
                            rl_time.setVisibility(View.VISIBLE);
                            if (entity.getData().getLast_time() > 0) {
                                lastTime = 0;
                                resetTimerTask();
                                lastTime = entity.getData().getLast_time();
                                getTimer().schedule(getTask(), 1000, 1000);
                            }
                        }
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData> entity, int type) {
                if (mLoadingView != null && mLoadingView.isShown()) {
                    // The retry on this screen goes through getData rather than getMoreData.
                    mLoadingView.showFailed(entity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {
                // As in getData, near-empty loads are enabled again whatever the outcome; a
                // transport failure otherwise leaves the screen as it is.
                isNeedToGetMoreData = true;
            }

            @Override
            public void onFail(Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> call, Throwable t, int errorNo) {
            }
        });
    }

    /**
     * Creates a Timer on first use and again after resetTimerTask has cleared the old one.
     */
    public Timer getTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        return timer;
    }

    /**
     * The task runs on the Timer's own thread, so it only posts a what==1 message and leaves the
     * view update to the handler.
     */
    public TimerTask getTask() {
        // 2、 创建一个TimerTask的内部类
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    // 3、创建一个消息实体，消息的标记（名字）
                    Message message = new Message();
                    message.what = 1;
                    // 将消息发送出去
                    handler.sendMessage(message);
                }
            };
        }
        return task;
    }

    /**
     * Cancels and clears both objects so the next getTimer and getTask calls build new ones;
     * calling it when nothing runs does nothing.
     */
    private void resetTimerTask() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Turns a count of seconds into HH:mm:ss by formatting it as milliseconds since the epoch in
     * GMT, for example 3725 gives "01:02:05"; the hour field wraps at 24, so 90000 seconds shows
     * "01:00:00".
     */
    private String formatDate(int timeStamp) {
        if (format == null) {
            format = new SimpleDateFormat("HH:mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        return format.format(timeStamp * 1000);
    }

    /**
     * Logged-in users get the profile editor with type 2 and refresh set, opened SINGLE_TOP so a
     * copy already on top is reused; anyone else is sent to login.
     */
    public void goToEditActivity() {
        if (UserDataUtils.getInstance().isLogin()) {
            Intent intent2 = new Intent(mContext, EditPersonInfoActivity.class);
            intent2.putExtra("type", 2);
            intent2.putExtra("refresh", true);
            intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent2);
        } else {
            Intent intent2 = new Intent(mContext, LoginActivity.class);
            startActivity(intent2);
        }
    }

    /**
     * Rejects a press within 500 ms of the last accepted one; rejected presses do not move
     * lastClickTime, so with an accepted press at 1000 ms, one at 1300 ms is rejected and one at
     * 1600 ms is accepted. A difference of 0 is accepted.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Handles a location fix: null fixes and server errors are ignored; otherwise sb gathers a
     * description of the fix, the service is stopped, and the tips request is sent with the
     * coordinates.
     */
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                StringBuffer sb = new StringBuffer(256);
                sb.append("time : ");
                sb.append(location.getTime());
                sb.append("\nlocType : ");// 定位类型
                sb.append(location.getLocType());
                sb.append("\nlocType description : ");// *****对应的定位类型说明*****
                sb.append(location.getLocTypeDescription());
                sb.append("\nlatitude : ");// 纬度
                sb.append(location.getLatitude());
                sb.append("\nlontitude : ");// 经度
                sb.append(location.getLongitude());
                sb.append("\nradius : ");// 半径
                sb.append(location.getRadius());
                sb.append("\nCountryCode : ");// 国家码
                sb.append(location.getCountryCode());
                sb.append("\nCountry : ");// 国家名称
                sb.append(location.getCountry());
                sb.append("\ncitycode : ");// 城市编码
                sb.append(location.getCityCode());
                sb.append("\ncity : ");// 城市
                sb.append(location.getCity());
                sb.append("\nDistrict : ");// 区
                sb.append(location.getDistrict());
                sb.append("\nStreet : ");// 街道
                sb.append(location.getStreet());
                sb.append("\naddr : ");// 地址信息
                sb.append(location.getAddrStr());
                sb.append("\nUserIndoorState: ");// *****返回用户室内外判断结果*****
                sb.append(location.getUserIndoorState());
                sb.append("\nDirection(not all devices have value): ");
                sb.append(location.getDirection());// 方向
                sb.append("\nlocationdescribe: ");
                sb.append(location.getLocationDescribe());// 位置语义化信息
                sb.append("\nPoi: ");// POI信息

                if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                    for (int i = 0; i < location.getPoiList().size(); i++) {
                        Poi poi = (Poi) location.getPoiList().get(i);
                        sb.append(poi.getName() + ";");
                    }
                }
                if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                    sb.append("\nspeed : ");
                    sb.append(location.getSpeed());// 速度 单位：km/h
                    sb.append("\nsatellite : ");
                    sb.append(location.getSatelliteNumber());// 卫星数目
                    sb.append("\nheight : ");
                    sb.append(location.getAltitude());// 海拔高度 单位：米
                    sb.append("\ngps status : ");
                    sb.append(location.getGpsAccuracyStatus());// *****gps质量判断*****
                    sb.append("\ndescribe : ");
                    sb.append("gps定位成功");
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                    if (location.hasAltitude()) {// *****如果有海拔高度*****
                        sb.append("\nheight : ");
                        sb.append(location.getAltitude());// 单位：米
                    }
                    sb.append("\noperationers : ");// 运营商信息
                    sb.append(location.getOperators());
                    sb.append("\ndescribe : ");
                    sb.append("网络定位成功");
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                    sb.append("\ndescribe : ");
                    sb.append("离线定位成功，离线定位结果也是有效的");
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    sb.append("\ndescribe : ");
                    sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    sb.append("\ndescribe : ");
                    sb.append("网络不同导致定位失败，请检查网络是否通畅");
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    sb.append("\ndescribe : ");
                    sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                }
                if (locationService != null) {
                    locationService.stop();
                }
                // A longitude equal to Double.MIN_VALUE or 0 counts as no usable fix, and the tips
                // request goes out with empty coordinates.
                if (location.getLongitude() == Double.MIN_VALUE || location.getLongitude() == 0) {
                    getGpsData("", "");
                } else {
                    String lat = String.valueOf("" + location.getLatitude());
                    String lng = String.valueOf("" + location.getLongitude());
                    Log.e("GPS", "latitude==>" + location.getLatitude() + "\nlongitude==>" + location.getLongitude());
                    getGpsData(lng, lat);
                    // Stores the fix in the service, so a later getData can read it back through
                    // getLocation.
                    locationService.setLocation(location);
                }
            }
        }
    };

    /**
     * Opens the system location settings and reloads on return through onActivityResult; if no
     * screen can handle the intent, the exception is caught and data is reloaded at once.
     */
    private void openGPS() {
        try {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, REQUEAT_GPS);
        } catch (Exception e) {
            getData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "requestCode:" + requestCode + ",resultCode:" + resultCode);
        switch (requestCode) {
            case REQUEAT_GPS:
                getData();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (isGoToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }
}
