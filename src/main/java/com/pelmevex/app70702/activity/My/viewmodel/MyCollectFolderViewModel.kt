/*
 * Exposes two LiveData values for the screen to observe: the load state and the folder list.
 * loadFolderList can be called again to refresh. Only the first call shows Loading, because every
 * reply path leaves the list non-null, so on a refresh the old folders stay on screen until the
 * answer comes.
 */
package com.pelmevex.app70702.activity.My.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import api.ApiClient
import com.cyrofen.base.base.kt.LoadState
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.my.CollectFolderEntity
import com.pelmevex.app70702.apiservice.CollectService
import com.pelmevex.app70702.base.databinding.BaseViewModel
import com.pelmevex.app70702.base.retrofit.QfCallback
import retrofit2.Call

/** The signed-in user's favourite folders (favorite/folder-list) and the state of their load. */
class MyCollectFolderViewModel(application: Application) : BaseViewModel(application) {
    private val loadState = MutableLiveData<LoadState>()
    private val folderList = MutableLiveData<List<CollectFolderEntity>>()

    fun getLoadState(): MutableLiveData<LoadState> = loadState

    fun getFolderList(): MutableLiveData<List<CollectFolderEntity>> = folderList

    fun loadFolderList() {
        if (folderList.value == null) {
            loadState.value = LoadState.Loading
        }
        ApiClient.getInstance().create(CollectService::class.java).getFolderList()
            .enqueue(object : QfCallback<BaseEntity<List<CollectFolderEntity>>>() {
                override fun onSuc(entity: BaseEntity<List<CollectFolderEntity>>) {
                    // Null data counts as an empty list and gives Empty, not Success; the state is
                    // set before the list, so list observers see the new state.
                    val list = entity.data ?: emptyList()
                    loadState.value = if (list.isEmpty()) LoadState.Empty else LoadState.Success
                    folderList.value = list
                }

                override fun onOtherRet(entity: BaseEntity<List<CollectFolderEntity>>, ret: Int) {
                    loadState.value = LoadState.Error(ret, entity.text)
                    // A refusal keeps any folders already loaded; before the first load it posts
                    // an empty list, so observers still get a value.
                    folderList.value = folderList.value ?: emptyList()
                }

                override fun onFail(call: Call<BaseEntity<List<CollectFolderEntity>>>, t: Throwable, code: Int) {
                    loadState.value = LoadState.Error(code, t.message)
                    folderList.value = folderList.value ?: emptyList()
                }

                override fun onAfter() {
                }
            })
    }
}
