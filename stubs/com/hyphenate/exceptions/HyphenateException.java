package com.hyphenate.exceptions;

/** Stand-in for the Hyphenate IM SDK's checked exception (its native code can't be had here). */
public class HyphenateException extends Exception {
    public HyphenateException(String message) {
        super(message);
    }
}
