/*
 * Serializable pair of reply and like flags, both defaulting to 1.
 */
package com.pelmevex.app70702.entity;

import java.io.Serializable;

public class ChoosePraiseAndReplyEntity implements Serializable{
    public int allow_reply = 1;

    public int allow_like = 1;
}
