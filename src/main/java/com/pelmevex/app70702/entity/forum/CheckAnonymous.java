/*
 * Two public int flags for anonymous posting, both 0 until assigned.
 */
package com.pelmevex.app70702.entity.forum;

public class CheckAnonymous {
    public int select_anonymous_btn;//是否可以选择匿名
    public int anonymous;//是否选择匿名 1;0
}
