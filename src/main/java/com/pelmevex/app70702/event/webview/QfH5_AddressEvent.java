/*
 * Event holding a tag and a function name fixed at construction, plus an integer id that starts at
 * zero and can be changed later through setId.
 */
package com.pelmevex.app70702.event.webview;

public class QfH5_AddressEvent {
    int id;
   private String tag;
   private String functionName;

    public QfH5_AddressEvent(String tag, String functionName) {
        this.tag = tag;
        this.functionName = functionName;
    }

    public String getTag() {
        // Concatenating with an empty string means a null tag comes back as the text "null", never
        // as a null reference; getFunctionName does the same.
        return "" + tag;
    }

    public String getFunctionName() {
        return "" + functionName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
