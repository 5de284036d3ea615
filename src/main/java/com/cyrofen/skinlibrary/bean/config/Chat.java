/*
 * A holder of the chat icon settings; say_hi is 0 when the configuration omits it.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

/** Chat icons of the configuration: say_hi 1 shows the say-hi button on profiles. */
public class Chat implements Serializable {
    private int say_hi;

    public int getSay_hi() {
        return say_hi;
    }

    public void setSay_hi(int say_hi) {
        this.say_hi = say_hi;
    }
}
