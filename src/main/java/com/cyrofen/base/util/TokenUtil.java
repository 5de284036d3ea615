/*
 * Gives the token only while isLogin is true and turns a null token into an empty string, so
 * callers never get null.
 */
package com.cyrofen.base.util;

import user.UserManager;

/** The signed-in user's token for web pages and requests; empty when nobody is signed in. */
public final class TokenUtil {
    private TokenUtil() {
    }

    public static String getToken() {
        UserManager user = UserManager.getInstance();
        String token = user.isLogin() ? user.getToken() : null;
        return token == null ? "" : token;
    }
}
