/*
 * The code is kept only inside the message: new ApiException(500, "x") has the message "500: x".
 */
package com.pelmevex.app70702.base.retrofit.rx;

/**
 * A failed call, with one of {@link CustomException}'s codes.
 */
public class ApiException extends Exception {
    public ApiException(int code, String message) {
        super(code + ": " + message);
    }
}
