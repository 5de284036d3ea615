/*
 * Static helpers that each build one pai-related event (like, new reply, delete, reply delete) and
 * post it on the bus from MyApplication.getBus(). Callers pass only ids and data, and subscribers
 * receive the finished event object.
 */
package com.pelmevex.app70702.event;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.entity.pai.newpai.PaiReplyEntity;
import com.pelmevex.app70702.event.pai.PaiDeleteReplyEvent;
import com.pelmevex.app70702.event.pai.PaiNewLikeEvent;
import com.pelmevex.app70702.event.pai.PaiNewReplyEvent;

public class EventDispatcher {


    public static void dispatchLikeEvent(int pai_id, boolean is_like) {
        PaiNewLikeEvent event = new PaiNewLikeEvent();
        event.setSideId(pai_id);
        event.setLike(is_like);
        MyApplication.getBus().post(event);
    }

    public static void dispatchReplyEvent(int pai_id, PaiReplyEntity entity) {
        PaiNewReplyEvent event = new PaiNewReplyEvent(pai_id, entity);
        MyApplication.getBus().post(event);
    }

    public static void dispatchPaiDeleteEvent(int pai_id) {
        // PaiDeleteEvent lives in this same package, so it needs no import.
        PaiDeleteEvent event = new PaiDeleteEvent(pai_id);
        MyApplication.getBus().post(event);
    }

    /**
     * The list adapter travels inside the event together with the two ids.
     */
    public static void dispatchPaiDeleteReplyEvent(int pai_id, int reply_id, DelegateAdapter.Adapter adapter) {
        PaiDeleteReplyEvent event = new PaiDeleteReplyEvent(pai_id, reply_id, adapter);
        MyApplication.getBus().post(event);
    }

    /**
     * Posts the same PaiDeleteReplyEvent type as dispatchPaiDeleteReplyEvent, but uses its
     * five-argument constructor, which adds video_id and is_fake.
     */
    public static void dispatchVideoDeleteReplyEvent(int pai_id, int reply_id, int video_id, int is_fake, DelegateAdapter.Adapter adapter) {
        PaiDeleteReplyEvent event = new PaiDeleteReplyEvent(pai_id, reply_id,video_id,is_fake, adapter);
        MyApplication.getBus().post(event);
    }
}
