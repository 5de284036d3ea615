/*
 * Runs the screen where a signed-in user edits their dating profile: photos and video, voice
 * intro, declaration, body and lifestyle fields, partner criteria, tags and an optional shared
 * avatar. loadUserInfo fetches the profile and fills the views and currentInfo. snapshotEditInfo
 * then copies currentInfo into originalInfo, and hasChanges compares the two objects. Pickers and
 * child screens send their results back over the MyApplication bus as ListSelectEvent, and a
 * numeric type code picks the field. Saving runs as a chain: validation, an optional avatar upload
 * through UpLoadService and onEvent(UploadEvent), upload of new local photos, polling through
 * handler until every photo has a key, then submitEditInfo, which posts the data and can offer to
 * share the new photos.
 */
package com.pelmevex.app70702.activity.My;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.activity.My.wallet.AddressProvinceActivity;
import com.pelmevex.app70702.activity.Pai.PaiPublishActivity;
import com.pelmevex.app70702.activity.adapter.PhotosAdapter;
import com.pelmevex.app70702.activity.adapter.TagsAdapter;
import com.pelmevex.app70702.activity.helper.MyItemTouchCallback;
import com.pelmevex.app70702.activity.helper.OnRecyclerItemClickListener;
import com.pelmevex.app70702.entity.my.BasicInfoEntity;
import com.pelmevex.app70702.js.system.SystemCookieUtil;
import com.pelmevex.app70702.service.UpLoadService;
import com.pelmevex.app70702.util.KeyboardHelper;
import com.pelmevex.app70702.util.LoginManager;
import com.pelmevex.app70702.wedgit.AutoLineFeedLayoutManager;
import com.pelmevex.app70702.wedgit.ListChoiceDialog;
import com.pelmevex.app70702.wedgit.OptionsDialog;
import com.pelmevex.app70702.wedgit.dialog.DialogHelper;
import com.pelmevex.app70702.wedgit.dialog.PayTipDialog;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.activity.publish.camera.CameraConfig;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.entity.cmd.UpdateUserInfoEvent;
import com.pelmevex.app70702.entity.common.FileResponse;
import com.pelmevex.app70702.event.pai.PaiFriendRefreshEvent;
import com.pelmevex.app70702.event.pai.RewardSuccessEvent;
import com.cyrofen.base.entity.my.AudioInfoEntity;
import com.pelmevex.app70702.entity.my.EditInfoEntity;
import com.pelmevex.app70702.entity.my.MakeFriendsData;
import com.cyrofen.base.entity.my.PhotoBackData;
import com.pelmevex.app70702.entity.my.PhotoBackEntity;
import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.pelmevex.app70702.entity.my.ResultUploadAvatarEntity;
import com.pelmevex.app70702.entity.my.TagsData;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.CacheUtil;
import com.cyrofen.base.util.CameraUtil;
import com.pelmevex.app70702.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.LoginChecker;
import com.cyrofen.base.util.UploadHelper;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.NumberUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.StringUtils2;
import com.wangjing.utilslibrary.ThreadUtil;
import com.wangjing.utilslibrary.video.VideoUtils;

import util.ConfirmDialog;
import util.DialogFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.pelmevex.app70702.apiservice.UserService;

import okhttp3.Request;

import photo.DataManager;
import photo.PhotoSelectCallback;

import userevent.DataRefreshEvent;
import event.ProfileRefreshEvent;
import userevent.UserChangedEvent;

import events.ListSelectEvent;

import uploadevent.AvatarUploadedEvent;
import uploadevent.UploadEvent;

import config.PathConfig;
import api.ApiClient;
import com.wangjing.dbhelper.utils.UserDataUtils;
import cache.LocalStore;
import constants.AppConstants;
import net.FileCallback;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import config.AppConfig;
import com.wangjing.utilslibrary.image.PLUrlFormat;
import com.wangjing.utilslibrary.image.ImageCompressNewUtils;
import image.ImageUrlUtil;
import user.UserManager;
import storage.SpHelper;
import com.wangjing.utilslibrary.time.DateUtils;

/**
 * Receives drag-finish callbacks from MyItemTouchCallback and stores the reordered photo strip.
 * The onEvent methods are delivered only while the instance is registered on the MyApplication
 * bus, which happens in init and ends in onDestroy.
 */
public class EditPersonInfoActivity extends BaseActivity implements MyItemTouchCallback.OnDragFinishListener {
    public static final int REQUEST_CODE_OPEN_CAMERA = 1401;
    /**
     * Url value that marks the "add" tile in photoList. Code adds the tile at index 0. Every loop
     * that builds currentInfo's photos skips entries with this url. A few checks compare against
     * the literal "ADD" rather than this constant, so both must stay equal.
     */
    public static final String CONST_ADD = "ADD";
    /**
     * Paired by index with TAG_TEXT_COLORS. loadUserInfo gives tag i the entry at i % 4, so tag 5
     * gets index 1. Both arrays must keep at least four entries because the modulus is fixed at 4.
     */
    private static final int[] TAG_BACKGROUNDS = {
            R.drawable.label_selected_fffa9a9, R.drawable.label_selected_15bfff, R.drawable.label_selected_50d165, R.drawable.label_selected_ff961b
    };
    private static final int[] TAG_TEXT_COLORS = {
            R.color.color_ffa9a9, R.color.color_15bfff, R.color.color_50d165, R.color.color_ff961b
    };
    @BindView(R.id.rl_addr)
    RelativeLayout rl_addr;
    @BindView(R.id.rl_birthday)
    RelativeLayout rl_birthday;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.sv_con)
    ScrollView scrollView;
    @BindView(R.id.rl_profession)
    RelativeLayout rl_profession;
    @BindView(R.id.rl_income)
    RelativeLayout rl_income;
    @BindView(R.id.rl_car)
    RelativeLayout rl_car;
    @BindView(R.id.rl_stature)
    RelativeLayout rl_stature;
    @BindView(R.id.rl_weight)
    RelativeLayout rl_weight;
    @BindView(R.id.rl_feeling)
    RelativeLayout rl_feeling;
    @BindView(R.id.rl_education)
    RelativeLayout rl_education;
    @BindView(R.id.rl_gender)
    RelativeLayout rl_gender;
    @BindView(R.id.rl_friends_age)
    RelativeLayout rl_friends_age;
    @BindView(R.id.rl_friends_height)
    RelativeLayout rl_friends_height;
    @BindView(R.id.rl_income_friends)
    RelativeLayout rl_income_friends;
    @BindView(R.id.rl_settlements)
    RelativeLayout rl_settlements;
    @BindView(R.id.rl_root)
    RelativeLayout rootView;
    @BindView(R.id.tv_check_text)
    TextView tv_check_text;
    @BindView(R.id.fl_sync_avatar)
    FrameLayout fl_sync_avatar;
    @BindView(R.id.ll_set_header)
    LinearLayout ll_set_header;
    @BindView(R.id.rl_declaration)
    RelativeLayout rl_declaration;
    @BindView(R.id.rl_hope)
    RelativeLayout rl_hope;
    @BindView(R.id.lab_tags)
    RecyclerView lab_tags;
    @BindView(R.id.tv_label)
    TextView tv_label;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_preview_ablum)
    TextView tvPreview;
    @BindView(R.id.tv_bakinfo)
    EditText tv_bakinfo;
    @BindView(R.id.rl_photo_tips)
    FrameLayout rl_photo_tips;
    @BindView(R.id.view_percent)
    View view_percent;
    @BindView(R.id.tv_value_profile_percent)
    TextView tv_value_profile_percent;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    private OptionsDialog optionsDialog;
    private ListChoiceDialog listChoiceDialog;
    private DialogHelper dialogHelper;
    /**
     * Holds 0 or 1 and is copied into currentInfo.setSync_avatar wherever the check row or the
     * server value changes it. When it is 1 and the dating market is off, saveInfo first uploads
     * the first strip photo as the account avatar.
     */
    private int syncAvatarFlag;//是否同步头像
    @BindView(R.id.iv_sync_unselect)
    ImageView iv_sync_unselect;
    @BindView(R.id.iv_sync_select)
    ImageView iv_sync_select;
    /**
     * Last entry in the server's all_photos reply that carries a video url. submitEditInfo sets it
     * and uses it to build the single video item for sharing.
     */
    private PhotoBackData videoData;
    /**
     * Holds either the server photo list from loadUserInfo or the reordered list from the album
     * screen (event type 13). For type 13, its entities also become photoList's entries.
     */
    private List<PhotoInfoEntity> newPhotoList;

    /**
     * Raises the picker limit to the same 24 that loadUserInfo uses for members with the vip flag.
     * The change takes effect on the next tap of the add tile.
     */
    public void onEvent(RewardSuccessEvent event) {
        maxPhotoCount = 24;
    }

    /**
     * One handler for results from dialogs and child screens. Each type code matches a code passed
     * to showListChoiceDialog or showOptionsDialog in onClick, or one sent by another screen. Most
     * cases update a label and the matching currentInfo field and leave originalInfo alone, so
     * hasChanges reports the difference.
     */
    public void onEvent(ListSelectEvent msg) {
        int type = msg.getType();
        switch (type) {
            case 1:
                // 身高
                tv_stature.setText(msg.getName());
                // A reported value of 1 stores the fixed height 149 and does not parse the label.
                // Any other value parses the label with "CM" removed, so "170CM" gives 170. A
                // label with other text makes Integer.valueOf throw.
                if (msg.getValue() == 1) {
                    currentInfo.setHeight(149);
                } else {
                    currentInfo.setHeight(Integer.valueOf(msg.getName().replace("CM", "")));
                }
                break;
            case 2:
                // 体重
                tv_weight.setText(msg.getName());
                // Same scheme as height: value 1 stores 39, otherwise "60KG" has "KG" removed and
                // gives 60.
                if (msg.getValue() == 1) {
                    currentInfo.setWeight(39);
                } else {
                    currentInfo.setWeight(Integer.valueOf(msg.getName().replace("KG", "")));
                }
                break;
            case 3:
                // 文化程度
                tv_education.setText(msg.getName());
                currentInfo.setEducation(msg.getValue());
                break;
            case 4:
                // 职业
                tv_profession.setText(msg.getName());
                currentInfo.setJob(msg.getValue());
                break;
            case 5:
                // 月收入
                tv_income.setText(msg.getName());
                currentInfo.setIncome(msg.getValue());
                break;
            case 6:
                // 住房
                tv_addr.setText(msg.getName());
                currentInfo.setHouse(msg.getValue());
                break;
            case 7:
                // 车况
                tv_car.setText(msg.getName());
                currentInfo.setCar(msg.getValue());
                break;
            case 8:
                // 情感状态
                tv_feeling.setText(msg.getName());
                currentInfo.setMarital_status(msg.getValue());
                break;
            case 9:
                // 想要认识的人
                tv_hope.setText(msg.getName());
                currentInfo.setWant_gender(msg.getValue());
                break;
            // The declaration screen sends the text in the name field, and the text is stored as
            // is.
            case 10:
                tv_description_content.setText(msg.getName());
                currentInfo.setDeclaration(msg.getName());
                break;
            // A photo was removed. Name carries its server id, or "0" for a photo that never
            // reached the server. Ids build up comma-separated, so deleting 12 and then 15 sends
            // "12,15," as photo_del_ids. photoList is read as it stands when the event arrives.
            case 11:
                if (!"0".equals(msg.getName())) {
                    deletedPhotoIds.append(msg.getName()).append(",");
                }
                //如果删除了本地的照片，删除本地路径中的文件
                if (!StringUtils.isEmpty(msg.getPath())) {
                    File file = new File(msg.getPath().replace("file://", ""));
                    if (file.exists()) {
                        file.delete();
                    }
                }
                currentInfo.setPhoto_del_ids(deletedPhotoIds.toString());
                // Once only the add tile is left, nothing is left to set as a header, so that row
                // is hidden.
                if (photoList.size() == 1 && "ADD".equals(photoList.get(0).getUrl())) {
                    ll_set_header.setVisibility(View.GONE);
                }
                // Rebuilds currentInfo's photos from scratch in strip order. The sort value is the
                // strip index plus one, counted with the add tile, so with the tile at index 0 the
                // first real photo gets sort 2.
                currentInfo.getPhotos().clear();
                for (int i = 0; i < photoList.size(); i++) {
                    PhotoInfoEntity entity = photoList.get(i);
                    if (!"ADD".equals(entity.getUrl())) {
                        entity.setSort(i + 1);
                        currentInfo.getPhotos().add(entity);
                    }
                }
                break;
            // A background upload finished. The matching strip entry is found by its local path.
            // It takes the server url and key, and its id resets to 0. Its width and height are
            // copied too, except for .mp4 entries. These keys are what checkPhotosAndSubmit waits
            // for before it submits.
            case 12:
                currentInfo.getPhotos().clear();
                PhotoInfoEntity entity = msg.getPhotoInfo();
                for (int i = 0; i < photoList.size(); i++) {
                    PhotoInfoEntity entity1 = photoList.get(i);
                    if (!StringUtils.isEmpty(entity1.getLoaclUrl()) && entity1.getLoaclUrl().equals(entity.getLoaclUrl())) {
                        entity1.setUrl(entity.getUrl());
                        entity1.setKey(entity.getKey());
                        entity1.setId(0);
                        if (!entity1.getLoaclUrl().endsWith(".mp4")) {
                            entity1.setWidth(entity.getWidth());
                            entity1.setHeight(entity.getHeight());
                        }
                    }
                    // currentInfo's photos are rebuilt from every non-add entry, in strip order.
                    // This case does not reassign sort.
                    if (!CONST_ADD.equals(entity1.getUrl())) {
                        currentInfo.getPhotos().add(entity1);
                    }
                }
                break;
            // The album screen sent a new order. Sort runs 1..n over that list. photoList is then
            // replaced by the same entities, with a fresh add tile in front, so both lists share
            // objects.
            case 13:
                currentInfo.getPhotos().clear();
                newPhotoList = msg.getPhotoList();
                for (int i = 0; i < newPhotoList.size(); i++) {
                    PhotoInfoEntity entity2 = newPhotoList.get(i);
                    entity2.setSort(i + 1);
                    currentInfo.getPhotos().add(entity2);
                }
                photoList.clear();
                photoList.addAll(newPhotoList);
                PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                photoInfoEntity.setUrl(CONST_ADD);
                photoList.add(0, photoInfoEntity);
                photosAdapter.notifyDataSetChanged();
                break;
            case 14:
                ll_set_header.setVisibility(View.GONE);
                break;
            // Takes the audio from the record screen. is_delete == 1 hides the review-status icon
            // that loadUserInfo may have shown.
            case 15:
                currentInfo.setAudio(msg.getAudio());
                if (msg.getAudio().getIs_delete() == 1) {
                    iv_video_status.setVisibility(View.GONE);
                }
                break;
            case 17:
                tv_gender.setText(msg.getName());
                currentInfo.setGender(msg.getValue());
                break;
            // Basic info changed on another screen. The birthday arrives with dashes and is shown
            // with slashes. Its timestamp goes into originalInfo, not currentInfo, so hasChanges
            // measures later edits against the new date.
            case 18:
                BasicInfoEntity basicInfoEntity = msg.getBasicInfo();
                if (!StringUtils.isEmpty(basicInfoEntity.getHeader())) {
                    AvatarLoader.INSTANCE.load(img_head, basicInfoEntity.getHeader() + "");
                }
                tv_gender.setText(basicInfoEntity.getSex());
                if (!StringUtils.isEmpty(basicInfoEntity.getBirthday())) {
                    String birthDay = basicInfoEntity.getBirthday().replace("-", "/");
                    tv_birthday.setText(birthDay);
                    originalInfo.setBirthday(Double.valueOf(DateUtils.toTimestamp(birthDay)));
                    tv_constellation.setText(DateUtils.getConstellation(birthDay));
                }
                break;
            // Reports a failed photo upload. The toast shows only while the save progress dialog
            // is open.
            case 19:
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    Toast.makeText(EditPersonInfoActivity.this, "上传交友照片失败", Toast.LENGTH_LONG).show();
                }
                break;
            case 20:
                tv_fage.setText(msg.getName());
                currentInfo.setWant_age(msg.getValue());
                break;
            case 21:
                tv_fheight.setText(msg.getName());
                currentInfo.setWant_height(msg.getValue());
                break;
            case 22:
                tv_fincome.setText(msg.getName());
                currentInfo.setWant_income(msg.getValue());
                break;
            // Changes only the visible nickname. currentInfo's nickname field is not touched here.
            case 23:
                String nickname = msg.getBasicInfo().getNickname();
                tv_name.setText(nickname);
                break;
            // The album screen returns the picked photo's display path and, in name, the value
            // stored as meet_avatar. An empty path restores the value from the snapshot.
            case 24:
                if (!TextUtils.isEmpty(msg.getPath())) {
                    AvatarLoader.INSTANCE.load(img_head, msg.getPath());
                    currentInfo.setMeet_avatar(msg.getName());
                } else {
                    currentInfo.setMeet_avatar(originalInfo.getMeet_avatar());
                }
                break;
            // Habitation is stored as the display text itself, not as an option value.
            case 25:
                tv_settlements.setText(msg.getName());
                currentInfo.setHabitation(msg.getName());
                break;
            default:
                break;
        }

    }

    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_commit1)
    TextView tv_commit1;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.iv_dec_status)
    ImageView iv_dec_status;
    @BindView(R.id.iv_video_status)
    ImageView iv_video_status;
    @BindView(R.id.tv_stature)
    TextView tv_stature;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_settlements)
    TextView tv_settlements;
    @BindView(R.id.tv_fheight)
    TextView tv_fheight;
    @BindView(R.id.tv_audio)
    TextView tv_audio;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_car)
    TextView tv_car;
    @BindView(R.id.tv_feeling)
    TextView tv_feeling;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_profession)
    TextView tv_profession;
    @BindView(R.id.tv_constellation)
    TextView tv_constellation;
    @BindView(R.id.tv_fincome)
    TextView tv_fincome;
    @BindView(R.id.tv_fage)
    TextView tv_fage;
    @BindView(R.id.tv_hope)
    TextView tv_hope;
    @BindView(R.id.tv_description_content)
    TextView tv_description_content;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;

    private String[] statureOptions;
    private String[] weightOptions;
    private String[] educationOptions;
    private String[] professionOptions;
    private String[] incomeOptions;
    private String[] houseOptions;
    private String[] carOptions;
    private String[] feelingOptions;
    /**
     * Backing list shared with PhotosAdapter, which got the same reference in initView. Server
     * photos have type 1. Local picks have type 0, a local url, id 0 and no key until their upload
     * completes. Index 0 normally holds the add tile.
     */
    private List<PhotoInfoEntity> photoList;
    /**
     * Filled after a successful save with up to nine images or one video, and passed to
     * PaiPublishActivity when the user chooses to share.
     */
    private List<FileEntity> publishFileList;
    private UploadHelper<PhotoBackEntity> photoUploader;
    private UploadHelper<ResultUploadAvatarEntity> avatarUploader;
    private PhotosAdapter photosAdapter;
    private ProgressDialog progressDialog;
    private UserDataEntity userData;
    /**
     * Comes from the deep link's "entertype" query parameter, which defaults to 2 when absent, or
     * from the "type" extra, which defaults to 0. After a save the screen finishes only when the
     * value is 1, 2 or 3.
     */
    private int enterType;
    /**
     * Null until loadUserInfo succeeds. onClick for the avatar and nickname, saveInfo, handler
     * message 4 and submitEditInfo all read it, so each depends on that load having finished.
     */
    private MakeFriendsData makeFriendsData;
    private String videoPath = null;
    private EditInfoEntity currentInfo;
    /**
     * Baseline for hasChanges and for the change flags sent by submitEditInfo. snapshotEditInfo
     * fills it once the server data has been applied.
     */
    private EditInfoEntity originalInfo;//提交前的用户资料
    /**
     * Posts PaiFriendRefreshEvent after the first successful save and is then cleared, so the
     * event goes out once per screen.
     */
    private boolean needRefreshPaiFriend;
    private StringBuilder deletedPhotoIds;
    private String videoExt;
    private String videoSuffix;
    /**
     * Path of the JPEG frame written by extractVideoFrame. It is deleted once the avatar upload
     * succeeds.
     */
    private String videoCoverPath;
    private MakeFriendsData.UserInfoStatus userInfoStatus;
    /**
     * Photos offered as the dating avatar. loadUserInfo keeps only entries whose status is neither
     * 0 nor 2 and that carry no server or local video.
     */
    private List<PhotoInfoEntity> meetPhotos = new ArrayList<>();
    /**
     * Maps a server field name such as "job" or "want_age" to its choices. onClick looks up lists
     * by these names. A missing name gives null, and showOptionsDialog then does nothing.
     */
    private Map<String, List<MakeFriendsData.OptionsEntity>> optionsMap = new HashMap<>();
    private TagsAdapter tagsAdapter;
    /**
     * Passed to EditDatingNameActivity through putStringArrayListExtra, which needs the value to
     * be an ArrayList at runtime.
     */
    private List<String> nicknameRecommendList;
    /**
     * Limit on real photos in the strip. loadUserInfo sets 24 for vip members and 12 otherwise,
     * and the add-tile click subtracts the current count from it.
     */
    private int maxPhotoCount = 24;
    private boolean isVideoPending = false;
    private boolean addClickFlag = false;

    /**
     * Order matters: views are bound before anything touches them, and the bus registration is
     * guarded so a second init does not register twice. The progress dialog cannot be cancelled,
     * so the save chain cannot be interrupted by a tap. initView runs before setListener because
     * the listener reads photoList and its adapter.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_person_info);
        setSlideBack();
        ButterKnife.bind(this);
        if (!MyApplication.getBus().isRegistered(EditPersonInfoActivity.this)) {
            MyApplication.getBus().register(EditPersonInfoActivity.this);
        }

        if (mLoadingView != null) {
            mLoadingView.showLoading(true);
        }
        progressDialog = DialogFactory.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("资料上传中...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        initView();
        setListener();

        // Without a login, only a retry panel is shown and its button opens the login screen.
        // onResume reloads the data once the user comes back signed in.
        if (!UserManager.getInstance().isLogin()) {
            mLoadingView.showFailed(1122);
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            });
            return;
        }

        initEditData();
    }

    private void initView() {
        Resources resources = mContext.getResources();
        statureOptions = resources.getStringArray(R.array.stature);//身高
        weightOptions = resources.getStringArray(R.array.weight);//体重
        educationOptions = resources.getStringArray(R.array.education);//文化程度
        professionOptions = resources.getStringArray(R.array.profession);//职业
        incomeOptions = resources.getStringArray(R.array.income);//收入
        houseOptions = resources.getStringArray(R.array.house);//住房
        carOptions = resources.getStringArray(R.array.car);//车辆
        feelingOptions = resources.getStringArray(R.array.feeling);//情感
        Intent intent = getIntent();
        if (intent != null) {
            try {
                // A view intent reads its values from URI query parameters, and "refresh" then
                // defaults to true. Any other intent uses extras, and "refresh" defaults to false.
                // A non-numeric entertype throws, the catch absorbs it, and enterType keeps 0.
                if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                    Uri uri = getIntent().getData();
                    if (uri != null) {
                        String entertype = uri.getQueryParameter("entertype");
                        needRefreshPaiFriend = uri.getBooleanQueryParameter("refresh", true);
                        if (!TextUtils.isEmpty(entertype)) {
                            enterType = Integer.parseInt(entertype);
                        } else {
                            enterType = 2;
                        }
                    }
                } else {
                    enterType = intent.getIntExtra("type", 0);
                    needRefreshPaiFriend = intent.getBooleanExtra("refresh", false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Logger.info("enterType-->" + enterType + "  isNeedToRefreshPaiFrend-->" + needRefreshPaiFriend);
        // Fresh state for each init. The add tile goes into photoList before the adapter exists,
        // so the strip shows an add button even before the network reply.
        deletedPhotoIds = new StringBuilder();
        dialogHelper = new DialogHelper(this);
        currentInfo = new EditInfoEntity();
        originalInfo = new EditInfoEntity();
        photoList = new ArrayList<>();
        PhotoInfoEntity entity = new PhotoInfoEntity();
        entity.setUrl(CONST_ADD);
        photoList.add(0, entity);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The adapter receives the screen width and the activity handler in addition to the shared
        // list.
        photosAdapter = new PhotosAdapter(R.layout.item_photos, screenWidth, photoList, handler);
        rv_content.setAdapter(photosAdapter);
        rv_content.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoUploader = new UploadHelper<>();
        avatarUploader = new UploadHelper<>();
        publishFileList = new ArrayList<>();
        setUniversalTitle(tvTitle);
        // Gives the profile-completion bar's track a grey background with 6dp corners.
        // animateProgress later sizes the fill view inside it.
        NumberUtils.setRoundBackground(rl_photo_tips, Color.parseColor("#E5E5E5"), DensityUtil.dp2px(mContext, 6.0F));
        tagsAdapter = new TagsAdapter(mContext);
        lab_tags.setAdapter(tagsAdapter);
        lab_tags.setLayoutManager(new AutoLineFeedLayoutManager());
    }

    private void setListener() {
        // Only a tap on the add tile does anything. Taps on photos and long presses are ignored
        // here.
        rv_content.addOnItemTouchListener(new OnRecyclerItemClickListener(rv_content) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                if (CONST_ADD.equals(photoList.get(vh.getLayoutPosition()).getUrl())) {
                    addClickFlag = false;
                    //判断现在的除了+号还有几张图片
                    int photos = photoList.size() - 1;
                    int availablePhotos = maxPhotoCount - photos;
                    if (availablePhotos == 0) {
                        new PayTipDialog(mContext, 0, "", new Function1<Integer, Unit>() {
                            @Override
                            public Unit invoke(Integer integer) {
                                startActivity(new Intent(mContext, PayMakeFriendsActivity.class));
                                return null;
                            }
                        }).show();
                    } else {
                        DataManager dataManager = DataManager.getInstance();
                        // Media type -1 allows photos and video, and 0 allows photos only,
                        // depending on whether video is enabled for the friend camera mode.
                        boolean isVideoAvailable = CameraUtil.isVideoEnabled(CameraConfig.CAMERA_USE_MODE.FRIEND);
                        if (isVideoAvailable) {
                            dataManager.setMediaType(-1);
                        } else {
                            dataManager.setMediaType(0);
                        }
                        dataManager.setMaxCount(availablePhotos)
                                .setShowPublish(false)
                                .setCameraTitle("交友拍摄照片/录制视频")
                                .setVideoTitle("交友录制视频")
                                .setPublishTitle("交友发布图片/视频").start(new PhotoSelectCallback() {
                            @Override
                            public void onResult(List<FileEntity> files) {
                                // The picked files are added after a 500 ms delay. Only the first
                                // file's type decides the branch: type 2 adds just that first file
                                // as a video, and anything else adds every path as a photo.
                                ThreadUtil.getInstance().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (files.size() > 0) {
                                            if (files.get(0).getType() == 2) {
                                                List<String> videos = new ArrayList<>();
                                                videos.add(files.get(0).getPath());
                                                addLocalPhotos(videos, true);
                                            } else { //图片
                                                List<String> photos = new ArrayList<>();
                                                for (FileEntity file : files) {
                                                    photos.add(file.getPath());
                                                }
                                                addLocalPhotos(photos, false);
                                            }
                                        }
                                    }
                                }, 500L);
                            }
                        });
                    }
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
            }
        });
        // Scrolls the form to its bottom each time the soft keyboard appears.
        KeyboardHelper.with(EditPersonInfoActivity.this).setListener(new KeyboardHelper.KeyboardListener() {
            @Override
            public void onKeyboardShow() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }

            @Override
            public void onKeyboardHide() {

            }
        });

        // Copies the remark into currentInfo on every change. The setText in loadUserInfo also
        // fires this, so the loaded remark lands in currentInfo before the snapshot.
        tv_bakinfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                currentInfo.setRemark(s.toString());
            }
        });
    }

    /**
     * The picker cannot go past today. Dismissing it re-enables the birthday row, which
     * showBirthdayPicker disabled to stop a second dialog from opening.
     */
    private void showDatePicker(DatePickerDialog.OnDateSetListener listener, int year, int month, int day) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, listener, year, month, day);
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                rl_birthday.setClickable(true);
            }
        });
        datePickerDialog.show();
    }

    /**
     * Reads the current label by fixed positions, year 0-4, month 5-7 and day 8-10, so
     * "1995/07/09" opens at 1995, month index 6, day 9. The "请选择" placeholder is too short for
     * substring(0, 4), which throws, so today's date is used instead.
     */
    private void openBirthdayPicker(DatePickerDialog.OnDateSetListener listener) {
        // 选择日期控件
        String last_date = tv_birthday.getText().toString();
        try {
            last_date = trimTime(last_date);
            if (TextUtils.isEmpty(last_date)) {
                last_date = formatDate(new Date());
            }
            String year;
            try {
                year = last_date.substring(0, 4);
            } catch (Exception e) {
                e.printStackTrace();
                last_date = DateUtils.formatNow("yyyy/MM/dd");
                year = last_date.substring(0, 4);
            }
            // A 1970 year is replaced by the current year minus 23 as the year the dialog opens
            // on.
            if (year.equals("1970")) {
                year = "" + (DateUtils.getCurrentYear() - 23);
            }
            String month = last_date.substring(5, 7);
            String day = last_date.substring(8, 10);
            showDatePicker(listener, Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
        } catch (Exception e) {
            e.printStackTrace();
            rl_birthday.setClickable(true);
        }
    }

    /**
     * Reloads the data when a login-failure panel is showing and the user has since signed in. The
     * tag chips come from the shared MyApplication.mTags list, which the tag screen may have
     * changed while this screen was paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mLoadingView != null && mLoadingView.isShowFailed()) {
            if (UserManager.getInstance().isLogin()) { //已登录
                mLoadingView.dismissLoadingView();
                initEditData();
            }
        }
        if (MyApplication.mTags.size() > 0) {
            lab_tags.setVisibility(View.VISIBLE);
            // At most 10 tags are shown. Reaching 10 also hides the label that opens the tag
            // editor.
            if (MyApplication.mTags.size() >= 10) {
                tv_label.setVisibility(View.GONE);
                tagsAdapter.setData(MyApplication.mTags.subList(0, 10));
            } else {
                tagsAdapter.setData(MyApplication.mTags);
                tv_label.setVisibility(View.VISIBLE);
            }
        } else {
            lab_tags.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Reads the cached birthday first so the field is not blank while waiting for the network. The
     * sync flag resets to 0 until loadUserInfo applies the server's value.
     */
    private void initEditData() {
        loadLocalUserData();
        syncAvatarFlag = 0;
        iv_sync_select.setVisibility(View.GONE);
        tv_check_text.setTextColor(getResources().getColor(R.color.color_bbbbbb));
        currentInfo.setSync_avatar(syncAvatarFlag);
        ll_save.setClickable(true);
        loadUserInfo();
    }

    /**
     * Type codes passed below must match the cases of onEvent(ListSelectEvent). Height and weight
     * use fixed resource arrays, and the other choices use server-supplied lists from optionsMap.
     */
    @OnClick({R.id.rl_nick, R.id.ll_audio, R.id.tv_preview_ablum, 2131299232, R.id.rl_gender, R.id.rl_birthday, R.id.rl_settlements,
            R.id.rl_stature, R.id.rl_weight, R.id.rl_education, R.id.rl_profession, R.id.rl_income, R.id.rl_addr, R.id.rl_car,
            R.id.rl_feeling, R.id.tv_label, R.id.rl_finish, R.id.ll_save, R.id.rl_declaration, R.id.rl_hope, R.id.rl_income_friends,
            R.id.rl_friends_height, R.id.rl_friends_age, R.id.fl_sync_avatar, R.id.tv_check_text, R.id.img_head})
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.rl_stature://身高
            showListChoiceDialog(R.array.stature, 1);
            break;
        case R.id.rl_weight://体重
            showListChoiceDialog(R.array.weight, 2);
            break;
        case R.id.rl_education: // 教育程度
            // Before the profile loads, optionsMap is empty. showOptionsDialog then receives null
            // and shows nothing.
            showOptionsDialog(optionsMap.get("education"), 3);
            break;
        case R.id.rl_profession://职业
            showOptionsDialog(optionsMap.get("job"), 4);
            break;
        case R.id.rl_income://月收入
            showOptionsDialog(optionsMap.get("income"), 5);
            break;
        case R.id.rl_addr://住房
            showOptionsDialog(optionsMap.get("house"), 6);
            break;
        case R.id.rl_car://车辆
            showOptionsDialog(optionsMap.get("car"), 7);
            break;
        case R.id.rl_feeling://情感
            showOptionsDialog(optionsMap.get("marital_status"), 8);
            break;
        case R.id.rl_hope://想要认识
            showOptionsDialog(optionsMap.get("want_gender"), 9);
            break;
        case R.id.rl_friends_age://择偶标准：年龄
            showOptionsDialog(optionsMap.get("want_age"), 20);
            break;
        case R.id.rl_friends_height://择偶标准：身高
            showOptionsDialog(optionsMap.get("want_height"), 21);
            break;
        case R.id.rl_income_friends://择偶标准：月收入
            showOptionsDialog(optionsMap.get("want_income"), 22);
            break;
        case R.id.rl_finish:
            confirmExit();
            break;

        case R.id.ll_save://保存
            saveInfo();
            break;
        case R.id.rl_declaration:
            Intent intent = new Intent(this, DeclarationActivity.class);
            intent.putExtra("DECLARATION", tv_description_content.getText().toString());
            startActivity(intent);
            break;
        case R.id.rl_gender://性别
            showOptionsDialog(optionsMap.get("gender"), 17);
            break;
        case R.id.rl_birthday:
            //生日
            showBirthdayPicker();
            break;
        case R.id.rl_settlements://常住居住地
            startActivity(new Intent(mContext, AddressProvinceActivity.class));
            break;
        // Both the frame and its caption toggle the same check mark. The mark's visibility is the
        // state that is read, and the flag goes into currentInfo at once.
        case R.id.fl_sync_avatar://同步头像
        case R.id.tv_check_text://同步头像
            if (iv_sync_select.getVisibility() == View.GONE) {
                iv_sync_select.setVisibility(View.VISIBLE);
                syncAvatarFlag = 1;
                tv_check_text.setTextColor(getResources().getColor(R.color.color_507daf));
            } else {
                syncAvatarFlag = 0;
                iv_sync_select.setVisibility(View.GONE);
                tv_check_text.setTextColor(getResources().getColor(R.color.color_bbbbbb));
            }
            currentInfo.setSync_avatar(syncAvatarFlag);
            break;
        case R.id.ll_audio:
            openAudioRecord();
            break;
        case R.id.tv_label://个性标签
            Intent label = new Intent(EditPersonInfoActivity.this, CharacterTagsActivity.class);
            startActivity(label);
            break;
        // Opens the album in drag-to-reorder mode. Its reordered list comes back as event type 13.
        case R.id.tv_preview_ablum:
            List<PhotoInfoEntity> entities = photosAdapter.getPhotoList();
            if (entities == null || entities.size() == 0) {
                Toast.makeText(mContext, "请至少先添加一张图片", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent1 = new Intent(mContext, DatingalbumActivity.class);
            intent1.putExtra("data", (Serializable) entities);
            intent1.putExtra("canDrag", true);
            intent1.putExtra("canSelect", false);
            intent1.putExtra("isAllVisible", true);
            intent1.putExtra("isMySelf", true);
            startActivity(intent1);
            break;
        // With the dating market off, the avatar leads to the person detail screen. With it on,
        // the album opens in select mode, limited to approved still photos, with the current
        // meet_avatar preselected. The choice returns as event type 24.
        case R.id.img_head:
            if (makeFriendsData.getOpen_meet_app() == 0) {
                Intent intent2 = new Intent(this, PersonDetailActivity.class);
                intent2.putExtra("detail", 2);
                startActivity(intent2);
            } else {
                //没有交友照片时不能选择新的头像
                List<PhotoInfoEntity> photoList = photosAdapter.getPhotoList();
                if (photoList.size() < 1) {
                    Toast.makeText(mContext, "交友图片为空，不可选择", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (meetPhotos.size() < 1) {
                    Toast.makeText(mContext, "暂无审核通过的交友图片供选择", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent3 = new Intent(mContext, DatingalbumActivity.class);
                intent3.putExtra("data", (Serializable) meetPhotos);
                if (!TextUtils.isEmpty(currentInfo.getMeet_avatar())) {
                    intent3.putExtra("key", currentInfo.getMeet_avatar());
                }
                intent3.putExtra("canDrag", false);
                intent3.putExtra("canSelect", true);
                intent3.putExtra("isAllVisible", true);
                intent3.putExtra("isMySelf", true);
                startActivity(intent3);
            }
            break;
        case R.id.rl_nick://交友昵称
            if (makeFriendsData.getOpen_meet_app() == 1) {
                Intent intent3 = new Intent(this, EditDatingNameActivity.class);
                intent3.putStringArrayListExtra("list", (ArrayList<String>) nicknameRecommendList);
                intent3.putExtra("name", tv_name.getText().toString());
                startActivity(intent3);
            } else {
                Intent intent4 = new Intent(this, PersonDetailActivity.class);
                intent4.putExtra("detail", 2);
                startActivity(intent4);
            }
            break;
        default:
            break;
        }
    }

    /**
     * Opens the recorder only when an audio entry already exists in the loaded data. Otherwise the
     * tap does nothing.
     */
    private void openAudioRecord() {
        Intent intent = new Intent(this, RecordAudioActivity.class);
        if (makeFriendsData != null && makeFriendsData.getAudio() != null) {
            intent.putExtra("audio", makeFriendsData.getAudio());
            startActivity(intent);
        }
    }

    /**
     * Leaves at once when nothing changed. Confirming the discard deletes the tag cache directory
     * and any recorded audio file, and clears its saved path so a stale path is not reused.
     */
    private void confirmExit() {
        if (hasChanges()) { //有修改未提交
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.showInfo("提示", "放弃编辑后，本次编辑的内容将会丢失，确定放弃？", "取消", "确定");
            confirmDialog.getLeftButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.getRightButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDialog.dismiss();
                    try {
                        CacheUtil.deleteDir(AppConstants.CACHE_TAG);
                        String path = SpHelper.getInstance().getString("audio_record_path", "");
                        if (!StringUtils.isEmpty(path)) {
                            File file = new File(path);
                            if (file.exists()) {
                                file.delete();
                                SpHelper.getInstance().putString("audio_record_path", "");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }

                    finish();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Animates the fill width from 0 to the track width times the percent. A 300px track at 75
     * ends at 225px after one second. The update listener is attached after start() and still
     * receives the later frames. Before layout the track width is 0, so nothing grows.
     */
    private void animateProgress(int percentInt) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, rl_photo_tips.getWidth() * (percentInt * 1f / 100f));
        valueAnimator.setTarget(view_percent);
        valueAnimator.setDuration(1000).start();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float animatedValue = (Float) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = view_percent.getLayoutParams();
                params.width = animatedValue.intValue();
                view_percent.setLayoutParams(params);
            }
        });
    }

    /**
     * 填充数据
     */
    private void loadLocalUserData() {
        // Fills the birthday and constellation from the locally cached user entity.
        // UpdateUserInfoEvent calls this again to refresh them.
        userData = UserManager.getInstance().getUserDataEntity();
        tv_birthday.setText(userData.getBirthday());
        tv_constellation.setText(DateUtils.getConstellation(userData.getBirthday()));
    }

    /**
     * Save becomes clickable only when the strip holds more than one entry, neither birthday nor
     * height shows the "请选择" placeholder, and hasChanges finds at least one difference.
     */
    private void updateSaveButton() {
        String birthday = tv_birthday.getText().toString();
        String height = tv_stature.getText().toString();
        if (photoList.size() > 1 && !"请选择".equals(birthday) && !"请选择".equals(height)) {
            if (hasChanges()) { // 只要有一项改变即为 true
                ll_save.setClickable(true);
            } else {
                ll_save.setClickable(false);
            }
        } else {
            ll_save.setClickable(false);
        }
    }

    //返回键
    @Override
    public void onBackPressed() {
        // The system back key gets the same discard confirmation as the close button.
        confirmExit();
    }


    private void saveInfo() {
        // The checks run in order and stop at the first failure: a real photo, a gender that is
        // set and not "保密", a birthday, an age of 18 to 100, and a height. currentInfo's gender is
        // -1 when loadUserInfo could not match the label to an option.
        if (photoList.size() == 1 && CONST_ADD.equals(photoList.get(0).getUrl())) {
            Toast.makeText(EditPersonInfoActivity.this, "交友照片没有上传哦！", Toast.LENGTH_LONG).show();
            return;
        }
        if (tv_gender.getText().equals("保密")) {
            Toast.makeText(EditPersonInfoActivity.this, "性别不能保密哦！", Toast.LENGTH_LONG).show();
            return;
        } else if (currentInfo.getGender() == -1) {
            Toast.makeText(EditPersonInfoActivity.this, "性别没有填写哦！", Toast.LENGTH_LONG).show();
            return;
        }

        if (currentInfo.getBirthday() == 0) {
            Toast.makeText(EditPersonInfoActivity.this, "生日没有填写哦！", Toast.LENGTH_LONG).show();
            return;
        }
        // 年龄校验
        int currentYear = DateUtils.getCurrentYear();
        // Age counts calendar years only. Any birth in year Y counts as 18 throughout year Y+18,
        // whatever the month.
        String birthday = tv_birthday.getText().toString();
        if (!StringUtils.isEmpty(birthday) && birthday.length() >= 4) {
            int currentAge = currentYear - Integer.valueOf(birthday.substring(0, 4));
            if (currentAge < 18) {
                Toast.makeText(mContext, R.string.age_message_18, Toast.LENGTH_LONG).show();
                return;
            } else if (currentAge > 100) {
                Toast.makeText(mContext, R.string.age_message_100, Toast.LENGTH_LONG).show();
                return;
            }
        }

        if (currentInfo.getHeight() == 0) {
            Toast.makeText(EditPersonInfoActivity.this, "身高没有填写哦！", Toast.LENGTH_LONG).show();
            return;
        }

        // The dialog stays up through the whole chain. Each failure path and the final submit
        // reply close it.
        progressDialog.show();
        // With the dating market off and sync on, the entry after index 0, the slot the add tile
        // normally holds, becomes the account avatar. A local photo that has not been uploaded yet
        // has no big_url. GIFs are refused. A video contributes one extracted frame. Other images
        // are compressed at quality 90.
        if (makeFriendsData.getOpen_meet_app() == 0) { //未开启交友集市
            if (currentInfo.getSync_avatar() == 1) {
                PhotoInfoEntity entity = photoList.get(1);
                String path = entity.getLoaclUrl();
                if (StringUtils.isEmpty(entity.getBig_url()) && !CONST_ADD.equals(entity.getUrl())) {
                    if (path.endsWith(".gif")) {
                        progressDialog.dismiss();
                        Toast.makeText(mContext, "头像不能为动图", Toast.LENGTH_LONG).show();
                        return;
                    } else if (path.endsWith(".mp4")) {
                        extractVideoFrame(path);
                    } else {
                        if (path.contains("file://"))
                            path = path.replace("file://", "");
                        path = ImageCompressNewUtils.compressImageNew(path, AppConstants.COMPRESS_DIR, 90, 0, false);
                        // The avatar path travels through MyApplication, not the intent. Type 7
                        // with from_type "type_edit" is the request that onEvent(UploadEvent)
                        // answers, and that handler then calls uploadPhotos.
                        MyApplication.setSync_avatar_path(path);
                        Intent intent = new Intent(mContext, UpLoadService.class);
                        intent.putExtra("type", 7);
                        intent.putExtra("from_type", "type_edit");
                        startService(intent);
                    }
                } else if (entity.getBig_url().contains("http")) {
                    String url = entity.getBig_url();
                    if (PLUrlFormat.isGifUrl(url)) {
                        progressDialog.dismiss();
                        Toast.makeText(mContext, "头像不能为动图", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // A server photo is downloaded first so its local file can go through the same
                    // avatar upload. A download error only closes the dialog.
                    CacheUtil.download(mContext, true, url, 1, AppConstants.DOWNLOAD_DIR, new FileCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e, int id) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onSuccess(String xx) {

                            MyApplication.setSync_avatar_path(xx);
                            Intent intent = new Intent(mContext, UpLoadService.class);
                            intent.putExtra("type", 7);
                            intent.putExtra("from_type", "type_edit");
                            startService(intent);
                        }
                    });
                }
            } else {
                uploadPhotos();
            }
        } else {
            // With the dating market on, the account avatar is not touched. Only a GIF meet_avatar
            // blocks the save.
            if (!TextUtils.isEmpty(currentInfo.getMeet_avatar())) {
                if (PLUrlFormat.isGifUrl(currentInfo.getMeet_avatar())) {
                    progressDialog.dismiss();
                    Toast.makeText(mContext, "头像不能为动图", Toast.LENGTH_LONG).show();
                    return;
                }
            }
            uploadPhotos();
        }
    }

    private void checkPhotosAndSubmit() {
        // Counts real strip entries and leaves out a leading add tile. With the tile and three
        // photos the count is 3.
        int photoCountBefore = 0;
        if (photoList.size() > 0) {
            if (CONST_ADD.equals(photoList.get(0).getUrl())) {
                photoCountBefore = photoList.size() - 1;
            } else {
                photoCountBefore = photoList.size();
            }
        }
        // Submits only when currentInfo holds as many photos as the strip and every one has a
        // server key. Event type 12 fills keys as uploads finish. Three photos with two keys means
        // another check.
        boolean useRealPhotoName = true;
        for (int i = 0; i < currentInfo.getPhotos().size(); i++) {
            if (StringUtils.isEmpty(currentInfo.getPhotos().get(i).getKey())) {
                useRealPhotoName = false;
                break;
            }
        }
        // Each retry goes through handler message 1 with no delay, so the check repeats on every
        // pass of the main looper until the condition holds.
        boolean isPhotoSame = photoCountBefore == currentInfo.getPhotos().size() && useRealPhotoName;
        if (isPhotoSame) {
            submitEditInfo();
        } else {
            // 照片尚未全部上传完成，稍后再检查
            handler.sendEmptyMessage(1);
        }
    }

    private void uploadPhotos() {
        // Picks local entries that still need uploading: id 0, no key and not the add tile. Their
        // local paths go to UpLoadService as type 5.
        ArrayList<String> photoList = new ArrayList<>();
        for (int i = 0; i < this.photoList.size(); i++) {
            PhotoInfoEntity photoEntity = this.photoList.get(i);
            if (photoEntity.getId() == 0 && StringUtils.isEmpty(photoEntity.getKey()) && !CONST_ADD.equals(photoEntity.getUrl())) {
                photoList.add(photoEntity.getLoaclUrl());
            }
        }
        // When nothing needs uploading, the data is submitted at once. Otherwise polling starts
        // right after the service is started.
        if (photoList.size() > 0) {
            Intent intent = new Intent(mContext, UpLoadService.class);
            intent.putExtra("type", 5);
            intent.putExtra("PUBLISHPICORVIDEOLIST", photoList);
            startService(intent);
            checkPhotosAndSubmit();
        } else {
            submitEditInfo();
        }
    }


    private void loadUserInfo() {
        // Fetches the profile for the current uid. A failed call leaves only the add tile. A ret
        // other than 0 shows the failure panel with a retry that calls this method again.
        UserService followApi = ApiClient.getInstance().create(UserService.class);
        followApi.userJiaoyouInfo(UserManager.getInstance().getUid()).enqueue(new QfCallback<BaseEntity<MakeFriendsData>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<MakeFriendsData>> call, Throwable t, int errorNo) {
                photoList.clear();
                PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                photoInfoEntity.setUrl(CONST_ADD);
                photoList.add(0, photoInfoEntity);
                ll_set_header.setVisibility(View.GONE);
                photosAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuc(BaseEntity<MakeFriendsData> entity) {
                // Everything below runs inside a try, so any exception stops the rest of the field
                // filling and skips the snapshot, but leaves the screen open.
                mLoadingView.dismissLoadingView();

                try {
                    if (entity.getRet() == 0) {
                        photoList.clear();
                        makeFriendsData = entity.getData();
                        nicknameRecommendList = makeFriendsData.getNickname_recommend();
                        userInfoStatus = makeFriendsData.getList_visible();
                        if (makeFriendsData.getIs_meet_vip() == 1) {
                            maxPhotoCount = 24;
                        } else {
                            maxPhotoCount = 12;
                        }
                        // The label is capped at "100%", but animateProgress receives the raw
                        // percent.
                        if (makeFriendsData.getProfile_percent() != null) {
                            int percentInt = makeFriendsData.getProfile_percent().getPercent_int();
                            if (percentInt < 100) {
                                tv_value_profile_percent.setText(percentInt + "%");
                            } else {
                                tv_value_profile_percent.setText("100%");
                            }
                            animateProgress(percentInt);
                        } else {
                            tv_value_profile_percent.setText("0%");
                        }
                        // The dating market decides the name and avatar source: the meet nickname
                        // and meet avatar when it is on, the account avatar and username when it
                        // is off. The header row is offered only when it is off.
                        if (makeFriendsData.getOpen_meet_app() == 1) {
                            if (!TextUtils.isEmpty(makeFriendsData.getNickname())) {
                                tv_name.setText(makeFriendsData.getNickname());
                            }
                            if (!TextUtils.isEmpty(makeFriendsData.getMeet_avatar())) {
                                AvatarLoader.INSTANCE.load(img_head, makeFriendsData.getMeet_avatar());
                            }

                            ll_set_header.setVisibility(View.GONE);
                        } else {
                            if (!StringUtils.isEmpty(userData.getAvatar())) {
                                AvatarLoader.INSTANCE.load(img_head, "" + userData.getAvatar());
                            }
                            tv_name.setText(userData.getUsername());
                        }
                        List<PhotoInfoEntity> photos = makeFriendsData.getPhotos();
                        if (photos != null && photos.size() > 0) {
                            newPhotoList = photos;
                            photoList.addAll(photos);
                            if (makeFriendsData.getOpen_meet_app() == 0) {
                                ll_set_header.setVisibility(View.VISIBLE);
                            }
                            // For each server photo, this loop builds meetPhotos, formats its
                            // urls, marks it as a server photo (type 1), numbers sort 1..n and
                            // appends it to currentInfo. The add tile is not in the list yet, so
                            // the numbers start at 1.
                            meetPhotos.clear();
                            for (int i = 0; i < photoList.size(); i++) {
                                PhotoInfoEntity photoInfoEntity = photoList.get(i);
                                int status = photoInfoEntity.getStatus();
                                if (status != 0 && status != 2 && StringUtils.isEmpty(photoInfoEntity.getVideo_url()) && !photoInfoEntity.isLocalVideo()) { // 有视频不能作为头像
                                    meetPhotos.add(photoInfoEntity);
                                }
                                if (!StringUtils2.Companion.isEmpty(photoInfoEntity.getUrl())) {
                                    photoInfoEntity.setUrl(ImageUrlUtil.formatUrl(photoInfoEntity.getUrl()));
                                }
                                if (!StringUtils2.Companion.isEmpty(photoInfoEntity.getBig_url())) {
                                    photoInfoEntity.setBig_url(ImageUrlUtil.formatUrl(photoInfoEntity.getBig_url()));
                                }
                                photoInfoEntity.setType(1);
                                photoInfoEntity.setSort(i + 1);
                                currentInfo.getPhotos().add(photoInfoEntity);
                            }
                            // With 24 photos no add tile is inserted, so index 0 is a real photo.
                            // Code that reads index 0 checks its url before treating it as the
                            // tile.
                            if (photos.size() < 24) {
                                PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                                photoInfoEntity.setUrl(CONST_ADD);
                                photoList.add(0, photoInfoEntity);
                            }
                            photosAdapter.notifyDataSetChanged();
                        } else {
                            PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                            photoInfoEntity.setUrl(CONST_ADD);
                            photoList.add(0, photoInfoEntity);
                            ll_set_header.setVisibility(View.GONE);
                            photosAdapter.notifyDataSetChanged();
                        }
                        // Values other than 0 and 1 leave the flag and check mark as they were,
                        // though currentInfo still takes the raw value.
                        if (makeFriendsData.getSync_avatar() == 0) {//不同步头像
                            syncAvatarFlag = 0;
                            iv_sync_select.setVisibility(View.GONE);
                            tv_check_text.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                        } else if (makeFriendsData.getSync_avatar() == 1) {//同步头像
                            syncAvatarFlag = 1;
                            iv_sync_select.setVisibility(View.VISIBLE);
                            tv_check_text.setTextColor(getResources().getColor(R.color.color_ff889b));
                        }
                        currentInfo.setSync_avatar(makeFriendsData.getSync_avatar());
                        MakeFriendsData.UserInfo info = makeFriendsData.getList();
                        // Status 2 and status 0 each show the status icon with a different image.
                        // Other values hide it. The declaration status below follows the same
                        // scheme.
                        if (makeFriendsData.getAudio() != null) {
                            currentInfo.setAudio(makeFriendsData.getAudio());
                            int videoStatus = makeFriendsData.getAudio().getStatus();
                            if (videoStatus == 2) {
                                iv_video_status.setVisibility(View.VISIBLE);
                                iv_video_status.setBackgroundResource(R.mipmap.icon_video_no_pass);
                            } else if (videoStatus == 0) {
                                iv_video_status.setVisibility(View.VISIBLE);
                                iv_video_status.setBackgroundResource(R.mipmap.icon_video_reviewe);
                            } else {
                                iv_video_status.setVisibility(View.GONE);
                            }
                        }
                        currentInfo.setDeclaration(makeFriendsData.getDeclaration());
                        tv_description_content.setText(makeFriendsData.getDeclaration());
                        if (makeFriendsData.getDeclaration_status() == 2) {
                            iv_dec_status.setVisibility(View.VISIBLE);
                            iv_dec_status.setBackgroundResource(R.mipmap.icon_video_no_pass);
                        } else if (makeFriendsData.getDeclaration_status() == 0) {
                            iv_dec_status.setVisibility(View.VISIBLE);
                            iv_dec_status.setBackgroundResource(R.mipmap.icon_video_reviewe);
                        } else {
                            iv_dec_status.setVisibility(View.GONE);
                        }
                        // optionsMap has to be filled before the label-to-value lookups below,
                        // which all read from it.
                        for (MakeFriendsData.ListOptionsEntity options : makeFriendsData.getList_options()) {
                            optionsMap.put(options.getName(), options.getOptions());
                        }
                        // The gender label comes from the dating profile, or the account gender
                        // when that is empty. It is then matched by display name to an option
                        // value. With no match the label is blanked and gender is -1, which
                        // saveInfo rejects.
                        if (StringUtils.isEmpty(info.getGender())) {
                            tv_gender.setText(userData.getGender());//性别
                        } else {
                            tv_gender.setText(info.getGender());//性别
                        }
                        boolean findGender = false;
                        for (MakeFriendsData.OptionsEntity entity1 : optionsMap.get("gender")) {
                            if (tv_gender.getText().equals(entity1.getName())) {
                                currentInfo.setGender(Integer.valueOf(entity1.getVal()));
                                findGender = true;
                            }
                        }
                        if (!findGender) {//找不到性别则改为空
                            currentInfo.setGender(-1);
                            tv_gender.setText("");
                        }
                        // An empty birthday shows the "请选择" placeholder and leaves currentInfo's
                        // birthday at its default, which saveInfo reports as missing.
                        if (StringUtils.isEmpty(info.getBirthday())) {
                            tv_birthday.setText("请选择");//生日
                            tv_constellation.setText("");
                        } else {
                            tv_birthday.setText(info.getBirthday());//生日
                            tv_constellation.setText(DateUtils.getConstellation(info.getBirthday()));
                            currentInfo.setBirthday(Double.valueOf(DateUtils.toTimestamp(info.getBirthday())));
                        }
                        if (StringUtils.isEmpty(info.getHabitation())) {
                            tv_settlements.setText("请选择");//常住居住地
                        } else {
                            tv_settlements.setText(info.getHabitation());//常住居住地
                            currentInfo.setHabitation(info.getHabitation());
                        }
                        if (StringUtils.isEmpty(info.getHeight())) {
                            tv_stature.setText("请选择");//身高
                        } else {
                            // The server sends heights as labels such as "150CM以下" or "190CM以上".
                            // The suffix is removed to get the number, so those give 150 and 190.
                            tv_stature.setText(info.getHeight());//身高
                            String heightInfo = info.getHeight();
                            if (!StringUtils.isEmpty(heightInfo)) {
                                if (heightInfo.contains("以下")) {
                                    heightInfo = heightInfo.replace("CM以下", "");
                                } else if (heightInfo.contains("以上")) {
                                    heightInfo = heightInfo.replace("CM以上", "");
                                } else {
                                    heightInfo = heightInfo.replace("CM", "");
                                }
                                currentInfo.setHeight(Integer.valueOf(heightInfo));
                            }
                        }
                        if (StringUtils.isEmpty(info.getWeight())) {
                            tv_weight.setText("请选择");//体重
                        } else {
                            // Weight labels use "KG" with the same two suffixes and are parsed the
                            // same way.
                            tv_weight.setText(info.getWeight());
                            String weightInfo = info.getWeight();
                            if (!StringUtils.isEmpty(weightInfo)) {
                                if (weightInfo.contains("以下")) {
                                    weightInfo = weightInfo.replace("KG以下", "");
                                } else if (weightInfo.contains("以上")) {
                                    weightInfo = weightInfo.replace("KG以上", "");
                                } else {
                                    weightInfo = weightInfo.replace("KG", "");
                                }
                                currentInfo.setWeight(Integer.valueOf(weightInfo));
                            }
                        }
                        if (StringUtils.isEmpty(info.getEducation())) {
                            tv_education.setText("请选择");//教育
                        } else {
                            // For option fields the label is shown as sent, and the value is found
                            // by matching its display name. An unmatched name leaves currentInfo's
                            // default, so the label and the stored value can differ.
                            tv_education.setText(info.getEducation());//教育
                            String educationInfo = info.getEducation();
                            for (MakeFriendsData.OptionsEntity entity1 : optionsMap.get("education")) {
                                if (educationInfo.equals(entity1.getName())) {
                                    currentInfo.setEducation(Integer.valueOf(entity1.getVal()));
                                }
                            }
                        }
                        if (StringUtils.isEmpty(info.getJob())) {
                            tv_profession.setText("请选择");//职业
                        } else {
                            tv_profession.setText(info.getJob());//职业
                            String jobInfo = info.getJob();
                            for (MakeFriendsData.OptionsEntity entity1 : optionsMap.get("job")) {
                                if (jobInfo.equals(entity1.getName())) {
                                    currentInfo.setJob(Integer.valueOf(entity1.getVal()));
                                }
                            }
                        }
                        if (StringUtils.isEmpty(info.getIncome())) {
                            tv_income.setText("请选择");//月收入
                        } else {
                            tv_income.setText(info.getIncome());//月收入
                            String incomeInfo = info.getIncome();
                            for (MakeFriendsData.OptionsEntity entity1 : optionsMap.get("income")) {
                                if (incomeInfo.equals(entity1.getName())) {
                                    currentInfo.setIncome(Integer.valueOf(entity1.getVal()));
                                }
                            }
                        }
                        if (StringUtils.isEmpty(info.getHouse())) {
                            tv_addr.setText("请选择");//住房
                        } else {
                            tv_addr.setText(info.getHouse());//住房
                            String houseInfo = info.getHouse();
                            for (MakeFriendsData.OptionsEntity entity1 : optionsMap.get("house")) {
                                if (houseInfo.equals(entity1.getName())) {
                                    currentInfo.setHouse(Integer.valueOf(entity1.getVal()));
                                }
                            }
                        }
                        if (StringUtils.isEmpty(info.getCar())) {
                            tv_car.setText("请选择");//车辆
                        } else {
                            tv_car.setText(info.getCar());//车辆
                            String carInfo = info.getCar();
                            for (MakeFriendsData.OptionsEntity entity1 : optionsMap.get("car")) {
                                if (carInfo.equals(entity1.getName())) {
                                    currentInfo.setCar(Integer.valueOf(entity1.getVal()));
                                }
                            }
                        }

                        if (StringUtils.isEmpty(info.getMarital_status())) {
                            tv_feeling.setText("请选择");//情感
                        } else {
                            tv_feeling.setText(info.getMarital_status());//情感
                            String feelingInfo = info.getMarital_status();
                            for (MakeFriendsData.OptionsEntity entity1 : optionsMap.get("marital_status")) {
                                if (feelingInfo.equals(entity1.getName())) {
                                    currentInfo.setMarital_status(Integer.valueOf(entity1.getVal()));
                                }
                            }
                        }
                        if (StringUtils.isEmpty(info.getWant_gender())) {
                            tv_hope.setText("请选择");//想要认识
                        } else {
                            tv_hope.setText(info.getWant_gender());//想要认识
                            String hopeInfo = info.getWant_gender();
                            for (MakeFriendsData.OptionsEntity entity1 : optionsMap.get("want_gender")) {
                                if (hopeInfo.equals(entity1.getName())) {
                                    currentInfo.setWant_gender(Integer.valueOf(entity1.getVal()));
                                }
                            }
                        }
                        //添加个人标签
                        if (makeFriendsData.getTags() != null && makeFriendsData.getTags().size() > 0) {
                            lab_tags.setVisibility(View.VISIBLE);
                            for (int i = 0; i < makeFriendsData.getTags().size(); i++) {
                                TagsData tags = makeFriendsData.getTags().get(i);
                                tags.setTextColor(TAG_TEXT_COLORS[i % 4]);
                                tags.setBackground(TAG_BACKGROUNDS[i % 4]);
                            }
                            if (makeFriendsData.getTags().size() >= 10) {
                                tagsAdapter.setData(makeFriendsData.getTags().subList(0, 10));
                                tv_label.setVisibility(View.GONE);
                            } else {
                                tv_label.setVisibility(View.VISIBLE);
                                tagsAdapter.setData(makeFriendsData.getTags());
                            }
                            //保存标签的数据
                            if (MyApplication.mTags.size() == 0) {
                                MyApplication.mTags.addAll(makeFriendsData.getTags());
                            }
                            currentInfo.setTags(makeFriendsData.getTags());
                        } else {
                            lab_tags.setVisibility(View.GONE);
                        }

                        // Partner age, height and income follow the same pattern: the label is
                        // shown as sent and the value comes from matching a name in optionsMap.
                        String farGender = info.getWant_age();
                        if (StringUtils.isEmpty(farGender)) {
                            tv_fage.setText("请选择");//期望年龄
                        } else {
                            tv_fage.setText(farGender);//期望年龄
                            for (MakeFriendsData.OptionsEntity entity1 : optionsMap.get("want_age")) {
                                if (farGender.equals(entity1.getName())) {
                                    currentInfo.setWant_age(Integer.valueOf(entity1.getVal()));
                                }
                            }
                        }

                        if (StringUtils.isEmpty(info.getWant_height())) {
                            tv_fheight.setText("请选择");//期望身高
                        } else {
                            tv_fheight.setText(info.getWant_height());//期望身高
                            for (MakeFriendsData.OptionsEntity entity1 : optionsMap.get("want_height")) {
                                if (info.getWant_height().equals(entity1.getName())) {
                                    currentInfo.setWant_height(Integer.valueOf(entity1.getVal()));
                                }
                            }
                        }

                        String wantIncome = info.getWant_income();
                        if (StringUtils.isEmpty(wantIncome)) {
                            tv_fincome.setText("请选择");//期望月收入
                        } else {
                            tv_fincome.setText(wantIncome);//期望月收入
                            for (MakeFriendsData.OptionsEntity entity1 : optionsMap.get("want_income")) {
                                if (wantIncome.equals(entity1.getName())) {
                                    currentInfo.setWant_income(Integer.valueOf(entity1.getVal()));
                                }
                            }
                        }
                        // Setting the text also goes through the remark TextWatcher.
                        if (!StringUtils.isEmpty(info.getRemark())) {
                            tv_bakinfo.setText(info.getRemark());
                            currentInfo.setRemark(info.getRemark());
                        }
                        // The snapshot is taken only after every field is filled, so hasChanges
                        // reports no change right after loading. The visibility switches are
                        // applied last.
                        snapshotEditInfo();
                        updateStatusVisibility();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MakeFriendsData> entity, int errorNo) {
                mLoadingView.showFailed(entity.getRet());
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadUserInfo();
                    }
                });
            }
        });
    }

    /**
     * Each flag equal to 1 shows its row, and any other value hides it. When the server sends no
     * list_visible the rows keep their layout visibility.
     */
    private void updateStatusVisibility() {
        if (userInfoStatus != null) {
            if (userInfoStatus.getConstellation() == 1) {
                tv_constellation.setVisibility(View.VISIBLE);
            } else {
                tv_constellation.setVisibility(View.GONE);
            }
            if (userInfoStatus.getWeight() == 1) {
                rl_weight.setVisibility(View.VISIBLE);
            } else {
                rl_weight.setVisibility(View.GONE);
            }
            if (userInfoStatus.getEducation() == 1) {
                rl_education.setVisibility(View.VISIBLE);
            } else {
                rl_education.setVisibility(View.GONE);
            }
            if (userInfoStatus.getJob() == 1) {
                rl_profession.setVisibility(View.VISIBLE);
            } else {
                rl_profession.setVisibility(View.GONE);
            }
            if (userInfoStatus.getIncome() == 1) {
                rl_income.setVisibility(View.VISIBLE);
            } else {
                rl_income.setVisibility(View.GONE);
            }
            if (userInfoStatus.getHouse() == 1) {
                rl_addr.setVisibility(View.VISIBLE);
            } else {
                rl_addr.setVisibility(View.GONE);
            }
            if (userInfoStatus.getCar() == 1) {
                rl_car.setVisibility(View.VISIBLE);
            } else {
                rl_car.setVisibility(View.GONE);
            }
            if (userInfoStatus.getMarital_status() == 1) {
                rl_feeling.setVisibility(View.VISIBLE);
            } else {
                rl_feeling.setVisibility(View.GONE);
            }
        }
    }

    private void addLocalPhotos(List<String> images, boolean isLocalVideo) {
        // On the first add ever, a tip dialog appears, and its callback ticks the sync mark. The
        // stored flag keeps the tip from appearing again.
        int walkThrough = SpHelper.getInstance().getInt("first_enter_edit", 0);
        if (walkThrough == 0) {
            new PayTipDialog(EditPersonInfoActivity.this, 2, "", new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer integer) {
                    iv_sync_select.setVisibility(View.VISIBLE);
                    syncAvatarFlag = 1;
                    tv_check_text.setTextColor(getResources().getColor(R.color.color_507daf));
                    return null;
                }
            }).show();
            SpHelper.getInstance().putInt("first_enter_edit", 1);
        }

        try {
            // New entries are local (type 0) with id 0 and no key, which is what uploadPhotos
            // selects. Sort is the strip size before the append, so with the tile and two photos
            // the next entry gets 3. currentInfo is not updated here, but hasChanges also compares
            // against photoList's size.
            for (int i = 0; i < images.size(); i++) {
                PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                photoInfoEntity.setLoaclUrl(images.get(i));
                photoInfoEntity.setType(0);
                photoInfoEntity.setSort(photoList.size());
                photoInfoEntity.setLocalVideo(isLocalVideo);
                this.photoList.add(photoInfoEntity);
            }
            // The list change is announced through the handler, which caps the strip and refreshes
            // the adapter.
            handler.sendEmptyMessage(4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes one frame of a local video as JPEG, quality 80, under the edit_person_info folder
     * with a millisecond-stamped name. That file then goes through the same type 7 avatar upload.
     * If no file results, only a debug log is written and no upload starts.
     */
    private void extractVideoFrame(String path) {
        try {
            if (path.contains("file://")) {
                path = path.replace("file://", "");
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            File videoFile = new File(path);
            if (videoFile.exists()) {
                retriever.setDataSource(videoFile.getAbsolutePath());
                Bitmap bitmap = retriever.getFrameAtTime();
                if (bitmap != null) {
                    String outputPath = PathConfig.rootDir + "edit_person_info" + File.separator + System.currentTimeMillis() + "_crop.jpg";
                    // 将位图保存为文件
                    try {
                        FileOutputStream outputStream = new FileOutputStream(outputPath);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                        outputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 判断文件是否存在
                    File file = new File(outputPath);
                    if (file.exists()) {
                        Logger.debug("第一帧图片文件存在");
                        MyApplication.setSync_avatar_path(outputPath);
                        videoCoverPath = outputPath;
                        //上传头像
                        Intent intent = new Intent(mContext, UpLoadService.class);
                        intent.putExtra("type", 7);
                        intent.putExtra("from_type", "type_edit");
                        startService(intent);
                    } else {
                        Logger.debug("第一帧图片文件不存在");
                    }
                }
            } else {
                Logger.debug("视频文件不存在");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Produces "yyyy-MM-dd". openBirthdayPicker reads the same fixed positions from it as from
     * slash dates.
     */
    private static String formatDate(Date date) {
        String result = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            result = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Cuts an ISO-style time part, so "1995-07-09T00:00:00" becomes "1995-07-09". Strings without
     * "T" come back unchanged.
     */
    private static String trimTime(String date) {
        try {
            if (date.contains("T")) {
                return date.substring(0, date.indexOf("T"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * The type code is handed to the dialog and must match a case of onEvent(ListSelectEvent).
     */
    private void showListChoiceDialog(int arrayID, int type) {
        listChoiceDialog = new ListChoiceDialog(EditPersonInfoActivity.this, arrayID);
        listChoiceDialog.showWithSelection(type);
    }

    /**
     * A null or empty list shows no dialog. This happens for every option field before
     * loadUserInfo has filled optionsMap.
     */
    private void showOptionsDialog(List<MakeFriendsData.OptionsEntity> list, int type) {
        if (list == null || list.size() < 1) {
            return;
        }
        optionsDialog = new OptionsDialog(EditPersonInfoActivity.this, list);
        optionsDialog.show(type);
    }

    /**
     * Serializes work onto the main thread. Message 1 re-runs the upload check. Message 3 swaps a
     * video entry's local path for its compressed file. Message 4 follows added photos.
     * super.dispatchMessage runs first, and the switch then acts on the same message.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
            case 1:
                checkPhotosAndSubmit();
                break;
            case 3:
                String videoPath = msg.getData().getString("COMPRESS_VIDEO_PATH");
                String videoName = msg.getData().getString("COMPRESS_VIDEO_NAME");
                int videoIndex = -1;
                // A compressed video is matched by file name. The entry's name, with ".mp4"
                // replaced by videoSuffix, must equal the reported name. The entry then takes the
                // new path and the video's measured width and height.
                for (int i = 0; i < photoList.size(); i++) {
                    PhotoInfoEntity photo = photoList.get(i);
                    String photoUrl = photo.getUrl();
                    String photoPath = photo.getLoaclUrl();
                    if (photo.getType() == 0 && !CONST_ADD.equals(photoUrl)) {
                        String name = photoPath.substring(photoPath.lastIndexOf("/") + 1).replace(".mp4", videoSuffix);
                        if (name.equals(videoName)) {
                            photo.setLoaclUrl(videoPath);
                            Pair<Integer, Integer> pair = VideoUtils.getVideoSize(videoPath);
                            photo.setWidth(pair.first);
                            photo.setHeight(pair.second);
                            videoIndex = i;
                            break;
                        }
                    }
                }
                if (videoIndex != -1) {
                    photosAdapter.notifyItemChanged(videoIndex);
                }
                break;
            case 2:
                break;
            case 4:
                // The strip holds at most 24 entries plus the tile. With 25 entries, index 0 is
                // removed, which is the tile when it is in front, so a full strip shows no add
                // button.
                if (photoList.size() > 24) {
                    photoList.remove(0);
                }

                if (makeFriendsData.getOpen_meet_app() == 0) {
                    ll_set_header.setVisibility(View.VISIBLE);
                }
                photosAdapter.notifyDataSetChanged();
                break;
            default:
                break;
            }
        }
    };

    /**
     * Requires a login. The row stays disabled while the dialog is open, and showDatePicker's
     * dismiss listener re-enables it.
     */
    private void showBirthdayPicker() {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        rl_birthday.setClickable(false);
        openBirthdayPicker(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // The picked date is zero-padded to "yyyy/MM/dd", so year 1995, month index 6 and
                // day 9 give "1995/07/09". Age again counts calendar years only. Below 18 or above
                // 100, the cached account birthday is restored with a toast, and nothing changes
                // when the account has none.
                if (datePicker.isShown()) {
                    try {
                        String datestring = year + "/";
                        if (month + 1 < 10) {
                            datestring = datestring + "0" + (month + 1) + "/";
                        } else {
                            datestring = datestring + (month + 1) + "/";
                        }
                        if (dayOfMonth < 10) {
                            datestring = datestring + "0" + dayOfMonth;
                        } else {
                            datestring = datestring + dayOfMonth;
                        }
                        int age = DateUtils.getCurrentYear() - year;
                        if (age < 18) {
                            if (!StringUtils.isEmpty(userData.getBirthday())) {
                                tv_birthday.setText(userData.getBirthday());
                                tv_constellation.setText(DateUtils.getConstellation(userData.getBirthday()));
                                String birthday = userData.getBirthday().replace("-", "/");
                                currentInfo.setBirthday(Double.valueOf(DateUtils.toTimestamp(birthday)));
                                Toast.makeText(mContext, R.string.age_message_18, Toast.LENGTH_LONG).show();
                            }
                        } else if (age > 100) {
                            if (!StringUtils.isEmpty(userData.getBirthday())) {
                                tv_birthday.setText(userData.getBirthday());
                                tv_constellation.setText(DateUtils.getConstellation(userData.getBirthday()));
                                String birthday = userData.getBirthday().replace("-", "/");
                                currentInfo.setBirthday(Double.valueOf(DateUtils.toTimestamp(birthday)));
                                Toast.makeText(mContext, R.string.age_message_100, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            tv_birthday.setText(datestring);
                            tv_constellation.setText(DateUtils.getConstellation(datestring));
                            currentInfo.setBirthday(Double.valueOf(DateUtils.toTimestamp(datestring)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Writes the whole strip, add tile included, under the key "items". The cast works because
     * photoList is created as an ArrayList in initView.
     */
    @Override
    public void onFinishDrag() {
        // 保存最终结果
        LocalStore.with(EditPersonInfoActivity.this).putList("items", (ArrayList<PhotoInfoEntity>) photoList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in init so bus events stop reaching a destroyed screen.
        MyApplication.getBus().unregister(EditPersonInfoActivity.this);
    }

    /**
     * Handles only uploads started with from_type "type_edit". A successful file upload is then
     * set as the user's avatar, and success continues the save chain by calling uploadPhotos. A
     * failed file upload or avatar call closes the dialog with a toast.
     */
    public void onEvent(UploadEvent event) {
        if ("type_edit".equals(event.getFromType())) {
            if (event.isSuccess()) {
                avatarUploader.uploadAvatar("" + UserManager.getInstance().getUid(), event.getPath(), new QfCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(retrofit2.Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> call, Throwable t, int errorNo) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(EditPersonInfoActivity.this, "上传头像失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> entity, int errorNo) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> entity) {
                        if (entity.getRet() == 0) {
                            if (entity.getData() != null) {
                                // A new avatar resets the app config and clears the web cookie.
                                // The image, the login cache and the avatar-uploaded event are
                                // then updated before any photos upload.
                                AppConfig.getInstance().reset();
                                SystemCookieUtil.removeCookie();
                                Uri uri = Uri.parse(entity.getData().getAvatar());
                                AvatarLoader.INSTANCE.loadUri(img_head, uri, R.mipmap.ic_default_icon);
                                LoginManager.updateAvatar(entity.getData().getIs_avatar_verify(), entity.getData().getAvatar());
                                Logger.log("UploadUserAvatarEvent", "faceUrl===>" + entity.getData().getAvatar());
                                Toast.makeText(EditPersonInfoActivity.this, "上传头像成功", Toast.LENGTH_SHORT).show();
                                // 删除本地生成的视频封面
                                if (!StringUtils.isEmpty(videoCoverPath)) {
                                    File file = new File(videoCoverPath);
                                    if (file.exists()) {
                                        file.delete();
                                        Logger.debug("删除本地视频封面成功");
                                    }
                                }
                                MyApplication.getBus().post(new AvatarUploadedEvent());
                                uploadPhotos();
                            } else {
                                Toast.makeText(EditPersonInfoActivity.this, entity.getText(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            } else {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(this, "上传头像失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void onEvent(UpdateUserInfoEvent event) {
        // Another screen updated the cached user, so the birthday and constellation are reread.
        loadLocalUserData();
    }

    private void submitEditInfo() {
        // Null declarations become "" in both objects so equals() can compare them. Audio counts
        // as changed when it appears, disappears or its url differs. meet_avatar counts as changed
        // only when the current value is non-null and differs.
        if (StringUtils.isEmpty(originalInfo.getDeclaration()))
            originalInfo.setDeclaration("");
        if (StringUtils.isEmpty(currentInfo.getDeclaration()))
            currentInfo.setDeclaration("");
        boolean isDeclarationChanged = !originalInfo.getDeclaration().equals(currentInfo.getDeclaration());
        boolean isAudioRecordChanged;
        if (originalInfo.getAudio() == null) {
            isAudioRecordChanged = !(currentInfo.getAudio() == null);
        } else {
            if (currentInfo.getAudio() == null) {
                isAudioRecordChanged = true;
            } else {
                isAudioRecordChanged = !originalInfo.getAudio().getUrl().equals(currentInfo.getAudio().getUrl());
            }
        }
        boolean isMeetHeaderChanged;
        if (originalInfo.getMeet_avatar() == null) {
            isMeetHeaderChanged = currentInfo.getMeet_avatar() != null;
        } else {
            isMeetHeaderChanged = currentInfo.getMeet_avatar() != null && !originalInfo.getMeet_avatar().equals(currentInfo.getMeet_avatar());
        }
        photoUploader.editInfo(isMeetHeaderChanged, isDeclarationChanged, isAudioRecordChanged, currentInfo, new QfCallback<BaseEntity<PhotoBackEntity.DataEntity>>() {

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<PhotoBackEntity.DataEntity>> call, Throwable t, int errorNo) {
                if (progressDialog != null)
                    progressDialog.dismiss();
            }

            @Override
            public void onSuc(BaseEntity<PhotoBackEntity.DataEntity> result) {
                // On ret 0 the local gender and birthday are updated and saved, and listeners are
                // told through three bus events. New photos (id 0) count only when the dating
                // market is off, and only then is the share prompt shown.
                if (result.getRet() == 0) {
                    UserManager.getInstance().setGender(currentInfo.getGender());
                    MyApplication.getBus().post(new UserChangedEvent());
                    UserManager.getInstance().setBirthday(tv_birthday.getText().toString());
                    UserDataUtils.getInstance().saveUserDataEntity(UserManager.getInstance().getUserDataEntity());
                    MyApplication.getBus().post(new DataRefreshEvent());
                    MyApplication.getBus().post(new ProfileRefreshEvent());
                    boolean isNewPhotoUploaded = false;
                    if (makeFriendsData.getOpen_meet_app() == 0) {
                        for (int i = 0; i < currentInfo.getPhotos().size(); i++) {
                            if (currentInfo.getPhotos().get(i).getId() == 0) {//包括新上传的未审核的
                                isNewPhotoUploaded = true;
                                break;
                            }
                        }
                    }
                    publishFileList.clear();

                    // The last local .mp4 in the strip decides the share type. When one exists,
                    // the share carries one video built from the last server entry with a video
                    // url. Otherwise it carries up to nine images.
                    for (int i = photoList.size() - 1; i >= 0; i--) {
                        PhotoInfoEntity info = photoList.get(i);
                        if (!StringUtils.isEmpty(info.getLoaclUrl()) && info.getLoaclUrl().endsWith(".mp4")) {
                            if (info.getLoaclUrl().startsWith("file://"))
                                videoPath = info.getLoaclUrl().replace("file://", "");
                            else
                                videoPath = info.getLoaclUrl();
                            break;
                        }
                    }
                    if (!StringUtils.isEmpty(videoPath)) {
                        for (int i = result.getData().getAll_photos().size() - 1; i >= 0; i--) {
                            PhotoBackData data = result.getData().getAll_photos().get(i);
                            if (!StringUtils.isEmpty(data.getVideo_url())) {
                                videoData = data;
                                break;
                            }
                        }
                        FileEntity file = new FileEntity();
                        file.setPath(videoData.getVideo_url());
                        file.setCoverImage(videoData.getBig_url());
                        file.setType(2);
                        file.setWidth(videoData.getWidth());
                        file.setHeight(videoData.getHeight());
                        file.setUploadState(2);
                        FileResponse response = new FileResponse();
                        response.name = videoData.getKey();
                        response.w = videoData.getWidth();
                        response.h = videoData.getHeight();
                        file.setFileResponse(response);
                        FileResponse response1 = new FileResponse();
                        response1.name = videoData.getUrl();
                        response1.w = videoData.getWidth();
                        response1.h = videoData.getHeight();
                        file.setCoverImageResponse(response1);
                        publishFileList.add(file);
                    } else {// 图片
                        for (PhotoBackData data : result.getData().getAll_photos()) {
                            if (publishFileList.size() < 9) {
                                String big_url = data.getBig_url();
                                // Size is appended as path segments: "p.jpg" at 800x600 becomes
                                // "p.jpg?width/800/height/600", and a url already holding "?" gets
                                // "/width/800/height/600".
                                if (big_url.contains("?")) {
                                    big_url = big_url + "/width/" + data.getWidth() + "/height/" + data.getHeight();
                                } else {
                                    big_url = big_url + "?width/" + data.getWidth() + "/height/" + data.getHeight();
                                }
                                FileEntity file = new FileEntity();
                                file.setPath(big_url);
                                file.setType(0);
                                file.setWidth(data.getWidth());
                                file.setHeight(data.getHeight());
                                FileResponse response = new FileResponse();
                                response.name = data.getKey();
                                response.w = data.getWidth();
                                response.h = data.getHeight();
                                file.setFileResponse(response);
                                file.setUploadState(2);
                                publishFileList.add(file);
                            }
                        }
                    }
                    if (needRefreshPaiFriend) {
                        MyApplication.getBus().post(new PaiFriendRefreshEvent());
                        needRefreshPaiFriend = false;
                    }
                    Logger.info("edit flag:" + isNewPhotoUploaded);
                    if (isNewPhotoUploaded) {
                        final ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
                        // The left button shares and the right one only closes. Sharing first
                        // checks the login and the face-auth limit, either of which cancels it.
                        // The video branch passes extras and the image branch passes the same data
                        // in a Bundle.
                        confirmDialog.showInfo("提示", "资料更新成功，是否分享动态到" + ConfigHelper.getPaiName(mContext) + "？", "分享", "取消");
                        confirmDialog.setCanceledOnTouchOutside(false);
                        confirmDialog.getRightButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                confirmDialog.dismiss();
                                CacheUtil.deleteDir(AppConstants.CACHE_TAG);
                                if (enterType == 1) {//交友
                                    finish();
                                } else if (enterType == 2) {
                                    finish();
                                } else if (enterType == 3) {
                                    finish();
                                }
                            }
                        });
                        confirmDialog.getLeftButton().setOnClickListener(new View.OnClickListener() { //分享
                            @Override
                            public void onClick(View view) {
                                confirmDialog.dismiss();
                                if (!LoginChecker.check(mContext, 2))
                                    return;
                                if (FaceAuthLimitUtil.INSTANCE.isLimited(2)) return;
                                if (!StringUtils.isEmpty(videoPath)) {
                                    Intent intent = new Intent(mContext, PaiPublishActivity.class);
                                    intent.putExtra("share_text", result.getData().getShare_txt());
                                    intent.putExtra("share_from", true);
                                    intent.putExtra("BEFORESELECTLIST", (Serializable) publishFileList);
                                    intent.putExtra("need_start_photo_select_activity", false);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, PaiPublishActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("BEFORESELECTLIST", (Serializable) publishFileList);
                                    bundle.putString("share_text", result.getData().getShare_txt());
                                    bundle.putBoolean("share_from", true);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                                finish();
                            }
                        });
                    } else {
                        // Without new photos the screen closes only for enterType 1, 2 or 3. With
                        // 0 it stays open.
                        if (enterType == 1) {
                            finish();
                        } else if (enterType == 3) {
                            finish();
                        } else if (enterType == 2) {
                            finish();
                        }
                    }
                    AppConfig.getInstance().reset();
                    SystemCookieUtil.removeCookie();
                    // Clears the submitted photos after a successful save.
                    currentInfo.getPhotos().clear();

                }
                progressDialog.dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity<PhotoBackEntity.DataEntity> result, int errorNo) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 保存修改前的用户资料到originalInfo中
     */

    private void snapshotEditInfo() {
        // Makes a copy of each photo, so later edits to currentInfo's entries do not change the
        // snapshot. Audio is copied only when the server reply includes it.
        List<PhotoInfoEntity> originalPhotos = new ArrayList<PhotoInfoEntity>();
        // Only id, mask status, type, size, urls and sort are copied for each photo. hasChanges
        // compares photos by count and id alone.
        for (int i = 0; i < currentInfo.getPhotos().size(); i++) {
            PhotoInfoEntity e = new PhotoInfoEntity();
            PhotoInfoEntity entity = currentInfo.getPhotos().get(i);
            e.setId(entity.getId());
            e.setMaskStatus(entity.getMaskStatus());
            e.setType(entity.getType());
            e.setWidth(entity.getWidth());
            e.setBig_url(entity.getBig_url());
            e.setUrl(entity.getUrl());
            e.setHeight(entity.getHeight());
            e.setSort(entity.getSort());
            originalPhotos.add(e);
        }
        // Called once per load, after loadUserInfo has filled currentInfo. Later edits to
        // currentInfo do not move this baseline except through event type 18, which writes the
        // birthday here.
        originalInfo.setPhotos(originalPhotos);
        AudioInfoEntity audioInfoEntity = null;
        if (currentInfo.getAudio() != null) {
            audioInfoEntity = new AudioInfoEntity();
            audioInfoEntity.setAttach_time(currentInfo.getAudio().getAttach_time());
            audioInfoEntity.setUrl(currentInfo.getAudio().getUrl());
            audioInfoEntity.setTxt(currentInfo.getAudio().getTxt());
        }
        originalInfo.setAudio(audioInfoEntity);
        originalInfo.setJob(currentInfo.getJob());
        originalInfo.setBirthday(currentInfo.getBirthday());
        originalInfo.setCar(currentInfo.getCar());
        originalInfo.setDeclaration(currentInfo.getDeclaration());
        originalInfo.setEducation(currentInfo.getEducation());
        originalInfo.setHeight(currentInfo.getHeight());
        originalInfo.setHouse(currentInfo.getHouse());
        originalInfo.setIncome(currentInfo.getIncome());
        originalInfo.setMarital_status(currentInfo.getMarital_status());
        originalInfo.setSync_avatar(currentInfo.getSync_avatar());
        originalInfo.setPrivacy_status(currentInfo.getPrivacy_status());
        originalInfo.setWeight(currentInfo.getWeight());

        originalInfo.setTags(currentInfo.getTags());
        originalInfo.setGender(currentInfo.getGender());
        originalInfo.setBasicModify(currentInfo.isBasicModify());
        originalInfo.setNickname(currentInfo.getNickname());
        originalInfo.setMeet_avatar(currentInfo.getMeet_avatar());
        originalInfo.setHabitation(currentInfo.getHabitation());
        originalInfo.setWant_age(currentInfo.getWant_age());
        originalInfo.setWant_height(currentInfo.getWant_height());
        originalInfo.setWant_income(currentInfo.getWant_income());
        originalInfo.setRemark(currentInfo.getRemark());
    }

    /**
     * 判断用户资料是否被修改
     */
    private boolean hasChanges() {
        // Photos count as changed when the baseline count differs from currentInfo's count or from
        // the strip count without the add tile, or when ids differ at the same position. A new
        // local pick grows only the strip, so it is still detected. photoList must not be empty
        // here.
        boolean hasChanges = false;
        List<PhotoInfoEntity> originalPhotos = originalInfo.getPhotos();
        List<PhotoInfoEntity> currentPhotos = currentInfo.getPhotos();
        int currentPhotosSize = "ADD".equals(photoList.get(0).getUrl()) ? photoList.size() - 1 : photoList.size();

        if (originalPhotos.size() != currentPhotos.size() || originalPhotos.size() != currentPhotosSize)
            hasChanges = true;
        else {
            for (int i = 0; i < originalPhotos.size(); i++) {
                PhotoInfoEntity originPiEntity = originalPhotos.get(i);
                PhotoInfoEntity currentPiEntity = currentPhotos.get(i);
                if (originPiEntity.getId() != currentPiEntity.getId()) {
                    hasChanges = true;
                }
            }
        }
        // Null strings are set to "" on both objects before comparing, so this check also writes
        // to currentInfo and originalInfo.
        if (currentInfo.getDeclaration() == null)
            currentInfo.setDeclaration("");
        if (originalInfo.getDeclaration() == null)
            originalInfo.setDeclaration("");
        if (!currentInfo.getDeclaration().equals(originalInfo.getDeclaration())) {
            hasChanges = true;
        }
        // The birthday label is turned into a timestamp. An empty result becomes 0, so the "请选择"
        // placeholder reads as 0 against a loaded birthday.
        if (!StringUtils.isEmpty(tv_birthday.getText().toString())) {
            String birthday = DateUtils.toTimestamp(tv_birthday.getText().toString());
            if (StringUtils.isEmpty(birthday)) {
                birthday = "0";
            }
            if (originalInfo.getBirthday() != Double.valueOf(birthday)) {
                hasChanges = true;
            }
        }

        // Audio or meet_avatar that becomes null after having a value does not count as a change
        // here. Only a new value, or a different non-null value, counts.
        if (originalInfo.getAudio() != null) {
            String audio_url = originalInfo.getAudio().getUrl();
            if (currentInfo.getAudio() != null && !audio_url.equals(currentInfo.getAudio().getUrl())) {
                hasChanges = true;
            }
        } else if (currentInfo.getAudio() != null) {
            hasChanges = true;
        }
        if (originalInfo.getMeet_avatar() != null) {
            String oldMeetHeader = originalInfo.getMeet_avatar();
            if (currentInfo.getMeet_avatar() != null && !oldMeetHeader.equals(currentInfo.getMeet_avatar())) {
                hasChanges = true;
            }
        } else if (currentInfo.getMeet_avatar() != null) {
            hasChanges = true;
        }
        if (currentInfo.getNickname() == null)
            currentInfo.setNickname("");
        if (originalInfo.getNickname() == null)
            originalInfo.setNickname("");
        if (!currentInfo.getNickname().equals(originalInfo.getNickname())) {
            hasChanges = true;
        }
        if (currentInfo.getGender() != (originalInfo.getGender())) {
            hasChanges = true;
        }

        if (currentInfo.getHabitation() == null)
            currentInfo.setHabitation("");
        if (originalInfo.getHabitation() == null)
            originalInfo.setHabitation("");
        if (!currentInfo.getHabitation().equals(originalInfo.getHabitation())) {
            hasChanges = true;
        }
        if (currentInfo.getHeight() != originalInfo.getHeight()) {
            hasChanges = true;
        }
        if (currentInfo.getWeight() != originalInfo.getWeight()) {
            hasChanges = true;
        }
        if (currentInfo.getEducation() != originalInfo.getEducation()) {
            hasChanges = true;
        }
        if (currentInfo.getJob() != originalInfo.getJob()) {
            hasChanges = true;
        }

        if (currentInfo.getIncome() != originalInfo.getIncome()) {
            hasChanges = true;
        }
        if (currentInfo.getHouse() != originalInfo.getHouse()) {
            hasChanges = true;
        }
        if (currentInfo.getCar() != originalInfo.getCar()) {
            hasChanges = true;
        }
        if (currentInfo.getMarital_status() != originalInfo.getMarital_status()) {
            hasChanges = true;
        }
        if (currentInfo.getPrivacy_status() != originalInfo.getPrivacy_status()) {
            hasChanges = true;
        }

        // A basic-info edit made elsewhere marks the profile as changed whatever the other fields
        // show.
        if (currentInfo.isBasicModify()) { //如果基础资料有改变
            hasChanges = true;
        }

        if (currentInfo.getWant_age() != originalInfo.getWant_age()) {
            hasChanges = true;
        }
        if (currentInfo.getWant_height() != originalInfo.getWant_height()) {
            hasChanges = true;
        }
        if (currentInfo.getWant_income() != originalInfo.getWant_income()) {
            hasChanges = true;
        }
        if (currentInfo.getRemark() == null)
            currentInfo.setRemark("");
        if (originalInfo.getRemark() == null)
            originalInfo.setRemark("");
        if (!currentInfo.getRemark().equals(originalInfo.getRemark())) {
            hasChanges = true;
        }
        return hasChanges;
    }

}
