/*
 * Maps each upload origin to the lowercase string sent as the position value of an upload-token
 * request.
 */
package com.cyrofen.base.uploadtoken;

/** Where in the app an upload comes from (the endpoint's position): forum posts, the side feed, crash logs, avatars. */
public enum Position {
    FORUM("forum"),
    SIDE("side"),
    CRASH("crash"),
    AVATAR("avatar");

    private final String value;

    Position(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
