/*
 * An empty Serializable wrapper around an empty static GroupMembersData class.
 */
package com.pelmevex.app70702.entity.chat;

import java.io.Serializable;

public class GroupMembersEntity implements Serializable {
    public static class GroupMembersData implements Serializable {
    }
}
