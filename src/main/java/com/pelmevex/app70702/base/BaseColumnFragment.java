/*
 * Base for column pages shown inside a channel or on the home screen. init reads the tab id,
 * channel id, channel flags and channel auth from the fragment arguments. The fragment tracks
 * whether it is on show through setUserVisibleHint. It reads and writes a data flag on a parent
 * ChannelFragment, and builds a share dialog whose title and link come from a plate share model,
 * from the given text, or from channel or home share settings.
 */
package com.pelmevex.app70702.base;

import com.pelmevex.app70702.entity.forum.ForumPlateShareEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.pelmevex.app70702.fragment.HomeFragment;
import com.pelmevex.app70702.fragment.channel.ChannelAuthEntity;
import com.pelmevex.app70702.fragment.channel.ChannelFragment;
import com.pelmevex.app70702.wedgit.dialog.ShareDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtils;

public abstract class BaseColumnFragment extends BaseScrollFragment {

    /**
     * Holds the last value passed to setUserVisibleHint; it starts false until the first call.
     */
    public boolean isVisibleToUser = false;
    public String shareUrl = "";
    public String shareTitle = "";

    public boolean isInChannel = false;
    public boolean isColumn = false;
    public int tabId;
    public int channelId;
    public FloatEntrance floatEntrance;
    public ChannelAuthEntity channelAuth;
    public ForumPlateShareEntity shareModel;
    /**
     * Built on the first openShareDialog call and reused by every later call.
     */
    private ShareDialog mShareDialog;
    public AppBarLayout parentAppbarLayout;
    /** The column's title (the forum column pages return it from getTitle). */
    public String title;

    @Override
    protected void init() {
        // With no arguments, every field below keeps its default: ids 0, flags false, channelAuth
        // null.
        if (getArguments() != null) {
            tabId = getArguments().getInt("tab_id");
            channelId = getArguments().getInt("channel_id");
            isInChannel = getArguments().getBoolean("is_in_channel", false);
            // This is null when the key is absent, which later makes openShareDialog fall back to
            // an empty title.
            channelAuth = (ChannelAuthEntity) getArguments().getSerializable("channel_auth");
            isColumn = getArguments().getBoolean("isColumn", false);

        }
        LogUtils.e(getClass().getSimpleName(), "init success");
    }

    /** The page's first page has come: its channel now holds data. */
    protected void onFirstPageLoaded(ModuleDataEntity.DataEntity data) {
        // The flag is set only when the direct parent is a ChannelFragment; isParentHaveData reads
        // the same flag back.
        if (getParentFragment() instanceof ChannelFragment) {
            ((ChannelFragment) getParentFragment()).mDataExist = true;
        }
    }

    /** The column page is on show (the forum column pages pass it on). */
    public void onShow() {
    }

    /** A page's request has ended (answered or failed). */
    protected void onLoadFinished() {
    }

    /** Whether the page's view is gone (not made yet or destroyed). */
    public boolean isViewDestroyed() {
        // getView is null before onCreateView returns and after onDestroyView, so this covers both
        // states.
        return getView() == null;
    }

    public AppBarLayout getParentAppbarLayout() {
        return parentAppbarLayout;
    }

    public boolean isParentHaveData() {
        // Returns false for a page with no ChannelFragment parent, such as one hosted directly by
        // an activity.
        if (getParentFragment() instanceof ChannelFragment) {
            return ((ChannelFragment) getParentFragment()).getMDataExist();
        }
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The field is set after super so that it mirrors what the fragment itself was told.
        this.isVisibleToUser = isVisibleToUser;
    }

    public abstract String getShareUrl();

    public abstract FloatEntrance getFloatEntrance();

    public abstract int getContentHeight();

    /**
     * The title comes from the share model if one is given, then share_txt, then the channel's
     * share content when the page is in a channel, and otherwise the home share content. For
     * example, with a null model, empty share_txt, isInChannel true and channelAuth null, the
     * title is "".
     */
    public void openShareDialog(String finalUrl, String share_txt, ForumPlateShareEntity shareModel) {
        boolean notNeedAuthShare = shareModel == null;
        String title;
        if (!notNeedAuthShare) {
            title = shareModel.getTitle();
        } else {
            if (!StringUtils.isEmpty(share_txt)) {
                title = share_txt;
            } else {
                if (isInChannel) {
                    title = channelAuth != null && channelAuth.getShare() != null ? channelAuth.getShare().getContent() : "";
                } else {
                    title = HomeFragment.share != null ? HomeFragment.share.getContent() : "";
                }
            }
        }
        String shareUrl = "";
        // When a share model is given, its URL wins and finalUrl is ignored.
        shareUrl = notNeedAuthShare ? finalUrl : shareModel.getUrl();
        if (null == mShareDialog) {
            // Uses mContext, which BaseFragment sets in onAttach, so the page must be attached
            // before this call.
            mShareDialog = new ShareDialog.Builder(mContext, 3).build();
        }
        // The title fills both the title and the text slots. An image is sent only when a share
        // model supplies one.
        ShareEntity shareEntity = new ShareEntity(
                "1",
                title,
                shareUrl,
                title,
                notNeedAuthShare ? "" : shareModel.getImage(),
                3,
                0, 0, 1, "null"
        );
        // The webview URL is the same link that is being shared.
        shareEntity.setWebviewUrl(shareUrl);
        LocalShareEntity localShareEntity = new LocalShareEntity(shareUrl, title);
        mShareDialog.show(shareEntity, localShareEntity, null);
    }
}
