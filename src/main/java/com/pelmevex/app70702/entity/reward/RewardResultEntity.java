/*
 * A single public int that is read directly; it is 0 when never set.
 */
package com.pelmevex.app70702.entity.reward;

import java.io.Serializable;

/** A reward's result (reward/reward): the gold held after it. */
public class RewardResultEntity implements Serializable {
    public int gold;
}
