/*
 * The generic T lets one envelope wrap any payload type. NetKits.request reads ret, text and data
 * through these getters, and a ret of 0 with null data still counts there as an error.
 */
package com.cyrofen.base.entity;

import java.io.Serializable;

/**
 * The server's reply envelope: {@code ret} 0 means success, any other value is a business error
 * described by {@code text}; {@code data} carries the payload.
 */
public class BaseEntity<T> implements Serializable {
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
}
