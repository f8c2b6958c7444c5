package com.fenbetia.services.data.repositories

import com.fenbetia.services.data.serverGateway.APIServices
import com.fenbetia.services.data.serverGateway.loadDataAsObject
import com.fenbetia.services.domain.models.ApiResult
import com.fenbetia.services.domain.models.pies.addTruck.AddTruckResp
import com.fenbetia.services.domain.models.pies.driverAddBillResponse.DriverAddBillsResp
import com.fenbetia.services.domain.models.pies.driverAssignResponse.AcceptDriverAssignResp
import com.fenbetia.services.domain.models.pies.driverAssignResponse.RejectDriverAssignResp
import com.fenbetia.services.domain.models.pies.driverReportProblem.DriverReportProblemResp
import com.fenbetia.services.domain.models.pies.driverUpdateStatus.DriverUpdateStatusResp
import com.fenbetia.services.domain.models.pies.tasksResponse.addContainerImageResp.AddContainerImageResp
import com.fenbetia.services.domain.models.pies.truckList.TruckListResp

import java.util.HashMap

import retrofit2.http.Body

/**
 * Thin suspend wrapper over APIServices: every call is routed through loadDataAsObject, so callers
 * get an ApiResult instead of handling the network call's result themselves.
 */
class TahweelaDataRepository(private val apiServices: APIServices) {

    /**
     * The map is passed through unchanged; its keys and value types must match what the endpoint
     * expects, as nothing here checks them.
     */
    suspend fun addContainerImageTask(data: HashMap<String, Any>): ApiResult<AddContainerImageResp> {
        return loadDataAsObject {
            apiServices.addContainerImageTask(data)
        }
    }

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

    /**
     * The result is typed as DriverReportProblemResp, the same model reportDriverProblem returns,
     * so both calls share one response shape.
     */
    suspend fun updateDriverLocation(data: HashMap<String, Any>): ApiResult<DriverReportProblemResp> {
        return loadDataAsObject {
            apiServices.updateDriverLocation(data)
        }
    }

    /**
     * All five arguments are forwarded in this exact order to apiServices.getAllTruck; keep the
     * order in step with that signature, since the four Int values would still compile if swapped.
     */
    suspend fun getAllTruck(
        currentUserID: Int,
        userType: Int,
        langID: Int,
        pageNum: Int,
        truckNumber: String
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

}
