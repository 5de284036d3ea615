/*
 * A holder of the module list; Config.fillEmptySections replaces a missing list with an empty one.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.util.List;
import java.io.Serializable;

/** The layout of the main screen: its tab modules. */
public class Layout_setting implements Serializable {
    private List<Module> modules;

    public List<Module> getModules() {
        return modules;
    }

    public void setModules(List<Module> modules) {
        this.modules = modules;
    }
}
