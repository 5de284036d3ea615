/*
 * A holder of the login settings; style is null and status_white is 0 when the configuration omits
 * them, so code comparing style has to allow for null.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

/** The login screens' settings: style "1" is the layout without background art; status_white 1 asks for a white status bar. */
public class Login implements Serializable {
    private String style;
    private int status_white;

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public int getStatus_white() {
        return status_white;
    }

    public void setStatus_white(int status_white) {
        this.status_white = status_white;
    }
}
