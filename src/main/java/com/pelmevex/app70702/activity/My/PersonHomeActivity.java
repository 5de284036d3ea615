/*
 * Shows one user's home page. It resolves the target uid from a deep link or from intent extras,
 * loads the profile through UserService, and fills a header RecyclerView plus a tabbed ViewPager
 * for personal accounts, or a web view fragment for enterprise accounts. Follow, unfollow,
 * blacklist, fan removal, greetings, gifts and sharing start from the title bar, a floating action
 * group and a share dialog, and their network callbacks update shared fields such as isFollow,
 * inBlacklist and pageData. Follow changes patch the fan count held in pageData's first top module
 * and post events so list pages stay in step. The scroll position drives the title bar alpha, the
 * status bar style and a compact follow/chat button.
 */
package com.pelmevex.app70702.activity.My;

import header.HeaderItemEvent;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Chat.ChatActivity;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.activity.My.adapter.UserHeaderDelegateAdapter;
import com.pelmevex.app70702.activity.adapter.CompanyActivityPagerAdapter;
import com.pelmevex.app70702.entity.my.ResultUserCheckRelationEntity;
import com.pelmevex.app70702.entity.pai.PaiHiEntity;
import com.pelmevex.app70702.fragment.person.AlbumFragment;
import com.pelmevex.app70702.fragment.person.BlendFragment;
import com.pelmevex.app70702.fragment.person.DataListFragment;
import com.pelmevex.app70702.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app70702.wedgit.dialog.ShareDialog;
import com.pelmevex.app70702.wedgit.dialog.PaiHiDialog;
import com.qianfan.qfim.core.MessageSender;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.NoDataEntity;
import com.cyrofen.base.entity.PrivacyEntity;
import com.pelmevex.app70702.event.gift.GiftResultEvent;
import com.cyrofen.base.entity.event.my.UpdateMyFollowEvent;
import com.pelmevex.app70702.event.pai.PaiGreetEvent;
import com.pelmevex.app70702.entity.gift.GiftSourceEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app70702.entity.my.CompanyActivityEntity;
import com.cyrofen.base.entity.my.PersonHeadItemEntity;
import com.pelmevex.app70702.entity.pai.PaiChatEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.RequestResult;
import com.cyrofen.base.util.TaskUtil;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.base.wedgit.dialog.gift.GiftDialog;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableHelper;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableLayout;
import com.cyrofen.base.wedgit.share.ShareWebListener;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Chat;
import com.cyrofen.skinlibrary.bean.config.Global_icon;
import com.wangjing.utilslibrary.ColorUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.StringUtils;

import com.wangjing.imageloader.ImageLoader;
import com.wangjing.imageloader.ImageOptions;

import api.ApiClient;

import com.pelmevex.app70702.base.retrofit.QfCallback;

import config.AppConfig;

import com.pelmevex.app70702.apiservice.MeetService;

import user.UserManager;

import util.DialogFactory;

import util.ConfirmDialog;

import statusbar.StatusBarUtil;

import im.ImMessageHelper;

import config.HostConfig;

import style.AppStyle;

import tab.OnTabSelectListener;

import com.pelmevex.app70702.event.person.BakNameEvent;

import java.util.ArrayList;
import java.util.List;

import service.BlacklistService;
import com.pelmevex.app70702.apiservice.UserService;

import event.ActiveFollowEvent;
import event.FollowChangeEvent;
import event.FollowEvent;
import event.HeaderInfoEvent;
import event.HeaderRefreshEvent;
import event.UsernameChangeEvent;
import event.ZanActiveFollowEvent;

import retrofit2.Call;

import androidx.annotation.NonNull;

/**
 * All network callbacks and bus handlers run against the mutable fields below, so a field's value
 * at any moment reflects whichever response or event arrived last.
 */
public class PersonHomeActivity extends BaseActivity {
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.tabs)
    QFSlidingTabLayout mPagerSlidingTabStrip;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.rv_header)
    RecyclerView rv_header;
    @BindView(R.id.tv_title_username)
    TextView tv_title_username;
    @BindView(R.id.tv_title_bakname)
    TextView tv_title_bakname;
    @BindView(R.id.divider_bottom)
    View divider_bottom;
    @BindView(R.id.rl_title)
    LinearLayout rl_title;
    @BindView(R.id.ll_blacklist)
    LinearLayout ll_blacklist;

    @BindView(R.id.fl_shop_container)
    FrameLayout flShopContainer;
    @BindView(R.id.iv_black_msg)
    ImageView iv_black_msg;
    @BindView(R.id.tv_black_msg)
    TextView tv_black_msg;

    //转发
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    @BindView(R.id.space_company)
    View topSpace;

    @BindView(R.id.icon_arrow_left)
    ImageView icon_arrow_left;

    @BindView(R.id.icon_more)
    ImageView icon_more;
    @BindView(R.id.cl_root)
    RelativeLayout cl_root;

    @BindView(R.id.view_active_company)
    LinearLayout activeView;
    @BindView(R.id.iv_sayhi_company)
    RImageView ivSayhi;
    @BindView(R.id.iv_gift_company)
    RImageView ivGift;
    @BindView(R.id.iv_active_company)
    RImageView ivActive;

    @BindView(R.id.iv_avatar)
    ImageView ivTopAvatar;
    @BindView(R.id.bt_care_top)
    VariableStateButton btTopFollow;



    /**
     * Built in initPopup. Tapping its content view unfollows. It is shown under rl_share when the
     * share dialog reports onUnfollow.
     */
    public PopupWindow unfollowPopup;
    public View unfollowView;
    /**
     * Created once in initPopup and shared by follow() and removeFans(). Callers set its message
     * before follow() shows it.
     */
    public ProgressDialog followDialog;
    /**
     * openGift creates it before showing and clears it straight after, so every gift tap gets a
     * fresh dialog.
     */
    public GiftDialog giftDialog;
    /**
     * Tracks whether the say-hi and gift buttons beside iv_active_company are expanded. That
     * button toggles it, and tapping either child button resets it to false.
     */
    public boolean actionsExpanded = false;
    public ProgressDialog hiDialog;

    /**
     * Replaced from the response's ext in applyUserInfo and may become null there; initPager turns
     * null into an empty list before building pages.
     */
    public List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();

    public CompanyActivityPagerAdapter pagerAdapter;

    public VirtualLayoutManager layoutManager;
    public UserHeaderDelegateAdapter headerAdapter;
    public PaiHiDialog hiPopup;
    public ShareDialog shareDialog;
    /**
     * The last successful userinfo payload. Its getTop().get(0) module holds the
     * PersonHeadItemEntity, which follow changes rewrite in place and push back to headerAdapter.
     */
    public CompanyActivityEntity.DataEntity pageData ;
    /**
     * Written from the loaded ext, from a successful follow() and from FollowEvent posted by other
     * pages. setListener reads it to choose the compact button's label.
     */
    public int isFollow;//0未关注 1已关注
    public int isServiceAccount;
    /**
     * Set from ext or from the error payload. It decides whether the share dialog offers fan
     * removal, and it is forwarded in the active-list follow events.
     */
    public int isBeFollowed;
    public int isJoinMeet;
    public String username;
    public String userAvatar;
    /**
     * Comes from the header module and is loaded into ivTopAvatar. userAvatar comes from ext's
     * user and is what chat, greetings and sharing use.
     */
    public String headAvatar;
    public int inBlacklist;    //0未拉黑 1拉黑
    /**
     * followClick refuses to follow while this is 1.
     */
    public int inHerBlacklist = 0; //0对方未拉黑我，1拉黑了我
    /**
     * Numeric id of the viewed user, taken from the response. It stays 0 until a response (or the
     * error screen's share tap) sets it, whereas uid is the requested string.
     */
    public int userId;
    /**
     * Id of the logged-in user, read once in init(); it is compared with userId to hide self-only
     * actions.
     */
    public int myUserId;
    public String remarkName;
    public String hxId;
    public boolean resultRefresh = false;
    public boolean taskRoot = false;
    /**
     * These three flags record which list opened the page. When several are set, fromZanActive
     * takes precedence in choosing the follow event posted back.
     */
    public boolean from24Active = false;
    public boolean fromTotalActive = false;
    public boolean fromZanActive = false;
    /**
     * Row in the originating list, echoed back in follow events; -1 when the intent carries none.
     */
    public int activePosition = -1;
    /**
     * Privacy settings copied from ext's home_page_privacy. They are passed to AlbumFragment and
     * echoed in follow events, and stay -1 until loaded.
     */
    public int userListWho = -1;
    public int userListHowLong = -1;


    public ProgressDialog blacklistDialog;
    /**
     * Created lazily on the first setBlacklist call.
     */
    public BlacklistService blacklistModel;
    public String enterType;
    /**
     * Both strings are written by a setBlacklist request and read in its onAfter to build the
     * toast, so they describe only the most recent request.
     */
    public String blacklistAction = "";
    public String toastMessage = "";
    /**
     * Requested user id as text. Empty or "0" means nothing to load: init(Bundle) shows the empty
     * view and issues no request.
     */
    public String uid = "";
    /**
     * Read from the header user's is_vip (1 means true) and passed to the greeting popup.
     */
    public boolean isVip = false;
    /**
     * Only turned false when sharing starts from the error screen. It is read once, when the share
     * dialog is first built.
     */
    public boolean shareEnabled = true;
    /**
     * Set after a successful follow(). The next scroll callback with currentY under 300 pushes
     * isFollow into the header adapter and clears it.
     */
    public boolean headerDirty = false;
    public static final String BLACK_LIST_EXTRA = "BLACK_LIST";
    /**
     * Index in tabs of the type-3 tab, or -1. initPager uses it to open that tab directly when
     * enterType is "enter_jiayou".
     */
    public int dataListTab = -1;
    public static final int REQUEST_CODE_LIST = 0x123;

    /**
     * Only the value 1 is tested anywhere below; every other value takes the enterprise path.
     */
    public int userType;  //1 个人 2 企业
    public RequestResult<ResultUserCheckRelationEntity> relationResult;
    public ConfirmDialog confirmDialog;
    /**
     * Null until the profile or the error screen supplies it; shareProfile only toasts while it is
     * null.
     */
    public CompanyActivityEntity.ExtItemEntity.ShareBean shareBean;

    public static final String TAG = "PersonHomeActivity";



    public static final int REQUEST_ALBUM_CODE = 1000;


    @Override
    public void init(Bundle savedInstanceState) {
        // ButterKnife must bind before init() runs, because init() reads bound views such as
        // topSpace, rv_header and activeView.
        setContentView(R.layout.activity_company);
        ButterKnife.bind(this);
        init();

        // Scrolling is enabled up front; updateTabs turns it off again when the loaded profile has
        // no tabs.
        scrollableLayout.setCanScroll(true);

        if (TextUtils.isEmpty(uid) || uid.equals("0")) {
            mLoadingView.showEmpty(false);
        } else {
            mLoadingView.showLoading(false);
            // The first load passes false, so updateTabs builds the pager; later reloads pass true
            // and keep the existing pages.
            getData(false);
        }
        setListener();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns from the album screen trigger a reload. The reload uses
        // isUpdate=true, so the header is refreshed but the pager is left as is.
        if(resultCode != RESULT_OK){
            return;
        }
      if(requestCode == REQUEST_ALBUM_CODE){
          try {
              resultRefresh = true;
              getData(true);
          }catch (Exception e){
              try {
                  e.printStackTrace();
              } catch (Exception exception) {
                  exception.printStackTrace();
              }
          }
      }
    }


    @Override
    public void setAppTheme() {

    }


    /**
     * One handler serves the share area, the back area, the compact follow/chat button and the
     * floating action group.
     */
    @OnClick({R.id.iv_active_company, R.id.iv_sayhi_company, R.id.iv_gift_company, R.id.rl_finish, R.id.bt_care_top,R.id.rl_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_share://菜单按钮
                shareProfile();
                break;
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.bt_care_top:
                // The action depends on the label that setListener or follow() last wrote: "关注"
                // starts a follow and "聊天" opens the chat.
                if ("关注".equals(btTopFollow.getText())) {
                    followClick();
                } else if ("聊天".equals(btTopFollow.getText())) {
                    openChat();
                }

                break;
            case R.id.iv_active_company:
                // A second tap collapses the group. Expanding shows say-hi only when the
                // configured say_hi flag is 1, and shows gift unless the close-gift setting is 1.
                if (actionsExpanded) {
                    actionsExpanded = false;
                    ivSayhi.setVisibility(View.GONE);
                    ivGift.setVisibility(View.GONE);
                } else {
                    actionsExpanded = true;
                    if (getSayHi(mContext) == 1) {
                        ivSayhi.setVisibility(View.VISIBLE);
                    } else {
                        ivSayhi.setVisibility(View.GONE);
                    }
                    if (AppConfig.getInstance().getCloseGift() == 1) {
                        ivGift.setVisibility(View.GONE);
                    } else {
                        ivGift.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.iv_sayhi_company:
                // The group collapses before the greeting list is fetched, so the menu does not
                // stay open behind the popup.
                actionsExpanded = false;
                ivSayhi.setVisibility(View.GONE);
                ivGift.setVisibility(View.GONE);
                getHiData();
                break;
            case R.id.iv_gift_company:
                actionsExpanded = false;
                ivSayhi.setVisibility(View.GONE);
                ivGift.setVisibility(View.GONE);
                openGift();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in init(), so bus events stop reaching this page once it
        // is destroyed.
        MyApplication.getBus().unregister(this);
    }

    private void init() {
        // The guard keeps a second init() pass from registering twice on the bus.
        if(!MyApplication.getBus().isRegistered(this)){
            MyApplication.getBus().register(this);
        }
        Intent intent = getIntent();
        // This local shadows the uid field until it is copied across after the fallbacks below.
        String uid = null;

        // For a deep link, a missing uid parameter falls back to the logged-in user's own id. When
        // nobody is logged in, login opens and this page finishes. Any exception while parsing the
        // link yields uid "0", which leads to the empty view.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            try {
                Uri uri = intent.getData();
                if (uri != null) {
                    uid = uri.getQueryParameter("uid");

                    if (uid == null) {
                        if (UserManager.getInstance().isLogin()) {
                            uid = "" + UserManager.getInstance().getUid();
                        } else {
                            startActivity(new Intent(mContext, LoginActivity.class));
                            this.finish();
                        }
                    }
                    enterType = uri.getQueryParameter("enter_type");

                    // For a deep link, taskRoot records whether this activity is the first in its
                    // task. Otherwise it comes from the isGoToMain extra.
                    boolean isTaskRoot = isTaskRoot();
                    if (isTaskRoot) {
                        taskRoot = true;
                    } else {
                        taskRoot = false;
                    }
                }
            } catch (Exception e) {
                uid = "0";
                e.printStackTrace();
            }

        } else {
            if (getIntent() != null) {
                if (getIntent().getExtras() != null) {
                    uid = getIntent().getStringExtra("uid");
                }
                taskRoot = getIntent().getBooleanExtra("isGoToMain", false);
                enterType = getIntent().getStringExtra("enter_type");
            }
        }

        from24Active = getIntent().getBooleanExtra("enter_from_24_active", false);
        fromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);
        activePosition = getIntent().getIntExtra("active_position", -1);
        fromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);

        myUserId = UserManager.getInstance().getUid();
        // An absent uid becomes "0", so init(Bundle) shows the empty state instead of requesting
        // data.
        if (StringUtils.isEmpty(uid)) {
            uid = "0";
        }
        // The spacer is given the status bar's height so the title bar content sits below the
        // status bar. The cast requires that the spacer's parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        topSpace.setLayoutParams(layoutParams);
        this.uid = uid;

        layoutManager = new VirtualLayoutManager(this);
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), layoutManager, scrollableLayout,false);
        // A change duration of 0 stops header rows from cross-fading when the adapter updates
        // single items.
        if(rv_header.getItemAnimator() != null){
            rv_header.getItemAnimator().setChangeDuration(0);
        }
        // The divider decoration is given the header adapter's sub-adapters so it can place
        // dividers between modules.
        rv_header.addItemDecoration(new ModuleDivider(mContext, headerAdapter.getAdapters()));

        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);

        // userId still holds its default 0 here, so the actions are hidden only when myUserId is
        // also 0. getData decides visibility again once the profile arrives.
        if (myUserId == userId) {
            activeView.setVisibility(View.GONE);
        } else {
            updateActiveVisibility();
        }

        // Created here because setBlacklist shows this dialog without checking for null.
        blacklistDialog = DialogFactory.createProgressDialog(mContext);
        blacklistDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        blacklistDialog.setCanceledOnTouchOutside(false);
        // initPopup also creates followDialog, which followClick needs before any follow request.
        initPopup();
        setUniversalTitle(tv_title_username);

    }

    /**
     * A gift sent successfully reloads the profile in update mode, so header figures refresh
     * without rebuilding the tabs.
     */
    public void onEvent(GiftResultEvent event) {
        if (event.getIsSuccess() == 1) {
            getData(true);
        }
    }

    public void onEvent(HeaderInfoEvent event){
        headerAdapter.updateHeaderInfo(event.getInfo());
    }

    public void onEvent(UsernameChangeEvent event) {
        tv_title_username.setText(event.getUsername());
        headerAdapter.updateUsername(event.getUsername());
    }

    public void onEvent(PaiGreetEvent event) {
        Logger.e(TAG,"PaiGreetEvent");

        // Only greetings tagged with this class's TAG are handled; getHiData creates its
        // PaiHiDialog with that same TAG.
        if (event.getTag().equals(TAG)) {
            sendGreet(event.getUid(), event.getNotifytext_id());
        }
    }

    public void onEvent(FollowEvent event) {
        // Only events flagged isFromOtherPage are applied here. follow() on this page updates its
        // own state directly, then posts a FollowEvent built with false.
        if (event.isFromOtherPage()) {
            int status = event.getStatus();
            if (shareDialog != null) {
                shareDialog.setFollowed(status == 1);
            }
            isFollow = status;
            // Relays the new status to whichever list opened this page, with its row and privacy
            // values, so that list can update that row.
            if (fromZanActive) {
                ZanActiveFollowEvent updateEvent = new ZanActiveFollowEvent();
                updateEvent.setPosition(activePosition);
                updateEvent.setFollowStatus(status);
                updateEvent.setFromZanActive(fromZanActive);
                updateEvent.setBeFollowed(isBeFollowed);
                updateEvent.setUserListHowLong(userListHowLong);
                updateEvent.setUserListWho(userListWho);
                MyApplication.getBus().post(updateEvent);
            } else if (from24Active || fromTotalActive) {
                ActiveFollowEvent updateEvent = new ActiveFollowEvent();
                updateEvent.setPosition(activePosition);
                updateEvent.setFrom24Active(from24Active);
                updateEvent.setFromTotalActive(fromTotalActive);
                updateEvent.setFollowStatus(status);
                updateEvent.setBeFollowed(isBeFollowed);
                updateEvent.setUserListHowLong(userListHowLong);
                updateEvent.setUserListWho(userListWho);
                MyApplication.getBus().post(updateEvent);
            }
            // Once followed, the compact follow button is hidden, and the task helper is told with
            // code 2.
            if (status == 1) {
                btTopFollow.setVisibility(View.GONE);
                TaskUtil.INSTANCE.finishTask(mContext, 2);
            }
            MyApplication.getBus().post(new FollowChangeEvent(userId, status));
            // The header copy is patched: fans is parsed from text and moved by one, e.g. "12"
            // with status 1 becomes "13", and the user's is_followed flag is set. The entity is
            // serialised back to JSON so the module keeps the JSONObject form that
            // getInfoFlowEntity expects. A null pageData, an empty top list or a non-numeric fans
            // value throws inside the try, and the header then stays as it was.
            try {
                List<ModuleItemEntity> topList = pageData.getTop();
                ModuleItemEntity moduleItemEntity = pageData.getTop().get(0);
                PersonHeadItemEntity entity = getInfoFlowEntity(moduleItemEntity.getData(), PersonHeadItemEntity.class);
                int fans = Integer.parseInt(entity.getFans());
                int newFans = status == 0 ? fans - 1 : fans + 1;
                entity.setFans(newFans + "");
                entity.getUser().setIs_followed(status);
                moduleItemEntity.setData(JSON.parse(JSON.toJSONString(entity)));
                topList.set(0, moduleItemEntity);
                pageData.setTop(topList);
                headerAdapter.setData(pageData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onEvent(BakNameEvent event) {
        remarkName = event.getBakName();
        // A non-empty name is wrapped in full-width brackets. An empty name clears the text and
        // hides the view, and the header adapter receives the same value either way.
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        headerAdapter.updateRemarkName(remarkName);
    }

    public void onEvent(HeaderItemEvent event) {
        headerAdapter.updateItem(event.getType(), event.getData());
    }
    public void onEvent(HeaderRefreshEvent event){
        headerAdapter.refreshHeader();
    }

    /**
     * Reacts to every scroll of the outer layout. currentY is the collapsed distance and
     * contentHeight is the maximum, both as reported by ScrollableLayout.
     */
    private void setListener() {
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int contentHeight) {
                // The pending follow status is flushed into the header only near the top (below
                // 300), where the header is on screen.
                if (currentY < 300) {
                    if (headerDirty) {
                        headerDirty = false;
                        headerAdapter.updateFollowStatus(isFollow);
                    }
                }
                if(userType == 1) {
                    // For personal pages the fraction collapsed becomes the title bar's alpha. For
                    // example, currentY 150 with contentHeight 300 gives 0.5, a half-opaque white
                    // bar and half-opaque title text.
                    float alpha = Float.valueOf(currentY) / Float.valueOf(contentHeight);
                    rl_title.setBackgroundColor(ColorUtil.INSTANCE.applyAlpha(ContextCompat.getColor(mContext, R.color.white),alpha));
                    updateTitleColor(alpha);

                    // The fully collapsed state is matched by exact float equality, so it applies
                    // only when currentY equals contentHeight. Then the bar becomes white with a
                    // light status bar, the small avatar appears and the grey icons are used.
                    if (alpha == 1) {
                        StatusBarUtil.setLightStatusBar(PersonHomeActivity.this);
                        ivTopAvatar.setVisibility(View.VISIBLE);
                        try {
                            // The compact button is shown only on other users' pages that are not
                            // logged off. It reads "关注" when not followed and "聊天" when followed.
                            // The try covers pageData or ext still being null.
                            if(myUserId != userId && pageData.getExt().getIs_logoff() == 0){
                                if (isFollow == 0) {
                                    btTopFollow.setText("关注");
                                    btTopFollow.setBgColor(Color.parseColor("#4B8DFF"));
                                } else {
                                    btTopFollow.setText("聊天");
                                    btTopFollow.setBgColor(Color.parseColor("#FF7154"));
                                }
                                btTopFollow.setVisibility(View.VISIBLE);
                            }else {
                                btTopFollow.setVisibility(View.GONE);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        divider_bottom.setVisibility(View.VISIBLE);
                        updateIcons(0);
                    } else {
                        // At any other position the dark status bar, the hidden avatar and button,
                        // and the white icons match the transparent bar over the dark background.
                        StatusBarUtil.setDarkStatusBar(PersonHomeActivity.this);
                            ivTopAvatar.setVisibility(View.GONE);
                            btTopFollow.setVisibility(View.GONE);
                        divider_bottom.setVisibility(View.GONE);
                        updateIcons(1);
                    }
                }else { //企业的处理
                    // Enterprise pages fade in only the title text, over the first 200 pixels; for
                    // example currentY 50 gives alpha 0.25. Beyond 200 no update is made, so the
                    // last value applied stays.
                    if(currentY <=200){
                        updateTitleColor((float) currentY / 200);
                    }
                }
            }
        });
    }



    /**
     * Copies relationship flags, tabs, names, privacy limits and the share data from the profile's
     * ext block; a null block changes nothing. The title is redrawn at alpha 0, so it starts
     * invisible and fades in as the page scrolls.
     */
    private void applyUserInfo(CompanyActivityEntity.ExtItemEntity userInfoEntity) {
        if(null != userInfoEntity){
            inHerBlacklist = userInfoEntity.getIn_her_blacklist();
            tabs = userInfoEntity.getTabs();
            isFollow = userInfoEntity.getIs_follow();
            isBeFollowed = userInfoEntity.getIs_be_followed();
            isServiceAccount = userInfoEntity.getIs_service_account();
            userType = userInfoEntity.getIs_user();
            if (userInfoEntity.getUser() != null) {
                username = userInfoEntity.getUser().getUsername();
                userAvatar = userInfoEntity.getUser().getAvatar();
                remarkName = userInfoEntity.getRemark_name();
                tv_title_username.setText(username);
                updateTitleColor(0f);
            }
            isJoinMeet = userInfoEntity.getIs_join_meet();
            PrivacyEntity home_page_privacyEntity = userInfoEntity.getHome_page_privacy();
            userListHowLong = home_page_privacyEntity.getUser_list_how_long();
            userListWho = home_page_privacyEntity.getUser_list_who();
            shareBean = userInfoEntity.getShare();
            inBlacklist = userInfoEntity.getIn_blacklist();
            // Personal pages get a black root with a dark status bar, so the top of the header
            // blends with the transparent title bar. Any other type gets white with a light status
            // bar.
            if(userType == 1 ){
                cl_root.setBackgroundColor(getResources().getColor(R.color.black));
                StatusBarUtil.setDarkStatusBar(this);
            }else {
                cl_root.setBackgroundColor(getResources().getColor(R.color.white));
                StatusBarUtil.setLightStatusBar(this);
            }
        }
    }
    /**
     * The action group is visible when at least one of its actions is available: say-hi is
     * configured as 1, or gifts are not closed.
     */
    public final void updateActiveVisibility() {
        if ((getSayHi(mContext) == 1 || (AppConfig.getInstance().getCloseGift() != 1))) {
            activeView.setVisibility(View.VISIBLE);
        } else {
            activeView.setVisibility(View.GONE);
        }
    }

    /**
     * A guest is sent to login. A user who is on the target's blacklist gets a toast instead of a
     * request. Otherwise the dialog message is set and follow(1) shows it.
     */
    public final void followClick() {
        if (UserManager.getInstance().isLogin()) {
            if (inHerBlacklist == 1) {
                Toast.makeText(mContext, "对方拒绝了你的关注", Toast.LENGTH_LONG).show();
            } else {
                followDialog.setMessage("正在关注...");
                follow(1);
            }
        } else {
            openLogin();
        }
    }

    /**
     * Sends a gift sourced as type 4 with the viewed user as both recipient and target. Clearing
     * the reference after showing means the next tap builds a new dialog.
     */
    private void openGift() {
        if (UserManager.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog();
            }
            GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
            giftSourceEntity.setType(4);
            giftSourceEntity.setToUid(userId);
            giftSourceEntity.setTargetId(userId);
            giftDialog.showGift(getSupportFragmentManager(), giftSourceEntity);
            giftDialog = null;
        } else {
            openLogin();
        }
    }
    /**
     * The spinner is created lazily and shown before the request, then dismissed in onAfter. A
     * non-empty greeting list opens the reused PaiHiDialog; an empty or missing list shows the
     * server's text as a toast.
     */
    private void getHiData() {
        if (hiDialog == null) {
            hiDialog = DialogFactory.createProgressDialog(this);
            hiDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            hiDialog.setMessage("正在加载中...");
        }
        if (hiDialog != null) {
            hiDialog.show();
        }
        ApiClient.getInstance().create(MeetService.class).getPaiHiList(userId).enqueue(new QfCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {
            @Override
            public void onSuc(BaseEntity<List<PaiHiEntity.PaiHiData>> entity) {
                if (entity.getData() != null && entity.getData().size() > 0) {
                    if (hiPopup == null) {
                        hiPopup = new PaiHiDialog(mContext, TAG);
                    }
                    hiPopup.show(userId, entity.getData(), userAvatar, username, isVip);
                } else {
                    Toast.makeText(mContext, entity.getText() + "", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> call, Throwable t, int ret) {
            }

            @Override
            public void onOtherRet(BaseEntity<List<PaiHiEntity.PaiHiData>> entity, int ret) {
            }

            @Override
            public void onAfter() {
                if (hiDialog != null && hiDialog.isShowing()) {
                    hiDialog.dismiss();
                }
            }
        });
    }

    /**
     * Opens login with PERSON_HOME=1 but does not finish this page, so it is still there after
     * login.
     */
    private void openLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("PERSON_HOME", 1);
        mContext.startActivity(intent);
    }

    /**
     * Loads the profile for uid. A successful payload updates every shared field and the UI, a
     * known error code shows a reduced error screen, and a failure shows a retry-less failure
     * view.
     */
    private void getData(boolean isUpdate) {
        mLoadingView.startLoading();
        ApiClient.getInstance().create(UserService.class)
                .userinfo("" + uid)
                .enqueue(new QfCallback<BaseEntity<CompanyActivityEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<CompanyActivityEntity.DataEntity> entity) {
                        if (entity.getData() != null) {
                            // pageData, userId and hxId are stored before the branch below,
                            // because applyUserInfo, updateTabs and the follow handlers all read
                            // them. A missing hx_id becomes "".
                            pageData = entity.getData();
                            CompanyActivityEntity.ExtItemEntity userInfoEntity = entity.getData().getExt();
                            try {
                                if (userInfoEntity.getUser() != null) {
                                    CompanyActivityEntity.ExtItemEntity.UserInfo userInfo = userInfoEntity.getUser();
                                    userId = userInfo.getUser_id();
                                    hxId = userInfo.getHx_id() == null ? "" : userInfo.getHx_id();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // For personal pages the order matters. applyUserInfo must set tabs
                            // and userType before updateTabs builds the pager, and updateTopBar
                            // then styles the bar for that type.
                            if (entity.getData().getExt().getIs_user() == 1) {
                                //个人
                                headerAdapter.setData(entity.getData());
                                applyUserInfo(userInfoEntity);
                                updateTabs(entity.getData(), isUpdate);
                                updateTopBar(userType);
                                //刷新头像数据
                                PersonHeadItemEntity headItemEntity = getInfoFlowEntity(pageData.getTop().get(0).getData(), PersonHeadItemEntity.class);
                                headAvatar = headItemEntity.getUser().getAvatar();
                                isVip = headItemEntity.getUser().getIs_vip() == 1;
                                try {
                                    ImageLoader.INSTANCE.loadImage(ivTopAvatar, headAvatar, ImageOptions.Companion
                                            .builder().placeholder(R.mipmap.icon_default_avatar)
                                            .error(R.mipmap.icon_default_avatar).build());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Gender 0, or viewing one's own page, hides the action group.
                                // Gender 1 uses the boy icon and any other non-zero value uses the
                                // girl icon.
                                int gender = ((PersonHeadItemEntity) headItemEntity).getUser().getGender();
                                if (gender != 0 && (myUserId != userId)) {
                                    activeView.setVisibility(View.VISIBLE);

                                    if (gender == 1) {
                                        ivActive.setImageResource(R.mipmap.ic_active_boy);
                                    } else {
                                        ivActive.setImageResource(R.mipmap.ic_active_girl);
                                    }
                                } else {
                                    activeView.setVisibility(View.GONE);
                                }
                            } else {
                                //企业
                                flShopContainer.setVisibility(View.VISIBLE);
                                // Enterprise pages skip the pager and header and load the share
                                // URL in a web view inside fl_shop_container.
                                SystemWebViewFragment fragment = SystemWebViewFragment.newInstance(entity.getData().getExt().getShare().getUrl(),"",true);
                                loadRootFragment(R.id.fl_shop_container,fragment);
                            }

                            try {
                                // A logged-off account hides the action group whatever the
                                // branches above decided.
                                if (entity.getData().getExt().getIs_logoff() == 1) {
                                    activeView.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            mLoadingView.dismissLoadingView();
                        } else {
                            // A response that succeeded but carried no data shows the no-data
                            // view, and the fields stay unchanged.
                            mLoadingView.showNoData();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<CompanyActivityEntity.DataEntity> entity, int ret) {
                        if (mLoadingView != null) {
                            // ret 10006 carrying data is treated as a personal user. The error
                            // screen is still given the follow state and ids so it can offer
                            // follow and chat; any other code shows the server text.
                            if ((10006 == ret) && entity.getData() != null) {
                                userType = 1;
                                int followStatus = entity.getData().getIs_follow();
                                //加载失败之后也要展示关注与聊天按钮
                                inBlacklist = entity.getData().getIn_blacklist();
                                userId = entity.getData().getUser_id();
                                username = entity.getData().getUsername();
                                isBeFollowed = entity.getData().getIs_be_followed();
                                mLoadingView.showUserError("" + userId, followStatus == 1, false, true, entity.getText());

                                mLoadingView.setOnBackClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PersonHomeActivity.this.finish();
                                    }
                                });

                                mLoadingView.getShareIv().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Sharing from the error screen builds a fallback
                                        // ShareBean whose direct and page URL both point to the
                                        // profile path under HostConfig.BASE_URL, and it disables
                                        // share targets. userId falls back to the parsed uid when
                                        // the payload gave 0.
                                        shareBean = new CompanyActivityEntity.ExtItemEntity.ShareBean();
                                        String shareUrl = HostConfig.BASE_URL+ "wap-view/homepage/profile/" + userId;
                                        shareBean.setDirect(shareUrl);
                                        shareBean.setUrl(shareUrl);
                                        shareEnabled = false;
                                        if(0 == userId){
                                            userId = Integer.parseInt(uid);
                                        }
                                        shareProfile();
                                    }
                                });
                            } else {
                                mLoadingView.showMessage(false, entity.getText());
                            }
                            // On the error screens, tapping the failure area closes the page
                            // instead of retrying.
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PersonHomeActivity.this.finish();
                                }
                            });
                        }

                    }

                    @Override
                    public void onFail(Call<BaseEntity<CompanyActivityEntity.DataEntity>> call, Throwable t, int ret) {
                        if (mLoadingView != null) {
                            mLoadingView.showFailed(false,ret);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PersonHomeActivity.this.finish();
                                }
                            });
                        }
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    private void shareProfile() {
        // The share data arrives with the profile, so a tap before loading only shows a toast.
        if(null == shareBean){
            Toast.makeText(mContext,"数据加载中",Toast.LENGTH_SHORT).show();
            return;
        }
        // Without a username the label becomes "uid:" followed by the requested id, for example
        // "uid:42".
        String displayName = TextUtils.isEmpty(username) ? "uid:" + uid : username;
        String content;
        String title = shareBean.getTitle();
        // A server title takes precedence. Otherwise a personal or enterprise invitation is built
        // around the display name.
        if (StringUtils.isEmpty(title)) {
            if(userType == 1){
                title = displayName + "的个人主页，快来关注吧";
            }else {
                title = displayName + "的企业主页，快来关注吧";
            }
        }

        content = shareBean.getContent();
        if (StringUtils.isEmpty(content)) {
            content = getString(R.string.share_default_content);
        }
        String url = shareBean.getUrl();
        String titlePic = shareBean.getPic();

        // The dialog is built once, so the report, blacklist, remove-fans and share flags keep
        // their first-open values. Only the follow state is later pushed through setFollowed.
        if (shareDialog == null) {
            shareDialog = new ShareDialog.Builder(mContext, 2)
                    .setShowReport(UserManager.getInstance().getUid() != userId)
                    .setShowUnfollow(UserManager.getInstance().getUid() != userId && isFollow == 1)
                    .setShowBlacklist(userId != myUserId)
                    .setShowAuthor(AppConfig.getInstance().getShowAuthorId() == 1)
                    .setShowRemoveFans(isBeFollowed == 1)
                    .setShareEnabled(shareEnabled)
                    .build();
        }
        ShareEntity shareEntity = new ShareEntity(String.valueOf(userId), title, url, content, titlePic, 2, 0, 0, 1,shareBean.getDirect());
        shareEntity.setUserName(displayName);
        shareEntity.setUserAvatar(userAvatar);
        shareEntity.setIsUser(userType);
        // The local entity carries the blacklist state and the remark name, which the dialog's own
        // actions use. The report type is 1 for personal pages and 2 otherwise.
        LocalShareEntity localShareEntity = new LocalShareEntity(url, 2, String.valueOf(userId), inBlacklist == 1, remarkName, displayName, null);
        localShareEntity.setReportBelongId(userId);
        if(userType == 1){
            localShareEntity.setReportType(1);
        } else {
            localShareEntity.setReportType(2);
        }
        localShareEntity.setReportUid(userId);
        if(AppConfig.getInstance().getShowAuthorId() == 1){
            localShareEntity.setAuthorId(userId);
        }
        shareDialog.showShare(shareEntity, localShareEntity, null);
        // The listener is replaced on every open, so it always refers to the current fields of
        // this activity.
        shareDialog.setOnShareListener(new ShareWebListener(){
            @Override
            public void onAddBlacklist() {
                super.onAddBlacklist();
                if(!UserManager.getInstance().isLogin()){
                    openLogin();
                }else {
                    // Adding to the blacklist asks for confirmation, naming the user (or the uid
                    // when there is no username). Confirm calls setBlacklist with status 0.
                    if(null == confirmDialog){
                        confirmDialog = new ConfirmDialog(mContext);
                    }
                    confirmDialog.showConfirm((username == null ? uid : username)  , "确定", "取消");
                    confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setBlacklist(0,String.valueOf(userId));
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                }
            }
            @Override
            public void onRemoveBlacklist() {
                super.onRemoveBlacklist();
                // Removing from the blacklist needs login but no confirmation.
                if(!UserManager.getInstance().isLogin()){
                    openLogin();
                }else {
                    setBlacklist(1, String.valueOf(userId));
                }
            }
            @Override
            public void onRemoveFans() {
                super.onRemoveFans();
                removeFans();
            }
            @Override
            public void onUnfollow() {
                super.onUnfollow();
                // Unfollow goes through the dropdown anchored at the share area; tapping it calls
                // follow(0).
                unfollowPopup.showAsDropDown(rl_share);
            }

        });
        }

    //status 为 1 时移出黑名单，为 0 时拉进黑名单
    private void setBlacklist(int status, String targetUid) {
        // rl_share is disabled while the request runs so the share dialog cannot start a second
        // blacklist change. onAfter re-enables it and shows whichever message the outcome stored.
        if (blacklistModel == null) {
            blacklistModel = new BlacklistService();
        }
        if (status == 1) {
            blacklistAction = "移出黑名单";
            blacklistDialog.setMessage("正在移出黑名单...");
        } else if (status == 0) {
            blacklistAction = "拉进黑名单";
            blacklistDialog.setMessage("正在加入黑名单...");
        }
        rl_share.setClickable(false);
        blacklistDialog.show();
        blacklistModel.updateBlacklist(String.valueOf(status), targetUid, new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> entity) {
                try {
                    // Blacklisting also marks the user unfollowed in the share dialog. inBlacklist
                    // becomes 1 after adding and 0 after removing.
                    if (status == 0 && shareDialog != null) {
                        shareDialog.setFollowed(false);
                    }
                    toastMessage = blacklistAction + "成功";
                    if (status == 0) {
                        inBlacklist = 1;
                    } else {
                        inBlacklist = 0;
                    }
                } catch (Exception e) {
                    toastMessage = blacklistAction + "失败";
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int ret) {
                // The failure text comes from resources, while a non-success ret shows the
                // server's own text.
                toastMessage = "" + mContext.getString(R.string.http_request_failed);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int ret) {
                toastMessage = "" + entity.getText();
            }

            @Override
            public void onAfter() {
                if (blacklistDialog != null && blacklistDialog.isShowing()) {
                    blacklistDialog.dismiss();
                }
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }
                Toast.makeText(mContext, toastMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the shared follow dialog when it exists, then asks the server to drop the viewed user
     * from the current user's fans. On success a toast appears and UpdateMyFollowEvent is posted
     * for follow lists elsewhere.
     */
    public final void removeFans() {
        if (followDialog != null) {
            if (followDialog.isShowing()) {
                followDialog.dismiss();
            }
            followDialog.setMessage("正在移除粉丝...");
            followDialog.show();
        }
        ApiClient.getInstance().create(UserService.class).removeFans(""+UserManager.getInstance().getUid(), 2, userId).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                Toast.makeText(mContext, "移除粉丝成功", Toast.LENGTH_SHORT).show();
                MyApplication.getBus().post(new UpdateMyFollowEvent());
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int ret) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
            }

            @Override
            public void onAfter() {
                // followDialog is used here without a null check, so removeFans relies on
                // initPopup having created it.
                if (followDialog.isShowing()) {
                    followDialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds one fragment per tab by type: 1, 4 and 5 give BlendFragment variants, 2 the album, 3
     * the data list and 6 a web tab. A tab of any other type gets no fragment, so the fragment
     * list can be shorter than tabs.
     */
    private void initPager() {
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        List fragments = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            switch (tabs.get(i).getType()) {
                case 1:
                    fragments.add(BlendFragment.newInstance(userId, 1));
                    break;
                case 2:
                    fragments.add(AlbumFragment.newInstance(userId, userListWho, userListHowLong, isFollow, isBeFollowed));
                    break;
                case 3:
                    fragments.add(DataListFragment.newInstance(userId));
                    dataListTab = i;
                    break;
                case 4:
                    fragments.add(BlendFragment.newInstance(userId, 4));
                    break;
                case 5:
                    fragments.add(BlendFragment.newInstance(userId, 5));
                    break;
                case 6:
                    fragments.add(SystemWebViewFragment.newTabInstance(tabs.get(i).getUrl(), "", false,true));
                    break;
                default:
                    break;
            }
        }
        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), tabs, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Up to three pages on each side of the current one are kept alive, so switching tabs does
        // not reload them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        // Each fragment is cast to ScrollableContainer, so every page type above must implement
        // it. The first page becomes the list that ScrollableLayout hands scrolling to.
        if (fragments.size() > 0)
            scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(0));

        // Tab style 3 gets a rounded, title-width indicator and style 2 a half-width one; other
        // styles keep the strip's defaults.
        if (AppStyle.tabStyle == 3) {
            mPagerSlidingTabStrip.setTextBold(1);
            mPagerSlidingTabStrip.setIndicatorStyle(3);
            mPagerSlidingTabStrip.setIndicatorCornerRadius(3f);
            mPagerSlidingTabStrip.setIndicatorHeight(5f);
            mPagerSlidingTabStrip.setIndicatorWidthEqualTitle(true);
            mPagerSlidingTabStrip.setIndicatorMargin(0f, 0f, 0f, 0f);
        }
        if (AppStyle.tabStyle == 2) {
            mPagerSlidingTabStrip.setTextBold(1);
            mPagerSlidingTabStrip.setIndicatorWidthHalfTitle(true);
            mPagerSlidingTabStrip.setIndicatorMargin(0f, 0f, 0f, 0f);
        }

        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {

                // Switching tabs switches the inner scroll target, so collapsing the header
                // follows the visible page's list.
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(position));
            }

            @Override
            public void onTabUnselect(int position) {

            }

            @Override
            public void onTabScroll(int position) {

            }
        });
        // Entry type "enter_jiayou" opens the data-list tab directly when one exists.
        if ("enter_jiayou".equals(enterType) && dataListTab != -1) {
            mViewPager.setCurrentItem(dataListTab);
        }
    }

    public final void initPopup() {
        // The dialog is made once. Callers such as followClick and the popup below set its message
        // just before follow() shows it.
        if (followDialog == null) {
            followDialog = DialogFactory.createProgressDialog(mContext);
            followDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        unfollowView = LayoutInflater.from(mContext).inflate(R.layout.item_unfollow_user, null);
        // The popup is focusable. The background drawable set below lets a touch outside it
        // dismiss it.
        unfollowPopup = new PopupWindow(unfollowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        unfollowPopup.setContentView(unfollowView);
        unfollowPopup.setTouchable(true);
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent));
        unfollowPopup.setBackgroundDrawable(dw);
        unfollowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the popup unfollows a logged-in user with status 0; a guest is sent to
                // login instead.
                if (UserManager.getInstance().isLogin()) {
                    followDialog.setMessage("正在取消关注...");
                    unfollowPopup.dismiss();
                    follow(0);
                } else {
                    openLogin();
                }
            }
        });
    }

    public final void follow(final int status) {
        // The top button is disabled until onAfter so a second tap cannot send a duplicate
        // request. The dialog is dismissed and shown again so it picks up the message the caller
        // just set.
        btTopFollow.setEnabled(false);
        if (followDialog != null) {
            if (followDialog.isShowing()) {
                followDialog.dismiss();
            }
            followDialog.show();
        }
        ApiClient.getInstance().create(UserService.class)
                .followUser(userId + "", status)
                .enqueue(new QfCallback<BaseEntity<String>>() {
                    // Set only when onSuc sees ret 0. onAfter uses it to skip the fan-count update
                    // after any other outcome.
                    private boolean succeeded = false;

                    @Override
                    public void onSuc(BaseEntity<String> entity) {
                        // On ret 0 the share dialog, isFollow and headerDirty are updated.
                        // FollowEvent is posted, followed by the list-specific event and
                        // FollowChangeEvent.
                        if (entity.getRet() == 0) {
                            if (shareDialog != null) {
                                shareDialog.setFollowed(status == 1);
                            }
                            isFollow = status;
                            headerDirty = true;
                            succeeded = true;
                            MyApplication.getBus().post(new FollowEvent(String.valueOf(userId), status, false));
                            if (fromZanActive) {
                                ZanActiveFollowEvent updateEvent = new ZanActiveFollowEvent();
                                updateEvent.setPosition(activePosition);
                                updateEvent.setFollowStatus(status);
                                updateEvent.setFromZanActive(fromZanActive);
                                updateEvent.setBeFollowed(isBeFollowed);
                                updateEvent.setUserListHowLong(userListHowLong);
                                updateEvent.setUserListWho(userListWho);
                                MyApplication.getBus().post(updateEvent);
                            } else if (from24Active || fromTotalActive) {
                                ActiveFollowEvent updateEvent = new ActiveFollowEvent();
                                updateEvent.setPosition(activePosition);
                                updateEvent.setFrom24Active(from24Active);
                                updateEvent.setFromTotalActive(fromTotalActive);
                                updateEvent.setFollowStatus(status);
                                updateEvent.setBeFollowed(isBeFollowed);
                                updateEvent.setUserListHowLong(userListHowLong);
                                updateEvent.setUserListWho(userListWho);
                                MyApplication.getBus().post(updateEvent);
                            }
                            // Following switches the compact button to "聊天" so the next tap opens
                            // the chat. Unfollowing leaves its label unchanged.
                            if (status == 1) {
                                btTopFollow.setText("聊天");
                                btTopFollow.setBgColor(Color.parseColor("#FF7154"));

                                TaskUtil.INSTANCE.finishTask(mContext, 2);
                            }
                            MyApplication.getBus().post(new FollowChangeEvent(userId, status));
                        }

                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int ret) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int ret) {
                    }

                    @Override
                    public void onAfter() {
                        btTopFollow.setEnabled(true);
                        if (followDialog != null && followDialog.isShowing()) {
                            followDialog.dismiss();
                        }
                        if (!succeeded) {
                            return;
                        }
                        // The fan count is adjusted the same way as in the FollowEvent handler,
                        // e.g. "5" with status 0 becomes "4". is_followed is not patched here;
                        // headerDirty carries the status to the header on the next scroll near the
                        // top.
                        try {
                            List<ModuleItemEntity> topList = pageData.getTop();
                            ModuleItemEntity moduleItemEntity = pageData.getTop().get(0);
                            PersonHeadItemEntity entity = getInfoFlowEntity(moduleItemEntity.getData(), PersonHeadItemEntity.class);
                            int fans = Integer.parseInt(entity.getFans());
                            int newFans = status == 0 ? fans - 1 : fans + 1;
                            entity.setFans(newFans + "");
                            moduleItemEntity.setData(JSON.parse(JSON.toJSONString(entity)));
                            topList.set(0, moduleItemEntity);
                            pageData.setTop(topList);
                            headerAdapter.setData(pageData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    public final void updateTabs(CompanyActivityEntity.DataEntity dataEntity, boolean isUpdate) {
        ModuleItemEntity moduleItemEntity = null;
        NoDataEntity noDataEntity = null;
        // The first head module of type 140 supplies the image and text shown when there are no
        // tabs.
        if (null != dataEntity.getHead() && dataEntity.getHead().size() > 0) {
            for (int i = 0; i < dataEntity.getHead().size(); i++) {
                moduleItemEntity = dataEntity.getHead().get(i);
                if (moduleItemEntity.getType() == 140) {
                    noDataEntity = getInfoFlowEntity(moduleItemEntity.getData(), NoDataEntity.class);
                    break;
                }
            }
        }
        // Reloads (isUpdate true) leave the tabs, the blacklist panel and the scroll setting as
        // they are.
        if (!isUpdate) {
            if (tabs != null && tabs.size() > 0) {
                mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                ll_blacklist.setVisibility(View.GONE);
                if (myUserId == userId) {
                    activeView.setVisibility(View.GONE);
                } else {
                    updateActiveVisibility();
                }
                initPager();
            } else {
                mPagerSlidingTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                ll_blacklist.setVisibility(View.VISIBLE);
                if (noDataEntity != null) {
                    updateActiveVisibility();
                    iv_black_msg.setImageResource(NoDataEntity.getImg(noDataEntity.getType()));
                    tv_black_msg.setText(noDataEntity.getText());
                } else {
                    activeView.setVisibility(View.GONE);
                }
                scrollableLayout.setCanScroll(false);
            }
        }
    }
    /**
     * Type 1 starts with a transparent bar, white icons and no divider. ScrollableLayout stops
     * collapsing at 43dp plus the status bar height; for example, at density 3 with a 72px status
     * bar that is 129+72=201px. Any other type gets a white bar with a divider and grey icons.
     */
    private void updateTopBar(int type) {
        if (type == 1) {
            updateIcons(type);
            rl_title.setBackgroundColor(Color.TRANSPARENT);
            divider_bottom.setVisibility(View.GONE);
            scrollableLayout.setToolbarHeight(DensityUtil.dp2px(this, 43.0F) + StatusBarUtil.getStatusBarHeight(this));



        } else {
            divider_bottom.setVisibility(View.VISIBLE);

            rl_title.setBackgroundColor(Color.WHITE);
            updateIcons(type);

        }
    }
    /**
     * Both icons use the same drawables in every case. Type 1 tints them white and any other value
     * tints them grey.
     */
    private void updateIcons(int type) {
        if (type == 1) {
            icon_arrow_left.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.white)));
            icon_more.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.white)));
        } else {
            icon_arrow_left.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.color_666666)));
            icon_more.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.color_666666)));
        }
    }

    //读取配置中的打招呼开关，未配置时为 0
    public int getSayHi(Context context) {
        // Any exception while walking the config chain, such as a missing other_setting, also
        // yields 0.
        int sayHi = 0;
        try {
            Global_icon global_icon = ConfigProvider.getInstance(context).getConfig().getOther_setting().getGlobal_icon();
            if (global_icon != null) {
                Chat chat = global_icon.getChat();
                if (chat != null) {
                    sayHi = chat.getSay_hi();
                }
            }
            return sayHi;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Converts a module's raw data to a typed entity by serialising it and parsing it as target. A
     * source that is not a fastjson JSONObject gives null through the ClassCastException branch; a
     * null source fails on toJSONString instead.
     */
    @SuppressWarnings("unchecked")
    private <T> T getInfoFlowEntity(Object source, Class target) {
        try {
            JSONObject jsonObject = (JSONObject) source;
            String jsonStr = jsonObject.toJSONString();
            return (T) JSON.parseObject(jsonStr, target);
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * Asks the server to send the chosen greeting text to uid. When the response carries a
     * non-empty message it is also sent through the IM helper. The success toast appears for every
     * onSuc, whether or not a message came back.
     */
    private void sendGreet(int uid, int notifyText_id) {
        ApiClient.getInstance().create(MeetService.class)
                .requestPaiHi(uid, notifyText_id)
                .enqueue(new QfCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> entity) {
                        PaiChatEntity.PaiChatData paiChatData = entity.getData();
                        if (paiChatData != null && paiChatData.getMessage() != null && paiChatData.getMessage().length() > 0) {
                            ImMessageHelper.INSTANCE.sendChatMessage(paiChatData,new MessageSender.SendCallback() {
                                @Override
                                public void onFailure(@NonNull QfMessage message, int code, @NonNull String msg) {

                                }


                                @Override
                                public void onSuccess(@NonNull QfMessage message) {

                                }
                            });
                        }
                        Toast.makeText(PersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int ret) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> entity, int ret) {

                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    private void openChat() {
        // The chat screen receives the uid, username and avatar taken from the profile's ext user;
        // guests are sent to login.
        if (UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("uid", userId + "");
            intent.putExtra("nickname", username);
            intent.putExtra("headimagename", userAvatar);
            startActivity(intent);
        } else {
            openLogin();
        }
    }

    /***
     * 与下拉滚动布局透明度同步
     */
    private void updateTitleColor(float alpha) {
        // Each call also rewrites the remark suffix and the username, so title text changes from
        // events or reloads appear at the next alpha change. The alpha runs from 0 (invisible) to
        // 1; for example 0.5 draws color_333333 at half opacity.
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(username);
        tv_title_bakname.setTextColor(ColorUtil.INSTANCE.applyAlpha(ContextCompat.getColor(mContext, R.color.color_333333),alpha));
        tv_title_username.setTextColor(ColorUtil.INSTANCE.applyAlpha(ContextCompat.getColor(mContext, R.color.color_333333),alpha));
    }

}
