/*
 * An immutable event whose one uid is fixed when it is built.
 */
package com.cyrofen.base.entity.event;

import user.UserManager;

/** Posted on the app bus once a user has logged in; carries that user's uid. */
public class LoginEvent {
    private final int uid;

    public LoginEvent() {
        // Reads UserManager's uid once, here; later changes there do not reach this event.
        this(UserManager.getInstance().getUid());
    }

    public LoginEvent(int uid) {
        this.uid = uid;
    }

    public int getUid() {
        return uid;
    }
}
