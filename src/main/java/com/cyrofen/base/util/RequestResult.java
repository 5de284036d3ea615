/*
 * A mutable holder that a screen fills from a response, setting ret, text and data separately.
 */
package com.cyrofen.base.util;

/** The outcome of a request a screen keeps: the server's code, its text, and the data. */
public class RequestResult<T> {
    private int ret;
    private String text;
    private T data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        // Only a ret of 0 counts as success. A fresh object reports success because ret starts at
        // 0.
        return ret == 0;
    }
}
