package com.cyrofen.base.util;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.entity.pai.newpai.PaiReplyEntity;
import com.pelmevex.app70702.event.pai.PaiNewLikeEvent;
import com.pelmevex.app70702.event.pai.PaiNewReplyEvent;

/** Tells the other screens that a post was liked (or unliked) or replied to. */
public final class PraiseEventUtil {
    private PraiseEventUtil() {
    }

    /** wasLiked: the state before the tap, so the post is now liked when it was not. */
    public static void postLikeEvent(int sideId, boolean wasLiked) {
        PaiNewLikeEvent event = new PaiNewLikeEvent();
        event.setSideId(sideId);
        event.setLike(!wasLiked);
        MyApplication.getBus().post(event);
    }

    public static void postReplyEvent(int sideId, PaiReplyEntity reply) {
        MyApplication.getBus().post(new PaiNewReplyEvent(sideId, reply));
    }
}
