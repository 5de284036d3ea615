/*
 * Lets a logged-in user read the account-deletion agreement, tick a checkbox to agree, and send a
 * deletion request to the server. The agreement HTML and link come from the launching intent, or
 * from the server when the intent has none. If the request succeeds, a confirmation dialog
 * appears, and pressing its button runs the local logout. Logout clears the saved user, releases
 * media, posts logout events on the app bus and closes the screen. The static helpers at the end
 * read or change this instance's state, or forward calls to it, for code outside the class.
 */
package com.pelmevex.app70702.activity.Setting;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.util.LoginManager;
import com.pelmevex.app70702.webviewlibrary.SystemWebviewActivity;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.event.LoginOutEvent;
import com.pelmevex.app70702.entity.my.PrivateStatusEntity;
import com.cyrofen.base.util.UserDataSaver;

import util.DialogFactory;
import util.MessageDialog;

import com.pelmevex.app70702.base.retrofit.QfCallback;

import com.pelmevex.app70702.apiservice.LogoutService;

import com.pelmevex.app70702.apiservice.UserService;

import api.ApiClient;

import com.pelmevex.app70702.event.LogoutEvent;

import media.MediaManager;

import user.UserManager;

import retrofit2.Call;

public class AccountLogoutActivity extends BaseActivity {

    @BindView(R.id.toolbar_logout)
    Toolbar toolbar;

    @BindView(R.id.tv_con)
    TextView conTv;
    @BindView(R.id.iv_check)
    ImageView checkIv;

    @BindView(R.id.applyBtn_logout)
    TextView btn_logout;

    /**
     * Configured in init as a spinner with a "logging out" message; the request callbacks dismiss
     * it, but this class never calls show on it.
     */
    public ProgressDialog progressDialog;
    /**
     * Stays null unless the intent or getData fills it, so an empty value in init is what sends
     * the request to the server.
     */
    public String agreementText = null;
    public String agreementLink;
    /**
     * Checkbox state; the click listener on checkIv is the only code that flips it, and it enables
     * the submit button to match.
     */
    public boolean agreed = false;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_accountlogout);
        setSlideBack();
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);

        // A user who is not logged in gets a toast and the activity finishes; the early return
        // skips all view setup and listeners.
        if (!UserManager.getInstance().isLogin()) {
            Toast.makeText(mContext, "未登录用户不可注销,请先登录", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        if (getIntent() != null) {
            getIntent().getIntExtra("delete_user_mobile", 0);

            //协议
            agreementText = getIntent().getStringExtra("delete_user_agreement");
            agreementLink = getIntent().getStringExtra("delete_user_agreement_link");
            // The agreement text is rendered as HTML, so tags in it show as formatting in the
            // TextView.
            conTv.setText(Html.fromHtml("" + agreementText));

        }

        progressDialog = DialogFactory.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("注销中...");

        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmLogout();
            }
        });

        checkIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap swaps the checkbox icon, the enabled state of the submit button and its
                // text color, so the button can only be pressed while agreed is true.
                if (agreed) {
                    agreed = false;
                    checkIv.setImageResource(R.mipmap.icon_checkbox_unselect);
                    btn_logout.setEnabled(false);
                    btn_logout.setTextColor(Color.parseColor("#CCCBCB"));
                } else {
                    agreed = true;
                    checkIv.setImageResource(R.mipmap.icon_checked);
                    btn_logout.setEnabled(true);
                    btn_logout.setTextColor(Color.parseColor("#4B8DFF"));
                }
            }
        });

        //判断本地是否有数据
        if (TextUtils.isEmpty(agreementText)) {
            getData();
        }
    }


    @Override
    public void setAppTheme() {

    }

    /**
     * Fetches the privacy info and refills agreementText, agreementLink and conTv; on failure or
     * any other return code it does nothing, and the text shown earlier stays.
     */
    private void getData() {
        Call<BaseEntity<PrivateStatusEntity.Data>> call = ApiClient.getInstance().create(UserService.class).getPrivateInfo();
        call.enqueue(new QfCallback<BaseEntity<PrivateStatusEntity.Data>>() {
            @Override
            public void onSuc(BaseEntity<PrivateStatusEntity.Data> responseBody) {
                agreementText = responseBody.getData().getDelete_user_agreement();
                agreementLink = responseBody.getData().getDelete_user_agreement_link();
                conTv.setText(Html.fromHtml("" + agreementText));
            }

            @Override
            public void onFail(Call<BaseEntity<PrivateStatusEntity.Data>> call, Throwable err, int errCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<PrivateStatusEntity.Data> responseBody, int retCode) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    private void confirmLogout() {
        submitDeletionRequest();
    }

    /**
     * Clears the locally saved user for the current token before asking LoginManager to log out,
     * so that data is gone even if the logout then fails.
     */
    public final void logout() {
        UserDataSaver.clearUser(mContext, UserManager.getInstance().getToken());
        LoginManager.logout(new LoginManager.LoginResultListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                // After a successful logout, media playback is released and both logout events are
                // posted before the screen closes, so subscribers can reset their own state.
                MediaManager.getInstance().release();
                MyApplication.getBus().post(new LogoutEvent());
                MyApplication.getBus().post(new LoginOutEvent());
                finish();

            }

            @Override
            public void onFailure(final String error) {
                // The failure toast is posted to the UI thread, so it runs on the main thread
                // whatever thread called the listener; an empty error gives the generic message,
                // otherwise the error text is appended.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String logout_error_toast = "退出登录失败...";
                        if (!TextUtils.isEmpty(error))
                            logout_error_toast = "退出登录失败," + error;

                        Toast.makeText(getLogoutToastContext(AccountLogoutActivity.this), logout_error_toast, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    public void backClick(View v) {
        finish();
    }

    public void agreeClick(View v) {

        // Appending "" turns a null link into text before it is passed to the web view.
        SystemWebviewActivity.jump(AccountLogoutActivity.this, agreementLink + "");
    }

    /**
     * Sends the deletion request. A success return opens an "under review" dialog, and pressing
     * its button runs the local logout. A network failure shows a toast. Any other return code
     * shows the server's text in a dialog and leaves the user logged in.
     */
    public final void submitDeletionRequest() {
        Call<BaseEntity<String>> deleteUserInformationCall = ApiClient.getInstance().create(LogoutService.class).logout();
        deleteUserInformationCall.enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> responseBody) {
                progressDialog.dismiss();
                final MessageDialog errorDialog = new MessageDialog(getReviewDialogContext(AccountLogoutActivity.this));
                errorDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        errorDialog.dismiss();

                        // The dialog is dismissed before logout starts, because logout finishes
                        // the activity on success.
                        logout();
                    }
                });
                errorDialog.show("审核中", "您的申请我们已经收到，我们会在3-5个工作日内审核完成。", "好的");
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable err, int errCode) {
                progressDialog.dismiss();
                Toast.makeText(getDeleteFailToastContext(AccountLogoutActivity.this), "注销账号出错了", Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onOtherRet(BaseEntity<String> responseBody, int retCode) {
                progressDialog.dismiss();
                // The server's own message becomes the dialog body, so the reason for the
                // rejection is shown as the server wrote it.
                String errMsg = responseBody.getText();
                final MessageDialog errorDialog = new MessageDialog(getRejectDialogContext(AccountLogoutActivity.this));
                errorDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        errorDialog.dismiss();
                    }
                });
                errorDialog.show("提示", errMsg, "好的");
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * These static helpers only read or write fields, or call the instance method, on the activity
     * they are given; the context getters all return the same mContext.
     */
    public static boolean isAgreed(AccountLogoutActivity accountLogoutActivity) {

        return accountLogoutActivity.agreed;
    }

    public static void setAgreementLink(AccountLogoutActivity accountLogoutActivity, String delete_user_agreement_link) {
        accountLogoutActivity.agreementLink = delete_user_agreement_link;
    }

    public static void setAgreed(AccountLogoutActivity accountLogoutActivity, boolean b) {
        accountLogoutActivity.agreed = b;
    }

    public static void callLogout(AccountLogoutActivity accountLogoutActivity) {
        accountLogoutActivity.logout();
    }

    public static void callConfirmLogout(AccountLogoutActivity accountLogoutActivity) {
        accountLogoutActivity.confirmLogout();
    }

    public static Context getReviewDialogContext(AccountLogoutActivity accountLogoutActivity) {
        return accountLogoutActivity.mContext;
    }

    public static Context getRejectDialogContext(AccountLogoutActivity accountLogoutActivity) {
        return accountLogoutActivity.mContext;
    }

    public static Context getDeleteFailToastContext(AccountLogoutActivity accountLogoutActivity) {
        return accountLogoutActivity.mContext;
    }

    public static Context getLogoutToastContext(AccountLogoutActivity accountLogoutActivity) {
        return accountLogoutActivity.mContext;
    }
}
