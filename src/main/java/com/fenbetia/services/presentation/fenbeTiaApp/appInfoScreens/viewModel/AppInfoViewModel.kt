/*
 * Fetches app info for a page and language and publishes each stage through LiveData. getAppInfo
 * posts a loading state, runs the use case on the IO dispatcher, may re-authorize and retry once,
 * then switches to the main thread to post the final result.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.appInfoScreens.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenbetia.services.core.BaseViewModel
import com.fenbetia.services.data.preferences.GlobalPreferences
import com.fenbetia.services.domain.models.ApiResult
import com.fenbetia.services.domain.models.pies.appInfoResponse.AppInfoResp
import com.fenbetia.services.domain.useCases.TahweelaUseCases
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppInfoViewModel @Inject constructor(
    private val tahweelaUseCases: TahweelaUseCases,
    private val globalPreferences: GlobalPreferences
) : BaseViewModel() {
    /**
     * Holds the result between the IO work and the main-thread post; getAppInfo assigns it before
     * anything reads it.
     */
    private lateinit var appInfoApiResult: ApiResult<AppInfoResp>
    var appInfoObserver = MutableLiveData<ApiResult<AppInfoResp>>()
    fun getAppInfo(pageId: Int, langID: Int) {
        // LiveData value assignment needs the main thread, so getAppInfo must be called from it.
        appInfoObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            appInfoApiResult = tahweelaUseCases.getAppInfo(pageId, langID)
            // Status 3: authorize again and retry the request once
            if (appInfoApiResult.status == 3) {
                val authorizedResult = getAuthorization(tahweelaUseCases, globalPreferences)
                // Only code 1 triggers the retry; -9 is passed on as error code -9, and any other
                // code becomes error -1.
                when (authorizedResult) {
                    1 -> appInfoApiResult = tahweelaUseCases.getAppInfo(pageId, langID)
                    -9 -> appInfoApiResult = ApiResult.error("", -9, null)
                    else -> {
                        appInfoApiResult = ApiResult.error("", -1, null)
                    }
                }
            }
            // Switches back to Main because setting the value from the IO thread would fail.
            withContext(Dispatchers.Main) { appInfoObserver.value = appInfoApiResult }
        }
    }
}
