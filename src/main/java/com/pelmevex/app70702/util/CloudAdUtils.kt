/*
 * Gathers the device location, obtains a cloud-ad uuid once the device umid is known, fetches ad
 * content, reports ad clicks, converts smart cloud-ad records into the app's own ad entities, and
 * runs rewarded-video ads. getLocation fills the shared location fields, and requestUuid later
 * sends them. The uuid that requestUuid stores on MyApplication is then read by getAdContent and
 * sendAdClickEvent, so initHandler, which schedules requestUuid, has to run before ads are
 * requested. Rewarded-video outcomes are not returned to the caller; they are posted as sticky
 * events on the app bus, and rewardH5Callback builds the signed reply handed to a web view.
 */
package com.pelmevex.app70702.util

import android.content.Context
import android.os.Handler
import android.text.TextUtils

import com.alibaba.fastjson.JSONObject
import com.pelmevex.app70702.MyApplication
import com.pelmevex.app70702.apiservice.CloudAdService
import com.pelmevex.app70702.apiservice.HomeService
import com.pelmevex.app70702.entity.QfAdEntity
import com.pelmevex.app70702.entity.cloudad.AdContentEntity
import com.pelmevex.app70702.entity.cloudad.CloudAdBaseEntity
import com.pelmevex.app70702.entity.cloudad.CloudAdUuidEntity
import com.pelmevex.app70702.entity.cloudad.SmartCloudAdEntity
import com.pelmevex.app70702.entity.gdt.GdtAdEntity
import com.pelmevex.app70702.entity.gdt.RewardVideoEntity
import com.pelmevex.app70702.entity.home.InfoFlowEntity
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowListEntity
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity
import com.pelmevex.app70702.base.module.BaseQfDelegateAdapter
import com.pelmevex.app70702.base.retrofit.QfCallback
import com.pelmevex.app70702.event.reward.InspireVideoStateEvent
import com.pelmevex.app70702.event.reward.PreloadSuccessEvent
import com.pelmevex.app70702.js.FunctionCallback
import com.pelmevex.app70702.myinterface.NormalResultCallback
import com.pelmevex.app70702.util.pos.JsonUtils
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.gdt.GDTAdProviderManager
import com.cyrofen.base.gdt.GDTRewardListener
import com.cyrofen.base.util.KeyUtils
import com.wangjing.dbhelper.utils.UserDataUtils
import webview.IWebView
import com.wangjing.retrofitutils.RetrofitUtils
import com.wangjing.utilslibrary.ApplicationUtils
import com.wangjing.utilslibrary.LogUtils
import com.wangjing.utilslibrary.encrypt.MD5Utils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CloudAdUtils {
    const val AD_HOST = "https://ad.cloudad-service.example/v1_0/"
    const val TAG = "CloudAdUtils"

    /**
     * User-facing messages put in the loaclError field of InspireVideoStateEvent: netError covers
     * request, ret-code and parse failures, and gdtError is used when the GDT provider reports an
     * error.
     */
    const val netError = "接口请求失败"
    const val gdtError = "暂无合适的视频资源,请稍后再试"
    /**
     * Handler message codes: RE_GET_UMID marks a retry that also bumps count, and FIRST_GET_UUID
     * marks the first scheduled attempt.
     */
    private const val RE_GET_UMID = 1001
    private const val FIRST_GET_UUID = 1002
    /**
     * Created lazily by initHandler without an explicit Looper, so it binds to the looper of the
     * thread that first calls initHandler; that thread must have one.
     */
    private var handler: Handler? = null

    /**
     * Last known location, kept as strings and empty until getLocation succeeds; requestUuid sends
     * whatever values are held at the moment it runs, so an attempt made before a fix arrives
     * sends the empty defaults.
     */
    var province: String? = ""
    var city: String? = ""
    var district: String? = ""
    var lng: String? = ""
    var lat: String? = ""

    /**
     * 获取经纬度
     */
    public fun getLocation(listener: NormalResultCallback<String>?) {
        // A fresh client is made for every call and is stopped and dropped after the first success
        // or after a failure.
        var locationClient: LocationClient? = LocationClient(ApplicationUtils.getApp())
        val baiduMapUtils = BaiduMapUtils()
        // The callback can fire more than once, so this flag lets only the first success update
        // the shared fields and notify the listener.
        var isFirstReceive = true
        locationClient?.let {
            baiduMapUtils.LocateMyPosition(it, object : BaiduMapUtils.LocationCallBack {
                override fun LocateSuccess(bdLocation: BDLocation) {
                    if (isFirstReceive) {
                        isFirstReceive = false
                        province = bdLocation.province
                        city = bdLocation.city
                        district = bdLocation.district
                        // Longitude and latitude are doubles turned into text with toString, for
                        // example 120.15 becomes "120.15".
                        lng = bdLocation.longitude.toString()
                        lat = bdLocation.latitude.toString()
                        listener?.onSuc(bdLocation.addrStr)
                        locationClient?.stop()
                        locationClient = null
                    }
                }

                // A failure leaves the stored location untouched, so values from an earlier
                // successful call stay in use.
                override fun LocateFailed() {
                    listener?.onFail(Throwable("定位获取失败"))
                    locationClient?.stop()
                    locationClient = null
                }
            })
        }
    }

    /**
     * The handler is built only once, but every call schedules another first attempt, so calling
     * this twice queues two uuid requests.
     */
    fun initHandler() {
        if (handler == null) {
            handler = Handler(Handler.Callback { msg ->
                when (msg.what) {
                    RE_GET_UMID -> {
                        // count is raised before the retry so that the check in requestUuid limits
                        // how many RE_GET_UMID retries follow.
                        count++
                        requestUuid()
                    }

                    FIRST_GET_UUID -> {
                        requestUuid()
                    }
                }
                // Returning false lets the Handler go on to its own handleMessage, which a plain
                // Handler leaves empty.
                false
            })
        }

        // 1 * 60 * 1000 gives a 60,000 ms delay before the first uuid attempt.
        handler?.sendEmptyMessageDelayed(FIRST_GET_UUID, 1 * 60 * 1000.toLong())
    }

    /**
     * Number of RE_GET_UMID retries made while waiting for the umid; it is shared by every call to
     * requestUuid.
     */
    private var count = 0
    fun requestUuid() {
        // The uuid request needs the umid, so while it is empty the request is postponed instead
        // of being sent.
        when (TextUtils.isEmpty(MyApplication.getUmid())) {
            true -> {
                if (count < 10) {
                    // Retries run 10,000 ms apart while count is below 10. That allows about ten
                    // retries, roughly 100 seconds after the first attempt, before scheduling
                    // stops with no uuid stored.
                    handler?.sendEmptyMessageDelayed(RE_GET_UMID, 10 * 1000.toLong())
                }
            }
            false -> {
                val service = RetrofitUtils.getInstance().creatBaseApi(CloudAdService::class.java)
                // Sends the site id, the user profile fields, the constant 2, the umid, the phone
                // type and the stored location fields.
                val call = service.getUuid(
                    MyApplication.getSiteId(),
                    UserDataUtils.getInstance().uid,
                    UserDataUtils.getInstance().gender,
                    UserDataUtils.getInstance().phone,
                    UserDataUtils.getInstance().birthday,
                    2,
                    MyApplication.getUmid(),
                    DeviceUtil.getPhoneType(),
                    province,
                    city,
                    district,
                    lng,
                    lat
                )
                call.enqueue(object : Callback<CloudAdBaseEntity<CloudAdUuidEntity>> {
                    override fun onResponse(
                        call: Call<CloudAdBaseEntity<CloudAdUuidEntity>>,
                        response: Response<CloudAdBaseEntity<CloudAdUuidEntity>>
                    ) {
                        // Retrofit gives a null body for unsuccessful HTTP responses, and in that
                        // case the stored uuid is left as it was.
                        if (response.body() != null) {
                            val body = response.body()!!
                            if (body.data != null && body.data.uuid.isNotEmpty()) {
                                MyApplication.setCloudAdUuid(
                                    body.data.uuid
                                )
                            } else {
                                // "0" is stored when the server sends no uuid, so the value is no
                                // longer empty and sendAdClickEvent goes ahead using "0".
                                MyApplication.setCloudAdUuid(
                                    "0"
                                )
                            }
                        }
                    }

                    override fun onFailure(
                        call: Call<CloudAdBaseEntity<CloudAdUuidEntity>>,
                        t: Throwable
                    ) {
                        // A transport or parse failure also stores "0", so later calls never wait
                        // on an empty uuid.
                        MyApplication.setCloudAdUuid("0")
                    }
                })
            }
        }
    }

    @Synchronized
    fun getAdContent(ad_type: Int, page: Int, observer: CloudDataObserver?) {
        val service = RetrofitUtils.getInstance().creatBaseApi(CloudAdService::class.java)
        val call = service.getAdContent(
            MyApplication.getSiteId(),
            ad_type,
            page,
            MyApplication.getCloudAdUuid()
        )
        call.enqueue(object : Callback<CloudAdBaseEntity<AdContentEntity>> {
            override fun onResponse(
                call: Call<CloudAdBaseEntity<AdContentEntity>>,
                response: Response<CloudAdBaseEntity<AdContentEntity>>
            ) {
                // update runs only when both the body and its data exist; any other response,
                // including a non-2xx status, counts as empty, and loadFail is kept for onFailure.
                when (response.body() != null && response.body()?.data != null) {
                    true -> {
                        val body = response.body()!!
                        observer?.update(body.data)
                    }
                    false -> observer?.loadEmpty()
                }
            }

            override fun onFailure(
                call: Call<CloudAdBaseEntity<AdContentEntity>>,
                t: Throwable
            ) {
                observer?.loadFail()
                LogUtils.e(TAG, t.message)
            }

        })
    }

    /**
     * Ad identity, text, link, tag and attachments come from the content record, while start_at,
     * expire_at, full_screen and time come from the smart record; null is returned unless both are
     * present.
     */
    @Synchronized
    fun getQfAdEntity(
        cloudAdEntity: SmartCloudAdEntity?, adContentEntity: AdContentEntity?
    ): QfAdEntity? {
        if (cloudAdEntity != null && adContentEntity != null) {
            val qfAdEntity = QfAdEntity()
            qfAdEntity.ad_id = adContentEntity.ad_id
            qfAdEntity.ad_type = adContentEntity.ad_type
            qfAdEntity.attach = adContentEntity.attach
            qfAdEntity.desc = adContentEntity.desc
            // The content's link_url becomes the entity's direct target, and publisher_avatar
            // becomes source_icon.
            qfAdEntity.direct = adContentEntity.link_url
            qfAdEntity.expire_at = cloudAdEntity.expire_at
            qfAdEntity.start_at = cloudAdEntity.start_at
            qfAdEntity.full_screen = cloudAdEntity.full_screen
            qfAdEntity.name = adContentEntity.title
            qfAdEntity.tag_text = adContentEntity.tag_text
            qfAdEntity.show_ad = adContentEntity.show_tag
            qfAdEntity.source_icon = adContentEntity.publisher_avatar
            qfAdEntity.time = cloudAdEntity.time
            return qfAdEntity
        } else {
            return null
        }
    }

    /**
     * Only full_screen and timeout are copied from the smart record; the content record is used
     * only for the non-null check.
     */
    @Synchronized
    fun getGdtAdEntity(
        cloudAdEntity: SmartCloudAdEntity?, adContentEntity: AdContentEntity?
    ): GdtAdEntity? {
        if (cloudAdEntity != null && adContentEntity != null) {
            val gdtAdEntity = GdtAdEntity()
            gdtAdEntity.full_screen = cloudAdEntity.full_screen
            gdtAdEntity.timeout = cloudAdEntity.timeout
            return gdtAdEntity
        } else {
            return null
        }
    }

    /**
     * Builds an info-flow list item in which attach_num always equals the number of attachments,
     * so an empty attach list gives 0 and an empty attaches list.
     */
    @Synchronized
    fun getInfoFlowListEntity(
        cloudAdEntity: SmartCloudAdEntity?, adContentEntity: AdContentEntity?
    ): InfoFlowListEntity? {
        if (cloudAdEntity != null && adContentEntity != null) {
            val infoFlowListEntity = InfoFlowListEntity()
            infoFlowListEntity.advert_id = adContentEntity.ad_id
            infoFlowListEntity.ad_type = adContentEntity.ad_type
            infoFlowListEntity.title = adContentEntity.title
            infoFlowListEntity.desc = adContentEntity.desc
            infoFlowListEntity.direct = adContentEntity.link_url
            infoFlowListEntity.time = cloudAdEntity.time
            infoFlowListEntity.attach_num = adContentEntity.attach.size
            val attaches = ArrayList<InfoFlowEntity.AttacheEntity>()
            // Each attachment is copied field by field (url, height, width) into a new
            // AttacheEntity rather than shared.
            for (attach in adContentEntity.attach) {
                val attacheEntity = InfoFlowEntity.AttacheEntity()
                attacheEntity.url = attach.url
                attacheEntity.height = attach.height
                attacheEntity.width = attach.width
                attaches.add(attacheEntity)
            }
            infoFlowListEntity.attaches = attaches
            return infoFlowListEntity
        } else {
            return null
        }
    }

    /**
     * Parses the JSON held in the retry field as a ModuleItemEntity, then parses its data by type.
     * Any other type, or JSON that does not parse, gives null, so callers must check the runtime
     * type of the Any result.
     */
    @Synchronized
    fun getModuleData(moduleItemEntity: SmartCloudAdEntity?): Any? {
        if (moduleItemEntity != null) {
            val entity =
                JsonUtils.getInfoFlowEntity(
                    moduleItemEntity.retry,
                    ModuleItemEntity::class.java
                )
            if (entity != null) {
                // 501: GDT ad, 500: own ad
                when (entity.type) {
                    501 -> {
                        val gdt = JsonUtils.getInfoFlowEntity(
                            entity.data,
                            GdtAdEntity::class.java
                        )
                        return gdt
                    }
                    500 -> {
                        val entityAd = JsonUtils.getInfoFlowEntity(
                            entity.data,
                            QfAdEntity::class.java
                        )
                        return entityAd
                    }
                }
            }
            return null
        } else {
            return null
        }
    }

    /**
     * Asks the server for the reward ad configured for signType, parses its data as a GdtAdEntity
     * and has the GDT provider load a rewarded video with its android_ad_id. Each outcome goes
     * through dealResult, carrying tag so listeners can match it to their request.
     */
    fun preLoadInspireVideo(context: Context, signType: Int, tag: String?) {
        val service = RetrofitUtils.getInstance().creatBaseApi(HomeService::class.java)
        val call = service.getRewardAd(signType)
        call.enqueue(object : QfCallback<BaseEntity<RewardVideoEntity<ModuleItemEntity>>>() {
            override fun onSuc(data: BaseEntity<RewardVideoEntity<ModuleItemEntity>>?) {
                if (data!!.data != null && data.data.ad != null) {
                    // The server nonce rides on every event raised after loading starts, so the
                    // receiver can pass it to rewardH5Callback; earlier failures send null.
                    val nonce = data.data.nonce
                    val adEntity = data.data.ad
                    val gdtAdEntity =
                        BaseQfDelegateAdapter.getInfoFlowEntity<GdtAdEntity>(
                            adEntity.data,
                            GdtAdEntity::class.java
                        )

                    // A parse failure is reported as result 2 with a null nonce, and no video load
                    // is attempted.
                    if (gdtAdEntity == null) {
                        dealResult(
                            tag, 2, null, CloudAdUtils.netError, "广告数据解析失败"
                        )
                        return
                    }
                    // Set by onReward and read in onClose, where it decides whether the close
                    // counts as rewarded.
                    var rewarded = false
                    GDTAdProviderManager.getProvider()
                        .loadRewardVideoAD(context, null, gdtAdEntity.android_ad_id,
                            object : GDTRewardListener {
                                override fun onADLoad(obj: Any) {
                                }

                                // Posted sticky so that a subscriber registering after the video
                                // is cached still receives the cached object.
                                override fun onVideoCached(obj: Any) {
                                    MyApplication.getBus()
                                        .postSticky(PreloadSuccessEvent(tag, obj))
                                }

                                override fun onClick() {
                                }

                                override fun onClose() {
                                    // Result 1 is reported only if onReward fired before the user
                                    // closed the video; otherwise the close reports 2.
                                    if (rewarded) {
                                        dealResult(tag, 1, nonce, "", "")
                                    } else {
                                        dealResult(tag, 2, nonce, "", "")
                                    }
                                }

                                override fun onError(mError: Error) {
                                    dealResult(
                                        tag,
                                        2,
                                        nonce,
                                        CloudAdUtils.gdtError,
                                        mError.message
                                    )
                                }

                                override fun onReward() {
                                    rewarded = true
                                }

                                override fun onVideoComplete() {

                                }

                            }, false, false
                        )
                } else {
                    dealResult(
                        tag, 2, null, CloudAdUtils.netError, "广告数据为空"
                    )
                }
            }

            // For a non-success ret, the reason is the ret followed directly by the server text:
            // ret 1 with text "x" gives "1x", and a null errEntity gives "1null".
            override fun onOtherRet(
                errEntity: BaseEntity<RewardVideoEntity<ModuleItemEntity>>?,
                ret: Int
            ) {
                dealResult(
                    tag, 2, null, CloudAdUtils.netError, "$ret" + "${errEntity?.text}"
                )
            }

            override fun onAfter() {
            }


            override fun onFail(
                call: Call<BaseEntity<RewardVideoEntity<ModuleItemEntity>>>?,
                t: Throwable?,
                httpCode: Int
            ) {
                // A request failure reports the HTTP code as text, for example "500", as the
                // reason.
                dealResult(
                    tag, 2, null, CloudAdUtils.netError, httpCode.toString()
                )
            }

        })
    }

    /**
     * Every rewarded-video outcome passes through here. Result 1 means rewarded and 2 means any
     * failure or an unrewarded close, and the sticky post keeps the latest state on the bus for
     * late subscribers.
     */
    private fun dealResult(
        tag: String?,
        result: Int,
        nonce: String?,
        loaclError: String?,
        errorReseaon: String?
    ) {

        MyApplication.getBus()
            .postSticky(InspireVideoStateEvent(tag, result, nonce, loaclError, errorReseaon))

    }

    /**
     * 发送点击事件
     */
    @Synchronized
    fun sendAdClickEvent(ad_id: Int, ad_type: Int, page: Int) {
        // Click statistics wait until a uuid exists; the "0" fallback is not empty, so it passes
        // this check.
        if (TextUtils.isEmpty(MyApplication.getCloudAdUuid())) {
            return
        }
        val call = RetrofitUtils.getInstance().creatBaseApi(CloudAdService::class.java)
                .adStatistics(
                        MyApplication.getSiteId(),
                        ad_id,
                        ad_type,
                        page,
                        MyApplication.getCloudAdUuid()
                )
        call.enqueue(object : Callback<CloudAdBaseEntity<Void>> {
            override fun onFailure(call: Call<CloudAdBaseEntity<Void>>, t: Throwable) {
                LogUtils.d("CloudAdUtils", t.message)
            }

            override fun onResponse(call: Call<CloudAdBaseEntity<Void>>, response: Response<CloudAdBaseEntity<Void>>) {
                // This logs success for any response, because the body and HTTP status are not
                // inspected.
                LogUtils.d("CloudAdUtils", "点击事件发送成功")
            }
        })
    }

    private fun getSignMd5(nonce: String?): String {
        // The sign is MD5(nonce + MD5(secretKey + "reward_salt")) over concatenated strings, so a
        // null nonce is hashed as the text "null".
        return MD5Utils.getCode(nonce + MD5Utils.getCode(KeyUtils.getSecretKey() + "reward_salt"))
    }

    @Synchronized
    fun rewardH5Callback(iWebView: IWebView, state: Int, nonce: String?, jsCallBackName: String) {
        val callMap = JSONObject()
        // Only state 1 sends the nonce with its signature; every other state sends empty strings
        // for both. The JSON text, for example {"nonce":"n1","sign":"..."}, is passed with the
        // state to the named JavaScript callback.
        if (state == 1) {
            callMap["nonce"] = nonce
            callMap["sign"] = getSignMd5(nonce)
        }else{
            callMap["nonce"] = ""
            callMap["sign"] = ""
        }
        FunctionCallback.callBack(
            iWebView,
            state,
            callMap.toString(),
            jsCallBackName
        )
    }

    /**
     * Receives the outcome of getAdContent: update with the content, loadEmpty when the body or
     * data is missing, or loadFail on a request failure, exactly one per request.
     */
    interface CloudDataObserver {
        fun update(contentEntity: AdContentEntity)
        fun loadEmpty()
        fun loadFail()
    }
}
