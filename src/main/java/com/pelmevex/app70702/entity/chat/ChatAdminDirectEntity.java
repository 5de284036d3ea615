/*
 * Holds a link's two strings behind plain getters and setters, with no checks. Unlike the entities
 * around it, it does not implement Serializable, so it cannot be placed where that interface is
 * required.
 */
package com.pelmevex.app70702.entity.chat;

/** A link in an admin's chat message (ext "redirct"): its name and address. */
public class ChatAdminDirectEntity {
    private String redirect_name;
    private String redirct_url;

    public String getRedirect_name() {
        return redirect_name;
    }

    public void setRedirect_name(String redirect_name) {
        this.redirect_name = redirect_name;
    }

    public String getRedirct_url() {
        return redirct_url;
    }

    public void setRedirct_url(String redirct_url) {
        this.redirct_url = redirct_url;
    }
}
