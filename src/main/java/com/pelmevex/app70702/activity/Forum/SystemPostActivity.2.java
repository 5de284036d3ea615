package com.pelmevex.app70702.activity.Forum;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.js.WapAppInterface;
import com.pelmevex.app70702.wedgit.dialog.ForumMenuDialog;
import com.pelmevex.app70702.wedgit.dialog.LoadingDialog;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.WxParams;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.wedgit.JsReplyView;
import com.cyrofen.base.wedgit.share.ShareWebListener;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.wangjing.utilslibrary.Logger;

import share.ShareDialog;

import config.AppConfig;

import user.UserManager;

import helper.PostHelper;

public class SystemPostActivity extends BaseActivity {
    public int targetPosition;
    public String categoryName;
    public String content;
    public String authorName;
    public String postTitle;
    public String contentUrl;
    public ShareDialog postAdapter;
    public String title;
    public LoadingDialog loadingDialog;
    public ImageView imvMore;
    public FrameLayout videoContainer;
    public WapAppInterface wapAppInterface;
    public ForumMenuDialog forumMenuDialog;
    public String favoriteId;
    public String shareImageUrl;
    public View fullVideoView;
    public int currentPageIndex;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    public int collectState;
    public String forumName;
    public int replyType;
    public int commentCount2;
    public int currentUserId;
    public String shareTitle;
    public int fromType;
    public int commentCount;
    public IX5WebChromeClient.CustomViewCallback x5CustomViewCallback;
    public String shareContent;
    public String shareUrl;
    public JsReplyView jsReplyView;
    public String shareLink;
    public String avatarUrl;
    public int forumType;
    public WxParams wxParams;
    public PostHelper postHelper;
    public String replyId = "0";
    public boolean isDialogShown = false;
    public int forumIndex = 0;
    public int scrollStatus = 0;
    public boolean canLoad = false;
    public String replyText = "";
    public boolean hasError = false;
    public boolean allowShare = true;
    public boolean isCollectPending = false;
    public long lastLoadTime = 0L;
    public boolean isEmpty = false;
    public boolean isBackDisabled = false;

    /**
     * Builds the overflow share/menu dialog into postAdapter and wires its callbacks back to this
     * activity. When isDialogShown is true a limited dialog is built with every optional entry
     * turned off; otherwise entries depend on post and user state.
     */
    private void initShareDialog() {
        ShareDialog.ShareDialogBuilder dialogBuilder = new ShareDialog.ShareDialogBuilder(mContext, 0)
                .showReward(AppConfig.getInstance().getRewardSwitch() != 0)
                .showCollected(commentCount == 1)
                .showCopyContent(!TextUtils.isEmpty(content));
        // The two branches build through different methods, build() versus buildLimited(true), so
        // a new menu flag must be set in the branch that matches the mode it belongs to.
        if (!isDialogShown) {
            // Delete is offered only when forumIndex is zero or less, the logged-in uid equals
            // currentUserId, the app config allows thread deletion, isEmpty is true and
            // commentCount2 is zero; all five must hold at once.
            dialogBuilder.showDelete(forumIndex <= 0 && UserManager.getInstance().getUid() == currentUserId &&
                    AppConfig.getInstance().getAllowDeleteThread() == 1 && isEmpty && commentCount2 == 0)
                    .showManage(forumIndex > 0)
                    .showJumpPage(currentPageIndex == 0);
            postAdapter = dialogBuilder.build();
        } else {
            // Limited mode: every optional menu entry is hidden
            dialogBuilder.showDelete(false)
                    .showManage(false)
                    .showJumpPage(false)
                    .showOnlyAuthor(false)
                    .showSortOrder(false)
                    .showRefresh(false)
                    .showFontSize(false)
                    .showReport(false)
                    .showNightMode(false)
                    .showCopyLink(false)
                    .showBlacklist(false);
            postAdapter = dialogBuilder.buildLimited(true);
        }
        // The dialog gets the page's web view before the listener is set, so its actions can act
        // on the loaded page.
        postAdapter.setWebView(getIWebview());
        postAdapter.setShareWebListener(new ShareWebListener() {
            @Override
            public void onCollectChanged(int type) {
                super.onCollectChanged(type);
                // The new collect state is stored first, then read back to choose the icon, so the
                // icon always follows the stored value rather than the raw callback argument.
                SystemPostActivity.setCollectStatus(SystemPostActivity.this, type);
                // Only a state of exactly 1 counts as collected; any other value shows the grey
                // unselected icon.
                if (SystemPostActivity.getCollectStatus(SystemPostActivity.this) == 1) {
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getSelectedIconContext(activity), R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(SystemPostActivity.getMainColorContext(SystemPostActivity.this))));
                } else {
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getUnselectedIconContext(activity), R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(SystemPostActivity.getGreyColorContext(SystemPostActivity.this), R.color.color_666666)));
                }
            }

            @Override
            public void onDeleted() {
                super.onDeleted();
                // Once the post is deleted the screen closes, since nothing is left to show.
                SystemPostActivity.this.finish();
            }

            @Override
            public void onJumpPage() {
                super.onJumpPage();
                // The page input is cleared and the label rebuilt on each open, so the dialog
                // never shows a stale entry or page count from an earlier open.
                SystemPostActivity.getJumpPageDialog(SystemPostActivity.this).getPageInput().setText(null);
                String str = "当前" + SystemPostActivity.getCurrentPage(SystemPostActivity.this) + "/" + SystemPostActivity.getTotalPage(SystemPostActivity.this) + "页";
                SystemPostActivity.getJumpPageDialog(SystemPostActivity.this).getPageLabel().setText(str);
                // Soft input mode 4 asks for the keyboard to be shown when the dialog opens, so
                // the page number can be typed at once.
                SystemPostActivity.getJumpPageDialog(SystemPostActivity.this).getWindow().setSoftInputMode(4);
                SystemPostActivity.getJumpPageDialog(SystemPostActivity.this).show();
            }

            @Override
            public void onSortChanged(int type) {
                super.onSortChanged(type);
                SystemPostActivity.setSortType(SystemPostActivity.this, type);
                // A load direction of 1 is switched to 2 when the sort changes; other directions
                // are kept as they are.
                if (SystemPostActivity.getLoadDirection(SystemPostActivity.this) == 1) {
                    SystemPostActivity.setLoadDirection(SystemPostActivity.this, 2);
                }
                // Changing the sort or filter restarts at page 1, since earlier page numbers refer
                // to the old ordering.
                SystemPostActivity.setPage(SystemPostActivity.this, 1);
                SystemPostActivity.reloadPost(SystemPostActivity.this);
            }

            @Override
            public void onRefresh() {
                super.onRefresh();
                // Refresh and the only-author toggle reset the page state and clear loaded replies
                // before reloading, so old replies are not mixed with the new result.
                SystemPostActivity.resetPageState(SystemPostActivity.this);
                SystemPostActivity.clearReplies(SystemPostActivity.this);
                SystemPostActivity.reloadPost(SystemPostActivity.this);
            }

            @Override
            public void onOnlyAuthorToggled() {
                super.onOnlyAuthorToggled();
                // The only-author flag flips between 0 and 1; any value other than 0 becomes 0.
                if (SystemPostActivity.getOnlyAuthor(SystemPostActivity.this) == 0) {
                    SystemPostActivity.setOnlyAuthor(SystemPostActivity.this, 1);
                } else {
                    SystemPostActivity.setOnlyAuthor(SystemPostActivity.this, 0);
                }
                SystemPostActivity.resetPageState(SystemPostActivity.this);
                SystemPostActivity.clearReplies(SystemPostActivity.this);
                SystemPostActivity.reloadPost(SystemPostActivity.this);
            }

            @Override
            public void onReload() {
                super.onReload();
                // Logs the current time in milliseconds under the tag cost_time_load when a reload
                // starts.
                Logger.e("cost_time_load", System.currentTimeMillis() + "");
                // When isTestShare is true a fixed thread URL is loaded instead of the post's own
                // share URL.
                if (SystemPostActivity.isTestShare(SystemPostActivity.this)) {
                    SystemPostActivity.this.loadShareWeb("https://forum.example/wap/thread/view-thread/tid/211583/share_user_id/1730");
                } else {
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.loadShareWeb(SystemPostActivity.getShareUrl(activity));
                }
            }

            @Override
            public void onFilterChanged(int type) {
                super.onFilterChanged(type);
                SystemPostActivity.setFilterType(SystemPostActivity.this, type);
                SystemPostActivity.setPage(SystemPostActivity.this, 1);
                SystemPostActivity.reloadPost(SystemPostActivity.this);
            }
        });
    }

    public static int getForumType(SystemPostActivity activity) {
        return activity.forumType;
    }

    public static boolean callAfterShouldOverrideUrlLoading(SystemPostActivity activity, android.webkit.WebResourceRequest request) {
        return activity.afterShouldOverrideUrlLoading(request);
    }

    public static Context getActivityContext(SystemPostActivity activity) {
        return activity.mContext;
    }
}
