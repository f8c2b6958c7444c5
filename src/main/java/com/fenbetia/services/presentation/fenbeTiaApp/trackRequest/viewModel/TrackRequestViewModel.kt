/*
 * Fetches tracking info for one request in a given language and publishes it through a LiveData. A
 * loading state is set first, the fetch runs on the IO dispatcher, and the result is posted back
 * on the main thread. A status of 3 triggers getAuthorization and at most one retry.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trackRequest.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.fenbetia.services.core.BaseViewModel
import com.fenbetia.services.data.preferences.GlobalPreferences
import com.fenbetia.services.domain.models.ApiResult
import com.fenbetia.services.domain.useCases.TahweelaUseCases

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrackRequestViewModel @Inject constructor(
    private val tahweelaUseCases: TahweelaUseCases,
    private val globalPreferences: GlobalPreferences
) : BaseViewModel() {
    /**
     * Each call keeps its result in a local of the same name, so overlapping requests cannot
     * post each other's result.
     */
    lateinit var mainData : ApiResult<Any>
    var trackRequestMainObserver = MutableLiveData<ApiResult<Any>>()
    fun getTrackRequestInfo(requestID : Int , langID : Int) {
        // This is set synchronously, so this method must be called on the main thread.
        trackRequestMainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.getTrackRequest(requestID, langID)
            // status 3: re-authorize, then retry the request once
            if (mainData.status == 3){
                val x = getAuthorization(tahweelaUseCases,globalPreferences)
                // An authorization result of 1 retries; -9 gives an error with code -9, and any
                // other value gives an error with code -1. A retry result is published as is, even
                // if it is status 3 again.
                mainData = if (x == -9){
                    ApiResult.error("",-9, null)
                }else if (x == 1){
                    tahweelaUseCases.getTrackRequest(requestID, langID)
                }else{
                    ApiResult.error("",-1, null)
                }

            }

            withContext(Dispatchers.Main) {
                trackRequestMainObserver.value = mainData
            }
        }
    }
}
