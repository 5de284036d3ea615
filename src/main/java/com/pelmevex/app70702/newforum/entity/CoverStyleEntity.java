/*
 * One cover option: a style code, a display name, and whether it is enabled and selected.
 */
package com.pelmevex.app70702.newforum.entity;

public class CoverStyleEntity {
    public int  style;
    public String  name ;
    public boolean isEnable ;
    public boolean isSelect ;
}
