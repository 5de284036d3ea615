/*
 * Fetches the declaration list through ToolService within the view-model scope and publishes its
 * items through LiveData. A result that is not Success posts nothing, so observers keep whatever
 * list they already had.
 */
package com.pelmevex.app70702.weboffonline

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrofen.base.apiservice.ToolService
import com.cyrofen.base.base.kt.ApiResult
import com.pelmevex.app70702.base.databinding.BaseViewModel
import com.cyrofen.base.entity.AiDeclarationItem
import com.cyrofen.base.entity.AiDeclarationResponse
import kotlinx.coroutines.launch

class AiDeclarationViewModel : BaseViewModel() {

    private val mutableItems = MutableLiveData<List<AiDeclarationItem>>()
    val items: MutableLiveData<List<AiDeclarationItem>> = mutableItems

    fun requestData() {
        viewModelScope.launch {
            val result = requestService(ToolService::class.java) {
                getAiDeclarationList()
            }
            if (result is ApiResult.Success) {
                // Assigned with value rather than postValue, which is fine here because
                // viewModelScope resumes on the main dispatcher.
                mutableItems.value = result.data.list
            }
        }
    }
}
