/*
 * Builds one Umeng ShareAction per call and sends it to the platform that each share2 method
 * names. The fields can come from the constructor or from the setters. All five entry points go
 * through share, which finds the host Activity, chooses plain text or a web card, and attaches the
 * one shared listener. The fields are read only when share runs, so the setters must be called
 * before a share2 call. The listener's toasts always use mContext, not the Activity that the share
 * ran in.
 */
package com.pelmevex.app70702.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelmevex.app70702.entity.WxParams;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wangjing.utilslibrary.ActivityUtil;

/**
 * Shares one item to QQ, QQ zone, Weibo, WeChat or WeChat moments (Umeng share): a web link with
 * title, text and picture (the bitmap, where one is given, before the picture link); with share
 * type 4 (share word) the share word as plain text. The result is told as a toast.
 */
public class ShareUtil {

    /**
     * Used both to find the Activity for the share and as the context of the result toasts.
     */
    private final Context mContext;
    private String id;
    private String mTitle;
    private String mLink;
    private String mContent;
    private String mImageUrl;
    private int from;
    private int shareType;
    private WxParams wxParams;
    private String shareWord;
    private Bitmap image_bitMap;

    public ShareUtil(Context context) {
        this.mContext = context;
    }

    public ShareUtil(Context context, String id, String title, String link, String content, String imageUrl, int from, int shareType, WxParams wxParams, String shareWord) {
        this.mContext = context;
        this.id = id;
        this.mTitle = title;
        this.mLink = link;
        this.mContent = content;
        this.mImageUrl = imageUrl;
        this.from = from;
        this.shareType = shareType;
        this.wxParams = wxParams;
        this.shareWord = shareWord;
    }

    public void share2QQ() {
        share(SHARE_MEDIA.QQ);
    }

    public void share2Qzone() {
        share(SHARE_MEDIA.QZONE);
    }

    public void share2Weibo() {
        share(SHARE_MEDIA.SINA);
    }

    public void share2Wechat() {
        share(SHARE_MEDIA.WEIXIN);
    }

    public void share2WechatMoment() {
        share(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    private void share(SHARE_MEDIA platform) {
        // A context that is not an Activity falls back to the Activity that ActivityUtil reports
        // on top. With neither, the share is dropped and no toast appears.
        Activity activity = mContext instanceof Activity ? (Activity) mContext : ActivityUtil.getTopActivity();
        if (activity == null) {
            return;
        }
        ShareAction action = new ShareAction(activity).setPlatform(platform).setCallback(listener);
        // Share type 4 sends only the share word and leaves out link, title, content and picture.
        // With type 4 but a null or empty share word, the web card below is sent instead, so
        // shareType 4 with shareWord "" takes the else branch.
        if (shareType == 4 && !TextUtils.isEmpty(shareWord)) {
            action.withText(shareWord);
        } else {
            UMWeb web = new UMWeb(mLink);
            web.setTitle(mTitle);
            web.setDescription(mContent);
            // The bitmap wins over the URL: with both set, only image_bitMap becomes the
            // thumbnail. With neither, the card has no picture.
            if (image_bitMap != null) {
                web.setThumb(new UMImage(activity, image_bitMap));
            } else if (!TextUtils.isEmpty(mImageUrl)) {
                web.setThumb(new UMImage(activity, mImageUrl));
            }
            action.withMedia(web);
        }
        action.share();
    }

    /**
     * One listener per ShareUtil. onStart shows nothing, and result, error and cancel each show
     * their own short toast.
     */
    private final UMShareListener listener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "分享已取消", Toast.LENGTH_SHORT).show();
        }
    };

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setmLink(String mLink) {
        this.mLink = mLink;
    }

    public void setmContent(String mContent) {
        this.mContent = mContent;
    }

    public void setmImageUrl(String mImageUrl) {
        this.mImageUrl = mImageUrl;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getFrom() {
        return from;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public int getShareType() {
        return shareType;
    }

    public void setWxParams(WxParams wxParams) {
        this.wxParams = wxParams;
    }

    public void setShareWord(String shareWord) {
        this.shareWord = shareWord;
    }

    /**
     * Set it before the share call. It stays in place for later shares from this object until it
     * is replaced, and null brings back the URL thumbnail.
     */
    public void setImage_bitMap(Bitmap image_bitMap) {
        this.image_bitMap = image_bitMap;
    }
}
