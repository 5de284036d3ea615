/*
 * Holds a string tag that callers set and read back.
 */
package com.pelmevex.app70702.base;

public class BaseJsEvent {
    protected String tag;
    public void setTag(String tag){
        this.tag = tag;
    }
    public String getTag(){
        return tag;
    }
}
