package com.pelmevex.app70702.entity.chat;

import java.io.Serializable;

public class GroupsEntity implements Serializable {
    public static class GroupsList implements Serializable {
    }
}
