package com.pelmevex.app70702.entity.login;

import java.io.Serializable;

public class UserDefaultAvatarEntity implements Serializable {
    public static class Data implements Serializable {
    }
}
