/*
 * A plain holder of the reply composer's settings. The page fills the public fields and the
 * composer reads them, so it carries values and no logic. Because it is Serializable, it can be
 * put into a Bundle or Intent as an extra. The CheckAnonymous it holds must then be serializable
 * as well, or writing the object throws.
 */
package com.cyrofen.base.wedgit.custom;

import com.pelmevex.app70702.entity.forum.CheckAnonymous;

import java.io.Serializable;

/**
 * How the reply composer ({@link com.cyrofen.base.wedgit.JsReplyView}) looks and what it offers,
 * as a screen or a page (QFH5_Reply_ComponentEvent, parsed from its JSON) sets it: the title
 * ("回复给" + name), the input's placeholder, whether login is needed, the switches for text,
 * emoticons, @ and attachments (1 on, 0 off; attach 3: pictures and video), the attachment
 * options JSON, the anonymous choice (hideUser: 0 not offered, 1 offered, 2 offered and chosen),
 * the page's JS callback (callBackName) and where the composer was opened from (position).
 */
public class ReplyConfig implements Serializable {
    public String page_title_pre = "";
    public String page_title_after = "";
    public String contentPlaceholder = "";
    public int login;
    /**
     * content, emoticon and at start at 1, so a page that leaves them out gets those inputs
     * switched on. The other int switches start at 0, which means off.
     */
    public int content = 1;
    public int style;
    public int emoticon = 1;
    public int at = 1;
    public int attach;
    public String attach_options;
    public int filter_type;
    public int hideUser;
    public String callBackName = "";
    public int position;
    private CheckAnonymous checkAnonymous;

    public CheckAnonymous getCheckAnonymous() {
        return checkAnonymous;
    }

    public void setCheckAnonymous(CheckAnonymous checkAnonymous) {
        this.checkAnonymous = checkAnonymous;
    }
}
