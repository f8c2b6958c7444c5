package com.fenbetia.services.data.repositories

import com.fenbetia.services.data.serverGateway.APIServices
import com.fenbetia.services.data.serverGateway.loadDataAsObject
import com.fenbetia.services.domain.models.ApiResult
import com.fenbetia.services.domain.models.BaseResponse
import com.fenbetia.services.domain.models.pies.activateRequesterUserResponse.ActivateUserRequesterResp
import com.fenbetia.services.domain.models.pies.activateRequesterUserResponse.DeactivateUserRequesterResp
import com.fenbetia.services.domain.models.pies.activateRequesterUserResponse.DeleteUserRequesterResp
import com.fenbetia.services.domain.models.pies.addedUserResponse.AddedUserResp
import com.fenbetia.services.domain.models.pies.dashboardResponse.DashBoardResp
import com.fenbetia.services.domain.models.pies.notificationResponse.NotificationResp
import com.fenbetia.services.domain.models.pies.tasksResponse.TasksResp

import java.util.HashMap

/**
 * Every method wraps one APIServices call in loadDataAsObject and returns its ApiResult, so
 * callers receive a typed result instead of handling the raw call themselves.
 */
class TahweelaDataRepository(
    private val apiServices: APIServices
) {
    /*Start Profile Users*/
    suspend fun activateUserForRequester(data: HashMap<String, Any>): ApiResult<ActivateUserRequesterResp> {
        // The call is passed as a lambda, not its result, so the request runs only inside
        // loadDataAsObject.
        return loadDataAsObject { apiServices.activateUserForRequester(data) }
    }

    suspend fun deactivateUserForRequester(data: HashMap<String, Any>): ApiResult<DeactivateUserRequesterResp> {
        return loadDataAsObject { apiServices.deactivateUserForRequester(data) }
    }

    suspend fun deleteUserForRequester(data: HashMap<String, Any>): ApiResult<DeleteUserRequesterResp> {
        return loadDataAsObject { apiServices.deleteUserForRequester(data) }
    }

    /**
     * Edit returns the same AddedUserResp type as adding a user, so both can be parsed by the same
     * model.
     */
    suspend fun editUserForRequester(data: HashMap<String, Any>): ApiResult<AddedUserResp> {
        return loadDataAsObject { apiServices.editUserForRequester(data) }
    }

    /*Notifications...*/
    suspend fun getUserNotifications(
        userID: Int,
        langID: Int,
        pageNumber: Int
    ): ApiResult<NotificationResp> {
        // pageNumber is passed through as given. No range or starting index is checked here.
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
        // dateFrom and dateTo default to null and are forwarded unchanged, so a caller that omits
        // them sends nulls to the service rather than any computed range.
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
        // The data map goes to the service exactly as the caller builds it. Its keys are not
        // validated here.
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
        return loadDataAsObject {
            apiServices.getTasksForRequest(
                currentUserID,
                userType,
                requestID,
                lang
            )
        }
    }
}
