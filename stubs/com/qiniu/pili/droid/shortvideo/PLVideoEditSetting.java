/* Stand-in for the Qiniu Pili short-video SDK's PLVideoEditSetting. */
package com.qiniu.pili.droid.shortvideo;

/** What the editor edits and where it saves: the source video, the destination, and whether the source stays. */
public class PLVideoEditSetting {
    String sourceFilepath;
    String destFilepath;
    boolean keepOriginFile = true;

    public void setSourceFilepath(String sourceFilepath) {
        this.sourceFilepath = sourceFilepath;
    }

    public void setDestFilepath(String destFilepath) {
        this.destFilepath = destFilepath;
    }

    public void setKeepOriginFile(boolean keepOriginFile) {
        this.keepOriginFile = keepOriginFile;
    }
}
