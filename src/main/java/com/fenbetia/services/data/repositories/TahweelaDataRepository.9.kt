package com.fenbetia.services.data.repositories

import com.fenbetia.services.data.serverGateway.APIServices
import com.fenbetia.services.data.serverGateway.loadDataAsObject
import javax.inject.Inject
import retrofit2.http.Body

/**
 * Repository that forwards each request to the API services and returns the wrapped result.
 */
class TahweelaDataRepository @Inject constructor(
    private val apiServices: APIServices,
) {

    /**
     * Each call runs inside loadDataAsObject, so the caller receives whatever wrapper
     * loadDataAsObject builds around the service response rather than the raw response.
     */
    suspend fun deActivateShipperAndConsignee(data: HashMap<String, Any>) =
        loadDataAsObject {
            apiServices.deActivateShipperAndConsignee(data)
        }

    suspend fun deleteShipperAndConsignee(data: HashMap<String, Any>) =
        loadDataAsObject {
            apiServices.deleteShipperAndConsignee(data)
        }

    suspend fun getBillingParty(requesterID:Int, langID: Int) = loadDataAsObject {
        apiServices.getBillingParty(requesterID, langID)
    }

    /**
     * Unlike the other write calls, this map may hold null values, and they are passed to the
     * service unchanged.
     */
    suspend fun addBillingParty(data: HashMap<String,Any?>) = loadDataAsObject {
        apiServices.addBillingParty(data)
    }

    suspend fun editBillingParty(data: HashMap<String,Any>) = loadDataAsObject {
        apiServices.editBillingParty(data)
    }

    suspend fun activateBillingParty(data: HashMap<String,Any>) = loadDataAsObject {
        apiServices.activateBillingParty(data)
    }

    suspend fun deActivateBillingParty(data: HashMap<String, Any>) = loadDataAsObject {
        apiServices.deActivateBillingParty(data)
    }

    suspend fun deleteBillingParty(data: HashMap<String, Any>) = loadDataAsObject {
        apiServices.deleteBillingParty(data)
    }

    // upload image of the container when the trip is delivered
    suspend fun uploadContinerImageWhenDelivery(@Body data: HashMap<String, Any>) =
        loadDataAsObject {
            // The @Body annotation on this repository parameter is not read by Retrofit here; only
            // the annotations declared on APIServices shape the request.
            apiServices.uploadContinerImageWhenDelivery(data)
        }
}
