/*
 * Collects a username and gender to complete a sign-up for a phone number passed in by intent, and
 * submits them as a registration. init() reads the phone, carrier name and record id from the
 * launching intent, shows the phone with the carrier in smaller grey text, and wires clicks and a
 * text watcher. Gender taps go through choseGender, and both gender and text changes call
 * refreshSubmitState, which enables the next button only when a gender is picked and a name is
 * typed. submitUserInfo checks the same conditions again and posts the registration. On success it
 * stores the account and opens the avatar upload screen. The screen stays registered on the event
 * bus for its whole lifetime.
 */
package com.pelmevex.app70702.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.util.BusRegistry;
import com.pelmevex.app70702.util.LoginManager;
import com.pelmevex.app70702.wedgit.ClearableEditText;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.UserDataSaver;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.StringUtils;

import util.DialogFactory;

import com.pelmevex.app70702.base.retrofit.QfCallback;

import java.util.HashMap;
import java.util.Map;

import com.pelmevex.app70702.apiservice.LoginService;

import retrofit2.Call;

import user.UserManager;

import api.ApiClient;

import device.BlackBoxHelper;

import event.LoginSuccessEvent;

public class OneClickLoginUserInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set together with femaleSelected and maleSelected by choseGender, with exactly one true
     * after any choice of 0, 1 or 2; all three start false.
     */
    public boolean baomiSelected;

    @BindView(R.id.rl_finish_oneclick_userinfo)
    RelativeLayout backRl;

    @BindView(R.id.btn_next_oneclick_userinfo)
    VariableStateButton btn_next;
    public boolean femaleSelected;

    @BindView(R.id.icon_regist_baomi_oneclick_userinfo)
    ImageView icon_regist_baomi;

    @BindView(R.id.icon_regist_female_oneclick_userinfo)
    ImageView icon_regist_female;

    @BindView(R.id.icon_regist_male_oneclick_userinfo)
    ImageView icon_regist_male;
    /**
     * Code sent to the server: 0 for the baomi option, 1 for male and 2 for female. It starts at
     * 2, but with no flag set the button stays disabled until the user picks one explicitly.
     */
    public int gender = 2;
    public boolean maleSelected = false;
    public ProgressDialog progressDialog;

    @BindView(R.id.et_username_oneclick_userinfo)
    ClearableEditText mUsernameEditText;
    public String phone;
    /**
     * Taken from the launching intent and passed through unchanged as umeng_record_id in the
     * registration request.
     */
    public String umengRecordId;

    @BindView(R.id.tv_phone_oneclick_userinfo)
    TextView tvPhone;

    @BindView(R.id.tv_baomi_label_oneclick_userinfo)
    TextView tv_baomi_label;

    @BindView(R.id.tv_female_label_oneclick_userinfo)
    TextView tv_female_label;

    @BindView(R.id.tv_male_label_oneclick_userinfo)
    TextView tv_male_label;

    @BindView(R.id.v_username_divider_oneclick_userinfo)
    View v_username_divider;

    /**
     * Has to run before refreshSubmitState in init, because View.setOnClickListener turns
     * clickable on and would undo an earlier disable.
     */
    private void initListener() {
        this.backRl.setOnClickListener(this);
        this.icon_regist_male.setOnClickListener(this);
        this.icon_regist_female.setOnClickListener(this);
        this.tv_female_label.setOnClickListener(this);
        this.tv_male_label.setOnClickListener(this);
        this.icon_regist_baomi.setOnClickListener(this);
        this.icon_regist_baomi.setOnClickListener(this);
        this.tv_baomi_label.setOnClickListener(this);
        this.btn_next.setOnClickListener(this);
        // Every edit re-evaluates the button, so clearing the name disables it again.
        this.mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                OneClickLoginUserInfoActivity.this.refreshSubmitState();
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
    }

    /**
     * Each icon and its label route here. The chosen option gets its selected icon and color, the
     * other two are reset to normal, and then the button state is refreshed.
     */
    public void choseGender(int selectedGender) {
        this.gender = selectedGender;
        if (selectedGender != 0) {
            if (selectedGender != 1) {
                if (selectedGender == 2) {
                    this.femaleSelected = true;
                    this.maleSelected = false;
                    this.baomiSelected = false;
                    this.icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                    this.tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                    this.icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                    this.icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                    this.tv_female_label.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_female_selected));
                    this.tv_male_label.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_gender_unselected));
                    refreshSubmitState();
                    return;
                }
                return;
            }
            this.maleSelected = true;
            this.femaleSelected = false;
            this.baomiSelected = false;
            this.icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
            this.icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
            this.icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
            this.tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
            this.tv_male_label.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_male_selected));
            this.tv_female_label.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_gender_unselected));
            refreshSubmitState();
            return;
        }
        // Value 0 path: only the baomi flag is set, and its label uses the blue color instead of a
        // gender-specific one.
        this.femaleSelected = false;
        this.maleSelected = false;
        this.baomiSelected = true;
        this.icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
        this.icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
        this.icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
        this.tv_female_label.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_gender_unselected));
        this.tv_male_label.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_gender_unselected));
        this.tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
        refreshSubmitState();
    }

    @Override // android.app.Activity
    public void finish() {
        super.finish();
    }

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_oneclicklogin_user_info);
        setSlideBack();
        ButterKnife.bind(this);
        this.umengRecordId = getIntent().getStringExtra("umeng_record_id");
        // String concatenation turns a missing extra into the text "null" instead of a null
        // reference, so the later length calls never hit null. A fixed suffix text is also
        // stripped from the carrier name.
        String carrierName = ("" + getIntent().getStringExtra("carrierName")).replace("认证服务", "");
        this.phone = "" + getIntent().getStringExtra("phone");
        SpannableString spannableString = new SpannableString(this.phone + " " + carrierName);
        String str = this.phone;
        // Styles only the carrier part. For phone "12345" and carrier "Mobile" the text is "12345
        // Mobile", and both spans run from index 6 to 12, skipping the phone and the space. Flag
        // 18 is SPAN_INCLUSIVE_INCLUSIVE, and size 36 is in pixels.
        spannableString.setSpan(new AbsoluteSizeSpan(36), str.length() + 1, spannableString.length(), 18);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), this.phone.length() + 1, spannableString.length(), 18);
        this.tvPhone.setText(spannableString);
        // Spinner-style dialog (style 0), created once here and reused by each submit.
        ProgressDialog dialog = DialogFactory.createProgressDialog(this);
        this.progressDialog = dialog;
        dialog.setProgressStyle(0);
        this.progressDialog.setMessage(getString(R.string.registering));
        initListener();
        // Starts disabled, since no gender flag is set yet.
        refreshSubmitState();
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        finish();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next_oneclick_userinfo:
                submitUserInfo();
                return;
            case R.id.icon_regist_baomi_oneclick_userinfo:
            case R.id.tv_baomi_label_oneclick_userinfo:
                choseGender(0);
                return;
            case R.id.icon_regist_female_oneclick_userinfo:
            case R.id.tv_female_label_oneclick_userinfo:
                choseGender(2);
                return;
            case R.id.icon_regist_male_oneclick_userinfo:
            case R.id.tv_male_label_oneclick_userinfo:
                choseGender(1);
                return;
            case R.id.rl_finish_oneclick_userinfo:
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered here and unregistered in onDestroy, so onEvent stays active for the
        // activity's whole lifetime, including while it is in the background.
        BusRegistry.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusRegistry.getInstance().unregister(this);
    }

    // The login bus refuses a subscriber without onEvent: the sign-up screen closes once the login has finished.
    public void onEvent(LoginSuccessEvent event) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setAppTheme() {
    }

    public final void refreshSubmitState() {
        // Checks the untrimmed text, so a name made only of spaces enables the button;
        // submitUserInfo trims it and rejects it with a toast.
        if ((!this.maleSelected && !this.femaleSelected && !this.baomiSelected) || StringUtils.isEmpty(this.mUsernameEditText.getText().toString())) {
            this.btn_next.setClickable(false);
        } else {
            this.btn_next.setClickable(true);
        }
    }

    public final void submitUserInfo() {
        final String username = this.mUsernameEditText.getText().toString().trim();
        if (StringUtils.isEmpty(username)) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.mContext, getResources().getString(R.string.input_username), 0).show();
            return;
        }
        if (!this.femaleSelected && !this.maleSelected && !this.baomiSelected) {
            Toast.makeText(this.mContext, getString(R.string.warn_regist_select_gender), 0).show();
            return;
        }
        // The device value is fetched before the dialog shows and is sent as black_box together
        // with the username, gender code and record id.
        final String blackBox = BlackBoxHelper.getBlackBox(getApplicationContext());
        this.progressDialog.show();
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("username", username);
        hashMap.put("gender", this.gender);
        hashMap.put("umeng_record_id", this.umengRecordId);
        hashMap.put("needBindThird", 0);
        hashMap.put("black_box", blackBox);
        ApiClient.getInstance().create(LoginService.class).register(hashMap).enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable throwable, int code) {
                // Only this callback checks for null and isShowing; the other two dismiss the
                // dialog directly.
                if (OneClickLoginUserInfoActivity.this.progressDialog != null && OneClickLoginUserInfoActivity.this.progressDialog.isShowing()) {
                    OneClickLoginUserInfoActivity.this.progressDialog.dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> baseEntity, int code) {
                OneClickLoginUserInfoActivity.this.progressDialog.dismiss();
            }

            @Override
            public void onSuc(BaseEntity<UserDataEntity> baseEntity) {
                OneClickLoginUserInfoActivity.this.progressDialog.dismiss();
                // A success response without data counts as a failed registration: a toast is
                // shown and nothing is saved.
                if (baseEntity.getData() == null) {
                    Toast.makeText(OneClickLoginUserInfoActivity.this.mContext, "注册失败...", 0).show();
                    return;
                }
                final UserDataEntity data = baseEntity.getData();
                // Runs before the login check, so the user data is stored whether or not another
                // user is signed in.
                UserDataSaver.save(OneClickLoginUserInfoActivity.this.mContext, data, "phone");
                // A signed-in user is logged out first. Both logout outcomes run the same steps,
                // so a failed logout still continues the sign-up: save the account with the phone,
                // refresh the user state, call LoginActivity.getImAccount with the new user id,
                // then open the avatar screen.
                if (UserManager.getInstance().isLoggedIn()) {
                    LoginManager.logout(new LoginManager.LoginResultListener() {
                        @Override // com.pelmevex.app70702.util.LoginManager.LoginResultListener
                        public void onFailure(String message) {
                            LoginManager.saveAccount(data, OneClickLoginUserInfoActivity.this.phone);
                            LoginManager.refreshUserState(data);
                            LoginActivity.getImAccount(false, data.getUser_id());
                            Intent intent = new Intent(OneClickLoginUserInfoActivity.this.mContext, RegistUploadAvatarActivity.class);
                            // The gender code chosen here is handed to the avatar screen as
                            // regist_key_gender.
                            intent.putExtra("regist_key_gender", OneClickLoginUserInfoActivity.this.gender);
                            OneClickLoginUserInfoActivity.this.startActivity(intent);
                        }

                        @Override // com.pelmevex.app70702.util.LoginManager.LoginResultListener
                        public void onStart() {
                        }

                        @Override // com.pelmevex.app70702.util.LoginManager.LoginResultListener
                        public void onSuccess() {
                            LoginManager.saveAccount(data, OneClickLoginUserInfoActivity.this.phone);
                            LoginManager.refreshUserState(data);
                            LoginActivity.getImAccount(false, data.getUser_id());
                            Intent intent = new Intent(OneClickLoginUserInfoActivity.this.mContext, RegistUploadAvatarActivity.class);
                            intent.putExtra("regist_key_gender", OneClickLoginUserInfoActivity.this.gender);
                            // This screen does not finish itself after starting the avatar screen,
                            // so it stays on the back stack until onEvent closes it.
                            OneClickLoginUserInfoActivity.this.startActivity(intent);
                        }
                    });
                    return;
                }
                LoginManager.saveAccount(data, OneClickLoginUserInfoActivity.this.phone);
                LoginManager.refreshUserState(data);
                LoginActivity.getImAccount(false, data.getUser_id());
                Intent intent = new Intent(OneClickLoginUserInfoActivity.this.mContext, RegistUploadAvatarActivity.class);
                intent.putExtra("regist_key_gender", OneClickLoginUserInfoActivity.this.gender);
                OneClickLoginUserInfoActivity.this.startActivity(intent);
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
