package com.pelmevex.app70702.entity;

import com.pelmevex.app70702.entity.cloudad.AdContentEntity;

import java.io.Serializable;
import java.util.List;

/** The site's own ad (module type 500), or a cloud ad made into one (CloudAdUtils.getQfAdEntity). The first commit lacks this class. */
public class QfAdEntity implements Serializable {
    public int ad_id;
    public int ad_type;
    public List<AdContentEntity.AttachEntity> attach;
    public String desc;
    public String direct;
    public String expire_at;
    public String start_at;
    public int full_screen;
    public String name;
    public String tag_text;
    public int show_ad;
    public String source_icon;
    public String time;
}
