package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK's platforms (the share and third-party sign-in services can't be
 * had here).
 */
public enum SHARE_MEDIA {
    QQ, QZONE, SINA, WEIXIN, WEIXIN_CIRCLE;

    /** The platform's name, as the third-party sign-in reports it (lower case). */
    public String getName() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
