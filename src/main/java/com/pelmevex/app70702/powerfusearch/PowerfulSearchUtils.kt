/*
 * Routes search behaviour by the configured search mode and adapts the search endpoints to
 * NormalResultCallback. Stats reporting and recommendations send requests only in mode 2, while
 * the top-search fetch runs in any mode. Empty data and non-success codes become failures. History
 * trimming runs in the background when the stored last mode differs from the current one, and
 * buildSearchIntent chooses which screen or URL a search opens.
 */
package com.pelmevex.app70702.powerfusearch

import android.content.Context
import android.content.Intent

import com.pelmevex.app70702.activity.Forum.ForumSearchActivity
import com.pelmevex.app70702.base.retrofit.QfCallback
import com.pelmevex.app70702.myinterface.NormalResultCallback
import com.pelmevex.app70702.powerfusearch.activity.PowerfulSearchActivity
import com.pelmevex.app70702.powerfusearch.entity.InfoFlowTopSearchEntity
import com.pelmevex.app70702.util.BaseSettingUtils
import com.pelmevex.app70702.util.Utils
import com.cyrofen.base.entity.BaseEntity
import com.wangjing.dbhelper.DbUtil
import com.wangjing.retrofitutils.RetrofitUtils
import com.wangjing.utilslibrary.sharedpreferences.SpUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call

object PowerfulSearchUtils {

    /**
     * 搜索上报
     */
    fun searchStats(keyWord: String) {
        // Reporting is fire-and-forget: outside mode 2 nothing is sent, and every callback below
        // is empty, so results and errors are ignored.
        if (BaseSettingUtils.getInstance()
                .getSearchMode() != 2) return //非功能性搜索不执行任何请求
        RetrofitUtils.getInstance().creatBaseApi(PowerfulSearchService::class.java)
            .searchStats(keyWord)
            .enqueue(object : QfCallback<BaseEntity<Any>>() {
                override fun onSuc(response: BaseEntity<Any>?) {

                }

                override fun onOtherRet(response: BaseEntity<Any>?, ret: Int) {

                }

                override fun onAfter() {

                }

                override fun onFail(call: Call<BaseEntity<Any>>?, t: Throwable?, httpCode: Int) {

                }
            })
    }

    /**
     * 校验搜索模式是否发生变化
     */
    fun checkPowerfulSearchState(nowMode:Int) {
        // When no mode has been stored yet, 1 is assumed, so a current mode of 2 or 3 triggers
        // trimming.
        val lastMode = SpUtils.getInstance().getInt("last_search_mode", 1)
        if (lastMode != nowMode){
            //搜索模式变化，删除多余的搜索历史，只保留10条
            keepTenSearchColumn()
        }
    }

    /**
     * 删除多余的搜索历史，只保留10条
     */
    private fun keepTenSearchColumn() {
        // Launched on GlobalScope so the caller returns at once; the work is not tied to any
        // lifecycle and is not awaited.
        GlobalScope.launch {
            withContext(Dispatchers.IO){
                val list = DbUtil.getSearchHistoryItemEntityHelper().queryAll()
                if (!list.isNullOrEmpty()){
                    if (list.size > 10) {
                        // Removes the leading entries in queryAll order: with 15 rows, subList(0,
                        // 5) deletes the first five and keeps the last ten.
                        val list = list.subList(0, list.size - 10)
                        DbUtil.getSearchHistoryItemEntityHelper().delete(list)
                    }
                }
            }
        }
    }

    /**
     * 获取热搜列表
     * @param normalResultCallback
     */
    fun getTopSearchData(normalResultCallback: NormalResultCallback<InfoFlowTopSearchEntity>) {
        // There is no search-mode check here, so the request is sent in every mode.
        RetrofitUtils.getInstance().creatBaseApi(PowerfulSearchService::class.java)
            .getTopSearchData()
            .enqueue(object : QfCallback<BaseEntity<InfoFlowTopSearchEntity>>() {
                override fun onSuc(response: BaseEntity<InfoFlowTopSearchEntity>?) {
                    // Success needs non-empty items; a null items list makes the safe call yield
                    // null, which is not true, so failure is reported.
                    if (response != null && response.data != null && response.data?.items?.isNotEmpty() == true) {
                        normalResultCallback.onSuc(response.data)
                    } else {
                        normalResultCallback.onFail(Throwable("热搜数据获取失败"))
                    }
                }

                override fun onOtherRet(
                    response: BaseEntity<InfoFlowTopSearchEntity>?,
                    ret: Int
                ) {
                    // A non-success ret passes the server's text on as the message, which may be
                    // null.
                    normalResultCallback.onFail(Throwable(response?.text))
                }

                override fun onFail(
                    call: Call<BaseEntity<InfoFlowTopSearchEntity>>?,
                    t: Throwable?,
                    httpCode: Int
                ) {
                    // The transport error and HTTP code are dropped in favour of a fixed message.
                    normalResultCallback.onFail(Throwable("热搜数据获取失败"))
                }

                override fun onAfter() {
                    normalResultCallback.onAfter()
                }

            })
    }

    /**
     * 获取搜索推荐数据
     * @param moduleTitle    模块标题
     * @param moduleId       模块id
     * @param normalResultCallback
     */
    fun getSearchRecommend(
        moduleTitle: String?,
        moduleId: Int,
        normalResultCallback: NormalResultCallback<List<String>>
    ) {
        // Outside mode 2 the method returns without calling any callback method, so the caller
        // hears neither success nor failure.
        if (BaseSettingUtils.getInstance()
                .getSearchMode() != 2
        ) return //非功能性搜索不执行任何请求
        // Null or empty titles fail synchronously, before any request is made.
        if (moduleTitle.isNullOrEmpty()) {
            normalResultCallback.onFail(Throwable("标题为空"))
            return
        }
        // The module title is sent as the keyword and the module id as feed_id.
        RetrofitUtils.getInstance().creatBaseApi(PowerfulSearchService::class.java)
            .getSearchRecommendData(moduleTitle, moduleId)
            .enqueue(object : QfCallback<BaseEntity<List<String>>>() {
                override fun onSuc(response: BaseEntity<List<String>>?) {
                    val list = response?.data
                    if (list != null && list.isNotEmpty()) {
                        normalResultCallback.onSuc(list)
                    } else {
                        normalResultCallback.onFail(Throwable("推荐列表为空"))
                    }
                }

                override fun onOtherRet(response: BaseEntity<List<String>>?, ret: Int) {
                    normalResultCallback.onFail(Throwable(response?.text))
                }

                // onAfter is not passed on, so callers of this method receive only onSuc or
                // onFail.
                override fun onAfter() {

                }

                override fun onFail(
                    call: Call<BaseEntity<List<String>>>?,
                    t: Throwable?,
                    httpCode: Int
                ) {
                    normalResultCallback.onFail(Throwable("推荐列表为空"))
                }

            })
    }

    /**
     * Returns an intent carrying the hint for modes 1 and 2; mode 3 opens the configured search
     * URL itself and returns null, and any other mode returns an intent with no target class set.
     */
    fun buildSearchIntent(context: Context, keyWord: String?): Intent? {
        var intent = Intent ()
        when (BaseSettingUtils.getInstance().getSearchMode()) {
            1 -> {
                intent.setClass(context, ForumSearchActivity::class.java)
            }
            2 -> {
                intent.setClass(context, PowerfulSearchActivity::class.java)
            }
            3 -> {
                Utils.jumpIntent(
                    context,
                    BaseSettingUtils.getInstance().getSearch_Url(), false
                )
                return null
            }
        }
        // The keyword travels under the hint extra, even when it is null.
        intent.putExtra("hint", keyWord)
        return intent
    }

}
