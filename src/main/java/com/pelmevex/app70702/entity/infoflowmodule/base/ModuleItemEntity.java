/*
 * Wraps one module as a type number, an untyped payload and a line number, with plain getters and
 * setters. data is declared Object, so a reader must cast or convert it according to type; a wrong
 * pairing fails only at that cast, not when the entity is built.
 */
package com.pelmevex.app70702.entity.infoflowmodule.base;

import java.io.Serializable;

/**
 * One module of a feed or page header: its module type (e.g. 134 a profile head, 140 an empty
 * state), its data as the server sent it (a fastjson object, read with getInfoFlowEntity), and
 * its line style.
 */
public class ModuleItemEntity implements Serializable {
    private int type;
    private Object data;
    private int line;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }
}
