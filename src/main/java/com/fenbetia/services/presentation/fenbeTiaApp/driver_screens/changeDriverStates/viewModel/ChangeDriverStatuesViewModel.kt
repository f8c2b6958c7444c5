/*
 * ViewModel for a driver-status screen that loads export-request lookups and sends driver status
 * updates through the use cases. Both requests follow the same path: post loading, call the use
 * case on the IO dispatcher, re-authorize and retry when the status is 3, then post the final
 * result on the main thread. Both methods share one LiveData, so observers receive results from
 * either call through it.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.driver_screens.changeDriverStates.viewModel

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

/**
 * Both injected dependencies are handed to getAuthorization whenever a request comes back with
 * status 3.
 */
class ChangeDriverStatuesViewModel
@Inject constructor(
    private val tahweelaUseCases: TahweelaUseCases,
    private val globalPreferences: GlobalPreferences
) : BaseViewModel() {

    // Each call keeps its result in a local of the same name, so two overlapping calls cannot
    // post each other's result.
    lateinit var mainData: ApiResult<Any>
    var changeDriverStatuesMainObserver: MutableLiveData<ApiResult<Any>> = MutableLiveData()

    fun getExportLkps(requesterId: Int, requestType: Int, lang: Int) {
        // setting value directly means these methods must be called from the main thread.
        changeDriverStatuesMainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.getExportRequestLkps(requesterId, requestType, lang = lang)
            // Status 3: re-authorize, then retry the request once
            if (mainData.status == 3) {
                val status = getAuthorization(tahweelaUseCases, globalPreferences)
                // Authorization result -9 is kept as its own error code; every other non-1 result
                // collapses to -1, so an authorization status of 0 is posted as error -1.
                if (status == -9) {
                    mainData = ApiResult.error("", -9, null)
                }else if ( status != 1){
                    mainData = ApiResult.error("", -1, null)
                }else {
                    // The retried result is posted as-is, even if it returns status 3 again.
                    mainData = tahweelaUseCases.getExportRequestLkps(
                        requesterId,
                        requestType,
                        lang = lang
                    )
                }
            }
            // LiveData.value may only be assigned on the main thread, hence the switch from IO.
            withContext(Dispatchers.Main) {
                changeDriverStatuesMainObserver.value = mainData
            }
        }
    }
    fun updateDriverStatus(data: HashMap<String, Any>) {
        changeDriverStatuesMainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.updateDriverStatus(data)
            // Status 3: re-authorize, then retry the request once
            if (mainData.status == 3) {
                val status = getAuthorization(tahweelaUseCases, globalPreferences)
                if (status == -9) {
                    mainData = ApiResult.error("", -9, null)
                }else if ( status != 1){
                    mainData = ApiResult.error("", -1, null)
                }else {
                    // The same map is sent again, so the retry carries an identical payload.
                    mainData = tahweelaUseCases.updateDriverStatus(data)
                }
            }
            withContext(Dispatchers.Main) {
                changeDriverStatuesMainObserver.value = mainData
            }
        }
    }

}
