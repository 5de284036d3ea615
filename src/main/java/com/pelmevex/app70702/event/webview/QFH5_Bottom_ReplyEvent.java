/*
 * Event carrying raw JSON text for buttons, set through setButtons or the public field, which
 * getButtons parses with fastjson into a list of EveryButtonData.
 */
package com.pelmevex.app70702.event.webview;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app70702.base.BaseJsEvent;
import com.pelmevex.app70702.entity.EveryButtonData;
import com.wangjing.utilslibrary.StringUtils;

import java.util.List;

public class QFH5_Bottom_ReplyEvent extends BaseJsEvent{
   public String buttons;

    public void setButtons(String buttons) {
        this.buttons = buttons;
    }

    /**
     * Returns null when StringUtils.isEmpty reports the text empty; otherwise it parses again on
     * every call, so each caller gets a new list.
     */
    public List<EveryButtonData> getButtons() {
        if (StringUtils.isEmpty(buttons)){
            return null;
        }
        return  JSONObject.parseArray(buttons, EveryButtonData.class);
    }
}
