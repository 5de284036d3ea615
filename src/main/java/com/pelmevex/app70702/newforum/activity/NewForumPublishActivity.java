/*
 * Runs the screen for composing a forum post, whether it starts blank for a given forum, loads an
 * existing post by id, or reopens a saved draft. Each static entry point packs a
 * ForumPublishPageParmer into the intent, and init branches on its entry code to fill
 * publishForumPageData and fetch the forum's publish settings. Each successful fetch stores the
 * settings in the ForumPublishDataManager singleton, which updataUi reads, and updataUi then draws
 * the item list, header and toolbar state. Toolbar clicks open pickers whose callbacks write into
 * publishForumPageData and usually call updataUi again. Leaving with content asks whether to keep
 * it as a local draft.
 */
package com.pelmevex.app70702.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app70702.MainTabActivity;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app70702.activity.My.SelectContactsActivity;
import com.pelmevex.app70702.activity.Pai.LocationHelper;
import com.pelmevex.app70702.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.pelmevex.app70702.newforum.adapter.AddImageAdapter;
import com.pelmevex.app70702.newforum.adapter.ForumPublishAdapter;
import com.pelmevex.app70702.newforum.adapter.TypesBeanAdapter;
import com.pelmevex.app70702.newforum.callback.PostItemTouchCallback;
import com.pelmevex.app70702.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app70702.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app70702.newforum.widget.ExpressionView;
import com.cyrofen.base.uploadtoken.Position;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.MapAddressResultData;
import com.pelmevex.app70702.entity.chat.ContactsDetailEntity;
import com.pelmevex.app70702.entity.common.CommonAttachEntity;
import com.pelmevex.app70702.emoji.model.Emojicon;
import com.pelmevex.app70702.newforum.entity.ForumItemEntity;
import com.pelmevex.app70702.newforum.entity.PublishForumPageData;
import com.pelmevex.app70702.newforum.entity.PublishInitConfig;
import com.pelmevex.app70702.newforum.entity.ShowRangeBean;
import com.pelmevex.app70702.entity.pai.InfoFlowTopicEntity;
import com.cyrofen.base.retrofit.rx.BaseObserver;
import com.pelmevex.app70702.base.retrofit.rx.ResponseTransformer;
import com.pelmevex.app70702.base.retrofit.rx.RxTransformer;
import com.pelmevex.app70702.util.FaceAuthLimitUtil;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.SongEntity;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.Logger;

import java.util.ArrayList;
import java.util.List;

import com.pelmevex.app70702.apiservice.ForumService;

import callback.DataCallback;

import config.AppConfig;

import constants.AppConstants;

import database.DraftDbHelper;

import event.ForumSelectedEvent;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import keyboard.SoftInputHelper;

import api.ApiClient;


import user.UserManager;

public class NewForumPublishActivity extends BaseActivity {
    @BindView(R.id.iv_emoje)
    ImageView ivEmoje;
    @BindView(R.id.iv_huati)
    ImageView ivHuati;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.expression_view)
    ExpressionView expression_view;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_choose_address)
    TextView tv_choose_address;
    @BindView(R.id.iv_delete_address)
    ImageView iv_delete_address;
    @BindView(R.id.tv_choose_watch_limit)
    TextView tv_choose_watch_limit;
    @BindView(R.id.publish_forum_title)
    TextView publishForumTitle;
    @BindView(R.id.activity_publish)
    RelativeLayout activityPublish;
    @BindView(R.id.tv_forum_preview)
    TextView tv_forum_preview;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.iv_fengmian)
    ImageView ivFengmian;
    @BindView(R.id.iv_yingyue)
    ImageView ivYingyue;
    @BindView(R.id.iv_zaiyao)
    ImageView ivZaiyao;
    @BindView(R.id.iv_dashang)
    ImageView ivDashang;
    private View heardView;
    private View line;
    private EditText et_title;
    private RecyclerView typeRecycleView;
    private RelativeLayout topTip;
    private TextView zhifu_tip_message;
    /**
     * Tracks whether the expression panel was opened by the emoji button; each press flips it and
     * sets the panel's visibility to match.
     */
    private boolean isShowExpression = false;
    private ForumPublishAdapter adapter;
    @BindView(R.id.iv_at)
    ImageView ivAt;
    private Custom2btnDialog dialog;
    /**
     * Holds the same list object as publishForumPageData.items_data, so the adapter, the drag
     * callback and the page data all see one list of post items.
     */
    private List<ForumItemEntity> forumItemEntities;
    /**
     * The post being edited, which every picker callback writes into. In entry mode 3 it stays
     * null until the first request returns.
     */
    private PublishForumPageData publishForumPageData;
    TypesBeanAdapter typesBeanAdapter;
    /**
     * Stays -1 unless the page was opened from a draft, when it takes that draft's id;
     * insertIntoMyDraft passes it to insertOrUpdateDraft.
     */
    Long draftId = -1L;
    /**
     * Read from the intent in init; its forumPublishEnterFrom code picks the loading branch there
     * and decides whether the stored draft is deleted on exit.
     */
    private ForumPublishPageParmer pageParmer;
    private boolean isWebviewPublishForum = false;
    private boolean finishActiityByPublishBtn = false;
    /**
     * 关闭页面时是否回到主Activity
     */
    private boolean isGoToMain = false;

    /**
     * Reopens a saved draft with entry code 2. Like the other entry points, it starts nothing when
     * needFaceAuth(0) returns true.
     */
    public static void navToActivityFromDraft(Context context, NewDraftEntity newDraftEntity) {
        if (FaceAuthLimitUtil.Companion.needFaceAuth(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumPublishEnterFrom = 2;
        pageParmer.myDraftEntity = newDraftEntity;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * Starts a new post in the forum with this fid, using entry code 4.
     */
    public static void navToActivityWithFid(Context context, int fid) {
        if (FaceAuthLimitUtil.Companion.needFaceAuth(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = (fid);
        pageParmer.forumPublishEnterFrom = 4;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * Loads an existing post with entry code 3; the tid is stored as forumId, which init sends to
     * publishInfoRx.
     */
    public static void navToActivityWithTid(Context context, int tid) {
        if (FaceAuthLimitUtil.Companion.needFaceAuth(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumId = tid;
        pageParmer.forumPublishEnterFrom = 3;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }


    /**
     * Builds the views before reading the intent extras, then shows the loading view until one of
     * three loading paths ends in updataUi or in a failed state. An entry code other than 2, 3 or
     * 4 starts no request.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_forum_publish);
        ButterKnife.bind(this);
        // Registering here lets onEvent receive forum choices; onDestroy unregisters.
        MyApplication.getBus().register(this);
        setSlideBack();
        initView();
        pageParmer = (ForumPublishPageParmer) getIntent().getSerializableExtra("pageParmer");
        mLoadingView.showLoading(true);
        if (3 == pageParmer.forumPublishEnterFrom) {
            // Chains two requests: publishInfoRx returns the post's data, and its target_fid then
            // feeds publishInitRx for that forum's settings. A failure in either step reaches
            // onFail or onOtherRet.
            ApiClient.getInstance().create(ForumService.class).publishInfoRx(0,pageParmer.forumId).compose(ResponseTransformer.handleResult()).flatMap(new Function<PublishForumPageData, Flowable<PublishInitConfig>>() {
                @Override
                public Flowable<PublishInitConfig> apply(PublishForumPageData publishForumPageData) throws Exception {
                    // Kept here because onSuccess only receives the second response and needs the
                    // first one too.
                    NewForumPublishActivity.this.publishForumPageData = publishForumPageData;
                    Logger.d("currentthread" + Thread.currentThread());
                    return ApiClient.getInstance().create(ForumService.class).publishInitRx(publishForumPageData.target_fid).compose(ResponseTransformer.handleResult());
                }
            }).compose(RxTransformer.transform()).subscribe(new BaseObserver<PublishInitConfig>() {
                @Override
                public void onAfter() {

                }

                @Override
                public void onFail(Throwable e, int code) {
                    mLoadingView.showFailed(code);

                }

                @Override
                public void onOtherRet(BaseEntity<PublishInitConfig> data, int code) {
                    mLoadingView.showFailed(code);
                }

                @Override
                public void onSuccess(PublishInitConfig publishInitConfig) {
                    // Each success path does the same work: it stores the settings globally for
                    // updataUi and copies the forum name and theme types into the page data before
                    // drawing.
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    forumItemEntities = publishForumPageData.items_data;
                    publishForumPageData.forum_name = publishInitConfig.forum_name;
                    publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                    updataUi();
                }
            });
        } else if (4 == pageParmer.forumPublishEnterFrom) {
            // A new post gets an empty page data object in target type 0, with one starting item
            // of type 7 that has an empty attachment list.
            publishForumPageData = new PublishForumPageData();
            forumItemEntities = publishForumPageData.items_data;
            publishForumPageData.target_type = 0;
            publishForumPageData.target_fid = pageParmer.fid;

            ForumItemEntity forumItemEntity = new ForumItemEntity();
            forumItemEntity.setType(7);
            forumItemEntity.attaches = new ArrayList<>();
            // Adding to forumItemEntities also adds to publishForumPageData.items_data, because
            // both names refer to the same list.
            forumItemEntities.add(forumItemEntity);
            if (pageParmer.list != null && !pageParmer.list.isEmpty()) { // photos picked from the album
                AddImageAdapter.upload(pageParmer.list, forumItemEntity.attaches, () -> {
                    if (adapter != null) { // else the block is drawn with them once the settings come
                        adapter.notifyDataSetChanged();
                    }
                });
            }
            // Unlike the mode 3 chain, this composes the thread transformer before the result
            // handler.
            ApiClient.getInstance().create(ForumService.class).publishInitRx(publishForumPageData.target_fid).compose(RxTransformer.transform()).compose(ResponseTransformer.handleResult()).subscribe(new BaseObserver<PublishInitConfig>() {

                @Override
                public void onAfter() {

                }

                @Override
                public void onFail(Throwable e, int code) {
                    mLoadingView.showFailed(code);
                }


                @Override
                public void onOtherRet(BaseEntity<PublishInitConfig> data, int code) {
                    mLoadingView.showFailed(code);
                }

                @Override
                public void onSuccess(PublishInitConfig publishInitConfig) {
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    forumItemEntities = publishForumPageData.items_data;
                    publishForumPageData.forum_name = publishInitConfig.forum_name;
                    publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                    updataUi();
                }
            });
        } else if (2 == pageParmer.forumPublishEnterFrom) {
            // Rebuilds the whole page state from the JSON saved with the draft, the same JSON that
            // insertIntoMyDraft writes.
            publishForumPageData = JSON.parseObject(pageParmer.myDraftEntity.getPublishJson(), PublishForumPageData.class);
            draftId = pageParmer.myDraftEntity.getDraftId();

            ApiClient.getInstance().create(ForumService.class).publishInitRx(publishForumPageData.target_fid).compose(RxTransformer.transform()).compose(ResponseTransformer.handleResult()).subscribe(new BaseObserver<PublishInitConfig>() {

                @Override
                public void onAfter() {

                }

                // For a draft, failure shows the failed state in the loading view.
                @Override
                public void onFail(Throwable e, int code) {
                    mLoadingView.showFailed(code);
                }

                @Override
                public void onOtherRet(BaseEntity<PublishInitConfig> data, int code) {
                    mLoadingView.showFailed(code);
                }

                @Override
                public void onSuccess(PublishInitConfig publishInitConfig) {
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    forumItemEntities = publishForumPageData.items_data;
                    publishForumPageData.forum_name = publishInitConfig.forum_name;
                    publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                    updataUi();
                }
            });
        }

    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Hides the forum title until data arrives, connects the expression panel to the adapter, and
     * closes that panel whenever the soft keyboard opens.
     */
    private void initView() {
        publishForumTitle.setVisibility(View.GONE);
        expression_view.initView(getSupportFragmentManager(), new DataCallback<Emojicon>() {
            @Override
            public void getData(Emojicon emojicon) {
                Logger.d(emojicon.getEmojiStr() + "");
                // Uses adapter, which updataUi creates after the first successful load.
                adapter.addEmojicon(emojicon);
            }
        });
        SoftInputHelper.setSoftInputChangedListener(this, new SoftInputHelper.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                //height>0表示键盘弹出
                if (height > 0) {
                    expression_view.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Inflates the list header with the title field, the theme-type row and the paid-view tip. It
     * runs only once, from the first updataUi call, so these view fields stay unset before that
     * call.
     */
    private View initHeardView() {
        heardView = LayoutInflater.from(this).inflate(R.layout.item_forum_heard, null);
        topTip = (RelativeLayout) heardView.findViewById(R.id.top_tip);
        zhifu_tip_message = (TextView) heardView.findViewById(R.id.zhifu_tip_message);
        et_title = (EditText) heardView.findViewById(R.id.et_title);
        typeRecycleView = (RecyclerView) heardView.findViewById(R.id.rv_biao_qian);
        line = heardView.findViewById(R.id.line);
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit writes straight into the page data, so drafts, preview and cover
                // selection read the current title without pulling it from the view.
                publishForumPageData.title = s.toString();
            }
        });
        et_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        return heardView;
    }

    /**
     * The recycler view's window token works for any field in this window, whichever one has
     * focus.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0); //隐藏键盘
    }

    /**
     * The first call builds the adapter, header and drag helper; later calls only refresh the
     * list, then every call reapplies the header and toolbar state from publishForumPageData.
     */
    private void updataUi() {

        publishForumTitle.setVisibility(View.VISIBLE);
        mLoadingView.dismissLoadingView();
        if (null == adapter) {
            adapter = new ForumPublishAdapter(forumItemEntities, recyclerView);
            adapter.addHeaderView(initHeardView());
            // The drag callback gets the same list the adapter shows, so reordering moves items in
            // the post data itself.
            PostItemTouchCallback mItemTouchCallback = new PostItemTouchCallback(adapter, forumItemEntities);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(mItemTouchCallback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // A show_range of "3" reveals the paid tip and scans the configured ranges for type "3".
        // This throws if show_range is null.
        if (publishForumPageData.show_range.equals("3")) {
            zhifu_tip_message.setVisibility(View.VISIBLE);
            for (ShowRangeBean showRangeBean : ForumPublishDataManager.getInstance().publishInitConfig.show_range) {
                if (showRangeBean.type.equals("3")) {
                    if (!StringUtils.isEmpty(showRangeBean.need_cash)) {
                        ConfigHelper.getAnonymous(mContext);
                    }
                }
            }
        }

        publishForumTitle.setText(publishForumPageData.forum_name);
        // An empty address shows the default location label. The location and delete handlers
        // compare against this same literal.
        if (StringUtils.isEmpty(publishForumPageData.address)) {
            tv_choose_address.setText("显示位置");
        } else {
            tv_choose_address.setText(publishForumPageData.address);
        }
        tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());


        // A show_type of -1 shows the cover icon in its normal state; any other value shows it as
        // selected.
        if (publishForumPageData.show_type == -1) {
            ivFengmian.setImageResource(R.mipmap.cover_normal);
        } else {
            ivFengmian.setImageResource(R.mipmap.cover_select);
        }

        if (StringUtils.isEmpty(publishForumPageData.summary)) {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_normal);
        } else {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_select);
        }
        // The music, summary and cover icons each switch to their selected image once the matching
        // field is non-empty, so calling updataUi after a picker is what updates them.
        if (StringUtils.isEmpty(publishForumPageData.music.url)) {
            ivYingyue.setImageResource(R.mipmap.music_normal);
        } else {
            ivYingyue.setImageResource(R.mipmap.music_select);
        }

        // Setting the text fires the watcher above, which writes the same title back into the page
        // data.
        et_title.setText(publishForumPageData.title);
        // The type row is set up only when the forum has a types list. The item whose typeid
        // equals target_sid is flagged as selected; for example, with target_sid 5 and type ids 3,
        // 5 and 8, only id 5 is flagged.
        if (publishForumPageData.themeTypeEntity == null || publishForumPageData.themeTypeEntity.getTypes() == null
        ) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
            for (TypesBean typesBean : publishForumPageData.themeTypeEntity.getTypes()) {
                if (publishForumPageData.target_sid == typesBean.getTypeid()) {
                    typesBean.setSelect(true);
                }
            }
            typeRecycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // A fresh adapter is built on each redraw, and picking a type writes its id into
            // target_sid.
            typeRecycleView.setAdapter(typesBeanAdapter = new TypesBeanAdapter(publishForumPageData.themeTypeEntity.getTypes(), new DataCallback<Integer>() {
                @Override
                public void getData(Integer result) {
                    publishForumPageData.target_sid = result;
                }
            }));

        }
        String title = "";
        // Hint type 1 uses the forum_title_hint text; any other value uses forum_title_hint_no.
        if (AppConfig.getInstance().getForumTitleHintType() == 1) {
            title = getResources().getString(R.string.forum_title_hint);
            et_title.setHint(title);
        } else {
            title = getResources().getString(R.string.forum_title_hint_no);
            et_title.setHint(title);
        }

    }

    /**
     * One handler for all toolbar and header clicks. Most branches open a picker whose callback
     * updates publishForumPageData and redraws or inserts into the adapter.
     */
    @OnClick({R.id.tv_choose_address, R.id.iv_delete_address, R.id.tv_choose_watch_limit, R.id.publish_forum_title, R.id.iv_emoje, R.id.tv_forum_preview
            , R.id.tv_cancel, R.id.iv_at, R.id.iv_huati, R.id.iv_yingyue, R.id.iv_zaiyao, R.id.iv_fengmian, R.id.iv_dashang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_at:
                hideKeyboard();
                // Clears the shared static selection lists so the contact picker starts from an
                // empty selection before its result is added as mentions.
                AppConfig.selectedContactList.clear();
                AppConfig.selectedContactIdList.clear();
                SelectContactsActivity.navToActivityFromForum(this, new DataCallback<List<ContactsDetailEntity>>() {
                    @Override
                    public void getData(List<ContactsDetailEntity> result) {
                        // A null result means nothing was picked, and mentions are added only once
                        // the adapter exists.
                        if (result == null) {
                            return;
                        }
                        for (ContactsDetailEntity detailEntity : result) {
                            if (adapter != null) {
                                adapter.addAtPerson(detailEntity);
                            }
                        }
                    }
                });
                break;
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_choose_address:
                // Opens the picker at the current coordinates. The returned coordinates are always
                // stored, even when no place was chosen.
                LocationHelper.chooseLocation(this, publishForumPageData.latitude, publishForumPageData.longitude, AppConstants.Location.Source.FORUM, new DataCallback<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData result) {
                        publishForumPageData.latitude = result.latitude;
                        publishForumPageData.longitude = result.lontitude;
                        tv_choose_address.setText(result.poi_name);
                        // When the returned name equals the default label, no place was chosen, so
                        // the stored address is cleared and the delete icon hidden.
                        if ("显示位置".equals(result.poi_name)) {
                            publishForumPageData.address = "";
                            iv_delete_address.setVisibility(View.GONE);
                        } else {
                            publishForumPageData.address = result.poi_name;
                            iv_delete_address.setVisibility(View.VISIBLE);
                        }
                        Logger.e("latitude:" + "======" + publishForumPageData.latitude, "lontitude:" + "======" + publishForumPageData.longitude + "address" + publishForumPageData.address);
                    }
                });
                break;
            // Clears the address and both coordinates and resets the label, undoing a chosen
            // location.
            case R.id.iv_delete_address:
                publishForumPageData.address = "";
                publishForumPageData.latitude = "";
                publishForumPageData.longitude = "";
                tv_choose_address.setText("显示位置");
                iv_delete_address.setVisibility(View.GONE);
                break;
            case R.id.tv_choose_watch_limit:
                // Passes the current range; the chosen range is stored and the page redrawn so the
                // paid-view tip can appear.
                ChooseWatchLimitsActivity.navToActivity(this, publishForumPageData.show_range, new DataCallback<String>() {
                    @Override
                    public void getData(String result) {
                        publishForumPageData.show_range = result;
                        tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
                        updataUi();
                    }
                });
                break;
            case R.id.iv_emoje:
                // Opening the panel also hides the keyboard. If the keyboard opens later, the
                // listener in initView hides the panel.
                isShowExpression = !isShowExpression;
                if (isShowExpression) {
                    expression_view.setVisibility(View.VISIBLE);
                    hideKeyboard();
                } else {
                    expression_view.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_forum_preview:
                // Preview and the failure message both check with code 2, so the toast gives the
                // reason the preview was refused.
                if (publishForumPageData.judgeIsPublishEnable(2)) {
                    ForumPreviewActivity.navToActivity(mContext, publishForumPageData);
                } else {
                    showToast(publishForumPageData.unablePublishTip(2));
                }
                break;
            case R.id.publish_forum_title:
                // Opens forum selection for the current forum with has_classify set to 0.
                Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
                intent.putExtra("fid", publishForumPageData.target_fid);
                intent.putExtra("has_classify", 0);
                startActivity(intent);
                break;
            case R.id.iv_huati:
                Pai_Publish_ChooseTopicActivity.navToActivity(this, new DataCallback<InfoFlowTopicEntity>() {
                    @Override
                    public void getData(InfoFlowTopicEntity infoFlowTopicEntity) {
                        adapter.addTopic(infoFlowTopicEntity);
                    }
                });
                break;
            case R.id.iv_yingyue:
                // The boolean tells the music picker whether music is already set; only the chosen
                // song's file URL is kept.
                ChooseMusicActivity.Instance.navToActivity(mContext, !StringUtils.isEmpty(publishForumPageData.music.url), publishForumPageData.music, Position.FORUM, new ChooseMusicActivity.ChooseMusicCallback() {
                    @Override
                    public void chooseMusic(SongEntity songEntity) {
                        publishForumPageData.music.url = songEntity.getFileUrl();
                        updataUi();
                    }
                });
                break;
            case R.id.iv_zaiyao:
                // Works like music: it passes whether a summary exists plus the current text, and
                // the callback stores the new summary and redraws.
                SummaryActivity.Instance.navToActivity(mContext, !StringUtils.isEmpty(publishForumPageData.summary), publishForumPageData.summary, new SummaryActivity.SummaryCallback() {
                    @Override
                    public void addSummary(String summary) {
                        publishForumPageData.summary = summary;
                        updataUi();
                    }
                });
                break;
            case R.id.iv_fengmian:
                // Gathers attachments from all items in list order, skipping items with none, as
                // candidates for the cover.
                List<CommonAttachEntity> attachEntities = new ArrayList<>();
                for (ForumItemEntity entity : forumItemEntities) {
                    if (entity.attaches == null || entity.attaches.size() == 0) {
                        continue;
                    }
                    attachEntities.addAll(entity.attaches);
                }
                // The callback replaces the post's cover attachments and show_type; the redraw
                // then updates the cover icon.
                SetCoverActivity.navToActivity(mContext, attachEntities, publishForumPageData.title, (commonAttachEntities, type) -> {
                    publishForumPageData.attaches = commonAttachEntities;
                    publishForumPageData.show_type = type;
                    updataUi();
                });
                break;
        }
    }

    /**
     * The back key never closes the page directly; it goes through the draft check first.
     */
    @Override
    public void onBackPressed() {
        checkInputPublishContent();
    }

    /**
     * desc:返回时检查是否有输入内容，有则提示保存到草稿箱</br>
     */
    private void checkInputPublishContent() {
        // Any exception here, such as the null page data in mode 3 before loading ends, falls
        // through to a plain finish without the prompt.
        try {
            boolean needInsertMyDraftbox = false;
            // Items of type 7 count when they hold text or attachments; any other item triggers
            // the draft prompt.
            for (ForumItemEntity entity : publishForumPageData.items_data) {
                // For example, a single type 7 item with empty text and no attachments leaves the
                // flag false and closes at once. Adding any other item makes the prompt appear.
                if (entity.getItemType() == 7) {
                    if (!StringUtils.isEmpty(entity.content)) {
                        needInsertMyDraftbox = true;
                    }
                    if (entity.attaches != null && !entity.attaches.isEmpty()) {
                        needInsertMyDraftbox = true;
                    }
                } else {
                    needInsertMyDraftbox = true;
                }
            }
            if (needInsertMyDraftbox) {
                dialog = new Custom2btnDialog(mContext);
                dialog.showInfo(mContext.getString(R.string.publish_finish_remind_draft), mContext.getString(R.string.ok), mContext.getString(R.string.cancel));
                dialog.getOkBtn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the page came from a draft, both buttons delete that stored draft
                        // before closing; confirming then writes the current state.
                        if (pageParmer.forumPublishEnterFrom == 2) {
                            DraftDbHelper.deleteDraft(pageParmer.myDraftEntity.getDraftId());
                        }
                        insertIntoMyDraft();
                        finishForumPublishActivity();
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.getCancelBtn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pageParmer.forumPublishEnterFrom == 2) {
                            DraftDbHelper.deleteDraft(pageParmer.myDraftEntity.getDraftId());
                        }
                        finishForumPublishActivity();
                    }
                });

            } else {
                finishForumPublishActivity();
            }
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * Dismisses any open dialog before finishing, so its window does not outlive the activity. It
     * also removes the keyboard listener added in initView.
     */
    private void finishForumPublishActivity() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // Starts the main tab screen in a new task only when isGoToMain is set and this is the
        // last open activity, so closing does not leave the app with no screen.
        if (isGoToMain && ActivityUtil.getActivityCount() == 1) {
            Intent intent = new Intent(mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        SoftInputHelper.removeSoftInputChangedListener(this);
        finish();
    }

    /**
     * desc:插入到 本地的草稿箱表</br>
     */
    private void insertIntoMyDraft() {
        // Builds the draft list preview from the first type 7 item only: its plain text and its
        // first attachment's type and URL. Without attachments the image type stays 0 and the URL
        // stays empty.
        String content = "";
        int top_img_type = 0;
        String top_img_url = "";
        // The labelled break stops the scan at the first type 7 item.
        loop:
        for (ForumItemEntity entity : publishForumPageData.items_data) {
            if (entity.getItemType() == 7) {
                content = entity.contentWithOutHtml;
                if (entity.attaches.size() > 0) {
                    top_img_type = entity.attaches.get(0).getType();
                    top_img_url = entity.attaches.get(0).getUrl();
                }
                break loop;
            }
        }

        // The full page data is saved as JSON, which navToActivityFromDraft later hands back to
        // init for parsing.
        long resultId = DraftDbHelper.insertOrUpdateDraft(draftId, publishForumPageData.target_id, String.valueOf(UserManager.getInstance().getUid()),
                publishForumPageData.title, content, 0, "" + publishForumPageData.target_fid, publishForumPageData.forum_name, top_img_type, top_img_url, JSON.toJSONString(publishForumPageData), 2);
        Logger.d("插入返回的resultId" + resultId);
    }

    /**
     * Bus handler for a forum selection. It moves the post to the new forum, resets the view range
     * to "0", and reloads that forum's settings.
     */
    public void onEvent(ForumSelectedEvent event) {
        try {
            publishForumPageData.target_fid = event.getFid();
            publishForumPageData.forum_name = event.getForumName();
            publishForumPageData.themeTypeEntity = event.getThemeTypeEntity();
            publishForumPageData.show_range = "0";
            // The fields above change before the request; the screen is redrawn only on success,
            // since both failure handlers are empty.
            ApiClient.getInstance().create(ForumService.class).publishInitRx(publishForumPageData.target_fid).compose(RxTransformer.transform()).compose(ResponseTransformer.handleResult()).subscribe(new BaseObserver<PublishInitConfig>() {

                @Override
                public void onAfter() {

                }

                @Override
                public void onFail(Throwable e, int code) {
                }

                @Override
                public void onOtherRet(BaseEntity<PublishInitConfig> data, int code) {
                }

                @Override
                public void onSuccess(PublishInitConfig publishInitConfig) {
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    forumItemEntities = publishForumPageData.items_data;
                    // Replaces the theme types from the event with the ones the server returns for
                    // the new forum.
                    publishForumPageData.themeTypeEntity = publishInitConfig.forum_type;
                    publishForumPageData.forum_name = publishInitConfig.forum_name;
                    updataUi();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unregisters from the bus that init registered with, so events stop reaching this activity
     * once it is destroyed.
     */
    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }
}
