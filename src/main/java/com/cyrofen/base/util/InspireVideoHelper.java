/*
 * A single instance holds a map from page tag to a fetched reward ad. preload calls
 * HomeService.getRewardAd and, on success, stores the data under the tag. takePreloaded removes
 * and returns that entry, so each preloaded ad is handed out once. deliverResult passes a watching
 * result to JsCallbackHelper for the page's named JS function.
 */
package com.cyrofen.base.util;

import android.content.Context;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.apiservice.HomeService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.gdt.RewardVideoEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.HashMap;
import java.util.Map;

import api.ApiClient;
import jsbridge.JsCallbackHelper;
import retrofit2.Call;
import webview.IWebView;

/**
 * The reward ("inspire") videos that web pages ask for: {@link #preload} fetches the reward ad of
 * a kind ahead of time for the page that asked (its tag), and {@link #deliverResult} hands the
 * watching result back to the page's JS callback.
 */
public final class InspireVideoHelper {
    public static final InspireVideoHelper INSTANCE = new InspireVideoHelper();

    /**
     * Every access locks the map itself, so the network callback's thread and callers' threads do
     * not touch the HashMap at the same time.
     */
    private final Map<String, RewardVideoEntity<ModuleItemEntity>> preloaded = new HashMap<>();

    private InspireVideoHelper() {
    }

    /** Fetches the reward ad of {@code type} for the page tagged {@code tag}. */
    public void preload(Context context, int type, final String tag) {
        ApiClient.getInstance().create(HomeService.class).getRewardAd(type)
                .enqueue(new QfCallback<BaseEntity<RewardVideoEntity<ModuleItemEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<RewardVideoEntity<ModuleItemEntity>> entity) {
                        synchronized (preloaded) {
                            // A second preload for the same tag replaces the first;
                            // entity.getData() is stored as given.
                            preloaded.put(tag, entity.getData());
                        }
                    }

                    // A refusal stores nothing, so takePreloaded gives null for that tag.
                    @Override
                    public void onOtherRet(BaseEntity<RewardVideoEntity<ModuleItemEntity>> entity, int ret) {
                    }

                    // A failed request also stores nothing; the page is not told here.
                    @Override
                    public void onFail(Call<BaseEntity<RewardVideoEntity<ModuleItemEntity>>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /** The reward ad preloaded for the page tagged {@code tag} (taken once), or null. */
    public RewardVideoEntity<ModuleItemEntity> takePreloaded(String tag) {
        synchronized (preloaded) {
            // remove both returns the ad and forgets it, so a second call with the same tag gives
            // null.
            return preloaded.remove(tag);
        }
    }

    /** Tells the page the result of watching: {@code callbackName(status, data)}. */
    public void deliverResult(IWebView webView, int status, String data, String callbackName) {
        // Without a page or a callback name there is nothing to call, so the result is dropped.
        if (webView == null || callbackName == null || callbackName.isEmpty()) {
            return;
        }
        JsCallbackHelper.callback(webView, status, data, callbackName);
    }
}
