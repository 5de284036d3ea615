package com.cyrofen.base.gdt;

/**
 * Stands in for the ad SDK's reward-video listener (GDT / cloud ads, an ad service with no desktop
 * build): the events of a reward video.
 */
public interface GDTRewardListener {
    void onADLoad(Object obj);

    void onVideoCached(Object obj);

    void onClick();

    void onClose();

    void onError(Error error);

    void onReward();

    void onVideoComplete();
}
