/*
 * Response to accepting a driver assignment: Gson fills a status code, a message, and the
 * request's RequestDetails from the "request" key.
 */
package com.fenbetia.services.domain.models.pies.driverAssignResponse

import com.google.gson.annotations.SerializedName
import com.fenbetia.services.domain.models.pies.requestListResp.RequestDetails

data class AcceptDriverAssignResp(
    @SerializedName("Status") var  status: Int ,
    @SerializedName("Message") var  message: String ,
    @SerializedName("request") var requestDetails: RequestDetails,
)
