/*
 * Public fields hold an open flag starting at 0, an error text starting empty, a callback function
 * name and any payload object; only the name has a getter and setter.
 */
package com.pelmevex.app70702.event.my;

import com.pelmevex.app70702.base.BaseJsEvent;

/**
 * js打开红包Event
 */
public class JsOpenRedPacketEvent extends BaseJsEvent {
    public int open=0;
    public String err = "";
    public String functionName;
    public Object object;

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

}
