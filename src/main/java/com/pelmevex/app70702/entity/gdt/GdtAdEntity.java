/*
 * Holds four public ints (ad_type, android_ad_id, full_screen and timeout) plus the ViewGroup of
 * the ad. Only ad_type, android_ad_id and the view have getters and setters, so full_screen and
 * timeout are read and written through their public fields.
 */
package com.pelmevex.app70702.entity.gdt;

import java.io.Serializable;
import java.util.List;

/**
 * A module entity of the feed, as the server sends it (fastjson fills the fields); the first commit lacks this class.
 */
public class GdtAdEntity implements Serializable { // generated-by-wt-c
    public int ad_type;
    public int android_ad_id;
    public int full_screen;
    public int timeout;
    /** The loaded ad view (kept while the row shows it; never sent or parsed). */
    public transient android.view.ViewGroup viewGroup;

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public int getAndroid_ad_id() {
        return android_ad_id;
    }

    public void setAndroid_ad_id(int android_ad_id) {
        this.android_ad_id = android_ad_id;
    }

    /**
     * Returns null until setViewGroup stores a view. It is null again after Java deserialization,
     * because the field is transient.
     */
    public android.view.ViewGroup getViewGroup() {
        return viewGroup;
    }

    public void setViewGroup(android.view.ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }
}
