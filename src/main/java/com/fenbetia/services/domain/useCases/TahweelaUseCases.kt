/*
 * Exposes the app's server operations as suspend functions. Each one forwards its arguments
 * unchanged to TahweelaDataRepository and returns the repository's ApiResult as is. Write
 * operations take a HashMap<String, Any> whose keys and values pass through untouched. Read
 * operations take plain Int arguments and nullable Int or String filters, in the order the
 * repository expects. The only logic of its own is refreshToken, which builds its request map from
 * the stored user in GlobalPreferences rather than from arguments. No state is kept between calls,
 * so calls may come in any order, but each must be made from a coroutine.
 */
package com.fenbetia.services.domain.useCases

import com.fenbetia.services.data.preferences.GlobalPreferences
import com.fenbetia.services.data.repositories.TahweelaDataRepository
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
import com.fenbetia.services.domain.models.pies.uploadDriverImageContainerResp.UploadDriverImageContainerResp
import com.fenbetia.services.domain.models.pies.usersListResponse.UsersListResp

import javax.inject.Inject

import retrofit2.http.Body

class TahweelaUseCases @Inject constructor(
    private val tahweelaDataRepository: TahweelaDataRepository,
    var globalPreferences : GlobalPreferences
    ) {

    suspend fun loginUser(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<LoginResp>{
        // Keys in the map are not checked here. A missing or misnamed entry is not detected by
        // this class and travels on to the repository as given.
        return tahweelaDataRepository.loginUser(data)
    }
    /**
     * Registration uses the same map form as login but is typed with RegisterResp instead of
     * LoginResp.
     */
    suspend fun registerUser(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<RegisterResp>{
        return tahweelaDataRepository.registerUser(data)
    }
    /**
     * Verification returns a LoginResp, the same type as loginUser, so callers can handle both
     * results with the same code.
     */
    suspend fun verifyUser(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<LoginResp>{
        return tahweelaDataRepository.verifyUser(data)
    }
    /**
     * The result is typed as a plain BaseResponse rather than a dedicated model.
     */
    suspend fun resentVerificationCode(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<BaseResponse>{
        return tahweelaDataRepository.resentVerificationCode(data)
    }

    /**
     * forgetPassword, resetPassword and changePassword all return LoginResp, matching loginUser.
     */
    suspend fun forgetPassword(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<LoginResp>{
        return tahweelaDataRepository.forgetPassword(data)
    }

    suspend fun resetPassword(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<LoginResp>{
        return tahweelaDataRepository.resetPassword(data)
    }

    /**
     * The map is forwarded as is. Any old or new password fields it carries are not compared or
     * checked here.
     */
    suspend fun changePassword(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<LoginResp>{
        return tahweelaDataRepository.changePassword(data)
    }

    /**
     * Account deletion returns its own DeleteUserDataResp type. This class keeps no local state
     * that would need clearing afterwards.
     */
    suspend fun deleteUserAccount(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<DeleteUserDataResp>{
        return tahweelaDataRepository.deleteUserAccount(data)
    }

    /**
     * Takes no arguments and rebuilds the credential map from the saved user, so it can only run
     * after globalPreferences.userData has been set. If userData is null, the first !! throws a
     * NullPointerException before any request is made.
     */
    suspend fun refreshToken() :ApiResult<LoginResp>{
        // A fresh map is created on every call, so separate refreshes never share entries.
        val data = hashMapOf<String,Any>()
        // userData is read again on each of these three lines, each read with its own !!, and the
        // values are copied into the map as stored.
        data["Type"] = globalPreferences.userData!!.userType
        data["Mobile"] = globalPreferences.userData!!.mobile
        data["Password"] = globalPreferences.userData!!.password
        // Turns the stored language into an Int: "ar" gives 1, and any other value gives 2,
        // including null or an empty string. For example, with lang set to "fr" the map gets Lang
        // = 2.
        data["Lang"] = if (globalPreferences.lang == "ar") 1 else 2
        // At this point the map holds exactly four keys (Type, Mobile, Password and Lang), and the
        // repository receives it unchanged.
        return tahweelaDataRepository.refreshToken(data)
    }

    /**
     * Returns ApiResult<Any>, so no typed model is attached and the caller must inspect or cast
     * the payload itself. The three Ints are forwarded in declaration order.
     */
    suspend fun getExportRequestLkps(requesterID : Int, requestType : Int, lang : Int) :ApiResult<Any>{
        return tahweelaDataRepository.getExportRequestLkps(requesterID,requestType,lang)
    }

    /**
     * Also returns an untyped ApiResult<Any>, keyed by priceOwnerID and lang.
     */
    suspend fun getCosigneeShippersLkps(priceOwnerID : Int, lang : Int) :ApiResult<Any>{
        return tahweelaDataRepository.getCosigneeShippersLkps(priceOwnerID,lang)
    }

    /**
     * Unlike the two methods above, this lookup returns a typed LkpsByTypeResponse.
     */
    suspend fun getLkpsByTypes( type : Int, lang : Int) :ApiResult<LkpsByTypeResponse>{
        return tahweelaDataRepository.getLkpsByTypes(type,lang)
    }

    /**
     * addRequest and editRequest share the RequestAddedResp result type and differ only in which
     * repository method receives the map.
     */
    suspend fun addRequest( data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<RequestAddedResp>{
        return tahweelaDataRepository.addRequest(data)
    }

    suspend fun editRequest( data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<RequestAddedResp>{
        return tahweelaDataRepository.editRequest(data)
    }

    /**
     * Cancelling a request returns a plain BaseResponse.
     */
    suspend fun cancelRequest( data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<BaseResponse>{
        return tahweelaDataRepository.cancelRequest(data)
    }

    /**
     * requestID may be null and is then forwarded as null. pageNo and currentOrNot are not
     * range-checked, so a zero or negative page reaches the repository as given.
     */
    suspend fun getRequestsList(requesterID : Int, lang : Int,pageNo : Int,currentOrNot : Int,requestID : Int?) :ApiResult<RequestListResp>{
        return tahweelaDataRepository.getRequestsList(requesterID,lang,pageNo,currentOrNot,requestID)
    }

    suspend fun getRequestsListByUserType( userID :Int, userType: Int,
        lang: Int,
        pageNo: Int,
        currentOrNot: Int,
        requestID: Int?,
        shippingLines: String?) :ApiResult<RequestListResp>{
        // Arguments go out positionally in declaration order. Several are Ints, so reordering the
        // parameters without changing this call would silently swap values.
        return tahweelaDataRepository.getRequestsListByUserType(
            userID,
            userType,
            lang,
            pageNo,
            currentOrNot,
            requestID,
            shippingLines
        )
    }

    suspend fun getRequestsListForDriver( userID :Int,
                                                   lang: Int,
                                                   pageNo: Int,
                                                   currentOrNot: Int,
                                                   requestID: Int?,
                                                   shippingLines: String?) :ApiResult<RequestListResp>{
        // Same as the user-type variant but with no userType argument. The same positional
        // ordering applies, and requestID and shippingLines may be null.
        return tahweelaDataRepository.getRequestsListForDriver(
            userID,
            lang,
            pageNo,
            currentOrNot,
            requestID,
            shippingLines
        )
    }

    /**
     * requestID comes before langID here, and the same order is used for the track call below.
     */
    suspend fun getRequestDetails(requestID : Int,langID : Int ) :ApiResult<RequestDetailsResp>{
        return tahweelaDataRepository.getRequestDetails(requestID,langID)
    }

    /**
     * Same two Ints as getRequestDetails, but the result is typed as TrackRequestResp.
     */
    suspend fun getTrackRequest(requestID : Int,langID : Int ) :ApiResult<TrackRequestResp>{
        return tahweelaDataRepository.getTrackRequest(requestID,langID)
    }

    /**
     * pageID and lang are forwarded in that order.
     */
    suspend fun getAppInfo(pageID : Int,lang : Int) :ApiResult<AppInfoResp>{
        return tahweelaDataRepository.getAppInfo(pageID,lang)
    }


    /**
     * Only the language is needed to fetch contact information.
     */
    suspend fun getContactInfo(lang : Int) :ApiResult<ContactUsResp>{
        return tahweelaDataRepository.getContactInfo(lang)
    }
    suspend fun sendContactMessage( data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<ContactUsResp>{
        // Sending a message returns the same ContactUsResp type as reading contact information.
        return tahweelaDataRepository.sendContactMessage(data)
    }

    suspend fun getUserProfileData(userID : Int,userType: Int,lang : Int) :ApiResult<ProfileDataResp>{
        // Delegates to the repository method named getUserProfile, passing userID, userType and
        // lang in that order.
        return tahweelaDataRepository.getUserProfile(userID,userType,lang)
    }
    /**
     * The profile update returns a LoginResp, the same type as login and the password operations.
     */
    suspend fun updateProfileData(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<LoginResp>{
        return tahweelaDataRepository.updateProfileData(data)
    }
    suspend fun checkUserMobile(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<CheckMobileResp>{
        // checkUserMobile and changeUserMobile both return CheckMobileResp and differ only in the
        // repository method called.
        return tahweelaDataRepository.checkUserMobile(data)
    }

    suspend fun changeUserMobile(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<CheckMobileResp>{
        return tahweelaDataRepository.changeUserMobile(data)
    }

    suspend fun addUserForRequest(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<AddedUserResp>{
        // addUserForRequest and editUserForRequester both return AddedUserResp.
        return tahweelaDataRepository.addUserForRequest(data)
    }

    suspend fun getListUsersForRequest(requesterId : Int,langID : Int) :ApiResult<UsersListResp>{
        // Lists users by requesterId and langID. Neither value is validated here.
        return tahweelaDataRepository.getListUsersForRequest(requesterId,langID)
    }

    suspend fun activateUserForRequester(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<ActivateUserRequesterResp>{
        // Activate, deactivate and delete each take a map and each return a dedicated response
        // type.
        return tahweelaDataRepository.activateUserForRequester(data)
    }

    suspend fun deactivateUserForRequester(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<DeactivateUserRequesterResp>{
        return tahweelaDataRepository.deactivateUserForRequester(data)
    }

    suspend fun deleteUserForRequester(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<DeleteUserRequesterResp>{
        return tahweelaDataRepository.deleteUserForRequester(data)
    }

    suspend fun editUserForRequester(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<AddedUserResp>{
        return tahweelaDataRepository.editUserForRequester(data)
    }

    /**
     * pageNumber is forwarded without bounds checking.
     */
    suspend fun getUserNotifications(userID : Int,langID : Int,pageNumber : Int) :ApiResult<NotificationResp>{
        return tahweelaDataRepository.getUserNotifications(userID,langID,pageNumber)
    }
    /**
     * dateFrom and dateTo default to null, so callers that pass only searchType send null dates.
     * When dates are given, the strings are forwarded without any format check.
     */
    suspend fun getMainRequesterDashBoardData(requesterID : Int,langID : Int,searchType : Int,dateFrom : String?=null,dateTo : String?=null) :ApiResult<DashBoardResp>{
        return tahweelaDataRepository.getMainRequesterDashBoardData(requesterID,langID,searchType,dateFrom,dateTo)
    }
    /**
     * Both notification calls return a plain BaseResponse.
     */
    suspend fun sendNotificationToken( data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<BaseResponse>{
        return tahweelaDataRepository.sendNotificationToken(data)
    }
    suspend fun allowNotificationOrNot( data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<BaseResponse>{
        return tahweelaDataRepository.allowNotificationOrNot(data)
    }

    // tasks
    suspend fun getTasksForRequest(currentUserID : Int,userType : Int,requestID : Int,lang : Int) :ApiResult<TasksResp>{
        // Forwards currentUserID, userType, requestID and lang in that order.
        return tahweelaDataRepository.getTasksForRequest(currentUserID,userType,requestID,lang)
    }

    suspend fun getTasksForRequestByTaskType(currentUserID : Int,userType : Int,requestID : Int,lang : Int,taskType : Int) :ApiResult<TasksResp>{
        // Same as getTasksForRequest, with taskType appended last.
        return tahweelaDataRepository.getTasksForRequestByTaskType(currentUserID,userType,requestID,lang,taskType)
    }

    suspend fun reserveTask(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<ReserveTaskResp>{
        // Reserving and updating a task each take a map and return their own types.
        return tahweelaDataRepository.reserveTask(data)
    }

    suspend fun updateTask(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<UpdateTaskResp>{
        return tahweelaDataRepository.updateTask(data)
    }

    suspend fun assignDrivers(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<AssignDriversResp>{
        // assignDrivers and assignTrucks share the AssignDriversResp result type.
        return tahweelaDataRepository.assignDrivers(data)
    }
    suspend fun assignTrucks(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<AssignDriversResp>{
        return tahweelaDataRepository.assignTrucks(data)
    }
    suspend fun assignRunner(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<AssignRunnerResp>{
        // Runner assignment returns its own AssignRunnerResp.
        return tahweelaDataRepository.assignRunner(data)
    }
    suspend fun acceptHelpForRunner(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<AcceptHelpTaskResp>{
        // Accepting and rejecting help for a runner call separate repository methods and return
        // separate types.
        return tahweelaDataRepository.acceptHelpForRunner(data)
    }

    suspend fun rejectHelpForRunner(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<RejectHelpTaskResp>{
        return tahweelaDataRepository.rejectHelpForRunner(data)
    }
    suspend fun deleteDriverFromAssign(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<DeleteDriverAssignResp>{
        // deleteDriverFromAssign and deleteTruckFromAssign both return DeleteDriverAssignResp.
        return tahweelaDataRepository.deleteDriverFromAssign(data)
    }

    suspend fun deleteTruckFromAssign(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<DeleteDriverAssignResp>{
        return tahweelaDataRepository.deleteTruckFromAssign(data)
    }
    suspend fun addContainerImageTask(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<AddContainerImageResp>{
        // The container image data travels inside the map like any other value. This class does
        // not read it.
        return tahweelaDataRepository.addContainerImageTask(data)
    }

    suspend fun acceptDriverAssign(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<AcceptDriverAssignResp>{
        // Accepting and rejecting a driver assignment use separate response types.
        return tahweelaDataRepository.acceptDriverAssign(data)
    }
    suspend fun rejectDriverAssign(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<RejectDriverAssignResp>{
        return tahweelaDataRepository.rejectDriverAssign(data)
    }

    suspend fun updateDriverStatus(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<DriverUpdateStatusResp>{
        // The driver status map is forwarded as is.
        return tahweelaDataRepository.updateDriverStatus(data)
    }

    suspend fun addDriverBills(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<DriverAddBillsResp>{
        // Bill entries go through the map unchanged.
        return tahweelaDataRepository.addDriverBills(data)
    }


    suspend fun reportDriverProblem(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<DriverReportProblemResp>{
        // reportDriverProblem and updateDriverLocation both return DriverReportProblemResp.
        return tahweelaDataRepository.reportDriverProblem(data)
    }

    suspend fun updateDriverLocation(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<DriverReportProblemResp>{
        // Location values inside the map are not checked or rounded here.
        return tahweelaDataRepository.updateDriverLocation(data)
    }





    suspend fun getAllTruck(currentUserID: Int,userType: Int,langID: Int,pageNum: Int,truckNumber:String?) :ApiResult<TruckListResp>{
        // truckNumber may be null, and null is forwarded as null. The four Ints are passed in
        // declaration order.
        return tahweelaDataRepository.getAllTruck(currentUserID,userType,langID,pageNum,truckNumber)
    }
    suspend fun addNewTruck( data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<AddTruckResp>{
        // addNewTruck, editTruck and both driver-change methods return AddTruckResp.
        return tahweelaDataRepository.addNewTruck(data)
    }

    suspend fun editTruck( data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<AddTruckResp>{
        return tahweelaDataRepository.editTruck(data)
    }
    suspend fun deleteTruck(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<DeleteTruckResp>{
        // Truck deletion returns its own DeleteTruckResp.
        return tahweelaDataRepository.deleteTruck(data)
    }

    suspend fun changeTruckDriverWithExistingOne(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<AddTruckResp>{
        // changeTruckDriverWithExistingOne and changeTruckDriverWithNewOne differ only in the
        // repository method called.
        return tahweelaDataRepository.changeTruckDriverWithExistingOne(data)
    }

    suspend fun changeTruckDriverWithNewOne(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<AddTruckResp>{
        return tahweelaDataRepository.changeTruckDriverWithNewOne(data)
    }



    // delivery request

    suspend fun startRequestDelivery( data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<StartDeliveryResp>{
        // The four delivery-stage calls (start, cancel, end and arrive) all return
        // StartDeliveryResp.
        return tahweelaDataRepository.startRequestDelivery(data)
    }

    suspend fun cancelRequestDelivery( data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<StartDeliveryResp>{
        return tahweelaDataRepository.cancelRequestDelivery(data)
    }
    suspend fun endRequestDelivery( data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<StartDeliveryResp>{
        return tahweelaDataRepository.endRequestDelivery(data)
    }
    suspend fun arriveRequestDelivery( data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<StartDeliveryResp>{
        return tahweelaDataRepository.arriveRequestDelivery(data)
    }
    suspend fun updateStuffingDriverStatus( data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<StuffingDriverStatusResp>{
        // The stuffing driver status returns StuffingDriverStatusResp.
        return tahweelaDataRepository.updateStuffingDriverStatus(data)
    }
    suspend fun updateLang( data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<UpdateLangResponse>{
        // The language change is sent to the server only. This method does not update
        // globalPreferences.lang, so refreshToken keeps reading whatever value is stored there.
        return tahweelaDataRepository.updateLang(data)
    }

    suspend fun getEstimatedCoast(requesterID: Int,
                                           requesterType :Int,
                                           containerType: Int,
                                           gatewayPortId: Int,
                                           quantity: Int,
                                           langID: Int,
                                           priceOwnerID: Int,
                                           destinationId: Int) :ApiResult<EstimatedCostResp>{
        // All eight arguments are Ints, so this positional order is the only thing keeping values
        // apart, for example gatewayPortId and destinationId.
        return tahweelaDataRepository.getEstimatedCoast(requesterID,
            requesterType,
            containerType,
            gatewayPortId,
            quantity,
            langID,
            priceOwnerID,
            destinationId)
    }

    // price owner
    suspend fun getPriceOwnerList(requesterID: Int,langID: Int) :ApiResult<PriceOwnerListResp>{
        // Lists price owners by requesterID and langID.
        return tahweelaDataRepository.getPriceOwnerList(requesterID,langID)
    }
    suspend fun addPriceOwner(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<AddPriceOwnerResp>{
        // addPriceOwner and editPriceOwner share AddPriceOwnerResp.
        return tahweelaDataRepository.addPriceOwner(data)
    }

    suspend fun activatePriceOwner(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<ActivatePriceOwnerRequesterResp>{
        // Activation, deactivation and deletion of a price owner each return a dedicated type. The
        // shipper and billing groups below reuse these same types.
        return tahweelaDataRepository.activatePriceOwner(data)
    }

    suspend fun deActivatePriceOwner(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<DeActivatePriceOwnerRequesterResp>{
        return tahweelaDataRepository.deActivatePriceOwner(data)
    }
    suspend fun deletePriceOwner(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<DeletePriceOwnerRequesterResp>{
        return tahweelaDataRepository.deletePriceOwner(data)
    }
    suspend fun editPriceOwner(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<AddPriceOwnerResp>{
        return tahweelaDataRepository.editPriceOwner(data)
    }


    suspend fun getShipperAndConsigneeList(priceOwnerID: Int,langID: Int) :ApiResult<PriceOwnerListResp>{
        // The shipper and consignee list reuses PriceOwnerListResp but is keyed by priceOwnerID
        // instead of requesterID.
        return tahweelaDataRepository.getShipperAndConsigneeList(priceOwnerID,langID)
    }
    suspend fun addShipperAndConsignee(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<AddPriceOwnerResp>{
        // Add and edit both return AddPriceOwnerResp, the same type used for price owners.
        return tahweelaDataRepository.addShipperAndConsignee(data)
    }

    suspend fun editShipperAndConsignee(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<AddPriceOwnerResp>{
        return tahweelaDataRepository.editShipperAndConsignee(data)
    }

    suspend fun activateShipperAndConsignee(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<ActivatePriceOwnerRequesterResp>{
        // Activate, deactivate and delete reuse the price owner response types.
        return tahweelaDataRepository.activateShipperAndConsignee(data)
    }

    suspend fun deActivateShipperAndConsignee(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<DeActivatePriceOwnerRequesterResp>{
        return tahweelaDataRepository.deActivateShipperAndConsignee(data)
    }
    suspend fun deleteShipperAndConsignee(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<DeletePriceOwnerRequesterResp>{
        return tahweelaDataRepository.deleteShipperAndConsignee(data)
    }



    suspend fun getBillingParty(requesterID: Int,langID: Int) :ApiResult<PriceOwnerListResp>{
        // Billing parties are listed by requesterID and returned as PriceOwnerListResp, like price
        // owners.
        return tahweelaDataRepository.getBillingParty(requesterID,langID)
    }
    suspend fun addBillingParty(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<AddPriceOwnerResp>{
        // Billing party add and edit also return AddPriceOwnerResp.
        return tahweelaDataRepository.addBillingParty(data)
    }

    suspend fun editBillingParty(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<AddPriceOwnerResp>{
        return tahweelaDataRepository.editBillingParty(data)
    }

    suspend fun activateBillingParty(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<ActivatePriceOwnerRequesterResp>{
        // Billing party activate, deactivate and delete reuse the price owner response types.
        return tahweelaDataRepository.activateBillingParty(data)
    }

    suspend fun deActivateBillingParty(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<DeActivatePriceOwnerRequesterResp>{
        return tahweelaDataRepository.deActivateBillingParty(data)
    }
    suspend fun deleteBillingParty(data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<DeletePriceOwnerRequesterResp>{
        return tahweelaDataRepository.deleteBillingParty(data)
    }

    suspend fun uploadContinerImageWhenDelivery( @Body data : @JvmSuppressWildcards HashMap<String,Any>) :ApiResult<UploadDriverImageContainerResp>{
        // The map is forwarded unchanged, and the result is typed as
        // UploadDriverImageContainerResp.
        return tahweelaDataRepository.uploadContinerImageWhenDelivery(data)
    }
}
