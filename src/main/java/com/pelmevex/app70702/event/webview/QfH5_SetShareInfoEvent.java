/*
 * Immutable bundle of share data: a callback function name, title, image, description, url, app
 * link and share type, plus an optional WxParams object. Both constructors also assign the tag
 * field inherited from BaseJsEvent. The eight-argument constructor leaves wxParams null, so
 * getWxParams may return null and callers must allow for that. There are no setters, so the values
 * fixed at construction are the ones read back.
 */
package com.pelmevex.app70702.event.webview;

import com.pelmevex.app70702.base.BaseJsEvent;
import com.pelmevex.app70702.entity.WxParams;

@SuppressWarnings("all")
public class QfH5_SetShareInfoEvent extends BaseJsEvent {
    /**
     * No constructor or setter changes this field, so isFromNewJS returns true for every instance.
     */
    private boolean fromNewJS = true;
    private String functionName;
    private String title;
    private String image;
    private String description;
    private String url;
    private String shareAppLink;
    private int shareType;
    private WxParams wxParams;

    public QfH5_SetShareInfoEvent(String tag, String functionName, String title, String image, String description, String url,int shareType,String shareAppLink) {
        this.functionName = functionName;
        this.title = title;
        this.image = image;
        this.description = description;
        this.url = url;
        this.tag = tag;
        this.shareType= shareType;
        this.shareAppLink = shareAppLink;
    }

    /**
     * Takes the same arguments in the same order as the eight-argument constructor and also stores
     * wxParams.
     */
    public QfH5_SetShareInfoEvent(String tag, String functionName, String title, String image, String description, String url,int shareType,String shareAppLink,WxParams wxParams) {
        this.functionName = functionName;
        this.title = title;
        this.image = image;
        this.description = description;
        this.url = url;
        this.tag = tag;
        this.shareType= shareType;
        this.shareAppLink = shareAppLink;
        this.wxParams = wxParams;
    }

    public WxParams getWxParams() {
        return wxParams;
    }

    public int getShareType() {
        return shareType;
    }

    public String getShareAppLink() {
        return shareAppLink;
    }

    public boolean isFromNewJS() {
        return fromNewJS;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
