/*
 * Holds one previewable picture as src and big_src URLs plus a state code and progress text, and
 * picks which URL to download.
 */
package com.pelmevex.app70702.entity.photo;

import com.wangjing.utilslibrary.StringUtils;

import java.io.Serializable;

public class PhotoPreviewEntity implements Serializable {
    public int state = 0;
    public String progress = "";

    public String src;
    public String big_src;

    public String getDownLoadPic(){
        // Falls back to src whenever StringUtils.isEmpty reports big_src empty, so a picture with
        // no large version still yields a URL.
        if (StringUtils.isEmpty(big_src)) {
            return src;
        }
        return big_src;
    }
}
