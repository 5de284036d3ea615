package com.pelmevex.app70702.entity.pai;

import java.io.Serializable;

public class PaiFriendRecommendEntity implements Serializable {
    public static class PaiFriendRecommendData implements Serializable {
    }
}
