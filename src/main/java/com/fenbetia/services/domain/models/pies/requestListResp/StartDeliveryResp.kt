/*
 * Reply to starting a delivery; Request is nullable, so a reply without it still parses.
 */
package com.fenbetia.services.domain.models.pies.requestListResp

import com.google.gson.annotations.SerializedName

data class StartDeliveryResp
    (
    @SerializedName("Message") val message: String,
    @SerializedName("Status") val status: Int,
    @SerializedName("Request") val request: RequestDetails? = null

)
