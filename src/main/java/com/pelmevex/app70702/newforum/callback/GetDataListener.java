package com.pelmevex.app70702.newforum.callback;

/**
 * Callback that hands one loaded value of type E to the caller.
 */
public interface GetDataListener<E> {

    /**
     * 获取数据
     * @param data
     */
    void getData(E data);
}
