/*
 * Response to rejecting a driver assignment; its fields match the accept response, with
 * RequestDetails read from the JSON "request" key.
 */
package com.fenbetia.services.domain.models.pies.driverAssignResponse

import com.google.gson.annotations.SerializedName
import com.fenbetia.services.domain.models.pies.requestListResp.RequestDetails

data class RejectDriverAssignResp  (
    @SerializedName("Status")
    var status: Int,

    @SerializedName("Message")
    var message: String,

    @SerializedName("request")
    var requestDetails:
    RequestDetails,
)
