/*
 * A serializable name and url pair, held in PublishForumPageData.music.
 */
package com.pelmevex.app70702.newforum.entity;

import java.io.Serializable;

public class MusicModel implements Serializable {
    public String name;
    public String url;
}
