/*
 * Three public fields that a caller fills directly. Unset ones stay null, including attaches,
 * which is not initialised to an empty list.
 */
package com.pelmevex.app70702.entity.pai;

import java.io.Serializable;
import java.util.List;

/** The body of a new post (PaiService.getPaiPublish, side/create): its text, its pictures' addresses and its topic's name. */
public class Pai_Upload_Parmer_Entity implements Serializable {
    public String content;
    public List<String> attaches;
    public String topic;
}
