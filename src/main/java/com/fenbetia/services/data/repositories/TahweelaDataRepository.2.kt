package com.fenbetia.services.data.repositories

import com.fenbetia.services.data.serverGateway.APIServices
import com.fenbetia.services.data.serverGateway.loadDataAsObject
import com.fenbetia.services.domain.models.ApiResult
import com.fenbetia.services.domain.models.BaseResponse
import com.fenbetia.services.domain.models.pies.lkpsExportResponse.LkpsByTypeResponse
import com.fenbetia.services.domain.models.pies.requestAddedResponse.RequestAddedResp
import com.fenbetia.services.domain.models.pies.requestListResp.RequestDetailsResp
import com.fenbetia.services.domain.models.pies.requestListResp.RequestListResp

import java.util.HashMap

/**
 * Thin suspend wrapper over APIServices: each method makes exactly one service call inside
 * loadDataAsObject and returns its ApiResult, adding no caching, retries or argument checks of its
 * own.
 */
class TahweelaDataRepository(
    private val apiServices: APIServices
) {

    /**
     * Unlike the other calls, this one is typed ApiResult<Any>, so callers must cast or inspect
     * the payload themselves.
     */
    suspend fun getCosigneeShippersLkps(priceOwnerID:Int,lang: Int): ApiResult<Any> {
        return loadDataAsObject {
            apiServices.getCosigneeShippersLkps(priceOwnerID,lang)
        }
    }

    suspend fun getLkpsByTypes(type:Int,lang: Int): ApiResult<LkpsByTypeResponse> {
        return loadDataAsObject {
            apiServices.getLkpsByTypes(type,lang)
        }
    }

    /**
     * The map is handed to the service as built, so key names and value types must match what
     * APIServices.addRequest expects; null values are allowed by the type.
     */
    suspend fun addRequest(data:HashMap<String,Any?>): ApiResult<RequestAddedResp> {
        return loadDataAsObject {
            apiServices.addRequest(data)
        }
    }

    suspend fun cancelRequest(data:HashMap<String,Any?>): ApiResult<BaseResponse> {
        return loadDataAsObject {
            apiServices.cancelRequest(data)
        }
    }

    suspend fun editRequest(data:HashMap<String,Any?>): ApiResult<RequestAddedResp> {
        return loadDataAsObject {
            apiServices.editRequest(data)
        }
    }

    /**
     * requestID is nullable and passed through unchanged, so callers can omit it; pageNo is not
     * validated here.
     */
    suspend fun getRequestsList(requesterID:Int, lang:Int, pageNo:Int, currentOrNot:Int, requestID:Int?): ApiResult<RequestListResp> {
        return loadDataAsObject {
            apiServices.getRequestsList(requesterID, lang, pageNo, currentOrNot,requestID)
        }
    }

    /**
     * shippingLines is forwarded as a nullable String, so any list of lines must already be joined
     * into one string by the caller.
     */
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

}
