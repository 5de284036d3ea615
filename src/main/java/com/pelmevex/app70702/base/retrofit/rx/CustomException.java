/*
 * Maps a throwable from an Rx network chain to an ApiException that carries one of the integer
 * codes declared here plus the throwable's message. The checks run in order: JSON or parse
 * failures first, then connection, unknown-host and timeout failures, then everything else.
 */
package com.pelmevex.app70702.base.retrofit.rx;

import android.net.ParseException;

import com.alibaba.fastjson.JSONException;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * 描述：项目错误处理统一类</br>
 */
public class CustomException {

    /**
     * 未知错误
     */
    public static final int UNKNOWN = 1000;
    /**
     * 解析错误
     */
    public static final int PARSE_ERROR = 1001;
    /**
     * 网络错误
     */
    public static final int NETWORK_ERROR = 1002;
    /**
     * HTTP错误
     */
    public static final int HTTP_ERROR = 1003;
    /**
     * 转换RxJava Error为ApiException 异常    formats the throwable to ApiException.

     */
    public static ApiException handleException(Throwable e) {
        // 解析异常
        if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // Gson, fastjson and android.net parse failures all share PARSE_ERROR, 1001.
            return new ApiException(PARSE_ERROR, e.getMessage());
        }
        //网络异常
        else if (e instanceof ConnectException) {
            return new ApiException(NETWORK_ERROR, e.getMessage());
        } //连接异常、读取超时异常
        else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            // A SocketTimeoutException lands here and gets NETWORK_ERROR, 1002, the same code as a
            // refused connection.
            return new ApiException(NETWORK_ERROR, e.getMessage());
        }
        // other error
        else {
            // Anything unmatched, including a retrofit HttpException, falls through to UNKNOWN,
            // 1000.
            return new ApiException(UNKNOWN, e.getMessage());
        }
    }
}
