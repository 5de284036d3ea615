/*
 * Plain data holder for a live and its host, read through public fields with no accessors.
 * live_num is an Integer, so it can be null where the int fields would read 0; hot, watch_num and
 * gift_num are kept as text.
 */
package com.pelmevex.app70702.entity.live;

import java.io.Serializable;

/**
 * A live (the live endpoints' data): its ids, title, state (1 on), figures and host, whether the
 * viewer follows the host, and the host's live count.
 */
public class LiveEntity implements Serializable {
    public int id;
    public int room_id;
    public String title;
    public int status;
    public int is_follow;
    public String hot;
    public String watch_num;
    public String gift_num;
    public Integer live_num;
    public UserEntity user;

    /** The live's host. */
    public static class UserEntity implements Serializable {
        public int uid;
        public String username;
        public String avatar;
    }
}
