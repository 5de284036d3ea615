/*
 * Event holding a JSON string and a JS callback name; getReplyConfig parses the JSON into a
 * ReplyConfig with fastjson and then writes the callback name onto the result.
 */
package com.pelmevex.app70702.event.webview;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app70702.base.BaseJsEvent;
import com.cyrofen.base.wedgit.custom.ReplyConfig;
import com.wangjing.utilslibrary.StringUtils;

public class QFH5_Reply_ComponentEvent extends BaseJsEvent {
    public String json;
    public String jsCallbackName;

    public QFH5_Reply_ComponentEvent(String json, String jsCallbackName) {
        this.json = json;
        this.jsCallbackName = jsCallbackName;
    }

    public ReplyConfig getReplyConfig(){
        // Returns null when StringUtils.isEmpty reports the JSON text empty.
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        // The anonymous TypeReference subclass passes the full target type to fastjson for
        // deserialization.
        com.alibaba.fastjson.TypeReference<ReplyConfig> type = new com.alibaba.fastjson.TypeReference<ReplyConfig>() {
        };

        ReplyConfig infoArray = JSON.parseObject(json, type);
        // The callback name is not part of the JSON, so it is copied in after parsing.
        infoArray.callBackName = jsCallbackName;
        return  infoArray;
    }



}
