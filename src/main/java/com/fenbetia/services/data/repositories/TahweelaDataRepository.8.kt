package com.fenbetia.services.data.repositories

import com.fenbetia.services.data.serverGateway.APIServices
import com.fenbetia.services.data.serverGateway.loadDataAsObject
import com.fenbetia.services.domain.models.ApiResult
import com.fenbetia.services.domain.models.pies.priceOwnerListResp.ActivatePriceOwnerRequesterResp
import com.fenbetia.services.domain.models.pies.priceOwnerListResp.AddPriceOwnerResp
import com.fenbetia.services.domain.models.pies.priceOwnerListResp.DeActivatePriceOwnerRequesterResp
import com.fenbetia.services.domain.models.pies.priceOwnerListResp.DeletePriceOwnerRequesterResp
import com.fenbetia.services.domain.models.pies.priceOwnerListResp.PriceOwnerListResp

// Each call forwards its request to the API services and wraps the reply as an ApiResult.
class TahweelaDataRepository(private val apiServices: APIServices) {

    // Price Owners
    suspend fun getPriceOwnerList(requesterID: Int, langID: Int): ApiResult<PriceOwnerListResp> {
        // The API call runs inside loadDataAsObject, so it is invoked only when that helper runs
        // the block, and any wrapping of failures comes from the helper.
        return loadDataAsObject {
            apiServices.getPriceOwnerList(requesterID, langID)
        }
    }

    /**
     * The map is handed to the API unchanged, so its keys and values must match what the service
     * expects.
     */
    suspend fun addPriceOwner(
        data: HashMap<String, Any>
    ): ApiResult<AddPriceOwnerResp> {
        // The edit call reuses the add response type, so callers read an edit reply through the
        // same model as an add.
        return loadDataAsObject {
            apiServices.addPriceOwner(data)
        }
    }

    suspend fun activatePriceOwner(data: HashMap<String, Any>): ApiResult<ActivatePriceOwnerRequesterResp> {
        return loadDataAsObject {
            apiServices.activatePriceOwner(data)
        }
    }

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
        // The shipper and consignee list is looked up by price owner ID, not requester ID, yet it
        // is parsed into the same list type as price owners.
        return loadDataAsObject {
            apiServices.getShipperAndConsigneeList(priceOwnerID, langID)
        }
    }

    suspend fun addShipperAndConsignee(
        data: HashMap<String, Any>
    ): ApiResult<AddPriceOwnerResp> {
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

    /**
     * Activation here returns the same response type as price owner activation.
     */
    suspend fun activateShipperAndConsignee(
        data: HashMap<String, Any>
    ): ApiResult<ActivatePriceOwnerRequesterResp> {
        return loadDataAsObject {
            apiServices.activateShipperAndConsignee(data)
        }
    }
}
