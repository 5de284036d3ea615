/*
 * Immutable event carrying a page's reply request. The tag inherited from BaseJsEvent is assigned
 * in the constructor, alongside four strings that are fixed at construction and exposed through
 * getters only.
 */
package reply;

import com.pelmevex.app70702.base.BaseJsEvent;

/**
 * The page (tag) opens the reply box: prefilled content, the address the reply is sent to with
 * its extra parameters, and the page function that gets the result.
 */
public class JsReplyEvent extends BaseJsEvent {
    private final String replyContent;
    private final String requestUrl;
    private final String additionalParams;
    private final String jsCallbackName;

    public JsReplyEvent(String tag, String replyContent, String requestUrl, String additionalParams, String jsCallbackName) {
        this.tag = tag;
        this.replyContent = replyContent;
        this.requestUrl = requestUrl;
        this.additionalParams = additionalParams;
        this.jsCallbackName = jsCallbackName;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getAdditionalParams() {
        return additionalParams;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }
}
