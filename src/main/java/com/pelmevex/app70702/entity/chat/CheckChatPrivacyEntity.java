package com.pelmevex.app70702.entity.chat;

import java.io.Serializable;

public class CheckChatPrivacyEntity implements Serializable {
    public static class DataBean implements Serializable {
    }
}
