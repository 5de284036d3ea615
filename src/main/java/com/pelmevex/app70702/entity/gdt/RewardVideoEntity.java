/*
 * Pairs a nonce string with an ad payload of any type T, both public fields with no accessors.
 */
package com.pelmevex.app70702.entity.gdt;

import java.io.Serializable;

/** A reward video ad (reward/reward-video-ad): the ad module and the nonce its reward is signed with. */
public class RewardVideoEntity<T> implements Serializable {
    public String nonce;
    public T ad;
}
