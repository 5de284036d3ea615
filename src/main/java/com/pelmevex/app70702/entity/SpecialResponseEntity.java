package com.pelmevex.app70702.entity;

/**
 * Generic wrapper whose data type is chosen by the caller; code and msg sit beside it unchanged.
 */
public class SpecialResponseEntity<T> {

    /**
     * code : 200
     * msg : 操作成功。
     * data : xxxxxxxxxx
     */

    public int code;
    public String msg;
    public T data;

}
