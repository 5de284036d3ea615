/*
 * Bundles a FloatEntrance, a share URL and optional channel auth, share title and share entity
 * into one mutable holder. Three constructors fill growing subsets of the fields. Any field a
 * constructor skips stays null until its setter is called, so readers must null-check channelAuth,
 * shareTitle and shareEntity. No getter or setter validates or copies its argument.
 */
package com.pelmevex.app70702.event.channel;

import com.pelmevex.app70702.entity.forum.ForumPlateShareEntity;
import com.pelmevex.app70702.fragment.channel.ChannelAuthEntity;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;

public class SwitchFloatBtnEvent {

    private FloatEntrance floatEntrance;
    private String shareUrl;
    private ChannelAuthEntity channelAuth;
    private String shareTitle;
    private ForumPlateShareEntity shareEntity;

    /**
     * Leaves channelAuth, shareTitle and shareEntity null.
     */
    public SwitchFloatBtnEvent(FloatEntrance floatEntrance, String shareUrl) {
        this.floatEntrance = floatEntrance;
        this.shareUrl = shareUrl;
    }

    /**
     * Leaves shareTitle and shareEntity null.
     */
    public SwitchFloatBtnEvent(FloatEntrance floatEntrance, String shareUrl, ChannelAuthEntity channelAuth) {
        this.floatEntrance = floatEntrance;
        this.shareUrl = shareUrl;
        this.channelAuth = channelAuth;
    }

    /**
     * This is the only constructor that sets every field. Its argument order puts the title and
     * share entity before channelAuth, unlike the field order.
     */
    public SwitchFloatBtnEvent(FloatEntrance floatEntrance, String shareUrl, String shareTitle, ForumPlateShareEntity shareEntity, ChannelAuthEntity channelAuth) {
        this.floatEntrance = floatEntrance;
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.shareEntity = shareEntity;
        this.channelAuth = channelAuth;
    }

    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    public void setFloatEntrance(FloatEntrance floatEntrance) {
        this.floatEntrance = floatEntrance;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public ChannelAuthEntity getChannelAuth() {
        return channelAuth;
    }

    public void setChannelAuth(ChannelAuthEntity channelAuth) {
        this.channelAuth = channelAuth;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public ForumPlateShareEntity getShareEntity() {
        return shareEntity;
    }

    public void setShareEntity(ForumPlateShareEntity shareEntity) {
        this.shareEntity = shareEntity;
    }
}
