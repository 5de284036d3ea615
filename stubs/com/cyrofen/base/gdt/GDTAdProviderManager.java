package com.cyrofen.base.gdt;

import android.app.Activity;
import android.content.Context;

/**
 * Stands in for the ad SDK's provider (GDT / cloud ads, an ad service with no desktop build): no ad
 * is ever filled, so a reward video's load ends at once in its listener's onError.
 */
public final class GDTAdProviderManager {
    private static final GDTAdProviderManager PROVIDER = new GDTAdProviderManager();

    private GDTAdProviderManager() {
    }

    public static GDTAdProviderManager getProvider() {
        return PROVIDER;
    }

    public void loadRewardVideoAD(Context context, Activity activity, int adId, GDTRewardListener listener,
                                  boolean volumeOn, boolean showNow) {
        listener.onError(new Error("no ad here"));
    }
}
