package com.mobile.auth.gatewayauth.activity;

import android.app.Activity;

/**
 * Stand-in for the one-click login SDK's terms web page (DEPS.md "Stand-ins": gatewayauth);
 * MyApplication gives it the app's status bar.
 */
public class AuthWebVeiwActivity extends Activity {
}
