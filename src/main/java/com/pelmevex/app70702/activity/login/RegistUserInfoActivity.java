/*
 * Runs the registration form where a user enters a username, password and gender, and sometimes
 * answers an image captcha, before an account is created. Once base settings are available,
 * initData reads the launch options and uses the registration mode to decide whether to fetch
 * captcha state. That fetch stores sessKey, which later captcha refreshes and the register request
 * send back. The Next button goes through checkInput to register. A successful response saves the
 * returned user, optionally runs a login, and opens the avatar upload screen with the chosen
 * gender.
 */
package com.pelmevex.app70702.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app70702.util.ActivityNavigator;
import com.pelmevex.app70702.util.AgreementTextUtils;
import com.pelmevex.app70702.util.BusRegistry;
import com.pelmevex.app70702.util.LoginManager;
import com.pelmevex.app70702.wedgit.WarningView;
import com.pelmevex.app70702.wedgit.dialog.PrivacyConfirmDialog;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.UserDataSaver;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.StringUtils;

import debug.DebugItem;

import api.ApiClient;

import com.pelmevex.app70702.base.retrofit.QfCallback;

import com.pelmevex.app70702.apiservice.LoginService;

import user.UserManager;

import util.DialogFactory;
import util.MessageDialog;

import retrofit2.Call;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import device.BlackBoxHelper;

import config.AppConfig;
import config.BaseSettingListener;

import event.LoginSuccessEvent;

/**
 * Implements OnFocusChangeListener so the activity itself can serve as a focus listener for its
 * form fields.
 */
public class RegistUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {

    @BindView(R.id.username)
    EditText mUsernameEditText;
    @BindView(R.id.password)
    EditText mPasswordEditText;
    @BindView(R.id.warningview)
    WarningView mWarningView;
    @BindView(R.id.btn_next)
    VariableStateButton btn_next;
    @BindView(R.id.icon_regist_female)
    ImageView icon_regist_female;
    @BindView(R.id.icon_regist_male)
    ImageView icon_regist_male;
    @BindView(R.id.icon_regist_baomi_userinfo)
    ImageView icon_regist_baomi;
    @BindView(R.id.tv_male_label)
    TextView tv_male_label;
    @BindView(R.id.tv_female_label)
    TextView tv_female_label;
    @BindView(R.id.tv_baomi_label_userinfo)
    TextView tv_baomi_label;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_privacy)
    TextView tv_privacy;
    @BindView(R.id.tv_des_privacy_register)
    TextView tv_des_privacy;
    @BindView(R.id.v_username_divider)
    View v_username_divider;

    @BindView(R.id.v_password_divider)
    View v_password_divider;
    @BindView(R.id.imv_check)
    ImageView imv_check;//验证码
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;//验证码根布局
    @BindView(R.id.ll_tiaokuan)
    LinearLayout ll_tiaokuan;//条款
    @BindView(R.id.et_check)
    EditText et_check;//验证码输入框
    @BindView(R.id.v_check_divider)
    View v_check_divider;
    @BindView(R.id.iv_select_privacy_register)
    ImageView iv_isselect_privacy;

    /**
     * Created and configured in initView. register shows it, and every response path dismisses it.
     */
    public ProgressDialog progressDialog;
    /**
     * Flipped by tapping the privacy checkbox image. checkInput only consults it when canStPrivacy
     * is true.
     */
    public boolean privacyChecked = false;

    /**
     * male, female and secret act as one choice: choseGender sets exactly one of them for codes 0,
     * 1 and 2, and checkInput refuses to proceed when none is set.
     */
    public boolean male = false;
    public boolean female = false; //选中了女
    public boolean secret = false; //选中了保密
    public boolean enabled = true;//当前界面是否可用

    /**
     * Gender code sent to the server and passed to the avatar screen: 0 is the secret option, 1
     * male, 2 female. The default of 2 matches the choseGender(2) call in initData.
     */
    public int gender = 2;
    /**
     * Copied from the captcha response. Only the value 1 shows the captcha image row.
     */
    public int verifyOpen = 0;
    /**
     * Empty until a captcha response arrives. After that it is resent on every captcha refresh and
     * included in the register request, so both calls refer to the same server session.
     */
    public String sessKey = "";
    /**
     * Read from the launching intent. When true, the privacy checkbox is shown and must be ticked,
     * or agreed to through the consent dialog, before registering.
     */
    public boolean canStPrivacy = false;
    /**
     * 注册时上传的手机号
     */
    public String phone;
    /**
     * Read from AppConfig in initData. Modes 1 and 2 skip the captcha and terms rows entirely.
     */
    public int registMode;
    /**
     * username and password hold the trimmed field values captured by checkInput. password is
     * reused after success by saveLoginUser.
     */
    public String username;
    public String password;

    /**
     * Must run after ButterKnife binding and after base settings are available, because it touches
     * bound views and reads AppConfig. The order matters: intent flags come first, then the
     * default gender, then initView (phone and progress dialog) and the listeners, and finally the
     * captcha decision.
     */
    private void initData() {
        if (getIntent() != null) {
            canStPrivacy = getIntent().getBooleanExtra("canStPrivacy", false);
            if (canStPrivacy) {
                tv_des_privacy.setText("我已阅读并同意");
                iv_isselect_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_isselect_privacy.setVisibility(View.GONE);
            }
        }
        // Preselects female so the gender check in checkInput passes even if the user never taps a
        // gender option.
        choseGender(2);
        initView();
        initListener();
        // Adds a debug action that forces the terms row visible regardless of the registration
        // mode.
        addDebugFunction(new DebugItem("显示条款") {
            @Override
            public String call() throws Exception {
                ll_tiaokuan.setVisibility(View.VISIBLE);
                return null;
            }
        });
        registMode = AppConfig.getInstance().getRegistMode();
        // In modes 1 and 2 no captcha request is made, so sessKey stays empty and the code sent on
        // register is whatever the hidden captcha field holds.
        if (registMode == 1 || registMode == 2) {
            rl_check.setVisibility(View.GONE);
            ll_tiaokuan.setVisibility(View.GONE);
        } else {
            rl_check.setVisibility(View.VISIBLE);
            ll_tiaokuan.setVisibility(View.VISIBLE);
            mLoadingView.showLoading();
            //获取是否开启图片验证码
            getAllowOpenImageVerify_v5("");
        }
    }

    /**
     * Posts the given key to the captcha endpoint. The response carries a session key, an open
     * flag, and the captcha picture as a Base64 data URI, which is decoded into imv_check.
     */
    private void getAllowOpenImageVerify_v5(String key) {
        Map<String, Object> map = new HashMap<>();
        map.put("sessKey", key);
        ApiClient.getInstance().create(LoginService.class).imgcode(map).enqueue(new QfCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable error, int errCode) {
                // On network or server failure, the loading view shows its failed state, and
                // tapping it retries with the current sessKey.
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(errCode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> imgVerifyCodeEntityBaseEntity, int ret) {
                // A non-success ret only dismisses the loading view and leaves the captcha row as
                // initData set it.
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> imgVerifyCodeEntityBaseEntity) {
                try {
                    // 解析验证码
                    sessKey = imgVerifyCodeEntityBaseEntity.getData().getSessKey();
                    verifyOpen = imgVerifyCodeEntityBaseEntity.getData().getOpen();
                    if (verifyOpen == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        // Strips the JPEG data URI prefix so only the Base64 payload is decoded.
                        // For example, "data:image/jpeg;base64,QUJD" becomes "QUJD".
                        String base = imgVerifyCodeEntityBaseEntity.getData().getCaptcha().replace("data:image/jpeg;base64,", "");
                        byte[] decode = Base64.decode(base, Base64.DEFAULT);
                        Bitmap checkVerifyImg = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        imv_check.setImageBitmap(checkVerifyImg);
                        // Tapping the picture asks for a new image under the same session key.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    } else {
                        rl_check.setVisibility(View.GONE);
                    }
                    mLoadingView.dismissLoadingView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_regist_fill_info);
        ButterKnife.bind(this);
        setSlideBack();
        // Captcha and terms handling depend on the base setting's registration mode, so initData
        // waits for it.
        if (AppConfig.getInstance().isBaseSettingLoaded()) {
            initData();
        } else {
            mLoadingView.showLoadingView(true);
            // The callback dismisses the loading view and runs initData whatever isSettingLoaded
            // reports.
            AppConfig.getInstance().requestBaseSetting(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean isSettingLoaded) {
                    mLoadingView.dismissLoadingView();
                    initData();
                }
            });
        }
    }

    private void initListener() {
        // Registers this activity as the focus listener for both fields. Its onFocusChange only
        // reacts to the password field.
        mUsernameEditText.setOnFocusChangeListener(this);
        mPasswordEditText.setOnFocusChangeListener(this);
        mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String nikeName = mUsernameEditText.getText().toString();
            }
        });
        mPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String password = mPasswordEditText.getText().toString();
            }
        });

        // Turns each field's divider to the selected colour while that field has focus and back to
        // the unselected colour when focus leaves.
        mUsernameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        mPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

        // Gives the captcha field's divider the same focus colouring as the username and password
        // dividers.
        et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
    }

    /**
     * Empty override: this screen adds no theme step of its own.
     */
    @Override
    public void setAppTheme() {
    }

    private void initView() {
        // A missing extras bundle throws here, and the catch falls back to an empty phone, so
        // register always sends a non-null phone value.
        try {
            phone = getIntent().getExtras().getString("regist_key_phone_number", "");
        } catch (Exception e) {
            phone = "";
        }
        // Attaches the agreement links to the privacy description, privacy and service text views.
        AgreementTextUtils.INSTANCE.bindLinks(tv_des_privacy, tv_privacy, tv_service);

        progressDialog = DialogFactory.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.registering));
        // Outside touches cannot dismiss the dialog, so it stays up until a response callback
        // closes it.
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Called with false when a request starts and with true on the failure paths, so the user
     * cannot edit or resubmit while a register call is in flight.
     */
    private void setViewEnableStatus(boolean isEnable) {
        mUsernameEditText.setEnabled(isEnable);
        mPasswordEditText.setEnabled(isEnable);
        icon_regist_female.setEnabled(isEnable);
        icon_regist_male.setEnabled(isEnable);
        tv_service.setEnabled(isEnable);
        btn_next.setEnabled(isEnable);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.password:
                // 密码
                if (!hasFocus)
                    validatePassword();
                break;
        }
    }

    /**
     * An empty password is skipped so that leaving a blank field raises no warning. Non-empty text
     * is judged by StringUtils.isValidPassword.
     */
    public final void validatePassword() {
        String password = mPasswordEditText.getText().toString().trim();
        if (!StringUtils.isEmpty(password)) {
            if (!StringUtils.isValidPassword(password)) {
                mWarningView.showWarning(getString(R.string.warn_password));
            }
        }

    }

    @OnClick({R.id.btn_next, R.id.tv_service, R.id.icon_regist_female, R.id.icon_regist_male, R.id.icon_regist_baomi_userinfo
            , R.id.rl_finish, R.id.tv_baomi_label_userinfo, R.id.tv_male_label, R.id.tv_female_label, R.id.iv_select_privacy_register
            , R.id.tv_privacy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                checkInput();
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_privacy:
                ActivityNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.icon_regist_female:
            case R.id.tv_female_label:
                choseGender(2);
                break;
            case R.id.icon_regist_male:
            case R.id.tv_male_label:
                choseGender(1);
                break;
            case R.id.icon_regist_baomi_userinfo:
            case R.id.tv_baomi_label_userinfo:
                choseGender(0);
                break;
            case R.id.tv_service:
                ActivityNavigator.openServiceProvision(mContext);
                break;
            case R.id.iv_select_privacy_register:
                // Toggles the consent flag and swaps the checkbox image to match.
                if (privacyChecked) {
                    privacyChecked = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacyChecked = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is shown: empty username, empty
     * password, no gender, length outside 6 to 16, then a password made only of digits or only of
     * letters. For example, "12345678" fails the style check, "abc!@#" passes because it is not
     * all letters, and "abc123" passes.
     */
    public final void checkInput() {
        try {
            username = mUsernameEditText.getText().toString().trim();
            password = mPasswordEditText.getText().toString().trim();
            if (StringUtils.isEmpty(username)) {
                mWarningView.showWarning(getResources().getString(R.string.input_username_empty));
            } else if (StringUtils.isEmpty(password)) {
                mWarningView.showWarning(getResources().getString(R.string.input_password));
            } else if (!female && !male && !secret) {
                mWarningView.showWarning(getString(R.string.warn_regist_select_gender));
            } else {
                if (password.length() < 6) {
                    mWarningView.showWarning(getResources().getString(R.string.password_min));
                } else if (password.length() > 16) {
                    mWarningView.showWarning(getResources().getString(R.string.password_max));
                } else if ((password.matches("[0-9]*")) || (password.matches("[a-zA-Z]+"))) {
                    mWarningView.showWarning(getResources().getString(R.string.password_style_msg));
                } else {
                    // When consent is required but not yet given, register is attached to the
                    // consent dialog's agree action instead of being called directly.
                    if (canStPrivacy && !privacyChecked) {
                        PrivacyConfirmDialog dialog = new PrivacyConfirmDialog(mContext);
                        dialog.setOnAgreeListener(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                //直接执行注册
                                register();
                                return null;
                            }
                        });
                    } else {
                        register();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the register request using the fields captured by checkInput, the current sessKey, the
     * untrimmed captcha text and a device black box value. The form is disabled until a response
     * arrives.
     */
    public final void register() {
        // 注册需要的信息
        String code = et_check.getText().toString();
        String blackBox = BlackBoxHelper.getBlackBox(getApplicationContext());
        progressDialog.show();
        setViewEnableStatus(false);
        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        // The password is sent Base64-encoded together with encode set to 1. Base64.DEFAULT also
        // appends a trailing newline to the encoded text.
        map.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        map.put("gender", gender);
        map.put("sessKey", sessKey);
        map.put("phone", phone);
        map.put("needBindThird", 0);
        map.put("code", code);
        map.put("black_box", blackBox);
        map.put("encode", 1);
        ApiClient.getInstance().create(LoginService.class).register(map).enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable error, int errCode) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    setViewEnableStatus(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> userDataEntityBaseEntity, int ret) {
                progressDialog.dismiss();
                // The code the inline comment marks as an expired verification code shows a
                // dialog. Its confirm button posts LoginSuccessEvent on the app bus and closes
                // this screen.
                if (ret == 10004) {//验证码失效
                    final MessageDialog dialog = new MessageDialog(mContext);
                    dialog.show("", "验证码已失效，请返回重新获取", "返回去获取");
                    dialog.getConfirmButton().setOnClickListener(view -> {
                        dialog.dismiss();
                        MyApplication.getBus().post(new LoginSuccessEvent());
                        finish();
                    });
                } else {
                    // For any other non-success code, a new captcha is fetched under the same
                    // session key and the old answer is cleared, so the next attempt uses a fresh
                    // image.
                    getAllowOpenImageVerify_v5(sessKey);
                    et_check.setText("");
                    setViewEnableStatus(true);
                }
            }

            @Override
            public void onSuc(BaseEntity<UserDataEntity> userDataEntityBaseEntity) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Only ret 0 counts as success. A null data payload shows a failure toast instead
                // of continuing.
                if (userDataEntityBaseEntity.getRet() == 0) {
                    if (userDataEntityBaseEntity.getData() == null) {
                        Toast.makeText(mContext, "注册失败...", Toast.LENGTH_SHORT).show();
                    } else {
                        final UserDataEntity userData = userDataEntityBaseEntity.getData();
                        // Persists the returned user under the "phone" tag before any login step
                        // runs.
                        UserDataSaver.saveUser(mContext, userData, "phone");
                        if (UserManager.getInstance().isLoginMode()) {
                            // In login mode a login is attempted, but onFailure and onSuccess run
                            // identical steps, so saving the user and navigating happen whatever
                            // the login result.
                            LoginManager.loginWithListener(new LoginManager.LoginResultListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onFailure(String failureMessage) {
                                    LoginManager.saveLoginUser(userData, password);
                                    LoginManager.saveUserData(userData);
                                    // 保存Im账号
                                    LoginActivity.getImAccount(false, userData.getUser_id());
                                    // The selected gender code travels to the avatar upload screen
                                    // under the regist_key_gender extra.
                                    Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                    intent.putExtra("regist_key_gender", gender);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onSuccess() {
                                    LoginManager.saveLoginUser(userData, password);
                                    LoginManager.saveUserData(userData);
                                    // 保存Im账号
                                    LoginActivity.getImAccount(false, userData.getUser_id());
                                    Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                    intent.putExtra("regist_key_gender", gender);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        } else {
                            // Without login mode, the same save, IM account and navigation steps
                            // run immediately.
                            LoginManager.saveLoginUser(userData, password);
                            LoginManager.saveUserData(userData);
                            // 保存Im账号
                            LoginActivity.getImAccount(false, userData.getUser_id());
                            Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                            intent.putExtra("regist_key_gender", gender);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            }
        });
    }

    /**
     * Stores the code in gender, sets exactly one of the three flags, and recolours icons and
     * labels so only the chosen option looks selected. A code other than 0, 1 or 2 updates gender
     * but leaves the flags and visuals unchanged.
     */
    public void choseGender(int type) {
        gender = type;
        switch (type) {
            case 0:
                female = false;
                male = false;
                secret = true;
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
                break;
            case 2:
                female = true;
                male = false;
                secret = false;
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                break;
            case 1:
                male = true;
                female = false;
                secret = false;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_male_selected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with the event bus here. onDestroy performs the matching unregister.
        BusRegistry.getInstance().register(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus so the destroyed activity no longer receives events.
        BusRegistry.getInstance().unregister(this);
    }
}
