/*
 * Carries only has_filter from a response whose sample also shows rst.
 */
package com.pelmevex.app70702.entity;

public class HasFilterEntity {
    /**
     * rst : 0
     * has_filter : 1
     */
    /**
     * 0为没开启帖子过滤功能，1为开启帖子过滤功能
     */
    public int has_filter;
}
