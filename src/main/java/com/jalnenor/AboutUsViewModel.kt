package com.jalnenor

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import api.ApiClient
import com.cyrofen.base.base.kt.PageState
import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app70702.R
import com.pelmevex.app70702.apiservice.InitService
import com.pelmevex.app70702.base.databinding.BaseViewModel
import com.pelmevex.app70702.base.retrofit.QfCallback
import com.pelmevex.app70702.entity.my.AboutUsEntity
import retrofit2.Call

/**
 * The about page (AboutUsActivity): the app's name and version, and the page's data from init/about
 * (its copyright line and agreement links). The first commit lacks this class. The debug host
 * controls stay hidden and there is no update check here, so those actions do nothing.
 */
class AboutUsViewModel(application: Application) : BaseViewModel(application) {
    private val aboutUsData = MutableLiveData<AboutUsEntity>()
    private val hostVisible = MutableLiveData(false)
    private val hostText = MutableLiveData<String>()
    private val retryText = MutableLiveData<String>()
    private val hostDetailText = MutableLiveData<String>()
    private val retryVisible = MutableLiveData(false)
    private val appInfoText = MutableLiveData<String>()
    private val pageState = MutableLiveData<PageState>()

    init {
        appInfoText.value = application.getString(R.string.app_name) + " " + application.getString(R.string.versionName)
        refresh()
    }

    fun aboutUsData(): MutableLiveData<AboutUsEntity> = aboutUsData
    fun hostVisible(): MutableLiveData<Boolean> = hostVisible
    fun hostText(): MutableLiveData<String> = hostText
    fun retryText(): MutableLiveData<String> = retryText
    fun hostDetailText(): MutableLiveData<String> = hostDetailText
    fun retryVisible(): MutableLiveData<Boolean> = retryVisible
    fun appInfoText(): MutableLiveData<String> = appInfoText
    fun pageState(): MutableLiveData<PageState> = pageState

    fun refresh() {
        pageState.value = PageState.Loading
        ApiClient.getInstance().create(InitService::class.java).initAbout()
            .enqueue(object : QfCallback<BaseEntity<AboutUsEntity>>() {
                override fun onSuc(entity: BaseEntity<AboutUsEntity>) {
                    pageState.value = PageState.Success
                    aboutUsData.value = entity.data ?: AboutUsEntity()
                }

                override fun onOtherRet(entity: BaseEntity<AboutUsEntity>, ret: Int) {
                    pageState.value = PageState.Error(ret, entity.text)
                }

                override fun onFail(call: Call<BaseEntity<AboutUsEntity>>, t: Throwable, code: Int) {
                    pageState.value = PageState.Error(code, t.message)
                }

                override fun onAfter() {
                }
            })
    }

    fun canCheck(): Boolean = false
    fun check() {}
    fun canUpdate(): Boolean = false
    fun update() {}
    fun inputHost(view: View) {}
    fun switchHost() {}
    fun retry() = refresh()
    fun call() {}
    fun sendEmail() {}
    fun logout() {}
}
