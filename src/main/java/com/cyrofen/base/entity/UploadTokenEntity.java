/*
 * The outer class only scopes Data, a static nested class that can be made without an outer
 * instance. Its fields are public and are read or written directly, with no checks.
 */
package com.cyrofen.base.entity;

import java.io.Serializable;

public class UploadTokenEntity implements Serializable {
    /** The answer of tool/upload-token: one token per asked file kind, where files go, and for how long. */
    public static class Data implements Serializable {
        public String img;
        public String video;
        public String zip;
        /** Seconds the tokens stay valid. */
        public int expire;
        /** The address uploaded files are read back from. */
        public String host;
    }
}
