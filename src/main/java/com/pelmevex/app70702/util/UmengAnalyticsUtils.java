/*
 * Forwards the app's usage events to two sinks: Umeng's MobclickAgent, for ad views, module
 * clicks, app open, register, login and logout, and BuryPointManager, for ad clicks and for
 * content views, posts, ratings, comments, collects and shares. Every method except reportError
 * first reads the notSaveHistory switch and returns without sending anything when it is on. The
 * MobclickAgent methods build a map of UM_Key_ fields and pass it through dealWithNullParmer, so
 * empty values carry a fixed placeholder text, then send it under a named event. The
 * BuryPointManager methods pass their values straight through as strings.
 */
package com.pelmevex.app70702.util;

import android.content.Context;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.entity.umeng.event.UmengContentDetailEntity;
import com.pelmevex.app70702.entity.umeng.event.UmengPublishEventEntity;
import com.orhanobut.logger.Logger;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.utils.UserDataUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UmengAnalyticsUtils {
    private static String tag = "UmengAnalyticsUtils";

    //广告点击
    public static void umengAdvertClick(Context activity, int isEnlarge, String position, String ads_id) {
        // The ad id and position go to adClick in the same order as in umengAdClick, and isEnlarge
        // is not used.
        if (notSaveHistory()) {
            return;
        }
        // A null id or position reaches adClick as the text "null", and the ad name goes out as an
        // empty string.
        BuryPointManager.getInstance().adClick(String.valueOf(ads_id), String.valueOf(position), "");
    }

    /**
     * 广告pv
     *
     * @param ad_id
     */
    public static void umengAdPv(Object ad_id, Object position, Object ad_name) {
        if (notSaveHistory()) {
            return;
        }
        // Each argument is stored as its String.valueOf text, so a null argument becomes the text
        // "null" rather than a missing key.
        HashMap<String, Object> map = new HashMap<>();
        map.put("UM_Key_AD_ID", String.valueOf(ad_id));
        map.put("UM_Key_AD_Position", String.valueOf(position));
        map.put("UM_Key_AD_Title", String.valueOf(ad_name));
        dealWithNullParmer(map);
        // Sent with the application's static context rather than a caller's, so
        // MyApplication.mContext must already be set when this runs.
        MobclickAgent.onEventObject(MyApplication.mContext, "UM_Event_AD_PV", map);
    }

    /**
     * 广告点击
     *
     * @param ad_id
     */
    public static void umengAdClick(Object ad_id, Object position, Object ad_name) {
        if (notSaveHistory()) {
            return;
        }
        // All three values are sent as text, so a null name arrives as "null" rather than the
        // empty string umengAdvertClick sends.
        BuryPointManager.getInstance().adClick(String.valueOf(ad_id), String.valueOf(position), String.valueOf(ad_name));
    }

    /**
     * 模块被点击
     *
     * @param module_type
     * @param module_id
     */
    public static void umengModuleClick(Object module_type, Object module_id, Object module_position, Object content_id) {
        if (notSaveHistory()) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("UM_Key_Module_Type", String.valueOf(module_type));
        map.put("UM_Key_Module_ID", String.valueOf(module_id));
        map.put("UM_Key_Module_Position", String.valueOf(module_position));
        map.put("UM_Key_Content_ID", String.valueOf(content_id));
        dealWithNullParmer(map);
        // Same shape as the ad PV: four text fields, cleaned, then sent as UM_Event_Module_Click.
        MobclickAgent.onEventObject(MyApplication.mContext, "UM_Event_Module_Click", map);
    }

    /**
     * 模块pv
     *
     * @param module_type
     * @param module_id
     * @param module_position
     */
    public static void umengModulePv(Object module_type, Object module_id, Object module_position) {
        if (notSaveHistory()) {
            return;
        }
    }

    /**
     * 内容页的pv
     *
     * @param content_id
     * @param content_type
     * @param content_category
     * @param content_position
     */
    public static void umengContentPv(Object content_id, Object content_type, Object content_category, Object content_position) {
        if (notSaveHistory()) {
            return;
        }
    }

    /**
     * 启动APP事件
     *
     * @param context
     */
    public static void uploadOpenEvent(Context context) {
        if (notSaveHistory()) {
            return;
        }
        UserDataUtils userDataUtils = UserDataUtils.getInstance();
        Map<String, Object> map = new HashMap<>();
        // isLogin is asked once per field. When logged out the gender is "", which
        // dealWithNullParmer then swaps for the placeholder. When logged in the gender goes out as
        // an Integer, not text.
        map.put("UM_Key_Is_Login", userDataUtils.isLogin() ? "yes" : "no");
        map.put("UM_Key_Gender", userDataUtils.isLogin() ? Integer.valueOf(userDataUtils.getGender()) : "");
        // Logged before cleaning, so the log shows the raw "" rather than the placeholder.
        Logger.d(map);
        dealWithNullParmer(map);
        MobclickAgent.onEventObject(context, "UM_Event_Open", map);
    }

    /**
     * 注册事件
     *
     * @param userDataEntity
     * @param registerType
     */
    public static void uploadRegisterEvent(Context context, UserDataEntity userDataEntity, String registerType) {
        if (notSaveHistory()) {
            return;
        }
        // userDataEntity is dereferenced here and below, so it must not be null.
        LogUtils.d(tag, "uploadRegisterEvent:uid-->" + userDataEntity.getUser_id() + " registerType-->" + registerType);
        Map<String, Object> map = new HashMap<>();
        map.put("UM_Key_Username", userDataEntity.getUsername());
        map.put("UM_Key_Gender", userDataEntity.getGender());
        map.put("login_type", registerType);
        dealWithNullParmer(map);
        MobclickAgent.onEventObject(context, "UM_Event_Register", map);
    }

    /**
     * 登录
     *
     * @param userDataEntity
     * @param loginType
     */
    public static void uploadLoginEvent(Context context, UserDataEntity userDataEntity, String loginType) {
        if (notSaveHistory()) {
            return;
        }
        LogUtils.d(tag, "uploadLoginEvent:uid-->" + userDataEntity.getUser_id() + " loginType-->" + loginType);
        Map<String, Object> map = new HashMap<>();
        // The source is always "", so after cleaning this event always carries the placeholder
        // here, and the level is always 0.
        map.put("UM_Key_Login_Source", "");
        map.put("UM_Key_Login_Type", loginType);
        map.put("UM_Key_Login_Level", 0);
        map.put("UM_Key_Gender", userDataEntity.getGender());
        dealWithNullParmer(map);
        MobclickAgent.onEventObject(context, "UM_Event_Login", map);
    }

    /**
     * 退出登录
     *
     * @param userData
     */
    public static void uploadLogoutEvent(Context context, UserDataEntity userData) {
        if (notSaveHistory()) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("UM_Key_Login_Level", 0);
        map.put("UM_Key_Gender", userData.getGender());
        dealWithNullParmer(map);
        MobclickAgent.onEventObject(context, "UM_Event_Logout", map);
    }

    /**
     * 进入详情页事件
     *
     * @param context
     * @param contentDetailEntity
     */
    public static void uploadViewContentDetailEvent(Context context, UmengContentDetailEntity contentDetailEntity) {
        if (notSaveHistory()) {
            return;
        }
        // Only the entity's id, type and category are read, and the fourth argument is always 0.
        BuryPointManager.getInstance().contentView(contentDetailEntity.getUM_Key_Content_id(), contentDetailEntity.getUM_Key_Content_Type(), contentDetailEntity.getUM_Key_Content_category(), 0);
    }

    public static void uploadPublishEvent(Context context, UmengPublishEventEntity entity) {
        if (notSaveHistory()) {
            return;
        }
        BuryPointManager.getInstance().contentPost(entity.getUM_Key_Content_ID(), entity.getUM_Key_Content_Type(), entity.getUM_Key_Content_Forum());
    }

    /**
     * Overwriting the value of a key that is already present does not change the HashMap's
     * structure, so the loop can keep iterating without a ConcurrentModificationException.
     * Example: the logged-out open event puts "" for UM_Key_Gender; String.valueOf gives "",
     * StringUtils.isEmpty reports it empty, and the entry becomes the placeholder, while "yes" and
     * the Integer 0 (text "0") are kept.
     */
    private static void dealWithNullParmer(Map<String, Object> map) {
        Set<Map.Entry<String, Object>> entries = map.entrySet();

        for (Map.Entry<String, Object> entry : entries) {
            if (StringUtils.isEmpty(String.valueOf(entry.getValue()))) {
                map.put(entry.getKey(), "参数为空");
            }
        }
    }

    /**
     * This is the only method that skips the notSaveHistory check, so errors still reach
     * MobclickAgent when the other events are switched off.
     */
    public static void reportError(Context context, String error) {
        MobclickAgent.reportError(context, error);
    }

    private static boolean notSaveHistory() {
    	// The flag is read from the default MMKV store on every call, so a changed setting applies
    	// from the next event on. An absent key reads as false, which means events are sent by
    	// default.
    	return MMKV.defaultMMKV().getBoolean("not_save_read_history",false);
    }

    public static void contentRate(String contentId,String contentType,String contentCategory,int rate){
        if (notSaveHistory()) {
            return;
        }
        // The +"" turns a null id or category into the text "null"; the type and rate pass through
        // unchanged.
        BuryPointManager.getInstance().contentRate(contentId+"",contentType,contentCategory+"",rate);
    }

    public static void contentComment(String contentId,String contentType,String entryLocation){
        if (notSaveHistory()) {
            return;
        }
        // The entry location gets the same +"" treatment, so null becomes "null".
        BuryPointManager.getInstance().contentComment(contentId,contentType,entryLocation+"");
    }

    public static void contentCollect(String contentId,String contentType,String contentCategory,int collectCount){
        if (notSaveHistory()) {
            return;
        }
        // The category gets the +"" treatment; the collect count passes through as an int.
        BuryPointManager.getInstance().contentCollect(contentId,contentType,contentCategory+"",collectCount);
    }

    public static void contentShare(String contentId,String contentType,String shareChannel){
        if (notSaveHistory()) {
            return;
        }
        // The share channel gets the +"" treatment, so null becomes "null".
        BuryPointManager.getInstance().contentShare(contentId,contentType,shareChannel+"");
    }

}
