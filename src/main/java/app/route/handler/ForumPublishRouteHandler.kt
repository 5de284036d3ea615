/*
 * Routes a forumpublish link to the right posting screen. A login is required first: without one
 * the login screen opens, and a failed LoginChecker check with argument 1 also stops here. The
 * query supplies fid, is_sort, tid, ext and sid. A positive tid takes precedence over everything
 * else; otherwise fid, is_sort and the app's forum publish type pick the screen. Only the
 * ForumPublishActivity branch and the DefaultUrlHandler fallback hand an intent back to the
 * caller. Every other branch starts or navigates to its screen itself and returns null.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app70702.activity.Forum.ForumPublishActivity
import com.pelmevex.app70702.activity.Forum.SelectTypeActivity
import com.pelmevex.app70702.newforum.activity.NewForumPublish2Activity
import com.pelmevex.app70702.util.ActivityNavigator
import com.pelmevex.app70702.util.LinkOpener
import com.cyrofen.base.util.LoginChecker
import com.wangjing.utilslibrary.StringUtils
import config.AppConfig
import fallback.DefaultUrlHandler
import router.UrlHandler
import user.UserManager

class ForumPublishRouteHandler : UrlHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (!UserManager.getInstance().isLogin()) {
            ActivityNavigator.startLoginActivity(context)
            return null
        }
        if (!LoginChecker.check(context, 1)) {
            return null
        }
        val fid = uri.getQueryParameter("fid")
        // A missing or empty is_sort counts as 0. A non-numeric value such as "abc" throws
        // NumberFormatException and is also read as 0.
        val mIs_Sort = if (TextUtils.isEmpty(uri.getQueryParameter("is_sort"))) 0 else try {
            uri.getQueryParameter("is_sort")?.toInt()!!
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            0
        }
        // tid falls back to 0 in the same way. So tid=12 opens the editor for that thread, while
        // tid=abc falls through to the fid branches.
        val tid = if (StringUtils.isEmpty(uri.getQueryParameter("tid"))) 0 else try {
            uri.getQueryParameter("tid")?.toInt()!!
        } catch (e1: Exception) {
            e1.printStackTrace()
            0
        }
        // ext ends up null when the key is absent, because the assignment replaces the empty
        // default.
        var ext: String? = ""
        try {
            ext = uri.getQueryParameter("ext")
        } catch (e1: Exception) {
        }

        val sid = if (!StringUtils.isEmpty(uri.getQueryParameter("sid"))) try {
            uri.getQueryParameter("sid")?.toInt()!!
        } catch (e1: Exception) {
            e1.printStackTrace()
            0
        } else 0

        if (tid > 0) {
            NewForumPublish2Activity.navToActivityWithTid(
                context,
                tid!!
            )
        } else {
            if (!TextUtils.isEmpty(fid)) {
                // When is_sort is 0, getForumPublishType chooses the editor. Any other is_sort
                // value goes to type selection instead.
                if (mIs_Sort == 0) {
                    // 跳转到原论坛发帖
                    if (AppConfig.getInstance().getForumPublishType() == 0){
                        val intent = Intent(context, ForumPublishActivity::class.java)
                        intent.putExtra("fid", fid)
                        return intent;
                    }else if (AppConfig.getInstance().getForumPublishType() == 1){
                        // Unlike the type 0 branch, which passes fid as a string extra, this path
                        // converts it to an Int.
                        val intFid = Integer.valueOf(fid)
                        NewForumPublish2Activity.navToActivityWithFid(
                            context,
                            intFid,
                            ext,
                            sid
                        )
                    }else{
                        // For any other publish type, the default handler's intent is returned. If
                        // that intent is null, execution reaches the final return null.
                        DefaultUrlHandler.INSTANCE.buildIntent(context, url, bundle)?.run {
                            return this
                        }
                    }
                } else
                {
                    // This screen is started here rather than returned. It carries fid and the raw
                    // sortid, which is null when absent.
                    val intent = Intent(context, SelectTypeActivity::class.java)
                    intent.putExtra("fid", fid)
                    intent.putExtra("sortid", uri.getQueryParameter("sortid"))
                    context.startActivity(intent)
                }
            } else {
                // With no fid, the generic publish entry opens with only sid.
                // (the new editor, the one screen that takes a sid, with no board chosen: fid 0)
                NewForumPublish2Activity.navToActivityWithFid(context, 0, "", sid)
            }
        }
        return null
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return "forumpublish" == host
    }
}
