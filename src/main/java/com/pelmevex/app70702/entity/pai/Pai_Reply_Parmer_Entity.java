/*
 * Public mutable fields with no accessors: the caller fills each one before sending. Any String
 * left unset stays null, and any int stays 0.
 */
package com.pelmevex.app70702.entity.pai;

import java.io.Serializable;

/**
 * The body of a reply request (PaiService.requestReply): the thread (side) id, the reply answered
 * (0 top level), the text, the mentioned uids (comma separated), where it was sent from (position),
 * the sender's location and device, and the product code.
 */
public class Pai_Reply_Parmer_Entity implements Serializable {
    public String at_uid;
    public int reply_id;
    public int side_id;
    public String content;
    public int position;
    /**
     * Coordinates are kept as text, so no rounding or parsing happens here.
     */
    public String lat;
    public String lng;
    public String mac;
    public String device;
    public String net;
    public String product_code;
}
