/*
 * Binds a phone number to an account that arrived through a third-party login. init reads the
 * third-party extras from the intent and waits for base settings if needed. It then asks the
 * server whether an image captcha is open, and the reply fills sessKey and imgVerifyState, which
 * every later SMS and captcha request reuses. Sending an SMS code hands the reply to
 * SmsCodeCallback, whose success starts a countdown during which the SMS button state is frozen.
 * The next button verifies the SMS code and on success opens ThirdLoginFillUserInfoActivity with
 * the phone and the third-party data. Country changes arrive as bus events that reset the prefix
 * and the phone length filter.
 */
package com.pelmevex.app70702.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.entity.login.CountryDetailEntity;
import com.pelmevex.app70702.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app70702.util.ActivityNavigator;
import com.pelmevex.app70702.util.AgreementTextUtils;
import com.pelmevex.app70702.util.BusRegistry;
import com.pelmevex.app70702.util.PhoneUtils;
import com.pelmevex.app70702.wedgit.WarningView;
import com.pelmevex.app70702.wedgit.TextConfirmDialog;
import com.pelmevex.app70702.wedgit.dialog.PrivacyConfirmDialog;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.entity.login.FindPwdEntity;
import com.cyrofen.base.util.TextContentUtil;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.ResourceUtils;
import com.wangjing.utilslibrary.StringUtils;

import util.DialogFactory;

import com.pelmevex.app70702.base.retrofit.QfCallback;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import config.AppConfig;
import config.BaseSettingCallback;

import event.LoginSuccessEvent;

import prefs.PreferenceStore;

import retrofit2.Call;

import api.ApiClient;

import com.pelmevex.app70702.apiservice.LoginService;

public class ThirdLoginBindPhoneActivity
        extends BaseActivity
        implements View.OnClickListener {

    /**
     * States taken by setSmsButtonState. READY and RESET give the same clickable button and text,
     * and their two colour strings differ only in letter case. COUNTING disables the button and
     * starts the timer.
     */
    public static final int STATE_READY = 1;
    public static final int STATE_RESET = 2;
    public static final int STATE_COUNTING = 3;
    /**
     * startCountDown turns this into 90 * 1000 = 90 000 ms with 1 000 ms ticks.
     */
    public static final int COUNTDOWN_SECONDS = 90;
    /**
     * Extra key under which bindPhone passes the phone string to the fill-info screen.
     */
    public static final String KEY_PHONE = "phone";
    public static final int PHONE_LENGTH = 11;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_check)
    EditText etCheck;
    @BindView(R.id.et_check_sms)
    EditText etChecksms;
    @BindView(R.id.btn_next)
    VariableStateButton btnNext;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.tv_bind_account)
    TextView tvBindAccount;
    @BindView(R.id.tv_get_message)
    TextView tvGetMessage;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.v_phone_divider)
    View v_phone_divider;
    @BindView(R.id.v_check_divider)
    View v_check_divider;
    @BindView(R.id.v_sms_divider)
    View v_sms_divider;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;

    /**
     * Copied from the captcha reply's open flag. At 1 the captcha row is shown and an image code
     * is needed before an SMS can be sent. At 0 the SMS is sent with the SMS field's text as its
     * code. It stays 0 until the first successful reply.
     */
    public int imgVerifyState = 0;
    /**
     * Third-party account data read from the intent in init. The bind-account link and bindPhone
     * both forward it, and only bindPhone includes userIcon.
     */
    public String unionId;
    public String username;
    public String loginType;
    public String openId;
    public String nickname;
    public String gender;
    public String userIcon;
    /**
     * Non-null while the resend countdown runs. setSmsButtonState ignores every call during that
     * time, and onFinish sets it back to null before resetting the button.
     */
    public CountDownTimer countDownTimer;
    @BindView(R.id.warningview)
    WarningView warningView;

    //短信验证码
    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;

    //////隐私协议确认
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    /**
     * While false, each send and the bind step first go through PrivacyConfirmDialog. The send
     * paths tick the box on accept, but the bind path does not.
     */
    public boolean privacyChecked = false;
    public TextConfirmDialog tipDialog;
    /**
     * sendingDialog covers SMS sends and is closed in SmsCodeCallback.onAfter. requestDialog
     * covers bindPhone.
     */
    public ProgressDialog sendingDialog, requestDialog;
    /**
     * Captcha session key from the latest successful image-code reply. It is sent with each SMS
     * request and passed back when a new image is requested, and it is null before any reply.
     */
    public String sessKey;

    @BindView(R.id.country_divider)
    View countryDivider;
    @BindView(R.id.rl_country)
    RelativeLayout rlCountry;
    @BindView(R.id.tv_country_name)
    TextView tvCountryName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    public void setAppTheme() {

    }

    /**
     * Needs every ButterKnife-bound view, so init calls it only after ButterKnife.bind. It builds
     * the dialogs, sets the first SMS button state and country input, and attaches the text and
     * focus listeners.
     */
    private void initView() {
        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        AgreementTextUtils.Companion.initAgreementText(tvRead, tvPrivacy, tvService);

        tipDialog = new TextConfirmDialog(mContext);
        // Stays unclickable until updateNextButtonState sees both a phone number and an SMS code.
        btnNext.setClickable(false);
        // Hidden until an image-code reply reports the captcha open.
        rl_check.setVisibility(View.GONE);
        sendingDialog = DialogFactory.createProgressDialog(mContext);
        sendingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        sendingDialog.setMessage(getString(R.string.sending));

        requestDialog = DialogFactory.createProgressDialog(mContext);
        requestDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        requestDialog.setMessage("请求中...");

        setSmsButtonState(STATE_READY);
        // Reads the country-code switch from AppConfig. The phone length filter starts from the
        // default prefix.
        setupCountryInput();

        rlFinish.setOnClickListener(this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This only warns with a toast. The typed text is kept and the watcher still runs
                // afterTextChanged.
                if (!TextContentUtil.isNumeric(s.toString())) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both branches behave alike: any phone text leads to STATE_RESET and an empty
                // field to STATE_READY. While a countdown runs, setSmsButtonState ignores both.
                if (imgVerifyState == 0) {
                    if (!StringUtils.isEmpty(s.toString())) {
                        setSmsButtonState(STATE_RESET);
                    } else {
                        setSmsButtonState(STATE_READY);
                    }
                } else {
                    if (!StringUtils.isEmpty(s.toString())) {
                        setSmsButtonState(STATE_RESET);
                    } else {
                        setSmsButtonState(STATE_READY);
                    }
                }
                updateNextButtonState();
            }
        });
        etCheck.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With the captcha off (state 0), any image-code edit sets RESET. With it on,
                // READY is chosen only while the phone field is empty.
                if (!StringUtils.isEmpty(etPhone.getText().toString()) || imgVerifyState == 0) {
                    setSmsButtonState(STATE_RESET);
                } else {
                    setSmsButtonState(STATE_READY);
                }
                updateNextButtonState();
            }
        });
        etChecksms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The SMS code field only affects whether the next button is clickable.
                updateNextButtonState();
            }
        });
        // The three focus listeners differ only in which divider they colour: the selected colour
        // while their field is focused, the unselected colour after.
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        etCheck.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        etChecksms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
    }

    /**
     * Order matters here. The layout and binding must come before initView, and the intent extras
     * are read after it. The bus check avoids registering twice.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_identify_phone);
        setSlideBack();
        ButterKnife.bind(this);
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        initView();
        //获取参数
        unionId = getIntent().getStringExtra("third_login_unionId");
        Logger.e("ThirdLoginBindPhoneActivity", "init===>>mUnionId: " + unionId);
        username = getIntent().getStringExtra("third_login_username");
        loginType = getIntent().getStringExtra("third_login_type");
        openId = getIntent().getStringExtra("third_login_open_id");
        nickname = getIntent().getStringExtra("third_login_nickname");
        gender = getIntent().getStringExtra("third_login_gender");
        userIcon = getIntent().getStringExtra("third_login_usericon");
        Logger.e("ThirdLoginBindPhoneActivity", "init===>mNickname==>" + nickname + "\n" + "third_login_gender===>" + gender);
        // startImageVerify runs setupPhoneInput, which reads the country-code switch from
        // AppConfig, so it runs only once base settings are loaded. Otherwise the loading view
        // stays up until the settings callback, whose isChange flag is ignored.
        if (AppConfig.getInstance().isBaseSettingLoaded()) {
            startImageVerify();
        } else {
            mLoadingView.showLoading(true);
            AppConfig.getInstance().requestBaseSetting(new BaseSettingCallback() {
                @Override
                public void onBaseSettingReceived(final boolean isChange) {
                    mLoadingView.dismissLoadingView();
                    startImageVerify();
                }
            });
        }
        // The login tip request does not wait for base settings.
        getTip(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    //发送验证码
    public final void sendSmsWithCode() {
        // With country codes on (flag 1), the phone is prefix, a space, then the number; for
        // example "+1" and "5551234" give "+1 5551234". Otherwise it is only the trimmed number.
        final String phone;
        if (AppConfig.getInstance().getOpenCountryCode() == 1) {
            phone = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }
        // On this path the SMS field's text fills the request's code slot, and SmsCodeCallback
        // gets true, so it skips captcha refreshes.
        final String code = etChecksms.getText().toString();
        sendingDialog.show();
        sendSmsRequest(phone, code, true);
    }

    //使用图片验证码发送验证码
    public final void sendSmsWithImageCode() {

        // Builds the phone the same way as sendSmsWithCode, then sends the image code with
        // SmsCodeCallback told not to skip captcha refreshes.
        final String phone;
        if (AppConfig.getInstance().getOpenCountryCode() == 1) {
            phone = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }
        final String imgCode = etCheck.getText().toString();

        // An empty image code stops here, before the SMS field is cleared or the sending dialog is
        // shown.
        if (StringUtils.isEmpty(imgCode)) {
            warningView.showWarning("请先填写图片验证码");
            return;
        }
        //发送验证码之前
        etChecksms.setText("");
        sendingDialog.show();
        sendSmsRequest(phone, imgCode, false);
    }

    //通用发送验证码
    public final void sendSmsRequest(String phone, String code, boolean isImgCheck) {
        // Posts phone, code, type 0 and the current sessKey; HashMap keeps a null sessKey as a
        // null value. isImgCheck becomes SmsCodeCallback's skipImageVerify.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("type", 0);
        map.put("sessKey", sessKey);
        ApiClient.getInstance().create(LoginService.class)
                .smscode(map)
                .enqueue(new SmsCodeCallback(this, isImgCheck));
    }

    /**
     * ButterKnife wires the listed ids. rl_finish is not in the list and gets this listener in
     * initView instead, and tv_country_name is also set by hand in setupCountryInput with the same
     * handler.
     */
    @OnClick({R.id.tv_bind_account, R.id.btn_next, R.id.tv_country_name, R.id.tv_get_message, R.id.tv_service,
            R.id.tv_privacy, R.id.iv_select_privacy_login})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                onNextClicked();
                break;
            // Toggles the privacy tick and its icon. The early break keeps the not-checked branch
            // from running right after unticking.
            case R.id.iv_select_privacy_login:
                if (privacyChecked) {
                    privacyChecked = false;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    break;
                }
                privacyChecked = true;
                iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_bind_account: {
                Intent intent = new Intent(mContext, BindAccountActivity.class);
                intent.putExtra("third_login_username", username);
                intent.putExtra("third_login_unionId", unionId);
                intent.putExtra("third_login_open_id", openId);
                intent.putExtra("third_login_type", loginType);
                intent.putExtra("third_login_nickname", nickname);
                intent.putExtra("third_login_gender", gender);
                mContext.startActivity(intent);
                break;
            }
            case R.id.tv_country_name:
                startActivity(new Intent(this, SelectCountryActivity.class));
                break;
            // A phone number is required first. With the captcha open the image code must also be
            // filled. In either state an unticked privacy box opens a confirm dialog whose accept
            // ticks it and then sends. Any imgVerifyState other than 0 or 1 sends nothing.
            case R.id.tv_get_message: {
                if (StringUtils.isEmpty(etPhone.getText().toString())) {
                    Toast.makeText(mContext, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (imgVerifyState == 1) {
                    if (StringUtils.isEmpty(etCheck.getText().toString())) {
                        Toast.makeText(mContext, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!privacyChecked) {
                        new PrivacyConfirmDialog(mContext).showConfirm(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                privacyChecked = true;
                                iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                                sendSmsWithImageCode();
                                return null;
                            }
                        });
                        return;
                    }
                    sendSmsWithImageCode();
                    break;
                }
                if (imgVerifyState == 0) {
                    if (!privacyChecked) {
                        new PrivacyConfirmDialog(mContext).showConfirm(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                privacyChecked = true;
                                iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                                sendSmsWithCode();
                                return null;
                            }
                        });
                        return;
                    }
                    sendSmsWithCode();
                }
                break;
            }
            case R.id.tv_privacy:
                ActivityNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                ActivityNavigator.openServiceProvision(mContext);
                break;
            default:
                break;
        }
    }

    //绑定手机号
    private void onNextClicked() {
        // Builds the phone as the send methods do, then checks the typed number with PhoneUtils
        // against the shown prefix, or against DEFAULT_AREA_CODE when country codes are off.
        final String phone;
        if (AppConfig.getInstance().getOpenCountryCode() == 1) {
            phone = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }
        final String smsCode = etChecksms.getText().toString();
        if (AppConfig.getInstance().getOpenCountryCode() == 1) {
            if (!PhoneUtils.isPhoneValid(tvPhone.getText().toString().trim(), etPhone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            if (!PhoneUtils.isPhoneValid(PhoneUtils.DEFAULT_AREA_CODE, etPhone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }

        // Each failed check shows a warning and returns before any request is made.
        if (StringUtils.isEmpty(phone)) {
            warningView.showWarning("手机号不能为空！");
            return;
        } else if (StringUtils.isEmpty(smsCode)) {
            warningView.showWarning("验证码不能为空！");
            return;
        }

        // Accepting the privacy dialog here goes straight to bindPhone and leaves privacyChecked
        // false.
        if (!privacyChecked) {
            new PrivacyConfirmDialog(mContext).showConfirm(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    bindPhone(phone, smsCode);
                    return null;
                }
            });
            return;
        }

        bindPhone(phone, smsCode);
    }

    //验证
    public final void bindPhone(final String phone, String smsCode) {
        // Sends phone and verifyCode to the server. On ret 0 it stores is_logined as true and
        // opens ThirdLoginFillUserInfoActivity with comeType "phone", the phone and the
        // third-party extras, and this screen stays open. Other return codes fetch a new captcha
        // for the current sessKey and clear the image code. requestDialog is closed in onAfter.
        requestDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyCode", smsCode);
        ApiClient.getInstance()
                .create(LoginService.class)
                .verifycode(params)
                .enqueue(new QfCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> baseEntity) {
                        if (baseEntity.getRet() == 0) {
                            PreferenceStore.getInstance().putBoolean("is_logined", true);
                            Intent intent = new Intent(mContext, ThirdLoginFillUserInfoActivity.class);
                            intent.putExtra("comeType", "phone");
                            intent.putExtra(KEY_PHONE, phone);
                            // 第三方登录信息
                            intent.putExtra("third_login_unionId", unionId);
                            intent.putExtra("third_login_open_id", openId);
                            intent.putExtra("third_login_type", loginType);
                            intent.putExtra("third_login_username", username);
                            intent.putExtra("third_login_nickname", nickname);
                            intent.putExtra("third_login_gender", gender);
                            intent.putExtra("third_login_usericon", userIcon);

                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> baseEntity, int code) {
                        getAllowOpenImageVerify_v5(sessKey);
                        etCheck.setText("");
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int i) {

                    }

                    @Override
                    public void onAfter() {
                        requestDialog.dismiss();
                    }
                });
    }

    /**
     * Every call returns at once while countDownTimer is non-null, so edits in the fields cannot
     * re-enable the button during a countdown. Only STATE_COUNTING starts the timer.
     */
    void setSmsButtonState(int state) {
        if (countDownTimer != null) {
            return;
        }
        switch (state) {
            case STATE_READY:
                tvGetMessage.setClickable(true);
                tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                tvGetMessage.setText(R.string.get_sms_code_with_space);
                break;
            case STATE_RESET:
                tvGetMessage.setClickable(true);
                tvGetMessage.setTextColor(Color.parseColor("#507DAF"));
                tvGetMessage.setText(R.string.get_sms_code_with_space);
                break;
            case STATE_COUNTING:
                tvGetMessage.setClickable(false);
                tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                // Shows the full 90 seconds before the timer's first tick replaces the text.
                tvGetMessage.setText(COUNTDOWN_SECONDS + "秒后重获");
                startCountDown();
                break;
            default:
                break;
        }
    }

    private void startCountDown() {

        // 90 * 1000 = 90 000 ms, ticking every 1 000 ms. onTick shows whole seconds by integer
        // division, so 45 600 ms left shows 45.
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetMessage.setText(millisUntilFinished / 1000 + "秒后重获");
            }

            @Override
            public void onFinish() {
                // Cleared before the state change; while it is non-null, setSmsButtonState would
                // return early and the button would stay disabled.
                countDownTimer = null;
                setSmsButtonState(STATE_RESET);
            }
        };
        countDownTimer.start();

    }

    /**
     * Passes an empty string rather than the sessKey field for the first captcha request, then
     * prepares the phone input once base settings are known.
     */
    private void startImageVerify() {
        mLoadingView.showLoading();

        getAllowOpenImageVerify_v5("");
        setupPhoneInput();

    }

    /**
     * Requests the captcha state for the given key. On success it keeps the returned sessKey and
     * open flag. With the flag at 1 it shows the row, draws the decoded image, and makes a tap on
     * the image request again with the new key. Exceptions while reading the reply are caught and
     * printed.
     */
    public void getAllowOpenImageVerify_v5(final String sessKey_) {
        Map<String, Object> map = new HashMap<>();
        map.put("sessKey", sessKey_);
        ApiClient.getInstance()
                .create(LoginService.class)
                .imgcode(map)
                .enqueue(new QfCallback<BaseEntity<ImgVerifyCodeEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ImgVerifyCodeEntity> entity) {
                        try {
                            sessKey = entity.getData().getSessKey();
                            imgVerifyState = entity.getData().getOpen();
                            if (imgVerifyState == 1) {
                                rl_check.setVisibility(View.VISIBLE);
                                // Only the JPEG data-URL prefix is removed; for example
                                // "data:image/jpeg;base64,XYZ" leaves "XYZ" for Base64.decode.
                                String encodedUrl = entity.getData().getCaptcha().replace("data:image/jpeg;base64,",
                                        "");
                                byte[] decoded = Base64.decode(encodedUrl, Base64.DEFAULT);
                                imv_check.setImageBitmap(
                                        BitmapFactory.decodeByteArray(decoded, 0, decoded.length));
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

                    @Override
                    public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int errorType) {
                        // Shows the failed view for the error type. Tapping it retries with the
                        // current sessKey, which is still null if no reply has succeeded yet.
                        try {
                            if (mLoadingView != null) {
                                mLoadingView.showFailed(errorType);

                                mLoadingView
                                        .setOnFailedClickListener(new View.OnClickListener() {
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
                    public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> baseEntity, int ret) {
                        // Other return codes only hide the loading view; the captcha row and
                        // imgVerifyState keep their previous values.
                        mLoadingView.dismissLoadingView();
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }


    /**
     * When country codes are off, this overwrites the login_sms_account label set by
     * setupCountryInput with verify_phone. When they are on, it keeps the prefix. The hint, SMS
     * label and phone keyboard are set in both cases.
     */
    private void setupPhoneInput() {
        if (AppConfig.getInstance().getOpenCountryCode() == 1) {

        } else {
            tvPhone.setText(getString(R.string.verify_phone));
        }
        etPhone.setHint("输入" + getString(R.string.verify_phone));
        tvSmsCode.setText("短信验证码");
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * The country row and divider appear only when getOpenCountryCode is 1. The phone length cap
     * comes from PhoneUtils.getPhoneLength applied to the default mobile prefix, or to
     * DEFAULT_AREA_CODE when the switch is off.
     */
    private void setupCountryInput() {
        if (AppConfig.getInstance().getOpenCountryCode() == 1) {
            rlCountry.setVisibility(View.VISIBLE);
            countryDivider.setVisibility(View.VISIBLE);
            tvCountryName.setText(AppConfig.getInstance().getDefaultCountryName());
            tvPhone.setText(AppConfig.getInstance().getDefaultMobilePrefix());
            tvCountryName.setOnClickListener(this);
            // The maximum input length comes from the prefix. It is set here and again when a
            // country is selected.
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneUtils.getPhoneLength(AppConfig.getInstance().getDefaultMobilePrefix()))};
            etPhone.setFilters(filters);
        } else {
            rlCountry.setVisibility(View.GONE);
            countryDivider.setVisibility(View.GONE);
            tvPhone.setText(ResourceUtils.getString(R.string.login_sms_account));
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneUtils.getPhoneLength(PhoneUtils.DEFAULT_AREA_CODE))};
            etPhone.setFilters(filters);
        }

    }

    /**
     * 监听国家码
     */
    public void onEvent(CountryDetailEntity countryEventCode) {
        // Applies a posted country: its name goes to the country label, its mobile prefix becomes
        // the prefix used to build the phone, and the length filter is rebuilt for that prefix. A
        // null event is ignored.
        if (countryEventCode != null) {
            tvCountryName.setText(countryEventCode.getCountry());
            String dialCode = countryEventCode.getMobile_prefix();
            tvPhone.setText(dialCode);
            etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PhoneUtils.getPhoneLength(dialCode))});
        }
    }


    /**
     * Enables next only when the phone and the SMS code, held in tempPhone, are both non-empty.
     * Both imgVerifyState branches test the same thing, so the image code plays no part here. The
     * "" + prefix gives each value as a String.
     */
    private void updateNextButtonState() {
        String phone = "" + etPhone.getText().toString();
        String imgCode = "" + etCheck.getText().toString();
        String tempPhone = "" + etChecksms.getText().toString();
        if (imgVerifyState == 0) {
            if (!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(tempPhone)) {
                btnNext.setClickable(true);
            } else {
                btnNext.setClickable(false);
            }
        } else {
            if (!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(tempPhone)) {
                btnNext.setClickable(true);
            } else {
                btnNext.setClickable(false);
            }
        }
    }

    /**
     * On a login-success event it fetches a new captcha for the current session and empties both
     * code fields.
     */
    public void onEvent(LoginSuccessEvent event) {
        getAllowOpenImageVerify_v5(sessKey);
        etCheck.setText("");
        etChecksms.setText("");
    }

    /**
     * Unregisters from both event buses and cancels a running countdown so its ticks stop updating
     * views after the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        BusRegistry.getInstance().unregister(this);
    }

    /**
     * Registers with BusRegistry here, apart from the MyApplication bus registered in init;
     * onDestroy unregisters both.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusRegistry.getInstance().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //获取登录提示
    public void getTip(final Context context) {
        // Fetches login_tip from the findPwd endpoint. Non-empty text is shown as HTML with
        // clickable links. Empty text makes the view invisible, which keeps its layout space.
        // Other return codes and failures leave the view unchanged.
        ApiClient.getInstance()
                .create(LoginService.class)
                .findPwd()
                .enqueue(new QfCallback<BaseEntity<FindPwdEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<FindPwdEntity> baseEntity) {
                        if (!TextUtils.isEmpty(baseEntity.getData().getLogin_tip())) {
                            tv_tip.setVisibility(View.VISIBLE);
                            tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                            tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                            tv_tip.setText(Html.fromHtml(baseEntity.getData().getLogin_tip()));
                        } else {
                            tv_tip.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<FindPwdEntity> baseEntity, int code) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable throwable, int i) {

                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }
}
