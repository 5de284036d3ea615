/*
 * Public fields with no accessors. The ints default to 0 and the strings to null, and attach, a
 * list of CommonAttachEntity for the pictures, stays null when the key is absent.
 */
package com.pelmevex.app70702.entity.cloudad;

import com.pelmevex.app70702.entity.common.CommonAttachEntity;

import java.io.Serializable;
import java.util.List;

/** A cloud ad's content (the cloud ad service's ad/view): its ids, texts, link, pictures and publisher. */
public class AdContentEntity implements Serializable {
    public int ad_id;
    public int ad_type;
    public String title;
    public String desc;
    public String link_url;
    public String tag_text;
    public int show_tag;
    public String publisher_avatar;
    public List<CommonAttachEntity> attach;
}
