package com.pelmevex.app70702.newforum.entity;

/**
 * Music attached to a post.
 */
public class MusicModel {
    public String name;
    public String url;
}
