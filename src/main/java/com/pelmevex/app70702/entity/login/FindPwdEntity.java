/*
 * Holds one String, login_tip, behind a getter and setter; it is stored as given, line breaks
 * included, and may be null.
 */
package com.pelmevex.app70702.entity.login;

import java.io.Serializable;

/** The sign-up/password page's settings: the tip shown under the form (may hold line breaks). */
public class FindPwdEntity implements Serializable {
    private String login_tip;

    public String getLogin_tip() {
        return login_tip;
    }

    public void setLogin_tip(String login_tip) {
        this.login_tip = login_tip;
    }
}
