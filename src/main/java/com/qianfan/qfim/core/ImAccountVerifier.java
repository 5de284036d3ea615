/*
 * Ends the IM session by calling the client's logout, which does nothing if no session is open.
 */
package com.qianfan.qfim.core;

/**
 * Called when the server has confirmed the user is still signed in after the IM said otherwise:
 * the IM session is closed, so that the next connect signs in again with the current account.
 */
public final class ImAccountVerifier {
    public static final ImAccountVerifier INSTANCE = new ImAccountVerifier();

    private ImAccountVerifier() {
    }

    public void verify() {
        QfImClient.INSTANCE.logout();
    }
}
