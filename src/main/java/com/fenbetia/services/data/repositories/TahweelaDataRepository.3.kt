package com.fenbetia.services.data.repositories

import com.fenbetia.services.data.serverGateway.APIServices
import com.fenbetia.services.data.serverGateway.loadDataAsObject
import com.fenbetia.services.domain.models.ApiResult
import com.fenbetia.services.domain.models.pies.addedUserResponse.AddedUserResp
import com.fenbetia.services.domain.models.pies.appInfoResponse.AppInfoResp
import com.fenbetia.services.domain.models.pies.checkMobileResponse.CheckMobileResp
import com.fenbetia.services.domain.models.pies.contactUsResponse.ContactUsResp
import com.fenbetia.services.domain.models.pies.loginResponse.LoginResp
import com.fenbetia.services.domain.models.pies.loginResponse.ProfileDataResp
import com.fenbetia.services.domain.models.pies.trackRequestResponse.TrackRequestResp
import com.fenbetia.services.domain.models.pies.usersListResponse.UsersListResp

/**
 * Repository that wraps the remote API calls: tracking, app info,
 * contact, user profiles, mobile checks and requester user lists.
 */
class TahweelaDataRepository(private val apiServices: APIServices) {

    /**
     * Every call here goes through loadDataAsObject, so each one reports its outcome as an
     * ApiResult and is never handed the raw API response.
     */
    suspend fun getTrackRequest(requestID: Int, langID: Int): ApiResult<TrackRequestResp> =
        loadDataAsObject { apiServices.getRequestTrack(requestID, langID) }

    suspend fun getAppInfo(pageID: Int, lang: Int): ApiResult<AppInfoResp> =
        loadDataAsObject { apiServices.getAppInfo(pageID, lang) }

    suspend fun getContactInfo(lang: Int): ApiResult<ContactUsResp> =
        loadDataAsObject { apiServices.getContactInfo(lang) }

    /**
     * This is the only call whose map type allows null values. A key may be sent with no value
     * here, while the other map-based calls must be given non-null values.
     */
    suspend fun sendContactMessage(data: HashMap<String, Any?>): ApiResult<ContactUsResp> =
        loadDataAsObject { apiServices.sendContactMessage(data) }

    suspend fun getUserProfile(userID: Int, userType: Int, lang: Int): ApiResult<ProfileDataResp> =
        loadDataAsObject { apiServices.getUserProfileData(userID, userType, lang) }

    /**
     * Profile updates come back as a LoginResp rather than the ProfileDataResp type that
     * getUserProfile returns, so callers read the result with the login model.
     */
    suspend fun updateProfileData(data: HashMap<String, Any>): ApiResult<LoginResp> =
        loadDataAsObject { apiServices.updateProfileData(data) }

    suspend fun checkUserMobile(data: HashMap<String, Any>): ApiResult<CheckMobileResp> =
        loadDataAsObject { apiServices.checkUserMobile(data) }

    /**
     * Changing and checking a mobile number share the CheckMobileResp result type, so one parser
     * serves both steps.
     */
    suspend fun changeUserMobile(data: HashMap<String, Any>): ApiResult<CheckMobileResp> =
        loadDataAsObject { apiServices.changeUserMobile(data) }

    /**
     * This calls the API's addUserForRequester. Both names refer to the same operation.
     */
    suspend fun addUserForRequest(data: HashMap<String, Any>): ApiResult<AddedUserResp> =
        loadDataAsObject { apiServices.addUserForRequester(data) }

    suspend fun getListUsersForRequest(requesterId: Int, langID: Int): ApiResult<UsersListResp> =
        loadDataAsObject { apiServices.getListUsersForRequester(requesterId, langID) }

}
