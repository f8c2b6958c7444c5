/*
 * Gives callers one suspending method per remote operation, and each one forwards its arguments
 * unchanged to the matching APIServices method. The call sits inside a lambda handed to
 * loadDataAsObject, and that ApiResult goes back to the caller as-is. Writes pass a single HashMap
 * body, while reads pass ids, a language id and paging or filter values by position. No method
 * here catches errors, checks a response or changes an argument, so parsing and failure handling
 * are up to loadDataAsObject and the caller. The class keeps no state beyond the injected service
 * and sets no order in which its methods must be called.
 */
package com.fenbetia.services.data.repositories

import com.fenbetia.services.data.serverGateway.APIServices
import com.fenbetia.services.data.serverGateway.loadDataAsObject
import com.fenbetia.services.domain.models.ApiResult
import com.fenbetia.services.domain.models.BaseResponse
import com.fenbetia.services.domain.models.DeleteUserDataResp
import com.fenbetia.services.domain.models.UpdateLangResponse
import com.fenbetia.services.domain.models.pies.activateRequesterUserResponse.ActivateUserRequesterResp
import com.fenbetia.services.domain.models.pies.activateRequesterUserResponse.DeactivateUserRequesterResp
import com.fenbetia.services.domain.models.pies.activateRequesterUserResponse.DeleteUserRequesterResp
import com.fenbetia.services.domain.models.pies.addTruck.AddTruckResp
import com.fenbetia.services.domain.models.pies.addedUserResponse.AddedUserResp
import com.fenbetia.services.domain.models.pies.appInfoResponse.AppInfoResp
import com.fenbetia.services.domain.models.pies.checkMobileResponse.CheckMobileResp
import com.fenbetia.services.domain.models.pies.contactUsResponse.ContactUsResp
import com.fenbetia.services.domain.models.pies.dashboardResponse.DashBoardResp
import com.fenbetia.services.domain.models.pies.driverAddBillResponse.DriverAddBillsResp
import com.fenbetia.services.domain.models.pies.driverAssignResponse.AcceptDriverAssignResp
import com.fenbetia.services.domain.models.pies.driverAssignResponse.RejectDriverAssignResp
import com.fenbetia.services.domain.models.pies.driverAssignResponse.StuffingDriverStatusResp
import com.fenbetia.services.domain.models.pies.driverReportProblem.DriverReportProblemResp
import com.fenbetia.services.domain.models.pies.driverUpdateStatus.DriverUpdateStatusResp
import com.fenbetia.services.domain.models.pies.estimatedCostResponse.EstimatedCostResp
import com.fenbetia.services.domain.models.pies.lkpsExportResponse.LkpsByTypeResponse
import com.fenbetia.services.domain.models.pies.loginResponse.LoginResp
import com.fenbetia.services.domain.models.pies.loginResponse.ProfileDataResp
import com.fenbetia.services.domain.models.pies.notificationResponse.NotificationResp
import com.fenbetia.services.domain.models.pies.priceOwnerListResp.ActivatePriceOwnerRequesterResp
import com.fenbetia.services.domain.models.pies.priceOwnerListResp.AddPriceOwnerResp
import com.fenbetia.services.domain.models.pies.priceOwnerListResp.DeActivatePriceOwnerRequesterResp
import com.fenbetia.services.domain.models.pies.priceOwnerListResp.DeletePriceOwnerRequesterResp
import com.fenbetia.services.domain.models.pies.priceOwnerListResp.PriceOwnerListResp
import com.fenbetia.services.domain.models.pies.registerResponse.RegisterResp
import com.fenbetia.services.domain.models.pies.requestAddedResponse.RequestAddedResp
import com.fenbetia.services.domain.models.pies.requestListResp.RequestDetailsResp
import com.fenbetia.services.domain.models.pies.requestListResp.RequestListResp
import com.fenbetia.services.domain.models.pies.requestListResp.StartDeliveryResp
import com.fenbetia.services.domain.models.pies.tasksResponse.TasksResp
import com.fenbetia.services.domain.models.pies.tasksResponse.acceptHelpResp.AcceptHelpTaskResp
import com.fenbetia.services.domain.models.pies.tasksResponse.acceptHelpResp.RejectHelpTaskResp
import com.fenbetia.services.domain.models.pies.tasksResponse.addContainerImageResp.AddContainerImageResp
import com.fenbetia.services.domain.models.pies.tasksResponse.assignDriverResp.AssignDriversResp
import com.fenbetia.services.domain.models.pies.tasksResponse.assignRunnerResp.AssignRunnerResp
import com.fenbetia.services.domain.models.pies.tasksResponse.deleteDriverAssignResp.DeleteDriverAssignResp
import com.fenbetia.services.domain.models.pies.tasksResponse.reserveTask.ReserveTaskResp
import com.fenbetia.services.domain.models.pies.tasksResponse.updateTask.UpdateTaskResp
import com.fenbetia.services.domain.models.pies.trackRequestResponse.TrackRequestResp
import com.fenbetia.services.domain.models.pies.truckList.DeleteTruckResp
import com.fenbetia.services.domain.models.pies.truckList.TruckListResp
import com.fenbetia.services.domain.models.pies.usersListResponse.UsersListResp
import java.util.HashMap
import javax.inject.Inject
import retrofit2.http.Body

public class TahweelaDataRepository @Inject constructor
    (private val apiServices: APIServices) {

    // This is the only member marked public explicitly. In Kotlin that is already the default, so
    // its visibility is the same as every other method here. The map goes to
    // apiServices.deleteUserAccount without being read or altered.
    public suspend fun deleteUserAccount(data: HashMap<String, Any>): ApiResult<DeleteUserDataResp> {
        return loadDataAsObject { apiServices.deleteUserAccount(data) }
    }

    // The repository never reads the map's keys, so a missing or misspelled field is not caught
    // here. It reaches the service as given, and any complaint comes back inside the ApiResult.
    suspend fun loginUser(data: HashMap<String, Any>): ApiResult<LoginResp> {
        return loadDataAsObject { apiServices.loginUser(data) }
    }

    suspend fun registerUser(data: HashMap<String, Any>): ApiResult<RegisterResp> {
        return loadDataAsObject { apiServices.registerUser(data) }
    }

    // verifyUser, forgetPassword, resetPassword, changePassword and refreshToken all return
    // ApiResult<LoginResp>, as loginUser does. One result handler for LoginResp can therefore
    // serve all six flows.
    suspend fun verifyUser(data: HashMap<String, Any>): ApiResult<LoginResp> {
        return loadDataAsObject { apiServices.verifyUser(data) }
    }

    // Unlike the other auth calls, resending the code yields only a BaseResponse. A caller should
    // not expect login data from it.
    suspend fun resentVerificationCode(data: HashMap<String, Any>): ApiResult<BaseResponse> {
        return loadDataAsObject { apiServices.resentVerificationCode(data) }
    }

    suspend fun forgetPassword(data: HashMap<String, Any>): ApiResult<LoginResp> {
        return loadDataAsObject { apiServices.forgetPassword(data) }
    }
    suspend fun resetPassword(data: HashMap<String, Any>): ApiResult<LoginResp> {
        return loadDataAsObject { apiServices.resetPassword(data) }
    }

    suspend fun changePassword(data: HashMap<String, Any>): ApiResult<LoginResp> {
        return loadDataAsObject { apiServices.changePassword(data) }
    }

    // The refreshed result is handed back and not kept, since the class has no field to store a
    // token in. Saving it for later calls is up to the caller.
    suspend fun refreshToken(data: HashMap<String, Any>): ApiResult<LoginResp> {
        return loadDataAsObject { apiServices.refreshToken(data) }
    }

    // The payload type is Any, so the compiler cannot check its shape and the caller must cast or
    // inspect it. The three Ints go on by position, so swapping requestType and lang at a call
    // site still compiles.
    suspend fun getExportRequestLkps(
        requesterID: Int,
        requestType: Int,
        lang: Int
    ): ApiResult<Any> =
        loadDataAsObject { apiServices.getExportRequestLkps(requesterID, requestType, lang) }

    // This also yields ApiResult<Any>, so callers must cast the payload. The priceOwnerID and lang
    // values are forwarded in that order.
    suspend fun getCosigneeShippersLkps(priceOwnerID:Int,lang: Int): ApiResult<Any> {
        return loadDataAsObject {
            apiServices.getCosigneeShippersLkps(priceOwnerID,lang)
        }
    }

    // Unlike the two lookup calls above, this one is typed as LkpsByTypeResponse, so no cast is
    // needed on the result.
    suspend fun getLkpsByTypes(type:Int,lang: Int): ApiResult<LkpsByTypeResponse> {
        return loadDataAsObject {
            apiServices.getLkpsByTypes(type,lang)
        }
    }

    // Adding and editing a request both return RequestAddedResp, so one result handler can cover
    // both screens.
    suspend fun addRequest(data:HashMap<String,Any>): ApiResult<RequestAddedResp> {
        return loadDataAsObject {
            apiServices.addRequest(data)
        }
    }

    suspend fun cancelRequest(data:HashMap<String,Any>): ApiResult<BaseResponse> {
        return loadDataAsObject {
            apiServices.cancelRequest(data)
        }
    }

    suspend fun editRequest(data:HashMap<String,Any>): ApiResult<RequestAddedResp> {
        return loadDataAsObject {
            apiServices.editRequest(data)
        }
    }

    suspend fun getRequestsList(requesterID:Int, lang:Int, pageNo:Int, currentOrNot:Int, requestID:Int?): ApiResult<RequestListResp> {
        return loadDataAsObject {
            apiServices.getRequestsList(requesterID, lang, pageNo, currentOrNot,requestID)
        }
    }

    // The seven arguments reach getRequestsListByUserType in declaration order. The nullable
    // requestID and shippingLines go through even when null, and shippingLines is sent as a single
    // string without being split or checked here.
    suspend fun getRequestsListByUserType(
        userID: Int,
        userType: Int,
        lang: Int,
        pageNo: Int,
        currentOrNot: Int,
        requestID: Int?,
        shippingLines: String?
    ): ApiResult<RequestListResp> {
        return loadDataAsObject {
            apiServices.getRequestsListByUserType(
                userID,
                userType,
                lang,
                pageNo,
                currentOrNot,
                requestID,
                shippingLines
            )
        }
    }

    // This matches getRequestsListByUserType except that it has no userType argument. The
    // remaining six values keep the same relative order.
    suspend fun getRequestsListForDriver(
        userID: Int,
        lang: Int,
        pageNo: Int,
        currentOrNot: Int,
        requestID: Int?,
        shippingLines: String?
    ): ApiResult<RequestListResp> {
        return loadDataAsObject {
            apiServices.getRequestsListForDriver(
                userID,
                lang,
                pageNo,
                currentOrNot,
                requestID,
                shippingLines
            )
        }
    }

    suspend fun getRequestDetails(requestID: Int,langID: Int): ApiResult<RequestDetailsResp> {
        return loadDataAsObject {
            apiServices.getRequestDetails(requestID,langID)
        }
    }

    // The repository name differs from the service's getRequestTrack, which matters when searching
    // for the call site in APIServices.
    suspend fun getTrackRequest(requestID: Int, langID: Int): ApiResult<TrackRequestResp> =
        loadDataAsObject { apiServices.getRequestTrack(requestID, langID) }

    suspend fun getAppInfo(pageID: Int, lang: Int): ApiResult<AppInfoResp> =
        loadDataAsObject { apiServices.getAppInfo(pageID, lang) }

    // Contact info is looked up only by language. sendContactMessage below returns the same
    // ContactUsResp type.
    suspend fun getContactInfo(lang: Int): ApiResult<ContactUsResp> =
        loadDataAsObject { apiServices.getContactInfo(lang) }

    suspend fun sendContactMessage(data: HashMap<String, Any>): ApiResult<ContactUsResp> =
        loadDataAsObject { apiServices.sendContactMessage(data) }

    // This forwards to getUserProfileData with userID, userType and lang in that order. The result
    // is ProfileDataResp, not the LoginResp that updateProfileData returns.
    suspend fun getUserProfile(userID: Int, userType: Int, lang: Int): ApiResult<ProfileDataResp> =
        loadDataAsObject { apiServices.getUserProfileData(userID, userType, lang) }

    // After an update the caller receives a LoginResp, the same shape that login returns.
    suspend fun updateProfileData(data: HashMap<String, Any>): ApiResult<LoginResp> =
        loadDataAsObject { apiServices.updateProfileData(data) }

    // Checking and changing the mobile number both produce CheckMobileResp.
    suspend fun checkUserMobile(data: HashMap<String, Any>): ApiResult<CheckMobileResp> =
        loadDataAsObject { apiServices.checkUserMobile(data) }

    suspend fun changeUserMobile(data: HashMap<String, Any>): ApiResult<CheckMobileResp> =
        loadDataAsObject { apiServices.changeUserMobile(data) }

    // This forwards to the service's addUserForRequester, a different name from this method.
    // editUserForRequester further down also returns AddedUserResp.
    suspend fun addUserForRequest(data: HashMap<String, Any>): ApiResult<AddedUserResp> =
        loadDataAsObject { apiServices.addUserForRequester(data) }

    // This forwards to getListUsersForRequester with requesterId and langID in that order.
    suspend fun getListUsersForRequest(requesterId: Int, langID: Int): ApiResult<UsersListResp> =
        loadDataAsObject { apiServices.getListUsersForRequester(requesterId, langID) }

    /*Start Profile Users*/
    suspend fun activateUserForRequester(data: HashMap<String, Any>): ApiResult<ActivateUserRequesterResp> {
        // Activating, deactivating and deleting a user each have their own response type, while
        // editing reuses AddedUserResp from the add call.
        return loadDataAsObject { apiServices.activateUserForRequester(data) }
    }

    suspend fun deactivateUserForRequester(data: HashMap<String, Any>): ApiResult<DeactivateUserRequesterResp> {
        return loadDataAsObject { apiServices.deactivateUserForRequester(data) }
    }

    suspend fun deleteUserForRequester(data: HashMap<String, Any>): ApiResult<DeleteUserRequesterResp> {
        return loadDataAsObject { apiServices.deleteUserForRequester(data) }
    }

    suspend fun editUserForRequester(data: HashMap<String, Any>): ApiResult<AddedUserResp> {
        return loadDataAsObject { apiServices.editUserForRequester(data) }
    }

    /*Notifications...*/
    suspend fun getUserNotifications(
        userID: Int,
        langID: Int,
        pageNumber: Int
    ): ApiResult<NotificationResp> {
        // pageNumber is forwarded as given, so the first page number and how paging ends are
        // decided by the service, not here.
        return loadDataAsObject { apiServices.getUserNotifications(userID, langID, pageNumber) }
    }


    /*Requester DashBoard..*/
    suspend fun getMainRequesterDashBoardData(
        requesterID: Int,
        langID: Int,
        searchType: Int,
        dateFrom: String? = null,
        dateTo: String? = null
    ): ApiResult<DashBoardResp> {
        // dateFrom and dateTo default to null, so a call with only the first three arguments sends
        // null for both. Any date strings are passed through as text, with no parsing or range
        // check here.
        return loadDataAsObject {
            apiServices.getMainRequesterDashBoardData(
                requesterID,
                langID,
                searchType,
                dateFrom,
                dateTo
            )
        }
    }

    /*Notifications...*/
    suspend fun sendNotificationToken(data: HashMap<String, Any>): ApiResult<BaseResponse> {
        // Sending the token and switching notifications on or off both return a plain
        // BaseResponse.
        return loadDataAsObject { apiServices.sendNotificationToken(data) }
    }

    suspend fun allowNotificationOrNot(data: HashMap<String, Any>): ApiResult<BaseResponse> {
        return loadDataAsObject { apiServices.allowNotificationOrNot(data) }
    }

    /*Tasks...*/
    suspend fun getTasksForRequest(
        currentUserID: Int,
        userType: Int,
        requestID: Int,
        lang: Int
    ): ApiResult<TasksResp> {
        // The four values reach getTasksForRequest in declaration order. The list is not filtered
        // by task type; getTasksForRequestByTaskType below is the filtered form.
        return loadDataAsObject {
            apiServices.getTasksForRequest(
                currentUserID,
                userType,
                requestID,
                lang
            )
        }
    }

    // This uses the same four arguments as getTasksForRequest and appends taskType last.
    suspend fun getTasksForRequestByTaskType(
        currentUserID: Int,
        userType: Int,
        requestID: Int,
        lang: Int,
        taskType: Int
    ): ApiResult<TasksResp> =
        loadDataAsObject { apiServices.getTasksForRequestByTaskType(currentUserID, userType, requestID, lang, taskType ) }

    suspend fun reserveTask(data: HashMap<String,Any>): ApiResult<ReserveTaskResp> =
        loadDataAsObject { apiServices.reserveTask(data) }

    suspend fun updateTask(data: HashMap<String,Any>): ApiResult<UpdateTaskResp> =
        loadDataAsObject { apiServices.updateTask(data) }

    // assignTrucks below reuses AssignDriversResp, so driver and truck assignment results share
    // one type.
    suspend fun assignDrivers(data: HashMap<String,Any>): ApiResult<AssignDriversResp> =
        loadDataAsObject { apiServices.assignDrivers(data) }

    suspend fun assignTrucks(data: HashMap<String,Any>): ApiResult<AssignDriversResp> =
        loadDataAsObject { apiServices.assignTrucks(data) }

    suspend fun assignRunner(data: HashMap<String,Any>): ApiResult<AssignRunnerResp> =
        loadDataAsObject { apiServices.assignRunner(data) }

    // Accepting and rejecting help each have their own response type and both take a map body.
    suspend fun acceptHelpForRunner(data: HashMap<String,Any>): ApiResult<AcceptHelpTaskResp> =
        loadDataAsObject { apiServices.acceptHelpForRunner(data) }

    suspend fun rejectHelpForRunner(data: HashMap<String,Any>): ApiResult<RejectHelpTaskResp> =
        loadDataAsObject { apiServices.rejectHelpForRunner(data) }

    suspend fun deleteDriverFromAssign(data: HashMap<String,Any>): ApiResult<DeleteDriverAssignResp> =
        loadDataAsObject { apiServices.deleteDriverFromAssign(data) }

    // This reuses DeleteDriverAssignResp from driver removal, so both removals can be handled the
    // same way.
    suspend fun deleteTruckFromAssign(data: HashMap<String,Any>): ApiResult<DeleteDriverAssignResp> =
        loadDataAsObject { apiServices.deleteTruckFromAssign(data) }

    // Whatever the map carries for the image is passed through untouched, with no encoding or size
    // check here. The upload at delivery time is a separate call further down.
    suspend fun addContainerImageTask(data: HashMap<String, Any>): ApiResult<AddContainerImageResp> {
        return loadDataAsObject {
            apiServices.addContainerImageTask(data)
        }
    }

    // Accepting and rejecting a driver assignment return separate response types.
    suspend fun acceptDriverAssign(data: HashMap<String, Any>): ApiResult<AcceptDriverAssignResp> {
        return loadDataAsObject {
            apiServices.acceptDriverAssign(data)
        }
    }

    suspend fun rejectDriverAssign(data: HashMap<String, Any>): ApiResult<RejectDriverAssignResp> {
        return loadDataAsObject {
            apiServices.rejectDriverAssign(data)
        }
    }

    suspend fun updateDriverStatus(data: HashMap<String, Any>): ApiResult<DriverUpdateStatusResp> {
        return loadDataAsObject {
            apiServices.updateDriverStatus(data)
        }
    }

    suspend fun addDriverBills(data: HashMap<String, Any>): ApiResult<DriverAddBillsResp> {
        return loadDataAsObject {
            apiServices.addDriverBills(data)
        }
    }

    suspend fun reportDriverProblem(data: HashMap<String, Any>): ApiResult<DriverReportProblemResp> {
        return loadDataAsObject {
            apiServices.reportDriverProblem(data)
        }
    }

    // Location updates come back as DriverReportProblemResp, the same type as reportDriverProblem.
    suspend fun updateDriverLocation(data: HashMap<String, Any>): ApiResult<DriverReportProblemResp> {
        return loadDataAsObject {
            apiServices.updateDriverLocation(data)
        }
    }

    // truckNumber is nullable and forwarded even when null, alongside the four numeric values in
    // declaration order.
    suspend fun getAllTruck(
        currentUserID: Int,
        userType: Int,
        langID: Int,
        pageNum: Int,
        truckNumber: String?
    ): ApiResult<TruckListResp> {
        return loadDataAsObject {
            apiServices.getAllTruck(currentUserID, userType, langID, pageNum, truckNumber)
        }
    }

    suspend fun addNewTruck(data: HashMap<String, Any>): ApiResult<AddTruckResp> {
        return loadDataAsObject {
            apiServices.addNewTruck(data)
        }
    }

    suspend fun editTruck(
        @Body data: HashMap<String, Any>
    ): ApiResult<AddTruckResp> {
        return loadDataAsObject {
            apiServices.editTruck(data)
        }
    }

    suspend fun deleteTruck(data: HashMap<String, Any>): ApiResult<DeleteTruckResp> {
        return loadDataAsObject { apiServices.deleteTruck(data) }
    }

    // Swapping a truck's driver for an existing or a new one, like adding and editing a truck,
    // returns AddTruckResp.
    suspend fun changeTruckDriverWithExistingOne(data: HashMap<String, Any>): ApiResult<AddTruckResp> {
        return loadDataAsObject { apiServices.changeTruckDriverWithExistingOne(data) }
    }

    suspend fun changeTruckDriverWithNewOne(data: HashMap<String, Any>): ApiResult<AddTruckResp> {
        return loadDataAsObject { apiServices.changeTruckDriverWithNewOne(data) }
    }

    // Start, cancel, end and arrive all return StartDeliveryResp. Nothing here enforces an order
    // among them, so any sequence rule must be kept by callers or the service.
    suspend fun startRequestDelivery(data: HashMap<String, Any>): ApiResult<StartDeliveryResp> {
        return loadDataAsObject { apiServices.startRequestDelivery(data) }
    }
    suspend fun cancelRequestDelivery(data: HashMap<String, Any>): ApiResult<StartDeliveryResp> {
        return loadDataAsObject { apiServices.cancelRequestDelivery(data) }
    }
    suspend fun endRequestDelivery(data: HashMap<String, Any>): ApiResult<StartDeliveryResp> {
        return loadDataAsObject { apiServices.endRequestDelivery(data) }
    }
    suspend fun arriveRequestDelivery(data: HashMap<String, Any>): ApiResult<StartDeliveryResp> {
        return loadDataAsObject { apiServices.arriveRequestDelivery(data) }
    }

    // Stuffing driver status has its own StuffingDriverStatusResp, separate from
    // updateDriverStatus.
    suspend fun updateStuffingDriverStatus(data: HashMap<String, Any>): ApiResult<StuffingDriverStatusResp> {
        return loadDataAsObject { apiServices.updateStuffingDriverStatus(data) }
    }

    suspend fun updateLang(data: HashMap<String, Any>): ApiResult<UpdateLangResponse> {
        return loadDataAsObject { apiServices.updateLang(data) }
    }

    // All eight parameters are Int and are forwarded by position in the same order, so the
    // compiler cannot catch a swap. For example, passing quantity=3 and langID=1 in each other's
    // places still compiles and asks for quantity 1.
    suspend fun getEstimatedCoast(requesterID: Int, requesterType: Int, containerType: Int, gatewayPortId: Int, quantity: Int, langID: Int, priceOwnerID: Int, destinationId: Int): ApiResult<EstimatedCostResp> {
        return loadDataAsObject { apiServices.getEstimatedCoast(requesterID,requesterType,containerType,gatewayPortId, quantity, langID, priceOwnerID, destinationId) }
    }

    // Price Owners
    suspend fun getPriceOwnerList(requesterID: Int, langID: Int): ApiResult<PriceOwnerListResp> {
        // The list is keyed by requesterID and langID. The shipper and consignee list below reuses
        // PriceOwnerListResp but is keyed by priceOwnerID.
        return loadDataAsObject {
            apiServices.getPriceOwnerList(requesterID, langID)
        }
    }

    suspend fun addPriceOwner(
        data: HashMap<String, Any>
    ): ApiResult<AddPriceOwnerResp> {
        // Adding and editing a price owner both return AddPriceOwnerResp.
        return loadDataAsObject {
            apiServices.addPriceOwner(data)
        }
    }

    suspend fun activatePriceOwner(data: HashMap<String, Any>): ApiResult<ActivatePriceOwnerRequesterResp> {
        return loadDataAsObject {
            apiServices.activatePriceOwner(data)
        }
    }

    // Activation and deactivation return different types, ActivatePriceOwnerRequesterResp and
    // DeActivatePriceOwnerRequesterResp.
    suspend fun deActivatePriceOwner(data: HashMap<String, Any>): ApiResult<DeActivatePriceOwnerRequesterResp> {
        return loadDataAsObject {
            apiServices.deActivatePriceOwner(data)
        }
    }

    suspend fun deletePriceOwner(data: HashMap<String, Any>): ApiResult<DeletePriceOwnerRequesterResp> {
        return loadDataAsObject {
            apiServices.deletePriceOwner(data)
        }
    }

    suspend fun editPriceOwner(
        data: HashMap<String, Any>
    ): ApiResult<AddPriceOwnerResp> {
        return loadDataAsObject {
            apiServices.editPriceOwner(data)
        }
    }

    // Shipper and Consignee
    suspend fun getShipperAndConsigneeList(
        priceOwnerID: Int,
        langID: Int
    ): ApiResult<PriceOwnerListResp> {
        // This reuses PriceOwnerListResp, so code that renders price owners can also read this
        // list.
        return loadDataAsObject {
            apiServices.getShipperAndConsigneeList(priceOwnerID, langID)
        }
    }

    suspend fun addShipperAndConsignee(
        data: HashMap<String, Any>
    ): ApiResult<AddPriceOwnerResp> {
        // Shipper and consignee add and edit reuse AddPriceOwnerResp, and activation reuses
        // ActivatePriceOwnerRequesterResp.
        return loadDataAsObject {
            apiServices.addShipperAndConsignee(data)
        }
    }

    suspend fun editShipperAndConsignee(
        data: HashMap<String, Any>
    ): ApiResult<AddPriceOwnerResp> {
        return loadDataAsObject {
            apiServices.editShipperAndConsignee(data)
        }
    }

    suspend fun activateShipperAndConsignee(
        data: HashMap<String, Any>
    ): ApiResult<ActivatePriceOwnerRequesterResp> {
        return loadDataAsObject {
            apiServices.activateShipperAndConsignee(data)
        }
    }

    // There is no declared return type, so Kotlin infers it from loadDataAsObject and
    // apiServices.deActivateShipperAndConsignee. Changing that service method's type quietly
    // changes this method's signature too.
    suspend fun deActivateShipperAndConsignee(data: HashMap<String, Any>) =
        loadDataAsObject {
            apiServices.deActivateShipperAndConsignee(data)
        }

    // The return type here is also inferred from the service call, so changing the service method
    // changes this method's signature as well.
    suspend fun deleteShipperAndConsignee(data: HashMap<String, Any>) =
        loadDataAsObject {
            apiServices.deleteShipperAndConsignee(data)
        }

    // All six billing party methods rely on inferred return types. A caller sees whatever
    // ApiResult type loadDataAsObject produces for each service method.
    suspend fun getBillingParty(requesterID:Int, langID: Int) = loadDataAsObject {
        apiServices.getBillingParty(requesterID, langID)
    }

    // The map is sent unchanged as the add body, and editBillingParty below works the same way.
    suspend fun addBillingParty(data: HashMap<String,Any>) = loadDataAsObject {
        apiServices.addBillingParty(data)
    }

    suspend fun editBillingParty(data: HashMap<String,Any>) = loadDataAsObject {
        apiServices.editBillingParty(data)
    }

    // Activate, deactivate and delete each take a map body and forward it without reading it.
    suspend fun activateBillingParty(data: HashMap<String,Any>) = loadDataAsObject {
        apiServices.activateBillingParty(data)
    }

    suspend fun deActivateBillingParty(data: HashMap<String, Any>) = loadDataAsObject {
        apiServices.deActivateBillingParty(data)
    }

    suspend fun deleteBillingParty(data: HashMap<String, Any>) = loadDataAsObject {
        apiServices.deleteBillingParty(data)
    }

    // upload image of the container when the trip is delivered
    suspend fun uploadContinerImageWhenDelivery(@Body data: HashMap<String, Any>) =
        loadDataAsObject {
            // Unlike addContainerImageTask, this calls the service's separate
            // uploadContinerImageWhenDelivery method, spelled the same way. The return type is
            // inferred from that call.
            apiServices.uploadContinerImageWhenDelivery(data)
        }
}
