/*
 * Maps the three upload kinds to the lowercase strings an upload-token request sends; getValue
 * returns that string for each kind.
 */
package com.cyrofen.base.uploadtoken;

/** The kind of file an upload token is for (the endpoint's mine_type). */
public enum TokenMineType {
    IMG("img"),
    VIDEO("video"),
    ZIP("zip");

    private final String value;

    TokenMineType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
