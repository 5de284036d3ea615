/*
 * An immutable carrier of the paid order id, the packet id and the name of the page function to
 * call, all fixed by the constructor and exposed through getters only.
 */
package com.pelmevex.app70702.event.pai;

/**
 * A red packet that a web page asked for was paid: its order and packet ids go back to the page
 * function funcationName.
 */
public class JsAddRedPacketEvent {
    private final int order_id;
    private final int package_id;
    /**
     * Passed through as given; the class never checks it for null or empty.
     */
    private final String funcationName;

    public JsAddRedPacketEvent(int order_id, int package_id, String funcationName) {
        this.order_id = order_id;
        this.package_id = package_id;
        this.funcationName = funcationName;
    }

    public int getOrder_id() {
        return order_id;
    }

    public int getPackage_id() {
        return package_id;
    }

    public String getFuncationName() {
        return funcationName;
    }
}
