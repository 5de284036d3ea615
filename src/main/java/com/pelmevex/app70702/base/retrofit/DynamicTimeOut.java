/*
 * RUNTIME retention keeps the annotation readable by reflection while the app runs, and the METHOD
 * target limits it to methods, such as the endpoints of a Retrofit interface.
 */
package com.pelmevex.app70702.base.retrofit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gives one endpoint its own connect, read and write timeout, in seconds.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DynamicTimeOut {
    int timeout();
}
