/*
 * A plain holder for the cash, golds, html and pay_type values.
 */
package com.pelmevex.app70702.newforum.entity;

public class PreviewForumResultData {

    public int cash;

    public int golds;

    public String html;

    public int pay_type;
}
