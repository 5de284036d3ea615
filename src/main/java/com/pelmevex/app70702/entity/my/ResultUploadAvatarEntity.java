package com.pelmevex.app70702.entity.my;

import java.io.Serializable;

public class ResultUploadAvatarEntity implements Serializable {
    public static class AvatarEntity implements Serializable {
    }
}
