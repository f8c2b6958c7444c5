/*
 * Loads lookup data, request details and cost estimates, and sends add or edit requests, all
 * through the use-case layer. Every public method follows the same path: it posts a loading state,
 * runs the call on an IO coroutine, calls getAuthorization when the first result has status 3, and
 * then publishes the outcome on the main thread. All methods share one LiveData, so an observer
 * sees whichever call finishes last. Overlapping calls are not ordered: a later call's loading
 * state can be replaced by an earlier call's result.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.addRequestScreen.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.fenbetia.services.core.BaseViewModel
import com.fenbetia.services.data.preferences.GlobalPreferences
import com.fenbetia.services.domain.models.ApiResult
import com.fenbetia.services.domain.useCases.TahweelaUseCases

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both dependencies are passed to getAuthorization, the base-class method that all six methods
 * call when a result has status 3.
 */
class AddRequestViewModel @Inject constructor
    (
    private val tahweelaUseCases: TahweelaUseCases,
    private val globalPreferences: GlobalPreferences
) : BaseViewModel() {


    // This field holds the last result posted on the main thread by any call in this class. Each
    // call keeps its own result in a local while it runs on IO threads.
    lateinit var mainData: ApiResult<Any>
    // The single channel the screen observes; it gets a loading value when a call starts and one
    // final value when that call ends.
    var addRequestMainObserver: MutableLiveData<ApiResult<Any>> =
        MutableLiveData()


    /** Get Export Requests Lkps **/
    fun getExportLkps(
        requesterId: Int,
        requestType : Int,
        lang: Int
    ) {
        // Set directly rather than posted, so this method must be called on the main thread; the
        // loading state is visible before any IO work starts.
        addRequestMainObserver.value = ApiResult.loading()
        // Running on viewModelScope cancels the call when the ViewModel is cleared, and the final
        // main-thread publish is then skipped.
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.getExportRequestLkps(
                requesterId,
                requestType,
                lang
            )
            // Only status 3 leads to getAuthorization. All other statuses, success or error, are
            // published as they came back.
            if (mainData.status == 3) {
                // The result of getAuthorization picks the branch. For -9 and for any value other
                // than 1, a synthetic error with an empty message replaces the result. For 1, the
                // same call is repeated once.
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    -9 -> {
                        // The code -9 is passed through unchanged, so the screen can tell this
                        // case apart from the generic -1 below.
                        mainData = ApiResult.error("", -9, null)
                    }
                    1 -> {
                        // The call is retried only once. If the retry again returns status 3, that
                        // result is published as it is, with no further authorization attempt.
                        mainData = tahweelaUseCases.getExportRequestLkps(
                            requesterId,
                            requestType,
                            lang
                        )
                    }
                    else -> {
                        mainData = ApiResult.error("", -1, null)
                    }
                }
            }
            // LiveData.value may only be set on the main thread, hence the switch from IO before
            // both assignments.
            withContext(Dispatchers.Main) {
                // The qualifier is required because the local mainData shadows the field. Without
                // it, the field would never be updated.
                this@AddRequestViewModel.mainData = mainData
                addRequestMainObserver.value = mainData
            }
        }
    }

    fun getRequestDetails(
        requestId : Int,
        langID: Int
    ) {
        addRequestMainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            // The call uses the same status-3 handling as getExportLkps. requestId and langID are
            // reused unchanged if the retry runs.
            var mainData: ApiResult<Any> = tahweelaUseCases.getRequestDetails(
                requestId,
                langID
            )
            if (mainData.status == 3) {
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    -9 -> {
                        mainData = ApiResult.error("", -9, null)
                    }
                    1 -> {
                        mainData = tahweelaUseCases.getRequestDetails(
                            requestId,
                            langID
                        )
                    }
                    else -> {
                        mainData = ApiResult.error("", -1, null)
                    }
                }
            }
            withContext(Dispatchers.Main) {
                this@AddRequestViewModel.mainData = mainData
                addRequestMainObserver.value = mainData
            }
        }
    }

    /** Add Export Request **/
    fun addRequest(data: HashMap<String, Any>) {
        addRequestMainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            // If status 3 is followed by a successful authorization, the add is submitted twice.
            // Only the second result reaches the observer.
            var mainData: ApiResult<Any> = tahweelaUseCases.addRequest(data)
            if (mainData.status == 3) {
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    -9 -> {
                        mainData = ApiResult.error("", -9, null)
                    }
                    1 -> {
                        mainData = tahweelaUseCases.addRequest(data)
                    }
                    else -> {
                        mainData = ApiResult.error("", -1, null)
                    }
                }
            }
            withContext(Dispatchers.Main) {
                this@AddRequestViewModel.mainData = mainData
                addRequestMainObserver.value = mainData
            }
        }
    }

    /** Get Consignee / Shipper Lkps **/
    fun getCosigneeShippersLkps(
        ownerPriceId: Int,
        lang: Int
    ) {
        addRequestMainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            // Gets lookups keyed by ownerPriceId and publishes them through the same shared
            // observer as the other calls.
            var mainData: ApiResult<Any> = tahweelaUseCases.getCosigneeShippersLkps(
                ownerPriceId,
                lang
            )
            if (mainData.status == 3) {
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    -9 -> {
                        mainData = ApiResult.error("", -9, null)
                    }
                    1 -> {
                        mainData = tahweelaUseCases.getCosigneeShippersLkps(
                            ownerPriceId,
                            lang
                        )
                    }
                    else -> {
                        mainData = ApiResult.error("", -1, null)
                    }
                }
            }
            withContext(Dispatchers.Main) {
                this@AddRequestViewModel.mainData = mainData
                addRequestMainObserver.value = mainData
            }
        }
    }

    /** Get Estimated Cost For Request **/
    fun getEstimatedCostForRequest(
        requesterID: Int,
        requesterType: Int,
        containerType: Int,
        gatewayPortId: Int,
        quantity: Int,
        langID: Int,
        priceOwnerID: Int,
        destinationId: Int
    ) {
        addRequestMainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            // All eight arguments go to getEstimatedCoast in the order they are declared here. The
            // retry at status 3 passes the identical values again.
            var mainData: ApiResult<Any> = tahweelaUseCases.getEstimatedCoast(
                requesterID,
                requesterType,
                containerType,
                gatewayPortId,
                quantity,
                langID,
                priceOwnerID,
                destinationId
            )
            if (mainData.status == 3) {
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    -9 -> {
                        mainData = ApiResult.error("", -9, null)
                    }
                    1 -> {
                        mainData = tahweelaUseCases.getEstimatedCoast(
                            requesterID,
                            requesterType,
                            containerType,
                            gatewayPortId,
                            quantity,
                            langID,
                            priceOwnerID,
                            destinationId
                        )
                    }
                    else -> {
                        mainData = ApiResult.error("", -1, null)
                    }
                }
            }
            withContext(Dispatchers.Main) {
                this@AddRequestViewModel.mainData = mainData
                addRequestMainObserver.value = mainData
            }
        }
    }

    /** Edit Export Requests **/
    fun editRequest(data: HashMap<String, Any>) {
        addRequestMainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            // As with addRequest, a status-3 response followed by successful authorization sends
            // the edit a second time with the same map.
            var mainData: ApiResult<Any> = tahweelaUseCases.editRequest(data)
            if (mainData.status == 3) {
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    -9 -> {
                        mainData = ApiResult.error("", -9, null)
                    }
                    1 -> {
                        mainData = tahweelaUseCases.editRequest(data)
                    }
                    else -> {
                        mainData = ApiResult.error("", -1, null)
                    }
                }
            }
            withContext(Dispatchers.Main) {
                // The field ends up holding this call's result only if no other call publishes
                // after it.
                this@AddRequestViewModel.mainData = mainData
                addRequestMainObserver.value = mainData
            }
        }
    }
}
