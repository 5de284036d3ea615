/*
 * Collects a phone number for sign-up and asks the server to send an SMS code, with an image
 * captcha when the server turns one on; on success it opens RegistFillCodeActivity with the
 * number. init picks a layout from the skin config's login style, binds views, and calls
 * loadContent either at once or after the base settings arrive. loadContent sets up the views and
 * listeners, then fetches the captcha state. The fields imgVerifyOpen and sessKey from that fetch
 * are shared with the text watchers, which decide whether next is clickable, and with sendSmsCode,
 * which sends them back. A country picked on SelectCountryActivity comes back as a
 * CountryDetailEntity event that updates countryCode and the length filter.
 */
package com.pelmevex.app70702.activity.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.entity.login.CountryDetailEntity;
import com.pelmevex.app70702.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app70702.util.PhoneUtils;
import com.pelmevex.app70702.util.ActivityNavigator;
import com.pelmevex.app70702.util.LoginBackgroundLoader;
import com.pelmevex.app70702.util.AgreementTextUtils;
import com.pelmevex.app70702.util.BusRegistry;
import com.pelmevex.app70702.wedgit.WarningView;
import com.pelmevex.app70702.wedgit.dialog.PrivacyConfirmDialog;
import com.pelmevex.app70702.wedgit.TextConfirmDialog;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.entity.login.FindPwdEntity;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.TextContentUtil;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Login;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.StringUtils;

import com.pelmevex.app70702.base.retrofit.QfCallback;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.pelmevex.app70702.apiservice.LoginService;

import config.AppConfig;
import config.BaseSettingListener;

import api.ApiClient;

import event.LoginSuccessEvent;

import retrofit2.Call;


import util.DialogFactory;

/**
 * Registration screen for entering a phone number; the two bus registrations made in init and
 * onCreate are both undone in onDestroy.
 */
public class RegistIdentifyPhoneActivity extends BaseActivity {

    public static final int COUNTDOWN_SECONDS = 60;
    public static final int PHONE_LENGTH = 11;
    public static final int CODE_LENGTH = 6;
    /**
     * Default for countryCode, the digits-only prefix that checkAndSubmitPhone passes to
     * PhoneUtils.isValidPhone, until a configured or selected prefix replaces it.
     */
    public static final String CN_CODE = "86";
    public static final String KEY_TYPE = "type";
    public static final String KEY_NAME = "name";
    public static final String KEY_ID = "id";
    public static final String KEY_UNIONID = "unionid";

    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.next)
    VariableStateButton next;

    @BindView(R.id.warningview)
    WarningView mWarningView;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.iv_isselect_privacy_register)
    ImageView iv_isselect_privacy;
    @BindView(R.id.tv_des_privacy)
    TextView tv_des_privacy;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Phone field used when countryMode is not 1; checkAndSubmitPhone reads it in that case.
     */
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.tv_country_code)
    TextView tv_country_code;
    @BindView(R.id.rl_select_country)
    RelativeLayout rl_select_country;
    @BindView(R.id.rl_national_phone)
    RelativeLayout rl_national_phone;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    /**
     * Phone field shown beside the country picker; checkAndSubmitPhone reads it only when
     * countryMode is 1.
     */
    @BindView(R.id.et_national_phone)
    EditText mPhoneEditText;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    /**
     * Captcha text entry, required before submit only while imgVerifyOpen is 1, and sent as "code"
     * by sendSmsCode.
     */
    @BindView(R.id.et_check)
    EditText et_check;


    /**
     * These views are looked up by hand only for the style "1" layout and stay null otherwise, so
     * every use of them sits behind a style "1" check.
     */
    public View vEditCode;
    public View vEditNnum;
    public View lineEditCode;
    public View vEditNum;
    public LinearLayout llPhone;
    public TextView tvPhone;
    /**
     * imgVerifyOpen is 1 when the last captcha response turned the captcha on; countryMode comes
     * from AppConfig.getPhoneMode, and 1 selects the country-picker layout.
     */
    public int imgVerifyOpen = 0, countryMode;
    /**
     * Toggled by the checkbox image; while false, pressing next goes through a
     * PrivacyConfirmDialog instead of submitting directly.
     */
    public boolean privacyChecked = false;
    public TextConfirmDialog tipDialog;
    public ProgressDialog progressDialog;
    /**
     * style is "1" for the no-background layout and defaults to "2"; sessKey is replaced by each
     * captcha response and sent with captcha refreshes and the SMS request.
     */
    public String phone
            , countryCode = CN_CODE
            , style = "2"
            , sessKey = "";
    /**
     * Holds the latest error dialog from sendSmsCode so the delayed handler message can close it.
     */
    public AlertDialog alertDialog;

    /**
     * 延时关闭提示弹窗
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Message 1 is posted with a 2000 ms delay after an error dialog is shown; it
            // dismisses whichever dialog alertDialog refers to when it arrives.
            if (msg.what == 1) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        }
    };

    public void getTip(Context context) {
        // Loads the login tip text from the findPwd endpoint; failures and other return codes
        // leave tv_tip as it was.
        ApiClient.getInstance().create(LoginService.class).findPwd().enqueue(new QfCallback<BaseEntity<FindPwdEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable t, int from) {

            }

            @Override
            public void onOtherRet(BaseEntity<FindPwdEntity> baseEntity, int ret) {

            }

            @Override
            public void onSuc(BaseEntity<FindPwdEntity> baseEntity) {
                // An empty tip hides the view with INVISIBLE, which keeps its space in the layout.
                if (!TextUtils.isEmpty(baseEntity.getData().getLogin_tip())) {
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                    // The second setMovementMethod replaces the first, so the tip ends up with
                    // LinkMovementMethod, which makes links in the HTML clickable.
                    tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                    // Raw newlines are turned into <br /> because Html.fromHtml treats plain
                    // newlines as whitespace.
                    tv_tip.setText(Html.fromHtml(baseEntity.getData().getLogin_tip().replace("\n", "<br />")));
                } else {
                    tv_tip.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    @Override
    public void init(Bundle state) {
        try {
            // Any exception on this chain, including a null part of the config, falls to the catch
            // and the default layout.
            Login login = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (login != null) {
                style = login.getStyle();
                // If getStyle returned null, this equals call throws and the catch handles it.
                if (style.equals("1")) {
                    setContentView(R.layout.activity_regist_nobg);
                    // These views exist only in the no-background layout.
                    llPhone = (LinearLayout) findViewById(R.id.ll_phone);
                    tvPhone = (TextView) findViewById(R.id.tv_phone);
                    vEditNum = findViewById(R.id.v_edit_num);
                    lineEditCode = findViewById(R.id.line_edit_code);
                    vEditNnum = findViewById(R.id.v_edit_nnum);
                    vEditCode = findViewById(R.id.v_edit_code);
                } else {
                    setContentView(R.layout.activity_regist);
                }
            } else {
                setContentView(R.layout.activity_regist);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Covers the case where getStyle returned null and the equals call threw; style is
            // reset to "2" so later style.equals calls do not throw.
            if (style == null) {
                style = "2";
            }
            setContentView(R.layout.activity_regist);
        }
        setSlideBack();
        // Binding must follow setContentView, because the bound ids are looked up in the layout
        // that was just inflated.
        ButterKnife.bind(this);
        // The check keeps a repeated init from registering the same activity twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // If the base settings are missing, a loading view is shown whose back button closes the
        // screen, and loadContent runs when the request returns, whatever isResult says.
        if (AppConfig.getInstance().isBaseSettingReady()) {
            loadContent();
        } else {
            mLoadingView.setBackClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RegistIdentifyPhoneActivity.this.finish();
                }
            });
            mLoadingView.showLoading(false);
            AppConfig.getInstance().requestBaseSetting(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean isResult) {
                    mLoadingView.dismissLoadingView();
                    mLoadingView.hideBackButton();
                    loadContent();
                }
            });
        }
        // The tip request runs alongside the base-settings path and does not wait for it.
        getTip(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.rl_finish, R.id.next, R.id.iv_isselect_privacy_register, R.id.tv_service, R.id.tv_privacy, R.id.rl_select_country})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.next:
                // The dialog's confirm listener calls the same submit, but it does not set
                // privacyChecked, so the next press asks again.
                if (privacyChecked) {
                    checkAndSubmitPhone();
                } else {
                    new PrivacyConfirmDialog(mContext).setOnConfirmListener(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            checkAndSubmitPhone();
                            return null;
                        }
                    });
                }
                break;
            case R.id.iv_isselect_privacy_register:
                // Flips the checkbox; style "1" uses the plain icons and the other style tints
                // them white.
                if (privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(style)) {
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_isselect_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                } else {
                    privacyChecked = true;
                    if ("1".equals(style)) {
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_isselect_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                }
                break;
            case R.id.tv_service:
                ActivityNavigator.openServiceProvision(mContext);
                break;
            case R.id.tv_privacy:
                ActivityNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.rl_select_country:
                // The chosen country comes back through onEvent(CountryDetailEntity), not through
                // an activity result.
                startActivity(new Intent(RegistIdentifyPhoneActivity.this, SelectCountryActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 加载内容
     */
    private void loadContent() {
        // initView sets countryMode and the field visibility before the listeners are added; the
        // loading view stays up until the captcha response dismisses it, and updateHints runs last
        // to set texts and the phone input type.
        initView();
        setListener();
        mLoadingView.showLoading(false);
        getAllowOpenImageVerify_v5("");
        updateHints();
    }

    /**
     * 跳转到去登陆
     */
    private void openLoginPage() {
        // Passes check_login as false to LoginActivity.
        Intent intentLoginActivity = new Intent(mContext, LoginActivity.class);
        intentLoginActivity.putExtra("check_login", false);
        startActivity(intentLoginActivity);
    }

    /**
     * 检测并提交手机号码到服务器
     */
    private void checkAndSubmitPhone() {
        // Reads whichever phone field is visible for the current countryMode.
        if (countryMode == 1) {
            phone = mPhoneEditText.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }
        if (StringUtils.isEmpty(phone)) {
            mWarningView.showWarning(getResources().getString(R.string.input_phone));
            return;
        }
        // Validation uses the digits-only countryCode, for example "86" with an 11-digit number.
        boolean isValidPhone = PhoneUtils.isValidPhone(countryCode, phone);
        if (!isValidPhone) {
            mWarningView.showWarning(getString(R.string.mobile_num_no_full));
            return;
        }

        // The captcha is required only while imgVerifyOpen is 1; its content is not checked here.
        if (imgVerifyOpen == 1) {
            if (StringUtils.isEmpty(et_check.getText().toString())) {
                mWarningView.showWarning(getResources().getString(R.string.input_image_code));
                return;
            }
        }

        // The prefix comes from the displayed country code text, so "+86" and "13800000000" are
        // sent as "+86 13800000000"; when that text is empty, the bare number is sent.
        if (StringUtils.isEmpty(tv_country_code.getText().toString())) {
            sendSmsCode(phone);
        } else {
            sendSmsCode(tv_country_code.getText().toString() + " " + phone);
        }
    }


    /**
     * 更新文本内容
     */
    private void updateHints() {
        tvTitle.setText(String.format("输入%s", getString(R.string.verify_phone)));
        // Style "1" uses the input_phone hint, and other styles use verify_phone.
        if (style.equals("1")) {
            etPhone.setHint(getString(R.string.input_phone));
        } else {
            etPhone.setHint(getString(R.string.verify_phone));
        }

        next.setText(String.format("获取%s验证码", getString(R.string.sms)));
        // Only etPhone gets the phone input type; mPhoneEditText keeps its layout settings.
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }


    /**
     * 获取是否开启图形验证码
     */
    private void getAllowOpenImageVerify_v5(String key) {

        Map<String, Object> params = new HashMap<>();
        // On first load the key is empty; refreshes pass the current sessKey.
        params.put("sessKey", key);

        ApiClient.getInstance().create(LoginService.class)
                .imgcode(params)
                .enqueue(new QfCallback<BaseEntity<ImgVerifyCodeEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ImgVerifyCodeEntity> data) {

                        try {
                            // sessKey is overwritten on every successful response, so later
                            // refreshes and the SMS request use the newest key.
                            sessKey = data.getData().getSessKey();
                            imgVerifyOpen = data.getData().getOpen();
                            if (imgVerifyOpen == 1) {
                                rl_check.setVisibility(View.VISIBLE);
                                // Strips the JPEG data-URL prefix so that only the Base64 payload
                                // is decoded.
                                String base64 = data.getData().getCaptcha().replace("data:image/jpeg;base64,", "");
                                byte[] decode = Base64.decode(base64, Base64.DEFAULT);
                                // decodeByteArray returns null for bytes it cannot decode, which
                                // leaves the image view empty.
                                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                                imv_check.setImageBitmap(bitmap);
                                // Tapping the captcha image requests a new one with the current
                                // sessKey.
                                imv_check.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        getAllowOpenImageVerify_v5(sessKey);
                                    }
                                });
                            } else {
                                rl_check.setVisibility(View.GONE);
                            }
                            // 获取数据成功后加载相关UI
                            mLoadingView.dismissLoadingView();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> data, int ret) {
                        // Other return codes only remove the loading view and keep the previous
                        // captcha state.
                        mLoadingView.dismissLoadingView();
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int from) {
                        // A failed request shows the failed state, and tapping it retries with the
                        // current sessKey.
                        try {
                            if (mLoadingView != null) {
                                mLoadingView.showFailed(false, from);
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
                });

    }

    /**
     * 设置监听器
     */
    private void setListener() {

        /**
         * 验证手机号码编辑框
         */
        mPhoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows a toast on each change to non-digit text but does not block or strip the
                // input.
                if (!TextContentUtil.isDigitsOnly(s.toString())) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // next becomes clickable when the trimmed phone is non-empty and, if the captcha
                // is on, the captcha field is also non-empty; for example "138" with the captcha
                // on and empty leaves it unclickable.
                if (s.toString().trim().length() > 0) {
                    if (imgVerifyOpen == 1) {
                        if (et_check.getText().toString().length() > 0) {
                            next.setClickable(true);
                        } else
                            next.setClickable(false);
                    } else
                        next.setClickable(true);
                } else {
                    next.setClickable(false);
                }

            }
        });

        /**
         * 验证码编辑框
         */
        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The phone lengths are not trimmed, unlike the captcha length.
                int check = s.toString().trim().length();
                int country = mPhoneEditText.getText().toString().length();
                int phone = etPhone.getText().toString().length();
                // Clickable when the captcha is non-empty and either phone field has text, or when
                // the captcha is off whatever the phone fields hold; for example, with
                // imgVerifyOpen 0 and both phones empty, typing in the captcha field still enables
                // next.
                if ((check > 0 && country > 0)
                        || (check > 0 && phone > 0)
                        || imgVerifyOpen == 0) {
                    next.setClickable(true);
                } else
                    next.setClickable(false);
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextContentUtil.isDigitsOnly(s.toString())) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the national phone watcher, applied to etPhone.
                if (s.toString().trim().length() > 0) {
                    if (imgVerifyOpen == 1) {
                        if (et_check.getText().toString().length() > 0) {
                            next.setClickable(true);
                        } else
                            next.setClickable(false);
                    } else
                        next.setClickable(true);
                } else {
                    next.setClickable(false);
                }
            }
        });

        // The focus underlines exist only in the style "1" layout; focused fields get one color
        // and unfocused fields the divider color.
        if (style.equals("1")) {
            mPhoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        vEditNnum.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        vEditNnum.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        vEditCode.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        vEditCode.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        vEditNum.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        vEditNum.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }

    }

    /**
     * 初始化视图
     */
    private void initView() {

        // 加载背景图片
        tv_des_privacy.setText("我已阅读并同意");
        // Loads the background image into givBg.
        LoginBackgroundLoader.loadLoginBackground(givBg);
        // next starts unclickable and is enabled only by the text watchers or a prefilled phone.
        next.setClickable(false);
        tipDialog = new TextConfirmDialog(mContext);

        countryMode = AppConfig.getInstance().getPhoneMode();
        // Country mode hides the plain phone field and shows the country picker with its own phone
        // field; style "1" also hides its phone row and underline.
        if (countryMode == 1) {


            etPhone.setVisibility(View.GONE);
            if (style.equals("1")) {
                llPhone.setVisibility(View.GONE);
                vEditNum.setVisibility(View.GONE);
            }
            rl_select_country.setVisibility(View.VISIBLE);
            rl_national_phone.setVisibility(View.VISIBLE);

            tv_country.setText(AppConfig.getInstance().getCountryName());
            tv_country_code.setText(AppConfig.getInstance().getCountryCode());
            if (!StringUtils.isEmpty(AppConfig.getInstance().getCountryCode())) {
                // The configured code is stored without "+", so "+852" becomes "852".
                countryCode = AppConfig.getInstance().getCountryCode().replace("+", "");
            }
            // The maximum length comes from PhoneUtils for the configured code and is applied to
            // both phone fields.
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneUtils.getPhoneLength(AppConfig.getInstance().getCountryCode()))};
            etPhone.setFilters(filters);
            mPhoneEditText.setFilters(filters);
        } else {
            etPhone.setVisibility(View.VISIBLE);
            rl_select_country.setVisibility(View.GONE);
            rl_national_phone.setVisibility(View.GONE);

            // Without country mode, style "1" shows its phone label and hides the captcha divider
            // and the national-number underline.
            if (style.equals("1")) {
                tvPhone.setVisibility(View.VISIBLE);
                lineEditCode.setVisibility(View.GONE);
                vEditNnum.setVisibility(View.GONE);

            }
            // Without country mode, both fields use the length for PhoneUtils.DEFAULT_PHONE.
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneUtils.getPhoneLength(PhoneUtils.DEFAULT_PHONE))};
            etPhone.setFilters(filters);
            mPhoneEditText.setFilters(filters);
        }

        // The checkbox always starts unticked, matching privacyChecked being false.
        if ("1".equals(style)) {
            iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_isselect_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
        }

        // 预填传入的手机号
        Intent intent = getIntent();
        // A "phone" extra is written into etPhone and enables next directly, without waiting for
        // the watchers.
        if (intent != null) {
            String phone = intent.getStringExtra("phone");
            if (!TextUtils.isEmpty(phone)) {
                etPhone.setText(phone);
                next.setClickable(true);
            }
        }
        // Applies the agreement links to the privacy text views.
        AgreementTextUtils.INSTANCE.applyLinks(tv_des_privacy, tvPrivacy, tv_service);

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is separate from the MyApplication bus registration in init; onDestroy
        // undoes both.
        BusRegistry.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both buses are unregistered here, which matches the two registrations.
        MyApplication.getBus().unregister(this);
        BusRegistry.getInstance().unregister(this);
    }

    public void onEvent(CountryDetailEntity countryDetailEntity) {
        // Updates the country name and code shown; for example "+1" sets countryCode to "1" and
        // resizes the filter on mPhoneEditText only.
        if (countryDetailEntity != null) {
            tv_country.setText(countryDetailEntity.getCountry());
            String mobilePrefix = countryDetailEntity.getMobile_prefix();
            tv_country_code.setText(mobilePrefix);
            // An empty prefix clears the code text but keeps the previous countryCode and length
            // filter.
            if (!StringUtils.isEmpty(mobilePrefix)) {
                countryCode = mobilePrefix.replace("+", "");
                mPhoneEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PhoneUtils.getPhoneLength(countryCode))});
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setAppTheme() {
        // Status bar icons change only when the login status bar is white; they are dark for login
        // style "1" and light otherwise.
        if (ConfigHelper.isLoginStatusWhite(this)) {
            if ("1".equals(LoginActivity.getLoginStyle(this))) {
                setStatusBarIconDark(true);
            } else
                setStatusBarIconDark(false);
        }
    }

    /**
     * 收到通知后重新获取图形验证码
     */
    public void onEvent(LoginSuccessEvent loginSuccessEvent) {
        // Gets a new captcha with the current sessKey and clears the old captcha input.
        getAllowOpenImageVerify_v5(sessKey);
        et_check.setText("");
    }


    /**
     * 发送短信验证码
     */
    public final void sendSmsCode(String phone) {
        // The captcha text is sent as "code" even when the captcha is off, in which case it may be
        // empty.
        String code = et_check.getText().toString();
        // The progress dialog is created once, reused for every send, and hidden in onAfter.
        if (progressDialog == null) {
            progressDialog = DialogFactory.createProgressDialog(mContext);
            progressDialog.setMessage(getString(R.string.sending));
        }
        progressDialog.show();

        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("type", 0);
        params.put("sessKey", sessKey);
        ApiClient.getInstance().create(LoginService.class).smscode(params).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                try {
                    // On ret 0 the number passed in, prefix included, goes to
                    // RegistFillCodeActivity as "regist_phone", and this screen finishes.
                    if (data.getRet() == 0) {

                        Intent intent = new Intent(RegistIdentifyPhoneActivity.this, RegistFillCodeActivity.class);
                        intent.putExtra("regist_phone", phone);
                        startActivity(intent);
                        finish();
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {

                String msg = data.getText() + "";
                // For ret 705 a two-button dialog is shown, with a built-in message if the server
                // text is empty; confirm opens login and closes this screen.
                if (ret == 705) {
                    if (StringUtils.isEmpty(msg)) {
                        msg = "该手机已被注册";
                    }

                    tipDialog.showWithTwoButtons(msg, "前去登录", "取消");
                    tipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                    tipDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openLoginPage();
                            RegistIdentifyPhoneActivity.this.finish();
                            tipDialog.dismiss();
                        }
                    });
                    // Both buttons call dismiss, so this runs after either choice; it fetches a
                    // new captcha and clears the national phone and captcha fields.
                    tipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            getAllowOpenImageVerify_v5(sessKey);
                            mPhoneEditText.setText("");
                            et_check.setText("");
                        }
                    });
                } else if(ret == 1009){
                    // 1009 时不做提示
                }else {
                    // Other codes show the server text in a plain dialog that the handler closes
                    // after 2000 ms, and a new captcha is fetched with its input cleared.
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(RegistIdentifyPhoneActivity.this);
                    builder1.setMessage(msg);
                    alertDialog = builder1.create();
                    alertDialog.show();
                    handler.sendEmptyMessageDelayed(1, 2000);
                    getAllowOpenImageVerify_v5(sessKey);
                    et_check.setText("");
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int from) {
            }

            @Override
            public void onAfter() {
                // Hides the progress dialog shown at the start of sendSmsCode.
                progressDialog.dismiss();
            }
        });

    }
}
