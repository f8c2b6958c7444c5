/*
 * Runs four request-detail operations through TahweelaUseCases off the main thread and posts each
 * outcome to one shared LiveData. Every method takes the same path: it posts a loading state,
 * calls the use case on the IO dispatcher, and, if the result has status 3, calls getAuthorization
 * and retries the same call once. The final result is switched back to the main dispatcher before
 * posting, because LiveData's value setter must run on the main thread. All four methods write to
 * the same observer, so the screen sees results in completion order, not call order.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requestDetails.viewModel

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

class RequestDetailsViewModel @Inject constructor(
    private val tahweelaUseCases: TahweelaUseCases,
    private val globalPreferences: GlobalPreferences
) : BaseViewModel() {

    /**
     * Each call keeps its result in a local of the same name, so two overlapping calls cannot
     * post each other's result.
     */
    lateinit var mainData: ApiResult<Any>
    /**
     * Shared by all four operations; observers receive a loading state first, then one ApiResult
     * for each call.
     */
    var requestDetailsMainObserver: MutableLiveData<ApiResult<Any>> =
        MutableLiveData()

    /**
     * Must be called on the main thread, since the loading state is set synchronously through the
     * value setter.
     */
    fun getRequestDetails(requestId: Int, langID: Int) {
        requestDetailsMainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.getRequestDetails(requestId, langID)

            // Status 3: refresh authorization, then retry the call once
            if (mainData.status == 3) {
                val authorizationResult = getAuthorization(tahweelaUseCases,globalPreferences)
                // Example: if getAuthorization returns 1, the request is run again; -9 posts an
                // error with status -9; 0 or any other value posts status -1. Both errors carry an
                // empty message and null data.
                mainData =  when(authorizationResult){
                    1 -> tahweelaUseCases.getRequestDetails(requestId, langID)
                    -9 -> ApiResult.error("", -9, null)
                    else -> ApiResult.error("", -1, null)
                }
            }
            withContext(Dispatchers.Main) {
                requestDetailsMainObserver.value = mainData
            }
        }
    }

    fun addDriverBills(data:HashMap<String, Any>) {
        requestDetailsMainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.addDriverBills(data)

            // Status 3: refresh authorization, then retry the call once
            if (mainData.status == 3) {
                val authorizationResult = getAuthorization(tahweelaUseCases,globalPreferences)
                mainData = when (authorizationResult) {
                    // The retried result is posted as it comes back, even if its status is 3
                    // again, so each call refreshes authorization at most once.
                    1 -> tahweelaUseCases.addDriverBills(data)
                    -9 -> ApiResult.error(
                        "",
                        -9,
                        null
                    )
                    else -> ApiResult.error("", -1, null)
                }
            }
            withContext(Dispatchers.Main) {
                requestDetailsMainObserver.value = mainData
            }
        }
    }

    /**
     * Follows the same loading, retry and posting order as getRequestDetails; the same map is
     * passed to both attempts.
     */
    fun reportDriverProblem(data:HashMap<String, Any>) {
        requestDetailsMainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.reportDriverProblem(data)

            // Status 3: refresh authorization, then retry the call once
            if (mainData.status == 3) {
                val authorizationResult = getAuthorization(tahweelaUseCases,globalPreferences)
                mainData =  when(authorizationResult){
                    1 -> tahweelaUseCases.reportDriverProblem(data)
                    -9 -> ApiResult.error("", -9, null)
                    else -> ApiResult.error("", -1, null)
                }
            }
            withContext(Dispatchers.Main) {
                requestDetailsMainObserver.value = mainData
            }
        }
    }

    /**
     * Follows the same pattern: a cancel that first returns status 3 is sent a second time only
     * when getAuthorization returns 1.
     */
    fun cancelRequest(data:HashMap<String, Any>) {
        requestDetailsMainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.cancelRequest(data)

            // Status 3: refresh authorization, then retry the call once
            if (mainData.status == 3) {
                val authorizationResult = getAuthorization(tahweelaUseCases,globalPreferences)
                mainData =  when(authorizationResult){
                    1 -> tahweelaUseCases.cancelRequest(data)
                    -9 -> ApiResult.error("", -9, null)
                    else -> ApiResult.error("", -1, null)
                }
            }
            withContext(Dispatchers.Main) {
                requestDetailsMainObserver.value = mainData
            }
        }
    }


}
