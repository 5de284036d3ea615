/*
 * An event whose code, order id and tag are fixed by the constructor and have no setters. The two
 * web-page extras, functionName and resultText, are filled afterwards through their setters and
 * stay null unless a caller sets them.
 */
package com.cyrofen.base.entity.event.my;

/**
 * The outcome of a payment, posted on the app bus: resultCode 9000 is success; orderId is the
 * paid order and tag names the screen that started the payment. A payment a web page started also
 * carries the page's JS callback (functionName) and, on failure, the text to show (resultText).
 */
public class PayResultEvent {
    private int resultCode;
    private int orderId;
    private String tag;
    /**
     * Null for a payment no page started, since only setFunctionName fills it.
     */
    private String functionName;
    private String resultText;

    public PayResultEvent(int resultCode, int orderId, String tag) {
        this.resultCode = resultCode;
        this.orderId = orderId;
        this.tag = tag;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getTag() {
        return tag;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getResultText() {
        return resultText;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }
}
