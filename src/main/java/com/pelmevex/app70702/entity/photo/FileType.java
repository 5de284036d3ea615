/*
 * Groups four int codes for media kinds, 0 to 3, under an annotation type kept only in source, so
 * it is not written to class files.
 */
package com.pelmevex.app70702.entity.photo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FileType {
    public static final int IMAGE = 0;
    public static final int VOICE = 1;
    public static final int VIDEO = 2;
    public static final int GIF = 3;
}
