/*
 * Changes the logged-in user's password. Text in three fields (old, new, confirm) controls whether
 * the submit button is enabled. The input is checked locally before it is sent to the wallet
 * service. After a success the stored login record is updated, the session is logged out, and a
 * dialog that cannot be cancelled sends the user to the main tab screen to log in again. Focus
 * changes recolor one divider per field. Touching the screen with a field focused hides the
 * keyboard.
 */
package com.pelmevex.app70702.activity.Setting;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelmevex.app70702.MainTabActivity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.util.LoginManager;
import com.pelmevex.app70702.wedgit.WarningView;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.LoginModeUtil;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.StringUtils;

import util.DialogFactory;
import util.TipDialog;

import com.pelmevex.app70702.base.retrofit.QfCallback;

import com.pelmevex.app70702.apiservice.WalletService;

import api.ApiClient;

import user.UserManager;

import retrofit2.Call;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "ChangePasswordActivity";

    public View passwordDivider;
    public View confirmDivider;
    public View confirmAgainDivider;

    public EditText oldPasswordEt;
    public EditText newPasswordEt;
    public EditText confirmPasswordEt;

    public VariableStateButton nextButton;
    public LinearLayout findPasswordLayout;

    public WarningView warningView;

    public InputMethodManager inputMethodManager;

    public ProgressDialog progressDialog;

    /**
     * Shared by all three fields, so any edit re-checks whether the submit button should be
     * enabled.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateNextButtonState();
        }
    };

    // Hides the soft keyboard when a touch starts while a view holds the focus
    public View.OnTouchListener hideKeyboardTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN && getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null) {
                // The InputMethodManager is fetched from the system the first time it is needed
                // and kept in the field for later touches.
                if (getInputMethodManager(ChangePasswordActivity.this) == null) {
                    setInputMethodManager(ChangePasswordActivity.this,
                            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                }
                getInputMethodManager(ChangePasswordActivity.this)
                        .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            return false;
        }
    };

    /**
     * The button is enabled and fully opaque only when none of the three fields is empty; if any
     * is empty it is disabled and drawn at 0.8 alpha.
     */
    private void updateNextButtonState() {

        if (TextUtils.isEmpty(oldPasswordEt.getText()) || TextUtils.isEmpty(newPasswordEt.getText()) || TextUtils.isEmpty(confirmPasswordEt.getText())) {
            this.nextButton.setAlpha(0.8f);
            this.nextButton.setEnabled(false);
        } else {
            this.nextButton.setAlpha(1.0f);

            this.nextButton.setEnabled(true);
        }
    }

    @Override
    public void setAppTheme() {

    }

    public void backClick(View v) {
        onBackPressed();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_password);
        setSlideBack();
        initViews();
        initListeners();

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    
    private void initListeners() {

        nextButton.setOnClickListener(this);
        findPasswordLayout.setOnClickListener(this);
        this.oldPasswordEt.addTextChangedListener(this.textWatcher);
        this.newPasswordEt.addTextChangedListener(this.textWatcher);
        this.confirmPasswordEt.addTextChangedListener(this.textWatcher);

        // Each field colors a divider as selected while it has focus and as unselected when focus
        // leaves.
        oldPasswordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    passwordDivider.setBackgroundResource(R.color.color_divider_selected);
                } else {
                    passwordDivider.setBackgroundResource(R.color.color_divider_unselected);
                }
            }

        });

        newPasswordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    confirmAgainDivider.setBackgroundResource(R.color.color_divider_selected);
                } else {
                    confirmAgainDivider.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });

        confirmPasswordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    confirmDivider.setBackgroundResource(R.color.color_divider_selected);
                } else {
                    confirmDivider.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // The button is disabled first, so a rejected input leaves it disabled until the
                // next edit runs updateNextButtonState through the text watcher.
                nextButton.setEnabled(false);
                final String passwordOld = this.oldPasswordEt.getText().toString();
                final String passwordNew = this.newPasswordEt.getText().toString();

                final String passwordConfirm = this.confirmPasswordEt.getText().toString();

                // Checks run in a fixed order, and the first one that fails shows its warning and
                // stops: old password empty, confirm empty, new password all digits, new password
                // all letters, mismatch, same as old, then length.
                if (TextUtils.isEmpty(passwordOld)) {
                    nextButton.setEnabled(false);
                    warningView.show("密码输入不能为空");
                    return;
                }

                if (TextUtils.isEmpty(passwordConfirm)) {
                    nextButton.setEnabled(false);
                    warningView.show("密码输入不能为空");
                    return;
                }

                // "[0-9]*" also matches an empty string, so an empty new password stops here with
                // the style message. Example: "123456" matches and is rejected, while "abc123"
                // matches neither pattern and moves on.
                if (passwordNew.matches("[0-9]*")) {
                    warningView.show(getResources().getString(R.string.password_style_msg));
                    return;
                }

                // Example: "abcdef" matches "[a-zA-Z]+" and is rejected. A mix such as "abc_12"
                // passes this check.
                if (passwordNew.matches("[a-zA-Z]+")) {
                    warningView.show(getResources().getString(R.string.password_style_msg));
                    return;
                }

                if (!passwordNew.equals(passwordConfirm)) {
                    nextButton.setEnabled(false);
                    warningView.show("两次密码输入不一致");
                    return;
                }

                if (passwordOld.equals(passwordNew)) {
                    nextButton.setEnabled(false);
                    warningView.show("新密码不能和旧密码一致哦");
                    return;
                }

                // The length rule itself is in StringUtils; the warning tells the user the allowed
                // range is 6 to 16 characters.
                if (!StringUtils.checkLength(passwordNew)) {
                    nextButton.setEnabled(false);
                    warningView.show("密码输入在6位到16位之间");
                    return;
                }

                submitPasswordChange(passwordOld, passwordNew);
                // The request is asynchronous, so the button is enabled again as soon as it is
                // queued, not when the reply arrives.
                nextButton.setEnabled(true);
                break;
            case R.id.ll_find_password:
                // Disables submit and opens the forget-password flow that LoginModeUtil chooses.
                nextButton.setEnabled(false);
                LoginModeUtil.openForgetPwd(ChangePasswordActivity.this);
                break;
        }
    }

    public final void submitPasswordChange(final String passwordOld, final String passwordNew) {

        // The progress dialog is created once and reused for later submissions.
        if (this.progressDialog == null)
            this.progressDialog = DialogFactory.createProgressDialog(mContext);
        this.progressDialog.setMessage("正在提交中。。。");
        this.progressDialog.show();

        Call<BaseEntity<String>> changePasswordCall = ApiClient.getInstance().create(WalletService.class).changePassword(
                passwordOld, passwordNew);
        changePasswordCall.enqueue(new QfCallback<BaseEntity<String>>() {
                                       @Override
                                       public void onSuc(BaseEntity<String> responseBody) {
                                           progressDialog.dismiss();

                                           // The saved login record is overwritten with the new
                                           // password only if a record already exists for the
                                           // current uid.
                                           UserLoginEntity userLoginEntity = LoginManager.getLoginUser(UserManager.getInstance().getUid());
                                           if (userLoginEntity != null) {
                                               LoginManager.saveLoginUser(UserManager.getInstance().getUserDataEntity(), passwordNew);
                                           }
                                           //修改密码成的功的话，调用退出登录的方法
                                           LoginManager.logout(new LoginManager.LoginResultListener() {
                                               @Override
                                               public void onStart() {

                                               }

                                               @Override
                                               public void onSuccess() {

                                               }

                                               @Override
                                               public void onFailure(String error) {

                                               }
                                           });
                                           final TipDialog tipDialog = new TipDialog(getDialogContext(ChangePasswordActivity.this));
                                           // The dialog cannot be cancelled, so its button is the
                                           // only way out. The button starts MainTabActivity with
                                           // should_login set to true.
                                           tipDialog.setCancelable(false);
                                           tipDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {

                                                   Intent intent = new Intent(ChangePasswordActivity.this, MainTabActivity.class);
                                                   intent.putExtra("should_login", true);
                                                   startActivity(intent);
                                               }
                                           });
                                           tipDialog.show("修改登录密码成功之后,需要重新登录哟~", "确定");
                                       }

                                       @Override
                                       public void onFail(Call<BaseEntity<String>> call, Throwable err, int errCode) {
                                           // A network failure only dismisses the progress dialog
                                           // and shows no message.
                                           getProgressDialog(ChangePasswordActivity.this).dismiss();
                                       }

                                       @Override
                                       public void onOtherRet(BaseEntity<String> responseBody, int retCode) {
                                           getProgressDialog(ChangePasswordActivity.this).dismiss();
                                           // Any other return code shows the server's text in the
                                           // warning view.
                                           warningView.show(responseBody.getText());
                                       }

                                       @Override
                                       public void onAfter() {

                                       }
                                   }
         );
    }

  


    private void initViews() {

        this.passwordDivider = findViewById(R.id.v_password_divider);
        this.confirmDivider = findViewById(R.id.v_confirm);
        this.confirmAgainDivider = findViewById(R.id.v_confirm_again);

        this.oldPasswordEt = findViewById(R.id.et_password_old);
        this.newPasswordEt = findViewById(R.id.et_password_new);
        this.confirmPasswordEt = findViewById(R.id.et_password_again);

        this.warningView = findViewById(R.id.warningview);

        this.nextButton = findViewById(R.id.btn_next);

        this.findPasswordLayout = findViewById(R.id.ll_find_password);

        // Submit starts disabled; the text watcher enables it once all three fields hold text.
        this.nextButton.setEnabled(false);

        // The find-password row appears only when LoginModeUtil reports that forget-password is
        // enabled.
        if (LoginModeUtil.isForgetPwdEnabled(this)) {
            findPasswordLayout.setVisibility(View.VISIBLE);
        } else {
            findPasswordLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Static helpers that expose or forward to this instance's fields and methods for use from
     * other classes.
     */
    public static ProgressDialog getProgressDialog(ChangePasswordActivity changePasswordActivity) {

        return changePasswordActivity.progressDialog;
    }

    public static InputMethodManager getInputMethodManager(ChangePasswordActivity changePasswordActivity) {

        return changePasswordActivity.inputMethodManager;
    }

    public static void setInputMethodManager(ChangePasswordActivity changePasswordActivity, InputMethodManager inputMethodManager) {

        changePasswordActivity.inputMethodManager = inputMethodManager;
    }

    public static void refreshNextButton(ChangePasswordActivity changePasswordActivity) {
        changePasswordActivity.updateNextButtonState();
    }

    public static Context getDialogContext(ChangePasswordActivity changePasswordActivity) {

        return changePasswordActivity.mContext;
    }
}
