package com.fenbetia.services.data.repositories

import com.fenbetia.services.data.serverGateway.APIServices
import com.fenbetia.services.data.serverGateway.loadDataAsObject
import com.fenbetia.services.domain.models.ApiResult
import com.fenbetia.services.domain.models.pies.tasksResponse.TasksResp
import com.fenbetia.services.domain.models.pies.tasksResponse.acceptHelpResp.AcceptHelpTaskResp
import com.fenbetia.services.domain.models.pies.tasksResponse.acceptHelpResp.RejectHelpTaskResp
import com.fenbetia.services.domain.models.pies.tasksResponse.assignDriverResp.AssignDriversResp
import com.fenbetia.services.domain.models.pies.tasksResponse.assignRunnerResp.AssignRunnerResp
import com.fenbetia.services.domain.models.pies.tasksResponse.deleteDriverAssignResp.DeleteDriverAssignResp
import com.fenbetia.services.domain.models.pies.tasksResponse.reserveTask.ReserveTaskResp
import com.fenbetia.services.domain.models.pies.tasksResponse.updateTask.UpdateTaskResp

// Suspending calls that fetch, reserve, update and assign tasks and helpers through the API services.
class TahweelaDataRepository(private val apiServices: APIServices) {

    /**
     * Every call runs inside loadDataAsObject and returns an ApiResult, so callers check the
     * result rather than catching a thrown request error.
     */
    suspend fun getTasksForRequestByTaskType(
        currentUserID: Int,
        userType: Int,
        requestID: Int,
        lang: Int,
        taskType: Int
    ): ApiResult<TasksResp> =
        loadDataAsObject { apiServices.getTasksForRequestByTaskType(currentUserID, userType, requestID, lang, taskType ) }

    /**
     * The map is passed on to the API service unchanged, so its keys and value types must be what
     * that service sends to the server.
     */
    suspend fun reserveTask(data: HashMap<String,Any>): ApiResult<ReserveTaskResp> =
        loadDataAsObject { apiServices.reserveTask(data) }

    suspend fun updateTask(data: HashMap<String,Any>): ApiResult<UpdateTaskResp> =
        loadDataAsObject { apiServices.updateTask(data) }

    suspend fun assignDrivers(data: HashMap<String,Any>): ApiResult<AssignDriversResp> =
        loadDataAsObject { apiServices.assignDrivers(data) }

    /**
     * Posts to the truck endpoint but decodes into AssignDriversResp, so the drivers and trucks
     * calls share one response shape.
     */
    suspend fun assignTrucks(data: HashMap<String,Any>): ApiResult<AssignDriversResp> =
        loadDataAsObject { apiServices.assignTrucks(data) }

    suspend fun assignRunner(data: HashMap<String,Any>): ApiResult<AssignRunnerResp> =
        loadDataAsObject { apiServices.assignRunner(data) }

    suspend fun acceptHelpForRunner(data: HashMap<String,Any>): ApiResult<AcceptHelpTaskResp> =
        loadDataAsObject { apiServices.acceptHelpForRunner(data) }

    suspend fun rejectHelpForRunner(data: HashMap<String,Any>): ApiResult<RejectHelpTaskResp> =
        loadDataAsObject { apiServices.rejectHelpForRunner(data) }

    suspend fun deleteDriverFromAssign(data: HashMap<String,Any>): ApiResult<DeleteDriverAssignResp> =
        loadDataAsObject { apiServices.deleteDriverFromAssign(data) }

    /**
     * Uses DeleteDriverAssignResp for trucks as well, so the driver and truck removal calls return
     * the same response type.
     */
    suspend fun deleteTruckFromAssign(data: HashMap<String,Any>): ApiResult<DeleteDriverAssignResp> =
        loadDataAsObject { apiServices.deleteTruckFromAssign(data) }
}
