/*
 * Declares the app's whole server API as a Retrofit interface: Retrofit builds the implementation
 * at runtime, and each suspend method becomes one HTTP call to a path relative to the base URL of
 * the Retrofit instance. GET methods send their arguments as query parameters, and POST methods
 * send a HashMap<String, Any> that the configured converter turns into the request body. Every
 * method returns Response<T>, so a non-success HTTP status still returns normally, and the caller
 * must check isSuccessful, body() and errorBody(); a network or conversion failure is thrown from
 * the suspend call instead. Most methods carry the static header Has-Authentication: true, and the
 * pre-login, app-info and token-refresh calls do not. The interface keeps no state, and its
 * methods are independent of each other.
 */
package com.fenbetia.services.data.serverGateway

import com.fenbetia.services.domain.models.BaseResponse
import com.fenbetia.services.domain.models.DeleteUserDataResp
import com.fenbetia.services.domain.models.PostDetails
import com.fenbetia.services.domain.models.UpdateLangResponse
import com.fenbetia.services.domain.models.pies.activateRequesterUserResponse.ActivateUserRequesterResp
import com.fenbetia.services.domain.models.pies.activateRequesterUserResponse.DeactivateUserRequesterResp
import com.fenbetia.services.domain.models.pies.activateRequesterUserResponse.DeleteUserRequesterResp
import com.fenbetia.services.domain.models.pies.addTruck.AddTruckResp
import com.fenbetia.services.domain.models.pies.addedUserResponse.AddedUserResp
import com.fenbetia.services.domain.models.pies.appInfoResponse.AppInfoResp
import com.fenbetia.services.domain.models.pies.checkMobileResponse.CheckMobileResp
import com.fenbetia.services.domain.models.pies.contactUsResponse.ContactUsResp
import com.fenbetia.services.domain.models.pies.cosigneeShippers.ConsigneeShippersResp
import com.fenbetia.services.domain.models.pies.dashboardResponse.DashBoardResp
import com.fenbetia.services.domain.models.pies.driverAddBillResponse.DriverAddBillsResp
import com.fenbetia.services.domain.models.pies.driverAssignResponse.AcceptDriverAssignResp
import com.fenbetia.services.domain.models.pies.driverAssignResponse.RejectDriverAssignResp
import com.fenbetia.services.domain.models.pies.driverAssignResponse.StuffingDriverStatusResp
import com.fenbetia.services.domain.models.pies.driverReportProblem.DriverReportProblemResp
import com.fenbetia.services.domain.models.pies.driverUpdateStatus.DriverUpdateStatusResp
import com.fenbetia.services.domain.models.pies.estimatedCostResponse.EstimatedCostResp
import com.fenbetia.services.domain.models.pies.lkpsExportResponse.LkpsByTypeResponse
import com.fenbetia.services.domain.models.pies.lkpsExportResponse.LkpsExportResp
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

import java.util.HashMap

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Adding an endpoint means adding an annotated signature here. The path has no leading slash, so
 * it is appended to the path of the base URL rather than replacing it. The response type parameter
 * decides which model the converter decodes the body into.
 */
interface APIServices {

    /**
     * This is the only call whose body decodes into a bare list rather than a response model. It
     * carries no Has-Authentication header.
     */
    @GET("posts")
    suspend fun getPosts(): Response<List<PostDetails>>

    /**
     * *******************************************************************************
     * ******************************Authentication methods*****************************
     * *******************************************************************************
     */
    @POST("user/Login")
    suspend fun loginUser(
        @Body
        data: HashMap<String, Any>
    ): Response<LoginResp>


    /**
     * Like the login call above, it sends no Has-Authentication header. The map's keys become the
     * JSON field names, and this interface places no limit on which keys the caller puts in.
     */
    @POST("User/RegisterAsRequester")
    suspend fun registerUser(
        @Body
        data: HashMap<String, Any>
    ): Response<RegisterResp>

    /**
     * Reset, forgot and verify all decode into LoginResp, the same model login uses, so callers
     * can share one parsing path for these four calls.
     */
    @POST("User/Resetpassword")
    suspend fun resetPassword(
        @Body
        data: HashMap<String, Any>
    ): Response<LoginResp>

    @POST("User/ForgotPassword")
    suspend fun forgetPassword(
        @Body
        data: HashMap<String, Any>
    ): Response<LoginResp>

    @POST("User/Verify")
    suspend fun verifyUser(
        @Body
        data: HashMap<String, Any>
    ): Response<LoginResp>

    /**
     * Decodes into the plain BaseResponse, so only the common fields of that model are available
     * to the caller.
     */
    @POST("User/ResendCode")
    suspend fun resentVerificationCode(
        @Body
        data: HashMap<String, Any>
    ): Response<BaseResponse>

    /**
     * This is the first call in the authentication group that adds the Has-Authentication header.
     * The map carries the token to the User/UpdateFirebaseToken route.
     */
    @Headers("Has-Authentication: true")
    @POST("User/UpdateFirebaseToken")
    suspend fun sendNotificationToken(
        @Body data: HashMap<String, Any>
    ): Response<BaseResponse>


    /**
     * *******************************************************************************
     * ****************************** User Settings Methods ***************************
     * *******************************************************************************
     */

    @Headers("Has-Authentication: true")
    @GET("User/Profile")
    suspend fun getUserProfileData(
        @Query("UserID")
        userID: Int,
        @Query("UserType")
        userType: Int,
        @Query("Lang")
        lang: Int
    ): Response<ProfileDataResp>

    /**
     * The result decodes into its own UpdateLangResponse model, not the shared BaseResponse.
     */
    @Headers("Has-Authentication: true")
    @POST("User/ChangeLanguage")
    suspend fun updateLang(
        @Body
        data: HashMap<String, Any>
    ): Response<UpdateLangResponse>

    /**
     * A successful password change decodes into LoginResp, the same shape as a login.
     */
    @Headers("Has-Authentication: true")
    @POST("User/Changepassword")
    suspend fun changePassword(
        @Body
        data: HashMap<String, Any>
    ): Response<LoginResp>

    /**
     * Sent without the Has-Authentication header, like checkUserMobile below. Both calls decode
     * into CheckMobileResp.
     */
    @POST("User/ChangeMobile")
    suspend fun changeUserMobile(
        @Body
        data: HashMap<String, Any>
    ): Response<CheckMobileResp>

    @POST("User/CheckMobile")
    suspend fun checkUserMobile(
        @Body
        data: HashMap<String, Any>
    ): Response<CheckMobileResp>

    /**
     * Profile edits decode into LoginResp, so the caller gets the same user model that login
     * returns.
     */
    @Headers("Has-Authentication: true")
    @POST("User/EditProfile")
    suspend fun updateProfileData(
        @Body
        data: HashMap<String, Any>
    ): Response<LoginResp>


    /**
     * Paged by PageNo. Each call fetches one page, so the caller must raise pageNumber itself to
     * load more.
     */
    @Headers("Has-Authentication: true")
    @GET("Notifications/List")
    suspend fun getUserNotifications(
        @Query("UserID")
        userID: Int,
        @Query("Lang")
        langID: Int,
        @Query("PageNo")
        pageNumber: Int
    ): Response<NotificationResp>


    /**
     * Shares ContactUsResp with getContactInfo, so sending a message and reading contact info
     * decode into one model.
     */
    @Headers("Has-Authentication: true")
    @POST("Contact/AddMsg")
    suspend fun sendContactMessage(
        @Body data: HashMap<String, Any>
    ): Response<ContactUsResp>

    /**
     * The lookup lists are scoped by requester and request type. All three arguments are non-null
     * Int, so every query key is always sent.
     */
    @Headers("Has-Authentication: true")
    @GET("Lkps/GetRequestLkps")
    suspend fun getExportRequestLkps(
        @Query("RequesterID")
        requesterID: Int,
        @Query("RequestType")
        requestType: Int,
        @Query("Lang")
        lang: Int
    ): Response<LkpsExportResp>

    /**
     * All eight arguments are non-null and are sent in declaration order. For example, (5, 1, 2,
     * 3, 4, 1, 7, 9) yields
     * Request/MatchCost?RequesterID=5&RequestType=1&ContainerType=2&GatewayPort=3&Quantity=4&Lang=1&PriceOwnerID=7&DestinationID=9.
     * The parameter names differ from the query keys, and only the keys reach the server.
     */
    @Headers("Has-Authentication: true")
    @GET("Request/MatchCost")
    suspend fun getEstimatedCoast(
        @Query("RequesterID")
        requesterID: Int,
        @Query("RequestType")
        requesterType: Int,
        @Query("ContainerType")
        containerType: Int,
        @Query("GatewayPort")
        gatewayPortId: Int,
        @Query("Quantity")
        quantity: Int,
        @Query("Lang")
        langID: Int,
        @Query("PriceOwnerID")
        priceOwnerID: Int,
        @Query("DestinationID")
        destinationId: Int,
    ): Response<EstimatedCostResp>

    /**
     * Creates a request and decodes into RequestAddedResp, the same model that editRequest returns
     * further down.
     */
    @Headers("Has-Authentication: true")
    @POST("Request/Add")
    suspend fun addRequest(
        @Body data: HashMap<String, Any>
    ): Response<RequestAddedResp>

    /**
     * Add and edit for billing parties decode into AddPriceOwnerResp, the model the price-owner
     * and shipper add/edit calls use as well.
     */
    @Headers("Has-Authentication: true")
    @POST("Requester/AddBillingParty")
    suspend fun addBillingParty(
        @Body data: HashMap<String, Any>
    ): Response<AddPriceOwnerResp>

    /**
     * The body usually has to identify the existing billing party. The interface does not enforce
     * this; it is whatever the caller puts in the map.
     */
    @Headers("Has-Authentication: true")
    @POST("Requester/EditBillingParty")
    suspend fun editBillingParty(
        @Body data: HashMap<String, Any>
    ): Response<AddPriceOwnerResp>

    /**
     * Delete, activate and deactivate for billing parties reuse the price-owner delete, activate
     * and deactivate models.
     */
    @Headers("Has-Authentication: true")
    @POST("Requester/DeleteBillingParty")
    suspend fun deleteBillingParty(
        @Body data: HashMap<String, Any>
    ): Response<DeletePriceOwnerRequesterResp>

    /**
     * Decodes into ActivatePriceOwnerRequesterResp, the same model as activatePriceOwner and
     * activateShipperAndConsignee.
     */
    @Headers("Has-Authentication: true")
    @POST("Requester/ActivateBillingParty")
    suspend fun activateBillingParty(
        @Body data: HashMap<String, Any>
    ): Response<ActivatePriceOwnerRequesterResp>

    /**
     * Decodes into DeActivatePriceOwnerRequesterResp, the same model as the other two deactivate
     * calls.
     */
    @Headers("Has-Authentication: true")
    @POST("Requester/DeactivateBillingParty")
    suspend fun deActivateBillingParty(
        @Body data: HashMap<String, Any>
    ): Response<DeActivatePriceOwnerRequesterResp>


    @Headers("Has-Authentication: true")
    @POST("Requester/AddPriceOwner")
    suspend fun addPriceOwner(
        @Body data: HashMap<String, Any>
    ): Response<AddPriceOwnerResp>

    /**
     * Decodes into AddPriceOwnerResp, the same as addPriceOwner.
     */
    @Headers("Has-Authentication: true")
    @POST("Requester/EditPriceOwner")
    suspend fun editPriceOwner(
        @Body data: HashMap<String, Any>
    ): Response<AddPriceOwnerResp>

    /**
     * Decodes into DeletePriceOwnerRequesterResp.
     */
    @Headers("Has-Authentication: true")
    @POST("Requester/DeletePriceOwner")
    suspend fun deletePriceOwner(
        @Body data: HashMap<String, Any>
    ): Response<DeletePriceOwnerRequesterResp>

    /**
     * Decodes into ActivatePriceOwnerRequesterResp.
     */
    @Headers("Has-Authentication: true")
    @POST("Requester/ActivatePriceOwner")
    suspend fun activatePriceOwner(
        @Body data: HashMap<String, Any>
    ): Response<ActivatePriceOwnerRequesterResp>

    /**
     * Decodes into DeActivatePriceOwnerRequesterResp.
     */
    @Headers("Has-Authentication: true")
    @POST("Requester/DeactivatePriceOwner")
    suspend fun deActivatePriceOwner(
        @Body data: HashMap<String, Any>
    ): Response<DeActivatePriceOwnerRequesterResp>

    @Headers("Has-Authentication: true")
    @POST("Requester/AddShipper")
    suspend fun addShipperAndConsignee(
        @Body data: HashMap<String, Any>
    ): Response<AddPriceOwnerResp>

    /**
     * Decodes into AddPriceOwnerResp, the same as addShipperAndConsignee.
     */
    @Headers("Has-Authentication: true")
    @POST("Requester/EditShipper")
    suspend fun editShipperAndConsignee(
        @Body data: HashMap<String, Any>
    ): Response<AddPriceOwnerResp>

    /**
     * Decodes into DeletePriceOwnerRequesterResp.
     */
    @Headers("Has-Authentication: true")
    @POST("Requester/DeleteShipper")
    suspend fun deleteShipperAndConsignee(
        @Body data: HashMap<String, Any>
    ): Response<DeletePriceOwnerRequesterResp>

    /**
     * Decodes into ActivatePriceOwnerRequesterResp.
     */
    @Headers("Has-Authentication: true")
    @POST("Requester/ActivateShipper")
    suspend fun activateShipperAndConsignee(
        @Body data: HashMap<String, Any>
    ): Response<ActivatePriceOwnerRequesterResp>

    /**
     * Decodes into DeActivatePriceOwnerRequesterResp.
     */
    @Headers("Has-Authentication: true")
    @POST("Requester/DeactivateShipper")
    suspend fun deActivateShipperAndConsignee(
        @Body data: HashMap<String, Any>
    ): Response<DeActivatePriceOwnerRequesterResp>

    /**
     * Add and edit for a requester's users both decode into AddedUserResp.
     */
    @Headers("Has-Authentication: true")
    @POST("Requester/AddUser")
    suspend fun addUserForRequester(
        @Body data: HashMap<String, Any>
    ): Response<AddedUserResp>

    /**
     * Edit decodes into the same AddedUserResp as add.
     */
    @Headers("Has-Authentication: true")
    @POST("Requester/EditUser")
    suspend fun editUserForRequester(
        @Body data: HashMap<String, Any>
    ): Response<AddedUserResp>

    /**
     * Delete, activate and deactivate for users each have their own model in the
     * activateRequesterUserResponse package.
     */
    @Headers("Has-Authentication: true")
    @POST("Requester/DeleteUser")
    suspend fun deleteUserForRequester(
        @Body data: HashMap<String, Any>
    ): Response<DeleteUserRequesterResp>

    /**
     * Decodes into ActivateUserRequesterResp.
     */
    @Headers("Has-Authentication: true")
    @POST("Requester/ActivateUser")
    suspend fun activateUserForRequester(
        @Body data: HashMap<String, Any>
    ): Response<ActivateUserRequesterResp>

    /**
     * Decodes into DeactivateUserRequesterResp.
     */
    @Headers("Has-Authentication: true")
    @POST("Requester/DeactivateUser")
    suspend fun deactivateUserForRequester(
        @Body data: HashMap<String, Any>
    ): Response<DeactivateUserRequesterResp>

    /**
     * Sent without the Has-Authentication header. The pageID argument is sent under the key
     * PageType.
     */
    @GET("GeneralPages/GetByType")
    suspend fun getAppInfo(
        @Query("PageType")
        pageID: Int,
        @Query("Lang")
        lang: Int
    ): Response<AppInfoResp>

    /**
     * Lang is the only query value. The result decodes into the same ContactUsResp as
     * sendContactMessage.
     */
    @Headers("Has-Authentication: true")
    @GET("ContactInfo/Get")
    suspend fun getContactInfo(
        @Query("Lang")
        lang: Int
    ): Response<ContactUsResp>

    /**
     * A generic lookup fetch keyed by a numeric Type. Each value of type selects a different list
     * from the same route.
     */
    @Headers("Has-Authentication: true")
    @GET("Lkps/ListByType")
    suspend fun getLkpsByTypes(
        @Query("Type")
        type: Int,
        @Query("Lang")
        lang: Int
    ): Response<LkpsByTypeResponse>

    /**
     * Decodes into the plain BaseResponse, so the caller only gets the common status fields back.
     */
    @Headers("Has-Authentication: true")
    @POST("User/UpdateAllowNotification")
    suspend fun allowNotificationOrNot(
        @Body data: HashMap<String, Any>
    ): Response<BaseResponse>

    /**
     * Decodes into DeleteUserDataResp, not into the BaseResponse used by most simple actions.
     */
    @Headers("Has-Authentication: true")
    @POST("User/DeleteAccount")
    suspend fun deleteUserAccount(
        @Body data: HashMap<String, Any>
    ): Response<DeleteUserDataResp>

    /**
     * *******************************************************************************
     * ************************* Requester Home Methods ****************************
     * *******************************************************************************
     */

    @Headers("Has-Authentication: true")
    @GET("Requester/ListPriceOwners")
    suspend fun getPriceOwnerList(
        @Query("RequesterID")
        requesterID: Int,
        @Query("Lang")
        langID: Int,
    ): Response<PriceOwnerListResp>

    /**
     * Billing parties decode into PriceOwnerListResp, the same list model used for price owners
     * and shippers.
     */
    @Headers("Has-Authentication: true")
    @GET("Requester/ListBillingParties")
    suspend fun getBillingParty(
        @Query("RequesterID")
        requesterID: Int,
        @Query("Lang")
        langID: Int,
    ): Response<PriceOwnerListResp>

    /**
     * Unlike the two list calls above, this one is keyed by PriceOwnerID, not RequesterID.
     * Shippers are therefore listed per price owner.
     */
    @Headers("Has-Authentication: true")
    @GET("Requester/ListShippers")
    suspend fun getShipperAndConsigneeList(
        @Query("PriceOwnerID")
        priceOwnerID: Int,
        @Query("Lang")
        langID: Int,
    ): Response<PriceOwnerListResp>

    /**
     * Lists the users under one requester. Both query values are always sent.
     */
    @Headers("Has-Authentication: true")
    @GET("Requester/ListUsers")
    suspend fun getListUsersForRequester(
        @Query("RequesterID")
        requesterId: Int,
        @Query("Lang")
        langID: Int,
    ): Response<UsersListResp>

    /**
     * A null requestID leaves the RequestID key out of the URL. So (3, 1, 2, 0, null) sends
     * RequesterID=3&Lang=1&PageNo=2&CompleteStatus=0, while requestID 42 adds &RequestID=42. The
     * currentOrNot argument is sent as CompleteStatus.
     */
    @Headers("Has-Authentication: true")
    @GET("Request/ListRequests")
    suspend fun getRequestsList(
        @Query("RequesterID")
        requesterID: Int,
        @Query("Lang")
        lang: Int,
        @Query("PageNo")
        pageNo: Int,
        @Query("CompleteStatus")
        currentOrNot: Int,
        @Query("RequestID")
        requestID: Int?
    ): Response<RequestListResp>

    /**
     * It is keyed by CurrentUserID and UserType instead of RequesterID. A null requestID or
     * shippingLines drops that key. A non-null shippingLines string is URL-encoded and sent as a
     * single value.
     */
    @Headers("Has-Authentication: true")
    @GET("Request/ListRequestsOfUsers")
    suspend fun getRequestsListByUserType(
        @Query("CurrentUserID")
        userID: Int,
        @Query("UserType")
        userType: Int,
        @Query("Lang")
        lang: Int,
        @Query("PageNo")
        pageNo: Int,
        @Query("CompleteStatus")
        currentOrNot: Int,
        @Query("RequestID")
        requestID: Int?,
        @Query("ShippingLines")
        shippingLines: String?
    ): Response<RequestListResp>

    /**
     * This is the driver variant of the call above. It takes the same filters but has no UserType
     * key.
     */
    @Headers("Has-Authentication: true")
    @GET("Request/ListRequestsOfDrivers")
    suspend fun getRequestsListForDriver(
        @Query("CurrentUserID")
        userID: Int,
        @Query("Lang")
        lang: Int,
        @Query("PageNo")
        pageNo: Int,
        @Query("CompleteStatus")
        currentOrNot: Int,
        @Query("RequestID")
        requestID: Int?,
        @Query("ShippingLines")
        shippingLines: String?
    ): Response<RequestListResp>


    /**
     * The request id is sent under the key ID, not RequestID as in the other request calls.
     */
    @Headers("Has-Authentication: true")
    @GET("Request/GetByID")
    suspend fun getRequestDetails(
        @Query("ID")
        requestID: Int,
        @Query("Lang")
        lang: Int,
    ): Response<RequestDetailsResp>

    /**
     * Fetches the tracking data of one request as TrackRequestResp.
     */
    @Headers("Has-Authentication: true")
    @GET("Request/GetTrack")
    suspend fun getRequestTrack(
        @Query("RequestID")
        requestID: Int,
        @Query("Lang")
        lang: Int,
    ): Response<TrackRequestResp>

    /**
     * Cancellation decodes into the plain BaseResponse, so the caller learns the outcome only from
     * its common fields.
     */
    @Headers("Has-Authentication: true")
    @POST("Request/CancelRequest")
    suspend fun cancelRequest(
        @Body data: HashMap<String, Any>
    ): Response<BaseResponse>


    /**
     * The two date arguments default to null. When the caller omits them, dateFrom and dateTo are
     * left out of the URL, so only RequesterID, Lang and SearchType are sent. These two keys are
     * lowercase, unlike the other query keys.
     */
    @Headers("Has-Authentication: true")
    @GET("Dashboard/RequesterChart")
    suspend fun getMainRequesterDashBoardData(
        @Query("RequesterID")
        requesterID: Int,
        @Query("Lang")
        langID: Int,
        @Query("SearchType")
        searchType: Int,
        @Query("dateFrom")
        dateFrom: String? = null,
        @Query("dateTo")
        dateTo: String? = null,
    ): Response<DashBoardResp>

    /**
     * RequestID is a non-null Int here, so it is always sent. In the request-list calls above it
     * can be omitted.
     */
    @Headers("Has-Authentication: true")
    @GET("Tasks/ListByUserType")
    suspend fun getTasksForRequest(
        @Query("CurrentUserID")
        currentUserID: Int,
        @Query("UserType")
        userType: Int,
        @Query("RequestID")
        requestID: Int,
        @Query("Lang")
        lang: Int,
    ): Response<TasksResp>

    /**
     * This is the same as getTasksForRequest, plus a TaskType filter. Both decode into TasksResp.
     */
    @Headers("Has-Authentication: true")
    @GET("Tasks/ListTasksByType")
    suspend fun getTasksForRequestByTaskType(
        @Query("CurrentUserID")
        currentUserID: Int,
        @Query("UserType")
        userType: Int,
        @Query("RequestID")
        requestID: Int,
        @Query("Lang")
        lang: Int,
        @Query("TaskType")
        taskType: Int,
    ): Response<TasksResp>

    /**
     * The method name says runner, but the route is Task/RequestHelp. The help request is accepted
     * or rejected through the next two calls.
     */
    @Headers("Has-Authentication: true")
    @POST("Task/RequestHelp")
    suspend fun assignRunner(
        @Body data: HashMap<String, Any>
    ): Response<AssignRunnerResp>

    /**
     * Decodes into AcceptHelpTaskResp.
     */
    @Headers("Has-Authentication: true")
    @POST("Task/AcceptHelpRequest")
    suspend fun acceptHelpForRunner(
        @Body data: HashMap<String, Any>
    ): Response<AcceptHelpTaskResp>

    /**
     * Decodes into RejectHelpTaskResp.
     */
    @Headers("Has-Authentication: true")
    @POST("Task/RejectHelpRequest")
    suspend fun rejectHelpForRunner(
        @Body data: HashMap<String, Any>
    ): Response<RejectHelpTaskResp>

    /**
     * Decodes into ReserveTaskResp.
     */
    @Headers("Has-Authentication: true")
    @POST("Task/Reserve")
    suspend fun reserveTask(
        @Body data: HashMap<String, Any>
    ): Response<ReserveTaskResp>

    /**
     * Decodes into UpdateTaskResp.
     */
    @Headers("Has-Authentication: true")
    @POST("Task/Update")
    suspend fun updateTask(
        @Body data: HashMap<String, Any>
    ): Response<UpdateTaskResp>

    /**
     * Adding a truck, both driver-change calls and editTruck all decode into AddTruckResp.
     */
    @Headers("Has-Authentication: true")
    @POST("Driver/AddTruck")
    suspend fun addNewTruck(
        @Body data: HashMap<String, Any>
    ): Response<AddTruckResp>

    /**
     * Decodes into AddTruckResp, the same as addNewTruck.
     */
    @Headers("Has-Authentication: true")
    @POST("Driver/ChangeTruckDriverWithExistingOne")
    suspend fun changeTruckDriverWithExistingOne(
        @Body data: HashMap<String, Any>
    ): Response<AddTruckResp>

    /**
     * Decodes into AddTruckResp, the same as addNewTruck.
     */
    @Headers("Has-Authentication: true")
    @POST("Driver/ChangeTruckDriverWithNewOne")
    suspend fun changeTruckDriverWithNewOne(
        @Body data: HashMap<String, Any>
    ): Response<AddTruckResp>

    /**
     * Paged by PageNo. A null truckNumber omits the TruckNumber key, which leaves the list
     * unfiltered by number.
     */
    @Headers("Has-Authentication: true")
    @GET("Driver/ListTrucks")
    suspend fun getAllTruck(
        @Query("CurrentUserID")
        currentUserID: Int,
        @Query("UserType")
        userType: Int,
        @Query("Lang")
        langID: Int,
        @Query("PageNo")
        pageNum: Int,
        @Query("TruckNumber")
        truckNumber: String?
    ): Response<TruckListResp>

    /**
     * Decodes into DeleteTruckResp.
     */
    @Headers("Has-Authentication: true")
    @POST("Driver/DeleteTruck")
    suspend fun deleteTruck(
        @Body data: HashMap<String, Any>
    ): Response<DeleteTruckResp>

    /**
     * Decodes into AddTruckResp, the same as addNewTruck.
     */
    @Headers("Has-Authentication: true")
    @POST("Driver/EditTruck")
    suspend fun editTruck(
        @Body data: HashMap<String, Any>
    ): Response<AddTruckResp>


    /**
     * Location updates decode into DriverReportProblemResp, the same model as reportDriverProblem.
     */
    @Headers("Has-Authentication: true")
    @POST("Driver/UpdateLocation")
    suspend fun updateDriverLocation(
        @Body data: HashMap<String, Any>
    ): Response<DriverReportProblemResp>

    /**
     * Decodes into DriverUpdateStatusResp.
     */
    @Headers("Has-Authentication: true")
    @POST("Driver/UpdateStatus")
    suspend fun updateDriverStatus(
        @Body data: HashMap<String, Any>
    ): Response<DriverUpdateStatusResp>

    /**
     * Decodes into DriverReportProblemResp, the same as updateDriverLocation.
     */
    @Headers("Has-Authentication: true")
    @POST("Driver/ReportProblem")
    suspend fun reportDriverProblem(
        @Body data: HashMap<String, Any>
    ): Response<DriverReportProblemResp>

    /**
     * A driver's accept and reject of an assignment have separate response models.
     */
    @Headers("Has-Authentication: true")
    @POST("Driver/AcceptRequest")
    suspend fun acceptDriverAssign(
        @Body data: HashMap<String, Any>
    ): Response<AcceptDriverAssignResp>

    /**
     * Decodes into RejectDriverAssignResp.
     */
    @Headers("Has-Authentication: true")
    @POST("Driver/RejectRequest")
    suspend fun rejectDriverAssign(
        @Body data: HashMap<String, Any>
    ): Response<RejectDriverAssignResp>

    /**
     * Decodes into StuffingDriverStatusResp.
     */
    @Headers("Has-Authentication: true")
    @POST("Driver/Stuffing")
    suspend fun updateStuffingDriverStatus(
        @Body data: HashMap<String, Any>
    ): Response<StuffingDriverStatusResp>

    /**
     * Assigning drivers and assigning trucks both decode into AssignDriversResp.
     */
    @Headers("Has-Authentication: true")
    @POST("Task/AssignDriver")
    suspend fun assignDrivers(
        @Body data: HashMap<String, Any>
    ): Response<AssignDriversResp>

    /**
     * Decodes into AssignDriversResp, the same as assignDrivers.
     */
    @Headers("Has-Authentication: true")
    @POST("Task/AssignTrucks")
    suspend fun assignTrucks(
        @Body data: HashMap<String, Any>
    ): Response<AssignDriversResp>

    /**
     * Removing a driver and removing a truck from assignments both decode into
     * DeleteDriverAssignResp.
     */
    @Headers("Has-Authentication: true")
    @POST("Task/DeleteDriverFromAssigns")
    suspend fun deleteDriverFromAssign(
        @Body data: HashMap<String, Any>
    ): Response<DeleteDriverAssignResp>

    /**
     * Decodes into DeleteDriverAssignResp, the same as deleteDriverFromAssign.
     */
    @Headers("Has-Authentication: true")
    @POST("Task/DeleteTruckFromAssigns")
    suspend fun deleteTruckFromAssign(
        @Body data: HashMap<String, Any>
    ): Response<DeleteDriverAssignResp>

    /**
     * Start, arrive, end and cancel delivery all decode into StartDeliveryResp, so one handler can
     * process any of the four.
     */
    @Headers("Has-Authentication: true")
    @POST("Driver/StartDelivery")
    suspend fun startRequestDelivery(
        @Body data: HashMap<String, Any>
    ): Response<StartDeliveryResp>

    /**
     * Decodes into StartDeliveryResp.
     */
    @Headers("Has-Authentication: true")
    @POST("Driver/Arrive")
    suspend fun arriveRequestDelivery(
        @Body data: HashMap<String, Any>
    ): Response<StartDeliveryResp>

    /**
     * Decodes into StartDeliveryResp.
     */
    @Headers("Has-Authentication: true")
    @POST("Driver/EndDelivery")
    suspend fun endRequestDelivery(
        @Body data: HashMap<String, Any>
    ): Response<StartDeliveryResp>

    /**
     * Decodes into StartDeliveryResp.
     */
    @Headers("Has-Authentication: true")
    @POST("Driver/CancelDelivery")
    suspend fun cancelRequestDelivery(
        @Body data: HashMap<String, Any>
    ): Response<StartDeliveryResp>

    /**
     * Decodes into RequestAddedResp, the same model as addRequest.
     */
    @Headers("Has-Authentication: true")
    @POST("Request/Edit")
    suspend fun editRequest(
        @Body data: HashMap<String, Any>
    ): Response<RequestAddedResp>

    /**
     * The route string must match the server route character for character. The result decodes
     * into DriverAddBillsResp.
     */
    @Headers("Has-Authentication: true")
    @POST("Driver/Recepit")
    suspend fun addDriverBills(
        @Body data: HashMap<String, Any>
    ): Response<DriverAddBillsResp>

    @Headers("Has-Authentication: true")
    @POST("Task/UploadContainerPic")
    suspend fun addContainerImageTask(
        @Body data: HashMap<String, Any>
    ): Response<AddContainerImageResp>

    /**
     * As with addContainerImageTask, the image goes inside the map body rather than as a multipart
     * part.
     */
    @Headers("Has-Authentication: true")
    @POST("Driver/UploadContinerImageWhenDelivery")
    suspend fun uploadContinerImageWhenDelivery(
        @Body data: HashMap<String, Any>
    ): Response<UploadDriverImageContainerResp>


    /**
     * Lookup of consignees and shippers per price owner. It decodes into its own
     * ConsigneeShippersResp.
     */
    @Headers("Has-Authentication: true")
    @GET("Lkps/GetCosigneeShippersByPriceOwner")
    suspend fun getCosigneeShippersLkps(
        @Query("PriceOwnerID")
        priceOwnerID: Int,
        @Query("Lang")
        lang: Int
    ): Response<ConsigneeShippersResp>

    /**
     * Sent without the Has-Authentication header, and it decodes into LoginResp just like
     * loginUser.
     */
    @POST("User/RefreshToken")
    suspend fun refreshToken(
        @Body data: HashMap<String, Any>
    ): Response<LoginResp>
}
