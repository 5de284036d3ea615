package com.pelmevex.app70702.entity.chat;

import java.io.Serializable;

public class MyGroupEntity implements Serializable {
    public static class MyGroupList implements Serializable {
    }
}
