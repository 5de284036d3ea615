/*
 * Header fields plus a List<T> of entries, read as public fields; getDesc_direct is the only
 * accessor. T is erased at runtime, so items holds real T objects only if the code that fills it
 * knows the concrete T.
 */
package com.pelmevex.app70702.entity.infoflowmodule.base;

import java.io.Serializable;
import java.util.List;

/**
 * One module of an info-flow page as the server sends it: the head's title and right-hand link,
 * and the module's own data.
 */
public class ModuleItemBaseData<T> implements Serializable {
    public String title;
    public int show_title;
    public int desc_status;
    public String desc_content;
    public String desc_direct;
    /** The module's entries. */
    public List<T> items;

    public String getDesc_direct() {
        return desc_direct;
    }
}
