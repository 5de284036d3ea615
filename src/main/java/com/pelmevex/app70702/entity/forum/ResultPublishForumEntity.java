/*
 * An empty Serializable class nesting an empty static ResultForumEntity.
 */
package com.pelmevex.app70702.entity.forum;

import java.io.Serializable;

public class ResultPublishForumEntity implements Serializable {
    public static class ResultForumEntity implements Serializable {
    }
}
