/*
 * Backs a RecyclerView of share targets. Each row is a label taken from Utils.getShareOrder, and
 * onBindViewHolder matches that label against string resources to choose the icon, title and click
 * action. Clicks go to a ShareUtil that holds the content, which the constructors and
 * setShareEntity fill from a ShareEntity. WeChat rows first pass a red-packet check that may ask
 * the user to log in or bind a phone. The show/hide methods edit the label list and call
 * notifyDataSetChanged, the four- and five-argument setShareEntity rebuild it from the configured
 * order, and after an action runs the owner's Handler gets message 999.
 */
package com.pelmevex.app70702.wedgit.share.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.pelmevex.app70702.util.ForgetPassWordUtils;
import com.pelmevex.app70702.util.IntentUtils;
import com.pelmevex.app70702.util.ShareUtil;
import com.pelmevex.app70702.util.Utils;
import com.pelmevex.app70702.wedgit.CustomTitleDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wangjing.dbhelper.utils.UserDataUtils;
import com.wangjing.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 详情分享Adapter
 */
public class ShareDialogAdapter extends RecyclerView.Adapter<ShareDialogAdapter.ShareDialogViewHolder> {
    /**
     * Row labels in display order, compared by equals against string resources in
     * onBindViewHolder.
     */
    private List<String> shareItem;
    private LayoutInflater inflater;
    private Context mContext;
    private ShareUtil shareUtil;
    /**
     * Null after the two-argument constructor until a setShareEntity call; the browser, chat and
     * red-packet paths all read it.
     */
    private ShareEntity mShareEntity;
    private Handler mHandler;
    /**
     * Starts true and is changed only by the five-argument setShareEntity; noClick reads it on
     * each tap.
     */
    private boolean canClick = true;


    /**
     * Leaves mShareEntity null and builds ShareUtil from the context alone, so share content
     * reaches shareUtil only through a later four- or five-argument setShareEntity.
     */
    public ShareDialogAdapter(Context mContext, Handler mHandler) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        String[] entries = Utils.getShareOrder(this.mContext);
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the hide
        // methods call remove.
        shareItem = new ArrayList<String>(Arrays.asList(entries));

        shareUtil = new ShareUtil(mContext);
        this.mHandler = mHandler;
    }

    public ShareDialogAdapter(Context mContext, Handler mHandler, ShareEntity shareEntity) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        String[] entries = Utils.getShareOrder(this.mContext);
        shareItem = new ArrayList<String>(Arrays.asList(entries));

        // The entity must be non-null here; its fields go straight into ShareUtil without the
        // empty-title or type-4 fallbacks that the four-argument setShareEntity applies.
        shareUtil = new ShareUtil(mContext,
                shareEntity.getTid(),
                shareEntity.getTitle(),
                shareEntity.getLink(),
                shareEntity.getContent(),
                shareEntity.getImageUrl(),
                shareEntity.getFrom(),
                shareEntity.getShareType(),
                shareEntity.getWxParams(),
                shareEntity.getShareWord());

        this.mHandler = mHandler;
        this.mShareEntity = shareEntity;
    }

    @Override
    public ShareDialogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_share_dialog_detail, parent, false);
        ShareDialogViewHolder viewHolder = new ShareDialogViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ShareDialogViewHolder viewHolder, int position) {
        String type = shareItem.get(position);
        // Reset on every bind because RecyclerView reuses holders.
        viewHolder.ll_item.setVisibility(View.VISIBLE);
        if (type.equals(mContext.getString(R.string.share_qq))) {
            Uri uri = Uri.parse("res:///" + R.drawable.icon_share_qq);
            viewHolder.iconShare.setImageURI(uri);
            viewHolder.text_title.setText(mContext.getString(R.string.share_qq));
            // Hidden explicitly, since a reused holder may still show the badge from a WeChat row.
            viewHolder.imvRedPacket.setVisibility(View.GONE);

            viewHolder.iconShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noClick();

                    shareUtil.share2QQ();
                    mHandler.sendEmptyMessage(999);
                }
            });

        } else if (type.equals(mContext.getString(R.string.share_qq_zone))) {
            Uri uri = Uri.parse("res:///" + R.drawable.icon_share_qq_zone);
            viewHolder.iconShare.setImageURI(uri);
            viewHolder.text_title.setText(mContext.getString(R.string.share_qq_zone));
            viewHolder.imvRedPacket.setVisibility(View.GONE);

            viewHolder.iconShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noClick();

                    shareUtil.share2Qzone();
                    mHandler.sendEmptyMessage(999);

                }
            });

        } else if (type.equals(mContext.getString(R.string.share_wechat))) {
            Uri uri = Uri.parse("res:///" + R.drawable.icon_share_weixin);
            viewHolder.iconShare.setImageURI(uri);
            viewHolder.text_title.setText(mContext.getString(R.string.share_wechat));

            viewHolder.iconShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noClick();

                    // 1 selects a WeChat chat share and 2 a Moments share; the red-packet login
                    // and binding checks run inside redPackageGoShare before any share.
                    redPackageGoShare(1);

                }
            });
            // Badge visibility follows the entity's red-packet status.
            bindRedPackageIcon(viewHolder);

        } else if (type.equals(mContext.getString(R.string.share_wechat_monent))) {
            Uri uri = Uri.parse("res:///" + R.drawable.icon_share_weixin_monent);
            viewHolder.iconShare.setImageURI(uri);
            viewHolder.text_title.setText(mContext.getString(R.string.share_wechat_monent));

            viewHolder.iconShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noClick();

                    redPackageGoShare(2);

                }
            });
            bindRedPackageIcon(viewHolder);

        } else if (type.equals(mContext.getString(R.string.share_sina_weibo))) {
            Uri uri = Uri.parse("res:///" + R.drawable.icon_share_sina);
            viewHolder.iconShare.setImageURI(uri);
            viewHolder.text_title.setText(mContext.getString(R.string.share_sina_weibo));
            viewHolder.imvRedPacket.setVisibility(View.GONE);

            viewHolder.iconShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noClick();

                    shareUtil.share2Weibo();
                    mHandler.sendEmptyMessage(999);
                }
            });

        } else if (type.equals(mContext.getString(R.string.open_in_browser))) {
            Uri uri = Uri.parse("res:///" + R.drawable.icon_share_browser);
            viewHolder.iconShare.setImageURI(uri);
            // A fixed title, not the open_in_browser resource that matched this row.
            viewHolder.text_title.setText("浏览器");
            viewHolder.imvRedPacket.setVisibility(View.GONE);

            viewHolder.iconShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noClick();

                    String url = "";
                    // from == 3: shared from a web page, open the page url itself
                    if (mShareEntity.getFrom() == 3) {
                        url += mShareEntity.getWebviewUrl();
                    } else {
                        url += mShareEntity.getLink();
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    // Starts the activity only when some app handles ACTION_VIEW for this URL,
                    // which avoids ActivityNotFoundException; message 999 is sent either way.
                    if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                        mContext.startActivity(intent);
                    }
                    mHandler.sendEmptyMessage(999);
                }
            });

        } else if (type.equals(mContext.getString(R.string.share_chat))) {
            Uri uri = Uri.parse("res:///" + R.drawable.icon_share_to_chat);
            viewHolder.iconShare.setImageURI(uri);
            viewHolder.text_title.setText(mContext.getString(R.string.share_chat));
            viewHolder.imvRedPacket.setVisibility(View.GONE);

            viewHolder.iconShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noClick();

                    // The whole entity is passed to IntentUtils.jumpShareChat; shareUtil is not
                    // used for this row.
                    IntentUtils.jumpShareChat(mContext, mShareEntity);
                    mHandler.sendEmptyMessage(999);
                }
            });
        }
    }

    /**
     * Shows the video_share_toast message when canClick is false and does nothing otherwise.
     */
    private void noClick(){
        if (!canClick){
            Toast.makeText(mContext, mContext.getString(R.string.video_share_toast), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        return shareItem.size();
    }

    public class ShareDialogViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView iconShare;
        TextView text_title;
        TextView imvRedPacket;
        LinearLayout ll_item;
        TextView imvNew;

        public ShareDialogViewHolder(View itemView) {
            super(itemView);
            // Every row uses the SimpleDraweeView icon_share and hides the icon_share_cus view.
            itemView.findViewById(R.id.icon_share_cus).setVisibility(View.GONE);
            iconShare = (SimpleDraweeView) itemView.findViewById(R.id.icon_share);
            iconShare.setVisibility(View.VISIBLE);
            text_title = (TextView) itemView.findViewById(R.id.text_title);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            imvRedPacket = (TextView) itemView.findViewById(R.id.imv_red_packet);
            imvNew = (TextView) itemView.findViewById(R.id.imv_new);
            // a tap anywhere on the entry (its title too) is a tap on its icon
            itemView.setOnClickListener(v -> iconShare.performClick());
        }
    }

    /**
     * 绑定分享页红包按钮操作
     */
    private void bindRedPackageIcon(ShareDialogViewHolder viewHolder) {
        try {
            // Any non-zero status shows the badge, while redPackageGoShare adds prompts only for
            // status 1. The catch also absorbs the NullPointerException raised while mShareEntity
            // is still null after the two-argument constructor, leaving the badge as it was.
            if (mShareEntity.getRedPacketStatus() != 0) {
                viewHolder.imvRedPacket.setVisibility(View.VISIBLE);

            } else {
                viewHolder.imvRedPacket.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 红包点击分享操作
     */
    private void redPackageGoShare(final int type) {
        // Three outcomes: status 1 without login shows a login prompt, status 1 with login but
        // Utils.isBind(5) false shows a phone-binding prompt, and every other case shares at once.
        // For example, status 2 shows the badge yet shares with neither prompt.
        if (mShareEntity.getRedPacketStatus() == 1) {

            if (!UserDataUtils.getInstance().isLogin()) {
                final CustomTitleDialog customTitleDialog = new CustomTitleDialog(mContext);
                // The OK button goes to login without sharing; the cancel button shares anyway and
                // sends message 999.
                customTitleDialog.showInfo("请先登录", "登录后去分享，才能拿到现金红包哦！", "去登录", "继续分享");
                customTitleDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtils.goLogin(mContext);
                        customTitleDialog.dismiss();
                    }
                });
                customTitleDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // type 1 shares to WeChat chat and any other value to Moments, here and in
                        // the branches below.
                        if (type == 1) {
                            shareUtil.share2Wechat();

                        } else {
                            shareUtil.share2WechatMoment();

                        }

                        mHandler.sendEmptyMessage(999);

                        customTitleDialog.dismiss();
                    }
                });

            } else {
                if (!Utils.isBind(5)) {
                    showBindPhoneDialog(shareUtil, type);
                } else {
                    if (type == 1) {
                        shareUtil.share2Wechat();

                    } else {
                        shareUtil.share2WechatMoment();

                    }

                    mHandler.sendEmptyMessage(999);
                }

            }

        } else {
            if (type == 1) {
                shareUtil.share2Wechat();

            } else {
                shareUtil.share2WechatMoment();

            }
            mHandler.sendEmptyMessage(999);
        }
    }

    /**
     * Swaps only the entity and rebinds rows; shareUtil keeps its earlier content and the label
     * list is not rebuilt.
     */
    public void setShareEntity(ShareEntity shareEntity) {
        this.mShareEntity = shareEntity;
        notifyDataSetChanged();
    }

    /**
     * 设置分享实体的方法
     * @param shareEntity   分享实体
     * @param image_bitMap  分享图片
     * @param isLive        是否直播
     * @param hideSharePlatforms    隐藏所有分享平台
     * @param canClick      是否可点击
     */
    public void setShareEntity(ShareEntity shareEntity, Bitmap image_bitMap, boolean isLive, boolean hideSharePlatforms, boolean canClick) {
        // Only this overload changes canClick; the four-argument one leaves the previous value in
        // place.
        this.canClick = canClick;
        setShareEntity(shareEntity, image_bitMap, isLive, hideSharePlatforms);
    }

    /**
     * 设置分享实体的方法
     * @param shareEntity   分享实体
     * @param image_bitMap  分享图片
     * @param isLive        是否直播
     * @param hideSharePlatforms    隐藏所有分享平台
     */
    public void setShareEntity(ShareEntity shareEntity, Bitmap image_bitMap, boolean isLive, boolean hideSharePlatforms) {
        this.mShareEntity = shareEntity;
        shareUtil.setShareWord(shareEntity.getShareWord());
        // Empty fields become empty strings, and non-empty ones become String through the leading
        // "" concatenation.
        if (StringUtils.isEmpty(shareEntity.getTid())) {
            shareUtil.setId("");
        } else {
            shareUtil.setId("" + shareEntity.getTid());
        }
        // Title and content fall back to each other: an empty title with content "abc" gives title
        // "abc" and content "abc", and when both are empty, both become empty strings.
        if (StringUtils.isEmpty(shareEntity.getTitle())) {
            if (StringUtils.isEmpty(shareEntity.getContent())) {
                shareUtil.setmTitle("");
            } else {
                shareUtil.setmTitle("" + shareEntity.getContent());
            }
        } else {
            shareUtil.setmTitle("" + shareEntity.getTitle());
        }
        if (StringUtils.isEmpty(shareEntity.getImageUrl())) {
            shareUtil.setmImageUrl("");
        } else {
            shareUtil.setmImageUrl("" + shareEntity.getImageUrl());
        }
        if (StringUtils.isEmpty(shareEntity.getLink())) {
            shareUtil.setmLink("");
        } else {
            shareUtil.setmLink("" + shareEntity.getLink());
        }
        if (StringUtils.isEmpty(shareEntity.getContent())) {
            if (StringUtils.isEmpty(shareEntity.getTitle())) {
                shareUtil.setmContent("");
            } else {
                shareUtil.setmContent("" + shareEntity.getTitle());
            }
        } else {
            shareUtil.setmContent("" + shareEntity.getContent());
        }
        shareUtil.setFrom(shareEntity.getFrom());
        shareUtil.setImage_bitMap(image_bitMap);
        shareUtil.setShareType(shareEntity.getShareType());
        shareUtil.setWxParams(shareEntity.getWxParams());
        // share type 4 without share word falls back to type 0
        if (shareUtil.getShareType() == 4
                && TextUtils.isEmpty(shareEntity.getShareWord())) {
            shareUtil.setShareType(0);
        }

        // Rebuilt from the configured order, so earlier hide and show calls are undone before the
        // removals below.
        String[] entries = Utils.getShareOrder(mContext);
        shareItem = new ArrayList<String>(Arrays.asList(entries));


        //配置后台需要分享
        if (TextUtils.isEmpty(shareEntity.getDirect())) {
            // The chat row stays only when the entity carries a non-empty direct value.
            if (shareItem.contains(mContext.getResources().getString(R.string.share_chat))) {
                shareItem.remove(mContext.getResources().getString(R.string.share_chat));
            }
        }

        if (isLive) {
            if (shareItem.contains(mContext.getResources().getString(R.string.open_in_browser))) {
                shareItem.remove(mContext.getResources().getString(R.string.open_in_browser));
            }
        }


        // Removes six platform rows, chat included, whereas hideSharePlat keeps chat; the browser
        // row stays unless isLive removed it.
        if (hideSharePlatforms) {
            if (shareItem.contains(mContext.getString(R.string.share_chat))) {
                shareItem.remove(mContext.getString(R.string.share_chat));
            }
            if (shareItem.contains(mContext.getString(R.string.share_wechat))) {
                shareItem.remove(mContext.getString(R.string.share_wechat));
            }
            if (shareItem.contains(mContext.getString(R.string.share_wechat_monent))) {
                shareItem.remove(mContext.getString(R.string.share_wechat_monent));
            }
            if (shareItem.contains(mContext.getString(R.string.share_sina_weibo))) {
                shareItem.remove(mContext.getString(R.string.share_sina_weibo));
            }
            if (shareItem.contains(mContext.getString(R.string.share_qq))) {
                shareItem.remove(mContext.getString(R.string.share_qq));
            }
            if (shareItem.contains(mContext.getString(R.string.share_qq_zone))) {
                shareItem.remove(mContext.getString(R.string.share_qq_zone));
            }
        }


        notifyDataSetChanged();
    }

    /**
     * 隐藏平台分享
     */
    public void hideSharePlat() {
        // Removes five platform rows and leaves the chat and browser rows; notifyDataSetChanged
        // runs even when nothing was removed.
        if (shareItem != null) {
            if (shareItem.contains(mContext.getString(R.string.share_wechat))) {
                shareItem.remove(mContext.getString(R.string.share_wechat));
            }
            if (shareItem.contains(mContext.getString(R.string.share_wechat_monent))) {
                shareItem.remove(mContext.getString(R.string.share_wechat_monent));
            }
            if (shareItem.contains(mContext.getString(R.string.share_sina_weibo))) {
                shareItem.remove(mContext.getString(R.string.share_sina_weibo));
            }
            if (shareItem.contains(mContext.getString(R.string.share_qq))) {
                shareItem.remove(mContext.getString(R.string.share_qq));
            }
            if (shareItem.contains(mContext.getString(R.string.share_qq_zone))) {
                shareItem.remove(mContext.getString(R.string.share_qq_zone));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 展示平台分享
     */
    public void showSharePlat() {

        // Records whether the browser row was showing before the rebuild, so that choice survives;
        // every other removal, chat included, goes back to the configured order. Example: a list
        // without chat and browser comes back with chat but still without browser.
        boolean have = shareItem.contains(mContext.getString(R.string.open_in_browser));
        String[] entries = Utils.getShareOrder(mContext);
        shareItem = new ArrayList<String>(Arrays.asList(entries));

        if (!have) {
            shareItem.remove(mContext.getString(R.string.open_in_browser));
        }
        notifyDataSetChanged();
    }

    /**
     * 展示分享到跟讯友, 分享到圈子
     */
    public void showShareChatAndGroup() {
        // Only the chat label is checked; when it is missing, the whole configured order is
        // restored, which also brings back the browser row and any hidden platform rows. When chat
        // is already present, nothing changes and no rebind happens.
        if (!shareItem.contains(mContext.getString(R.string.share_chat))) {
            String[] entries = Utils.getShareOrder(mContext);
            shareItem = new ArrayList<String>(Arrays.asList(entries));
            notifyDataSetChanged();
        }
    }

    /**
     * 隐藏跟讯友, 分享到圈子
     */
    public void hideShareChatAndGroup() {
        // Removes the chat row and rebinds only if that row was present.
        if (shareItem.contains(mContext.getString(R.string.share_chat))) {
            shareItem.remove(mContext.getString(R.string.share_chat));
            notifyDataSetChanged();
        }
    }

    /**
     * 隐藏浏览器
     */
    public void hideOpenInBrowser() {
        // An empty list returns without a rebind.
        if (shareItem.size() > 0) {
            if (shareItem.contains(mContext.getString(R.string.open_in_browser))) {
                shareItem.remove(mContext.getString(R.string.open_in_browser));

            }
            notifyDataSetChanged();
        }

    }

    /**
     * Called with the shareUtil field. The button roles are the reverse of the login prompt:
     * cancel opens phone binding without sharing, and OK shares and sends message 999.
     */
    private void showBindPhoneDialog(final ShareUtil shareUtil, final int type) {
        final CustomTitleDialog customTitleDialog = new CustomTitleDialog(mContext);
        customTitleDialog.showInfo("请先绑定手机号", "绑定手机号后去分享，才能拿到现金红包哦！", "继续分享", "去绑定");
        customTitleDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ForgetPassWordUtils.jumpBindPhoneActivity(mContext);
                customTitleDialog.dismiss();
            }
        });
        customTitleDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1) {
                    shareUtil.share2Wechat();

                } else {
                    shareUtil.share2WechatMoment();

                }

                mHandler.sendEmptyMessage(999);

                customTitleDialog.dismiss();
            }
        });
    }

    /**
     * 展示分享到浏览器
     */
    public void showOpenInBrowser() {
        if (!shareItem.contains(mContext.getString(R.string.open_in_browser))) {
            // Appended at the end rather than at its place in the configured order; for example,
            // with order A, browser, B and the browser row hidden, the list becomes A, B, browser.
            shareItem.add(mContext.getString(R.string.open_in_browser));
            notifyDataSetChanged();
        }
    }


}
