package com.fenbetia.services.data.repositories

import com.fenbetia.services.data.serverGateway.APIServices
import com.fenbetia.services.data.serverGateway.loadDataAsObject
import com.fenbetia.services.domain.models.ApiResult
import com.fenbetia.services.domain.models.BaseResponse
import com.fenbetia.services.domain.models.DeleteUserDataResp
import com.fenbetia.services.domain.models.pies.loginResponse.LoginResp
import com.fenbetia.services.domain.models.pies.registerResponse.RegisterResp

import javax.inject.Inject

/**
 * Thin layer over APIServices: every method passes its map straight through and wraps the call in
 * loadDataAsObject, so callers receive an ApiResult instead of handling the raw response
 * themselves.
 */
public class TahweelaDataRepository @Inject constructor
    (private val apiServices: APIServices) {

    public suspend fun deleteUserAccount(data: HashMap<String, Any>): ApiResult<DeleteUserDataResp> {
        return loadDataAsObject { apiServices.deleteUserAccount(data) }
    }

    suspend fun loginUser(data: HashMap<String, Any>): ApiResult<LoginResp> {
        return loadDataAsObject { apiServices.loginUser(data) }
    }

    suspend fun registerUser(data: HashMap<String, Any>): ApiResult<RegisterResp> {
        return loadDataAsObject { apiServices.registerUser(data) }
    }

    // verifyUser, forgetPassword, resetPassword, changePassword and refreshToken all parse into
    // LoginResp, so a change to that model affects every one of them.
    suspend fun verifyUser(data: HashMap<String, Any>): ApiResult<LoginResp> {
        return loadDataAsObject { apiServices.verifyUser(data) }
    }

    // Only this call parses into the generic BaseResponse.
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

    suspend fun refreshToken(data: HashMap<String, Any>): ApiResult<LoginResp> {
        return loadDataAsObject { apiServices.refreshToken(data) }
    }

    suspend fun getExportRequestLkps(
        requesterID: Int,
        requestType: Int,
        lang: Int
    ): ApiResult<Any> =
        loadDataAsObject { apiServices.getExportRequestLkps(requesterID, requestType, lang) }

}
