/*
 * Binds a grid of action entries, each pairing a title and icon with what happens when the entry
 * is tapped. For each entry, binding reads its action key and either hands the tap to a web page's
 * JavaScript callback or runs a built-in action chosen by setImgAndClick. The built-in actions
 * read a shared LocalShareEntity set through setLocalShareData, start activities or network
 * requests, and report back to the owning screen by posting numbered messages to the Handler
 * passed in. A canClick flag, set through setHasClick, makes most taps show a toast and do
 * nothing. The content entity should be set before rows are bound, since icons and titles for
 * toggling actions are chosen from it at bind time.
 */
package com.pelmevex.app70702.wedgit.share.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.pelmevex.app70702.MyApplication
import com.cyrofen.base.wedgit.DebugMode
import com.pelmevex.app70702.R
import com.pelmevex.app70702.activity.LoginActivity
import com.pelmevex.app70702.activity.My.SetBakNameActivity
import com.pelmevex.app70702.activity.redpacket.RedPacketDetailsActivity
import com.pelmevex.app70702.activity.redpacket.SendRedPacketActivity
import com.pelmevex.app70702.apiservice.ForumService
import com.pelmevex.app70702.apiservice.PaiService
import com.pelmevex.app70702.base.retrofit.QfCallback
import com.pelmevex.app70702.base.retrofit.SimpleQfCallback
import com.cyrofen.base.util.PostJumpUtil
import config.UrlConfig
import com.pelmevex.app70702.entity.CusShareEntity
import com.cyrofen.base.entity.packet.SendPacketEntity
import com.cyrofen.base.entity.webview.LocalShareEntity
import com.pelmevex.app70702.js.FunctionCallback
import com.pelmevex.app70702.util.BaseSettingUtils
import com.pelmevex.app70702.util.PermissionUtil
import com.pelmevex.app70702.util.UmengAnalyticsUtils
import com.pelmevex.app70702.util.Utils
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import com.pelmevex.app70702.wedgit.CustomTitleDialog
import com.cyrofen.base.wedgit.dialog.videodownload.DownVideoDialog
import com.facebook.drawee.view.SimpleDraweeView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.cyrofen.base.entity.BaseEntity
import com.wangjing.dbhelper.utils.UserDataUtils
import com.wangjing.imageloader.ImageLoader
import webview.IWebView
import com.wangjing.retrofitutils.RetrofitUtils
import com.wangjing.utilslibrary.ApplicationUtils
import com.wangjing.utilslibrary.ClipBoardUtils
import com.wangjing.utilslibrary.StringUtils
import com.wangjing.utilslibrary.sharedpreferences.SpUtils
import retrofit2.Call

/**
 * 分享框 管理条目Adapter
 */
class CusShareManagerAdapter(
    private val mContext: Context, private val mHandler: Handler, private var list: List<CusShareEntity>?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once from the constructor's context and reused for every row.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)

    //本地分享内容
    private var mShareEntity : LocalShareEntity? = null

    /**
     * Receives JavaScript callbacks for entries that carry one; when it is null, such a tap only
     * sends message 999 to the handler.
     */
    private var iWebView: IWebView? = null

    /**
     * Created on the first granted download and kept afterwards, so repeated downloads show the
     * same dialog instance.
     */
    private var videoDialog: DownVideoDialog? = null//视频下载弹窗

    /**
     * Each tap listener reads this when the tap happens, not at bind time. While it is false,
     * listeners show the video_share_toast string and return before doing anything. The disabled
     * save_photo entry and the debug long press on refresh do not check it.
     */
    private var canClick = true

    /**
     * Keeps the given list and rebinds every row; a null list shows no rows because getItemCount
     * falls back to 0.
     */
    fun setData(list: List<CusShareEntity>?) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Needed before JavaScript-backed entries are tapped; listeners read iWebView at tap time, so
     * setting it later still takes effect without a rebind.
     */
    fun setSys_webView(iWebView: IWebView?) {
        this.iWebView = iWebView
    }

    override fun getItemCount(): Int {
        // Treating a null list as empty also keeps onBindViewHolder from ever being called while
        // list is null.
        return list?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_share_dialog_detail, parent, false)
        // Every entry uses the same layout, so viewType is ignored.
        return CusShareManagerAdapter.ItemViewHolder(view)
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts hold only because onCreateViewHolder always returns an ItemViewHolder and
        // getItemCount is 0 whenever list is null.
        val itemHolder = holder as ItemViewHolder
        val entity = list?.get(position) as CusShareEntity
        // Destructures the entity's first four components in declaration order: action key, title,
        // icon URL and JavaScript callback name.
        val (action, name, img, js_callback) = entity
        itemHolder.text_title.text = name
        // An empty icon URL falls back to a built-in icon for the action. For collect, blacklist,
        // order and view_master that branch also rewrites the title from the shared entity's
        // state, so an entry with a server icon keeps the server title instead.
        if (TextUtils.isEmpty(img)) {
            setImgAndClick(action, true, itemHolder, position)
        } else {
            // The icon URL is loaded through ImageLoader in place of a built-in mipmap, and the
            // default-icon branch is skipped.
            ImageLoader.load(itemHolder.icon_share, img)
        }

        // Example: action collect with callback name onCollect calls onCollect on the page; action
        // copy with the same callback name still copies locally.
        if (TextUtils.isEmpty(js_callback) || "copy" == action || "refresh" == action) {//没有js回调时走本地行为, 复制和刷新始终走本地
            setImgAndClick(action, false, itemHolder, position)
        } else {
            itemHolder.icon_share.setOnClickListener {
                // Every local and JavaScript listener in this adapter begins with this same guard.
                if (!canClick) {
                    Toast.makeText(
                        mContext,
                        mContext.getString(R.string.video_share_toast),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    return@setOnClickListener
                }
                // The page receives status 1 and an empty JSON object, serialized as {}, under the
                // entity's callback name.
                iWebView?.let {
                    val jsonObject = JSONObject()
                    FunctionCallback.callBack(it, 1, jsonObject.toJSONString(), js_callback)
                }
                // Sent whether or not a web view is attached, so the owner is told of the tap in
                // both cases.
                mHandler.sendEmptyMessage(999)
            }
        }
    }

    /**
     * 设置本地分享内容数据
     */
    fun setLocalShareData(mLocalShareEntity: LocalShareEntity?) {
        // Stores the reference without rebinding, so rows already shown keep the icons and titles
        // chosen from the previous entity until a notify method runs. Tap listeners read the field
        // when tapped, so they see the new entity at once.
        this.mShareEntity = mLocalShareEntity
    }

    /**
     * 根据类型设置默认图标(isImg为true)或本地点击事件(isImg为false)
     */
    @SuppressLint("CheckResult", "NewApi", "NotifyDataSetChanged")
    private fun setImgAndClick(
        type: String?, isImg: Boolean, holder: ItemViewHolder, position: Int
    ) {
        // Each row can pass through here twice: with isImg true to pick the default icon and hide
        // the new badge, and with isImg false to attach the tap listener. A key that matches no
        // branch sets neither an icon nor a listener in this call.
        when (type) {
            //拷贝
            "copy" -> {
                if (isImg) {
                    ImageLoader.loadLocalImage(mContext, holder.icon_share, R.mipmap.icon_copy_url)
                    holder.imvNew.visibility = View.GONE
                } else {
                    holder.icon_share.setOnClickListener {
                        if (!canClick) {
                            Toast.makeText(
                                mContext,
                                mContext.getString(R.string.video_share_toast),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                        // Choice of copied text, in priority order: shareWord when non-empty, then
                        // link, then, for from 0 with an empty link, the thread detail URL plus
                        // tid. Example: empty link, from 0, tid 123 and no shareWord copies the
                        // THREAD_DETAIL URL followed by 123; adding shareWord abc copies abc
                        // instead.
                        var copyLink = mShareEntity?.link
                        //帖子没有链接时使用帖子详情地址，有分享口令时优先使用口令
                        if (mShareEntity?.from == 0 && StringUtils.isEmpty(copyLink)) {
                            copyLink =
                                UrlConfig.getUrl(UrlConfig.THREAD_DETAIL) + mShareEntity?.tid
                        }
                        if (!TextUtils.isEmpty(mShareEntity?.shareWord)) {
                            copyLink = mShareEntity?.shareWord
                        }
                        // The clip is labeled QFCommand; appending an empty string turns the
                        // nullable text into a String for the call.
                        ClipBoardUtils.addContentToClip(mContext,
                            "QFCommand",
                            copyLink + ""
                        )
                        // Here message 999 goes out only after the clip is written, and a toast
                        // follows it.
                        mHandler.sendEmptyMessage(999)
                        Toast.makeText(mContext, "\u62f7\u8d1d\u94fe\u63a5\u6210\u529f", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            "remark_name" -> {//备注名
                if (isImg) {
                    ImageLoader.loadLocalImage(mContext, holder.icon_share, R.mipmap.icon_bakname)
                    holder.imvNew.visibility = View.GONE
                } else {
                    holder.icon_share.setOnClickListener {
                        if (!canClick) {
                            Toast.makeText(
                                mContext,
                                mContext.getString(R.string.video_share_toast),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                        // Requires a signed-in user; otherwise the login screen opens and no
                        // message is sent.
                        if (UserDataUtils.getInstance().isLogin) {
                            // With no remark name yet, the editor opens in first-entry mode
                            // prefilled with otherName; otherwise it is prefilled with the current
                            // remarkName.
                            val firstInput = TextUtils.isEmpty(mShareEntity?.remarkName)
                            val curUserName: String = if (firstInput) {
                                mShareEntity?.otherName ?: ""
                            } else {
                                mShareEntity?.remarkName ?: ""
                            }
                            val intent = Intent(mContext, SetBakNameActivity::class.java)
                            intent.putExtra("user_name", curUserName)
                            // The user id passed is tid parsed as an integer.
                            intent.putExtra(
                                "user_id",
                                mShareEntity?.tid?.let { Integer.parseInt(it) })
                            intent.putExtra("first_enter", firstInput)
                            mContext.startActivity(intent)
                            mHandler.sendEmptyMessage(999)
                        } else {
                            go2Login()
                        }
                    }
                }
            }
            "collect" -> {//收藏
                if (isImg) {
                    // Icon and title show what a tap would do: isCollect 1 shows the collected
                    // icon with the uncollect title, and any other value shows the collect pair.
                    if (mShareEntity?.isCollect == 1) {
                        ImageLoader.loadLocalImage(mContext, holder.icon_share, R.mipmap.icon_collected)
                        holder.text_title.text = mContext.getString(R.string.forum_uncollect)
                    } else {
                        ImageLoader.loadLocalImage(mContext, holder.icon_share, R.mipmap.icon_collect_normal)
                        holder.text_title.text = mContext.getString(R.string.forum_collect)
                    }
                    holder.imvNew.visibility = View.GONE
                } else {
                    holder.icon_share.setOnClickListener {
                        if (!canClick) {
                            Toast.makeText(
                                mContext,
                                mContext.getString(R.string.video_share_toast),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                        if (UserDataUtils.getInstance().isLogin) {
                            try {
                                // The requested state is the opposite of the current one:
                                // isCollect 1 requests 0, and 0, null or any other value requests
                                // 1.
                                val isCollect: Int
                                isCollect = if (mShareEntity?.isCollect == 1) {
                                    0
                                } else {
                                    1
                                }
                                // from 0 goes through the thread request, which updates isCollect
                                // and redraws the row on success; any other from uses the pai
                                // request, which leaves isCollect unchanged.
                                if (mShareEntity?.from == 0) {

                                    mHandler.sendEmptyMessage(999)
                                    // A null tid becomes 0; a non-numeric tid makes toInt throw,
                                    // and the catch below turns that into a failure toast with no
                                    // request sent, after message 999 has already gone out.
                                    val tidCollect = mShareEntity?.tid ?: "0"
                                    requestCollectThread(
                                        tidCollect.toInt(),
                                        isCollect, position
                                    )
                                } else {
                                    mHandler.sendEmptyMessage(999)
                                    requestPaiCollect(isCollect)
                                }
                            } catch (e: NumberFormatException) {
                                e.printStackTrace()
                                Toast.makeText(mContext, "\u6536\u85cf\u5931\u8d25", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            go2Login()
                        }
                    }
                }
            }
            "edit" -> {
                if (isImg) {
                    ImageLoader.loadLocalImage(mContext, holder.icon_share, R.mipmap.icon_share_edit)
                    holder.imvNew.visibility = View.GONE
                } else {
                    holder.icon_share.setOnClickListener {
                        if (!canClick) {
                            Toast.makeText(
                                mContext,
                                mContext.getString(R.string.video_share_toast),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                        // The edit target comes entirely from allowEditUrl on the shared entity;
                        // this branch checks no login.
                        Utils.jumpIntent(mContext, mShareEntity?.allowEditUrl, true)
                        mHandler.sendEmptyMessage(999)
                    }
                }
            }
            "manage" -> {//管理
                if (isImg) {
                    ImageLoader.loadLocalImage(mContext, holder.icon_share, R.mipmap.icon_manager)
                    holder.imvNew.visibility = View.GONE
                } else {
                    holder.icon_share.setOnClickListener {
                        if (!canClick) {
                            Toast.makeText(
                                mContext,
                                mContext.getString(R.string.video_share_toast),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            return@setOnClickListener
                        }
                        // The management URL depends on the source. Example: from 0, tid 42 and
                        // authorId 7 give the POST_MANAGER URL plus ?tid=42&uid=7; any other from
                        // with tid 42 gives the INFO_MANAGER URL plus ?id=42.
                        val basicUrl = if (mShareEntity?.from == 0) {
                            UrlConfig.getUrl(UrlConfig.POST_MANAGER) + "?tid=" + mShareEntity?.tid + "&uid=" + mShareEntity?.authorId
                        } else {
                            UrlConfig.getUrl(UrlConfig.INFO_MANAGER) + "?id=" + mShareEntity?.tid
                        }
                        Utils.jumpIntent(mContext, basicUrl, true)
                        mHandler.sendEmptyMessage(999)
                    }
                }
            }
            "report" -> {//举报
                if (isImg) {
                    ImageLoader.loadLocalImage(mContext, holder.icon_share, R.mipmap.icon_report)
                    holder.imvNew.visibility = View.GONE
                } else {
                    holder.icon_share.setOnClickListener {
                        if (!canClick) {
                            Toast.makeText(mContext, mContext.getString(R.string.video_share_toast), Toast.LENGTH_SHORT)
                                .show()
                            return@setOnClickListener
                        }
                        // Message 999 goes out before the login check, so the owner gets it even
                        // when the tap ends at the login screen.
                        mHandler.sendEmptyMessage(999)
                        if (!UserDataUtils.getInstance().isLogin) {
                            go2Login()
                            return@setOnClickListener
                        }
                        //0为帖子 1为拍 2为个人主页或店铺
                        when (mShareEntity?.from) {
                            // Thread reports need a non-zero authorId and a non-empty tid;
                            // otherwise a toast is shown and nothing opens. A null from, or any
                            // value other than 0, 1 and 2, matches no branch, so only message 999
                            // results.
                            0 -> {
                                if (mShareEntity?.authorId == 0 || TextUtils.isEmpty(mShareEntity?.tid)) {
                                    Toast.makeText(
                                        mContext,
                                        "\u4e3e\u62a5\u4e3e\u62a5\u5e16\u5b50\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u5237\u65b0\u8be5\u8d34\u5b50...",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    return@setOnClickListener
                                }
                                // tid is converted with Integer.valueOf, so it has to be numeric
                                // by this point.
                                PostJumpUtil.reportThread(
                                    mContext,
                                    Integer.valueOf(mShareEntity?.tid ?: "0"),
                                    mShareEntity?.authorId ?: 0
                                )
                            }
                            // Missing ids default to 0 for reportBelongId and -1 for reportUid.
                            1 -> PostJumpUtil.reportInfo(mContext, mShareEntity?.reportBelongId ?: 0, mShareEntity?.reportUid ?: -1)
                            // reportType 1 reports the user by reportBelongId; any other value
                            // reports that user's content, passing reportUid or -1.
                            2 -> {
                                if (mShareEntity?.reportType == 1) {
                                    PostJumpUtil.reportUser(mContext, mShareEntity?.reportBelongId ?: 0)
                                } else {
                                    PostJumpUtil.reportUserContent(
                                        mContext, mShareEntity?.reportBelongId ?: 0,
                                        mShareEntity?.reportUid ?: -1
                                    )
                                }
                            }
                        }
                    }
                }
            }
            "blacklist" -> {//黑名单
                if (isImg) {
                    // isIntoBlackList true shows the removal icon and title; false, or a null
                    // entity, shows the adding pair.
                    if (mShareEntity?.isIntoBlackList == true) {
                        ImageLoader.loadLocalImage(mContext, holder.icon_share, R.mipmap.icon_pull_out_blacklist)
                        holder.text_title.text = mContext.resources.getString(R.string.person_pull_out_blacklist)
                    } else {
                        ImageLoader.loadLocalImage(mContext, holder.icon_share, R.mipmap.icon_pull_into_blacklist)
                        holder.text_title.text = mContext.resources.getString(R.string.person_pull_into_blacklist)
                    }
                    holder.imvNew.visibility = View.GONE
                } else {
                    holder.icon_share.setOnClickListener {
                        if (!canClick) {
                            Toast.makeText(
                                mContext,
                                mContext.getString(R.string.video_share_toast),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                        // Only message 11 or 10 is sent, chosen by the current isIntoBlackList.
                        // This branch sends no 999 and does not change the flag itself.
                        if (mShareEntity?.isIntoBlackList == true) {
                            mHandler.sendEmptyMessage(11)//移除黑名单
                        } else {
                            mHandler.sendEmptyMessage(10)//加入黑名单
                        }
                    }
                }
            }

            "refresh" -> {//刷新
                if (isImg) {
                    ImageLoader.loadLocalImage(mContext, holder.icon_share, R.mipmap.icon_refresh)
                    holder.imvNew.visibility = View.GONE
                } else {
                    holder.icon_share.setOnClickListener {
                        if (!canClick) {
                            Toast.makeText(
                                mContext,
                                mContext.getString(R.string.video_share_toast),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                        // Sends message 1 and nothing else.
                        mHandler.sendEmptyMessage(1)
                    }
                    // The long press is attached only while DebugMode is on. The lambda returns
                    // the Boolean from sendEmptyMessage, which tells the view whether the long
                    // press was consumed; it is true when message 17 was queued, so the ordinary
                    // tap does not also fire.
                    if (DebugMode.isOn()) {
                        holder.icon_share.setOnLongClickListener {
                            Toast.makeText(mContext, "\u5f3a\u5236\u5237\u65b0", Toast.LENGTH_SHORT).show()
                            mHandler.sendEmptyMessage(17)
                        }
                    }
                }
            }

            "packet_record" -> {//红包记录
                if (isImg) {
                    ImageLoader.loadLocalImage(mContext, holder.icon_share, R.mipmap.icon_red_packet_record)
                    holder.imvNew.visibility = View.GONE
                } else {
                    holder.icon_share.setOnClickListener {
                        if (!canClick) {
                            Toast.makeText(
                                mContext,
                                mContext.getString(R.string.video_share_toast),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                        val intent = Intent(mContext, RedPacketDetailsActivity::class.java)
                        // The details screen gets the packet through the pid extra taken from the
                        // shared entity, not from tid.
                        intent.putExtra("pid", mShareEntity?.pid)
                        mContext.startActivity(intent)
                        mHandler.sendEmptyMessage(999)
                    }
                }
            }

            "delete" -> {//删除
                if (isImg) {
                    ImageLoader.loadLocalImage(mContext, holder.icon_share, R.mipmap.icon_btn_delete_normal)
                    holder.imvNew.visibility = View.GONE
                } else {
                    holder.icon_share.setOnClickListener {
                        if (!canClick) {
                            Toast.makeText(
                                mContext,
                                mContext.getString(R.string.video_share_toast),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                        // Message 999 goes out as soon as the tap passes the canClick check,
                        // before the user confirms anything.
                        mHandler.sendEmptyMessage(999)
                        // redPacketStatus 1 picks a dialog with a second line of text and blue
                        // buttons; any other status uses the plain two-button dialog. In both,
                        // confirming deletes a thread when from is 0 and a pai item otherwise,
                        // then closes the dialog. Cancelling only closes it.
                        if (mShareEntity?.redPacketStatus == 1) {
                            val customTitleDialog = CustomTitleDialog(mContext)
                            customTitleDialog.showInfo(
                                "\u60a8\u5728\u5185\u5bb9\u4e2d\u8bbe\u7f6e\u4e86\u201c\u5206\u4eab\u7ea2\u5305\u201d\uff0c\u786e\u5b9a\u8981\u5220\u9664\u6b64\u5185\u5bb9\u5417\uff1f",
                                "\u5220\u9664\u540e\uff0c\u4f59\u989d\u5c06\u572824\u5c0f\u65f6\u5185\u539f\u8def\u8fd4\u56de\u81f3\u60a8\u7684\u8d26\u6237\u4e2d",
                                "\u786e\u5b9a\u5220\u9664",
                                "\u6211\u518d\u60f3\u60f3"
                            )
                            customTitleDialog.okButton.setOnClickListener {
                                if (mShareEntity?.from == 0) {
                                    deletePost()
                                } else {
                                    requestPaiDelete()
                                }
                                customTitleDialog.dismiss()
                            }
                            customTitleDialog.cancelButton.setOnClickListener { customTitleDialog.dismiss() }
                            customTitleDialog.okButton.setTextColor(Color.parseColor("#0072FF"))
                            customTitleDialog.cancelButton.setTextColor(Color.parseColor("#0072FF"))
                        } else {
                            val custom2btnDialog = Custom2btnDialog(mContext)
                            custom2btnDialog.showInfo("\u786e\u5b9a\u8981\u5220\u9664\u6b64\u5185\u5bb9\u5417", "\u786e\u5b9a\u5220\u9664", "\u6211\u518d\u60f3\u60f3")
                            custom2btnDialog.okButton.setOnClickListener {
                                if (mShareEntity?.from == 0) {
                                    deletePost()
                                } else {
                                    requestPaiDelete()
                                }
                                custom2btnDialog.dismiss()
                            }
                            custom2btnDialog.cancelButton.setOnClickListener { custom2btnDialog.dismiss() }
                        }
                    }
                }
            }

            "jump_page" -> { //跳页
                if (isImg) {
                    ImageLoader.loadLocalImage(mContext, holder.icon_share, R.mipmap.icon_to_page)
                    holder.imvNew.visibility = View.GONE
                } else {
                    holder.icon_share.setOnClickListener {
                        if (!canClick) {
                            Toast.makeText(
                                mContext,
                                mContext.getString(R.string.video_share_toast),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            return@setOnClickListener
                        }
                        // Sends only message 14.
                        mHandler.sendEmptyMessage(14)
                    }
                }
            }

            "order" -> {//排序
                if (isImg) {
                    // isOrderDesc true shows the descending icon and title; false or a null entity
                    // shows the ascending pair.
                    if (mShareEntity?.isOrderDesc == true) {
                        ImageLoader.loadLocalImage(mContext, holder.icon_share, R.mipmap.icon_sort_desc)
                        holder.text_title.text = mContext.getString(R.string.forum_sort_desc)
                    } else {
                        ImageLoader.loadLocalImage(mContext, holder.icon_share, R.mipmap.icon_sort_asc)
                        holder.text_title.text = mContext.getString(R.string.forum_sort_asc)
                    }
                    holder.imvNew.visibility = View.GONE
                } else {
                    holder.icon_share.setOnClickListener {
                        if (!canClick) {
                            Toast.makeText(
                                mContext,
                                mContext.getString(R.string.video_share_toast),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                        // arg1 carries the previous order, and the flag is flipped before the
                        // rebind. Example: isOrderDesc true gives arg1 1 and sets it false, then
                        // notifyItemChanged redraws the row with the ascending pair, if the entry
                        // has no icon URL.
                        val order = Message()
                        order.what = 13
                        if (mShareEntity?.isOrderDesc == true) {
                            order.arg1 = 1
                            mShareEntity?.isOrderDesc = false
                        } else {
                            order.arg1 = 0
                            mShareEntity?.isOrderDesc = true
                        }
                        // The rebind is requested before the message is posted, and sendMessage
                        // only queues it, so the handler later sees the flipped flag.
                        notifyItemChanged(position)
                        mHandler.sendMessage(order)
                    }
                }
            }

            "view_master" -> {//楼主
                if (isImg) {
                    if (mShareEntity?.isViewMaster == true) {
                        ImageLoader.loadLocalImage(mContext, holder.icon_share, R.mipmap.icon_view_all)
                        holder.text_title.text = mContext.getString(R.string.forum_view_all)
                    } else {
                        ImageLoader.loadLocalImage(mContext, holder.icon_share, R.mipmap.icon_view_author)
                        holder.text_title.text = mContext.getString(R.string.forum_view_author)
                    }
                    holder.imvNew.visibility = View.GONE
                } else {
                    holder.icon_share.setOnClickListener {
                        if (!canClick) {
                            Toast.makeText(
                                mContext,
                                mContext.getString(R.string.video_share_toast),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                        // arg1 carries the new state: 1 when switching to author-only view, 0 when
                        // switching back. The flag is flipped and the row redrawn before message
                        // 12 is posted.
                        val order = Message()
                        if (mShareEntity?.isViewMaster == true) {
                            order.arg1 = 0
                            mShareEntity?.isViewMaster = false
                        } else {
                            mShareEntity?.isViewMaster = true
                            order.arg1 = 1
                        }
                        notifyItemChanged(position)
                        order.what = 12
                        mHandler.sendMessage(order)
                    }
                }
            }
            "save_photo" -> {//保存图片
                if (isImg) {
                    ImageLoader.loadLocalImage(mContext, holder.icon_share, R.mipmap.icon_share_save)
                    holder.imvNew.visibility = View.GONE
                } else {
                    // Downloads are blocked when videoAllow is 0 and the signed-in uid differs
                    // from authorId: the row is dimmed to half opacity, and a tap only shows a
                    // toast, skipping the canClick check. The author, or any videoAllow other than
                    // 0, gets the full-opacity active entry.
                    if (mShareEntity?.videoAllow == 0 && UserDataUtils.getInstance().uid != mShareEntity?.authorId) {
                        holder.itemView.alpha = 0.5f
                        holder.icon_share.setOnClickListener {
                            Toast.makeText(mContext, "\u4f5c\u8005\u5df2\u5173\u95ed\u4e0b\u8f7d\u529f\u80fd", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        // Opacity is reset here because a recycled row may have been dimmed by the
                        // branch above.
                        holder.itemView.alpha = 1f
                        holder.icon_share.setOnClickListener {
                            if (!canClick) {
                                Toast.makeText(
                                    mContext,
                                    mContext.getString(R.string.video_share_toast),
                                    Toast.LENGTH_SHORT
                                ).show()
                                return@setOnClickListener
                            }
                            // When the permission helper returns true, storage access is requested
                            // at once; otherwise an explanation dialog comes first, and the
                            // request starts only from its OK button. Both paths use the same
                            // callbacks.
                            if (PermissionUtil.hasReadWritePermission(mContext)) {
                                XXPermissions.with(mContext)
                                    .permission(Permission.Group.STORAGE).request(object : OnPermissionCallback {
                                        override fun onGranted(permissions: List<String?>, all: Boolean) {
                                            // Only a full grant goes ahead; a partial grant does
                                            // nothing. Message 999 is sent, then the download
                                            // dialog opens if videoUrl is non-empty, and otherwise
                                            // a toast is shown.
                                            if (all) {
                                                mHandler.sendEmptyMessage(999)
                                                if (!TextUtils.isEmpty(mShareEntity?.videoUrl)) {
                                                    if (videoDialog == null) {
                                                        videoDialog = DownVideoDialog()
                                                    }
                                                    // The top activity must be a FragmentActivity, since
                                                    // it is cast to one to reach its fragment manager.
                                                    videoDialog?.show(
                                                        (ApplicationUtils.getTopActivity() as FragmentActivity)
                                                            .supportFragmentManager,
                                                        mShareEntity?.videoUrl
                                                    )
                                                } else {
                                                    Toast.makeText(
                                                        mContext,
                                                        "\u89c6\u9891\u5730\u5740\u83b7\u53d6\u5931\u8d25",
                                                        Toast.LENGTH_SHORT
                                                    ).show()
                                                }
                                            }
                                        }

                                        override fun onDenied(permissions: List<String?>, never: Boolean) {
                                            // never true means the permission library reports a
                                            // permanent denial, so showAlwaysDenyDialog is called
                                            // with 1; a plain denial only shows a toast.
                                            if (never) {
                                                PermissionUtil.showAlwaysDenyDialog(
                                                    mContext,
                                                    1
                                                )
                                            } else {
                                                Toast.makeText(
                                                    mContext,
                                                    "\u4fdd\u5b58\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u5b58\u50a8\u6743\u9650",
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                        }
                                    })
                            } else {
                                val customDialog = Custom2btnDialog(mContext)
                                customDialog.showInfo(
                                    "\u7533\u8bf7\u5b58\u50a8\u6743\u9650\uff0c\u7528\u4e8e\u6587\u4ef6\u7684\u4e0b\u8f7d\u4fdd\u5b58",
                                    "\u786e\u5b9a", "\u53d6\u6d88"
                                )
                                customDialog.contentTextView.setTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.black
                                    )
                                )
                                customDialog.cancelButton.setOnClickListener { customDialog.dismiss() }
                                // OK closes the explanation first, then requests storage with
                                // callbacks that match the direct path above; Cancel only closes
                                // it.
                                customDialog.okButton.setOnClickListener {
                                    customDialog.dismiss()
                                    XXPermissions.with(mContext)
                                        .permission(Permission.Group.STORAGE).request(object : OnPermissionCallback {
                                            override fun onGranted(permissions: List<String?>, all: Boolean) {
                                                if (all) {
                                                    mHandler.sendEmptyMessage(999)
                                                    if (!TextUtils.isEmpty(mShareEntity?.videoUrl)) {
                                                        if (videoDialog == null) {
                                                            videoDialog = DownVideoDialog()
                                                        }
                                                        videoDialog?.show(
                                                            (ApplicationUtils.getTopActivity() as FragmentActivity)
                                                                .supportFragmentManager,
                                                            mShareEntity?.videoUrl
                                                        )
                                                    } else {
                                                        Toast.makeText(
                                                            mContext,
                                                            "\u89c6\u9891\u5730\u5740\u83b7\u53d6\u5931\u8d25",
                                                            Toast.LENGTH_SHORT
                                                        ).show()
                                                    }
                                                }
                                            }

                                            // Handles a denial the same way as the direct request
                                            // above.
                                            override fun onDenied(permissions: List<String?>, never: Boolean) {
                                                if (never) {
                                                    PermissionUtil.showAlwaysDenyDialog(
                                                        mContext,
                                                        1
                                                    )
                                                } else {
                                                    Toast.makeText(
                                                        mContext,
                                                        "\u4fdd\u5b58\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u5b58\u50a8\u6743\u9650",
                                                        Toast.LENGTH_SHORT
                                                    ).show()
                                                }
                                            }
                                        })

                                }

                            }
                        }
                    }
                }
            }

            "add_share_packet" -> {//添加分享红包
                if (isImg) {
                    ImageLoader.loadLocalImage(mContext, holder.icon_share, R.mipmap.icon_add_red_packet)
                    // The new badge shows until the matching preference flag is set:
                    // forum_add_share_red_packet for from 0, pai_add_share_red_packet for any
                    // other from. Both default to false, so the badge shows on first use.
                    if (mShareEntity?.from == 0) {//主贴
                        if (SpUtils.getInstance().getBoolean("forum_add_share_red_packet", false)) {
                            holder.imvNew.visibility = View.GONE
                        } else {
                            holder.imvNew.visibility = View.VISIBLE
                        }
                    } else {
                        if (SpUtils.getInstance().getBoolean("pai_add_share_red_packet", false)) {
                            holder.imvNew.visibility = View.GONE
                        } else {
                            holder.imvNew.visibility = View.VISIBLE
                        }
                    }
                } else {
                    holder.icon_share.setOnClickListener {
                        if (!canClick) {
                            Toast.makeText(
                                mContext,
                                mContext.getString(R.string.video_share_toast),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                        // pid falls back to 0 when tid is null or not a decimal integer, and parse
                        // errors are only printed. Example: tid 88 gives 88, and tid abc gives 0.
                        var pid = 0
                        try {
                            pid = mShareEntity?.tid?.let { Integer.parseInt(it) } ?: 0
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }

                        //0为主贴 其余为拍
                        if (mShareEntity?.from == 0) {
                            mHandler.sendEmptyMessage(999)
                            // The red packet screen opens only when Utils.checkBind passes with
                            // argument 1 and the pay switch from BaseSettingUtils is 1; message
                            // 999 is sent either way.
                            if (Utils.checkBind(mContext, 1) && BaseSettingUtils.getInstance().getOpen_pay() == 1) {
                                val sendPacketEntity = SendPacketEntity(
                                    SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST,
                                    pid
                                )
                                // The first successful open sets the flag once and redraws the row
                                // so the badge disappears; later taps skip the write.
                                if (!SpUtils.getInstance().getBoolean("forum_add_share_red_packet", false)) {
                                    SpUtils.getInstance().putBoolean("forum_add_share_red_packet", true)
                                    notifyItemChanged(position)
                                }
                                val intent = Intent(mContext, SendRedPacketActivity::class.java)
                                intent.putExtra(
                                    "red_packet_entity",
                                    sendPacketEntity
                                )
                                mContext.startActivity(intent)
                            }
                        } else {
                            mHandler.sendEmptyMessage(999)
                            // Mirrors the thread path, but with checkBind argument 2, the pai
                            // target type and the pai badge flag.
                            if (Utils.checkBind(mContext, 2) && BaseSettingUtils.getInstance().getOpen_pay() == 1) {
                                val sendPacketEntity = SendPacketEntity(
                                    SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI,
                                    pid
                                )
                                if (!SpUtils.getInstance().getBoolean("pai_add_share_red_packet", false)) {
                                    SpUtils.getInstance().putBoolean("pai_add_share_red_packet", true)
                                    notifyItemChanged(position)
                                }
                                val intent = Intent(mContext, SendRedPacketActivity::class.java)
                                intent.putExtra(
                                    "red_packet_entity",
                                    sendPacketEntity
                                )
                                mContext.startActivity(intent)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the flag and rebinds all rows; listeners read it again at tap time.
     */
    fun setHasClick(canClick: Boolean) {
        this.canClick = canClick
        notifyDataSetChanged()
    }

    /**
     * 用户去登录界面
     */
    private fun go2Login() {
        val intent = Intent(mContext, LoginActivity::class.java)
        mContext.startActivity(intent)
    }

    /**
     * 删除主贴
     */
    private fun deletePost() {
        // Deletes a thread by tid, with fid passed as its string form. Only success is handled
        // here: a toast, then message 4 to the owner.
        val forumService = RetrofitUtils.getInstance()
            .creatBaseApi(ForumService::class.java)
        forumService.deleteMyThread(
            mShareEntity?.tid,
            mShareEntity?.fid.toString() + ""
        )
            .enqueue(object : SimpleQfCallback<BaseEntity<Void>>() {
                override fun onSuccess(response: BaseEntity<Void>) {
                    Toast.makeText(mContext, "\u5220\u9664\u6210\u529f", Toast.LENGTH_SHORT).show()
                    mHandler.sendEmptyMessage(4)
                }
            })
    }

    /**
     * 拍详情，删除该作品
     */
    private fun requestPaiDelete() {
        // pid falls back to 0 when tid is null or non-numeric, and the request is still sent with
        // that 0.
        var pid = 0
        try {
            pid = mShareEntity?.tid?.let { Integer.parseInt(it) } ?: 0
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        val apiService = RetrofitUtils.getInstance()
            .creatBaseApi(PaiService::class.java)
        // Success shows a toast and sends message 4, as deletePost does. Any other ret shows the
        // response's text in a toast; network failures and the after hook do nothing.
        apiService.requestPaiDelete(pid).enqueue(object : QfCallback<BaseEntity<Void>>() {
            override fun onSuc(response: BaseEntity<Void>) {
                Toast.makeText(mContext, "\u5220\u9664\u6210\u529f", Toast.LENGTH_SHORT).show()
                mHandler.sendEmptyMessage(4)
            }

            override fun onFail(call: Call<BaseEntity<Void>>, t: Throwable, httpCode: Int) {}
            override fun onAfter() {}
            override fun onOtherRet(response: BaseEntity<Void>, ret: Int) {
                Toast.makeText(mContext, "" + response.text, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun requestCollectThread(tid: Int, isCollect: Int, position: Int) {
        // The collect branch sends 999 before calling here, so a thread collect sends the owner
        // two of them.
        mHandler.sendEmptyMessage(999)
        val apiService = RetrofitUtils.getInstance()
            .creatBaseApi(ForumService::class.java)
        apiService.requestCollectThread(tid, isCollect)
            .enqueue(object : QfCallback<BaseEntity<Void>>() {
                // On success, isCollect takes the requested value and the row at position, as
                // captured at bind time, is redrawn, which flips its icon and title. Other ret
                // codes and failures are ignored, so isCollect stays as it was.
                override fun onSuc(response: BaseEntity<Void>) {
                    mShareEntity?.isCollect = isCollect
                    notifyItemChanged(position)
                    // The caller passes only 0 or 1, so the empty-text branch is not reached from
                    // this adapter.
                    val msg = when (isCollect) {
                        1 -> "\u6536\u85cf\u6210\u529f"
                        0 -> "\u53d6\u6d88\u6536\u85cf\u6210\u529f"
                        else -> ""
                    }
                    val message = Message()
                    message.arg1 = isCollect
                    message.what = 7
                    mHandler.sendMessage(message)
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show()
                    // The analytics call gets the tid, a fixed content-type label, an empty string
                    // and the new state.
                    UmengAnalyticsUtils.contentCollect(mShareEntity?.tid, "\u5e16\u5b50", "", isCollect)
                }

                override fun onFail(call: Call<BaseEntity<Void>>, t: Throwable, httpCode: Int) {}
                override fun onAfter() {}
                override fun onOtherRet(response: BaseEntity<Void>, ret: Int) {}
            })
    }

    //拍收藏
    private fun requestPaiCollect(collectOperate: Int) {
        val apiService = RetrofitUtils.getInstance()
            .creatBaseApi(PaiService::class.java)
        // The request carries only tid. collectOperate decides the toast, the arg1 of message 7
        // and the analytics value, but not what is sent, and isCollect on the shared entity is not
        // updated here.
        apiService.requestPaiCollect((mShareEntity?.tid + ""))
            .enqueue(object : QfCallback<BaseEntity<Void>>() {
                override fun onSuc(response: BaseEntity<Void>) {
                    if (collectOperate == 0) {
                        Toast.makeText(mContext, "\u53d6\u6d88\u6536\u85cf\u6210\u529f", Toast.LENGTH_SHORT).show()
                    } else if (collectOperate == 1) {
                        Toast.makeText(mContext, "\u6536\u85cf\u6210\u529f", Toast.LENGTH_SHORT).show()
                    }
                    val message = Message()
                    message.arg1 = collectOperate
                    message.what = 7
                    mHandler.sendMessage(message)
                    // Same analytics call as for threads, with a different content-type label.
                    UmengAnalyticsUtils.contentCollect(mShareEntity?.tid, "\u5708\u5b50", "", collectOperate)
                }

                override fun onFail(call: Call<BaseEntity<Void>>, t: Throwable, httpCode: Int) {}
                override fun onAfter() {}
                override fun onOtherRet(response: BaseEntity<Void>, ret: Int) {}
            })
    }

    /**
     * Holds the views of one entry; the adapter's listeners and image calls all go through
     * icon_share.
     */
    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var icon_share: SimpleDraweeView
        var text_title: TextView
        var ll_item: LinearLayout
        var imvNew: TextView
        init {
            //隐藏默认图标，使用自定义图标
            view.findViewById<View>(R.id.icon_share)!!.visibility = View.GONE
            // icon_share refers to the icon_share_cus view, so every listener and image load in
            // the adapter targets it rather than the hidden icon_share view.
            icon_share = view.findViewById<View>(R.id.icon_share_cus) as SimpleDraweeView
            icon_share.visibility = View.VISIBLE
            text_title = view.findViewById<View>(R.id.text_title) as TextView
            ll_item = view.findViewById<View>(R.id.ll_item) as LinearLayout
            imvNew = view.findViewById<View>(R.id.imv_new) as TextView
            // a tap anywhere on the entry (its title too) is a tap on its icon
            view.setOnClickListener { icon_share.performClick() }
        }
    }
}
