/*
 * Single-request reply from Gson; details sit under lowercase requestModel, beside capitalised
 * Status and Message.
 */
package com.fenbetia.services.domain.models.pies.requestListResp

import com.google.gson.annotations.SerializedName

data class RequestDetailsResp(
    @SerializedName("Message")
    val message: String,
    @SerializedName("Status")
    val status: Int,
    @SerializedName("requestModel")
    val requestDetails: RequestDetails
)
