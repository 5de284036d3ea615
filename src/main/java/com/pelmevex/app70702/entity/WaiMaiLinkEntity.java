/*
 * Link payload with an h5 address and a nested WeChat target giving page, qrcode, direct, gid and
 * appid strings.
 */
package com.pelmevex.app70702.entity;

public class WaiMaiLinkEntity {

    public String h5;
    public WechatBean wechat;



    public static class WechatBean {
        /**
         * page : pages/home/home
         * gid : 6
         */

        public String page;
        public String qrcode;
        public String mini_direct;
        public String gid;
        public String appid;
    }
}
