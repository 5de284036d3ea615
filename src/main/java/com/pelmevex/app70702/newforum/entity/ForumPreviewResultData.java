/*
 * Fields returned for a forum preview: an order id, the post id and a share URL, all strings.
 */
package com.pelmevex.app70702.newforum.entity;

public class ForumPreviewResultData {
    public String order_id;
    public String id;//帖子id
    public String share_url ;//分享url
}
