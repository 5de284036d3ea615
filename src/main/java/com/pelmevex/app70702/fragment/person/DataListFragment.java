/*
 * Shows one user's dating profile (photos, declaration, voice clip, tags, age, gender,
 * constellation, auth groups and optional detail rows) and decides how much of it the viewer may
 * see. After the fragment is ready, initViews builds the adapters and calls loadProfile. The
 * loaded response fills the status fields, and refreshStateFlags turns those into tipStatus and
 * maskStatus, which then choose which views are shown and how photos are masked. Clicks on photos
 * or the more link call handlePhotoClick, which recomputes the flags and either opens the photo
 * viewer or shows the dialog matching tipStatus. Login and profile-refresh events on the
 * application bus clear the photo attachments and reload, and pausing or destroying the fragment
 * stops any voice playback.
 */
package com.pelmevex.app70702.fragment.person;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.activity.My.EditPersonInfoActivity;
import com.pelmevex.app70702.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app70702.activity.My.adapter.PersonLevelAdapter;
import com.pelmevex.app70702.activity.photo.MakeFriendPhotoActivity;
import com.pelmevex.app70702.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app70702.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app70702.fragment.adapter.HorizontalPhotoAdapter;
import com.pelmevex.app70702.fragment.adapter.LikerAdapter;
import com.pelmevex.app70702.wedgit.AutoLineFeedLayoutManager;
import com.pelmevex.app70702.wedgit.TextItemDialog;
import com.pelmevex.app70702.wedgit.labelLayout.LabelLayout;
import com.pelmevex.app70702.base.BaseScrollFragment;
import com.pelmevex.app70702.entity.AttachesEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.my.AudioInfoEntity;
import com.pelmevex.app70702.entity.my.MakeFriendsData;
import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.pelmevex.app70702.entity.my.TagsData;
import com.pelmevex.app70702.entity.my.UserTagEntity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollChild;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import api.ApiClient;

import config.AppConfig;

import event.ProfileRefreshEvent;
import event.ReviewStatusEvent;

import com.pelmevex.app70702.apiservice.UserService;

import location.DistanceEvent;

import com.pelmevex.app70702.base.retrofit.QfCallback;

import com.pelmevex.app70702.apiservice.MeetService;

import retrofit2.Call;

import user.UserManager;

/**
 * Bound views are filled by the base class binding. The load, permission and click logic all read
 * and write the public state fields below, so they must stay in step with refreshStateFlags.
 */
public class DataListFragment extends BaseScrollFragment implements ScrollChild {
    @BindView(R.id.iv_loading)
    ImageView iv_loading;

    @BindView(R.id.sv_root)
    ScrollView svRoot;

    @BindView(R.id.rl_jiaoyou)
    RelativeLayout rl_jiaoyou;

    @BindView(R.id.tv_declaration)
    TextView tv_declaration;

    //相册
    @BindView(R.id.ll_jiaoyou_photo)
    LinearLayout ll_jiaoyou_photo;

    @BindView(R.id.rv_jiaoyou_photo)
    RecyclerView rv_jiaoyou_photo;

    @BindView(R.id.tv_more)
    TextView tv_more;

    @BindView(R.id.rl_photo)
    RelativeLayout rl_photo;

    @BindView(R.id.tv_photo_num)
    TextView tv_photo_num;

    //语音条
    @BindView(R.id.ll_yuyintiao)
    LinearLayout ll_yuyintiao;

    @BindView(R.id.tv_yuyin_time)
    TextView tv_yuyin_time;

    @BindView(R.id.btn_play_anim)
    Button btn_play_anim;

    @BindView(R.id.rl_yuyin)
    RelativeLayout rl_yuyin;

    @BindView(R.id.div_yuyin)
    View div_yuyin;

    @BindView(R.id.ll_tags)
    LinearLayout ll_tags;

    @BindView(R.id.lbl_label)
    LabelLayout lbl_label;

    //年龄
    @BindView(R.id.ll_age)
    LinearLayout ll_age;

    @BindView(R.id.tv_age)
    TextView tv_age;

    //星座
    @BindView(R.id.rl_constellation)
    RelativeLayout rl_constellation;

    @BindView(R.id.line_constellation)
    View lineConstellation;

    @BindView(R.id.tv_constellation)
    TextView tv_constellation;

    //性别
    @BindView(R.id.tv_gender)
    TextView tv_gender;

    @BindView(R.id.div_jiaoyou)
    View div_jiaoyou;

    @BindView(R.id.div_jiaoyou2)
    View div_jiaoyou2;

    @BindView(R.id.div_jiaoyou_age)
    View div_jiaoyou_age;

    @BindView(R.id.ll_jiaoyou_info)
    LinearLayout ll_jiaoyou_info;

    @BindView(R.id.v_bottom_gradient)
    View v_bottom_gradient;

    /**
     * Container for the auth-group layout when it sits beside the profile info; the layout is
     * added at run time in loadProfile, not by a ViewStub.
     */
    @BindView(R.id.ll_auth_jiaoyou)
    LinearLayout vs_auth_jiaoyou;

    /**
     * Second auth-group container, used when the profile info block is hidden.
     */
    @BindView(R.id.ll_auth_info)
    LinearLayout vs_auth_info;

    @BindView(R.id.div_jiaoyou_info)
    View div_jiaoyou_info;
    /**
     * Points at the rv_auth list inside whichever auth container was filled last; bindAuthGroups
     * needs it set first.
     */
    public RecyclerView authRecycler;

    /**
     * Detail rows stub; it is inflated at most once by fillUserDetails.
     */
    @BindView(R.id.vs_info)
    ViewStub vs_info;

    /**
     * Indexed in step with LABEL_COLORS by tag position modulo 4, so both arrays must keep the
     * same length.
     */
    public static final int[] LABEL_BACKGROUNDS = {
            R.drawable.label_selected_fffa9a9,
            R.drawable.label_selected_15bfff,
            R.drawable.label_selected_50d165,
            R.drawable.label_selected_ff961b
    };

    /**
     * Text colours paired by index with LABEL_BACKGROUNDS.
     */
    public static final int[] LABEL_COLORS = {
            R.color.color_ffa9a9, R.color.color_15bfff,
            R.color.color_50d165, R.color.color_ff961b
    };
    /**
     * True when the auth groups were placed in vs_auth_info; loadProfile then reads it to decide
     * whether to hide the constellation divider.
     */
    public boolean authInInfo;

    /**
     * Boxed and unset until the first successful load; refreshStateFlags unboxes it, so it must
     * not run before loadProfile sets it.
     */
    public Boolean meetVip;
    /**
     * Set to true only when the response's admin_need_vip is 1; selects which branch of
     * refreshStateFlags applies.
     */
    public Boolean adminNeedVip;
    /**
     * It is -1 before any load, and the logged-out branch of refreshStateFlags puts it back to -1,
     * which makes handlePhotoClick skip the review dialogs.
     */
    public int reviewStatusMe = -1; // 0-待审核 1-已通过 2-未通过
    /**
     * Profile owner's id, read from the "uid" argument in onCreate and sent with every request.
     */
    public int uid;
    public int isFriend;
    public int privacyStatus;
    public MakeFriendsData profileData;
    public int joinStatus;
    public int joinStatusMe;
    public HorizontalPhotoAdapter photoAdapter;
    /**
     * Backing list of photoAdapter: real photos plus empty placeholder entries up to photos_num,
     * so its size can exceed attaches.
     */
    public ArrayList<PhotoInfoEntity> photoList;
    /**
     * Viewer entries for the real photos only, passed to PhotoSeeAndSaveActivity. loadProfile only
     * appends, so the event handlers clear it before reloading.
     */
    public ArrayList<AttachesEntity> attaches;
    public List<MakeFriendsData.Liker> likerList;
    public LikerAdapter likerAdapter;
    public PersonLevelAdapter levelAdapter;
    public MakeFriendsData.UserInfoStatus userInfoStatus;
    /**
     * Created fresh for each playback and set back to null when playback completes or the fragment
     * pauses or is destroyed.
     */
    public MediaPlayer mediaPlayer;
    public AnimationDrawable audioAnimation;
    /**
     * Logged-in user's id, read once in onCreate; comparing it with uid tells whether the viewer
     * is looking at their own profile.
     */
    public int currentUid;
    /**
     * Keeps the view returned by vs_info.inflate() so later loads reuse it instead of inflating
     * again.
     */
    private View inflatedInfoView;

    /**
     * On a message with what == 1 it refreshes the liker list and requests choices starting at the
     * "COUNT" value from the message data.
     */
    public Handler countHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 1) {
                Bundle bundle = msg.getData();
                likerAdapter.notifyDataSetChanged();
                //取数据
                int count = bundle.getInt("COUNT");
                loadFriendChoose(count);
            }
        }
    };
    public AutoLineFeedLayoutManager layoutManager;
    public TextItemDialog tipDialog;
    /**
     * Code 5 has no case in handlePhotoClick's switch, so a click in that state opens nothing.
     */
    public int tipStatus = -1; //0-可查看 1-隐私 2-仅好友 3-完善资料 4-未登录 5-仅显示资料 6-会员
    /**
     * Stays 0 until refreshStateFlags first sets it. Each photo entry is stamped with it, and only
     * the value 3 shows the detail rows.
     */
    public int maskStatus; //1-全部遮罩 2-部分遮罩（验证bar） 3-不遮罩
    public Custom2btnDialog confirmDialog;

    public static int[] getLabelColors() {
        return LABEL_COLORS;
    }

    /**
     * Order matters: the lists and adapters must exist before loadProfile's callback fills them,
     * and bindPhotoClick needs photoAdapter.
     */
    private void initViews() {
        attaches = new ArrayList<>();
        tipDialog = new TextItemDialog(activity);
        confirmDialog = new Custom2btnDialog(activity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_jiaoyou_photo.setLayoutManager(linearLayoutManager);
        photoList = new ArrayList<>();
        photoAdapter = new HorizontalPhotoAdapter(activity, photoList);
        rv_jiaoyou_photo.setAdapter(photoAdapter);
        likerList = new ArrayList<>();
        likerAdapter = new LikerAdapter(activity, likerList);
        // Starts with no data; bindAuthGroups supplies the groups once a profile arrives.
        levelAdapter = new PersonLevelAdapter(activity, null);
        layoutManager = new AutoLineFeedLayoutManager();
        loadProfile();
        bindPhotoClick();
    }

    /**
     * The uid goes into the arguments bundle so onCreate can read it back, including after the
     * fragment is recreated.
     */
    public static DataListFragment newInstance(int uid) {
        DataListFragment fragment = new DataListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }


    public static int[] getLabelBackgrounds() {
        return LABEL_BACKGROUNDS;
    }

    /**
     * Requests the profile for uid asynchronously; every view update happens in onSuc on the
     * response. On failure the loading view shows the error code, and tapping it resets the
     * loading state and repeats this request.
     */
    private void loadProfile() {
        ApiClient.getInstance().create(UserService.class).userJiaoyouInfo(uid).enqueue(new QfCallback<BaseEntity<MakeFriendsData>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<MakeFriendsData>> call, Throwable throwable, int errorCode) {
                loadingView.showFailed(errorCode);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingView.setLoading(false);
                        loadProfile();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<MakeFriendsData> liveDetailEntity, int code) {

            }

            @Override
            public void onSuc(BaseEntity<MakeFriendsData> makeFriendsDataBaseEntity) {
                // The loading view is dismissed on any successful transport, even when ret is
                // non-zero and nothing else changes.
                loadingView.dismissLoadingView();
                if (makeFriendsDataBaseEntity.getRet() == 0) {
                    profileData = makeFriendsDataBaseEntity.getData();
                    String photoAttach = "";
                    photoAttach += String.valueOf(makeFriendsDataBaseEntity.getData());
                    // Status fields are copied first because refreshStateFlags reads them; a null
                    // data payload leaves all views as they were.
                    if (profileData != null) {
                        userInfoStatus = profileData.getList_visible();
                        joinStatus = profileData.getJoin_status();
                        joinStatusMe = profileData.getJoin_status_me();
                        isFriend = profileData.getIs_friend();
                        privacyStatus = profileData.getPrivacy_status();
                        reviewStatusMe = profileData.getReview_status_me();
                        // Tells other listeners the viewer's own review state on every load.
                        MyApplication.getBus().post(new ReviewStatusEvent(reviewStatusMe));
                        if (profileData.getAdmin_need_vip() == 1) {
                            adminNeedVip = true;
                        } else {
                            adminNeedVip = false;
                        }
                        if (profileData.getIs_meet_vip() == 1) {
                            meetVip = true;
                        } else {
                            meetVip = false;
                        }
                        // Must run after the status and VIP fields above are set and before the
                        // branches below, which read tipStatus and maskStatus.
                        refreshStateFlags();
                        List<UserTagEntity.GroupsBean> groups = null;
                        if (profileData.getAuths() != null) {
                            groups = profileData.getAuths().getGroups();
                        }
                        // When the viewer is not a friend in state 2 or the owner's join status is
                        // 0 or 2, the info block is hidden and the auth groups go to vs_auth_info;
                        // otherwise they go to vs_auth_jiaoyou.
                        if (isFriend == 2 || joinStatus == 2 || joinStatus == 0) {
                            ll_jiaoyou_info.setVisibility(View.GONE);
                            div_jiaoyou_info.setVisibility(View.GONE);
                            if (groups != null && groups.size() > 0) {
                                // Checking for rv_auth first stops a reload from adding the auth
                                // layout a second time.
                                if (vs_auth_info.findViewById(R.id.rv_auth) == null) {
                                    vs_auth_info.addView(LayoutInflater.from(activity).inflate(R.layout.layout_auth_person, null));
                                }
                                authRecycler = vs_auth_info.findViewById(R.id.rv_auth);
                                authInInfo = true;
                                vs_auth_jiaoyou.setVisibility(View.GONE);
                                bindAuthGroups(groups, vs_auth_jiaoyou);
                            }
                        } else {
                            ll_jiaoyou_info.setVisibility(View.VISIBLE);
                            div_jiaoyou_info.setVisibility(View.VISIBLE);
                            if (groups != null && groups.size() > 0) {
                                if (vs_auth_jiaoyou.findViewById(R.id.rv_auth) == null) {
                                    vs_auth_jiaoyou.addView(LayoutInflater.from(activity).inflate(R.layout.layout_auth_person, null));
                                }
                                authRecycler = vs_auth_jiaoyou.findViewById(R.id.rv_auth);
                                // With the groups shown inline, the top divider of the auth layout
                                // and the bottom gradient are hidden.
                                vs_auth_jiaoyou.findViewById(R.id.line_top_auth).setVisibility(View.GONE);
                                v_bottom_gradient.setVisibility(View.GONE);
                                authInInfo = false;
                                vs_auth_info.setVisibility(View.GONE);
                                bindAuthGroups(groups, vs_auth_jiaoyou);
                            }
                        }
                        // Cleared on every load so placeholders and photos from an earlier
                        // response do not pile up.
                        if (photoList != null) {
                            photoList.clear();
                        }
                        // Code 5 shows only the basic profile: photos, declaration, voice clip and
                        // tags are all hidden.
                        if (tipStatus == 5) {
                            ll_jiaoyou_photo.setVisibility(View.GONE);
                            tv_declaration.setVisibility(View.GONE);
                            rl_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou2.setVisibility(View.GONE);
                            ll_yuyintiao.setVisibility(View.GONE);
                            rl_yuyin.setVisibility(View.GONE);
                            div_yuyin.setVisibility(View.GONE);
                            ll_tags.setVisibility(View.GONE);
                        } else if (tipStatus == 6) {
                            List<PhotoInfoEntity> photos = profileData.getPhotos();
                            if (photos != null && photos.size() != 0) {
                                ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                tv_photo_num.setText("共" + profileData.getPhotos_num() + "张");
                                for (int i = 0; i < photos.size(); i++) {
                                    AttachesEntity attachesEntity = new AttachesEntity();
                                    PhotoInfoEntity photoInfoEntity = photos.get(i);
                                    // The mask level is stamped onto each entry so the adapter and
                                    // the photo page can render it.
                                    photoInfoEntity.setMaskStatus(maskStatus);
                                    attachesEntity.setUrl(photoInfoEntity.getUrl());
                                    attachesEntity.setBig_url(photoInfoEntity.getBig_url());
                                    attachesEntity.setWidth(photoInfoEntity.getWidth());
                                    attachesEntity.setHeight(photoInfoEntity.getHeight());
                                    attachesEntity.setVideo_url(photoInfoEntity.getVideo_url());
                                    attaches.add(attachesEntity);
                                }
                                photoList.addAll(photos);
                                try {
                                    // Pads with empty placeholders up to the reported total, e.g.
                                    // 3 returned photos and photos_num 5 add 2 placeholders, so
                                    // photoList holds 5 entries while attaches holds 3.
                                    if (profileData.getPhotos_num() > photos.size()) {
                                        for (int i = 0; i < profileData.getPhotos_num() - photos.size(); i++) {
                                            PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                                            photoInfoEntity.setMaskStatus(maskStatus);
                                            photoList.add(photoInfoEntity);
                                        }
                                    }
                                } catch (Exception e) {
                                }
                                // The adapter shares photoList, so a change notice is enough to
                                // redraw it.
                                photoAdapter.notifyDataSetChanged();
                            } else {
                                ll_jiaoyou_photo.setVisibility(View.GONE);
                            }
                            tv_declaration.setVisibility(View.GONE);
                            rl_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou2.setVisibility(View.GONE);
                            ll_yuyintiao.setVisibility(View.GONE);
                            rl_yuyin.setVisibility(View.GONE);
                            div_yuyin.setVisibility(View.GONE);
                            tv_more.setVisibility(View.VISIBLE);
                            ll_tags.setVisibility(View.GONE);
                        } else {
                            List<PhotoInfoEntity> photos = profileData.getPhotos();
                            if (photos != null && photos.size() != 0) {
                                ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                tv_photo_num.setText("共" + profileData.getPhotos_num() + "张");
                                // Both lists are created in initViews; these checks only guard a
                                // call that arrives before it.
                                if (attaches == null) {
                                    attaches = new ArrayList<AttachesEntity>();
                                }
                                if (photoList == null) {
                                    photoList = new ArrayList<PhotoInfoEntity>();
                                }
                                for (int i = 0; i < photos.size(); i++) {
                                    AttachesEntity attachesEntity = new AttachesEntity();
                                    PhotoInfoEntity photoInfoEntity = photos.get(i);
                                    photoInfoEntity.setMaskStatus(maskStatus);
                                    attachesEntity.setUrl(photoInfoEntity.getUrl());
                                    attachesEntity.setBig_url(photoInfoEntity.getBig_url());
                                    attachesEntity.setWidth(photoInfoEntity.getWidth());
                                    attachesEntity.setHeight(photoInfoEntity.getHeight());
                                    attachesEntity.setVideo_url(photoInfoEntity.getVideo_url());
                                    attaches.add(attachesEntity);
                                }
                                photoList.addAll(photos);
                                try {
                                    if (profileData.getPhotos_num() > photos.size()) {
                                        for (int i = 0; i < profileData.getPhotos_num() - photos.size(); i++) {
                                            PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                                            photoInfoEntity.setMaskStatus(maskStatus);
                                            photoList.add(photoInfoEntity);
                                        }
                                    }
                                } catch (Exception e) {
                                }
                                if (photoAdapter == null) {
                                    photoAdapter = new HorizontalPhotoAdapter(activity, photoList);
                                }
                                photoAdapter.notifyDataSetChanged();
                            } else {
                                ll_jiaoyou_photo.setVisibility(View.GONE);
                            }
                            // The declaration text and its two dividers are shown or hidden
                            // together.
                            if (StringUtils.isEmpty(profileData.getDeclaration())) {
                                tv_declaration.setVisibility(View.GONE);
                                rl_jiaoyou.setVisibility(View.GONE);
                                div_jiaoyou.setVisibility(View.GONE);
                                div_jiaoyou2.setVisibility(View.GONE);
                            } else {
                                tv_declaration.setVisibility(View.VISIBLE);
                                rl_jiaoyou.setVisibility(View.VISIBLE);
                                div_jiaoyou.setVisibility(View.VISIBLE);
                                div_jiaoyou2.setVisibility(View.VISIBLE);
                                tv_declaration.setText(profileData.getDeclaration());
                            }
                            AudioInfoEntity audioInfoEntity = profileData.getAudio();
                            // Assumes the audio object is present; only an empty url hides the
                            // voice row.
                            if (StringUtils.isEmpty(audioInfoEntity.getUrl())) {
                                ll_yuyintiao.setVisibility(View.GONE);
                                rl_yuyin.setVisibility(View.GONE);
                                div_yuyin.setVisibility(View.GONE);
                            } else {
                                ll_yuyintiao.setVisibility(View.VISIBLE);
                                rl_yuyin.setVisibility(View.VISIBLE);
                                div_yuyin.setVisibility(View.VISIBLE);
                                // Shows the length in seconds followed by two apostrophes, and the
                                // bar width grows with it through setVoiceWidth.
                                tv_yuyin_time.setText(audioInfoEntity.getAttach_time() + "''");
                                setVoiceWidth(audioInfoEntity.getAttach_time());
                            }
                            if (profileData.getTags() != null && profileData.getTags().size() > 0) {
                                ll_tags.setVisibility(View.VISIBLE);
                                for (int i = 0; i < profileData.getTags().size(); i++) {
                                    TagsData tagsData = profileData.getTags().get(i);
                                    // Colours cycle by position modulo 4, e.g. the fifth tag (i =
                                    // 4) reuses the first colour and background.
                                    tagsData.setTextColor(getLabelColors()[i % 4]);
                                    tagsData.setBackground(getLabelBackgrounds()[i % 4]);
                                }
                                lbl_label.setLabels(profileData.getTags(), false);
                            } else {
                                ll_tags.setVisibility(View.GONE);
                            }
                        }
                        // Gender, age and constellation are filled for every tipStatus, as long as
                        // the list payload exists.
                        MakeFriendsData.UserInfo userInfo = profileData.getList();
                        if (userInfo != null) {
                            tv_gender.setText(profileData.getList().getGender());
                            // An age text of exactly "0岁" hides the age row and its divider.
                            if ("0岁".equals(profileData.getList().getAge())) {
                                ll_age.setVisibility(View.GONE);
                                div_jiaoyou_age.setVisibility(View.GONE);
                            } else {
                                ll_age.setVisibility(View.VISIBLE);
                                div_jiaoyou_age.setVisibility(View.VISIBLE);
                                tv_age.setText(profileData.getList().getAge());
                            }
                            tv_constellation.setText(profileData.getList().getConstellation());
                            // Hides the more link in the restricted states, overriding the VISIBLE
                            // set in the code 6 branch when joinStatus is 0 or 2.
                            if (tipStatus == 5 || joinStatus == 2 || joinStatus == 0) {
                                tv_more.setVisibility(View.GONE);
                            }
                            // The constellation row follows its own visibility flag; when the
                            // flags are absent its visibility is left as it was.
                            if (userInfoStatus != null) {
                                if (userInfoStatus.getConstellation() == 1) {
                                    rl_constellation.setVisibility(View.VISIBLE);
                                } else {
                                    rl_constellation.setVisibility(View.GONE);
                                }
                            }
                            // Only the fully unmasked state (3) inflates and fills the detail
                            // rows.
                            if (maskStatus == 3) {
                                fillUserDetails(userInfo);
                            }
                        }
                        // Depends on tv_more's final visibility above and on authInInfo set
                        // earlier in this callback.
                        if (tv_more.getVisibility() == View.GONE && authInInfo) {
                            //如果显示一部分，并且有成就以及认证层级，那么就不显示星座后面那条线
                            if (levelAdapter.getItemCount() > 0) {
                                lineConstellation.setVisibility(View.GONE);
                            }
                        }
                        // A non-empty distance is published as a DistanceEvent of type 3 for other
                        // listeners.
                        String distance = profileData.getDistance();
                        if (!StringUtils.isEmpty(distance)) {
                            DistanceEvent distanceEvent = new DistanceEvent();
                            distanceEvent.setType(3);
                            distanceEvent.setDistance(distance);
                            MyApplication.getBus().post(distanceEvent);
                        }
                    }
                }
            }
        });
    }

    /**
     * Inflates the detail stub on first use and shows each row only when its value is non-empty
     * and its flag in userInfoStatus is not 0; a missing userInfoStatus counts as visible. Height
     * has no flag check. Any exception skips the remaining rows silently.
     */
    public final void fillUserDetails(MakeFriendsData.UserInfo userInfo) {
        //隐藏更多标签
        tv_more.setVisibility(View.GONE);
        try {
            // After inflate the stub is detached from its parent, so a non-null parent means it
            // has not been inflated yet; otherwise the stored view is reused.
            if (inflatedInfoView == null || vs_info.getParent() != null) {
                inflatedInfoView = vs_info.inflate();
            }
            View infoView = inflatedInfoView;
            RelativeLayout rl_stature = infoView.findViewById(R.id.rl_stature);
            TextView tv_stature = infoView.findViewById(R.id.tv_stature);
            if (StringUtils.isEmpty(userInfo.getHeight())) {
                rl_stature.setVisibility(View.GONE);
            } else {
                rl_stature.setVisibility(View.VISIBLE);
                tv_stature.setText(userInfo.getHeight());
            }
            RelativeLayout rl_weight = infoView.findViewById(R.id.rl_weight);
            TextView tv_weight = infoView.findViewById(R.id.tv_weight);
            if (StringUtils.isEmpty(userInfo.getWeight())) {
                rl_weight.setVisibility(View.GONE);
            } else {
                // A flag of 0 hides the row even when a value exists; the rows below follow the
                // same rule.
                if (userInfoStatus != null && userInfoStatus.getWeight() == 0) {
                    rl_weight.setVisibility(View.GONE);
                } else {
                    rl_weight.setVisibility(View.VISIBLE);
                    tv_weight.setText(userInfo.getWeight());
                }
            }
            RelativeLayout rl_education = infoView.findViewById(R.id.rl_education);
            TextView tv_education = infoView.findViewById(R.id.tv_education);
            if (StringUtils.isEmpty(userInfo.getEducation())) {
                rl_education.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getEducation() == 0) {
                    rl_education.setVisibility(View.GONE);
                } else {
                    rl_education.setVisibility(View.VISIBLE);
                    tv_education.setText(userInfo.getEducation());
                }
            }
            RelativeLayout rl_profession = infoView.findViewById(R.id.rl_profession);
            TextView tv_profession = infoView.findViewById(R.id.tv_profession);
            if (StringUtils.isEmpty(userInfo.getJob())) {
                rl_profession.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getJob() == 0) {
                    rl_profession.setVisibility(View.GONE);
                } else {
                    rl_profession.setVisibility(View.VISIBLE);
                    tv_profession.setText(userInfo.getJob());
                }
            }
            RelativeLayout rl_income = infoView.findViewById(R.id.rl_income);
            TextView tv_income = infoView.findViewById(R.id.tv_income);
            if (StringUtils.isEmpty(userInfo.getIncome())) {
                rl_income.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getIncome() == 0) {
                    rl_income.setVisibility(View.GONE);
                } else {
                    rl_income.setVisibility(View.VISIBLE);
                    tv_income.setText(userInfo.getIncome());
                }
            }
            RelativeLayout rl_addr = infoView.findViewById(R.id.rl_addr);
            TextView tv_addr = infoView.findViewById(R.id.tv_addr);
            if (StringUtils.isEmpty(userInfo.getHouse())) {
                rl_addr.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getHouse() == 0) {
                    rl_addr.setVisibility(View.GONE);
                } else {
                    rl_addr.setVisibility(View.VISIBLE);
                    tv_addr.setText(userInfo.getHouse());
                }
            }
            RelativeLayout rl_car = infoView.findViewById(R.id.rl_car);
            TextView tv_car = infoView.findViewById(R.id.tv_car);
            if (StringUtils.isEmpty(userInfo.getCar())) {
                rl_car.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getCar() == 0) {
                    rl_car.setVisibility(View.GONE);
                } else {
                    rl_car.setVisibility(View.VISIBLE);
                    tv_car.setText(userInfo.getCar());
                }
            }
            RelativeLayout rl_feeling = infoView.findViewById(R.id.rl_feeling);
            TextView tv_feeling = infoView.findViewById(R.id.tv_feeling);
            if (StringUtils.isEmpty(userInfo.getMarital_status())) {
                rl_feeling.setVisibility(View.GONE);
            } else {
                if (userInfoStatus != null && userInfoStatus.getMarital_status() == 0) {
                    rl_feeling.setVisibility(View.GONE);
                } else {
                    rl_feeling.setVisibility(View.VISIBLE);
                    tv_feeling.setText(userInfo.getMarital_status());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Entry point from the base fragment once it is ready: clears the loading flag, then builds
     * views and starts the first load.
     */
    @Override
    public void onReady() {
        if (loadingView != null) {
            loadingView.setLoading(false);
        }
        initViews();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onRefreshStart() {

    }

    @Override
    public void onRefreshEnd() {

    }

    @Override
    public void onSkinChanged(Module module) {

    }

    /**
     * Puts the shared layout manager and levelAdapter on authRecycler, loads the groups, and shows
     * the given container only when the adapter reports items. authRecycler must already point at
     * the chosen container's rv_auth.
     */
    public final void bindAuthGroups(List<UserTagEntity.GroupsBean> groups, View vs_auth_jiaoyou) {
        authRecycler.setLayoutManager(layoutManager);
        authRecycler.setAdapter(levelAdapter);
        levelAdapter.setData(groups);
        if (levelAdapter.getItemCount() > 0) {
            vs_auth_jiaoyou.setVisibility(View.VISIBLE);
        } else {
            vs_auth_jiaoyou.setVisibility(View.GONE);
        }
    }

    /**
     * Requests choices for uid starting at currentIndex, with the fixed arguments 1 and 0; the
     * callbacks leave all state unchanged.
     */
    public final void loadFriendChoose(int currentIndex) {
        ApiClient.getInstance().create(MeetService.class).requestPaiChoice(uid, 1, currentIndex, 0).enqueue(new QfCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> call, Throwable throwable, int errorCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> paiFriendChooseDataBaseEntity, int code) {

            }

            @Override
            public void onSuc(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> paiFriendChooseDataBaseEntity) {

            }
        });
    }


    /**
     * Turns the loaded status fields into tipStatus and maskStatus; the first matching rule
     * returns. Some paths set only one of the two, leaving the other at its earlier value: the
     * code 5 returns keep the old maskStatus. For example, with admin VIP required, logged in,
     * joinStatus 1, joinStatusMe 1, meetVip false and another user's profile, the result is
     * maskStatus 1 and tipStatus 6.
     */
    public final void refreshStateFlags() {
        // Unboxes adminNeedVip, so it needs loadProfile to have set it; handlePhotoClick is only
        // reachable after views bound from a load.
        if (adminNeedVip) {
            if (UserManager.getInstance().isLogin()) {
                if (joinStatus == 2 || joinStatus == 0) {
                    if (joinStatusMe != 2) {
                        //查看个人资料
                        tipStatus = 5;
                        return;
                    }
                }
                // A viewer whose own join status is 0 or 2 gets partial masking and the
                // complete-your-profile prompt, unless the owner check above already returned.
                if (joinStatusMe == 0 || joinStatusMe == 2) {
                    //部分遮罩1，状态为验证邀请弹窗
                    maskStatus = 2;
                    tipStatus = 3;
                    return;
                }
                // A VIP viewer sees everything.
                if (meetVip) {
                    //全部不遮罩，状态为0，不展示没有数据界面
                    maskStatus = 3;
                    tipStatus = 0;
                    return;
                }
                // Viewing your own profile is never masked; anyone else without VIP gets full
                // masking and the membership prompt.
                if (currentUid != uid) {
                    //全部遮罩
                    maskStatus = 1;
                    tipStatus = 6;
                } else {
                    //全部不遮罩
                    maskStatus = 3;
                    tipStatus = 0;
                }
            } else {
                // Logged-out viewers of an owner in join state 2 get the basic view; every other
                // logged-out case masks fully and asks to log in.
                if (joinStatus == 2) {
                    //查看个人资料
                    tipStatus = 5;
                    return;
                }
                //未登录的处理
                maskStatus = 1;
                tipStatus = 4;
            }
        } else {
            if (UserManager.getInstance().isLogin()) {
                if (joinStatus == 2 || joinStatus == 0) {
                    if (joinStatusMe != 2) {
                        //查看个人资料
                        tipStatus = 5;
                        return;
                    }
                }
                if (joinStatusMe == 0 || joinStatusMe == 2) {
                    //部分遮罩2，状态为验证邀请弹窗
                    maskStatus = 2;
                    tipStatus = 3;
                    return;
                }
                // While the viewer's own review is pending (0) or failed (2), another user's
                // profile is fully masked and tipStatus is left as it was; handlePhotoClick then
                // shows the review dialog.
                if (currentUid != uid) {
                    if ((reviewStatusMe == 0 || reviewStatusMe == 2)) {
                        //全部遮罩
                        maskStatus = 1;
                        return;
                    }
                }
                // The following rules run in order, e.g. joinStatusMe 1, joinStatus 1,
                // privacyStatus 2 gives mask 1 and tip 1, while privacyStatus 0 gives mask 3 and
                // tip 0.
                if (currentUid != uid) {
                    if (joinStatus == 0 || joinStatus == 2 || isFriend == 2) {
                        //全部遮罩，只显示个人资料
                        maskStatus = 1;
                        tipStatus = 5;
                        return;
                    }
                    if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 2) {
                        //全部遮罩，弹窗为隐私弹窗
                        maskStatus = 1;
                        tipStatus = 1;
                        return;
                    }
                    if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 1 && isFriend == 0) {
                        maskStatus = 1;
                        tipStatus = 2;
                        return;
                    }
                    if ((joinStatusMe == 1 || joinStatusMe == 2) && (joinStatus == 1) && (privacyStatus == 0)) {
                        maskStatus = 3;
                        tipStatus = 0;
                        return;
                    }
                    if (((joinStatusMe == 1 || joinStatusMe == 2) && (joinStatus == 1) && (privacyStatus == 1)) && (isFriend == 1)) {
                        maskStatus = 3;
                        tipStatus = 0;
                        return;
                    }
                    // Reached only when the viewer's join status is 0 or 2 and no earlier rule
                    // matched; the other path of that kind already returned further up.
                    if ((joinStatusMe == 0 || joinStatusMe == 2)) {
                        //部分遮罩3，状态为验证邀请弹窗
                        maskStatus = 2;
                        tipStatus = 3;
                        return;
                    }
                } else {
                    //全部不遮罩，状态为0，不展示没有数据界面
                    maskStatus = 3;
                    tipStatus = 0;
                }
            } else {
                if (joinStatus == 2) {
                    //查看个人资料
                    tipStatus = 5;
                    return;
                }
                //未登录的处理
                maskStatus = 1;
                tipStatus = 4;
                // Clearing the review state keeps handlePhotoClick from showing review dialogs to
                // a logged-out viewer.
                reviewStatusMe = -1;
            }
        }
    }

    /**
     * Lets the parent scroll layout treat svRoot as this page's scrolling child.
     */
    @Override
    public View getScrollView() {
        return svRoot;
    }

    /**
     * Passes the direction straight to svRoot, so the parent can intercept only once the inner
     * view reaches its edge.
     */
    @Override
    public boolean canScrollVertical(int direction) {
        return svRoot.canScrollVertically(direction);
    }

    @Override
    public void onScrollIdle() {

    }

    /**
     * A list scroll listener whose callbacks do nothing.
     */
    public class NoopScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamiclist;
    }

    /**
     * initData runs before the base class's onActivityCreated.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        initData();
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Photo row opens the album page with the current flags; the voice bar starts playback unless
     * a player is already playing; the more link follows the non-zero path of handlePhotoClick
     * with position -1, and any exception there is swallowed.
     */
    @OnClick({R.id.rl_photo, R.id.tv_more, R.id.ll_yuyintiao})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_photo:
                Intent intent = new Intent(activity, MakeFriendPhotoActivity.class);
                intent.putExtra("PHOTO_DETAIL", photoList);
                intent.putExtra("MASK_STATUS", maskStatus);
                intent.putExtra("TIPS_STATUS", tipStatus);
                intent.putExtra("review_status_me", reviewStatusMe);
                startActivity(intent);
                break;
            case R.id.ll_yuyintiao:
                //点击播放语音条
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    Logger.debug("正在播放");
                } else {
                    playAudio();
                }
                break;
            case R.id.tv_more:
                try {
                    handlePhotoClick(-1);
                } catch (Exception e) {

                }
                break;
        }
    }

    /**
     * Registers on the application bus for the onEvent methods and reads the uid argument;
     * onDestroy unregisters.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getBus().register(this);
        currentUid = UserManager.getInstance().getUid();
        if (getArguments() != null) {
            uid = getArguments().getInt("uid");
        }
    }


    /**
     * Stops the animation and releases the player so neither outlives the fragment, then leaves
     * the bus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (audioAnimation != null) {
            audioAnimation.stop();
            audioAnimation = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        MyApplication.getBus().unregister(this);
    }

    /**
     * Switches the button to the animated background and starts it, then prepares a new player
     * asynchronously from the profile's audio url. An IOException is only printed, so the
     * animation keeps running.
     */
    private void playAudio() {
        btn_play_anim.setBackgroundResource(R.drawable.play_audio_anim);
        audioAnimation = (AnimationDrawable) btn_play_anim.getBackground();
        audioAnimation.start();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(activity, Uri.parse(profileData.getAudio().getUrl()));
            // Asynchronous preparation; the prepared listener set below starts playback.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The null check covers the player being released by onPause before preparation finished.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mediaPlayer != null)
                    mediaPlayer.start();
            }
        });
        // On completion the player is released and nulled, and the button returns to the static
        // icon.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mediaPlayer != null)
                    mediaPlayer.release();
                mediaPlayer = null;
                if (audioAnimation != null)
                    audioAnimation.stop();
                if (btn_play_anim != null)
                    btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
            }
        });
    }

    /**
     * After a login the viewer's permissions may change, so the attachments are cleared and the
     * profile reloaded.
     */
    public void onEvent(LoginEvent event) {
        if (attaches != null) {
            attaches.clear();
        }
        loadProfile();
    }

    /**
     * Same teardown as onDestroy without leaving the bus, so playback never continues in the
     * background.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (audioAnimation != null) {
            audioAnimation.stop();
            audioAnimation = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Reloads after a profile refresh event; attaches is cleared first because loadProfile only
     * appends.
     */
    public void onEvent(ProfileRefreshEvent profileRefreshEvent) {
        if (attaches != null) {
            attaches.clear();
        }
        loadProfile();
    }

    /**
     * Recomputes the flags from the current fields, then either opens the viewer or shows the
     * dialog for the viewer's state.
     */
    private void handlePhotoClick(int position) {
        refreshStateFlags();
        // The first photo always opens: with maskStatus 3 the whole list is passed, otherwise only
        // the first attachment. attaches must not be empty here.
        if (position == 0) {
            ArrayList<AttachesEntity> list = new ArrayList<>();
            if (maskStatus != 3) {
                list.add(attaches.get(0));
            } else {
                list.addAll(attaches);
            }
            Intent intent = new Intent(activity, PhotoSeeAndSaveActivity.class);
            intent.putExtra("photo_list", list);
            intent.putExtra("position", position);
            activity.startActivity(intent);
        } else {
            // Full masking with a known review state shows a review dialog instead: code 2 offers
            // to edit the profile, code 0 says the review is pending.
            if (maskStatus == 1 && reviewStatusMe != -1) {
                if (reviewStatusMe == 2) {
                    confirmDialog.showInfo("对不起，您的资料未通过审核。更新资料并且通过，才能查看隐藏信息哦！", "去更新", "取消");
                    confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                            // User type 1 gets a toast instead of opening the edit page.
                            if (AppConfig.getInstance().getUserType() == 1) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                            } else {
                                Intent intent = new Intent(activity, EditPersonInfoActivity.class);
                                // Opens the edit page with type 2, which the code 3 prompt below
                                // does not pass.
                                intent.putExtra("type", 2);
                                startActivity(intent);
                            }
                        }
                    });
                    return;
                } else if (reviewStatusMe == 0) {
                    tipDialog.showTwoTexts("资料审核中，请耐心等待", "确定");
                    tipDialog.show();
                    tipDialog.setText2ClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                    return;
                }
            }
            // Code 0 opens the viewer on all attachments at the clicked position; 1 to 4 and 6
            // show their dialogs; 5 and any other code do nothing.
            switch (tipStatus) {
                case 0:
                    Intent intent = new Intent(activity, PhotoSeeAndSaveActivity.class);
                    intent.putExtra("photo_list", attaches);
                    intent.putExtra("position", position);
                    activity.startActivity(intent);
                    break;
                case 1:
                    tipDialog.showTwoTexts("对不起，该用户设置了隐私", "知道了");
                    tipDialog.show();
                    tipDialog.setText2ClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                    break;
                case 2:
                    tipDialog.showTwoTexts("对不起，该用户设置了仅好友查看，需要相互关注哦", "知道了");
                    tipDialog.show();
                    tipDialog.setText2ClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                    break;
                case 3:
                    confirmDialog.showInfo("查看隐藏信息，需要先完善自己的资料哦！", "去完善", "取消");
                    confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                            if (AppConfig.getInstance().getUserType() == 1) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                            } else {
                                Intent intent = new Intent(activity, EditPersonInfoActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                    break;
                case 4:
                    confirmDialog.showInfo("想看隐藏信息，也先登录下嘛~", "立即登录", "取消");
                    confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                            Intent intent = new Intent(activity, LoginActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                // Offers the membership page; as the last case it needs no break.
                case 6:
                    confirmDialog.showInfo("查看隐藏信息，需要开通特权会员服务哦！", "去开通", "取消");
                    confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                            Intent intent = new Intent(activity, PayMakeFriendsActivity.class);
                            startActivity(intent);
                        }
                    });
            }
        }
    }

    /**
     * Bar width in pixels grows 2dp per second over a 78dp base, e.g. 10 seconds gives 78 + 9 × 2
     * = 96dp. A time of 0 gives 76dp.
     */
    private void setVoiceWidth(int time) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_yuyintiao.getLayoutParams();
        if (time < 60) {
            //首先基准值是78dp,然后每秒增加2dp
            params.width = DensityUtil.dpToPx(activity, 78.0f) + (time - 1) * DensityUtil.dpToPx(activity, 2.0f);
        } else {
            // Clips of 60 seconds or more get a fixed 78 + 120 = 198dp, while 59 seconds gives
            // 194dp.
            params.width = DensityUtil.dpToPx(activity, 78.0f) + DensityUtil.dpToPx(activity, 2.0f) * 60;
        }
        ll_yuyintiao.setLayoutParams(params);
    }

    /**
     * Routes taps on adapter items to handlePhotoClick with their positions; photoAdapter must
     * already exist.
     */
    private void bindPhotoClick() {
        photoAdapter.setOnPhotoClickListener(new HorizontalPhotoAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(int position) {
                handlePhotoClick(position);
            }
        });
    }
}
