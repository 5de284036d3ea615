/*
 * Value holder for a third-party login result: the platform as a SHARE_MEDIA value plus a string
 * platform type, open id, union id, user name, a from-type string and a callback name. Unlike its
 * sibling events it does not extend BaseJsEvent. Most fields are fixed by the constructor. Only
 * fromType, platname and the callback name have setters, and the callback setter returns this so
 * calls can be chained.
 */
package com.pelmevex.app70702.event.webview.oldwebview;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class Webview_ThirdWebLoginEvent {

    private String thirdLoginPlatType;
    private String thirdLoginOpenId;
    private String thirdLoginUnionId;
    private String username;
    private String fromType;
    private String bindThirdPlatformCallbackName;

    private SHARE_MEDIA platname;
    private String platname2;

    /**
     * Six String parameters sit in a row here, so swapping two of them still compiles; callers
     * must keep this exact order.
     */
    public Webview_ThirdWebLoginEvent(SHARE_MEDIA platname, String thirdLoginPlatType, String thirdLoginOpenId, String thirdLoginUnionId, String username, String fromType, String bindThirdPlatformCallbackName) {
        this.thirdLoginPlatType = thirdLoginPlatType;
        this.thirdLoginOpenId = thirdLoginOpenId;
        this.thirdLoginUnionId = thirdLoginUnionId;
        this.username = username;
        this.platname = platname;
        this.fromType = fromType;
        this.bindThirdPlatformCallbackName = bindThirdPlatformCallbackName;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public SHARE_MEDIA getPlatname() {
        return platname;
    }

    public void setPlatname(SHARE_MEDIA platname) {
        this.platname = platname;
    }

    public String getUsername() {
        return username;
    }

    public String getThirdLoginPlatType() {
        return thirdLoginPlatType;
    }

    public String getThirdLoginOpenId() {
        return thirdLoginOpenId;
    }

    public String getThirdLoginUnionId() {
        return thirdLoginUnionId;
    }

    public String getBindThirdPlatformCallbackName() {
        return bindThirdPlatformCallbackName;
    }

    public Webview_ThirdWebLoginEvent setBindThirdPlatformCallbackName(String bindThirdPlatformCallbackName) {
        this.bindThirdPlatformCallbackName = bindThirdPlatformCallbackName;
        return this;
    }
}
