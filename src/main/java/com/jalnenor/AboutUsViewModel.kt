/*
 * Backs the about page with LiveData that the layout binds to. The name-and-version line is set
 * once at creation. The page's data is fetched from the init service and reported through a
 * loading, success or error state. The update check asks the other service for a newer version and
 * opens its download address. Fetching starts in init, so the page is in Loading as soon as the
 * view model exists. The checking flag and newVersion are shared by check, canCheck, canUpdate and
 * update, and update needs canUpdate to be true.
 */
package com.jalnenor

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import api.ApiClient
import com.cyrofen.base.base.kt.PageState
import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app70702.R
import com.pelmevex.app70702.activity.Setting.AccountLogoutActivity
import com.pelmevex.app70702.apiservice.InitService
import com.pelmevex.app70702.apiservice.OtherService
import com.pelmevex.app70702.base.databinding.BaseViewModel
import com.pelmevex.app70702.base.retrofit.QfCallback
import com.pelmevex.app70702.entity.CheckVersionEntity
import com.pelmevex.app70702.entity.my.AboutUsEntity
import retrofit2.Call

/**
 * The about page (AboutUsActivity): the app's name and version, and the page's data from init/about
 * (its copyright line and agreement links), the update check (site/update-remote: a newer
 * version's download address opens) and the account deletion screen. The first commit lacks this
 * class. The debug host controls stay hidden; so do the phone and mail rows, as the page's data
 * gives no phone or mail address, so those actions do nothing.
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
    /**
     * Set before a version request goes out, and onAfter is the only place that clears it. While
     * it is set, canCheck reports false.
     */
    private var checking = false
    /**
     * Null until a check returns a version with a non-empty url. A later successful check that
     * finds none sets it back to null.
     */
    private var newVersion: CheckVersionEntity.VersionInfoEntity? = null

    init {
        // Joined with one space, so an app named "Foo" at version "2.1" reads "Foo 2.1".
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
        // Set before the request, so a retry from the error view shows loading again straight
        // away.
        pageState.value = PageState.Loading
        ApiClient.getInstance().create(InitService::class.java).initAbout()
            .enqueue(object : QfCallback<BaseEntity<AboutUsEntity>>() {
                override fun onSuc(entity: BaseEntity<AboutUsEntity>) {
                    pageState.value = PageState.Success
                    // A success that carries no data still yields an empty AboutUsEntity, so
                    // observers always get a non-null value.
                    aboutUsData.value = entity.data ?: AboutUsEntity()
                }

                override fun onOtherRet(entity: BaseEntity<AboutUsEntity>, ret: Int) {
                    // A reply with a non-success ret keeps its code and text for the error view.
                    pageState.value = PageState.Error(ret, entity.text)
                }

                override fun onFail(call: Call<BaseEntity<AboutUsEntity>>, t: Throwable, code: Int) {
                    // Network or parsing failures carry the callback's code and the exception
                    // message, which may be null.
                    pageState.value = PageState.Error(code, t.message)
                }

                override fun onAfter() {
                }
            })
    }

    fun canCheck(): Boolean = !checking
    fun check() {
        checking = true
        val app = getApplication<Application>()
        // Sends this build's version code, and 64 when the device lists any 64-bit ABI or 32
        // otherwise.
        ApiClient.getInstance().create(OtherService::class.java)
            .getVersionInfo(app.getString(R.string.versionCode), if (Build.SUPPORTED_64_BIT_ABIS.isNotEmpty()) 64 else 32)
            .enqueue(object : QfCallback<BaseEntity<CheckVersionEntity.VersionInfoEntity>>() {
                override fun onSuc(entity: BaseEntity<CheckVersionEntity.VersionInfoEntity>) {
                    // the server gives a version only when it is newer than this one
                    newVersion = entity.data?.takeIf { !it.url.isNullOrEmpty() }
                    // When a newer version exists, its download page opens straight away.
                    // Otherwise a short toast says the app is already up to date.
                    if (canUpdate()) update() else Toast.makeText(app, "已是最新版本", Toast.LENGTH_SHORT).show()
                }

                // Non-success replies and failures show the user nothing and leave newVersion as
                // it was.
                override fun onOtherRet(entity: BaseEntity<CheckVersionEntity.VersionInfoEntity>, ret: Int) {
                }

                override fun onFail(call: Call<BaseEntity<CheckVersionEntity.VersionInfoEntity>>, t: Throwable, code: Int) {
                }

                override fun onAfter() {
                    checking = false
                }
            })
    }

    fun canUpdate(): Boolean = newVersion != null
    fun update() {
        // The !! throws if update runs while canUpdate is false. FLAG_ACTIVITY_NEW_TASK is
        // required because the start comes from the application context, not from an activity.
        getApplication<Application>().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(newVersion!!.url))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
    fun inputHost(view: View) {}
    fun switchHost() {}
    /**
     * Reruns the full fetch, so the page goes back to Loading first.
     */
    fun retry() = refresh()
    fun call() {}
    fun sendEmail() {}
    fun logout() {
        // Also started from the application context, hence the new-task flag.
        getApplication<Application>().startActivity(Intent(getApplication(), AccountLogoutActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
