/*
 * Display settings for one post, whose style number picks the layout returned by getLayoutId; the
 * other fields carry content height, hiding, web URL and a shown fraction.
 */
package com.pelmevex.app70702.entity;

import com.pelmevex.app70702.R;
import com.cyrofen.base.entity.pai.newpai.PaiNewDetailEntity;

public class CustomPostEntity {
    /**
     * 是否隐藏内容
     */
    public boolean isHidenContent;

    public int postContentHeight;//内容高度

    public int style = 3;

    public PaiNewDetailEntity paiNewDetailEntity;

    public String webUrl = "";

    public double currentShow = 3.0 / 10.0;

    public int from = 0;

    /**
     * Styles 2 and 1 map crosswise to style_one and style_two; 3 and any other value fall back to
     * style_three.
     */
    public int getLayoutId() {
        if (style == 3) {
            return R.layout.new_post_style_three;
        } else if (style == 2) {
            return R.layout.new_post_style_one;
        } else if (style == 1) {
            return R.layout.new_post_style_two;
        } else {
            return R.layout.new_post_style_three;
        }
    }


}
