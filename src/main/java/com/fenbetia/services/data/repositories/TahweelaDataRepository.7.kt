package com.fenbetia.services.data.repositories

import com.fenbetia.services.data.serverGateway.APIServices
import com.fenbetia.services.data.serverGateway.loadDataAsObject
import com.fenbetia.services.domain.models.ApiResult
import com.fenbetia.services.domain.models.UpdateLangResponse
import com.fenbetia.services.domain.models.pies.addTruck.AddTruckResp
import com.fenbetia.services.domain.models.pies.driverAssignResponse.StuffingDriverStatusResp
import com.fenbetia.services.domain.models.pies.estimatedCostResponse.EstimatedCostResp
import com.fenbetia.services.domain.models.pies.requestListResp.StartDeliveryResp
import com.fenbetia.services.domain.models.pies.truckList.DeleteTruckResp

// Suspending wrappers that forward truck, driver, delivery, language and cost
// requests to the API service and wrap the responses in an ApiResult.
class TahweelaDataRepository(
    private val apiServices: APIServices,
    ) {

    /**
     * The map is handed to the service as given; its keys and value types are whatever the caller
     * built, and no field is checked or added here.
     */
    suspend fun deleteTruck(data: HashMap<String, Any>): ApiResult<DeleteTruckResp> {
        return loadDataAsObject { apiServices.deleteTruck(data) }
    }

    suspend fun changeTruckDriverWithExistingOne(data: HashMap<String, Any>): ApiResult<AddTruckResp> {
        return loadDataAsObject { apiServices.changeTruckDriverWithExistingOne(data) }
    }

    suspend fun changeTruckDriverWithNewOne(data: HashMap<String, Any>): ApiResult<AddTruckResp> {
        return loadDataAsObject { apiServices.changeTruckDriverWithNewOne(data) }
    }

    /**
     * Start, cancel, end and arrive share one response type, so callers must track which step they
     * requested; the result alone does not tell them apart.
     */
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

    suspend fun updateStuffingDriverStatus(data: HashMap<String, Any>): ApiResult<StuffingDriverStatusResp> {
        return loadDataAsObject { apiServices.updateStuffingDriverStatus(data) }
    }

    /**
     * Failures surface through the ApiResult from loadDataAsObject rather than as a thrown
     * exception from this method.
     */
    suspend fun updateLang(data: HashMap<String, Any>): ApiResult<UpdateLangResponse> {
        return loadDataAsObject { apiServices.updateLang(data) }
    }

    /**
     * All eight identifiers are plain Ints with no validation, so zero or negative values reach
     * the service unchanged.
     */
    suspend fun getEstimatedCoast(requesterID: Int, requesterType: Int, containerType: Int, gatewayPortId: Int, quantity: Int, langID: Int, priceOwnerID: Int, destinationId: Int): ApiResult<EstimatedCostResp> {
        // Arguments are passed through to the service in declaration order, so swapping two
        // same-typed Int parameters here would compile and silently send the wrong values.
        return loadDataAsObject { apiServices.getEstimatedCoast(requesterID,requesterType,containerType,gatewayPortId, quantity, langID, priceOwnerID, destinationId) }
    }
}
