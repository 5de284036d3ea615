/*
 * Names the six module kinds, as the ints 2 to 7, that ForumItemEntity.type and getItemType may
 * hold.
 */
package com.pelmevex.app70702.newforum.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * With SOURCE retention only lint checks annotated ints against these values; at runtime any int
 * is accepted.
 */
@IntDef({ForumItemType.FUJIAN, ForumItemType.TOUPIAO, ForumItemType.PRODUCT, ForumItemType.ADDRESS,
        ForumItemType.ACTIVITY, ForumItemType.TEXTIMAGE,})
@Retention(RetentionPolicy.SOURCE)
public @interface ForumItemType {
    int FUJIAN = 2;
    int TOUPIAO = 3;
    int PRODUCT = 4;
    int ADDRESS = 5;
    int ACTIVITY = 6;
    int TEXTIMAGE = 7;
}
