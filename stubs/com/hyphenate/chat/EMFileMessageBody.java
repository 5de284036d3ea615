package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate IM SDK's file message body (native code and its server can't be had
 * here): the file's local path and how its download stands.
 */
public abstract class EMFileMessageBody extends EMMessageBody {
    public enum EMDownloadStatus {
        DOWNLOADING, SUCCESSED, FAILED, PENDING
    }

    private final String localUrl;
    EMDownloadStatus downloadStatus = EMDownloadStatus.PENDING;

    protected EMFileMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public EMDownloadStatus downloadStatus() {
        return downloadStatus;
    }
}
