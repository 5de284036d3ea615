/*
 * Opens the share dialog for a circle post. The dialog is built on the first click and reused
 * after that. Each click assembles share data and report data from the post, preferring the post's
 * PaiShareEntity when it is present and otherwise falling back to the post's own fields. The
 * ShareEntity drives sharing and the LocalShareEntity drives the manage and report options.
 */
package com.pelmevex.app70702.fragment.pai.listener;

import android.content.Context;
import android.view.View;

import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app70702.entity.pai.newpai.PaiShareEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.pelmevex.app70702.util.BaseSettingUtils;
import com.pelmevex.app70702.wedgit.dialog.ShareDialog;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.utils.UserDataUtils;

public class OnShareClickListener implements View.OnClickListener {

    private Context mContext;
    private ShareDialog shareDialog;
    private InfoFlowPaiEntity contentEntity;

    public OnShareClickListener(Context context, InfoFlowPaiEntity contentEntity) {
        mContext = context;
        this.contentEntity = contentEntity;
    }


    @Override
    public void onClick(View v) {

        // The dialog's flags are fixed on the first click: manage for admins, delete only when the
        // logged-in user wrote the post, and report always. A later change in login state does not
        // rebuild the dialog.
        if (shareDialog == null) {
            shareDialog = new ShareDialog.Builder(mContext, 1)
                    .showManage(BaseSettingUtils.getInstance().getIs_admin() == 0 ? false : true)
                    .showDelete(UserDataUtils.getInstance().isLogin() && UserDataUtils.getInstance().getUid() == contentEntity.getUser_id())
                    .showReport(true)
                    .build();
        }


        String shareID = "" + contentEntity.getId();
        String title;
        String content;
        String share_img;
        String share_url;
        PaiShareEntity share = contentEntity.getShare();

        // Each field is concatenated with "", so a null value becomes the text "null" rather than
        // null.
        if (share != null) {
            content = "" + share.getContent();
            share_url = "" + share.getUrl();
            share_img = "" + share.getImage();
            title = "" + share.getTitle();
        } else {
            content = "" + contentEntity.getTextViewContent();
            share_url = "" + contentEntity.getShare_url();
            share_img = "" + contentEntity.getShare_img();
            // Without share data, the title is built from the author's nickname and the configured
            // circle name.
            title = "来自" + contentEntity.getNickname() + "的" + ConfigHelper.getPaiName(mContext);
        }
        ShareEntity shareEntity = new ShareEntity(shareID
                , title
                , share_url
                , content
                , share_img
                , 1
                , 0
                , contentEntity.getRedpkg()
                , 1
                , contentEntity.getDirect());
        // The WeChat mini-program parameters from the post are attached to the share data.
        shareEntity.setWxParams(contentEntity.getWxMiniProgram());
        LocalShareEntity localShareEntity = new LocalShareEntity(shareID
                , share_url
                , 1
                , 0
                , contentEntity.getRedpkg()
                , 0
                , null);
        // The report target is the post's author and the post id, with report type 1.
        localShareEntity.setReportUid(contentEntity.getUser_id());
        localShareEntity.setReportType(1);
        localShareEntity.setReportBelongId(contentEntity.getId());
        shareDialog.show(shareEntity, localShareEntity, null);
    }
}
