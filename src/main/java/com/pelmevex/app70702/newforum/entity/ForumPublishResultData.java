package com.pelmevex.app70702.newforum.entity;

/**
 * Result of a publish request.
 */
public class ForumPublishResultData {

    //文章id
    public int id;

    //支付订单 ID
    public int order_id;

    //分享 URL 地址
    public String share_url;
}
