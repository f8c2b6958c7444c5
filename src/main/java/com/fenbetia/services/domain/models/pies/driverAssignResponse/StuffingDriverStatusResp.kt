/*
 * Response for a stuffing driver status change, holding a status code, a message and the affected
 * request as RequestDetails.
 */
package com.fenbetia.services.domain.models.pies.driverAssignResponse

import com.google.gson.annotations.SerializedName
import com.fenbetia.services.domain.models.pies.requestListResp.RequestDetails

data class StuffingDriverStatusResp(
        @SerializedName("Status") var status: Int,
        @SerializedName("Message") var message: String,
        @SerializedName("request") var requestDetails: RequestDetails
    )
