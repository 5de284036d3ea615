/*
 * Shows a person home page from a fixed JSON response that getData parses instead of requesting
 * it. init binds the header RecyclerView, its adapter and the loading dialog. getData then passes
 * the parsed data and its ext block through applyExtInfo, updateContentVisibility and
 * applyDisplayMode. After that, the scroll listener fades the title bar as the ScrollableLayout
 * moves. The fields applyExtInfo fills (isUser, isFollow, share, privacy limits, blacklist flags)
 * are shared state that setupTabs, the share dialog and the title code read later, so they are
 * only meaningful after getData has run. Bus events rebuild the tabs, reload the data or patch
 * header text, and the blacklist, chat, gift and person-info actions send a signed-out viewer to
 * LoginActivity instead.
 */
package com.pelmevex.app70702.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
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
import com.pelmevex.app70702.fragment.person.AlbumFragment;
import com.pelmevex.app70702.fragment.person.BlendFragment;
import com.pelmevex.app70702.fragment.person.DataListFragment;
import com.pelmevex.app70702.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app70702.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app70702.wedgit.dialog.PaiHiDialog;
import com.pelmevex.app70702.wedgit.dialog.ShareDialog;
import com.qianfan.qfim.core.MessageSender;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.NoDataEntity;
import com.cyrofen.base.entity.PrivacyEntity;
import com.pelmevex.app70702.event.gift.GiftResultEvent;
import com.pelmevex.app70702.event.pai.PaiGreetEvent;
import com.pelmevex.app70702.entity.gift.GiftSourceEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app70702.entity.my.CompanyActivityEntity;
import com.pelmevex.app70702.entity.pai.PaiChatEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.RequestResult;
import com.cyrofen.base.wedgit.dialog.gift.GiftDialog;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableHelper;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableLayout;
import com.cyrofen.base.wedgit.share.ShareWebListener;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Chat;
import com.cyrofen.skinlibrary.bean.config.Global_icon;
import com.wangjing.utilslibrary.ColorUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.StringUtils;

import androidx.annotation.NonNull;
import api.ApiClient;
import service.BlacklistService;
import userevent.DataRefreshEvent;
import event.HeaderRefreshEvent;
import event.UsernameChangeEvent;
import im.ImMessageHelper;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.event.person.BakNameEvent;
import com.pelmevex.app70702.apiservice.MeetService;
import retrofit2.Call;
import statusbar.StatusBarUtil;
import user.UserManager;
import util.ConfirmDialog;
import util.DialogFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 他人信息页
 */

public class  AnonymousPersonHomeActivity extends BaseActivity {

    /**
     * Built from PersonHomeActivity's simple name, not this class's. onEvent(PaiGreetEvent) only
     * sends a greeting when the event carries this exact tag.
     */
    private static final String TAG = PersonHomeActivity.class.getSimpleName();
    public static final String USER_ID = "uid";

    @BindView(R.id.tabs)
    PagerSlidingTabStrip mPagerSlidingTabStrip;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;

    @BindView(R.id.space_company)
    View topSpace;

    @BindView(R.id.view_active_company)
    LinearLayout ll_sayhi;

    @BindView(R.id.ll_blacklist)
    LinearLayout ll_blacklist;

    @BindView(R.id.tv_black_msg)
    TextView tv_black_msg;

    @BindView(R.id.iv_black_msg)
    ImageView iv_black_msg;

    @BindView(R.id.tv_title_username)
    TextView tv_title_username;

    @BindView(R.id.tv_title_bakname)
    TextView tv_title_bakname;

    @BindView(R.id.icon_arrow_left)
    ImageView icon_arrow_left;

    @BindView(R.id.rl_share)
    RelativeLayout rl_share;

    @BindView(R.id.icon_more)
    ImageView icon_more;

    @BindView(R.id.rl_title)
    LinearLayout rl_title;

    @BindView(R.id.cl_root)
    RelativeLayout cl_root;

    @BindView(R.id.divider_bottom)
    View divider_bottom;

    @BindView(R.id.fl_shop_container)
    FrameLayout flShopContainer;
    @BindView(R.id.rv_header)
    RecyclerView rv_header;

    /**
     * Taken from ext.user.user_id in getData. It stays 0 when ext has no user object, which is the
     * case for the fixed JSON, so chat, gift, share and blacklist calls all use 0.
     */
    private int userId;
    private int inHerBlacklist;
    private int currentUid;
    /**
     * Copied from ext.is_user in applyExtInfo. A value of 1 selects the personal-page styling
     * (black root, dark status bar, transparent title bar that fades in); any other value selects
     * the company-page styling.
     */
    private int isUser;
    private int isFollow, isBeFollowed;
    private String username, userAvatar, remarkName, hxId;
    private String intentAvatar;
    private List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();
    private CompanyActivityPagerAdapter pagerAdapter;
    private int gender, inBlacklist;
    private boolean isLoading = false;
    private ShareDialog shareDialog;
    /**
     * Set to true only by a successful album result. Once true, updateContentVisibility stops
     * rebuilding the tabs and the no-data panel on later reloads.
     */
    private boolean refreshed = false;
    private ConfirmDialog confirmDialog;
    private boolean isFlagged = false;
    private CompanyActivityEntity.ExtItemEntity.ShareBean share;
    private static final String BLACK_LIST_KEY = "BLACK_LIST";
    private BlacklistService BlacklistApi;
    private RequestResult<ResultUserCheckRelationEntity> checkRelationHolder;
    private PopupWindow popupWindow;
    private View anchorView;
    private PaiHiDialog greetDialog;
    private int isServiceAccount;
    /**
     * These entry flags and activePosition are read from the launching Intent in init, and default
     * to false and -1 when the extras are absent.
     */
    private boolean fromActive24 = false;
    private boolean fromTotalActive = false;
    private boolean fromZanActive = false;
    private int activePosition = -1;
    private GiftDialog giftDialog;
    private ProgressDialog progressDialog;
    private ProgressDialog loadingDialog;
    private String actionText = "";
    private String resultMessage = "";
    private String placeholder = "";
    private int isJoinMeet;
    public static final int REQUEST_ALBUM_CODE = 1000;
    public static final int REQUEST_CODE_LIST = 291;
    private ProgressDialog waitingDialog;
    private CompanyActivityEntity.DataEntity data;
    private String entryFrom;
    /**
     * Index of the tab of type 3, recorded by setupTabs. It stays -1 when no such tab exists, and
     * that blocks the jump to it.
     */
    private int dataListTabIndex = -1;
    private UserHeaderDelegateAdapter headerAdapter;
    private VirtualLayoutManager layoutManager;

    /**
     * Both privacy limits stay -1 until applyExtInfo copies them from ext.home_page_privacy.
     * setupTabs passes them to the album tab, so tabs built before getData would receive -1.
     */
    private int userListHowLong = -1;

    private int userListWho = -1;

    /**
     * ButterKnife.bind must come before init() because init reads topSpace, rv_header and the
     * other bound views. getData needs the adapter that init creates. The share entry is hidden
     * last, after all setup.
     */
    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_anonymous_person);
        setSlideBack();
        ButterKnife.bind(this);
        init();
        scrollableLayout.setCanScroll(true);
        getData();
        setListener();
        rl_share.setVisibility(View.GONE);
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Only a RESULT_OK answer to REQUEST_ALBUM_CODE reloads. refreshed is set first, so the reload
     * updates the header and ext fields but leaves the current tabs and panels untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_ALBUM_CODE) {
            try {
                refreshed = true;
                getData();
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    @OnClick({R.id.rl_finish, R.id.rl_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.rl_share:
                showShareDialog();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Tabs are rebuilt on every gift result, but the page data is reloaded only when
     * getIsSuccess() reports 1.
     */
    public void onEvent(GiftResultEvent event) {
        setupTabs();

        if (event.getIsSuccess() == 1) {
            getData();
        }
    }

    /**
     * Rebuilds the tabs from the current tabs list first, then reloads. getData itself only
     * rebuilds the tabs on the first load.
     */
    public void onEvent(DataRefreshEvent event) {
        setupTabs();
        getData();
    }

    /**
     * Updates both the title bar and the header adapter so the two copies of the name stay in
     * step.
     */
    public void onEvent(UsernameChangeEvent event) {
        tv_title_username.setText(event.getUsername());
        headerAdapter.setUserName(event.getUsername());
    }

    /**
     * 打招呼入口
     */
    public void onEvent(PaiGreetEvent event) {
        // Any open greeting dialog is dismissed whatever the tag is. Only events tagged with TAG
        // go on to the server call.
        if (greetDialog != null && greetDialog.isShowing())
            greetDialog.dismiss();
        Logger.e(TAG, "PaiGreetEvent");
        if (event.getTag().equals(TAG)) {
            sendGreeting(event.getUid(), event.getNotifytext_id());
        }
    }

    /**
     * 修改备注名
     */
    public void onEvent(BakNameEvent event) {
        // Wraps the remark in full-width parentheses, so "Tom" shows as （Tom）. An empty remark
        // hides the view and clears its text, and the header adapter gets the same value either
        // way.
        remarkName = event.getBakName();
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        headerAdapter.setRemarkName(remarkName);
    }



    public void onEvent(HeaderRefreshEvent event) {
        headerAdapter.refreshHeader();
    }

    /**
     * Walks config → other_setting → global_icon → chat. A null link or any exception along the
     * chain leaves the result at 0.
     */
    public int getSayHi(Context context) {
        int sayHi = 0;
        try {
            Global_icon global_icon = ConfigProvider.getInstance(context).getConfig().getOther_setting().getGlobal_icon();
            if (global_icon != null) {
                Chat chat = global_icon.getChat();
                if (null != chat) {
                    sayHi = chat.getSay_hi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sayHi;
    }

    /**
     * Re-serializes the JSONObject and parses it into clazz. A value that is not a JSONObject
     * gives null through the ClassCastException branch; other parse errors are not caught.
     */
    private <T> T getInfoFlowEntity(Object o, Class<T> clazz) {
        try {
            return JSON.parseObject(((JSONObject) o).toJSONString(), clazz);
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * The bus registration is guarded so that calling init again cannot register twice. onDestroy
     * unregisters.
     */
    private void init() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        username = getIntent().getStringExtra("username");
        // Prefixing "" turns a missing extra into the text "null" instead of a null reference.
        intentAvatar = "" + getIntent().getStringExtra("avatar");
        // The gender extra is read under the key "genear", so a sender must use that spelling.
        gender = getIntent().getIntExtra("genear", 0);
        String intentAction = getIntent().getAction();
        fromActive24 = getIntent().getBooleanExtra("enter_from_24_active", false);
        fromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);
        activePosition = getIntent().getIntExtra("active_position", -1);
        fromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);
        currentUid = UserManager.getInstance().getUid();

        // placeholder becomes "0" when StringUtils.isEmpty treats null as empty, and null
        // otherwise.
        boolean empty = StringUtils.isEmpty(null);
        String default_placeholder = empty ? "0" : null;

        // Sizes the top spacer to the status bar height so the title row sits below it. The cast
        // requires the spacer's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        topSpace.setLayoutParams(layoutParams);

        placeholder = default_placeholder;

        layoutManager = new VirtualLayoutManager(this);
        // The adapter shares the RecyclerView's pool and layout manager and also gets the
        // ScrollableLayout, so the header content scrolls with the pager below it.
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), layoutManager, scrollableLayout, true);

        // A zero change duration makes updated header items redraw at once instead of
        // cross-fading.
        if (rv_header.getItemAnimator() != null) {
            rv_header.getItemAnimator().setChangeDuration(0);
        }

        rv_header.addItemDecoration(new ModuleDivider(mContext, headerAdapter.getAdapters()));
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);

        ll_sayhi.setVisibility(View.GONE);

        // A single spinner dialog, not cancellable by touching outside, is reused for every
        // blacklist request. updateBlacklist only changes its message.
        loadingDialog = DialogFactory.createProgressDialog(mContext);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setCanceledOnTouchOutside(false);
        setUniversalTitle(tv_title_username);
    }

    private void setListener() {
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
               // For a personal page, the title background alpha is currentY / maxY. For example,
               // 150 / 300 gives 0.5, a half-opaque white bar with half-opaque title text.
               if (isUser == 1) {
                   float fraction = (float) currentY / (float) maxY;
                   rl_title.setBackgroundColor(ColorUtil.INSTANCE.getAlphaColor(ContextCompat.getColor(mContext, R.color.white), fraction));
                   updateTitleColors(fraction);
                   // Only a fully collapsed header (fraction exactly 1) shows the bottom divider
                   // and switches the icons to grey. Any smaller fraction keeps them white over
                   // the cover.
                   if (fraction == 1) {
                       divider_bottom.setVisibility(View.VISIBLE);
                       updateIconColors(0);
                   } else {
                       divider_bottom.setVisibility(View.GONE);
                       updateIconColors(1);
                   }
               } else {
                   // For other pages, only the title text fades in, over the first 200 px.
                   // currentY 100 gives fraction 0.5, and beyond 200 the text keeps the last value
                   // set.
                   int threshold = 200;
                   if (currentY <= threshold) {
                       float fraction = (float) currentY / (float) threshold;
                       updateTitleColors(fraction);
                   }
               }
            }
        });
    }

    /**
     * The order matters here. The ext user fields are read first, then is_user picks native header
     * rendering or a web page. After that the intent's name and avatar are pushed to the header,
     * and applyData runs last so the adapter renders everything set before it.
     */
    private void getData() {
        // This literal has is_user 1, an empty tabs list, null share and null user, and a head
        // module of type 140 holding a no-data message. The page therefore renders a header plus
        // the privacy notice with no tabs.
        String json = "{\"data\":{\"top\":[{\"data\":{\"user\":{\"uid\":0,\"user_id\":0,\"avatar\":\"用户头像\",\"is_avatar_verify\":0,\"gender\":0,\"is_vip\":0,\"badges\":[],\"username\":\"用户名\",\"signature\":\"\",\"is_followed\":-1,\"direct\":\"\",\"tags\":{\"is_join_meet\":0,\"groups\":[]}},\"remark_name\":\"\",\"fans\":0,\"follows\":0,\"hot\":0,\"cover\":1,\"attach\":null,\"ip_city\":\"IP归属地：未知\",\"title\":\"\",\"sub_title\":\"\",\"show_title\":0,\"items\":[],\"desc_status\":0,\"desc_content\":\"\",\"desc_direct\":\"\"},\"type\":134,\"line\":3}],\"head\":[{\"data\":{\"type\":404,\"text\":\"对方设置了隐私保护，\\n您无法查看他的信息\"},\"type\":140,\"line\":0}],\"feed\":[],\"ext\":{\"share\":null,\"wxMiniProgram\":null,\"tabs\":[],\"in_her_blacklist\":0,\"in_blacklist\":0,\"login_uid\":0,\"is_service_account\":0,\"is_follow\":0,\"is_be_followed\":0,\"home_page_privacy\":{\"user_list_who\":0,\"user_list_how_long\":0},\"is_user\":1,\"is_join_meet\":0,\"user\":null,\"remark_name\":\"\",\"store_type\":\"\",\"is_logoff\":0},\"cursor\":0,\"cursors\":\"0\"},\"ret\":0,\"text\":\"\",\"hasaffair\":0,\"expire_at\":0,\"affair\":null}";
        CompanyActivityEntity baseEntity = JSON.parseObject(json, CompanyActivityEntity.class);

        data = baseEntity.getData();

        CompanyActivityEntity.ExtItemEntity ext = baseEntity.getData().getExt();

        // The exception guard keeps a malformed user block from stopping the rest of the load.
        // hxId falls back to "" when the server sends none.
        try {
            if (ext.getUser() != null) {
                CompanyActivityEntity.ExtItemEntity.UserInfo user = ext.getUser();
                userId = user.getUser_id();
                hxId = user.getHx_id() == null ? "" : user.getHx_id();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The native path needs applyExtInfo before applyDisplayMode, because applyDisplayMode
        // reads the isUser that applyExtInfo has just set. The other path loads the share URL into
        // the web fragment container instead.
        if (data.getExt().getIs_user() == 1) {
            headerAdapter.setData(data);
            applyExtInfo(ext);
            updateContentVisibility(data);
            applyDisplayMode(isUser);
        } else {
            flShopContainer.setVisibility(View.VISIBLE);
            loadRootFragment(R.id.fl_shop_container, SystemWebViewFragment.newInstance(data.getExt().getShare().getUrl(),"",true));
        }

        // A logged-off account always hides the greeting bar, even though init already hid it.
        try {
            if (data.getExt().getIs_logoff() == 1) {
                ll_sayhi.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Since the fixed data has no user object, applyExtInfo leaves username as the intent
        // value, and that value is what the header shows here.
        headerAdapter.setUserName(username);
        headerAdapter.setAvatar(intentAvatar);

        headerAdapter.applyData();
    }

    private void navigateToLogin() {
        Intent i1 = new Intent(mContext, LoginActivity.class);
        i1.putExtra("PERSON_HOME", 1);
        mContext.startActivity(i1);
    }

    /**
     * Signed-in viewers who have joined meet (isJoinMeet 1) go to the editor with type 3. Others
     * go to the detail page, and signed-out viewers go to login.
     */
    private void openPersonInfo() {
        if (UserManager.getInstance().isLogin()) {
            if (isJoinMeet == 1) {
                Intent editPersonIntent = new Intent(mContext, EditPersonInfoActivity.class);
                editPersonIntent.putExtra("type", 3);
                startActivity(editPersonIntent);
            } else {
                startActivity(new Intent(mContext, PersonDetailActivity.class));
            }
        } else {
            navigateToLogin();
        }
    }

    /**
     * With the fixed data share is null, so this only shows the loading toast. An empty share
     * title falls back to a personal or company text built from username.
     */
    private void showShareDialog() {
        if (null == this.share) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
            return;
        }
        String title = this.share.getTitle();
        if (StringUtils.isEmpty(title)) {
            if (isUser == 1) {
                title = this.username + "的个人主页，快来关注吧";
            } else {
                title = this.username + "的企业主页，快来关注吧";
            }
        }
        String subTitle = this.share.getContent();
        if (StringUtils.isEmpty(subTitle)) {
            subTitle = getString(R.string.share_default_content);
        }
        String shareUrl = this.share.getUrl();
        String sharePic = this.share.getPic();
        // The dialog is built once, so its blacklist, unfollow and report switches reflect userId
        // and isFollow as they were at the first call. The share data and listener are replaced on
        // every call.
        if (null == this.shareDialog) {
            this.shareDialog = new ShareDialog.Builder(this.mContext, 2)
                    .setShowBlacklist(UserManager.getInstance().getUid() != this.userId)
                    .setShowUnfollow(UserManager.getInstance().getUid() != this.userId && this.isFollow == 1)
                    .setShowReport(this.userId != this.currentUid)
                    .build();
        }
        // The share type 2 matches the dialog's type. The trailing flag values are passed as the
        // ShareEntity constructor expects them.
        ShareEntity shareEntity = new ShareEntity(String.valueOf(this.userId), title, shareUrl, subTitle, sharePic, 2,
                0, 0, 1, this.share.getDirect());
        shareEntity.setUserName(this.username);
        shareEntity.setUserAvatar(this.userAvatar);
        shareEntity.setIsUser(this.isUser);
        // The in-blacklist flag is true only when ext.in_blacklist was 1. Reports target userId,
        // with report type 1 for a personal page and 2 otherwise.
        LocalShareEntity localShareEntity = new LocalShareEntity(shareUrl, 2,
                String.valueOf(this.userId), this.inBlacklist == 1, this.remarkName,
                this.username, null);
        localShareEntity.setReportBelongId(this.userId);
        if (this.isUser == 1) {
            localShareEntity.setReportType(1);
        } else {
            localShareEntity.setReportType(2);
        }
        localShareEntity.setReportUid(this.userId);
        shareDialog.setShareData(shareEntity, localShareEntity, null);
        // Adding to the blacklist needs a signed-in viewer and a confirmation, and sends act 0.
        // Removing sends act 1 straight away. Signed-out viewers are sent to login in both cases.
        shareDialog.setShareWebListener(new ShareWebListener() {
            @Override
            public void onAddToBlacklist() {
                super.onAddToBlacklist();
                if (UserManager.getInstance().isLogin()) {
                    // One confirm dialog is kept and reused. Its button listeners are re-set on
                    // each show, so they always act on the current userId.
                    if (null == confirmDialog) {
                        confirmDialog = new ConfirmDialog(mContext);
                    }
                    confirmDialog.showInfo(username, "确定", "取消");
                    confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            updateBlacklist(0, String.valueOf(userId));
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                } else {
                    navigateToLogin();
                }
            }

            @Override
            public void onRemoveFromBlacklist() {
                super.onRemoveFromBlacklist();
                if (UserManager.getInstance().isLogin()) {
                    updateBlacklist(1, String.valueOf(userId));
                } else {
                    navigateToLogin();
                }
            }
        });

    }

    /**
     * act 1 removes and act 0 adds. Any other value keeps the previous actionText and dialog
     * message. The share entry is disabled while the request runs, so it cannot be sent twice.
     */
    private void updateBlacklist(final int act, String uId) {
        if (this.BlacklistApi == null) {
            this.BlacklistApi = new BlacklistService();
        }
        if (act == 1) {
            this.actionText = "移出黑名单";
            loadingDialog.setMessage("正在移出黑名单...");
        } else if (act == 0) {
            this.actionText = "拉进黑名单";
            loadingDialog.setMessage("正在加入黑名单...");
        }
        rl_share.setClickable(false);
        loadingDialog.show();
        this.BlacklistApi.updateBlacklist(String.valueOf(act), uId, new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> entity) {
                try {
                    // Only a successful add (act 0) changes the dialog's blacklist state, and it
                    // sets it to false. A remove leaves the state as it was.
                    if (act == 0 && null != shareDialog) {
                        shareDialog.setBlacklistState(false);
                    }
                    resultMessage = actionText + "成功";
                } catch (Exception e) {
                    resultMessage = actionText + "失败";
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int ret) {
                resultMessage = entity.getText() + "";
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errType) {
                resultMessage = mContext.getString(R.string.http_request_failed) + "";
            }

            // Clears the spinner, re-enables the share entry and toasts resultMessage, which
            // onSuc, onOtherRet or onFail filled in earlier.
            @Override
            public void onAfter() {
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }
                Toast.makeText(mContext, resultMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The chat screen receives the uid as a string along with the name and avatar that
     * applyExtInfo stored. Signed-out viewers go to login instead.
     */
    private void openChat() {
        if (UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("uid", userId + "");
            intent.putExtra("nickname", username);
            intent.putExtra("headimagename", userAvatar);
            startActivity(intent);
        } else {
            navigateToLogin();
        }
    }

    /**
     * Gift source type 4 names this user as both the recipient and the target. The field is
     * cleared after showing, so every call builds a fresh GiftDialog.
     */
    private void showGiftDialog() {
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
            navigateToLogin();
        }
    }

    /**
     * The title text is rewritten on every call, remark included, so scroll updates also pick up a
     * changed username or remark.
     */
    private void updateTitleColors(float fraction) {
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(username);
        // Both title texts use color_333333 with alpha scaled by fraction: 0 is invisible and 1 is
        // fully opaque.
        tv_title_bakname.setTextColor(ColorUtil.INSTANCE.getAlphaColor(ContextCompat.getColor(mContext,R.color.color_333333), fraction));
        tv_title_username.setTextColor(ColorUtil.INSTANCE.getAlphaColor(ContextCompat.getColor(mContext,R.color.color_333333), fraction));
    }

    /**
     * Mode 1 starts with a transparent bar (0), white icons and no divider, ready for the scroll
     * fade. Any other mode uses an opaque white bar (-1 is 0xFFFFFFFF), grey icons and a visible
     * divider.
     */
    private void applyDisplayMode(int mode) {
        if (mode == 1) {
            updateIconColors(mode);
            rl_title.setBackgroundColor(0);
            divider_bottom.setVisibility(View.GONE);
            // The toolbar height given to ScrollableLayout is the status bar height plus a 43dp
            // title row, which marks where the header counts as collapsed.
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
            int titleHeight = DensityUtil.dp2px(this, 43f);
            scrollableLayout.setToolbarHeight(statusBarHeight + titleHeight);
        } else {
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(-1);
            updateIconColors(mode);
        }
    }

    /**
     * Mode 1 tints the back and more icons white for use over the cover. Every other value tints
     * them color_666666 for use over a white bar.
     */
    private void updateIconColors(int mode) {
        if (mode == 1) {
            icon_arrow_left.setImageDrawable(DrawableTintUtil.tintDrawable(ContextCompat.getDrawable(mContext,R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.white)));
            icon_more.setImageDrawable(DrawableTintUtil.tintDrawable(ContextCompat.getDrawable(mContext,R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.white)));
        } else {
            icon_arrow_left.setImageDrawable(DrawableTintUtil.tintDrawable(ContextCompat.getDrawable(mContext,R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.color_666666)));
            icon_more.setImageDrawable(DrawableTintUtil.tintDrawable(ContextCompat.getDrawable(mContext,R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.color_666666)));
        }
    }

    /**
     * A null ext leaves every field at its previous value. home_page_privacy is read without a
     * null check, so ext must carry it.
     */
    private void applyExtInfo(CompanyActivityEntity.ExtItemEntity ext) {
        if (null != ext) {
            inHerBlacklist = ext.getIn_her_blacklist();
            tabs = ext.getTabs();
            isFollow = ext.getIs_follow();
            isBeFollowed = ext.getIs_be_followed();
            isServiceAccount = ext.getIs_service_account();
            isUser = ext.getIs_user();
            // Name, avatar and remark are only overwritten when ext has a user object. Otherwise
            // the intent values and an earlier remark stay in place.
            if (ext.getUser() != null) {
                username = ext.getUser().getUsername();
                userAvatar = ext.getUser().getAvatar();
                remarkName = ext.getRemark_name();
                tv_title_username.setText(username);
                updateTitleColors(0f);
            }
            isJoinMeet = ext.getIs_join_meet();
            PrivacyEntity homePagePrivacy = ext.getHome_page_privacy();
            userListHowLong = homePagePrivacy.getUser_list_how_long();
            userListWho = homePagePrivacy.getUser_list_who();
            share = ext.getShare();
            inBlacklist = ext.getIn_blacklist();
            // The personal page sets a black root with a dark status bar, while other pages get a
            // white root with a light status bar.
            if (isUser == 1) {
                cl_root.setBackgroundColor(getResources().getColor(R.color.black));
                StatusBarUtil.setDarkBackgroundMode(this);
            } else {
                cl_root.setBackgroundColor(getResources().getColor(R.color.white));
                StatusBarUtil.setLightBackgroundMode(this);
            }
        }
    }

    /**
     * A null tabs list is replaced with an empty one. Each known tab type becomes one fragment,
     * and an unknown type adds no fragment.
     */
    private void setupTabs() {
        if (null == tabs) {
            tabs = new ArrayList<>();
        }
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            switch (tabs.get(i).getType()) {
                case 1:
                    fragmentList.add(BlendFragment.newInstance(userId, 1));
                    break;
                case 2: // 相册
                    fragmentList.add(AlbumFragment.newInstance(userId, userListWho, userListHowLong, isFollow, isBeFollowed));
                    break;
                case 3:
                    fragmentList.add(DataListFragment.newInstance(userId));
                    // Remembers where the data list tab is, so the enter_jiayou entry below can
                    // select it.
                    dataListTabIndex = i;
                    break;
                case 4:
                    fragmentList.add(BlendFragment.newInstance(userId, 4));
                    break;
                case 5:
                    fragmentList.add(BlendFragment.newInstance(userId, 5));
                    break;
                case 6:
                    fragmentList.add(SystemWebViewFragment.newTabInstance(tabs.get(i).getUrl(), "", false, true));
                    break;
            }
        }

        // The adapter receives the full tabs list for titles together with the fragments built
        // above. Up to three pages on each side stay alive.
        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), tabs, (List) fragmentList);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        // The first fragment becomes the ScrollableLayout's scroll target. Every fragment must
        // implement ScrollableContainer or the cast fails.
        if (fragmentList.size() > 0) {
            scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragmentList.get(0));
        }

        mPagerSlidingTabStrip.setViewPager(mViewPager);

        mPagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The scroll target follows the selected page so that pulling the header tracks
                // the visible list.
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragmentList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs after the listener is set, so jumping to the data list tab also switches the scroll
        // target to it.
        if ("enter_jiayou".equals(entryFrom) && dataListTabIndex != -1) {
            mViewPager.setCurrentItem(dataListTabIndex);
        }
    }

    /**
     * Sends the greeting request. When the server returns a non-empty message, it is forwarded
     * through the IM helper with empty send callbacks.
     */
    private void sendGreeting(int uid, int notifyTextId) {
        ApiClient.getInstance().create(MeetService.class)
                .requestPaiHi(uid, notifyTextId)
                .enqueue(new QfCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> entity) {


                        PaiChatEntity.PaiChatData data = entity.getData();
                        if (data != null && data.getMessage() != null && data.getMessage().length() > 0) {
                            ImMessageHelper.INSTANCE.sendChatMessage(data, new MessageSender.SendCallback() {
                                @Override
                                public void onFailure(@NonNull QfMessage message, int code, @NonNull String desc) {
                                }

                                @Override
                                public void onSuccess(@NonNull QfMessage message) {
                                }
                            });
                        }
                        // The success toast shows whenever the request succeeds, including when no
                        // message came back to forward.
                        Toast.makeText(AnonymousPersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> entity, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int errType) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * 更新可见度
     */
    private void updateContentVisibility(CompanyActivityEntity.DataEntity dataEntity) {
        // Finds the first head module of type 140 and converts its data into a NoDataEntity. Later
        // type-140 modules are ignored.
        List<ModuleItemEntity> headList = dataEntity.getHead();
        NoDataEntity noDataEntity = null;
        if (headList != null && headList.size() > 0) {
            for (int i = 0; i < headList.size(); i++) {
                ModuleItemEntity moduleItemEntity = headList.get(i);
                if (moduleItemEntity.getType() == 140) {
                    noDataEntity = getInfoFlowEntity(moduleItemEntity.getData(), NoDataEntity.class);
                    break;
                }
            }
        }
        // Skipped after an album refresh, so the tab pager and the no-data panel are set up only
        // on the first load.
        if (!refreshed) {
            if (null != tabs && tabs.size() > 0) {
                mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                ll_blacklist.setVisibility(View.GONE);
                setupTabs();
                onDataShown();
            } else {
                // With no tabs, the pager and tab strip are hidden and the notice panel is shown.
                // With the fixed data, this path fills the notice from the type-140 module.
                mPagerSlidingTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                ll_blacklist.setVisibility(View.VISIBLE);
                if (noDataEntity != null) {
                    onDataShown();
                    // The icon comes from NoDataEntity.getImg for the module's type, and the text
                    // comes from the module's own message.
                    int img = NoDataEntity.getImg(noDataEntity.getType());
                    iv_black_msg.setImageResource(img);
                    tv_black_msg.setText(noDataEntity.getText());
                } else {
                    ll_sayhi.setVisibility(View.GONE);
                }
                // Header scrolling is turned off when there are no tabs, so the page stays still
                // around the notice.
                scrollableLayout.setCanScroll(false);
            }
        }
    }

    private void onDataShown() {

    }
}
