/*
 * Declares an empty outer class with an empty nested GoldLevelEntity, both serializable and
 * without members.
 */
package com.pelmevex.app70702.entity.gold;

import java.io.Serializable;

public class ResultGoldLevelEntity implements Serializable {
    public static class GoldLevelEntity implements Serializable {
    }
}
