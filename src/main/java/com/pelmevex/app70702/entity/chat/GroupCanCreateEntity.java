package com.pelmevex.app70702.entity.chat;

import java.io.Serializable;

public class GroupCanCreateEntity implements Serializable {
    public static class GroupCanCreateData implements Serializable {
    }
}
