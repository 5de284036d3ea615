/*
 * Shows a menu of legal and information entries (service terms, privacy policy, credentials,
 * permission description, collected-data lists) and opens each one on tap. initViews looks up
 * every row and routes all clicks to the single onClick, which dispatches on the view id to an
 * ActivityNavigator call, the credentials screen or the in-app web view. The credentials row is
 * shown only when AppConfig holds at least one credential.
 */
package com.pelmevex.app70702.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.base.retrofit.HostManager;
import com.pelmevex.app70702.util.ActivityNavigator;
import com.pelmevex.app70702.webviewlibrary.SystemWebviewActivity;
import com.cyrofen.base.base.BaseActivity;

import constants.AppConstants;

import config.AppConfig;

public class ExplainActivity extends BaseActivity implements View.OnClickListener {

    public RelativeLayout xieyiLayout;
    public RelativeLayout yinsiLayout;
    public RelativeLayout credentialsLayout;
    public RelativeLayout permissionDesLayout;
    public RelativeLayout appCollectInfoLayout;
    public RelativeLayout sdkCollectInfoLayout;
    public RelativeLayout finishButton;
    public Toolbar toolbar;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_explain);
        // All rows are looked up by findViewById here rather than bound by annotation, and each
        // one registers this activity as its click listener.
        initViews();
    }

    public final void initViews() {
        finishButton = (RelativeLayout) findViewById(R.id.rl_finish);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        xieyiLayout = (RelativeLayout) findViewById(R.id.explain_xieyi);         //协议
        yinsiLayout = (RelativeLayout) findViewById(R.id.explain_yinsi);
        credentialsLayout = (RelativeLayout) findViewById(R.id.explain_credentials);
        appCollectInfoLayout = (RelativeLayout) findViewById(R.id.setting_app_collect_info);
        permissionDesLayout = (RelativeLayout) findViewById(R.id.setting_permission_des);
        sdkCollectInfoLayout = (RelativeLayout) findViewById(R.id.setting_sdk_collect_info);
        finishButton.setOnClickListener(this);
        xieyiLayout.setOnClickListener(this);
        yinsiLayout.setOnClickListener(this);
        credentialsLayout.setOnClickListener(this);
        appCollectInfoLayout.setOnClickListener(this);
        permissionDesLayout.setOnClickListener(this);
        sdkCollectInfoLayout.setOnClickListener(this);
        // A null or empty credential list hides the row, so the credentials screen cannot be
        // opened with nothing to show.
        if (AppConfig.getInstance().getCredentialList() != null && AppConfig.getInstance().getCredentialList().size() > 0) {
            credentialsLayout.setVisibility(View.VISIBLE);
        } else {
            credentialsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Ids without a case, such as the toolbar's, fall through and do nothing.
        switch (view.getId()) {
            case R.id.rl_finish:
                // Goes through onBackPressed rather than finish, so any back handling in the
                // activity chain still applies.
                onBackPressed();
                break;
            case R.id.explain_xieyi:
                ActivityNavigator.openServiceProvision(this);
                break;
            case R.id.explain_yinsi:
                ActivityNavigator.openPrivacyPolicy(this);
                break;
            case R.id.explain_credentials:
                CredentialsImageActivity.naveToActivity(this);
                break;
            case R.id.setting_permission_des:
                String permission_des;
                // The site id selects a per-site asset page; any id other than 35 or 4880 gets the
                // generic page.
                if (AppConstants.siteId == 35) {
                    permission_des = "file:///android_asset/apppermissiondes_35.html";
                } else if (AppConstants.siteId == 4880) {
                    permission_des = "file:///android_asset/apppermissiondes_4880.html";
                } else {
                    permission_des = "file:///android_asset/apppermissiondes.html";
                }
                // The permission, app-data and SDK entries pass the same empty strings and flags
                // and differ only in the URL.
                SystemWebviewActivity.jump(
                        ExplainActivity.this,
                        permission_des,
                        "", false, false, true, 0, false, "");
                break;
            case R.id.setting_app_collect_info:
                SystemWebviewActivity.jump(
                        ExplainActivity.this,
                        "file:///android_asset/appprivacylist.html",
                        "", false, false, true, 0, false, "");
                break;
            case R.id.setting_sdk_collect_info:
                SystemWebviewActivity.jump(
                        ExplainActivity.this,
                        HostManager.HOST + "wap/download/third-party-sdk-instruction",
                        "", false, false, true, 0, false, "");
                break;

        }

    }
}
