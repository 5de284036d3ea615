/*
 * Wraps one info-flow entry as a recycler multi-item and defines equality so that list lookups
 * match entries by id, while advertisement entries never match.
 */
package com.pelmevex.app70702.fragment.pai.adapter;

import com.cyrofen.qfui.recycleview.entity.MultiItemEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowPaiEntity;

public class PaiRecommendMultiItem extends MultiItemEntity {

    public static final int CONTENT_IMAGE = 0;
    public static final int CONTENT_VIDEO = 1;

    private InfoFlowPaiEntity content;

    public InfoFlowPaiEntity getContent() {
        return content;
    }

    public void setContent(InfoFlowPaiEntity content) {
        this.content = content;
    }

    @Override
    public boolean equals(Object obj) {
        // 广告项永不相等，其余按id比较
        if (obj instanceof PaiRecommendMultiItem) {
            PaiRecommendMultiItem item = (PaiRecommendMultiItem) obj;
            // Only the argument's ad flag is checked, so an ad item compared with itself still
            // returns false; non-ad items match when their ids compare equal with ==.
            if (item.getContent().getIs_ad() == 1) {
                return false;
            } else {
                if (item.getContent().getId() == this.getContent().getId()
                    ) {
                    return true;
                } else
                    return false;
            }
        }
        return false;
    }

}
