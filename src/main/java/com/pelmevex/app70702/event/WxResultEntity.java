/*
 * Holder for one WeChat SDK BaseResp, set through the setter and null until then.
 */
package com.pelmevex.app70702.event;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Function: 微信支付返回结果
 */
public class WxResultEntity {
    private BaseResp baseResp;

    public BaseResp getBaseResp() {
        return baseResp;
    }

    public void setBaseResp(BaseResp baseResp) {
        this.baseResp = baseResp;
    }
}
