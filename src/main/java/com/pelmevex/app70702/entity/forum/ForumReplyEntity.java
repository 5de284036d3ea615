/*
 * An empty Serializable class with an empty static ReplyImageEntity nested in it.
 */
package com.pelmevex.app70702.entity.forum;

import java.io.Serializable;

public class ForumReplyEntity implements Serializable {
    public static class ReplyImageEntity implements Serializable {
    }
}
