/*
 * Chooses its path at start-up from the intent extras and the stored privacy consent. Every path
 * ends in loadSettings unless the screen simply closes. loadSettings asks BaseSettingUtils for the
 * base settings and records a success in MyApplication's static fields. It then either finishes,
 * on a refresh run, or opens MainTabActivity. Both privacy dialog buttons call loadSettings after
 * dismissing, so the request waits for the user's choice.
 */
package com.pelmevex.app70702.activity;

import android.content.Intent;
import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.pelmevex.app70702.MainTabActivity;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.util.BaseSettingUtils;
import com.pelmevex.app70702.util.LoginManager;
import com.pelmevex.app70702.wedgit.dialog.PrivacyDialog;

import config.AppConfig;
import prefs.PrefsStore;
import siteconfig.SiteConfig;

/**
 * The launcher: shows the splash while the site's base settings load, then opens the main screen.
 * MyApplication starts it again with "update_config" when the settings are old (they are loaded
 * afresh, then it closes again), and with "again_open_ad" to show the start ad over the current
 * screen; the ad services can't be had here, so that start only closes again. While no privacy
 * consent is stored it first shows the PrivacyDialog: agreeing stores the consent and runs
 * MyApplication.lateInit; the other button goes on in the basic-function mode.
 */
public class StartActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        // The layout is set before any early return, so the splash is what shows while the dialog
        // or the request is pending.
        setContentView(R.layout.activity_start);
        Intent intent = getIntent();
        // This check comes first, so an ad start never shows the privacy dialog or loads settings.
        if (intent.getBooleanExtra("again_open_ad", false)) {
            finish();
            return;
        }
        if (!LoginManager.isPrivacyAccepted(this)) {
            PrivacyDialog dialog = new PrivacyDialog(this);
            dialog.setOpereationListener(new Custom2btnDialog.OperationLisenter() {
                @Override
                public void onConfirm() {
                    // The consent is saved both to preferences and to SiteConfig.privacyAgreed for
                    // this process, before lateInit is called.
                    PrefsStore.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
                    SiteConfig.privacyAgreed = true;
                    ((MyApplication) getApplication()).lateInit();
                    dialog.dismiss();
                    loadSettings();
                }

                @Override
                public void onCancel() {
                    // Unlike confirming, nothing is written to PrefsStore here; only the
                    // AppConfig.useBaseFunction field is set before loading goes on.
                    AppConfig.useBaseFunction = true;
                    dialog.dismiss();
                    loadSettings();
                }
            });
            dialog.showDialog();
            // Returning leaves loadSettings to the dialog's buttons, so it runs once, after the
            // choice.
            return;
        }
        loadSettings();
    }

    private void loadSettings() {
        // The main screen opens whether or not the settings came: without them it uses defaults.
        // Settings that came are fresh now (MyApplication's foreground watcher reads when); a
        // refresh (update_config) loads them anew, keeping the loaded ones until new ones come, and
        // goes back to the screen it was started over.
        BaseSettingUtils.getInstance().requestBaseSetting(getIntent().getBooleanExtra("update_config", false), isSuccess -> {
            // A failed request leaves both MyApplication fields as they were.
            if (isSuccess) {
                MyApplication.mIsConfigFirstConfig = false;
                MyApplication.mConfigLastUpdateTime = System.currentTimeMillis();
            }
            // This reads the same intent extra that was passed to requestBaseSetting, so the
            // request mode and this branch always agree.
            if (getIntent().getBooleanExtra("update_config", false)) {
                finish();
            } else {
                openMainTab();
            }
        });
    }

    private void openMainTab() {
        // The callback can arrive after the screen has closed, for example after a back press; in
        // that case the main screen is not opened.
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, MainTabActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a MainTabActivity already in the task and removes the
        // screens above it, instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
