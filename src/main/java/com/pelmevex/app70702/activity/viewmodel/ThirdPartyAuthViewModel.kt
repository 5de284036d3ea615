/*
 * Holds a third-party authorization screen's state as LiveData: the screen pushes a title, icon,
 * scope and description for display and stores an authorization code, then allowAuth trades that
 * code for user data through the quick-login API. On success the user is saved and synced, the IM
 * account lookup starts, and user and authSuccess are posted; resetAuth clears the flag so a later
 * success is seen again.
 */
package com.pelmevex.app70702.activity.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelmevex.app70702.activity.LoginActivity
import com.pelmevex.app70702.util.UserUtils
import com.cyrofen.base.apiservice.KtInitService
import com.cyrofen.base.base.kt.ApiResult
import com.pelmevex.app70702.base.databinding.BaseViewModel
import com.wangjing.dbhelper.model.UserDataEntity
import kotlinx.coroutines.launch

class ThirdPartyAuthViewModel : BaseViewModel() {

    private val titleLiveData = MutableLiveData<String>()
    val title: LiveData<String> = titleLiveData

    private val iconLiveData = MutableLiveData<Bitmap>()
    val icon: LiveData<Bitmap> = iconLiveData

    private val scopeLiveData = MutableLiveData<String>()
    val scope: LiveData<String> = scopeLiveData

    private val descLiveData = MutableLiveData<String>()
    val desc: LiveData<String> = descLiveData

    private val extraLiveData = MutableLiveData<String>()
    val extra: LiveData<String> = extraLiveData

    private val codeLiveData = MutableLiveData<String>()
    val code: LiveData<String> = codeLiveData

    private val authSuccessLiveData = MutableLiveData<Boolean>()
    val authSuccess: LiveData<Boolean> = authSuccessLiveData

    private val userLiveData = MutableLiveData<UserDataEntity>()
    val user: LiveData<UserDataEntity> = userLiveData

    fun updateTitleAndIcon(name: String, icon: Bitmap?) {
        titleLiveData.value = name
        // A null icon keeps the earlier icon rather than clearing it.
        if (icon != null) {
            iconLiveData.value = icon
        }
    }

    fun setCode(code: String?) {
        codeLiveData.value = code
    }

    fun allowAuth() {
        // With no stored code nothing is requested, so setCode must run first.
        val code = codeLiveData.value?:return
        viewModelScope.launch {
            val result =
                requestApi(KtInitService::class.java) { thirdPlatformQuickLogin(1, code) }
            // A failed result posts nothing, so observers see no change on error.
            if (result is ApiResult.Success) {
                val userData = result.data
                UserUtils.saveUserData(userData)
                UserUtils.saveUserId(null, userData.user_id)
                UserUtils.syncUserData(userData)
                LoginActivity.getImAccount(false,userData.user_id)
                // Saving and syncing finish before observers are told, so a screen reacting to
                // authSuccess finds the user already stored.
                userLiveData.postValue(userData)
                authSuccessLiveData.postValue(true)

            }
        }


    }

    fun resetAuth(){
        authSuccessLiveData.value = false
    }


    fun updateScopeAndDesc(scope:String,desc:String){
        scopeLiveData.value = scope
        descLiveData.value = desc
    }
}
