package share;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentManager;

import com.pelmevex.app70702.entity.WxParams;
import com.pelmevex.app70702.util.ShareUtil;

/**
 * Shares a thread straight to one platform, without the share sheet (a page asks for it through
 * the JS bridge): WeChat, WeChat moments, Weibo, QQ or QZone, with the thread's title, link,
 * text and picture (or a picture of the page, {@link #setShareBitmap}). The platforms' own
 * screens do the sharing, so the fragment manager and the thread's link target (direct) that
 * callers pass are not needed here.
 */
public class SharePanel {
    private final ShareUtil shareUtil;

    public SharePanel(Context context, FragmentManager fragmentManager, String tid, String title, String link, String content,
                      String imageUrl, int from, int shareType, WxParams wxParams, String direct) {
        this.shareUtil = new ShareUtil(context, tid, title, link, content, imageUrl, from, shareType, wxParams, null);
    }

    public void setShareBitmap(Bitmap bitmap) {
        shareUtil.setImage_bitMap(bitmap);
    }

    public void shareToWeixin() {
        shareUtil.share2Wechat();
    }

    public void shareToWeixinCircle() {
        shareUtil.share2WechatMoment();
    }

    public void shareToWeibo() {
        shareUtil.share2Weibo();
    }

    public void shareToQQ() {
        shareUtil.share2QQ();
    }

    public void shareToQzone() {
        shareUtil.share2Qzone();
    }
}
