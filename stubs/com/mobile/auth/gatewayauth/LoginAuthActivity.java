package com.mobile.auth.gatewayauth;

import android.app.Activity;

/**
 * Stand-in for the one-click login SDK's authorisation screen (DEPS.md "Stand-ins": Umeng
 * umverify / gatewayauth). The SDK's own page can't be had; MyApplication only recognises the
 * screen to size its window.
 */
public class LoginAuthActivity extends Activity {
}
