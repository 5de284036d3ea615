/*
 * Immutable event pairing an integer isShowScan value with a tag; the int is stored as given, so
 * any value is accepted.
 */
package com.pelmevex.app70702.event.webview;

public class QFH5IsShowScanEvent {
    private int isShowScan;
    private String tag;

    public QFH5IsShowScanEvent(int isShowScan, String tag) {
        this.isShowScan = isShowScan;
        this.tag = tag;
    }

    public int getIsShowScan() {
        return isShowScan;
    }

    public String getTag() {
        return tag;
    }
}
