/*
 * Opens a takeout link through two chained asynchronous requests, and buildIntent returns null
 * before either request finishes. The platform name maps to a number, and the authorization
 * request is sent. AuthCallback then requests the link only when the user is bound. LinkCallback
 * opens the returned mini_direct link from whichever activity is on top when that response
 * arrives. Failures, other return codes and unbound users end the chain silently.
 */
package app.route.handler

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import api.TakeoutService
import com.pelmevex.app70702.entity.WaiMaiAuthorizationEntity
import com.pelmevex.app70702.entity.WaiMaiLinkEntity
import com.pelmevex.app70702.util.LinkOpener
import com.cyrofen.base.entity.BaseEntity
import com.wangjing.utilslibrary.ActivityUtil
import api.ApiClient
import com.pelmevex.app70702.base.retrofit.QfCallback
import router.UrlHandler

class TakeoutRouteHandler : UrlHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri: Uri = Uri.parse(url);
        requestAuthorization(uri)
        return null;
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "tbk-takeout"
    }

    /**
     * 第一步 请求该用户在平台是否有授权
     */
    fun requestAuthorization(uri: Uri) {
        // The mapping is "mt" to 1, "elm" to 3, and anything else, including a missing platform,
        // to 2.
        val platform = uri.getQueryParameter("platform")
        var plat = 2
        if ("mt" == platform) {
            plat = 1
        }
        if ("elm" == platform) {
            plat = 3
        }
        val finPlat = plat
        // finPlat is handed to AuthCallback so the later link request uses the same platform
        // number as this authorization request.
        ApiClient.getInstance().create(TakeoutService::class.java!!).getAuthorization(plat)
            .enqueue(AuthCallback(finPlat))
    }

    /**
     * 请求是否绑定的回调
     */
    class AuthCallback(val platform: Int) :
        QfCallback<BaseEntity<WaiMaiAuthorizationEntity?>?>() {
        override fun onSuc(entity: BaseEntity<WaiMaiAuthorizationEntity?>?) {
            // Only a bind value of exactly 1 continues. A null entity, data or bind, or any other
            // value, stops the chain here.
            if (entity != null && entity.data != null && entity.data!!.bind != null && entity.data!!.bind == 1) {
                // 已绑定,请求获取url
                ApiClient.getInstance().create(TakeoutService::class.java!!).getTakeoutLink(platform)
                    .enqueue(LinkCallback())
            }
        }

        override fun onAfter() {}
        override fun onFail(
            call: retrofit2.Call<BaseEntity<WaiMaiAuthorizationEntity?>?>?,
            t: Throwable?,
            code: Int
        ) {
        }

        override fun onOtherRet(
            entity: BaseEntity<WaiMaiAuthorizationEntity?>?,
            ret: Int
        ) {
        }

        /**
         * 请求url的回调
         */
        class LinkCallback : QfCallback<BaseEntity<WaiMaiLinkEntity?>?>() {
            override fun onSuc(entity: BaseEntity<WaiMaiLinkEntity?>?) {
                // The top activity is read when the response arrives, not taken from the context
                // given to buildIntent, and it may be null.
                val topActivity: Activity? = ActivityUtil.getTopActivity()
                // If any part of entity, data, wechat or mini_direct is null, LinkOpener receives
                // null as the URL.
                LinkOpener.openUrl(
                    topActivity,
                    entity?.data?.wechat?.mini_direct,
                    true
                )
            }

            override fun onAfter() {}
            override fun onFail(
                call: retrofit2.Call<BaseEntity<WaiMaiLinkEntity?>?>?,
                t: Throwable?,
                code: Int
            ) {
            }

            override fun onOtherRet(
                entity: BaseEntity<WaiMaiLinkEntity?>?,
                ret: Int
            ) {
            }
        }

    }
}
