package com.pelmevex.app70702.entity;

/**
 * The comment data handed back to a page's JS callback once a reply is posted
 * (FunctionCallback.callBackJsComment serialises it with fastjson as the callback's second
 * argument). The first commit lacks the class and no caller fills one yet, so it carries no fields.
 */
public class JsReplyData {
}
