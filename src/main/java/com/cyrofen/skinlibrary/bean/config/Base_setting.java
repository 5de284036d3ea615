/*
 * A plain holder of the base settings, which fastjson fills through the setters, whose names
 * follow the JSON keys.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

/** Basic settings: login screens, the start-up ad logo, the dating mode. */
public class Base_setting implements Serializable {
    /**
     * Null when the JSON has no login object; Config.fillEmptySections doesn't create it.
     */
    private Login login;
    private String app_start_ad_logo_bottom;
    /**
     * 0 when the key is missing.
     */
    private int meet_mode;

    public Login getLogin() {
        return login;
    }

    public void setLogin(Login login) {
        this.login = login;
    }

    public String getApp_start_ad_logo_bottom() {
        return app_start_ad_logo_bottom;
    }

    public void setApp_start_ad_logo_bottom(String app_start_ad_logo_bottom) {
        this.app_start_ad_logo_bottom = app_start_ad_logo_bottom;
    }

    public int getMeet_mode() {
        return meet_mode;
    }

    public void setMeet_mode(int meet_mode) {
        this.meet_mode = meet_mode;
    }
}
