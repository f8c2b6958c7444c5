/*
 * Loads paged lists of requests and sends driver task actions through TahweelaUseCases, and
 * reports each outcome as an ApiResult in one of three LiveData holders. Each method that has a
 * loading state sets it at once on the calling thread, then makes the use-case call on IO and
 * posts the final value back on Main. When a result has status 3, the code calls getAuthorization;
 * a result of 1 repeats the same call once, and any other result becomes an error with code -9 or
 * -1. The three list loaders share one observer and one cancellable job, while the action methods
 * share a second observer.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requestsFragment.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.fenbetia.services.core.BaseViewModel
import com.fenbetia.services.data.preferences.GlobalPreferences
import com.fenbetia.services.domain.models.ApiResult
import com.fenbetia.services.domain.useCases.TahweelaUseCases
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both dependencies are injected; globalPreferences is used only as an argument to
 * getAuthorization and, in sendDriverLocation, as the source of the driver ID.
 */
class RequestsViewModel @Inject constructor(
    private val tahweelaUseCases: TahweelaUseCases,
    private val globalPreferences: GlobalPreferences
) : BaseViewModel() {

    /**
     * The three list loaders write here: first loading() for page 0 or loadingMore() for a later
     * page, then the final result of the call.
     */
    var requestsMainObserver: MutableLiveData<ApiResult<Any>> = MutableLiveData()
    /**
     * Eight methods write here: the seven driver actions and the container image upload. Their
     * jobs are not tracked, so if two of them overlap, both results are posted in the order the
     * calls finish.
     */
    var driverAssignObserver: MutableLiveData<ApiResult<Any>> = MutableLiveData()
    /**
     * Only sendDriverLocation writes this, and it never posts a loading state first.
     */
    var driverSendLocationObserver: MutableLiveData<ApiResult<Any>> = MutableLiveData()
    /**
     * Read only by the *Notify helpers. Each call below keeps its result in a local of the same
     * name, so two overlapping calls cannot post each other's result.
     */
    lateinit var mainData: ApiResult<Any>
    /**
     * Shared by getRequests, getRequestsByType and getRequestsForDriver, so starting any one of
     * them cancels a load that is still running in any of the others.
     */
    var requestListJob: Job? = null

    /**
     * Call this on the main thread: it sets the LiveData value directly before it launches. Note
     * that the use-case call takes lang before pageNo, which is a different order from this
     * method's parameters.
     */
    fun getRequests(
        userID: Int,
        pageNo: Int,
        lang: Int,
        currentOrNot:Int,
        requestID:Int?) {
        // For example, pageNo 0 posts loading() and pageNo 2 posts loadingMore(), so the screen
        // can tell a first load from an appended page.
        if (pageNo == 0)
            requestsMainObserver.value = ApiResult.loading()
        else
            requestsMainObserver.value = ApiResult.loadingMore()
        // A newer load cancels the previous one, so a late page cannot post after it.
        requestListJob?.cancel()
        // The work runs on IO so the network call does not block the UI. The new job is stored so
        // the next list load can cancel it.
        requestListJob = viewModelScope.launch(IO) {
            var mainData = tahweelaUseCases.getRequestsList(userID, lang, pageNo, currentOrNot,requestID)
            // Status 3: re-authorize, then retry the call once
            if (mainData.status == 3) {
                // getAuthorization is called with the same use cases and preferences that the list
                // call used. Its Int result alone decides what happens next.
                val authorizationResult = getAuthorization(
                    tahweelaUseCases,
                    globalPreferences
                )
                // Only one retry is made. If the repeated call returns status 3 again, that result
                // is posted as it is.
                when (authorizationResult) {
                    1 -> {
                        mainData =
                            tahweelaUseCases.getRequestsList(userID, lang, pageNo, currentOrNot,requestID)

                    }
                    -9 -> {
                        mainData = ApiResult.error("", -9, null)
                    }
                    else -> {
                        mainData = ApiResult.error("", -1, null)
                    }
                }
            }
            // LiveData.value may only be set on the main thread, so the code switches back to Main
            // for this step.
            withContext(Main) { requestsMainObserver.value = mainData }
        }
    }

    /**
     * This works like getRequests but also passes userType and a nullable shippingLines string to
     * the use case, which receives them unchanged.
     */
    fun getRequestsByType(
        userID: Int,
        userType: Int,
        pageNo: Int,
        lang: Int,
        currentOrNot:Int,
        requestID:Int?,
        shippingLines:String?) {
        if (pageNo == 0)
            requestsMainObserver.value = ApiResult.loading()
        else
            requestsMainObserver.value = ApiResult.loadingMore()
        // The cancel uses the shared requestListJob, so it also stops a pending getRequests or
        // getRequestsForDriver load.
        requestListJob?.cancel()
        requestListJob = viewModelScope.launch(IO) {
            var mainData = tahweelaUseCases.getRequestsListByUserType(userID,userType, lang, pageNo, currentOrNot,requestID,shippingLines)
            if (mainData.status == 3) {
                val authorizationResult = getAuthorization(
                    tahweelaUseCases,
                    globalPreferences
                )
                when (authorizationResult) {
                    1 -> {
                        // The retry repeats the first call with exactly the same arguments,
                        // including userType and shippingLines.
                        mainData =
                            tahweelaUseCases.getRequestsListByUserType(userID, userType, lang, pageNo, currentOrNot,requestID, shippingLines)

                    }
                    -9 -> {
                        mainData = ApiResult.error("", -9, null)
                    }
                    else -> {
                        mainData = ApiResult.error("", -1, null)
                    }
                }
            }
            withContext(Main) { requestsMainObserver.value = mainData }
        }
    }
    /**
     * This works like getRequestsByType without userType. It writes to the same observer, so a
     * screen using it sees the same loading, loadingMore and result sequence.
     */
    fun getRequestsForDriver(
        userID: Int,
        pageNo: Int,
        lang: Int,
        currentOrNot:Int,
        requestID: Int?,
        shippingLines: String?
    ) {
        if (pageNo == 0)
            requestsMainObserver.value = ApiResult.loading()
        else
            requestsMainObserver.value = ApiResult.loadingMore()
        requestListJob?.cancel()
        // The job is reassigned before the launched block can post, so a later list call can
        // always find and cancel it.
        requestListJob = viewModelScope.launch(IO) {
            var mainData = tahweelaUseCases.getRequestsListForDriver(
                userID,
                lang,
                pageNo,
                currentOrNot,
                requestID,
                shippingLines
            )
            if (mainData.status == 3) {
                val authorizationResult = getAuthorization(
                    tahweelaUseCases,
                    globalPreferences
                )
                when (authorizationResult) {
                    1 -> {
                        mainData =
                            tahweelaUseCases.getRequestsListForDriver(
                                userID,
                                lang,
                                pageNo,
                                currentOrNot,
                                requestID,
                                shippingLines
                            )
                    }
                    -9 -> {
                        mainData = ApiResult.error("", -9, null)
                    }
                    else -> {
                        mainData = ApiResult.error("", -1, null)
                    }
                }
            }
            withContext(Main) { requestsMainObserver.value = mainData }
        }
    }

    /**
     * Must be called on the main thread for the same reason as the list loaders. The userID
     * argument is sent under the DriverID key.
     */
    fun acceptDriverAssign(
        userID: Int,
        requestID: Int,
        lang: Int,
        taskID: Int) {
        // The map is built once and used both for the first call and for the retry after
        // re-authorization, so both requests carry the same fields.
        val args = HashMap<String, Any>().apply {
            put("DriverID", userID)
            put("RequestID", requestID)
            put("TaskID", taskID)
            put("Lang", lang)
        }
        // No previous action is cancelled here, unlike the list loaders.
        driverAssignObserver.value = ApiResult.loading()
        viewModelScope.launch(IO) {
            var mainData = tahweelaUseCases.acceptDriverAssign(args)
            if (mainData.status == 3) {
                val authorizationResult = getAuthorization(
                    tahweelaUseCases,
                    globalPreferences
                )
                when (authorizationResult) {
                    // When authorization returns 1, the action is sent a second time. Any other
                    // value replaces the result with an error and the action is not repeated.
                    1 -> {
                        mainData =
                            tahweelaUseCases.acceptDriverAssign(args)
                    }
                    -9 -> {
                        mainData = ApiResult.error("", -9, null)
                    }
                    else -> {
                        mainData = ApiResult.error("", -1, null)
                    }
                }
            }
            withContext(Main) { driverAssignObserver.value = mainData }
        }
    }
    /**
     * This sends the same four fields as acceptDriverAssign to rejectDriverAssign, and posts the
     * loading state and the result to the same observer.
     */
    fun rejectDriverAssign(
        userID: Int,
        requestID: Int,
        lang: Int,
        taskID: Int) {
        val args = HashMap<String, Any>().apply {
            put("DriverID", userID)
            put("RequestID", requestID)
            put("TaskID", taskID)
            put("Lang", lang)
        }
        driverAssignObserver.value = ApiResult.loading()
        viewModelScope.launch(IO) {
            var mainData = tahweelaUseCases.rejectDriverAssign(args)
            if (mainData.status == 3) {
                val authorizationResult = getAuthorization(
                    tahweelaUseCases,
                    globalPreferences
                )
                when (authorizationResult) {
                    1 -> {
                        mainData =
                            tahweelaUseCases.rejectDriverAssign(args)
                    }
                    -9 -> {
                        mainData = ApiResult.error("", -9, null)
                    }
                    else -> {
                        mainData = ApiResult.error("", -1, null)
                    }
                }
            }
            withContext(Main) { driverAssignObserver.value = mainData }
        }
    }
    /**
     * This sends the same DriverID, RequestID, TaskID and Lang map to startRequestDelivery, with
     * the same one-retry rule on status 3.
     */
    fun startDeliveryForRequest(
        userID: Int,
        requestID: Int,
        lang: Int,
        taskID: Int) {
        val args = HashMap<String, Any>().apply {
            put("DriverID", userID)
            put("RequestID", requestID)
            put("TaskID", taskID)
            put("Lang", lang)
        }
        driverAssignObserver.value = ApiResult.loading()
        viewModelScope.launch(IO) {
            var mainData = tahweelaUseCases.startRequestDelivery(args)
            if (mainData.status == 3) {
                val authorizationResult = getAuthorization(
                    tahweelaUseCases,
                    globalPreferences
                )
                when (authorizationResult) {
                    1 -> {
                        mainData =
                            tahweelaUseCases.startRequestDelivery(args)
                    }
                    -9 -> {
                        mainData = ApiResult.error("", -9, null)
                    }
                    else -> {
                        mainData = ApiResult.error("", -1, null)
                    }
                }
            }
            withContext(Main) { driverAssignObserver.value = mainData }
        }
    }
    /**
     * This sends the same four-field map to cancelRequestDelivery. The result shares
     * driverAssignObserver with every other action.
     */
    fun cancelDeliveryForRequest(
        userID: Int,
        requestID: Int,
        lang: Int,
        taskID: Int) {
        val args = HashMap<String, Any>().apply {
            put("DriverID", userID)
            put("RequestID", requestID)
            put("TaskID", taskID)
            put("Lang", lang)
        }
        driverAssignObserver.value = ApiResult.loading()
        viewModelScope.launch(IO) {
            var mainData = tahweelaUseCases.cancelRequestDelivery(args)
            if (mainData.status == 3) {
                val authorizationResult = getAuthorization(
                    tahweelaUseCases,
                    globalPreferences
                )
                when (authorizationResult) {
                    1 -> {
                        mainData =
                            tahweelaUseCases.cancelRequestDelivery(args)
                    }
                    -9 -> {
                        mainData = ApiResult.error("", -9, null)
                    }
                    else -> {
                        mainData = ApiResult.error("", -1, null)
                    }
                }
            }
            withContext(Main) { driverAssignObserver.value = mainData }
        }
    }

    /**
     * This sends the same four-field map to endRequestDelivery and follows the same loading, retry
     * and post sequence.
     */
    fun endDeliveryForRequest(
        userID: Int,
        requestID: Int,
        lang: Int,
        taskID: Int) {
        val args = HashMap<String, Any>().apply {
            put("DriverID", userID)
            put("RequestID", requestID)
            put("TaskID", taskID)
            put("Lang", lang)
        }
        driverAssignObserver.value = ApiResult.loading()
        viewModelScope.launch(IO) {
            var mainData = tahweelaUseCases.endRequestDelivery(args)
            if (mainData.status == 3) {
                val authorizationResult = getAuthorization(
                    tahweelaUseCases,
                    globalPreferences
                )
                when (authorizationResult) {
                    1 -> {
                        mainData =
                            tahweelaUseCases.endRequestDelivery(args)
                    }
                    -9 -> {
                        mainData = ApiResult.error("", -9, null)
                    }
                    else -> {
                        mainData = ApiResult.error("", -1, null)
                    }
                }
            }
            withContext(Main) { driverAssignObserver.value = mainData }
        }
    }

    /**
     * This sends the same four-field map to arriveRequestDelivery. Only the indentation differs
     * from the sibling methods.
     */
    fun arrivedRequest(
            userID: Int,
            requestID: Int,
            lang: Int,
            taskID: Int) {
            val args = HashMap<String, Any>().apply {
                put("DriverID", userID)
                put("RequestID", requestID)
                put("TaskID", taskID)
                put("Lang", lang)
            }
            driverAssignObserver.value = ApiResult.loading()
            viewModelScope.launch(IO) {
                var mainData = tahweelaUseCases.arriveRequestDelivery(args)
                if (mainData.status == 3) {
                    val authorizationResult = getAuthorization(
                        tahweelaUseCases,
                        globalPreferences
                    )
                    when (authorizationResult) {
                        1 -> {
                            mainData =
                                tahweelaUseCases.arriveRequestDelivery(args)
                        }
                        -9 -> {
                            mainData = ApiResult.error("", -9, null)
                        }
                        else -> {
                            mainData = ApiResult.error("", -1, null)
                        }
                    }
                }
                withContext(Main) { driverAssignObserver.value = mainData }
            }

    }
    /**
     * langApiID and selectedTaskId go into the Lang and TaskID keys, so the map has the same shape
     * as in the other actions.
     */
    fun updateStuffingDriverStatus(
        userID: Int,
        requestID: Int,
        langApiID: Int,
        selectedTaskId: Int) {
        val args = HashMap<String, Any>().apply {
            put("DriverID", userID)
            put("RequestID", requestID)
            put("TaskID", selectedTaskId)
            put("Lang", langApiID)
        }
        driverAssignObserver.value = ApiResult.loading()
        viewModelScope.launch(IO) {
            var mainData = tahweelaUseCases.updateStuffingDriverStatus(args)
            if (mainData.status == 3) {
                val authorizationResult = getAuthorization(
                    tahweelaUseCases,
                    globalPreferences
                )
                when (authorizationResult) {
                    1 -> {
                        mainData =
                            tahweelaUseCases.updateStuffingDriverStatus(args)
                    }
                    -9 -> {
                        mainData = ApiResult.error("", -9, null)
                    }
                    else -> {
                        mainData = ApiResult.error("", -1, null)
                    }
                }
            }
            withContext(Main) { driverAssignObserver.value = mainData }
        }
    }
    /**
     * The driver ID comes from globalPreferences rather than a parameter. There is no loading
     * state and no status-3 retry: the first result is posted as it is.
     */
    fun sendDriverLocation(
        latLng: LatLng,
        lang: Int) {
        val args = HashMap<String, Any>()
        // If userData is null, the block is skipped and the map is sent empty, with no DriverID,
        // Lang or coordinates.
        globalPreferences.userData?.let { userData->
            args.apply {
                put("DriverID", userData.userID)
                put("Lang", lang)
                // The latitude and longitude are stored as the Double values of the LatLng.
                put("Latitude", latLng.latitude)
                put("Longitude", latLng.longitude)
            }
        }

        viewModelScope.launch(IO) {
            var mainData = tahweelaUseCases.updateDriverLocation(args)
            withContext(Main) {
                driverSendLocationObserver.value = mainData
            }
        }
    }

    /**
     * This uploads an attached image string with its extension, stage, container and notes, and
     * uses the same loading and one-retry sequence as the driver actions.
     */
    fun uploadContainerImageForStartDelivery(
        userID: Int,
        requestID:Int,
        langApiID: Int,
        picId:Int,
        stage:Int,
        containerID:Int,
        attachedImage:String,
        attachFileExtension:String,
        notes:String) {
        val args = HashMap<String, Any>().apply {
            // The ID key is added only for a non-zero picId. For example, picId 0 sends no ID
            // field, while picId 12 sends ID=12.
            if(picId!=0){
            put("ID", picId)
            }
            put("DriverID", userID)
            put("RequestID", requestID)
            put("Stage", stage)
            put("ContainerID", containerID)
            put("AttachFile", attachedImage)
            put("AttachFileExtension", attachFileExtension)
            put("Notes", notes)
            put("Lang", langApiID)
        }
        // The result goes to driverAssignObserver, so an upload and a driver action that overlap
        // both post to the same observer.
        driverAssignObserver.value = ApiResult.loading()
        viewModelScope.launch(IO) {
            // The retry below reuses this same map, so the image string is sent again in full.
            var mainData = tahweelaUseCases.uploadContinerImageWhenDelivery(args)
            if (mainData.status == 3) {
                val authorizationResult = getAuthorization(
                    tahweelaUseCases,
                    globalPreferences
                )
                when (authorizationResult) {
                    1 -> {
                        mainData =
                            tahweelaUseCases.uploadContinerImageWhenDelivery(args)
                    }
                    -9 -> {
                        mainData = ApiResult.error("", -9, null)
                    }
                    else -> {
                        mainData = ApiResult.error("", -1, null)
                    }
                }
            }
            withContext(Main) { driverAssignObserver.value = mainData }
        }
    }



}
