/*
 * Holds two nested parts of the skin configuration, the global icon set and the copywriting texts.
 * Neither field has a default, so each stays null until set, and callers must check before reading
 * through it.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

/** Other settings: global icons and texts. */
public class Other_setting implements Serializable {
    private Global_icon global_icon;
    private Copywriting copywriting;

    public Global_icon getGlobal_icon() {
        return global_icon;
    }

    public void setGlobal_icon(Global_icon global_icon) {
        this.global_icon = global_icon;
    }

    public Copywriting getCopywriting() {
        return copywriting;
    }

    public void setCopywriting(Copywriting copywriting) {
        this.copywriting = copywriting;
    }
}
