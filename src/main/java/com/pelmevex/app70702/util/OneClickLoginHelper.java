/*
 * Supports one-click phone-number login built on the Umeng verify SDK. It configures the verify
 * helper, inspects active SIM subscriptions and writes diagnostics for authorization results.
 * getSimSlotMap maps subscription IDs to slot indexes, and getSimCardType turns the number of
 * entries into a label. logLoginResult puts that label, together with device, network, carrier and
 * code details, into a text block for AndroidLogSaveManager. The SIM methods need API 22 and
 * READ_PHONE_STATE; without the permission, they report no card.
 */
package com.pelmevex.app70702.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.util.SparseIntArray;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import network.NetworkUtil;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.util.DeviceUtil;
import com.pelmevex.app70702.util.AndroidLogSaveManager;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.wangjing.utilslibrary.ResourcesUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OneClickLoginHelper {
    /**
     * Compared against the number of active SIM subscriptions found by getSimSlotMap.
     */
    public static final int SINGLE_SIM = 1;
    public static final int DUAL_SIM = 2;

    /**
     * 记录运营商授权接口调用的错误信息
     * @param context
     * @param logTagMsg SDK版本
     * @param carrierName 运营商
     * @param code 授权返回码
     * @param logExtraInfo 授权信息
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static void logLoginResult(Context context, String logTagMsg, String carrierName, String code, String logExtraInfo) {
        try {
            // Codes 700000 and 600008 are skipped; every other code writes a report. Any exception
            // is caught below, so logging never disturbs the login flow.
            if (!("700000".equals(code) || "600008".equals(code))) {
                // Uses the default locale, unlike the Locale.CHINA formatter further down.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                String exception = "====================================" +
                        "一键登录" +
                        "=========================\n" +
                        "device-->" +
                        DeviceUtil.getDeviceName() + "\nandroid_version-->" +
                        android.os.Build.VERSION.SDK_INT + "\nuverify_sdkVersion-->" +
                        logTagMsg + "\n" +
                        "sim_info-->" +
                        getSimCardType(context) + "\n" +
                        "network-->" +
                        NetworkUtil.getNetworkType(context) + "\n" + "carrierName-->" +
                        carrierName + "\ntime-->" +
                        formatter.format(date) + "\n" + "code-->" +
                        code + "\n" + "msg-->" +
                        logExtraInfo + "\n\n\n\n";
                SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
                fmt.format(new Date());
                AndroidLogSaveManager.getInstance().writeLogToTextFile(exception);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取卡槽和卡片信息
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static SparseIntArray getSimSlotMap(Context context) {
        // Returns null rather than an empty map when the permission is missing, there are no
        // subscriptions, or an exception occurs, so callers must check for null. Example: active
        // SIMs with IDs 1 and 3 in slots 0 and 1 give {1→0, 3→1}.
        SparseIntArray subIdSlotIndexMap = null;
        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) ==
                    PackageManager.PERMISSION_GRANTED) {
                SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
                List<SubscriptionInfo> subscriptionInfos = subscriptionManager.getActiveSubscriptionInfoList();
                SparseIntArray subIdSlotIndexMapTemp = new SparseIntArray();
                if (subscriptionInfos != null) {
                    for (SubscriptionInfo subscriptionInfo : subscriptionInfos) {
                        // Null entries in the list are skipped so they cannot throw.
                        if (subscriptionInfo == null) {
                            continue;
                        }
                        subIdSlotIndexMapTemp.put(subscriptionInfo.getSubscriptionId(), subscriptionInfo.getSimSlotIndex());
                    }
                }
                if (subIdSlotIndexMapTemp.size() > 0) {
                    subIdSlotIndexMap = subIdSlotIndexMapTemp;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subIdSlotIndexMap;
    }

    /**
     * 获取卡类型
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static String getSimCardType(Context context) {
        // A count of 1 gives the single-card label and 2 gives the dual-card label. Anything else,
        // including a null map, zero, or more than two, gives the no-card label; so does any
        // exception.
        try {
            // Passes the application context, so an Activity context given by the caller is not
            // held by SubscriptionManager.
            SparseIntArray arrays = getSimSlotMap(context.getApplicationContext());
            int count = 0;
            if (arrays != null) {
                count = arrays.size();
            }
            if (count == SINGLE_SIM) {
                return "单卡";
            } else if (count == DUAL_SIM) {
                return "双卡";
            }
            return "无卡";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "无卡";
    }


    /**
     * Gets the SDK helper for the token listener and sets its auth info from a string resource. It
     * then checks the environment and registers the same listener again as the auth listener.
     * Finally it sets logging from the debug resource, starts login-page acceleration, attaches
     * the UI click listener and returns the configured helper.
     */
    public static UMVerifyHelper createVerifyHelper(Context mContext, UMTokenResultListener mTokenListener, UMPreLoginResultListener preLoginResultListener, UMAuthUIControlClickListener umAuthUIControlClickListener) {
        UMVerifyHelper mAlicomAuthHelper = UMVerifyHelper.getInstance(mContext, mTokenListener);
        String secret;
        try {
            secret = mContext.getString(R.string.umeng_login_secret);
        } catch (Exception e) {
            e.printStackTrace();
            secret = "";
        }
        mAlicomAuthHelper.setAuthSDKInfo(secret + "");
        // 检查当前网络环境是否支持认证
        mAlicomAuthHelper.checkEnvAvailable(2);
        mAlicomAuthHelper.setAuthListener(mTokenListener);
        mAlicomAuthHelper.setLoggerEnable(ResourcesUtil.getBoolean(R.string.debug));
        // Starts preloading with a 5000 ms timeout; the outcome is reported to
        // preLoginResultListener.
        mAlicomAuthHelper.accelerateLoginPage( 5000, preLoginResultListener);
        mAlicomAuthHelper.setUIClickListener(umAuthUIControlClickListener);
        return mAlicomAuthHelper;
    }
}
