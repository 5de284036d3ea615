/*
 * The root of the parsed configuration, with its three sections; fillEmptySections, run by
 * ConfigProvider after parsing, replaces every missing section with an empty one.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

/** The whole configuration read by ConfigProvider. */
public class Config implements Serializable {
    private Base_setting base_setting;
    private Other_setting other_setting;
    private Layout_setting layout_setting;

    public Base_setting getBase_setting() {
        return base_setting;
    }

    public void setBase_setting(Base_setting base_setting) {
        this.base_setting = base_setting;
    }

    public Other_setting getOther_setting() {
        return other_setting;
    }

    public void setOther_setting(Other_setting other_setting) {
        this.other_setting = other_setting;
    }

    public Layout_setting getLayout_setting() {
        return layout_setting;
    }

    public void setLayout_setting(Layout_setting layout_setting) {
        this.layout_setting = layout_setting;
    }

    /** Gives every missing section an empty one, so that callers can chain the getters. */
    public void fillEmptySections() {
        if (base_setting == null) {
            base_setting = new Base_setting();
        }
        if (other_setting == null) {
            other_setting = new Other_setting();
        }
        if (layout_setting == null) {
            layout_setting = new Layout_setting();
        }
        if (layout_setting.getModules() == null) {
            // An empty list lets callers iterate the modules without a null check.
            layout_setting.setModules(new java.util.ArrayList<Module>());
        }
    }
}
