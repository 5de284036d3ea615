/*
 * Collects a username and gender from someone arriving after a third-party login, registers them
 * through the login service, then moves on to avatar upload. initView fills the form from intent
 * extras. choseGender keeps the gender value, three selection flags and the icon and label styling
 * in step. updateNextButton makes the next button clickable only when a gender flag is set and the
 * name is not empty. Pressing next can require privacy consent when the service row is shown;
 * submitUserInfo then validates and calls registerThirdUser, which posts a form map and, on ret 0,
 * saves the account and opens RegistUploadAvatarActivity. The activity registers with BusRegistry
 * in onCreate and unregisters in onDestroy.
 */
package com.pelmevex.app70702.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.util.ActivityNavigator;
import com.pelmevex.app70702.util.BusRegistry;
import com.pelmevex.app70702.util.LoginManager;
import com.pelmevex.app70702.wedgit.ClearableEditText;
import com.pelmevex.app70702.wedgit.dialog.PrivacyConfirmDialog;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.UserDataSaver;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.StringUtils;

import util.DialogFactory;
import util.MessageDialog;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import api.ApiClient;
import device.BlackBoxHelper;
import event.LoginSuccessEvent;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.apiservice.LoginService;
import retrofit2.Call;
import user.UserManager;

/**
 * 第三方登录后填写用户名、性别并完成注册
 */
public class ThirdLoginFillUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {
    /**
     * Privacy tick image; its picture swaps between the selected and unselected drawables on each
     * tap, in step with privacyChecked.
     */
    @BindView(R.id.iv_privacy_userinfo)
    ImageView iv_isselect_privacy;
    @BindView(R.id.btn_next)
    VariableStateButton btn_next;
    /**
     * Spinner dialog built in initView and shown for the whole register request; onSuc, onOtherRet
     * and onFail each dismiss it.
     */
    public ProgressDialog progressDialog;
    /**
     * Name passed in by the previous screen. It prefills the field, is forwarded to the
     * bind-account screen and is sent as the nickname, even after the user edits the field.
     */
    public String thirdLoginUsername;
    //初始化化参数
    public boolean privacyChecked = false;
    /**
     * The value registerThirdUser sends; overwritten first by initView from the gender extra, then
     * by each choseGender call.
     */
    public int gender = 2;//取值0-保密  1-男 2-女


    @BindView(R.id.et_username)
    ClearableEditText mUsernameEditText;
    @BindView(R.id.v_username_divider)
    View v_username_divider;
    @BindView(R.id.icon_regist_male)
    ImageView icon_regist_male;
    @BindView(R.id.tv_male_label)
    TextView tv_male_label;
    @BindView(R.id.icon_regist_female)
    ImageView icon_regist_female;
    @BindView(R.id.tv_female_label)
    TextView tv_female_label;
    @BindView(R.id.icon_regist_baomi)
    ImageView icon_regist_baomi;
    @BindView(R.id.tv_baomi_label)
    TextView tv_baomi_label;
    /**
     * This link and the service row below are shown only when the intent has no phone extra.
     */
    @BindView(R.id.tv_bind_account)
    TextView tvBindAccount;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.tv_service)
    TextView tvService;

    /**
     * For 0, 1 or 2, choseGender sets exactly one of these flags to true; submitUserInfo and
     * updateNextButton read the flags rather than gender.
     */
    public boolean maleSelected = false;
    public boolean femaleSelected = false;
    public boolean secretSelected = false;

    /**
     * Layout and ButterKnife binding must come before initView, because initView calls methods on
     * the bound views, which would still be null before bind.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_user_info);
        ButterKnife.bind(this);
        setSlideBack();
        initView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy so the bus holds no reference after the screen is
        // gone.
        BusRegistry.getInstance().register(this);
    }

    private void initView() {
        // Prefilled before the text watcher is added in initListener, so this setText does not
        // trigger updateNextButton through the watcher.
        thirdLoginUsername = getIntent().getStringExtra("third_login_username");
        mUsernameEditText.setText(thirdLoginUsername);
        progressDialog = DialogFactory.createProgressDialog(this);
        //设置ProgressDialog 为旋转样式
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.registering));
        // Only the exact string that the gender comment labels as 1 gives 1; a missing, empty or
        // any other value gives 2, so this extra can never produce 0.
        String sex = getIntent().getStringExtra("third_login_gender");
        if (StringUtils.isEmpty(sex)) {
            gender = 2;
        } else {
            if (sex.equals("男")) {
                gender = 1;
            } else {
                gender = 2;
            }
        }
        // Applies the derived gender once. Its updateNextButton call sees the prefilled name, so
        // the button starts clickable when a name was passed in.
        choseGender(gender);
        // With no phone extra, the user is offered binding an existing account and the terms row.
        // With a phone, both are hidden and the next button skips the privacy check.
        if (StringUtils.isEmpty(getIntent().getStringExtra("phone"))) {
            tvBindAccount.setVisibility(View.VISIBLE);
            llService.setVisibility(View.VISIBLE);
        } else {
            tvBindAccount.setVisibility(View.GONE);
            llService.setVisibility(View.GONE);
        }
        // Listeners are attached last, after the prefilled values are in place.
        initListener();
    }

    /**
     * 设置控件点击监听
     */
    private void initListener() {
        mUsernameEditText.setOnFocusChangeListener(this);

        // Each icon and its label map to the same gender code, so either can be tapped: male 1,
        // female 2, and the third pair 0.
        icon_regist_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(1);
            }
        });
        icon_regist_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(2);
            }
        });
        tv_male_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(1);
            }
        });
        tv_female_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(2);
            }
        });

        // 保密
        icon_regist_baomi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(0);
            }
        });
        tv_baomi_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(0);
            }
        });

        // Re-evaluates the next button after every edit, so clearing the name makes it unclickable
        // again.
        mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateNextButton();
            }
        });
    }

    /**
     * 选择性别
     *
     * @param gender //取值0-保密 1-男 2-女
     */
    public void choseGender(int gender) {
        // Stored first so a later submit sends the newest choice. Example: choseGender(1) sets
        // maleSelected, gives the male icon its selected drawable and color_male_selected, sets
        // the other two icons to normal and their labels to color_gender_unselected, then rechecks
        // the button.
        this.gender = gender;

        // A value outside 0 to 2 matches no case: gender is stored, but the flags and visuals keep
        // their previous state.
        switch (gender) {
            case 0:
                femaleSelected = false;
                maleSelected = false;
                secretSelected = true;
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);

                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_baomi_label.setTextColor(this.getResources().getColor(R.color.color_4B8DFF));
                updateNextButton();
                break;
            case 1:
                maleSelected = true;
                femaleSelected = false;
                secretSelected = false;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);

                tv_baomi_label.setTextColor(this.getResources().getColor(R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_male_selected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                updateNextButton();
                break;
            case 2:
                femaleSelected = true;
                maleSelected = false;
                secretSelected = false;
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);

                tv_baomi_label.setTextColor(this.getResources().getColor(R.color.color_gender_unselected));
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                updateNextButton();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes this screen without any extra step.
        finish();
    }

    /**
     * ButterKnife routes taps on these five views here by id.
     */
    @OnClick({R.id.rl_finish, R.id.btn_next, R.id.tv_bind_account, R.id.iv_privacy_userinfo, R.id.tv_service})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.btn_next:
                // The privacy gate applies only while the service row is visible, which means no
                // phone extra was given.
                if (llService.getVisibility() == View.VISIBLE) {
                    if (privacyChecked) {
                        // Inputs are disabled before submitting so repeated taps cannot send a
                        // second request; submitUserInfo's validation and the retry paths turn
                        // them back on.
                        setViewEnableStatus(false);
                        submitUserInfo();
                    } else {
                        // If consent is not ticked, the submit steps are handed to the dialog as a
                        // callback. When it runs is up to PrivacyConfirmDialog, and the null
                        // return satisfies Function0<Unit>.
                        PrivacyConfirmDialog dialog = new PrivacyConfirmDialog(this.mContext);
                        dialog.showDialog(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                setViewEnableStatus(false);
                                submitUserInfo();
                                return null;
                            }
                        });
                    }
                } else {
                    setViewEnableStatus(false);
                    submitUserInfo();
                }

                break;
            case R.id.tv_bind_account:
                // Forwards the third-party identity extras unchanged to BindAccountActivity,
                // including the original username rather than the edited text. This local gender
                // is the raw extra string, not the int field, and this screen stays open.
                String type = getIntent().getStringExtra("third_login_type");
                String openId = getIntent().getStringExtra("third_login_open_id");
                String unionId = getIntent().getStringExtra("third_login_unionId");
                String nickname = getIntent().getStringExtra("third_login_nickname");
                String gender = getIntent().getStringExtra("third_login_gender");
                Intent intent = new Intent(mContext, BindAccountActivity.class);
                intent.putExtra("third_login_username", thirdLoginUsername);
                intent.putExtra("third_login_unionId", unionId);
                intent.putExtra("third_login_open_id", openId);
                intent.putExtra("third_login_type", type);
                intent.putExtra("third_login_nickname", nickname);
                intent.putExtra("third_login_gender", gender);
                mContext.startActivity(intent);
                break;
            case R.id.iv_privacy_userinfo:
                // Flips the consent flag and the tick image together, so they always agree.
                if (privacyChecked) {
                    privacyChecked = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacyChecked = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.tv_service:
                // Opens the service terms page; the consent flag does not change here.
                ActivityNavigator.openServiceProvision(mContext);
                break;
            default:
                break;
        }
    }

    private void updateNextButton() {
        // The button is made clickable only when a gender flag is set and the username is not
        // empty; this is re-checked when a gender is chosen and as the text changes.
        if ((maleSelected || femaleSelected || secretSelected) && !StringUtils.isEmpty(mUsernameEditText.getText().toString())) {
            btn_next.setClickable(true);
        } else {
            btn_next.setClickable(false);
        }
    }

    private void submitUserInfo() {
        // Trimmed before the check, so a name of only spaces passes updateNextButton, which tests
        // untrimmed text, but is rejected here and the inputs are re-enabled.
        String userName = mUsernameEditText.getText().toString().trim();
        if (StringUtils.isEmpty(userName)) {
            // 用户名不能为空，提示用户输入用户名
            Toast.makeText(mContext, getResources().getString(R.string.input_username), Toast.LENGTH_SHORT).show();
            setViewEnableStatus(true);
            return;
        }
        // This check fails only if choseGender has never matched a case; initView always calls it
        // with 1 or 2.
        if (!femaleSelected && !maleSelected && !secretSelected) {
            Toast.makeText(mContext, getString(R.string.warn_regist_select_gender), Toast.LENGTH_SHORT).show();
            setViewEnableStatus(true);
            return;
        }
        // Phone may be null here; registerThirdUser then leaves it out of the request.
        String phone = getIntent().getExtras().getString("phone");
        // Device token from BlackBoxHelper, sent under the key black_box.
        String blackBoxToken = BlackBoxHelper.getBlackBox(getApplicationContext());
        String type = getIntent().getStringExtra("third_login_type");
        String openId = getIntent().getStringExtra("third_login_open_id");
        String unionId = getIntent().getStringExtra("third_login_unionId");
        String userIcon = getIntent().getStringExtra("third_login_usericon");

        // needBindThird is always 1 from this screen, and the gender field supplies the code.
        registerThirdUser(userName, gender, phone, 1, type, openId, unionId, userIcon, blackBoxToken);
    }

    public final void registerThirdUser(String username, int gender, String phone, int needBindThird, String thirdPartyType, String openId, String unionId, String userIcon, String blackBoxToken) {
        // Shown before the map is built; each callback that follows dismisses it.
        progressDialog.show();

        HashMap<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("gender", gender);
        // Prefixing with an empty string turns a missing extra into the text null, so equals
        // cannot throw. When comeType matches, the record id is sent and phone is left out even if
        // it is present.
        if ("umeng".equals("" + getIntent().getStringExtra("comeType"))) {
            map.put("umeng_record_id", "" + getIntent().getStringExtra("umeng_record_id"));
        } else if (!TextUtils.isEmpty(phone) && !"null".equals(phone)) {
            map.put("phone", "" + phone);
        }
        map.put("needBindThird", needBindThird);
        map.put("thirdPartyType", thirdPartyType);
        map.put("openId", openId);
        map.put("unionId", unionId);
        map.put("black_box", blackBoxToken);
        // Nickname is the original third-party name, not the possibly edited username field.
        map.put("nickname", thirdLoginUsername);

        // The request is asynchronous; the inputs stay disabled until one of the callbacks below
        // decides otherwise.
        ApiClient.getInstance().create(LoginService.class)
                .register(map)
                .enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<UserDataEntity> entity) {
                        int ret = entity.getRet();
                        progressDialog.dismiss();

                        // Only ret 0 saves the account. For any other value reaching onSuc, this
                        // method dismisses the dialog and does nothing else, so the inputs stay
                        // disabled.
                        if (ret == 0) {
                            // Maps three known third-party type strings to the platform tag stored
                            // with the user; any other type stores an empty tag.
                            String platform = "";
                            if ("qq".equals(thirdPartyType)) {
                                platform = "qq";
                            } else if ("wechat".equals(thirdPartyType)) {
                                platform = "wechat";
                            } else if ("sinaweibo".equals(thirdPartyType)) {
                                platform = "sina";
                            }

                            final UserDataEntity entity1 = entity.getData();
                            // The account is saved before any logout below, so it is stored
                            // whichever branch runs.
                            UserDataSaver.saveUser(mContext, entity1, platform);
                            // An existing session is logged out first; both the success and
                            // failure callbacks then run the same save-and-navigate steps, so the
                            // new account is stored and signed in again whatever the logout result is.
                            if (UserManager.getInstance().isLogin()) {
                                // Both logout outcomes run the same steps, so a failed logout does
                                // not block the new account from being signed in.
                                LoginManager.logout(new LoginManager.LoginResultListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess() {
                                        LoginManager.saveThirdLoginInfo(entity1, thirdPartyType, openId, unionId);
                                        LoginManager.saveLoginAccount(entity1);
                                        // refreshUserState runs only on the two logout paths; the
                                        // no-session branch below does not call it.
                                        LoginManager.refreshUserState(entity1);
                                        LoginActivity.getImAccount(false, entity1.getUser_id());
                                        Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                        intent.putExtra("THIRD_AVATER", userIcon);
                                        intent.putExtra("regist_key_gender", gender);
                                        intent.putExtra("type", "third");
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onFailure(String msg) {
                                        LoginManager.saveThirdLoginInfo(entity1, thirdPartyType, openId, unionId);
                                        LoginManager.saveLoginAccount(entity1);
                                        LoginManager.refreshUserState(entity1);
                                        LoginActivity.getImAccount(false, entity1.getUser_id());
                                        Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                        intent.putExtra("THIRD_AVATER", userIcon);
                                        intent.putExtra("regist_key_gender", gender);
                                        intent.putExtra("type", "third");
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                // No session exists, so the third-party info and account are saved
                                // and the next screen opens without logging out first.
                                LoginManager.saveThirdLoginInfo(entity1, thirdPartyType, openId, unionId);
                                LoginManager.saveLoginAccount(entity1);
                                // Fetches the IM account for the new user id with the false flag,
                                // as on the logout paths.
                                LoginActivity.getImAccount(false, entity1.getUser_id());
                                // The next screen receives the avatar URL under THIRD_AVATER, the
                                // int gender and type third. This activity is not finished here.
                                Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                intent.putExtra("THIRD_AVATER", userIcon);
                                intent.putExtra("regist_key_gender", gender);
                                intent.putExtra("type", "third");
                                startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<UserDataEntity> entity, int ret) {
                        progressDialog.dismiss();
                        // For ret 10004, a message dialog is shown and the inputs stay disabled.
                        // Its OK button dismisses the dialog, posts LoginSuccessEvent on the app
                        // bus and closes this screen.
                        if (ret == 10004) {
                            final MessageDialog dialog = new MessageDialog(mContext);
                            dialog.showInfo("", "验证码已失效，请返回重新获取", "返回去获取");
                            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    MyApplication.getBus().post(new LoginSuccessEvent());
                                    finish();
                                }
                            });
                        } else {
                            // Any other code re-enables the inputs so the user can correct the
                            // data and submit again.
                            setViewEnableStatus(true);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable err, int code) {
                        // On network or call failure, inputs are re-enabled. The dialog is
                        // dismissed only if it exists and is still showing.
                        setViewEnableStatus(true);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * Toggles the name field, two gender icons and the next button together. It is called with
     * false before submitting and with true on each path that lets the user retry.
     */
    public void setViewEnableStatus(boolean isEnable) {
        mUsernameEditText.setEnabled(isEnable);
        icon_regist_female.setEnabled(isEnable);
        icon_regist_male.setEnabled(isEnable);
        btn_next.setEnabled(isEnable);
    }

    @Override
    public void finish() {
        // Only delegates to the base class, so finish behaves the same as in BaseActivity.
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus after the base teardown, matching the register in onCreate.
        BusRegistry.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        // Only the base resume runs; the form is not refreshed when the screen returns.
        super.onResume();

    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Acts only when the username field loses focus, and then sets the divider to the
        // unselected colour. Gaining focus leaves the divider unchanged.
        if (!hasFocus) {
            if (v.getId() == R.id.et_username) {
                if (hasFocus) {
                    v_username_divider.setBackgroundColor(this.getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_username_divider.setBackgroundColor(this.getResources().getColor(R.color.color_divider_unselected));
                }
            }
        }
    }
}
