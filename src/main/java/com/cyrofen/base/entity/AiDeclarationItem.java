/*
 * Public fields are read and written directly; being Serializable, an instance can go into a
 * Bundle or Intent.
 */
package com.cyrofen.base.entity;

import java.io.Serializable;

public class AiDeclarationItem implements Serializable {

    /** The declaration's id; 0 is never a real one. */
    public int mark_id;
    /** The declaration's text. */
    public String mark;
    public int type;
}
