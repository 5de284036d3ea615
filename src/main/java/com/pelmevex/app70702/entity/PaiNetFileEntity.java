/*
 * Serializable file payload with an integer type, an optional video string and a list of file
 * strings.
 */
package com.pelmevex.app70702.entity;

import java.io.Serializable;
import java.util.List;

public class PaiNetFileEntity implements Serializable {

    /**
     * type : 2
     * video : null
     */

    public int type;
    public String video;
    public List<String> files;
}
