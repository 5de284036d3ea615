/*
 * Gives each storage space the int code sent as the space type of an upload-token request.
 */
package com.cyrofen.base.uploadtoken;

/** The storage space an upload goes to: public files anyone may read, or private ones read through tokens. */
public enum SpaceType {
    PUBLIC(1),
    PRIVATE(2);

    private final int value;

    SpaceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
